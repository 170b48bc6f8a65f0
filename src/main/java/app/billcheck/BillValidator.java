/*
 * Validates a saved retail bill, found by its bill number, by running a fixed series of count
 * queries against the header table td_ls_1c, the line table td_ls_2c, the payment table td_ls_skc
 * and the shop tables. verify and verifyQuick store the database, bill number and rounding mode in
 * fields, read the amount precision from ParamStore, and then call the check methods in order. The
 * first check that finds a bad row throws PaymentSavingException, and the remaining checks do not
 * run. The checks share the static database, bill number, cursor and count fields, so these must
 * be set before any check runs.
 */
package app.billcheck;

import android.content.Context;

import com.syleza.xutils.exception.DbException;
import com.tencent.wcdb.Cursor;

import common.orm.base.Database;
import syleza.cloudpos.presenter.ErrorMessages;
import syleza.cloudpos.presenter.exception.PaymentSavingException;
import syleza.cloudpos.presenter.mvp.model.ParamStore;
import syleza.cloudpos.presenter.utils.AppLogger;

public class BillValidator {
    /**
     * Static, so one value is shared by all instances. verify and verifyQuick overwrite it, and
     * every check reads it when building its SQL.
     */
    private static String billNumber;
    private static Database database;
    private Context context;
    /**
     * Scratch holders reused by each check: a check runs its query, reads column 0 into count,
     * closes the cursor, and then tests count.
     */
    private static Integer count;
    private static Cursor cursor;
    /**
     * Chooses whether checkBodyAmounts subtracts or adds 0.5 before rounding the expected line
     * amount.
     */
    private boolean roundDown;
    /**
     * Number of digits kept after the decimal point in amounts. precisionFactor and
     * precisionFactorExact hold 10 to this power, as an int and a double.
     */
    private int decimalPlaces;
    private int precisionFactor;
    private double precisionFactorExact;

    /**
     * These defaults are replaced in verify and verifyQuick before any query uses them.
     */
    public BillValidator() {
        decimalPlaces = 3;
        precisionFactor = 10;
        precisionFactorExact = 10.0d;
    }

    public void verify(Database db, String billNum, Context context, boolean roundDown) throws DbException, PaymentSavingException {
        database = db;
        billNumber = billNum;
        this.context = context;
        this.roundDown = roundDown;

        try {
            decimalPlaces = ParamStore.getJeDigit();// 保留小数位数
        } catch (Exception e) {
            // If reading the setting throws, three places are used, which gives factors of 1000
            // and 1000.0.
            decimalPlaces = 3;
            e.printStackTrace();
        }

        // 10 to the power of decimalPlaces: 2 places give 100, on every call.
        precisionFactor = (int) Math.pow(10, decimalPlaces);
        precisionFactorExact = Math.pow(10.0d, decimalPlaces);

        AppLogger.logInfo("check round  : " + decimalPlaces);
        AppLogger.logInfo("check precision  : " + precisionFactor);
        AppLogger.logInfo("check precisionDouble  :  " + precisionFactorExact);

        // Checks 1 to 9 run in this order. Each check throws on failure, so later checks only see
        // bills that passed the earlier ones.
        prepare();
        /** 1、校验小票门店存在 **/
        this.checkShopExists();

        /** 2、小票表头字段值存在性校验 **/
        this.checkRequiredFields();

        /** 3、小票表体各字段的校验 **/
        this.checkBodyAmounts();

        /** 4、校验合计列表数据 **/
        this.checkTotalList();

        /** 5、小票表体中的id_shop必须和表商品中的id_shop一致 **/
        this.checkShopIdMismatch();

        /** 6、小票表体的各项汇总值和表头中的是否一致 **/
        this.checkBodyTotals();

        /** 7、小票表头字段核对 **/
        this.checkHeaderAmounts();

        /** 8、校验支付信息总额是否合理 **/
        this.checkPaymentSum();

        /** 9、校验小票编号 **/
        this.checkBillExists();

        AppLogger.logInfo("check Correctness  :  数据验证通过 ！ ");
    }

