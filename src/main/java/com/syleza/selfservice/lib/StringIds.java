/*
 * Gives other code the R.string ids of this package as plain int constants, one per string
 * resource this class names.
 */
package com.syleza.selfservice.lib;

/**
 * Each field only copies an R.string value, so a renamed or removed resource breaks compilation
 * here rather than at each place that uses it.
 */
public final class StringIds {
    public static final int about_machine_code = R.string.about_machine_code;
    public static final int cardPayTitleText = R.string.cardPayTitleText;
    public static final int checking_shop_data = R.string.checking_shop_data;
    public static final int download_rate_template = R.string.download_rate_template;
    public static final int download_size_template = R.string.download_size_template;
    public static final int loginShopNameText = R.string.loginShopNameText;
    public static final int memberInputTipsText = R.string.memberInputTipsText;
    public static final int please_input_barcode = R.string.please_input_barcode;
    public static final int please_input_operate_auth_code = R.string.please_input_operate_auth_code;
    public static final int self_app_name = R.string.self_app_name;
    public static final int totalCountText = R.string.totalCountText;
    public static final int totalMoneyText = R.string.totalMoneyText;
}
