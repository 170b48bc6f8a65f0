/*
 * Sends signed coupon requests to the coupon service: checking a coupon against an order,
 * uploading a finished order's totals and goods lines, and unlocking a coupon. Each parameter map
 * is a key-sorted TreeMap passed through addCouponSign before the call. checkCoupon reports to the
 * caller's observer. uploadOrder runs on a new thread and ignores the result. unlockCoupon reports
 * through the callback field, read when the result arrives.
 */
package syleza.cloudpos.presenter.mvp.model.payment;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;

import syleza.cloudpos.presenter.bean.db.Tb_shopspBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean;
import syleza.cloudpos.presenter.bean.entity.Member;
import syleza.cloudpos.presenter.dao.ShopSpDao;
import syleza.cloudpos.presenter.mvp.model.ApiWrapper;
import syleza.cloudpos.presenter.mvp.model.BaseCloudModel;
import syleza.cloudpos.presenter.api.CouponApi;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.DecimalUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 卡券
 */

public class CouponRequester extends BaseCloudModel {



    /**
     * Receives unlockCoupon's outcome; while it is null, outcomes are silently dropped.
     */
    private UnlockCallback callback;


    public CouponRequester() {
        super(AppContextHolder.getAppContext());
    }

    /**
     * onFailure receives the server's first message, a fixed fallback text, or an error's message,
     * which may be null.
     */
    public interface UnlockCallback {
        void onSuccess();
        void onFailure(String message);
    }

    /**
     * @param couponId  卡券号
     * @param orderIds  订单号
     */
    public void checkCoupon(String couponId, String orderIds, Observer<Object> subscriber) {
        // employer is the current user's id, and the observer gets the service response as is, on
        // whatever thread the call emits on.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("couponId", couponId);
        params.put("dh",orderIds);
        params.put("employer", getUserId());

        ApiWrapper.getInstance().createCouponsService(CouponApi.class)
                .consume(addCouponSign(params))
                .subscribe(subscriber);

    }

    /**
     * 上传云卡券后台(异步上传)
     */
    public void uploadOrder(String orderId, String date, String je, String jePay, Member member, List<Td_ls_2cBean> orderItemList) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("employer", getUserId());
        params.put("dh", orderId);
        params.put("shop", getIdShop());
        params.put("rq", date);
        params.put("je", DecimalUtils.formatDefault(je));
        params.put("je_pay", DecimalUtils.formatDefault(jePay));
        // Member fields are sent only for a member sale; without a member those keys are absent,
        // not empty.
        if (member != null) {
            params.put("member", member.id);
            params.put("member_name", member.name);
            params.put("member_phone", member.phone);
            params.put("member_hyfl_interface", member.typeId);
        }
        //商品明细
        try {
            ShopSpDao shopSpDao = new ShopSpDao();
            Tb_shopspBean shopspBean;
            JSONArray jsonArray = new JSONArray();
            JSONObject object;
            if (orderItemList != null) {
                for (Td_ls_2cBean bean : orderItemList) {
                    shopspBean = shopSpDao.findBySpId(bean.id_sp);
                    if (shopspBean == null) continue;

                    object = new JSONObject();
                    object.put("sp", bean.id_sp);
                    object.put("sp_type", shopspBean.id_spfl);//商品所属种类
                    object.put("bm_sp", shopspBean.bm);
                    object.put("mc_sp", shopspBean.mc);
                    object.put("barcode", shopspBean.barcode);
                    object.put("sl", bean.sl);
                    object.put("dj", bean.dj);
                    object.put("je", bean.je);
                    object.put("je_pay", bean.je_ys);
                    jsonArray.put(object);
                }
            }
            // With a null or fully skipped item list, orderItem is still sent as an empty JSON
            // array.
            params.put("orderItem", jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fire and forget: the request runs on a new thread, the response value is ignored and
        // errors are only printed, so callers learn nothing of a failure.
        ApiWrapper.getInstance().createCouponsService(CouponApi.class)
                .consumeById(addCouponSign(params))
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object value) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 卡券解锁
     *
     * @param couponId 卡券号
     * @param orderIds 订单号
     */
    public void unlockCoupon(String couponId, String orderIds) {

        TreeMap<String, String> params = new TreeMap<>();
        params.put("couponId", couponId);
        params.put("dh", orderIds);

        // The request runs on an io thread and its result is handled on the Android main thread,
        // so the callback methods run there.
        ApiWrapper.getInstance().createCouponsService(CouponApi.class)
                .unlockCoupon(addCouponSign(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object value) {
                        try {
                            // Re-serializes the response with Gson and parses it as a JSONObject,
                            // so fields can be read by name whatever type the value has.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(value));
                            boolean isSuccess = jsonObject.getBoolean("Success");
                            if (isSuccess) {
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            } else {
                                // Message holds a JSON list of strings, and only its first entry
                                // is reported. An absent key, unparsable text or an empty list
                                // throws into the catch below, which reports the fixed fallback
                                // text.
                                List<String> messageList = new Gson().fromJson(jsonObject.getString("Message"), GsonUtils.getListType(String.class));
                                String message = messageList.get(0);
                                if (callback != null) {
                                    callback.onFailure(message);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFailure("卡券解锁失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports the throwable's message, which may be null.
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }




}
