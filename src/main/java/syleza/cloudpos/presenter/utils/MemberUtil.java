/*
 * Member helpers: wraps a stored member row in a Member entity and checks whether an expiry string
 * has passed.
 */
package syleza.cloudpos.presenter.utils;

import android.text.TextUtils;

import syleza.cloudpos.presenter.bean.db.Tb_hyBean;
import syleza.cloudpos.presenter.bean.entity.Member;

public class MemberUtil {
    //本地会员转为会员实体
    public static Member toMember(Tb_hyBean bean) {
        return new Member(bean);
    }

    //有效期是否已过；只有日期时当天仍有效，没有有效期的不过期
    public static boolean isPast(String date) {
        if (TextUtils.isEmpty(date)) return false;
        // A value of at most 10 characters is taken as a bare date and gets the end of that day.
        String full = date.length() <= 10 ? date + " 23:59:59" : date;
        long end = DateUtils.parseMillis(full, "yyyy-MM-dd HH:mm:ss");
        // A non-positive parse result counts as not expired.
        return end > 0 && end < System.currentTimeMillis();
    }
}
