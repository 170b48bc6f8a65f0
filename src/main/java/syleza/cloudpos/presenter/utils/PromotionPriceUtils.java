/*
 * Prices cart rows against promotions and member pricing, mutating each Goods in place.
 * applyPromotion clears the promotion fields and picks a promotion along a fallback chain: member
 * timed price, then plain timed price, then tag rules loaded through PromotionDao. It then applies
 * the member-price setting read from ParamStore. formatSubtotal turns the chosen tier or member
 * price into je_ys and subTotal. calculateTotal runs both steps per row when asked to recalculate,
 * then sums the non-gift rows. Fields such as is_dj_hy, isLock, discount and price are written by
 * several methods, so the order of calls decides the final state.
 */
package syleza.cloudpos.presenter.utils;

import android.text.TextUtils;

import syleza.cloudpos.presenter.bean.db.Tb_promoteBean;
import syleza.cloudpos.presenter.bean.db.Tb_shopspBean;
import syleza.cloudpos.presenter.bean.entity.Goods;
import syleza.cloudpos.presenter.bean.entity.Member;
import syleza.cloudpos.presenter.dao.PromotionDao;
import syleza.cloudpos.presenter.mvp.model.ParamStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 商品促销与会员价计算工具类
 *
 * 核心逻辑：
 * 1. applyPromotion        — 应用促销价格（会员时间促销/时间促销/标签促销及会员价设置）
 * 2. applyMembershipPrice  — 按会员优惠方式计算商品小计
 * 3. updateMembershipPrice — 计算商品当前会员价
 */
public class PromotionPriceUtils {

    /**
     * One static DAO serves every call; matchPromotion uses it to load the tag rules for a goods
     * id_sp.
     */
    private static final PromotionDao promotionDao = new PromotionDao();

    // ==================== 促销检测与应用 ====================