    // Escapes single quotes so the bill number can be embedded in a SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    // 9、校验小票编号
    private void checkBillExists() throws PaymentSavingException, DbException {
        // The inner joins need at least one header row with this number, one body line and one
        // payment row. If any of these is missing, the count is zero and the bill is rejected.
        String sql = "select count(ls1.id) from td_ls_1c ls1, td_ls_2c ls2, td_ls_skc lssk " +
                "where ls1.id = ls2.id_bill and ls1.id = lssk.id_bill and ls1.dh = '" + escapeSql(billNumber) + "';";

        cursor = database.execQuery(sql);
        // Moving one row from before the first lands on the single row that a count aggregate
        // returns.
        cursor.move(1);
        count = Integer.valueOf(cursor.getString(0));
        cursor.close();

        if (count == 0) {
            throw new PaymentSavingException(ErrorMessages.cannot_found_bill_number_in_table_header_and_body);
        }
    }

    // 8、校验支付信息总额是否合理
    private void checkPaymentSum() throws DbException, PaymentSavingException {
        prepare();
        // Payments are summed per bill and rounded to decimalPlaces. A header row is counted when
        // its je_ys differs from that sum. A bill with no payment rows is dropped by the join and
        // is not counted.
        String sql = "select count(ls1.id), ls1.je_ys, lssk.je_lssk_sum from td_ls_1c ls1, " +
                "(select id_bill, round(sum(je), " + decimalPlaces + ") je_lssk_sum from td_ls_skc group by id_bill) lssk " +
                "where ls1.id = lssk.id_bill and ls1.dh = '" + escapeSql(billNumber) + "' and ls1.je_ys <> lssk.je_lssk_sum;";

        cursor = database.execQuery(sql);
        cursor.move(1);

        count = Integer.valueOf(cursor.getString(0));
        // The receivable and the payment total are read only to be logged.
        String je_ys = cursor.getString(1);
        String je_lssk_sum = cursor.getString(2);
        cursor.close();

        AppLogger.logInfo("count : " + count);
        AppLogger.logInfo("je_ys : " + je_ys);
        AppLogger.logInfo("je_lssk_sum : " + je_lssk_sum);

        if (count > 0) {
            throw new PaymentSavingException(ErrorMessages.collection_table_header_and_body_incorrect);
        }
    }

    // 7、小票表头字段核对
    private void checkHeaderAmounts() throws PaymentSavingException {
        try {
            prepare();
            String amountCheck = " and (je_ys <> round(je_ys_mxtotal * zk, " + decimalPlaces + ") - je_yhzd ";
            String discountCheck = " and (je_yh_total <> round(round(je_ys_mxtotal * (1 - zk), " + decimalPlaces + ") + je_yhzd + je_yh_mxtotal,2) ";
            String changeCheck = " or je_zh <> round(je_ss - je_ys, " + decimalPlaces + ")) ";
            String conditions = amountCheck + discountCheck + changeCheck;
            // The condition strings open brackets that the closing parts of changeCheck and the
            // final ')' close. Editing any one fragment must keep the brackets balanced, or the
            // query fails to parse.
            String sql = "select count(1) from td_ls_1c where dh = '" + escapeSql(billNumber) + "' " + conditions + ");";

            cursor = database.execQuery(sql);
            cursor.move(1);
            count = Integer.valueOf(cursor.getString(0));
            cursor.close();

            if (count > 0) {
                throw new PaymentSavingException(ErrorMessages.retail_table_header_incorrect_amount);
            }

        } catch (DbException e) {
            // A database error here is printed and not rethrown, so verify continues with the
            // payment check.
            e.printStackTrace();
        }
    }

