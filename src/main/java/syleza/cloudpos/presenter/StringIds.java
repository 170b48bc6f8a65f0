/*
 * Gathers resource ids under short names. Four are string ids (paydz and the three yunpos entries)
 * and the other 22 are raw sound ids, which include a clip for each digit num_0 to num_9 and clips
 * named ten, hundred, thousand and tenthousand.
 */
package syleza.cloudpos.presenter;

/**
 * Constants that mirror this package's R.string ids and, for the sounds, its R.raw ids.
 */
public final class StringIds {

    /**
     * Only this entry and the last three come from R.string; everything between them comes from
     * R.raw.
     */
    public static final int paydz = R.string.paydz;

    public static final int alipay = R.raw.alipay;
    public static final int delsp = R.raw.delsp;
    public static final int delspall = R.raw.delspall;
    public static final int dot = R.raw.dot;
    public static final int hundred = R.raw.hundred;
    public static final int num_0 = R.raw.num_0;
    public static final int num_1 = R.raw.num_1;
    public static final int num_2 = R.raw.num_2;
    public static final int num_3 = R.raw.num_3;
    public static final int num_4 = R.raw.num_4;
    public static final int num_5 = R.raw.num_5;
    public static final int num_6 = R.raw.num_6;

    /**
     * Together with num_0 to num_6 above, this covers all ten decimal digits with one clip each.
     */
    public static final int num_7 = R.raw.num_7;
    public static final int num_8 = R.raw.num_8;
    public static final int num_9 = R.raw.num_9;
    public static final int smspfail = R.raw.smspfail;
    public static final int smspok = R.raw.smspok;
    public static final int ten = R.raw.ten;
    public static final int tenthousand = R.raw.tenthousand;
    public static final int thousand = R.raw.thousand;
    public static final int wxpay = R.raw.wxpay;
    public static final int yuan = R.raw.yuan;
    public static final int yunpos = R.string.yunpos;
    public static final int yunpos_ys = R.string.yunpos_ys;
    public static final int yunposcs = R.string.yunposcs;
}