    /**
     * 应用促销价格（核心方法）
     * 按优先级检测：会员时间促销 → 时间促销 → 标签促销
     */
    public static void applyPromotion(Member member, Goods goods) {
        // Any exception below is printed and swallowed, leaving goods partly updated. One example
        // is switching on a null setting string.
        try {
            // 清除上一次促销计算残留的所有促销相关字段
            goods.sl_cx = 0.0;
            goods.sl_cx_zsz = 0.0;
            goods.sl_billxl = 0.0;
            goods.dj_tj_cx = 0.0;
            goods.dj_cltj = 0.0;
            goods.cx_rule_name = "";
            goods.style = "";
            goods.cx_style_name = "";
            goods.is_dj_hy = 0;
            goods.je_yh_cx = 0.0;
            goods.je_cx_yh_zsz = 0.0;
            goods.promoteBean = null;

            // 赠送商品不参与促销优惠
            if (goods.isPresent) return;

            // 按优先级检测促销
            if (goods.flag_tj == 1) {
                applyMemberTimedPromotion(member, goods);
            } else {
                matchPromotion(member, goods);
            }

            // 根据设置使用会员价
            String useHyPriceSetting = ParamStore.getHyCxSelect();
            // Setting "1" lets member prices override the promotion found above, and only when
            // there is a member. "2" keeps the promotion and forces is_dj_hy to 0. "3" computes
            // membershipPriceNow. Any other value leaves canPromoteType unchanged.
            switch (useHyPriceSetting) {
                case "1":
                    goods.canPromoteType = 1;
                    if (member != null) {
                        applyMemberPriceRule(member, goods);
                    }
                    break;
                case "2":
                    goods.canPromoteType = 2;
                    goods.is_dj_hy = 0;
                    break;
                case "3":
                    goods.canPromoteType = 3;
                    updateMembershipPrice(member, goods);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 匹配标签促销规则
     *
     * 规则的 id_hyfl_list 含 "all" 或含当前会员类型ID 时命中
     */
    private static void matchPromotion(Member member, Goods goods) {
        try {
            // With no member the type id is an empty string, but the member check below also
            // guards against using it.
            String memberTypeId = member == null ? "" : member.typeId;

            // ── 1. 先重置促销状态 ──
            goods.isLock   = false;
            goods.is_tj    = false;
            goods.promoteBean = null;
            goods.is_dj_hy = 0;    // 重置会员价状态

            // ── 2. 取出所有适用的促销规则 ──
            List<Tb_promoteBean> rules = promotionDao.queryDpPromotions(goods.id_sp);

            // The first rule whose id_hyfl_list contains "all" or the member typeId wins, locks
            // the row and returns. Each non-matching rule still sets is_tj true without a lock. So
            // two rules for other member types leave isLock false, is_tj true and promoteBean
            // null, while an empty rule list leaves is_tj false.
            for (Tb_promoteBean rule : rules) {
                if (rule.id_hyfl_list != null) {
                    if (rule.id_hyfl_list.contains("all")) {
                        goods.isLock = true;
                        goods.is_tj = true;
                        goods.promoteBean = rule;
                        return;
                    } else if (member != null && rule.id_hyfl_list.contains(memberTypeId)) {
                        goods.isLock = true;
                        goods.is_tj = true;
                        goods.promoteBean = rule;
                        return;
                    }
                }
                // 规则未匹配：不锁定，但标记为促销商品
                goods.isLock = false;
                goods.is_tj = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用会员时间促销（时间促销的会员优先版本）
     * 有会员时检测会员促销，失败则降级到普通时间促销
     */
    private static void applyMemberTimedPromotion(Member member, Goods goods) {
        String startDateStr    = goods.rq_tj_hy_b;
        String endDateStr      = goods.rq_tj_hy_e;
        double promoteMemberPrice = goods.dj_tj_hy;

        try {
            // All of these must hold: a member, a positive dj_tj_hy, and non-empty start and end
            // strings. Otherwise the plain timed promotion is tried.
            if (member != null
                    && promoteMemberPrice > 0
                    && !TextUtils.isEmpty(startDateStr)
                    && !TextUtils.isEmpty(endDateStr)) {

                Date currentTime   = new Date();
                // Strings not in this pattern throw ParseException, and the catch below turns that
                // into the same fallback.
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date startDate     = fmt.parse(startDateStr);
                Date endDate       = fmt.parse(endDateStr);

                // Both bounds are exclusive, so a current time exactly equal to the start or end
                // does not qualify.
                if (currentTime.compareTo(startDate) > 0 && currentTime.compareTo(endDate) < 0) {
                    goods.isLock       = true;
                    goods.is_tj        = true;
                    // The member timed subtotal keeps the row discount. For example, quantity 2 at
                    // 8.5 with discount 0.9 gives 15.3.
                    goods.je_ys        = goods.subTotal = goods.quantity * promoteMemberPrice * goods.discount;
                    goods.cx_rule_name = "";
                    goods.id_billcx    = "";
                    goods.dj_tj_cx     = promoteMemberPrice;
                    goods.price        = promoteMemberPrice;
                    goods.style        = "tj";
                    goods.sl_cx        = goods.quantity;
                    goods.is_dj_hy     = 0;
                    goods.je_yh_cx     = 0.0;
                    // Returning here skips both fallbacks, so promoteBean stays null from the
                    // reset in applyPromotion.
                    return;
                }
            }
            // 会员促销未通过 → 降级检测普通时间促销
            applyTimedPromotion(member, goods);

        } catch (Exception e) {
            e.printStackTrace();
            // 异常时降级到普通时间促销
            applyTimedPromotion(member, goods);
        }
    }

    /**
     * 应用普通时间促销
     * 商品级别的时间促销，有效期内设置 dj_tj_cx 和 is_dj_hy=0
     */
    private static void applyTimedPromotion(Member member, Goods goods) {
        String startDateStr      = goods.rq_tj_b;
        String endDateStr        = goods.rq_tj_e;
        double promotionPrice    = goods.dj_tj;

        try {
            // Unlike the member variant, no member is required, only a positive dj_tj and both
            // date strings.
            if (promotionPrice > 0
                    && !TextUtils.isEmpty(startDateStr)
                    && !TextUtils.isEmpty(endDateStr)) {

                Date currentTime   = new Date();
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date startDate     = fmt.parse(startDateStr);
                Date endDate       = fmt.parse(endDateStr);

                if (currentTime.compareTo(startDate) > 0 && currentTime.compareTo(endDate) < 0) {
                    goods.isLock       = true;
                    goods.is_tj        = true;
                    // Unlike the member variant, discount is not applied. For example, quantity 3
                    // at dj_tj 5.0 gives 15.0.
                    goods.je_ys        = goods.subTotal = goods.quantity * promotionPrice;
                    goods.cx_rule_name = "";
                    goods.id_billcx    = "";
                    goods.dj_tj_cx     = promotionPrice;
                    goods.price        = promotionPrice;
                    goods.style        = "tj";
                    goods.sl_cx        = goods.quantity;
                    goods.is_dj_hy     = 0;
                    goods.je_yh_cx     = 0.0;
                    return;
                }
            }
            // 时间促销未通过 → 降级到标签促销检测
            matchPromotion(member, goods);

        } catch (Exception e) {
            e.printStackTrace();
            // 异常时降级到标签促销检测
            matchPromotion(member, goods);
        }
    }

    /**
     * 根据会员优惠方式应用会员价或会员折扣
     *
     * 优惠方式：
     *    - 2：会员价1
     *    - 3：会员价2
     *    - 4：会员价3
     *    - 其他：会员折扣
     */
    private static void applyMemberPriceRule(Member member, Goods goods) {
        // 1. 获取用户配置的优惠方式
        int discountType = member.preferentialWay;

        // Ways 2, 3 and 4 only set flags and leave price and subtotal as they are. The member
        // price is compared with goods.price, which may already hold a timed price. For example,
        // dj_hy 9 against price 8 sets is_dj_hy 1 and clears the lock.
        if (discountType == 2) {
            // 使用会员价1
            double dj_hy_price = goods.dj_hy;
            // Comparison is exact, so a member price equal to the current price, such as 9.0
            // against 9.0, counts as no member price.
            if (dj_hy_price == 0 || dj_hy_price == goods.price) {
                // 会员价为0或与当前价相同 → 不使用会员价
                goods.is_dj_hy = 0;
            } else {
                // 会员价与当前价不同 → 使用会员价
                goods.isLock = false;
                goods.is_tj = false;
                goods.promoteBean = null;
                goods.is_dj_hy = 1;
            }
        } else if (discountType == 3) {
            // 使用会员价2
            double dj_hy2_price = goods.dj_hy2;
            if (dj_hy2_price == 0 || dj_hy2_price == goods.price) {
                // 会员价2为0或与当前价相同 → 不使用会员价
                goods.is_dj_hy = 0;
            } else {
                // 会员价2与当前价不同 → 使用会员价2
                goods.isLock = false;
                goods.is_tj = false;
                goods.promoteBean = null;
                goods.is_dj_hy = 1;
            }
        } else if (discountType == 4) {
            // 使用会员价3
            double dj_hy3_price = goods.dj_hy3;
            if (dj_hy3_price == 0 || dj_hy3_price == goods.price) {
                // 会员价3为0或与当前价相同 → 不使用会员价
                goods.is_dj_hy = 0;
            } else {
                // 会员价3与当前价不同 → 使用会员价3
                goods.isLock = false;
                goods.is_tj = false;
                goods.promoteBean = null;
                goods.is_dj_hy = 1;
            }
        } else {
            // 默认使用折扣
            if (!member.id.isEmpty() && goods.tb_shopspBean != null &&
                    goods.tb_shopspBean.flag_nozk != null && goods.tb_shopspBean.flag_nozk == 0) {
                // Reached only with a non-empty member id and a product whose flag_nozk is 0; a
                // null flag_nozk also blocks the discount. A member discount of 1 or more leaves
                // discount unchanged.
                if (member.discount < 1) {
                    // 清除促销状态
                    goods.isLock = false;
                    goods.is_tj = false;
                    goods.promoteBean = null;
                    // 切换到会员折扣模式
                    goods.discount = member.discount;
                    // Price is then set back to dj_ls, dropping any timed price written earlier.
                    // With dj_ls 10 and member discount 0.8, the row is priced from 10 at 0.8.
                    goods.is_dj_hy = 2;
                    // 恢复为零售价
                    goods.price = goods.dj_ls;
                } else {
                    goods.is_dj_hy = 0;
                }
            } else {
                goods.is_dj_hy = 0;
            }
        }
    }

    // ==================== 会员价应用 ====================

    /**
     * 按会员优惠方式计算商品小计
     *
     * 处理逻辑：
     * 1. 无自定义价格时按会员价1/2/3计算（会员价为0则用当前价）
     * 2. 其他情况按会员折扣或商品折扣计算
     */
    public static void applyMembershipPrice(Member member, Goods goods) {
        // A non-null adsPrice sends every call to the last branch, priced from goods.price.
        Double ads_price = goods.adsPrice;

        // A member price of 0 falls back to the current price and is written back into dj_hy, so
        // later readers see the fallback. The subtotal rounds price×quantity×discount, subtracts
        // je_yh, then rounds again.
        if (ads_price == null && member != null && member.preferentialWay == 2) {
            // 使用会员价1
            double dj_hy_price = goods.dj_hy;
            if (dj_hy_price == 0) {
                dj_hy_price = goods.price;
            }
            goods.dj_hy = dj_hy_price;
            goods.je_ys = goods.subTotal = DecimalUtils.roundDefaultDouble(
                    DoubleUtil.sub(
                            DecimalUtils.roundDefaultDouble(DoubleUtil.muls(dj_hy_price, goods.quantity, goods.discount)),
                            goods.je_yh
                    ));
        } else if (ads_price == null && member != null && member.preferentialWay == 3) {
            // 使用会员价2
            double dj_hy2_price = goods.dj_hy2;
            if (dj_hy2_price == 0) {
                dj_hy2_price = goods.price;
            }
            goods.dj_hy2 = dj_hy2_price;
            goods.je_ys = goods.subTotal = DecimalUtils.roundDefaultDouble(
                    DoubleUtil.sub(
                            DecimalUtils.roundDefaultDouble(DoubleUtil.muls(dj_hy2_price, goods.quantity, goods.discount)),
                            goods.je_yh
                    ));
        } else if (ads_price == null && member != null && member.preferentialWay == 4) {
            // 使用会员价3
            double dj_hy3_price = goods.dj_hy3;
            if (dj_hy3_price == 0) {
                dj_hy3_price = goods.price;
            }
            goods.dj_hy3 = dj_hy3_price;
            goods.je_ys = goods.subTotal = DecimalUtils.roundDefaultDouble(
                    DoubleUtil.sub(
                            DecimalUtils.roundDefaultDouble(DoubleUtil.muls(dj_hy3_price, goods.quantity, goods.discount)),
                            goods.je_yh
                    ));
        } else {
            // 默认使用商品折扣
            if (goods.dj_tj_cx > 0) {
                // A positive dj_tj_cx means a timed price is already set, so the member discount
                // is not applied.
                goods.is_dj_hy = 0;
            } else if (member != null && !member.id.isEmpty() && goods.tb_shopspBean != null &&
                    goods.tb_shopspBean.flag_nozk != null && goods.tb_shopspBean.flag_nozk == 0) {
                // Only a differing discount is replaced. When discount already equals
                // member.discount, is_dj_hy becomes 0 and discount is kept.
                if (goods.discount != member.discount.doubleValue()) {
                    if (member.discount < 1) {
                        // 清除促销状态
                        goods.isLock = false;
                        goods.is_tj = false;
                        goods.promoteBean = null;
                        // 切换到会员折扣模式
                        goods.discount = member.discount;
                        goods.is_dj_hy = 2;
                    } else {
                        goods.is_dj_hy = 0;
                    }
                } else {
                    goods.is_dj_hy = 0;
                }
            } else {
                goods.is_dj_hy = 0;
            }
            // This runs on every path of the default branch, including the dj_tj_cx case, using
            // goods.price and whichever discount remains.
            goods.je_ys = goods.subTotal = DecimalUtils.roundDefaultDouble(
                    DoubleUtil.sub(
                            DecimalUtils.roundDefaultDouble(DoubleUtil.muls(goods.price, goods.quantity, goods.discount)),
                            goods.je_yh
                    ));
        }
    }

    // ==================== 会员价更新 ====================

    /**
     * 计算商品当前会员价 membershipPriceNow
     *
     * 处理逻辑：
     * 1. 无会员，或 adsPrice 与锁定价相同时，取锁定价
     * 2. 否则按会员优惠方式取会员价1/2/3，或按折扣计算
     */
    public static void updateMembershipPrice(Member member, Goods goods) {
        // Stays 0.0 and becomes the result when lockPrice is null.
        Double memberPrice = 0.0;
        Double ads_price   = goods.adsPrice;

        // Member pricing is skipped when there is no member, or when adsPrice and lockPrice are
        // both non-null and equal. For example, 12 and 12 take the last branch and yield 12.
        if (member != null && !(ads_price != null &&
                goods.lockPrice != null &&
                Objects.equals(ads_price, goods.lockPrice))) {

            if (member.preferentialWay == 2) {
                double dj_hy_price = goods.dj_hy;
                // A member price of 0, or one equal to lockPrice, counts as none.
                // membershipPriceNow then falls back to lockPrice, or 0.0 if lockPrice is null.
                if (dj_hy_price == 0 || (goods.lockPrice != null && dj_hy_price == goods.lockPrice)) {
                    goods.membershipPriceNow = goods.lockPrice != null ? goods.lockPrice : memberPrice;
                    goods.is_dj_hy = 0;
                } else {
                    goods.membershipPriceNow = goods.dj_hy;
                    goods.is_dj_hy = 1;
                }
            } else if (member.preferentialWay == 3) {
                double dj_hy2_price = goods.dj_hy2;
                if (dj_hy2_price == 0 || (goods.lockPrice != null && dj_hy2_price == goods.lockPrice)) {
                    goods.membershipPriceNow = goods.lockPrice != null ? goods.lockPrice : memberPrice;
                    goods.is_dj_hy = 0;
                } else {
                    goods.membershipPriceNow = goods.dj_hy2;
                    goods.is_dj_hy = 1;
                }
            } else if (member.preferentialWay == 4) {
                double dj_hy_price = goods.dj_hy3;
                if (dj_hy_price == 0 || (goods.lockPrice != null && dj_hy_price == goods.lockPrice)) {
                    goods.membershipPriceNow = goods.lockPrice != null ? goods.lockPrice : memberPrice;
                    goods.is_dj_hy = 0;
                } else {
                    goods.membershipPriceNow = goods.dj_hy3;
                    goods.is_dj_hy = 1;
                }
            } else {
                // This uses goods.discount before the member discount is copied in below. A first
                // call with lockPrice 10, discount 1 and member discount 0.8 scales 10×1; a later
                // call sees 0.8.
                memberPrice = DecimalUtils.scaleAltOneDouble(DoubleUtil.mul(
                        goods.lockPrice != null ? goods.lockPrice : memberPrice,
                        goods.discount));
                goods.membershipPriceNow = memberPrice;
                if (!member.id.isEmpty() && goods.tb_shopspBean != null &&
                        goods.tb_shopspBean.flag_nozk != null && goods.tb_shopspBean.flag_nozk == 0) {
                    // Only promoteBean is cleared here; isLock and is_tj keep their values.
                    if (member.discount < 1) {
                        // 清除标签促销
                        goods.promoteBean = null;
                        // 切换到会员折扣模式
                        goods.discount = member.discount;
                        goods.is_dj_hy = 2;
                    } else {
                        goods.is_dj_hy = 0;
                    }
                } else {
                    goods.is_dj_hy = 0;
                }
            }
        } else {
            goods.membershipPriceNow = goods.lockPrice != null ? goods.lockPrice : memberPrice;
        }
    }

    // ==================== 金额计算 ====================

    /**
     * 格式化商品小计显示（带促销价格处理）
     *
     * @return 格式化的小计字符串
     */
    public static String formatSubtotal(Member member, Goods goods, Double sl_cx) {

        // A promoteBean is checked before the gift flag. applyPromotion nulls promoteBean before
        // returning for gifts, so recalculated gift rows reach the gift branch.
        Tb_promoteBean promoteBean = goods.promoteBean;

        if (promoteBean != null) {
            double price = 0.0;
            try {
                // An unparsable condition leaves price at a value that fails the tier test, so
                // that tier is skipped.
                price = Double.parseDouble(promoteBean.condition_3);
            } catch (Exception e) {
            }

            // Result strings for tiers 3 and 2 are parsed outside a try, so bad text throws out of
            // this method. With condition_3 "10" → "7", condition_2 "5" → "8" and result_1 "9",
            // sl_cx 12 gives 7, sl_cx 6 gives 8 and sl_cx 3 gives 9.
            if (price > 0 && sl_cx >= price) {
                price = Double.parseDouble(promoteBean.result_3);
            } else {
                try {
                    price = Double.parseDouble(promoteBean.condition_2);
                } catch (Exception e) {
                }
                if (price > 0 && sl_cx >= price) {
                    price = Double.parseDouble(promoteBean.result_2);
                } else {
                    price = DoubleUtil.toDouble(promoteBean.result_1);
                }
            }

            // 应用标签促销价格
            goods.je_ys = goods.subTotal = price * goods.quantity;
            goods.cx_rule_name = promoteBean.rule_name;
            goods.id_billcx = promoteBean.id_bill;
            goods.dj_tj_cx = price;
            goods.style = "tj";
            goods.sl_cx = goods.quantity;
            goods.je_yh_cx = goods.dj_ls * goods.quantity - goods.subTotal;
        } else if (goods.isPresent) {
            // 赠品：小计置0
            goods.subTotal = 0.0;
            goods.je_ys = 0.0;
            // A gift returns early with the same "¥" formatting as the end of the method.
            return "¥" + DecimalUtils.formatDefault("" + goods.subTotal);
        } else if (goods.is_tj && (goods.canPromoteType != 1 || goods.is_dj_hy == 0)) {
            // 促销商品：按当前价计算
            goods.je_ys = goods.subTotal = DecimalUtils.roundDefaultDouble(
                    DoubleUtil.sub(
                            DoubleUtil.muls(goods.price, goods.quantity, goods.discount),
                            goods.je_yh
                    ));
        } else {
            // Reached when there is no tag rule and the row is either not a promotion or setting 1
            // chose a member price. Without adsPrice, ways 2–4 use the member price (0 falls back
            // to price), and the product is not rounded before je_yh is subtracted.
            if (member != null && goods.adsPrice == null) {
                double dj_hy = goods.price;
                if (member.preferentialWay == 2) {

                    dj_hy = goods.dj_hy;
                    if (dj_hy == 0) {
                        dj_hy = goods.price;
                    }
                } else if (member.preferentialWay == 3) {
                    dj_hy = goods.dj_hy2;
                    if (dj_hy == 0) {
                        dj_hy = goods.price;
                    }

                } else if (member.preferentialWay == 4) {

                    dj_hy = goods.dj_hy3;
                    if (dj_hy == 0) {
                        dj_hy = goods.price;
                    }

                }
                // Overwriting price means a second call starts from the member price.
                goods.price = dj_hy;

                goods.je_ys = goods.subTotal = DecimalUtils.roundDefaultDouble(
                        DoubleUtil.sub(
                                DoubleUtil.muls(dj_hy, goods.quantity, goods.discount),
                                goods.je_yh
                        ));
            } else {
                goods.je_ys = goods.subTotal = DecimalUtils.roundDefaultDouble(
                        DoubleUtil.sub(
                                DoubleUtil.muls(goods.price, goods.quantity, goods.discount),
                                goods.je_yh
                        ));
            }
        }
        return "¥" + DecimalUtils.formatDefault("" + goods.subTotal);
    }

    /**
     * With recalculate false, rows are summed from the fields as last computed. A null list
     * returns 0.0.
     */
    public static double calculateTotal(List<Goods> goodsList, Member user, boolean recalculate) {
        double total = 0.0;

        if (goodsList != null) {
            for (Goods goods : goodsList) {

                // 根据设置处理标签促销和会员价规则
                if (recalculate) {
                    applyPromotion(user, goods);

                    // 计算小计
                    if (goods.promoteBean == null) {
                        // Rows without a tag rule tier on their own quantity. Tag rows tier on the
                        // summed quantity of all rows sharing id_sp, so rows of 3 and 4 tier at 7.
                        formatSubtotal(user, goods, goods.quantity);
                    } else {
                        // 按相同商品总数量计算促销档位
                        formatSubtotal(user, goods, sumQuantityOfSameGoods(goodsList, goods));
                    }
                }

                // 赠品不计入总金额
                if (goods.isPresent) continue;

                // 累加总金额
                double subtotal = DecimalUtils.roundDefaultDouble(
                        DoubleUtil.muls(goods.price, goods.quantity, goods.discount));
                // The row amount is rebuilt from price, quantity and discount, then reduced by
                // je_yh_cx and je_cx_yh_zsz. For a tag row with price 10, quantity 4, discount 1
                // and je_yh_cx 8, that gives 40 − 8 = 32, matching formatSubtotal.
                subtotal = DoubleUtil.subs(subtotal, goods.je_yh_cx, goods.je_cx_yh_zsz);
                total = DoubleUtil.add(subtotal, total);
            }
        }
        return total;
    }

    /**
     * 计算列表中相同商品（id_sp）的总数量
     */
    public static double sumQuantityOfSameGoods(List<Goods> goodsList, Goods currentGoods) {

        // The sum includes currentGoods itself, if listed, and any gift rows with the same id_sp.
        double rowCount = 0.0;
        for (Goods g : goodsList) {
            if (com.blankj.utilcode.util.StringUtils.equals(g.id_sp, currentGoods.id_sp)) {
                rowCount = DoubleUtil.add(rowCount, g.quantity);
            }
        }
        return rowCount;
    }

    // ==================== 工具方法 ====================

    /**
     * 获取促销后的商品价格（单价）
     */
    public static double getPromotionPrice(Goods goods) {

        // Without a tag rule, a positive timed price wins over the current price.
        if (goods.promoteBean == null) {
            // 默认计算：使用已计算好的单价作为促销后的单价
            return goods.dj_tj_cx > 0 ? goods.dj_tj_cx : goods.price;
        }
        // ── 检查标签促销 ──

        double sl_cx = goods.quantity;
        // The tiers match formatSubtotal but use this row's quantity alone. Split rows of 3 and 4
        // with condition_2 "5" get result_1 here but result_2 in calculateTotal.
        double price = 0.0;
        // 标签促销：条件3判断
        price = DoubleUtil.toDouble(goods.promoteBean.condition_3);
        if (price > 0 && sl_cx >= price) {
            price = DoubleUtil.toDouble(goods.promoteBean.result_3);
        } else {
            // 标签促销：条件2判断
            try {
                price = DoubleUtil.toDouble(goods.promoteBean.condition_2);
            } catch (Exception e) {
            }
            if (price > 0 && sl_cx >= price) {
                price = DoubleUtil.toDouble(goods.promoteBean.result_2);
            } else {
                // 标签促销：基础价格
                price = DoubleUtil.toDouble(goods.promoteBean.result_1);
            }
        }

        return price;
    }

    /**
     * 获取实际参与促销的数量（标签促销有数量限制）
     */
    public static double getPromotionQuantity(Goods goods) {

        if (goods.promoteBean == null) {
            // 默认计算：返回已计算好的促销数量
            return goods.sl_cx;
        }

        // 获取标签促销的数量限制，如果有限制则需要用当前数量与限制比较
        if (goods.promoteBean.sl_billxl > 0 && goods.quantity > goods.promoteBean.sl_billxl) {
            // A positive sl_billxl caps the count, so quantity 5 with limit 3 returns 3. A limit
            // of 0 means no cap and returns 5.
            return goods.promoteBean.sl_billxl;
        }

        return goods.quantity;
    }

    /**
     * 创建基础 Goods 并同步促销字段（tj / flag_tj / dj_tj_hy 等）
     */
    public static Goods createGoods(Tb_shopspBean newSpBean) {
        Goods goods = new Goods();
        // A null bean yields a Goods holding only its own defaults.
        if (newSpBean == null) return goods;

        goods.name = newSpBean.mc;
        goods.barcode = newSpBean.barcode;
        goods.encoding = newSpBean.bm;
        goods.unit = newSpBean.dw;
        goods.cd = newSpBean.cd;
        // An empty yxq becomes 0, and non-numeric text throws NumberFormatException. The inline
        // assignment also copies yxq into goods.yxq.
        goods.validity = Integer.parseInt(TextUtils.isEmpty(goods.yxq = newSpBean.yxq) ? "0" : newSpBean.yxq);
        goods.gg = newSpBean.gg;
        goods.id = newSpBean.id;
        goods.id_sp = newSpBean.id_sp;
        goods.id_spfl = newSpBean.id_spfl;
        // Price, dj_ls and lockPrice all start at the retail price; updateMembershipPrice later
        // reads lockPrice.
        goods.price = newSpBean.dj_ls;
        // 以零售价作为锁定价
        goods.lockPrice = goods.dj_ls = newSpBean.dj_ls;
        goods.dj_ls_min = newSpBean.dj_ls_min;
        goods.id_gys = newSpBean.id_gys;
        // A non-zero flag_czfs makes countItems count the row as 1 regardless of quantity.
        goods.flag_czfs = Integer.parseInt(TextUtils.isEmpty(newSpBean.flag_czfs) ? "0" : newSpBean.flag_czfs);
        goods.dj_hy = newSpBean.dj_hy;
        goods.dj_hy2 = newSpBean.dj_hy2;
        goods.dj_hy3 = newSpBean.dj_hy3;
        goods.dj_jh = newSpBean.dj_jh;
        goods.dj_ps = newSpBean.dj_ps;
        goods.quantity = 1.0;
        goods.discount = 1.0;
        goods.id_kcsp = newSpBean.id_kcsp;
        goods.dj_pf = newSpBean.dj_pf;
        goods.dj_pf2 = newSpBean.dj_pf2;
        goods.dj_pf3 = newSpBean.dj_pf3;
        goods.dj_pf4 = newSpBean.dj_pf4;
        goods.dj_pf_temp = newSpBean.dj_pf;
        goods.flag_delete = newSpBean.flag_delete;
        // A null zhl defaults to 1.
        goods.zhl = newSpBean.zhl == null ? 1 : newSpBean.zhl;
        goods.color = newSpBean.color;
        goods.size = newSpBean.size;
        goods.zjm = newSpBean.zjm;
        goods.bz = newSpBean.bz;
        // Quantity 1 and discount 1 make the first subtotal equal to the retail price.
        goods.je_ys = goods.subTotal = goods.price * goods.quantity * goods.discount;
        goods.tb_shopspBean = newSpBean;
        goods.id_shop_create = newSpBean.id_shop_create;
        goods.flag_type = newSpBean.flag_type;
        goods.flag_nozk = newSpBean.flag_nozk;
        goods.scrq = newSpBean.scrq;

        // 🔹 时间促销相关字段，供促销检测使用
        goods.rq_tj_b = newSpBean.rq_tj_b;
        // The timed checks read these copies on Goods, not the bean, so they must be set for
        // promotions to be found.
        goods.rq_tj_e = newSpBean.rq_tj_e;
        goods.dj_tj = newSpBean.dj_tj;
        goods.rq_tj_hy_b = newSpBean.rq_tj_hy_b;
        goods.rq_tj_hy_e = newSpBean.rq_tj_hy_e;
        goods.flag_tj = newSpBean.flag_tj;
        goods.dj_tj_hy = newSpBean.dj_tj_hy;

        return goods;
    }

    /**
     * 计算购物车总项数（数量向上取整，flag_czfs 非0时每行按1计）
     */
    public static int countItems(List<Goods> goods) {
        if (goods == null) return 0;
        double totalNum = 0;
        for (int i = 0; i < goods.size(); i++) {
            Goods g = goods.get(i);
            // Quantity 2.3 with flag_czfs 0 counts as 3, and any quantity with flag_czfs 1 counts
            // as 1, so the two rows total 4.
            totalNum = DoubleUtil.add(totalNum, Math.ceil(g.flag_czfs == 0 ? g.quantity : 1.0));
        }
        return (int) totalNum;
    }
}