    // 6、小票表体的各项汇总值和表头中的是否一致
    private void checkBodyTotals() throws DbException, PaymentSavingException {
        //mxtotal:单据商品明细行小计汇总（数量*单价）
        //ys:商品的应收
        //如果不符，则说明两表不一致
        String select = "select 1 from ";
        // Each subquery returns one row holding a rounded total for the bill. One sums the
        // header's line totals, the other sums the body receivables joined through the header id.
        String headerSum = " (select round(sum(je_ys_mxtotal), " + decimalPlaces + ") je";
        String headerFrom = " from td_ls_1c where dh = '" + escapeSql(billNumber) + "') ysOfHeader,";
        String bodySum = " (select round(sum(a.je_ys), " + decimalPlaces + ") je from td_ls_2c a,td_ls_1c b where a.id_bill = b.id and  dh = '" + escapeSql(billNumber) + "') ysOfBody";
        // The cross join of two one-row results yields a row only when the totals differ. For
        // example, a header total of 10.50 against a body total of 10.49 gives one row holding 1.
        // If either sum is NULL, the comparison is not true and no row comes back.
        String sql = select + headerSum + headerFrom + bodySum + " where ysOfHeader.je <> ysOfBody.je;";
        cursor = database.execQuery(sql);
        // No row comes back when the two sums agree.
        String result = cursor.move(1) ? cursor.getString(0) : "0";
        cursor.close();

        // The query only ever returns 1, and "0" stands in when no row comes back, so equality
        // with "1" means a mismatch.
        if (result.equals("1")) {
            throw new PaymentSavingException(ErrorMessages.shareCodeJe_ys_mxtotal_of_header_equals_to_je_ys_of_bodies);
        }
    }

    // 5、小票表体中的id_shop必须和表商品中的id_shop一致
    private void checkShopIdMismatch() throws DbException, PaymentSavingException {
        String select = "select count(body.id) from ";
        String tables = "td_ls_1c header, td_ls_2c body, tb_shopsp sp";
        String where = " where header.dh = '" + escapeSql(billNumber) + "'";
        // Counts body lines whose goods record in tb_shopsp belongs to a different shop than the
        // line itself. Lines without a matching goods record are not counted.
        String join = " and body.id_bill = header.id and sp.id = body.id_shopsp and sp.id_shop <> body.id_shop;";
        String sql = select + tables + where + join;

        cursor = database.execQuery(sql);
        cursor.move(1);
        count = Integer.valueOf(cursor.getString(0));
        cursor.close();

        if (count > 0) {
            throw new PaymentSavingException(ErrorMessages.id_shop_of_body_not_equals_to_id_shop_of_goods);
        }
    }

    // 4、校验合计列表数据
    private void checkTotalList() throws DbException, PaymentSavingException {
        // Body lines are summed per bill for receivable, discount and two points columns, each
        // rounded to decimalPlaces. The sums are compared with the header's matching mxtotal
        // fields, and any mismatch counts the header row.
        String sql = "select count(ls1.id) from td_ls_1c ls1, (select id_bill,  round(sum(je_ys), " + decimalPlaces + ") je_ls2_yssum,  round(sum(je_yh_total), " + decimalPlaces + ") je_ls2_yh_ftsum, round(sum(jf_sp), " + decimalPlaces + ") jf_ls2_spsum,  round(sum(jf_yd), " + decimalPlaces + ") jf_ls2_ydsum from td_ls_2c group by id_bill) ls2 " +
                "where ls1.id = ls2.id_bill and ls1.dh = '" + escapeSql(billNumber) + "' and (ls1.je_ys_mxtotal <> ls2.je_ls2_yssum or ls1.je_yh_mxtotal <> ls2.je_ls2_yh_ftsum or ls1.jf_sp_mxtotal <> ls2.jf_ls2_spsum or ls1.jf_yd_mxtotal <> ls2.jf_ls2_ydsum );";

        cursor = database.execQuery(sql);
        cursor.move(1);

        count = Integer.valueOf(cursor.getString(0));
        cursor.close();

        if (count > 0) {
            throw new PaymentSavingException(ErrorMessages.total_list_error);
        }
    }

