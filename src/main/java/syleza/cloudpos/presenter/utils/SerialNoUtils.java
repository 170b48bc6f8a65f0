/*
 * Builds a serial number from an optional shop code, the current time as yyMMddHHmmss, and a
 * zero-padded random tail. The shop code is the session CloudStore's bm, or else the bm of the
 * shop that ShopDao finds by id_shop. randomDigits fills the length left over after the prefix.
 */
package syleza.cloudpos.presenter.utils;

import android.content.Context;
import android.text.TextUtils;

import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Tb_shopBean;
import syleza.cloudpos.presenter.bean.server.cloud.CloudStore;
import syleza.cloudpos.presenter.dao.ShopDao;
import syleza.cloudpos.presenter.mvp.model.SessionStore;

public class SerialNoUtils {
    /**
     * 创建流水号
     * @param context
     * @return
     */
    public static String buildSerialNo(Context context) {
        String dtimeStr = DateUtils.formatNow("yyMMddHHmmss");
        CloudStore store = SessionStore.getCloudStore();
        String bm = "";
        String sn = "";
        if (store != null) {
            boolean findShop = false;
            try {
                Tb_shopBean findBean = null;
                // A code on the store wins and needs no database access; a DbException from the
                // lookup is only printed, and the serial is built without a code.
                if (!TextUtils.isEmpty(store.bm)) {
                    findShop = true;
                    bm = store.bm;
                } else {
                    findBean = new ShopDao(context).findById(store.id_shop);
                    if (findBean != null) {
                        findShop = true;
                        bm = findBean.bm;
                    }
                }
                if (findShop) {
                    if (!TextUtils.isEmpty(bm)) {
                        sn += bm;
                    }
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        sn += dtimeStr;
        // The target length is 29 if that leaves at most 8 random digits, otherwise 22. Example:
        // bm "S001" gives a 16-char prefix, 29 - 16 = 13 > 8, so 22 - 16 = 6 digits and 22 chars
        // in all; a 10-char bm gives 22, so 7 digits reach 29.
        int len = 29 - sn.length();
        if (len > 8) {
            len = 22 - sn.length();
        }
        return sn + randomDigits(len);
    }

    public static String randomDigits(int len) {
        // A prefix longer than 29 gives a negative len, and no random part is added.
        if (len <= 0) {
            return "";
        }
        // The bound is len nines, e.g. len 3 gives 999; for len above 8 substring throws, which is
        // caught, and the bound stays 99999999.
        int prefix = 99999999;
        try {
            String numStr = prefix + "";
            String numStrTemp = numStr.substring(0, len);
            prefix = Integer.parseInt(numStrTemp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // rand is between 1 and prefix. Example: len 6, rand 42 pads with "0000" to give "000042".
        int rand = (int) (prefix * Math.random()) + 1;
        String sn = "";
        if (rand < 10)
            sn = "000000000".substring(0, len - 1);
        else if (rand < 100)
            sn = "000000000".substring(0, len - 2);
        else if (rand < 1000)
            sn = "0000000".substring(0, len - 3);
        else if (rand < 10000)
            sn = "0000000".substring(0, len - 4);
        else if (rand < 100000)
            sn = "0000000".substring(0, len - 5);
        return sn + rand;
    }
}
