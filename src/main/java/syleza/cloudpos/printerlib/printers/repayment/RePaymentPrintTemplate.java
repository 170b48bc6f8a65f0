package syleza.cloudpos.printerlib.printers.repayment;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Tb_hy_timecardBean;
import syleza.cloudpos.presenter.bean.db.Tb_shopspBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean;
import syleza.cloudpos.presenter.bean.entity.Gift;
import syleza.cloudpos.presenter.bean.entity.Goods;
import syleza.cloudpos.presenter.bean.entity.Member;
import syleza.cloudpos.presenter.bean.entity.User;
import syleza.cloudpos.presenter.bean.server.c8.OrderBean;
import syleza.cloudpos.presenter.dao.ShopSpDao;
import syleza.cloudpos.presenter.mvp.model.PrintSettings;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.AppSettings;
import syleza.cloudpos.presenter.utils.DateUtils;
import syleza.cloudpos.presenter.utils.DecimalUtils;
import syleza.cloudpos.presenter.utils.DoubleUtil;
import syleza.cloudpos.presenter.utils.KeyValueStore;
import syleza.cloudpos.presenter.utils.PromotionPriceUtils;
import syleza.cloudpos.printerlib.printers.BasePrintTemplate;
import syleza.cloudpos.printerlib.printers.PrintItem;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class RePaymentPrintTemplate extends BasePrintTemplate {

    /**
     * Both flags are read once, when the template is constructed. A change to the setting affects
     * only templates created afterwards.
     */
    private final boolean showBrand = KeyValueStore.getBoolean("TEMPLATE_SETTING_KEY_RETAIL_BARCODE", true);//是否显示品牌
    private final boolean showOriginalTotal = KeyValueStore.getBoolean("TEMPLATE_SETTING_KEY_RETAIL_ORIGINAL_TOTAL_PRICE", true);//是否显示原零售总额

    public OrderBean orderBean;

    public double integral = 0;
    protected User user;

    protected String[] paymentResults;//支付方式
    protected String receivable;//应收
    protected String paymentId;//交易号
    protected String turnoverId;//单号

    protected String clerkName;//营业员

    private double oldPrice = 0;
    private Gift oldGift;//当前处理的礼品
    protected String remark;//备注信息

    protected List<Goods> goodsList;//零售商品集合
    protected Member member;
    protected List<Gift> giftList;
    private Tb_hy_timecardBean timeCardBean;//次卡实体
    private List<Tb_hy_timecardBean> timeCardBeanList;//实体集合
    protected String change = "0.00";//找零
    protected double orderDiscount = 0;//整单优惠
    protected boolean isAddGiftList = false;//判断礼品商品是否已经添加过了

    private boolean isOnLineOrder;//是否是线上订单
    private Member onLineMember;//线上订单的会员信息
    protected String distributionMethod;//线上订单配送方式

    public RePaymentPrintTemplate() {
        super(AppContextHolder.getAppContext());
    }

    public void addTurnoverId(List<PrintItem> items) {
        items.add(new PrintItem("单号: " + turnoverId, computeTextSize()));
    }

    public void addPaymentId(List<PrintItem> items) {
        // A null or empty transaction id prints nothing.
        if (paymentId != null && paymentId.length() > 0) {
            items.add(new PrintItem("交易号：" + paymentId, computeTextSize()));
        }
    }

    public void addPaymentResults(List<PrintItem> items) {
        if (paymentResults == null) return;

        for (String paymentResult : paymentResults) {
            if (paymentResult != null) {
                // A payment line gets " 元" appended unless it already ends with it, so the suffix
                // is never doubled. Null entries are skipped.
                if (paymentResult.endsWith(" 元") == false) {
                    paymentResult = paymentResult + " 元";
                }
                items.add(new PrintItem(paymentResult, computeTextSize()));
            }
        }
    }


    protected void addRemark(List<PrintItem> items) {
        if (!TextUtils.isEmpty(remark))
            items.add(new PrintItem("备注: " + remark, computeTextSize()));
    }

    public List<PrintItem> buildPrintItems() {
        int lineWidth = AppSettings.getPrintingPaper();
        List<PrintItem> items = new ArrayList<>();

        addFooter(items);

        //时间
        String temp;
        // A non-empty title is treated as the receipt time and reformatted. Otherwise the current
        // time prints.
        if (this.title != null && !this.title.isEmpty()) {
            temp = DateUtils.formatDateString(this.title, "yyyy-MM-dd HH:mm");
            items.add(new PrintItem("时间: " + temp, computeTextSize()));
        } else {
            temp = DateUtils.formatNow("yyyy-MM-dd HH:mm");
            items.add(new PrintItem("时间: " + temp, computeTextSize()));
        }
        //编号
        addTurnoverId(items);

        //操作员
        addOperator(items);

        //配送方式
        if (isOnLineOrder) addDistribution(items);

        // An explicit clerk name wins. Without one, the session user prints only when the
        // assistant setting is on.
        boolean showAssistant = AppSettings.getShowAssistant();
        if (!TextUtils.isEmpty(clerkName)) {
            addClerkName(items);
        } else if (showAssistant) {
            addClerkFromSession(items);
        }

        //添加会员信息
        if (isOnLineOrder) {
            addOnLineMember(items);
        } else {
            addMemberSection(lineWidth, items);
        }

        // A single time card receipt prints only the card section and feed lines. It returns
        // before the goods, totals, payment and QR code sections.
        if (timeCardBean != null) {
            addTimeCardSection(lineWidth, items);
            addFeedLines(items, PrintSettings.printingSettingCenterOrDefault());
            return items;
        }

        // A time card list also returns early. addTimeCardList prints its own total, payments,
        // points and shop name.
        if (timeCardBeanList != null) {
            addTimeCardList(lineWidth, items);
            return items;
        }

        //添加备注
        if (!TextUtils.isEmpty(remark)) {
            addRemark(items);
        }

        //goods title
        addGoodsHeader(lineWidth, items);

        int quantity = 0;
        double subtotal = 0;
        double preferential = 0;//全部优惠
        HashSet cuxiao = new HashSet();
        // Gift goods are appended to goodsList only once per template. The flag stops a second
        // buildPrintItems call from adding the same gifts again.
        if (giftList != null && isAddGiftList == false) {
            loadGiftGoods();
        }

        // The goods list already holds any gift goods appended by loadGiftGoods, so gifts add to
        // the piece count and to the original total. A gift appends at its own price: 0 for a free
        // gift, or the stored price for an add-on purchase.
        for (Goods goods : goodsList) {
            subtotal = DoubleUtil.add(subtotal, DoubleUtil.mul(goods.dj_ls, goods.quantity));

            // Goods weighed or sold by measure (flag_czfs not 0) count as one piece each, whatever
            // their quantity. Other goods add their rounded quantity, so 2.0 adds 2.
            if (goods.flag_czfs == 0) {
                quantity += DecimalUtils.roundDefaultDouble(goods.quantity);
            } else {
                quantity++;
            }

            addGoodsLine(lineWidth, items, goods);

            // When a line has both promotion names, both amounts are added to the total saving.
            // The set keeps each promotion name once even when many lines share it.
            if (!TextUtils.isEmpty(goods.cx_rule_name) && !TextUtils.isEmpty(goods.rulename_cx_zsz)) {
                cuxiao.add(goods.cx_rule_name);
                cuxiao.add(goods.rulename_cx_zsz);
                preferential = DoubleUtil.adds(preferential, goods.je_yh_cx, goods.je_cx_yh_zsz);

            } else if (!TextUtils.isEmpty(goods.cx_rule_name)) {
                cuxiao.add(goods.cx_rule_name);
                preferential = DoubleUtil.add(preferential, goods.je_yh_cx);

            } else if (!TextUtils.isEmpty(goods.rulename_cx_zsz)) {
                cuxiao.add(goods.rulename_cx_zsz);
                preferential = DoubleUtil.add(preferential, goods.je_cx_yh_zsz);
            }
        }
        if (!TextUtils.isEmpty(receivable)) {
            receivable = DecimalUtils.formatDefault(receivable);
        }

        items.add(new PrintItem(BasePrintTemplate.makeDashes(lineWidth), 18));

        //进入优惠分类列表
        if (!cuxiao.isEmpty() && preferential > 0) {
            // HashSet iteration order is not insertion order, so promotion lines may print in any
            // order.
            for (Object s : cuxiao) {
                items.add(new PrintItem("您已享受(" + s + ")促销", computeTextSize()));
            }

            items.add(new PrintItem("优惠金额：" + DecimalUtils.roundDefaultDouble(preferential), computeTextSize()));
            items.add(new PrintItem(BasePrintTemplate.makeDashes(lineWidth), 18));
        }
        //整单优惠
        addOrderDiscount(items);

        //add totals
        if (computeTextSize() != 18) {
            items.add(new PrintItem("件数：" + quantity, computeTextSize()));
            items.add(new PrintItem("应收：" + DecimalUtils.formatDefault(receivable) + " 元", computeTextSize()));

        } else {
            items.add(new PrintItem("件数：" + quantity + "    应收：" + DecimalUtils.formatDefault(receivable) + " 元", computeTextSize()));
        }

        if (showOriginalTotal)//否显示原零售总额
            items.add(new PrintItem("原零售总额：" + DecimalUtils.formatDefault(subtotal + ""), computeTextSize()));
        addPaymentResults(items);
        addPaymentId(items);
        // The minus sign is stripped, so a negative change prints as its magnitude.
        items.add(new PrintItem("找零：" + change.replace("-", "") + " 元", computeTextSize()));
        items.add(new PrintItem(BasePrintTemplate.makeDashes(lineWidth), 18));

        addPointsInfo(items);

        //显示二维码订单
        boolean showRetailQRCode = KeyValueStore.getBoolean("TEMPLATE_SETTING_KEY_RETAIL_QRCODE", false);
        if (showRetailQRCode && !TextUtils.isEmpty(qrCodeUrl)) {
            PrintItem printItem = new PrintItem(turnoverId);
            printItem.setQrCode(qrCodeUrl, 18);
            printItem.textCenter = true;
            items.add(printItem);
        }
        addShopName(items);

        return items;
    }


    /**
     * The change is stored pre-formatted. Its sign is removed only when printed.
     */
    public void setChange(double change) {
        this.change = DecimalUtils.formatDefault(change + "");
    }

    public void setClerkName(String clerkName) {
        this.clerkName = clerkName;
    }

    public void setOrderDiscount(double orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    public void setDistributionMethod(String distributionMethod) {
        this.distributionMethod = distributionMethod;
    }

    public void setGiftList(List<Gift> giftList) {
        this.giftList = giftList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    /**
     * Setting an online member marks the order as online for the life of this template. The
     * receipt then prints recipient details and the delivery method instead of the member card.
     */
    public void setOnLineMember(Member onLineMember) {
        this.isOnLineOrder = true;
        this.onLineMember = onLineMember;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentResults(String[] paymentResults) {
        this.paymentResults = paymentResults;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The receivable is stored as a formatted string. buildPrintItems formats it again before
     * printing.
     */
    public void setReceivable(double receivable) {
        this.receivable = DecimalUtils.formatDefault(receivable + "");
    }

    private String qrCodeUrl;

    /**
     * 根据单据生成订单二维码地址
     */
    public void setQrCodeFromBill(Td_ls_1cBean td_ls_1cBean){
        if (td_ls_1cBean != null) {
            // The bill date must have at least ten characters, or substring throws. Only the first
            // ten are sent. Store ids come from the current cloud store session.
            qrCodeUrl = "https://receipt.example/spsy/detail?" +
                    "id_bill=" + td_ls_1cBean.id +
                    "&rq=" + td_ls_1cBean.rq.substring(0, 10) +
                    "&id_masteruser=" + SessionStore.getCloudStore().getId_masteruser() +
                    "&id_shop=" + SessionStore.getCloudStore().getId_shop();
        }
    }

    public void setTurnoverId(String turnoverId) {
        this.turnoverId = turnoverId;
    }

    /**
     * Points print only for a member. The total is the stored score plus this order's points; for
     * example, 120 plus 8.5 prints 128.5. The balance line is skipped when the balance is 0.
     */
    public void addPointsInfo(List<PrintItem> items) {
        if (member == null) return;

        items.add(new PrintItem("本单积分：" + integral, computeTextSize()));

        double totalScore = DoubleUtil.add(Double.valueOf(member.score), Double.valueOf(integral));
        items.add(new PrintItem("总积分：" + DecimalUtils.roundDefaultDouble(totalScore), computeTextSize()));

        if (member.balance.doubleValue() != 0) {
            items.add(new PrintItem("余额：" + DecimalUtils.roundDefaultDouble(member.balance.doubleValue()) + " 元", computeTextSize()));
        }
    }

    public void addClerkName(List<PrintItem> items) {
        items.add(new PrintItem("营业员: " + clerkName, computeTextSize()));
    }

    protected void addClerkFromSession(List<PrintItem> items) {
        items.add(new PrintItem("营业员: " + SessionStore.getUser().name, computeTextSize()));
    }

    protected void addOrderDiscount(List<PrintItem> items) {
        double discount = orderDiscount;
        for (Goods goods : this.goodsList) {
            // Only special-price lines whose list price is above the selling price add to the
            // order discount. For example, dj_ls 10, price 8 and quantity 3 add 6 on top of
            // orderDiscount.
            if (goods.dj_tj_cx > 0 && goods.dj_ls > goods.price) {
                discount = DoubleUtil.add(discount, DoubleUtil.mul(DoubleUtil.sub(goods.dj_ls, goods.price), goods.quantity));
            }
        }

        // Nothing prints when the combined discount is 0 or negative.
        if (discount > 0) {
            items.add(new PrintItem("整单优惠：" + DecimalUtils.roundDefaultDouble(discount) + " 元", computeTextSize()));
        }
    }

    protected void addDistribution(List<PrintItem> items) {
        if (!TextUtils.isEmpty(distributionMethod))
            items.add(new PrintItem("配送方式：" + distributionMethod, computeTextSize()));
    }

    @SuppressLint("CheckResult")
    public void loadGiftGoods() {
        ShopSpDao shopspDao = new ShopSpDao(this.context);
        // Each gift runs through the chain in turn. resolveGiftGoodsId stores that gift's price
        // and the gift itself in oldPrice and oldGift, and addGiftGoods reads them back for the
        // same item. This only holds while every gift reaches addGiftGoods before the next gift is
        // resolved.
        Observable.fromIterable(this.giftList)
                .map(left -> resolveGiftGoodsId(left))
                .map(id -> {
                    // A failed lookup leaves the bean null. The next filter then drops that gift,
                    // so it is missing from the receipt rather than stopping the build.
                    Tb_shopspBean tb_shopspBean = null;
                    try {
                        tb_shopspBean = shopspDao.findById(id);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }

                    return tb_shopspBean;
                })
                .filter(x -> x != null)
                .map(PromotionPriceUtils::createGoods)
                .collect(ArrayList::new, (list, goods) -> addGiftGoods(list, goods))
                .subscribe(list -> appendGiftGoods(list),
                        item -> {
                            AppLogger.logError(item.getMessage());
                            item.printStackTrace();
                        });

        // The flag is set whether or not any gift resolved to a goods row.
        isAddGiftList = true;
    }

    /**
     * This stores per-gift state for addGiftGoods and returns the shop goods id used for the
     * database lookup.
     */
    private String resolveGiftGoodsId(Gift gift) throws Exception {
        oldPrice = gift.price;
        oldGift = gift;
        return gift.storeGoodsId;
    }

    /**
     * The quantity comes from the gift, not the shop goods row. Promotion style "jj" keeps the
     * stored gift price. Any other style prints as a free gift at price 0. For example, 2 items at
     * 5.5 give je_ys and subTotal of 11.0.
     */
    private void addGiftGoods(List list, Goods goods) throws Exception {
        goods.quantity = oldGift.quantity;
        if (oldGift.promotionStyle.equals("jj")) {
            //加价
            goods.price = oldPrice;
            goods.name = "[加价换购]" + goods.name;

        } else {
            goods.price = 0.0;
            goods.name = "[赠品]" + goods.name;
        }

        goods.je_ys = goods.subTotal = DoubleUtil.mul(goods.price, goods.quantity);
        list.add(goods);
    }

    private void appendGiftGoods(List list) throws Exception {
        goodsList.addAll(list);
    }

    protected void addGoodsLine(int lineWidth, List<PrintItem> items, Goods goods) {
        // An 80-wide paper uses the 15-column layout. Every other width uses the 10-column layout.
        if (lineWidth == 80) {
            addGoodsDetailWide(items, goods);
        } else {
            addGoodsDetailNarrow(items, goods);
        }

        // The padding setting must be an integer string, or Integer.parseInt throws. Each unit
        // adds one blank line after the goods line.
        int number = Integer.parseInt(PrintSettings.getGoodsLinePadding());
        for (int i = 0; i < number; i++) {
            items.add(new PrintItem("\n", computeTextSize()));
        }
    }

    protected void addGoodsHeader(int lineWidth, List<PrintItem> items) {
        items.add(new PrintItem(BasePrintTemplate.makeDashes(lineWidth), 18));

        if (lineWidth == 80) {
            addGoodsHeaderWide(items);
        } else {
            addGoodsHeaderNarrow(items);
        }

        items.add(new PrintItem(BasePrintTemplate.makeDashes(lineWidth), 18));
    }

    @Override
    public String toString() {
        return "RePaymentPrintTemplate{" +
                "mOrderBean=" + orderBean +
                ", integral=" + integral +
                ", mChange='" + change + '\'' +
                ", mUser=" + user +
                ", mPaymentResults=" + Arrays.toString(paymentResults) +
                ", mReceivable='" + receivable + '\'' +
                ", mPaymentId='" + paymentId + '\'' +
                ", mMember=" + member +
                ", mTurnoverId='" + turnoverId + '\'' +
                ", clerkName='" + clerkName + '\'' +
                ", oldPrice=" + oldPrice +
                ", oldGift=" + oldGift +
                ", mGoodsList=" + goodsList +
                ", mGiftList=" + giftList +
                ", isAddGiftList=" + isAddGiftList +
                ", tb_hy_timecardBean=" + timeCardBean +
                ", mTimeCardBeanList=" + timeCardBeanList +
                ", reMark='" + remark + '\'' +
                ", mIsOnLineOrder=" + isOnLineOrder +
                ", mOnLineMember=" + onLineMember +
                ", mDistributionMethod='" + distributionMethod + '\'' +
                '}';
    }

    protected void addGoodsDetailWide(List<PrintItem> items, Goods goods) {
        StringBuilder sb = new StringBuilder();

        // Special-price goods get the "(特)" prefix. Their original price prints only for goods not
        // sold by weight.
        if (goods.dj_tj_cx > 0) {//特价
            sb.append("(特)").append(goods.name);
            addGoodsLineWide(items, goods, sb);
            if (goods.flag_czfs == 0)
                items.add(new PrintItem("原单价：" + goods.dj_ls, computeTextSize()));

        } else {
            if (goods.isJjg)
                sb.append("(赠)");
            sb.append(goods.name);

            addGoodsLineWide(items, goods, sb);
            // For other goods the original price prints only when a promotion amount or a real
            // discount applies. A discount of 0 or 1 counts as no discount.
            if (goods.je_yh_cx != 0 || goods.je_cx_yh_zsz != 0 || (goods.discount != 0 && goods.discount != 1)) {
                if (goods.flag_czfs == 0)
                    items.add(new PrintItem("原单价：" + goods.dj_ls, computeTextSize()));
            }
        }
    }

    protected void addGoodsHeaderWide(List<PrintItem> items) {
        items.add(new PrintItem("品名", computeTextSize()));
        items.add(new PrintItem(alignRight(15, "数量") +
                alignRight(15, "单价") +
                alignRight(15, "金额"), computeTextSize()));
    }

    /**
     * Narrow paper requires a member id before printing. The 80-wide card line requires only a
     * non-null member.
     */
    public void addMemberSection(int lineWidth, List<PrintItem> items) {
        if (lineWidth != 80) {
            addMemberInfo(items);
        } else {
            addMemberCardLine(items);
        }
    }


    protected void addGoodsDetailNarrow(List<PrintItem> items, Goods goods) {
        StringBuilder sb = new StringBuilder();

        // This is the same marking rule as addGoodsDetailWide, for the narrow layout.
        if (goods.dj_tj_cx > 0) {//特价
            sb.append("(特)").append(goods.name);
            addGoodsLineNarrow(items, goods, sb);
            if (goods.flag_czfs == 0)
                items.add(new PrintItem("原单价：" + goods.dj_ls, computeTextSize()));

        } else {
            if (goods.isJjg)
                sb.append("(赠)");
            sb.append(goods.name);

            addGoodsLineNarrow(items, goods, sb);
            if (goods.je_yh_cx != 0 || goods.je_cx_yh_zsz != 0 || (goods.discount != 0 && goods.discount != 1)) {
                if (goods.flag_czfs == 0)
                    items.add(new PrintItem("原单价：" + goods.dj_ls, computeTextSize()));
            }
        }
    }

    protected void addGoodsHeaderNarrow(List<PrintItem> items) {
        items.add(new PrintItem("品名", computeTextSize()));
        items.add(new PrintItem(alignRight(10, "数量") +
                alignRight(10, "单价") +
                alignRight(10, "金额"), computeTextSize()));
    }

    private void addGoodsLineWide(List<PrintItem> items, Goods goods, StringBuilder builder) {
        // This compares the inherited lineWidth field, not the paper width that addGoodsLine
        // received. At 90 it appends colour and size; otherwise it may append the brand.
        if (lineWidth == 90) {//90宽时追加颜色尺码
            if (goods.color != null)
                builder.append(" [").append(goods.color).append("]");
            if (goods.size != null)
                builder.append(" [").append(goods.size).append("]");
            items.add(new PrintItem(builder.toString(), computeTextSize()));

        } else {
            if (showBrand) {//是否显示品牌
                builder.append("(").append(goods.brandName).append(")");
            }
            items.add(new PrintItem(builder.toString(), computeTextSize()));
        }

        //Total line.
        double mcoriginalMoney = DoubleUtil.muls(goods.price, goods.quantity);
        double youfunum = DoubleUtil.subs(mcoriginalMoney, goods.je_yh_cx, goods.je_cx_yh_zsz);
        String youfu = DecimalUtils.formatDefault(String.valueOf(youfunum));
        String dj = DecimalUtils.formatDouble(DecimalUtils.scaleAltOneDouble(DoubleUtil.divide(Double.valueOf(youfunum), Double.valueOf(goods.quantity))));

        // Weighed goods print only the amount, leaving the quantity and unit price columns blank.
        if (goods.flag_czfs != 0) {//计重
            items.add(new PrintItem(alignRight(15, "") + alignRight(15, "") + alignRight(15, youfu), computeTextSize()));
        } else {
            items.add(new PrintItem(alignRight(15, goods.quantity + "") + alignRight(15, dj + "/" + goods.unit) + alignRight(15, youfu), computeTextSize()));
        }
    }

    private void addGoodsLineNarrow(List<PrintItem> items, Goods goods, StringBuilder builder) {
        if (lineWidth == 90) {//90宽时追加颜色尺码
            if (goods.color != null)
                builder.append(" [").append(goods.color).append("]");
            if (goods.size != null)
                builder.append(" [").append(goods.size).append("]");
            items.add(new PrintItem(builder.toString(), computeTextSize()));

        } else {
            if (showBrand) {//是否显示品牌
                builder.append("(").append(goods.brandName).append(")");
            }
            items.add(new PrintItem(builder.toString(), computeTextSize()));
        }

        //Total line.
        double mcoriginalMoney = DoubleUtil.muls(goods.price, goods.quantity);
        double youfunum = DoubleUtil.subs(mcoriginalMoney, goods.je_yh_cx, goods.je_cx_yh_zsz);
        String youfu = DecimalUtils.formatDefault(String.valueOf(youfunum));
        String dj = DecimalUtils.formatDouble(DecimalUtils.scaleAltOneDouble(DoubleUtil.divide(Double.valueOf(youfunum), Double.valueOf(goods.quantity))));

        if (goods.flag_czfs != 0) {//计重
            items.add(new PrintItem(alignRight(10, "") + alignRight(10, "") + alignRight(10, youfu), computeTextSize()));
        } else {
            items.add(new PrintItem(alignRight(10, goods.quantity + "") + alignRight(10, dj + "/" + goods.unit) + alignRight(10, youfu), computeTextSize()));
        }
    }

    private void addMemberCardLine(List<PrintItem> items) {
        if (member != null) {
            //会员卡信息
            int textSize = computeTextSize();

            // An empty card number falls back to the member's phone.
            String cardNumber = member.cardNumber;
            if (TextUtils.isEmpty(cardNumber)) {
                cardNumber = member.phone;
            }

            if (textSize != 18) {
                items.add(new PrintItem("卡号: " + cardNumber, computeTextSize()));
                items.add(new PrintItem("会员姓名: " + maskedMemberName() + "     " + formatDiscount(member), computeTextSize()));

            } else {
                items.add(new PrintItem("卡号: " + cardNumber + "     会员姓名: " + maskedMemberName() + "     " + formatDiscount(member), computeTextSize()));
            }
        }
    }

    private void addOnLineMember(List<PrintItem> items) {
        if (onLineMember != null) {
            //收货人
            items.add(new PrintItem("收货人: " + onLineMember.name, computeTextSize()));

            //电话
            items.add(new PrintItem("电话: " + onLineMember.phone, computeTextSize()));

            //地址
            items.add(new PrintItem("地址: " + onLineMember.address, computeTextSize()));
        }
    }

    private void addMemberInfo(List<PrintItem> items) {
        //会员卡信息
        if (member == null || member.id == null || member.id.isEmpty()) return;

        String cardNumber = member.cardNumber;
        if (TextUtils.isEmpty(cardNumber)) {
            cardNumber = member.phone;
        }

        items.add(new PrintItem("卡号: " + cardNumber, computeTextSize()));

        if (computeTextSize() != 18) {
            items.add(new PrintItem("会员姓名: " + maskedMemberName(), computeTextSize()));
            items.add(new PrintItem(formatDiscount(member), computeTextSize()));
        } else {
            items.add(new PrintItem("会员姓名: " + maskedMemberName() + "     " + formatDiscount(member), computeTextSize()));
        }
    }

    private void addTimeCardSection(int lineWidth, List<PrintItem> items) {
        addTimeCardInfo(lineWidth, items);
    }

    private void addTimeCardInfo(int lineWidth, List<PrintItem> items) {
        //分割线
        items.add(new PrintItem(BasePrintTemplate.makeDashes(lineWidth), 18));

        items.add(new PrintItem(alignRight(10, "次卡项目") + alignRight(10, "次数") + alignRight(10, "剩余次数"), computeTextSize()));
        //分割线
        items.add(new PrintItem(BasePrintTemplate.makeDashes(lineWidth), 18));

        try {
            // The remaining count is the card's times less this use, so "5" prints "4次". A
            // non-numeric value prints as stored instead.
            int temp = Integer.parseInt(timeCardBean.times);
            items.add(new PrintItem(alignRight(10, timeCardBean.getMc()) + alignRight(10, "1次") + alignRight(10, (temp - 1) + "次"), computeTextSize()));

        } catch (NumberFormatException e) {
            e.printStackTrace();
            items.add(new PrintItem(alignRight(10, timeCardBean.getMc()) + alignRight(10, "1次") + alignRight(10, timeCardBean.times + "次"), computeTextSize()));
        }

        //分割线
        items.add(new PrintItem(BasePrintTemplate.makeDashes(lineWidth), 18));
    }

    private String formatDiscount(Member member) {
        // Only a discount below 1 prints. A value of 1 or more gives an empty string.
        if (member.discount.doubleValue() < 1) {
            return DecimalUtils.formatWithConfiguredScale(member.discount + "") + " 折";
        } else {
            return "";
        }
    }

    /**
     * Masking keeps the first character and replaces the second with "*". "ABCD" becomes "A*CD",
     * "AB" becomes "A*", and a single character prints as is. An empty name prints "--".
     */
    private String maskedMemberName() {
        String memberName = member.name;
        String maskedMemberName;
        if (!TextUtils.isEmpty(memberName)) {
            if (memberName.length() >= 3) {
                maskedMemberName = memberName.charAt(0) + "*" + memberName.substring(2);
            } else if (memberName.length() == 2) {
                maskedMemberName = memberName.charAt(0) + "*";
            } else {
                maskedMemberName = memberName;
            }
        } else {
            maskedMemberName = "--";
        }

        return maskedMemberName;
    }

    private void addTimeCardList(int lineWidth, List<PrintItem> items) {

        //分割线
        items.add(new PrintItem(BasePrintTemplate.makeDashes(lineWidth), 18));

        // Each card repeats its own header and dividers, so every card prints as a separate block.
        for (Tb_hy_timecardBean tb_hy_timecardBean : timeCardBeanList) {
            items.add(new PrintItem(alignRight(10, "次卡项目") + alignRight(10, "次数") + alignRight(10, "金额"), computeTextSize()));

            //分割线
            items.add(new PrintItem(BasePrintTemplate.makeDashes(lineWidth), 18));
            items.add(new PrintItem(alignRight(10, tb_hy_timecardBean.getMc()) + alignRight(10, tb_hy_timecardBean.times + "次") + alignRight(10, tb_hy_timecardBean.dj_xs + ""), computeTextSize()));
            //分割线
            items.add(new PrintItem(BasePrintTemplate.makeDashes(lineWidth), 18));
        }

        // The total is the receivable string set through setReceivable.
        items.add(new PrintItem("总金额:" + alignRight(6, receivable), computeTextSize()));
        addPaymentResults(items);
        addPointsInfo(items);

        //添加店铺名称
        addShopName(items);
    }

    // 以下为收银与自助结算调用时使用的名称，对应上面的字段

    protected String cashier;//收银员编码
    protected String onlineOrderNo;//线上订单号
    protected double cash;//现金实收

    public void setBillNo(String billNo) {
        setTurnoverId(billNo);
    }

    public void setBillNumber(String billNumber) {
        setTurnoverId(billNumber);
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public void setCashierCode(String cashierCode) {
        setCashier(cashierCode);
    }

    public void setOnlineOrderNo(String orderNo) {
        this.onlineOrderNo = orderNo;
    }

    public void setOrderNumber(String orderNumber) {
        setOnlineOrderNo(orderNumber);
    }

    public void setOnlineMember(Member member) {
        setOnLineMember(member);
    }

    public void setOnlineOrderInfo(Member member) {
        setOnLineMember(member);
    }

    public void setLogisticsName(String name) {
        setDistributionMethod(name);
    }

    public void setDeliveryName(String name) {
        setDistributionMethod(name);
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setPaidAmount(double paid) {
        setCash(paid);
    }

    public void setGoods(List<Goods> goods) {
        setGoodsList(goods);
    }

    public void setGifts(List<Gift> gifts) {
        setGiftList(gifts);
    }

    public void setPromotionList(List<Gift> gifts) {
        setGiftList(gifts);
    }

    public void setDiscountTotal(double discount) {
        setOrderDiscount(discount);
    }

    public void setTotalDiscount(double discount) {
        setOrderDiscount(discount);
    }

    public void setPayments(String[] payments) {
        setPaymentResults(payments);
    }

    public void setPaymentStrings(String[] payments) {
        setPaymentResults(payments);
    }

    /** 支付信息，所有支付方式在一行，例如 " 现金:7.0 微信:3.0" */
    public void setPayInfo(String payInfo) {
        setPaymentResults(new String[]{payInfo});
    }

    public void setHeadBean(Td_ls_1cBean bill) {
        setQrCodeFromBill(bill);
    }

    public void setOrderBean(Td_ls_1cBean bill) {
        setQrCodeFromBill(bill);
    }

    public void setLsBean(Td_ls_1cBean bill) {
        setQrCodeFromBill(bill);
    }

    /** 单据时间，打印为“时间” */
    public String getCreateTime() {
        return title;
    }

    public void setCreateTime(String createTime) {
        this.title = createTime;
    }

    /** 本单积分 */
    public double getPoints() {
        return integral;
    }

    public void setPoints(double points) {
        this.integral = points;
    }

    public double getMemberPoints() {
        return integral;
    }

    public void setMemberPoints(double points) {
        this.integral = points;
    }

    public List<PrintItem> getItems() {
        return buildPrintItems();
    }

    public List<PrintItem> getPrintItems() {
        return buildPrintItems();
    }
}