    // 3、小票表体各字段的校验
    private void checkBodyAmounts() throws PaymentSavingException, DbException {
        //小票金额 = (数量*单价)
        String round = "";
        if (roundDown) {
            // The expected line amount is quantity times precisionFactor times unit price, shifted
            // 0.5 down here (up in the other branch), divided by precisionFactorExact and rounded
            // to decimalPlaces.
            round = "and (ls2.je <> round(REPLACE(ls2.sl*" + precisionFactor + "*dj-0.5, '.', '_')/" + precisionFactorExact + " , " + decimalPlaces + ") ";
        } else {
            round = "and (ls2.je <> round(REPLACE(ls2.sl*" + precisionFactor + "*dj+0.5, '.', '_')/" + precisionFactorExact + " , " + decimalPlaces + ") ";
        }
        //优惠合计 = 各项优惠 + (小票金额 - je_zk)
        String discountTotalCheck = "or ls2.je_yh_total <> round( ls2.je_yh + ls2.je_yh_cx + ls2.je_yh_cx_zsz + ( ls2.je - ls2.je_zk ) ," + decimalPlaces + ")";
        //应收金额 = 小票金额 - 优惠合计
        String receivableCheck = "or ls2.je_ys <> round( ls2.je - ls2.je_yh_total , " + decimalPlaces + ") ";

        // The three conditions are joined with or, so a line failing any one of them is counted.
        // The bracket opened in the amount condition is closed by the final ')'.
        String sql = "select count(ls1.id) from td_ls_1c ls1,td_ls_2c ls2 where ls1.id = ls2.id_bill and ls1.dh = '" + escapeSql(billNumber) + "' " + round + discountTotalCheck + receivableCheck + ");";
        cursor = database.execQuery(sql);
        cursor.move(1);

        count = Integer.valueOf(cursor.getString(0));
        cursor.close();
        if (count > 0) {
            throw new PaymentSavingException(ErrorMessages.retail_table_body_data_invalid);
        }
    }

    /**
     * Has an empty body, so the calls to it in verify, verifyQuick and the checks run no code.
     */
    private void prepare() throws DbException {
    }

    // 2、小票表头字段值存在性校验
    private void checkRequiredFields() throws PaymentSavingException, DbException {
        // Empty strings and NULLs both count as missing.
        String sql = "select count(1) from td_ls_1c ls1 where ls1.dh = '" + escapeSql(billNumber) + "' and " +
                "((ls1.dh ='' or ls1.dh  is null) or (ls1.id_lszd ='' or ls1.id_lszd is null)  or (ls1.id_lsjb ='' or ls1.id_lsjb is null)  or (ls1.id_user ='' or ls1.id_user is null));";

        cursor = database.execQuery(sql);
        cursor.move(1);

        count = Integer.valueOf(cursor.getString(0));
        cursor.close();
        if (count > 0) {
            throw new PaymentSavingException(ErrorMessages.data_incomplete_please_input);
        }
    }

    // 1、校验小票门店存在
    private void checkShopExists() throws DbException, PaymentSavingException {
        // Counts header rows with this number whose id_shop has no row in tb_shop. A bill number
        // with no header row gives zero and passes.
        String sql = "select count(*) from td_ls_1c ls1 where ls1.dh = '" + escapeSql(billNumber) + "' and  not exists(select 1 from tb_shop  where tb_shop.id = ls1.id_shop);";

        cursor = database.execQuery(sql);
        cursor.move(1);
        count = Integer.valueOf(cursor.getString(0));
        cursor.close();

        // Throws when a header row with this bill number points to a shop that does not exist.
        if (count > 0) {
            throw new PaymentSavingException(ErrorMessages.repeated_odd_numbers);
        }
    }

    /**
     * Same setup as verify, without the precision logging, followed only by checks 1 to 7. The
     * payment-sum and bill-existence checks are skipped.
     */
    public void verifyQuick(Database db, String billNum, Context context, boolean roundDown) throws DbException, PaymentSavingException {
        billNumber = billNum;
        AppLogger.logInfo("JaneD mBillNumber = " + billNumber);
        database = db;
        this.context = context;
        this.roundDown = roundDown;

        try {
            decimalPlaces = ParamStore.getJeDigit();// 保留小数位数
        } catch (Exception e) {
            decimalPlaces = 3;
            e.printStackTrace();
        }

        // Recomputed here as in verify, because checkBodyAmounts embeds both factors in its SQL.
        precisionFactor = (int) Math.pow(10, decimalPlaces);
        precisionFactorExact = Math.pow(10.0d, decimalPlaces);

        prepare();
        /** 1、校验小票门店存在 **/
        this.checkShopExists();

        /** 2、小票表头字段值存在性校验 **/
        this.checkRequiredFields();

        /** 3、小票表体各字段的校验 **/
        this.checkBodyAmounts();

        /** 4、校验合计列表数据 **/
        this.checkTotalList();

        /** 5、小票表体中的id_shop必须和表商品中的id_shop一致 **/
        this.checkShopIdMismatch();

        /** 6、小票表体的各项汇总值和表头中的是否一致 **/
        this.checkBodyTotals();

        /** 7、小票表头字段核对 **/
        this.checkHeaderAmounts();
    }
}
