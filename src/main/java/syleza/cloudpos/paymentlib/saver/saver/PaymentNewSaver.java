/*
 * Turns a checkout's goods, gifts, member and payments into a retail bill: a header row, detail
 * rows and payment rows, written through DAOs inside one database transaction. saveOrder builds a
 * local backup bill in backupHeaderBean with nothing paid and no change, then runs
 * checker.verifyQuick. createOrder builds the server bill in headerBean, saves payment rows, runs
 * checker.verify and sends payment and per-line allocation data to the cloud through
 * OnLinePayRequester, whose callbacks set the transaction's success flag. Both build paths price
 * each goods line, spread the order-level discount over the lines by their share of the
 * receivable, and ask MemberPointCalculator for points when the member earns points. The order
 * data set through save, setRatio, setOrderYh and setChange is read by both paths, so it has to be
 * set before either runs.
 */
package syleza.cloudpos.paymentlib.saver.saver;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.syleza.xutils.exception.DbException;
import com.google.gson.Gson;

import syleza.cloudpos.presenter.ErrorMessages;
import syleza.cloudpos.presenter.bean.db.Tb_shopspBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_2Bean;
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_skcBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_skc_bzBean;
import syleza.cloudpos.presenter.bean.db.Ts_exceptionBean;
import syleza.cloudpos.presenter.bean.entity.Gift;
import syleza.cloudpos.presenter.bean.entity.Goods;
import syleza.cloudpos.presenter.bean.entity.Member;
import syleza.cloudpos.presenter.bean.entity.Payment;
import syleza.cloudpos.presenter.bean.entity.User;
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore;
import syleza.cloudpos.presenter.bean.server.cloud.Ls2UpdateBean;
import syleza.cloudpos.presenter.bean.server.cloud.OnLinePayBean;
import syleza.cloudpos.presenter.dao.HistoryDetail2Dao;
import syleza.cloudpos.presenter.dao.LsSkcDao;
import syleza.cloudpos.presenter.dao.ShopSpDao;
import syleza.cloudpos.presenter.event.SuccessEvent;
import syleza.cloudpos.presenter.event.StateEvent;
import syleza.cloudpos.presenter.exception.PaymentSavingException;
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.mvp.model.payment.OnLinePayRequester;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.AppSettings;
import syleza.cloudpos.presenter.utils.DateUtils;
import syleza.cloudpos.presenter.utils.DecimalUtils;
import syleza.cloudpos.presenter.utils.DeviceInfo;
import syleza.cloudpos.presenter.utils.DoubleUtil;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.presenter.utils.JsonUtils;
import syleza.cloudpos.presenter.utils.PayTypeCache;
import syleza.cloudpos.presenter.utils.PromotionPriceUtils;
import syleza.cloudpos.presenter.utils.UuidGenerator;
import syleza.cloudpos.presenter.memberpoints.MemberPointCalculator;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 支付统一处理类
 */
public class PaymentNewSaver extends BaseNewSaver {
    /**
     * Both bill builders reset this to false. It is passed to the checkers, and on upload failure
     * it picks the exception row's note and decides whether the origin bill id is recorded.
     */
    public boolean refund = false;

    /**
     * Payment rows built for the upload. They are kept in a field so the failure callback can
     * serialize them into the exception row and take its dh from the first row.
     */
    private List<Td_ls_skc_bzBean> skBzList;

    public PaymentNewSaver(Context context) {
        super(context);
    }

