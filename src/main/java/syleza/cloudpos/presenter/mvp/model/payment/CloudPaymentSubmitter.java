/*
 * Builds signed request maps for a cloud payment gateway and sends them for barcode payment, order
 * status queries and face payment. Each map collects fixed identifiers, a merchant id picked by
 * the payment's flag_type from the shop's cached ChannelPayConfig, order and operator fields and
 * an optional goods list. The map is then signed with signWithKey, and the signature is stored
 * last. The inherited store, the session user and the DeviceInfo values feed the requests, and
 * results reach the caller only through the RxJava consumers or observer it passes in.
 */
package syleza.cloudpos.presenter.mvp.model.payment;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;

import syleza.cloudpos.presenter.bean.entity.ChannelPayConfig;
import syleza.cloudpos.presenter.bean.entity.CloudUnifiedPayBean;
import syleza.cloudpos.presenter.bean.entity.CloudUnifiedPayQueryBean;
import syleza.cloudpos.presenter.bean.entity.Goods;
import syleza.cloudpos.presenter.bean.entity.Payment;
import syleza.cloudpos.presenter.bean.entity.User;
import syleza.cloudpos.presenter.bean.entity.payment.UnifiedPayGoods;
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore;
import syleza.cloudpos.presenter.dao.PayConfigCache;
import syleza.cloudpos.presenter.dao.ShopDao;
import syleza.cloudpos.presenter.mvp.model.ApiWrapper;
import syleza.cloudpos.presenter.mvp.model.BaseCloudModel;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.api.UnifiedPayApi;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.DeviceInfo;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付云api提交 Model层
 */

public class CloudPaymentSubmitter extends BaseCloudModel {

    private String turnoverId;
    private List<Payment> payments;
    private String scanningResult;

    /**
     * pid, version and deviceInfo are computed once, when the instance is constructed, and every
     * request it builds reuses them.
     */
    private final String pid = "yunpos-android-m";
    private final String version = DeviceInfo.getVersionName() + "_" + DeviceInfo.getEdition();
    private final String deviceInfo = DeviceInfo.getDeviceId();


    public CloudPaymentSubmitter() {
        super(AppContextHolder.getAppContext());
    }

