/*
 * Static settings that the update check reads. getDeviceSerial returns the configured deviceId
 * when one is set and otherwise the device's own id. buildSignature combines that serial with
 * appCode and the version code and digests the result.
 */
package syleza.cloudpos.presenter.upgrade;

import android.content.Context;
import android.text.TextUtils;

import syleza.cloudpos.presenter.utils.CryptoUtil;
import syleza.cloudpos.presenter.utils.DeviceInfo;

/**
 * 更新配置：软件编码、渠道、设备号，以及更新包的安装方式（setup）。
 */
public class UpdateConfig {
    /**
     * 软件编码
     */
    public static String appCode = "selfservice";
    public static String channel = "android";
    /**
     * 检查更新时传入的设备号
     */
    public static String deviceId = "";
    /**
     * setup 为此值时直接下载，不弹提示框
     */
    public static String displayMode = "silent";
    /**
     * setup 为此值时强制更新，提示框没有取消按钮
     */
    public static String updateMode = "force";

    public static String getAppVersion(Context context) {
        // The version code, as a decimal string.
        return String.valueOf(DeviceInfo.getVersionCode(context));
    }

    public static String getChannelName(Context context) {
        // Returns the app's version name.
        return DeviceInfo.getVersionName(context);
    }

    public static String getDeviceSerial(Context context) {
        return TextUtils.isEmpty(deviceId) ? DeviceInfo.getDeviceId(context) : deviceId;
    }

    /**
     * 客户端校验串：设备号、软件编码和版本号的摘要
     */
    public static String buildSignature(Context context) {
        // The three parts are joined with no separator, then turned into 32 uppercase hex
        // characters by CryptoUtil.digest.
        return CryptoUtil.digest(getDeviceSerial(context) + appCode + getAppVersion(context));
    }
}
