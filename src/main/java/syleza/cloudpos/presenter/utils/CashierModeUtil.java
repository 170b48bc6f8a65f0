/*
 * Serialises one checkout into a JSON object through JsonUtils; getCashierModeBeanNew returns the
 * same result as getCashierModeBean.
 */
package syleza.cloudpos.presenter.utils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 收银小票模式请求参数 json_param：单号、收银员、会员、商品、支付与应收金额
 */
public class CashierModeUtil {

    public static String getCashierModeBean(List<?> goods, Object member, String billNo, Object user, List<?> payments, double receivable) {
        // LinkedHashMap iterates in insertion order, so the entries come out in the order they are
        // put below, dh first and je_ys last.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("dh", billNo);
        map.put("user", user);
        map.put("member", member);
        map.put("goods", goods);
        map.put("payments", payments);
        map.put("je_ys", receivable);
        return JsonUtils.toJson(map);
    }

    public static String getCashierModeBeanNew(List<?> goods, Object member, String billNo, Object user, List<?> payments, double receivable) {
        return getCashierModeBean(goods, member, billNo, user, payments, receivable);
    }
}