    /**
     * orderId becomes out_trade_no, scanningResult becomes auth_code and payFee is sent as
     * total_fee exactly as given, with none of the scaling the goods amounts get.
     */
    private Map<String, String> buildPayParams(Payment payment, String orderId, int payFee, String scanningResult, List<Goods> goodsList) {
        // The TreeMap keeps keys sorted, so signWithKey sees the parameters in the same order for
        // equal input.
        Map<String, String> map = new TreeMap<>();

        // 获取本店对应的支付配置信息
        ChannelPayConfig payConfig = null;
        // A failing lookup is printed and building continues. payConfig is assigned before the
        // shop code lookup, so a ShopDao failure still leaves the config set but omits op_shop_id.
        try {
            payConfig = PayConfigCache.getChannelPayConfig(store.id_shop);
            // Uses the store's own code when it is non-empty; otherwise it loads the shop record
            // by id_shop and takes that code.
            String shopCode = !TextUtils.isEmpty(store.bm) ? store.bm : new ShopDao(context).findById(store.id_shop).bm;
            map.put("op_shop_id", shopCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("method", "pay");//固定值
        map.put("agent_id", "YOUR_AGENT_ID");//固定值
        map.put("pid", pid);//固定值
        map.put("version", version);//固定值
        String payType = "";
        String mch_id = "";
        //判断支付方式
        switch (payment.type.flag_type) {
            case 4://支付宝
                payType = "ALIPAY";
                mch_id = payConfig.aliPayPartner;
                break;
            case 5://微信
                payType = "WECHAT";
                // The sub-merchant id wins when non-empty; otherwise the main WeChat merchant id
                // is used.
                mch_id = payConfig.childMchID.isEmpty() ? payConfig.mchID : payConfig.childMchID;
                break;
            case 66://数字人民币
                payType = "ECNY";
                mch_id = payConfig.ecnyMchId;
                break;
            case 10://银联
                payType = "UNIONPAY";
                mch_id = payConfig.unionMchId;
                break;
        }

        User user = SessionStore.getUser();
        // Unlike the query request, op_user_id is left out entirely when no user is logged in.
        if (user != null) map.put("op_user_id", user.userName);

        //商品详情
        if (goodsList != null && goodsList.size() > 0) {
            List<UnifiedPayGoods> uGoodsList = new ArrayList<>();
            Goods goods;
            UnifiedPayGoods uGoods;
            // The loop's update clause appends uGoods after each body run, so each goods item
            // yields one entry, in list order.
            for (Iterator iterator = goodsList.iterator(); iterator.hasNext(); uGoodsList.add(uGoods)) {
                goods = (Goods) iterator.next();
                double quantity = goods.quantity;
                // Quantities are truncated with a floor of 1: 0.5 becomes 1 and 2.7 becomes 2.
                // Amounts are rounded rather than cast because 0.29 * 100 is 28.999999999999996,
                // which rounds to 29 but casts to 28.
                int sl = quantity < 1 ? 1 : (int) quantity;
                //实收金额
                int ssje = (int) Math.round(goods.je_ys * 100);
                uGoods = new UnifiedPayGoods(goods.barcode, sl, ssje);
            }

            // goods_detail is added only for a non-empty list, as a Gson JSON array.
            map.put("goods_detail", GsonUtils.toJson(uGoodsList));//商品列表
        }

        map.put("paytype", payType);//支付类型
        map.put("mch_id", mch_id);//商户号
        map.put("out_trade_no", orderId);//商户订单号
        map.put("device_info", deviceInfo);//设备号
        map.put("body", store.mc);//店铺名
        map.put("total_fee", "" + payFee);//实收金额
        map.put("auth_code", scanningResult);//付款码

        String key = "YOUR_PAY_SIGN_KEY";
        // The signature is computed after every other entry is in place and is added last, so it
        // is not part of its own input; any entry put after this point would not be covered.
        String sign = signWithKey(map, key);
        map.put("sign", sign);//签名

        return map;
    }

    /**
     * 查询订单
     */
    @SuppressLint("CheckResult")
    public void queryOrder(Payment payment, String orderId, String man, List<Goods> goodsList, Consumer<CloudUnifiedPayQueryBean> onSuccess, Consumer<Throwable> onError) {
        // The wait blocks whichever thread calls queryOrder. An interrupt only prints the trace
        // and clears the thread's interrupted status, and the query still goes ahead.
        try {
            //查询前等待1.5秒
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The Disposable returned by subscribe is discarded, hence the CheckResult suppression, so
        // the query cannot be cancelled from here.
        Map<String, String> map = buildQueryParams(payment, orderId, man, goodsList);
        ApiWrapper.getInstance().createPayService(UnifiedPayApi.class)
                .unifiedPayQuery(map)
                .subscribe(onSuccess, onError);
    }

    private Map<String, String> buildQueryParams(Payment payment, String orderId, String man, List<Goods> goodsList) {
        // Uses the same channel switch and goods rules as the pay request, but the config lookup
        // is not guarded, so its exception reaches the caller. No shop, device, amount or payment
        // code fields are sent.
        Map<String, String> map = new TreeMap<>();

        // 获取本店对应的支付配置信息
        ChannelPayConfig payConfig = PayConfigCache.getChannelPayConfig(store.id_shop);

        map.put("method", "orderquery");//固定值
        map.put("agent_id", "YOUR_AGENT_ID");//固定值
        map.put("pid", pid);//固定值
        map.put("version", version);//固定值

        String payType = "";
        String mch_id = "";
        //判断支付方式
        switch (payment.type.flag_type) {
            case 4://支付宝
                payType = "ALIPAY";
                mch_id = payConfig.aliPayPartner;
                break;
            case 5://微信
                payType = "WECHAT";
                mch_id = payConfig.childMchID.isEmpty() ? payConfig.mchID : payConfig.childMchID;
                break;
            case 66://数字人民币
                payType = "ECNY";
                mch_id = payConfig.ecnyMchId;
                break;
            case 10://银联
                payType = "UNIONPAY";
                mch_id = payConfig.unionMchId;
                break;
        }

        map.put("paytype", payType);//支付类型
        map.put("mch_id", mch_id);//商户号
        // A null orderId is sent as an empty string rather than left out.
        map.put("transaction_id", orderId == null ? "" : orderId);//支付宝or微信订单号
        // Here out_trade_no takes man, whereas the pay request fills it with its orderId.
        map.put("out_trade_no", man);//系统生成的单号
        map.put("op_user_id", SessionStore.getUser() != null ? SessionStore.getUser().userName : "");

        //商品详情
        if (goodsList != null && goodsList.size() > 0) {
            List<UnifiedPayGoods> uGoodsList = new ArrayList<>();
            UnifiedPayGoods uGoods;
            Goods goods;
            for (Iterator iterator = goodsList.iterator(); iterator.hasNext(); uGoodsList.add(uGoods)) {
                goods = (Goods) iterator.next();
                double quantity = goods.quantity;
                int sl = quantity < 1 ? 1 : (int) quantity;
                //实收金额
                int ssje = (int) Math.round(goods.je_ys * 100);
                uGoods = new UnifiedPayGoods(goods.barcode, sl, ssje);
            }
            map.put("goods_detail", GsonUtils.toJson(uGoodsList));//商品列表
        }

        String key = "YOUR_PAY_SIGN_KEY";
        String sign = signWithKey(map, key);
        map.put("sign", sign);//签名
        return map;
    }

    @Override
    public String toString() {
        return "CloudPaymentSubmitter{" +
                "mTurnoverId='" + turnoverId + '\'' +
                ", mPayments=" + payments +
                ", mScanningResult='" + scanningResult + '\'' +
                "} " + super.toString();
    }

    //支付
    @SuppressLint("CheckResult")
    public void pay(Payment payment, String orderId, int payFee, String scanningResult, List<Goods> goodsList, Consumer<CloudUnifiedPayBean> onSuccess, Consumer<Throwable> onError) {
        // Goes through the unifiedPayRepeat endpoint, while face payment uses unifiedPay.
        Map<String, String> map = buildPayParams(payment, orderId, payFee, scanningResult, goodsList);
        ApiWrapper.getInstance()
                .createPayService(UnifiedPayApi.class)
                .unifiedPayRepeat(map)
                .subscribe(onSuccess, onError);
    }

    /**
     * 人脸支付
     */
    @SuppressLint("CheckResult")
    public void facePay(String orderId, int payFee, String authCode, String userId, List<Goods> goodsList, Observer<CloudUnifiedPayBean> subscriber) {
        // Face payment fixes paytype to WECHAT, takes the merchant id from the config's face-pay
        // field, sends userId as openid and authCode as face_code, and signs with its own agent id
        // and key constants.
        Map<String, String> map = new TreeMap<>();

        // Reads the store from SessionStore at call time; this local hides the inherited store
        // that the other requests use.
        CloudStore store = SessionStore.getCloudStore();
        // 获取本店对应的支付配置信息
        ChannelPayConfig payConfig = PayConfigCache.getChannelPayConfig(store.id_shop);
        map.put("mch_id", payConfig.wxFaceMchId);//商户号
        map.put("openid", userId);

        map.put("method", "facepay");//固定值
        map.put("agent_id", "YOUR_FACE_PAY_AGENT_ID");//固定值
        map.put("pid", pid);//固定值
        map.put("version", version);//固定值

        String payType = "WECHAT";

        map.put("paytype", payType);//支付类型
        map.put("out_trade_no", orderId);//商户订单号
        map.put("device_info", deviceInfo);//设备号
        map.put("body", store.mc);//店铺名
        map.put("total_fee", "" + payFee);//实收金额
        map.put("face_code", authCode);//付款码
        map.put("op_user_id", SessionStore.getUser() != null ? SessionStore.getUser().userName : "");//店员号

        //商品详情
        if (goodsList != null && goodsList.size() > 0) {
            List<UnifiedPayGoods> uGoodsList = new ArrayList<>();
            Goods goods;
            UnifiedPayGoods uGoods;
            for (Iterator iterator = goodsList.iterator(); iterator.hasNext(); uGoodsList.add(uGoods)) {
                goods = (Goods) iterator.next();
                double quantity = goods.quantity;
                int sl = quantity < 1 ? 1 : (int) quantity;
                // Same rules as the pay path: whole-number quantity with at least 1, and the
                // amount in fen rounded.
                int ssje = (int) Math.round(goods.je_ys * 100);
                uGoods = new UnifiedPayGoods(goods.barcode, sl, ssje);
            }

            map.put("goods_detail", GsonUtils.toJson(uGoodsList));//商品列表
        }

        String key = "YOUR_FACE_PAY_SIGN_KEY";
        String sign = signWithKey(map, key);
        map.put("sign", sign);//签名

        // The Observer receives onSubscribe, so, unlike pay and queryOrder, the caller holds the
        // Disposable and can cancel.
        ApiWrapper.getInstance()
                .createPayService(UnifiedPayApi.class)
                .unifiedPay(map)
                .subscribe(subscriber);
    }

}