    /**
     * Writes the local backup bill inside one db transaction. Every failure path writes its
     * message into tradeNo for the caller. backupHeaderBean is cleared afterwards even when
     * db.endTransaction() itself throws.
     */
    @Override
    protected void saveOrder() {
        try {
            try {
                db.beginTransaction();
                // setTransactionSuccessful below is reached only when saveLocalBill returns
                // without throwing.
                saveLocalBill(SessionStore.getCloudStore(), SessionStore.getUser());
                db.setTransactionSuccessful();
            } catch (DbException e) {
                // The database and saving-error branches post SuccessEvent(false). The generic
                // branch only posts the message text.
                EventBusUtils.post(new SuccessEvent(false));
                postMessage(context.getString(ErrorMessages.shareCodeData_base_exception));
                e.printStackTrace();
                tradeNo = context.getString(ErrorMessages.shareCodeData_base_exception);
            } catch (PaymentSavingException e) {
                EventBusUtils.post(new SuccessEvent(false));
                e.printStackTrace();
                showError(e);
                // The caller receives the error text followed by an instruction to go back and
                // re-enter settlement, in place of a trade number.
                tradeNo = context.getString(e.errorStringId) + ",请返回并重新进入结算";
            } catch (Exception e) {
                postMessage(e.getMessage());
                e.printStackTrace();
                tradeNo = e.getMessage() + ",请返回并重新进入结算";
            }
            finally
            {
                try {
                    // db.endTransaction() runs on every path, and its own failure is only logged, so nothing
                    // from here reaches the caller.
                    db.endTransaction();
                }  catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            backupHeaderBean = null;
        }
    }


    /**
     * Builds and saves the server bill inside a transaction. The commit is not done here: it
     * happens in the upload callbacks of uploadSkData, before db.endTransaction() in the finally.
     */
    @Override
    protected void createOrder() {
        try {
            db.beginTransaction();
            // This path never calls setTransactionSuccessful itself. saveBill ends in
            // uploadSkData, whose callbacks set the flag.
            saveBill(SessionStore.getCloudStore(), SessionStore.getUser());
        } catch (DbException e) {
            // Unlike saveOrder, these branches neither post SuccessEvent nor write tradeNo. The
            // failure is reported only as a message or through showError.
            postMessage(context.getString(ErrorMessages.shareCodeData_base_exception));
            e.printStackTrace();
        } catch (PaymentSavingException e) {
            showError(e);
            e.printStackTrace();
        } catch (Exception e) {
            postMessage(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            try {
                db.endTransaction();
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存信息
     */
    public void saveBill(CloudStore client, User employee) throws DbException, PaymentSavingException {
        // A null store fails before any row is built or written.
        if (client == null) {
            throw new PaymentSavingException("client cannot be null");
        }
        // The header has to exist first, because every detail row copies headerBean.id and
        // rq_create, and buildDetailList writes the header totals. The header is saved only after
        // that, so it is stored with those totals.
        headerBean = createBill(employee, client.id_shop, client.id_terminal);   // 主表
        buildDetailList(client.id_shop);
        headerDao.save(db, headerBean);
        // Payment rows reference headerBean.id. verify then runs against the bill number once the
        // header, detail and payment rows have been written.
        savePayments(client.id_shop);
        checker.verify(db, headerBean.dh,context, refund);
        // 上传收款流水
        uploadSkData(client.id_shop);
    }

    /**
     * Builds one detail row per goods item and per gift. For goods: je = dj × sl, je_zk = sl × dj
     * × zk, je_ys = je_zk minus the three discounts, and je_yh_total = (je − je_zk) plus those
     * discounts. Example: dj 10, sl 3, zk 0.9, je_yh 1, je_yh_cx 0.5 gives je 30, je_zk 27, je_ys
     * 25.5 and je_yh_total 4.5.
     */
    public void buildDetailList(String id_shop) throws DbException {
        ShopSpDao dao = new ShopSpDao(context);
        HistoryDetail2Dao dao2 = new HistoryDetail2Dao(context);
        List<Td_ls_2cBean> detailList = new ArrayList<>();

        //商品数据
        int xh = 1;
        // Running sums over all rows: je collects original amounts, je_zh collects receivables
        // after line discounts, and total collects per-line discount totals.
        double je = 0;
        double je_zh = 0;
        double total = 0;
        for (Goods goods : goodsList) {
            // A lookup miss is replaced by a fresh bean, so the reads below use its defaults. A
            // blank id or id_sp is stored as "0".
            Tb_shopspBean tb_shopsp = dao.findBySpId(goods.id_sp);
            if (tb_shopsp == null) {
                tb_shopsp = new Tb_shopspBean();
            }
            //单表添加
            Td_ls_2cBean bean = new Td_ls_2cBean();     // 副表
            bean.id_shop = id_shop;
            bean.id = UuidGenerator.generateUuid();
            bean.id_bill = headerBean.id;               // 单据id
            bean.xh = xh++;                             // 明细序号
            bean.id_shopsp = tb_shopsp.id.equals("") ? "0" : tb_shopsp.id;           // 店内商品id        （注意）
            bean.id_sp = tb_shopsp.id_sp.equals("") ? "0" : tb_shopsp.id_sp;                             // 商品编号
            bean.dj_hy = tb_shopsp.dj_hy;               // 会员价
            bean.dj_ls = tb_shopsp.dj_ls;               // 零售价
            bean.dw = goods.unit;                       // 单位名称
            bean.sl = goods.quantity;                   // 数量
            bean.dj = goods.price;           //单价
            // Locked goods keep zk at 1.0. Their price gap is booked as promotion discount
            // instead, in the je_yh_cx branch below.
            if(goods.isLock){
                bean.zk = 1.0;
            }
            else{
                bean.zk = goods.discount;
            }
            bean.je = roundAmount(DoubleUtil.mul(bean.dj, goods.quantity)); // 原价
            bean.je_zk = roundAmount(DoubleUtil.muls(bean.sl, bean.dj, bean.zk));
            je = DoubleUtil.add(je, bean.je);
            bean.je_yh = goods.je_yh; //商品预约优惠
            if(goods.isLock){
                // Example: je 30, subTotal 24 and je_yh_cx 0 give je_yh_cx 6, which lowers je_ys
                // by 6.
                bean.je_yh_cx = DoubleUtil.add(goods.je_yh_cx, DoubleUtil.sub(bean.je, goods.subTotal));
            }
            else{
                bean.je_yh_cx = goods.je_yh_cx; //促销商品优惠
            }
            bean.je_yh_cx_zsz = goods.je_cx_yh_zsz;//促销商品手赠优惠
            bean.je_ys = roundAmount(DoubleUtil.subs(bean.je_zk, bean.je_yh, bean.je_yh_cx, bean.je_yh_cx_zsz));
            je_zh = DoubleUtil.add(je_zh, bean.je_ys);
            bean.je_yh_total = roundAmount(
                    DoubleUtil.adds(
                            roundAmount(DoubleUtil.sub(
                                    bean.je,        //原价
                                    bean.je_zk      //折后
                            ))
                            , bean.je_yh            //预约优惠
                            , bean.je_yh_cx         //促销优惠
                            , bean.je_yh_cx_zsz));  //促销商品手赠优惠
            total = DoubleUtil.add(total, roundAmount(bean.je_yh_total));
            bean.bz = "";
            bean.rq_create = headerBean.rq_create;
            bean.id_billcx = goods.id_billcx;
            // The hand-gift bill number and rule name are kept only when the hand-gift discount is
            // non-zero; otherwise they are null.
            bean.id_billcx_zsz = goods.je_cx_yh_zsz == 0 ? null : goods.id_billcx_zsz;//手赠活动单号
            bean.rulename_cx = goods.cx_rule_name;
            bean.rulename_cx_zsz = goods.je_cx_yh_zsz == 0 ? null : goods.rulename_cx_zsz;
            bean.sl_cx = goods.sl_cx;
            bean.sl_cx_zsz = goods.sl_cx_zsz;
            // For locked goods, the promotion price and the quantity from PromotionPriceUtils
            // replace the sl_cx copied just above.
            if(goods.isLock){
                bean.dj_tj = PromotionPriceUtils.getPromotionPrice(goods);
                bean.sl_cx = PromotionPriceUtils.getPromotionQuantity(goods);
            }

            bean.setFl_path(goods.fl_path);
            bean.setId_spfl(goods.id_spfl);
            // The no-points flag is read from the goods' own tb_shopspBean, not from the row
            // looked up above.
            bean.setFlag_nojf(goods.tb_shopspBean.flag_nojf);

            // Goods rows are only collected here and saved later in saveDetails. Gift rows are
            // saved at once and never enter detailList, so they get no discount allocation or
            // points.
            detailList.add(bean);
        }
        // Gifts use zk 1.0, so je_zk equals je, and their je_yh_total is 0. Their amounts still
        // add into the header's je and je_zh sums.
        if(gifts!=null&&gifts.size()>0){
            for(Gift gift : gifts){
                // The unit name is copied only when the gift is found for this shop.
                Tb_shopspBean tb_shopsp = dao.findBySpIdAndShop(gift.id,id_shop);
                // 副表
                Td_ls_2cBean bean = new Td_ls_2cBean();
                bean.id_shop = id_shop;
                bean.id = UuidGenerator.generateUuid();
                bean.id_bill = headerBean.id;
                bean.id_shopsp = gift.storeGoodsId; //店内商品id        （注意）
                bean.xh = xh++;
                bean.id_sp = gift.id;
                bean.dj_ls = 0.0;
                bean.sl = gift.quantity;
                bean.dj = gift.price;
                bean.zk = 1.0;
                bean.je = roundAmount(DoubleUtil.mul(bean.dj, bean.sl)); // 原价
                je = DoubleUtil.add(je, bean.je);
                bean.je_yh_total = 0.0;
                total = DoubleUtil.add(total, bean.je_yh_total);
                bean.je_zk = roundAmount(DoubleUtil.mul(bean.je, bean.zk));
                bean.je_ys = roundAmount(DoubleUtil.subs(bean.je_zk, bean.je_yh, bean.je_yh_cx, bean.je_yh_cx_zsz));
                je_zh = DoubleUtil.add(je_zh, bean.je_ys);
                bean.jf_yd = 0d;
                bean.je_yh = 0d;
                bean.bz = "";
                bean.rq_create = headerBean.rq_create;
                if (tb_shopsp != null) {
                    bean.dw = tb_shopsp.dw; // 单位名称
                }
                bean.id_billcx = gift.billNumber;
                bean.rulename_cx = gift.promotionName;
                bean.id_billcx_zsz = gift.creditBillNumber;//手赠活动单号
                bean.rulename_cx_zsz = gift.creditRuleName;
                // 写入副表
                dao2.save(db, bean);
            }
        }
        // 总优惠 = 整单折扣优惠 + 整单优惠 + 商品优惠
        double je_yh_total = roundAmount(roundAmount(DoubleUtil.adds(
                truncateAmount(DoubleUtil.mul(je_zh, DoubleUtil.sub(1.0, headerBean.zk))).doubleValue(),
                truncateAmount(headerBean.je_yhzd),
                truncateAmount(total))));
        headerBean.je_ys_mxtotal = roundAmount(je_zh);
        headerBean.je_yh_mxtotal = roundAmount(total);
        headerBean.je_yh_total = roundAmount(je_yh_total);
        headerBean.je_mxtotal = roundAmount(je);
        // Continuing the example with je 104.5: je_ys = 104.5 − 11.5 = 93, which matches 100 ×
        // 0.95 − 2.
        headerBean.je_ys = roundAmount(DoubleUtil.sub(je, je_yh_total)); // 原价 - 原价优惠
        // Change is paid minus receivable. With je_ss 100 and je_ys 93, je_zh is 7.
        headerBean.je_zh = roundAmount(DoubleUtil.sub(headerBean.je_ss, headerBean.je_ys)); // 找零
        // 整单优惠按应收比例分摊到明细，尾差计入最后一条
        double jf_sp_total = 0.0;
        // Only the order-level part, je_yh_total − je_yh_mxtotal (11.5 − 4.5 = 7 in the example),
        // is spread, in proportion to each line's je_ys. jf_sp_total includes each line's rounded
        // share before the last-line adjustment.
        for (int i = 0; i < detailList.size(); i++) {
            Td_ls_2Bean detail = detailList.get(i);
            Double bl = DoubleUtil.divide(detail.je_ys, headerBean.je_ys_mxtotal);
            detail.je_yh_fp = roundAmount(DoubleUtil.mul(bl,DoubleUtil.sub(headerBean.je_yh_total, headerBean.je_yh_mxtotal)));
            jf_sp_total = DoubleUtil.add(jf_sp_total, detail.je_yh_fp);
            // On the last row, the rounding remainder moves into that row. Three equal lines get
            // 2.33 each, summing to 6.99, so the last becomes 2.33 + 7 − 6.99 = 2.34.
            if(i >= detailList.size() - 1) {
                double sub = DoubleUtil.sub(headerBean.je_yh_total, headerBean.je_yh_mxtotal);
                if (jf_sp_total != sub) {
                    detail.je_yh_fp = roundAmount(DoubleUtil.sub(DoubleUtil.add(detail.je_yh_fp, sub), jf_sp_total));
                }
            }
            AppLogger.logInfo("Alex PointsCalculator:设置积分");
        }
        double jf = 0;
        //-----------------------------------计算积分-----------------------------------
        if (null != member) {
            // When discountApplied is set (the header is then marked LS030), each goods line gets
            // jf_yd = −dj_ps, and jf sums them. detailList holds only goods rows, so its indexes
            // line up with goodsList.
            if(discountApplied) {
                for(int index = 0; index < detailList.size(); index ++)
                {
                    Td_ls_2Bean ls2Bean = detailList.get(index);
                    if(index < goodsList.size())
                        ls2Bean.jf_yd = -goodsList.get(index).dj_ps;
                    jf = DecimalUtils.roundDefaultDouble(DoubleUtil.add(ls2Bean.jf_yd,jf));
                }
            }
        }
        //积分计算。
        if(null!=member)
        {
            //开通会员的情况下，是否设置积分。
            if(member.flag_jf.intValue()==1)
            {
                double jf_nojf = 0.0;
                if(null!=payments) {

                    if(!payments.isEmpty()){
                        for(int i=0;i<payments.size();i++)
                            if(payments.get(i).type.flag_nojf==1)
                                jf_nojf+=Math.abs(payments.get(i).amount);
                    }
                }
                Double jf_nojf_val = jf_nojf == 0.0 ? null : jf_nojf;
                try {
                    MemberPointCalculator libPointsCalculator = new MemberPointCalculator();
                    // The calculator's result replaces any jf from the block above. If it throws,
                    // jf is set to 0.
                    jf = libPointsCalculator.jfz(detailList,member.tb_hyBean,headerBean.je_ys_mxtotal,jf_nojf_val);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    jf = 0;
                }
            }
        }
        //-----------------------------------计算积分-----------------------------------
        detailBeans = detailList;
        //保存整单的详细信息
        saveDetails(detailList, jf);
    }

    /**
     * Writes one payment row per payment, numbered from 1. Rows of flag-type-0 payments get
     * flag_sk 2, all others 1. A trade number from extras, keyed by pay type id, is stored only
     * when it is non-empty.
     */
    public void savePayments(String id_shop) throws DbException {
        LsSkcDao lsSkcDao = new LsSkcDao(context);
        int xh = 1;
        for (Payment payment : payments) {
            // 收款流水
            double amount = payment.amount;
            int flag_sk = PayTypeCache.isFlagType0(payment) ?  2 : 1;
            Td_ls_skcBean bean = new Td_ls_skcBean();
            bean.setId_shop(id_shop);
            bean.setId(UuidGenerator.generateUuid());
            if (extras.size() > 0) {
                String tradeNo = extras.get(payment.type.id);
                if (!TextUtils.isEmpty(tradeNo)) {
                    bean.setDh_pay(tradeNo);
                }
            }
            // Only pay type flag_type 6 records the coupon id, and only when a coupon is attached.
            if(payment.type.flag_type==6)
            {
                //优惠券编号
                if(payment.coupon!=null)
                    bean.setId_yhq(payment.coupon.couponId);
            }
            bean.setId_bill(headerBean.id);
            bean.setXh(xh++);
            bean.setId_pay(payment.type.id);
            bean.setJe(roundAmount(amount));
            bean.setFlag_sk(flag_sk + "");
            bean.setRq_create(headerBean.rq_create);

            if (null != member) {
                bean.setId_hy(member.id);
                bean.setMembercard(member.cardNumber);
                // The stored balance is the member balance plus this payment. Example: balance 80
                // and amount 20 give je_ye 100.
                double je_ye = member.balance;
                bean.setJe_ye(DoubleUtil.add(je_ye, amount));
            }

            // This runs after the member block, so for flag-type-0 and flag-type-1 payments it
            // overrides any member id, card and balance set above.
            if (PayTypeCache.isFlagType1(payment) || PayTypeCache.isFlagType0(payment)) {
                bean.setId_hy("");
                bean.setMembercard("");
                bean.setJe_ye(0.0);
            }
            lsSkcDao.save(db, bean);
        }

    }

    /**
     * Follows the same steps as saveBill for the backup header, but writes no payment rows and
     * sends nothing to the cloud. StateEvent(true) is posted only after verifyQuick returns, while
     * saveOrder's transaction is still open.
     */
    protected void saveLocalBill(CloudStore client, User employee) throws DbException, PaymentSavingException {
        if (client == null) {
            throw new PaymentSavingException("client cannot be null");
        }
        backupHeaderBean = createLocalBill(employee, client.id_shop, client.id_terminal);   // 主表
        buildLocalDetailList(client.id_shop);
        detailDao.save(db, backupHeaderBean);
        checker.verifyQuick(db, backupHeaderBean.dh,context, refund);
        EventBusUtils.post(new StateEvent(true));
    }

    /**
     * Uses the same line arithmetic, gift handling, allocation and points as buildDetailList. The
     * differences: member prices can replace the unit price, no change is computed, and nothing is
     * kept in detailBeans.
     */
    protected void buildLocalDetailList(String id_shop) throws DbException {
        ShopSpDao dao = new ShopSpDao(context);
        HistoryDetail2Dao dao2 = new HistoryDetail2Dao(context);
        List<Td_ls_2cBean> detailList = new ArrayList<>();
        //商品数据
        int xh = 1;
        double je = 0;
        double je_zh = 0;
        double total = 0;
        for (Goods goods : goodsList) {
            Tb_shopspBean tb_shopsp = dao.findBySpId(goods.id_sp);
            if (tb_shopsp == null) {
                tb_shopsp = new Tb_shopspBean();
            }
            //单表添加
            Td_ls_2cBean bean = new Td_ls_2cBean();     // 副表
            bean.id_shop = id_shop;
            bean.id = UuidGenerator.generateUuid();
            bean.id_bill = backupHeaderBean.id;               // 单据id
            bean.xh = xh++;                             // 明细序号
            bean.id_shopsp = tb_shopsp.id.equals("") ? "0" : tb_shopsp.id;           // 店内商品id        （注意）
            bean.id_sp = tb_shopsp.id_sp.equals("") ? "0" : tb_shopsp.id_sp;                             // 商品编号
            bean.dj_hy = tb_shopsp.dj_hy;               // 会员价
            bean.dj_ls = tb_shopsp.dj_ls;               // 零售价
            bean.dw = goods.unit;                       // 单位名称
            bean.sl = goods.quantity;                   // 数量
            // The member price is used only when there is no ad price. preferentialWay 2, 3 and 4
            // pick dj_hy, dj_hy2 and dj_hy3. Example: no ad price and way 3 gives dj_hy2. Any ad
            // price, no member or any other way falls back to goods.price.
            Double dj_adv = goods.adsPrice;//广告价格
            if(dj_adv==null&&member!=null&&member.preferentialWay==2){
                bean.dj = goods.dj_hy; //会员价
            }
            else if(dj_adv==null&&member!=null&&member.preferentialWay==3){
                bean.dj = goods.dj_hy2; //会员价
            }
            else if(dj_adv==null&&member!=null&&member.preferentialWay==4){
                bean.dj = goods.dj_hy3; //会员价
            }
            else{
                bean.dj = goods.price;          //单价
            }
            if(goods.isLock){
                bean.zk = 1.0;
            }
            else{
                bean.zk = goods.discount;
            }
            bean.je = roundAmount(DoubleUtil.mul(bean.dj, goods.quantity)); // 原价
            bean.je_zk = roundAmount(DoubleUtil.muls(bean.sl, bean.dj, bean.zk));
            je = DoubleUtil.add(je, bean.je);
            bean.je_yh = goods.je_yh; //商品预约优惠
            if(goods.isLock){
                bean.je_yh_cx = DoubleUtil.add(goods.je_yh_cx, DoubleUtil.sub(bean.je, goods.subTotal));
            }
            else{
                bean.je_yh_cx = goods.je_yh_cx; //促销商品优惠
            }
            bean.je_yh_cx_zsz = goods.je_cx_yh_zsz;//促销商品手赠优惠
            bean.je_ys = roundAmount(DoubleUtil.subs(bean.je_zk, bean.je_yh, bean.je_yh_cx, bean.je_yh_cx_zsz));
            je_zh = DoubleUtil.add(je_zh, bean.je_ys);
            bean.je_yh_total = roundAmount(
                    DoubleUtil.adds(
                            roundAmount(DoubleUtil.sub(
                                    bean.je,        //原价
                                    bean.je_zk      //折后
                            ))
                            , bean.je_yh            //预约优惠
                            , bean.je_yh_cx         //促销优惠
                            , bean.je_yh_cx_zsz));  //促销商品手赠优惠
            total = DoubleUtil.add(total, roundAmount(bean.je_yh_total));
            bean.bz = "";
            bean.rq_create = backupHeaderBean.rq_create;
            bean.id_billcx = goods.id_billcx;
            bean.id_billcx_zsz = goods.je_cx_yh_zsz == 0 ? null : goods.id_billcx_zsz;//手赠活动单号
            bean.rulename_cx = goods.cx_rule_name;
            bean.rulename_cx_zsz = goods.je_cx_yh_zsz == 0 ? null : goods.rulename_cx_zsz;
            bean.sl_cx = goods.sl_cx;
            bean.sl_cx_zsz = goods.sl_cx_zsz;
            if(goods.isLock){
                bean.dj_tj = PromotionPriceUtils.getPromotionPrice(goods);
                bean.sl_cx = PromotionPriceUtils.getPromotionQuantity(goods);
            }

            bean.setFl_path(goods.fl_path);
            bean.setId_spfl(goods.id_spfl);
            bean.setFlag_nojf(goods.tb_shopspBean.flag_nojf);

            detailList.add(bean);

        }
        if(gifts!=null&&gifts.size()>0){
            for(Gift gift : gifts){
                Tb_shopspBean tb_shopsp = dao.findBySpIdAndShop(gift.id,id_shop);
                // 副表
                Td_ls_2cBean bean = new Td_ls_2cBean();
                bean.id_shop = id_shop;
                bean.id = UuidGenerator.generateUuid();
                bean.id_bill = backupHeaderBean.id;
                bean.id_shopsp = gift.storeGoodsId; //店内商品id        （注意）
                bean.xh = xh++;
                bean.id_sp = gift.id;
                bean.dj_ls = 0.0;
                bean.sl = gift.quantity;
                bean.dj = gift.price;
                bean.zk = 1.0;
                bean.je = roundAmount(DoubleUtil.mul(bean.dj, bean.sl)); // 原价
                je = DoubleUtil.add(je, bean.je);
                bean.je_yh_total = 0.0;
                total = DoubleUtil.add(total, bean.je_yh_total);
                bean.je_zk = roundAmount(DoubleUtil.mul(bean.je, bean.zk));
                bean.je_ys = roundAmount(DoubleUtil.subs(bean.je_zk, bean.je_yh, bean.je_yh_cx, bean.je_yh_cx_zsz));
                je_zh = DoubleUtil.add(je_zh, bean.je_ys);
                bean.jf_yd = 0d;
                bean.je_yh = 0d;
                bean.bz = "";
                bean.rq_create = backupHeaderBean.rq_create;
                if (tb_shopsp != null) {
                    bean.dw = tb_shopsp.dw; // 单位名称
                }
                bean.id_billcx = gift.billNumber;
                bean.rulename_cx = gift.promotionName;
                bean.id_billcx_zsz = gift.creditBillNumber;//手赠活动单号
                bean.rulename_cx_zsz = gift.creditRuleName;
                // 写入副表
                dao2.save(db, bean);
            }
        }
        // 总优惠 = 整单折扣优惠 + 整单优惠 + 商品优惠
        double je_yh_total = roundAmount(roundAmount(DoubleUtil.adds(
                truncateAmount(DoubleUtil.mul(je_zh, DoubleUtil.sub(1.0, backupHeaderBean.zk))).doubleValue(),
                truncateAmount(backupHeaderBean.je_yhzd),
                truncateAmount(total))));
        backupHeaderBean.je_ys_mxtotal = roundAmount(je_zh);
        backupHeaderBean.je_yh_mxtotal = roundAmount(total);
        backupHeaderBean.je_yh_total = roundAmount(je_yh_total);
        backupHeaderBean.je_mxtotal = roundAmount(je);
        backupHeaderBean.je_ys = roundAmount(DoubleUtil.sub(je, je_yh_total)); // 原价 - 原价优惠
        // The backup header records no change, since createLocalBill sets je_ss to 0.
        backupHeaderBean.je_zh = 0.0;// 找零

        // 整单优惠按应收比例分摊到明细，尾差计入最后一条
        double jf_sp_total = 0.0;
        for (int i = 0; i < detailList.size(); i++) {
            Td_ls_2Bean detail = detailList.get(i);
            Double bl = DoubleUtil.divide(detail.je_ys, backupHeaderBean.je_ys_mxtotal);
            detail.je_yh_fp = roundAmount(DoubleUtil.mul(bl,DoubleUtil.sub(backupHeaderBean.je_yh_total, backupHeaderBean.je_yh_mxtotal)));
            jf_sp_total = DoubleUtil.add(jf_sp_total, detail.je_yh_fp);
            if(i >= detailList.size() - 1) {
                double sub = DoubleUtil.sub(backupHeaderBean.je_yh_total, backupHeaderBean.je_yh_mxtotal);
                if (jf_sp_total != sub) {
                    detail.je_yh_fp = roundAmount(DoubleUtil.sub(DoubleUtil.add(detail.je_yh_fp, sub), jf_sp_total));
                }
            }
        }

        double jf = 0;
        //-----------------------------------计算积分-----------------------------------
        if (null != member) {
            if (discountApplied) {
                for(int index = 0; index < detailList.size(); index ++)
                {
                    Td_ls_2Bean ls2Bean = detailList.get(index);
                    if(index < goodsList.size())
                        ls2Bean.jf_yd = -goodsList.get(index).dj_ps;
                    jf = DecimalUtils.roundDefaultDouble(DoubleUtil.add(ls2Bean.jf_yd,jf));
                }
            }
        }
        if(null!=member)
        {
            //开通会员的情况下，是否设置积分。
            if(member.flag_jf.intValue()==1)
            {
                double jf_nojf = 0.0;
                if(null!=payments) {

                    if(!payments.isEmpty()){
                        for(int i=0;i<payments.size();i++)
                            if(payments.get(i).type.flag_nojf==1)
                                jf_nojf+=Math.abs(payments.get(i).amount);
                    }
                }
                // jf is reset before the calculator runs, so a thrown exception leaves the points
                // at 0.
                jf = 0;
                Double jf_nojf_val = jf_nojf == 0.0 ? null : jf_nojf;
                try {
                    MemberPointCalculator libPointsCalculator = new MemberPointCalculator();
                    jf = libPointsCalculator.jfz(detailList,member.tb_hyBean,backupHeaderBean.je_ys_mxtotal,jf_nojf_val);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        //保存整单的详细信息
        saveLocalDetails(detailList, jf);
    }

    /**
     * Builds the backup header without reading payments, so je_ss is 0. The header id reuses
     * headerId when it is non-empty, otherwise a new UUID.
     */
    protected Td_ls_1cBean createLocalBill(User operator, String id_shop, String id_lszd) throws DbException, PaymentSavingException {
        refund = false;
        String now = DateUtils.currentDateTimeText();
        Td_ls_1cBean bean = new Td_ls_1cBean(); // 主表
        bean.id_shop = id_shop;
        bean.id = headerId.equals("") ? UuidGenerator.generateUuid() : headerId;
        boolean showAssistant2 = AppSettings.getShowAssistant();
        // The salesperson is userBean when set. Otherwise it is the operator, but only when the
        // show-assistant setting is on; if not, id_jbr stays unset.
        if (null != userBean) {
            bean.id_jbr = userBean.getId();
        } else if (showAssistant2) {
            bean.id_jbr = operator.id; // 销售员是当前用户
        }
        bean.rq = now;
        bean.id_user = operator.id; // 操作员是当前用户
        bean.id_lsjb = loadCurrentShiftId();
        bean.id_lszd = id_lszd;
        bean.dh = turnoverId;
        bean.id_hy = member != null ? member.id : "";
        bean.zk = orderDiscount;
        bean.je_yhzd = orderPreferential;
        bean.softversion = DeviceInfo.getEdition(context);
        bean.je_ss = roundAmount(0.0);
        //LS010(零售)，LS020(换货)，LS030(退货)。
        if (!discountApplied)
            bean.bm_djlx = "LS010"; //零售
        else
            bean.bm_djlx = "LS030"; //退货
        bean.rq_create = now;
        if (!TextUtils.isEmpty(operatorId)) {
            bean.bz = operatorId;
        }
        bean.je_cl = changeAmount;
        return bean;
    }


    /**
     * Saves every goods row, then writes two header totals: the sum of the rows' jf_sp, skipping
     * nulls, and the point value passed in.
     */
    protected void saveLocalDetails(List<Td_ls_2cBean> detailList, double point) throws DbException {
        HistoryDetail2Dao dao2 = new HistoryDetail2Dao(context);
        double je_yh_fp = 0;
        for (Td_ls_2cBean bean : detailList) {
            dao2.save(db, bean);
            if (null == bean.jf_sp) {
                continue;
            }
            je_yh_fp = DoubleUtil.add(bean.jf_sp, je_yh_fp);
        }
        backupHeaderBean.jf_sp_mxtotal = je_yh_fp;
        backupHeaderBean.jf_yd_mxtotal = point;
    }

    /**
     * 创建主表
     */
    public Td_ls_1cBean createBill(User operator, String id_shop, String id_lszd) throws DbException, PaymentSavingException {
        // je_ss is the sum of the payments, rounded into the header. buildDetailList subtracts
        // je_ys from it to get the change.
        refund = false;
        String now = DateUtils.currentDateTimeText();
        double je_ss = sumPaymentAmount();

        Td_ls_1cBean bean = new Td_ls_1cBean(); // 主表
        bean.id_shop = id_shop;
        bean.id = headerId.equals("") ? UuidGenerator.generateUuid() : headerId;
        boolean showAssistant2 = AppSettings.getShowAssistant();
        if (null != userBean) {
            bean.id_jbr = userBean.getId();
        } else if (showAssistant2) {
            bean.id_jbr = operator.id; // 销售员是当前用户
        }
        bean.rq = now;
        bean.id_user = operator.id; // 操作员是当前用户
        bean.id_lsjb = loadCurrentShiftId();
        bean.id_lszd = id_lszd;
        bean.dh = turnoverId;
        bean.id_hy = member != null ? member.id : "";
        bean.zk = orderDiscount;
        bean.je_yhzd = orderPreferential;
        // Unlike createLocalBill, the edition is read without passing the context.
        bean.softversion = DeviceInfo.getEdition();
        bean.je_ss = roundAmount(je_ss);
        //LS010(零售)，LS020(换货)，LS030(退货)。
        if (!discountApplied)
            bean.bm_djlx = "LS010"; //零售
        else
            bean.bm_djlx = "LS030"; //退货
        bean.rq_create = now;
        if (!TextUtils.isEmpty(operatorId)) {
            bean.bz = operatorId;
        }
        // The change recorded here comes from changeAmount, which setChange writes.
        bean.je_cl = changeAmount;
        return bean;
    }

    /**
     * Mirrors savePayments but only builds Td_ls_skc_bzBean objects in memory for the upload. It
     * stores no coupon id, and sets bz to operatorId on every row. It reads headerBean, so it runs
     * after createBill.
     */
    protected List<Td_ls_skc_bzBean> buildPaymentList(String id_shop) {
        // 支付流水信息
        List<Td_ls_skc_bzBean> paymentList = new ArrayList<>();
        int xh = 1;
        for (Payment payment : payments) {
            double amount = payment.amount;
            int flag_sk = PayTypeCache.isFlagType0(payment) ?  2 : 1;
            Td_ls_skc_bzBean bean = new Td_ls_skc_bzBean();
            bean.setId_shop(id_shop);
            bean.setId(UuidGenerator.generateUuid());
            if (extras.size() > 0) {
                String tradeNo = extras.get(payment.type.id);
                if (!TextUtils.isEmpty(tradeNo)) {
                    bean.setDh_pay(tradeNo);
                }
            }
            bean.setId_bill(headerBean.id);
            bean.setXh(xh++);
            bean.setId_pay(payment.type.id);
            bean.setJe(roundAmount(amount));
            bean.setFlag_sk(flag_sk + "");
            //保留旧的时间
            bean.setRq_create(headerBean.rq_create);

            if (null != member) {
                bean.setId_hy(member.id);
                bean.setMembercard(member.cardNumber);
                double je_ye = member.balance;
                bean.setJe_ye(DoubleUtil.add(je_ye, amount));
            }
            if (PayTypeCache.isFlagType1(payment) || PayTypeCache.isFlagType0(payment)) {
                bean.setId_hy("");
                bean.setMembercard("");
                bean.setJe_ye(0.0);
            }
            bean.setBz(operatorId);
            paymentList.add(bean);
        }
        return paymentList;
    }

    public void setChangeAmount(double changeAmount) {
        this.changeAmount = changeAmount;
    }

    /**
     * Same as saveLocalDetails, but against headerBean. uploadSkData calls toString on both
     * totals, so this must run before it.
     */
    void saveDetails(List<Td_ls_2cBean> detailList, double point) throws DbException {
        HistoryDetail2Dao dao2 = new HistoryDetail2Dao(context);
        double je_yh_fp = 0;
        for (Td_ls_2cBean bean : detailList) {
            dao2.save(db, bean);
            if (null == bean.jf_sp) {
                continue;
            }
            je_yh_fp = DoubleUtil.add(bean.jf_sp, je_yh_fp);
        }
        headerBean.jf_sp_mxtotal = je_yh_fp;
        headerBean.jf_yd_mxtotal = point;
    }
    /**
     * Defaults to 0.0 until setChange or setChangeAmount is called. Both bill builders copy it
     * into the header's je_cl.
     */
    public double changeAmount = 0.0;

    private void uploadSkData(String id_shop) {
        // Looper.prepare throws when the calling thread already has a Looper, so this runs on a
        // thread without one.
        Looper.prepare();
        // TreeMap keeps the request parameters sorted by key.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id_bill", headerBean.id);
        boolean showAssistant2 = AppSettings.getShowAssistant();
        final String sessionID = showAssistant2 ? SessionStore.getUser().id : "";
        // The salesperson sent is userBean's id when set. Otherwise it is the session user's id
        // when the show-assistant setting is on, else an empty string.
        map.put("id_jbr", null == userBean ? sessionID : userBean.getId());
        skBzList = buildPaymentList(id_shop);
        String sk_data = JsonUtils.toJson(skBzList);
        map.put("sk_data", sk_data);
        List<Ls2UpdateBean> mList = new ArrayList<>();
        Ls2UpdateBean ls2UpdateBean;
        // One entry per goods detail, carrying its discount allocation and points for the
        // server-side update.
        for (Td_ls_2cBean tb:detailBeans) {
            ls2UpdateBean = new Ls2UpdateBean(tb.getId(),tb.getJe_yh_fp(),tb.jf_sp,tb.jf_yd);
            mList.add(ls2UpdateBean);
        }
        String jsonString = JsonUtils.toJson(mList);
        map.put("jsonparam",jsonString);
        map.put("jf_sp_mxtotal",headerBean.jf_sp_mxtotal.toString());
        map.put("jf_yd_mxtotal",headerBean.jf_yd_mxtotal.toString());
        AppLogger.queueWarn("------ sk_data ------");
        AppLogger.queueWarn("id_bill : " + headerBean.id);
        AppLogger.queueWarn("id_jbr  : " + (null == userBean ? sessionID : userBean.getId()));
        AppLogger.queueWarn("sk_data : " + sk_data);
        final OnLinePayRequester onlineRequester = new OnLinePayRequester(context);
        onlineRequester.queryPay(map, new CloudSubscriber<OnLinePayBean>() {
            @Override
            public void onSuccess(OnLinePayBean result) {
                // On success the marker event is posted, then the transaction's success flag is
                // set.
                EventBusUtils.post(new BaseNewSaver.EmptyMarker());
                db.setTransactionSuccessful();
                AppLogger.queueWarn("上传成功 [ " + result.toString() + " ]");
                AppLogger.queueWarn("------ sk_data ------");
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showLong(message);
                EventBusUtils.post(new SuccessEvent(false));
                AppLogger.queueWarn("上传失败 [ message ：  ]");
                AppLogger.queueWarn("------ sk_data ------");
                // On failure the transaction is marked successful and ended right here, so the
                // bill rows stay stored even though the upload failed.
                db.setTransactionSuccessful();
                db.endTransaction();
                // 上传失败的单据记入异常表
                try {
                    AppLogger.queueWarn("单据上传异常---------------");
                    // The failed upload is kept as an exception row: flag_solved 0, try_number 0,
                    // the server's message, and the payment rows as JSON. It is saved after the
                    // transaction has ended.
                    Ts_exceptionBean bean = new Ts_exceptionBean();
                    bean.setId(UuidGenerator.generateUuid());
                    bean.setId_bill(headerBean.getId());
                    if (null != skBzList && skBzList.size() > 0) {
                        bean.setDh(skBzList.get(0).getId_bill());
                    }
                    bean.setError_string(message);
                    // The refund flag picks the note text. Only a refund records the origin bill
                    // id as dh_trade_no.
                    bean.setBz(refund ? "零售退货" : "零售");
                    bean.setRq_create(DateUtils.currentDateTime());
                    bean.setFlag_solved(0.0F);
                    bean.setTry_number(0);
                    bean.setDh_trade_no(refund ? headerBean.id_bill_origin : "");
                    String json_string = new Gson().toJson(skBzList);
                    bean.setJson_string(json_string);
                    db.save(bean);
                    AppLogger.queueWarn("异常存入Ts_exception表完成");
                    AppLogger.queueWarn("单据上传异常---------------End");
                } catch (DbException e1) {
                    // A failure to save the exception row is only printed. The marker event below
                    // is posted either way.
                    e1.printStackTrace();
                }
                EventBusUtils.post(new BaseNewSaver.EmptyMarker());
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 保存单据：赠品、商品、会员和流水号
     */
    public void save(List<Gift> gifts, List<Goods> goodsList, Member member, String turnoverId) {
        // Only stores the order data. No rows are written until saveOrder or createOrder runs.
        setOrderData(gifts, goodsList, member, turnoverId);
    }

    public void setRatio(double ratio) {
        setOrderDiscount(ratio);
    }

    public void setOrderYh(double orderYh) {
        setOrderPreferential(orderYh);
    }

    /**
     * The value reaches the header as je_cl when the bill is built.
     */
    public void setChange(double change) {
        setChangeAmount(change);
    }

    /**
     * Amount to collect: the goods total times the whole-order discount, less the order discount.
     */
    public double getPayTotal() {
        // Sums goods.je_ys as stored on the goods, not the recomputed line values. Example: 40 and
        // 60, orderDiscount 0.9 and orderPreferential 5 give 100 × 0.9 − 5 = 85.
        double total = 0;
        for (Goods goods : goodsList) {
            total = DoubleUtil.add(total, goods.je_ys);
        }
        return roundAmount(DoubleUtil.sub(DoubleUtil.mul(total, orderDiscount), orderPreferential));
    }
}
