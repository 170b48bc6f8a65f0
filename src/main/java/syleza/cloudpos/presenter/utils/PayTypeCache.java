/*
 * Keeps the active payment types in a static list, loaded lazily through PaymentTypeDao and
 * refreshable with reloadPayTypes. getPayTypes reloads while the list is empty and returns a new
 * list of clone() results, so callers never hold the cached list itself; findByFlagType searches
 * those copies. The isX predicates test a Payment's type.flag_type against fixed codes and combine
 * them into code-pay and online-pay groups.
 */
package syleza.cloudpos.presenter.utils;

import com.blankj.utilcode.util.CollectionUtils;

import syleza.cloudpos.presenter.bean.db.Tb_payBean;
import syleza.cloudpos.presenter.bean.entity.Payment;
import syleza.cloudpos.presenter.dao.PaymentTypeDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 内存缓存 class, 存放支付方式
 */

public class PayTypeCache {
    /**
     * Stays null until the first load; a null or empty list triggers a reload on the next access.
     */
    private static List<Tb_payBean> payTypes;

    /**
     * Returns the first type in list order whose flag_type matches, or null if there is none; the
     * result is a clone, not the cached bean.
     */
    public static Tb_payBean findByFlagType(int flag_type) {
        for (Tb_payBean type : getPayTypes()) {
            if (flag_type == type.flag_type) {
                return type;
            }
        }
        return null;
    }

    public static synchronized List<Tb_payBean> getPayTypes() {
        // A null or empty list is reloaded, so when there are no active types the database is
        // queried on every call.
        if (CollectionUtils.isEmpty(payTypes)) {
            reloadPayTypes();
        }
        if (CollectionUtils.isEmpty(payTypes)) {
            return new ArrayList<>();
        }
        // Each entry is passed through clone() into a fresh list, which keeps callers from adding
        // to or removing from the cache.
        List<Tb_payBean> copies = new ArrayList<>();
        for (Tb_payBean payType : payTypes) {
            copies.add(payType.clone());
        }

        return copies;
    }

    public static boolean isFlagType4(Payment p) {
        // p and p.type must be non-null; each predicate reads flag_type directly.
        return p.type.flag_type == 4;
    }

    public static boolean isFlagType1(Payment p) {
        return p.type.flag_type == 1;
    }

    public static boolean isFlagType0(Payment p) {
        return p.type.flag_type == 0;
    }

    public static boolean isFlagType6(Payment p) {
        return p.type.flag_type == 6;
    }

    public static boolean isFlagType7(Payment p) {
        return p.type.flag_type == 7;
    }

    public static boolean isFlagType77(Payment p) {
        return p.type.flag_type == 77;
    }

    public static boolean isFlagType3(Payment p) {
        return p.type.flag_type == 3;
    }

    public static boolean isFlagType10(Payment p) {
        return p.type.flag_type == 10;
    }

    public static boolean isFlagType5(Payment p) {
        return p.type.flag_type == 5;
    }

    //刷脸支付
    public static boolean isFacePay(Payment p) {
        return p.type.flag_type == 11;
    }

    //扫码支付：支付宝、微信、云闪付
    public static boolean isCodePay(Payment p) {
        // Code pay covers flag types 4, 5 and 10; online pay adds face pay, flag type 11.
        return isFlagType4(p) || isFlagType5(p) || isFlagType10(p);
    }

    //线上支付：扫码或刷脸
    public static boolean isOnlinePay(Payment p) {
        return isCodePay(p) || isFacePay(p);
    }

    /**
     * Synchronized on the class, the same lock as getPayTypes, so a reload cannot interleave with
     * building a copy.
     */
    public static synchronized void reloadPayTypes() {
        PaymentTypeDao dao = new PaymentTypeDao(AppContextHolder.getAppContext());
        payTypes = dao.findActive();
    }
}
