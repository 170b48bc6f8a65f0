package syleza.cloudpos.presenter;

/**
 * Constants that mirror this package's R.string ids.
 */
public final class StringIds {

    public static final int paydz = R.string.paydz;

    public static final int alipay = R.string.alipay;
    public static final int delsp = R.string.delsp;
    public static final int delspall = R.string.delspall;
    public static final int dot = R.string.dot;
    public static final int hundred = R.string.hundred;
    public static final int num_0 = R.string.num_0;
    public static final int num_1 = R.string.num_1;
    public static final int num_2 = R.string.num_2;
    public static final int num_3 = R.string.num_3;
    public static final int num_4 = R.string.num_4;
    public static final int num_5 = R.string.num_5;
    public static final int num_6 = R.string.num_6;

    public static final int num_7 = R.string.num_7;
    public static final int num_8 = R.string.num_8;
    public static final int num_9 = R.string.num_9;
    public static final int smspfail = R.string.smspfail;
    public static final int smspok = R.string.smspok;
    public static final int ten = R.string.ten;
    public static final int tenthousand = R.string.tenthousand;
    public static final int thousand = R.string.thousand;
    public static final int wxpay = R.string.wxpay;
    public static final int yuan = R.string.yuan;
    public static final int yunpos = R.string.yunpos;
    public static final int yunpos_ys = R.string.yunpos_ys;
    public static final int yunposcs = R.string.yunposcs;
}
