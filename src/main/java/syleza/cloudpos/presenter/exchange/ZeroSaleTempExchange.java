/*
 * Moves sales bills listed in the local exception table into the send database, checks their
 * amounts, and uploads the result. onDatabasesReady first merges rows from the td_ls_*c tables
 * into td_ls_1, td_ls_2 and td_ls_sk. It then collects the header, line and payment rows of every
 * bill named in Ts_exceptionBean and saves them to sendDb. Bills whose line or payment totals do
 * not match the header are deleted again, and the table list is rewritten. With no exception
 * records the exchange ends at once and starts fetching the latest data; otherwise uploadDbZip
 * runs.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import common.orm.base.Database;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.TablelistBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_1Bean;
import syleza.cloudpos.presenter.bean.db.Td_ls_2Bean;
import syleza.cloudpos.presenter.bean.db.Td_ls_skBean;
import syleza.cloudpos.presenter.bean.db.Ts_exceptionBean;
import syleza.cloudpos.presenter.utils.DoubleUtil;
import syleza.cloudpos.presenter.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class ZeroSaleTempExchange extends UploadDbExchange {

    /**
     * Table names written into the table list; they match the target tables filled in
     * copyFromTempTables.
     */
    final String tableLs1 = "td_ls_1";
    final String tableLs2 = "td_ls_2";
    final String tableLsSk = "td_ls_sk";

    ZeroSaleTempExchange(Context context) {
        super(context, "update");
    }

    boolean hasExceptionRecords(Database localDb, Database sendDb) throws DbException {
        // The merge runs before the exception table is read, so a bill whose rows exist only in
        // the c tables can still be found by id.
        copyFromTempTables(localDb);

        List<Ts_exceptionBean> errorBeans = localDb.findAll(Ts_exceptionBean.class);

        if (errorBeans != null && errorBeans.size() != 0) {
            LogUtils.logMessage("查询异常零售数据" + errorBeans.size() + "条");

            List<Td_ls_1Bean> ls1s = new ArrayList<>();
            List<Td_ls_2Bean> ls2s = new ArrayList<>();
            List<Td_ls_skBean> skLs = new ArrayList<>();

            // Header rows are matched on id and detail rows on id_bill, all using the bill id from
            // the exception record.
            for (Ts_exceptionBean error : errorBeans) {

                List<Td_ls_1Bean> ls1Beans = localDb.findAll(Selector.from(Td_ls_1Bean.class)
                        .where("id", "=", error.getId_bill()));
                ls1s.addAll(ls1Beans);
                List<Td_ls_2Bean> ls2Beans = localDb.findAll(Selector.from(Td_ls_2Bean.class)
                        .where("id_bill", "=", error.getId_bill()));
                ls2s.addAll(ls2Beans);
                List<Td_ls_skBean> skBeans = localDb.findAll(Selector.from(Td_ls_skBean.class)
                        .where("id_bill", "=", error.getId_bill()));
                skLs.addAll(skBeans);
            }

            LogUtils.logInfo("before table list : " + queryTableList(sendDb));
            updateTableList(sendDb, ls1s, ls2s, skLs);
            LogUtils.logMessage("插入交换数据库成功，删除异常表数据");
            // Exception records are deleted only after updateTableList returns, so if it throws
            // they remain for the next run.
            localDb.delete(errorBeans);

            return true;
        } else {
            LogUtils.logMessage("查询异常零售数据0条");
            return false;
        }
    }

    void copyFromTempTables(Database localDb) throws DbException {

        // The three inserts commit together or not at all.
        localDb.beginTransaction();
        try {
        // INSERT ... SELECT * copies columns by position, so each c table must have the same
        // column order as its target; NOT EXISTS on id skips rows already present, so repeating
        // the copy adds nothing.
        localDb.execNonQuery(
                "INSERT INTO td_ls_1 " +
                        "SELECT * FROM td_ls_1c t WHERE " +
                        "NOT EXISTS ( SELECT 1 FROM td_ls_1 tt WHERE t.id = tt.id );"
        );
        localDb.execNonQuery(
                "INSERT INTO td_ls_2 " +
                        "SELECT * FROM td_ls_2c t WHERE " +
                        "NOT EXISTS ( SELECT 1 FROM td_ls_2 tt WHERE t.id = tt.id );"
        );
        localDb.execNonQuery(
                "INSERT INTO td_ls_sk " +
                        "SELECT * FROM td_ls_skc t WHERE " +
                        "NOT EXISTS ( SELECT 1 FROM td_ls_sk tt WHERE t.id = tt.id );"
        );
        localDb.setTransactionSuccessful();
        } finally {
            localDb.endTransaction();
        }
    }

    @Override
    protected void onDatabasesReady() {
        LogUtils.logMessage("开始交换零售数据");
        LogUtils.logError("create update temp db : ");
        try {
            // The finally block closes sendDb on every path; on the no-records path this happens
            // after onExchangeDone has returned.
            if (!hasExceptionRecords(localDb, sendDb)) {
                onExchangeDone();
                return;
            }
        } catch (DbException e) {
            LogUtils.logMessage("交换零售数据失败，" + e.getMessage());
            e.printStackTrace();
        } finally {
            sendDb.close();
        }
        // Reached when exception records were found and written to sendDb.
        uploadDbZip();
    }


    void updateTableList(Database sendDb, List<Td_ls_1Bean> ls1s,
                         List<Td_ls_2Bean> ls2s, List<Td_ls_skBean> skLs)
            throws DbException {
        sendDb.beginTransaction();
        // Rows are saved and failing bills removed inside the same transaction as the table list
        // update.
        verifyTempAmounts(sendDb, ls1s, ls2s, skLs);
        // Dropping the table list first leaves exactly three entries, one per table, with counts
        // taken from the sizes of the lists passed in.
        sendDb.dropTable(TablelistBean.class);
        sendDb.save(new TablelistBean(tableLs1, "", "", ls1s.size() + ""));
        sendDb.save(new TablelistBean(tableLs2, "", "", ls2s.size() + ""));
        sendDb.save(new TablelistBean(tableLsSk, "", "", skLs.size() + ""));
        sendDb.setTransactionSuccessful();
        sendDb.endTransaction();
    }

    private void verifyTempAmounts(Database sendDb, List<Td_ls_1Bean> ls1s,
                                   List<Td_ls_2Bean> ls2s, List<Td_ls_skBean> skLs)
            throws DbException {
        // All rows are saved first because the checks read them back from sendDb by bill id.
        sendDb.saveAll(ls1s);
        sendDb.saveAll(ls2s);
        sendDb.saveAll(skLs);

        LogUtils.logMessage("开始校验零售2表和收款表金额");

        for (Td_ls_1Bean bill : ls1s) {
            boolean isLS2Pass = checkLs2Amount(sendDb, bill);
            boolean isSKPass = checkSkAmount(sendDb, bill);

            if (!isLS2Pass) {
                LogUtils.logMessage("单据" + bill.dh + "零售2表金额校验失败");
            }
            if (!isSKPass) {
                LogUtils.logMessage("单据" + bill.dh + "收款表金额校验失败");
            }

            LogUtils.logInfo("saveOfTempDB isLS2Pass : " + isLS2Pass);
            LogUtils.logInfo("saveOfTempDB isSKPass : " + isSKPass);

            String id = bill.id;
            LogUtils.logInfo("saveOfTempDB td_ls_1Bean.id : " + id);

            // A bill passes only when both checks pass; otherwise its payment, line and header
            // rows are all deleted from sendDb.
            if (isLS2Pass && isSKPass) {
                LogUtils.logMessage("单据" + bill.dh + "金额校验成功");
            } else {
                List<Td_ls_skBean> lsSKBeans = sendDb.findAll(Selector.from(Td_ls_skBean.class)
                        .where("id_bill", "=", id));
                sendDb.delete(lsSKBeans);

                List<Td_ls_2Bean> ls2Beans = sendDb.findAll(Selector.from(Td_ls_2Bean.class)
                        .where("id_bill", "=", id));
                sendDb.delete(ls2Beans);

                List<Td_ls_1Bean> ls1Beans = sendDb.findAll(Selector.from(Td_ls_1Bean.class)
                        .where("id", "=", id));
                sendDb.delete(ls1Beans);
            }
        }

        LogUtils.logInfo("saveOfTempDB ls1Print : " + ls1s);
        LogUtils.logInfo("saveOfTempDB ls2Print : " + ls2s);
        LogUtils.logInfo("saveOfTempDB lskPrint : " + skLs);
    }

    private boolean checkLs2Amount(Database sendDb, Td_ls_1Bean bill) throws DbException {
        List<Td_ls_2Bean> ls2Beans = sendDb.findAll(Selector.from(Td_ls_2Bean.class)
                .where("id_bill", "=", bill.id));
            // Stays false when the bill has no line rows.
            boolean isLS2Pass = false;
        if (ls2Beans != null && ls2Beans.size() > 0) {
            double jeSum = 0;

            // The query already limits the rows to one id_bill, so in effect this sort orders them
            // by xh.
            Collections.sort(ls2Beans, new Comparator<Td_ls_2Bean>() {
                @Override
                public int compare(Td_ls_2Bean o1, Td_ls_2Bean o2) {
                    if (o1.id_bill.compareTo(o2.id_bill) == 0) {
                        return o1.xh.intValue() - o2.xh.intValue();
                    } else {
                        return o1.id_bill.compareTo(o2.id_bill);
                    }
                }
            });

            // After sorting, the last xh must be at least the row count; for example, three rows
            // with xh 1, 2, 2 give 3 > 2 and fail, while 1, 2, 3 pass.
            if (ls2Beans.size() > ls2Beans.get(ls2Beans.size() - 1).xh)
                return false;

            for (Td_ls_2Bean saleBean : ls2Beans) {
                LogUtils.logInfo("saveOfTempDB bean : " + saleBean);
                LogUtils.logInfo("saveOfTempDB jeSum : " + jeSum);
                LogUtils.logInfo("saveOfTempDB Td_ls_2Bean.je_ys : " + saleBean.je_ys);
                // Each line adds je_ys minus je_yh_fp; for example, lines (10 - 1) and (5 - 0) sum
                // to 14. The bill passes only if its je_ys is exactly 14, because the totals are
                // compared with ==.
                jeSum = DoubleUtil.add(DoubleUtil.subs(saleBean.je_ys, saleBean.je_yh_fp), jeSum);
                LogUtils.logInfo("saveOfTempDB jeSum : " + jeSum);
            }

            LogUtils.logInfo("saveOfTempDB td_ls_1Bean.je_ys : " + bill.je_ys);
            LogUtils.logInfo("saveOfTempDB td_ls_1Bean.jeSum : " + jeSum);
            isLS2Pass = bill.je_ys == jeSum;
        }

        return isLS2Pass;
    }

    /**
     * Same steps as checkLs2Amount, applied to payment rows and summing je alone against the
     * header's je_ys; a bill with no payment rows fails.
     */
    private boolean checkSkAmount(Database sendDb, Td_ls_1Bean bill) throws DbException {
        List<Td_ls_skBean> ls2Beans = sendDb.findAll(Selector.from(Td_ls_skBean.class)
                .where("id_bill", "=", bill.id));

        boolean isSkPass = false;
        if (ls2Beans != null && ls2Beans.size() > 0) {
            double jeSum = 0;

            Collections.sort(ls2Beans, new Comparator<Td_ls_skBean>() {
                @Override
                public int compare(Td_ls_skBean o1, Td_ls_skBean o2) {
                    if (o1.id_bill.compareTo(o2.id_bill) == 0) {
                        return o1.xh.intValue() - o2.xh.intValue();
                    } else {
                        return o1.id_bill.compareTo(o2.id_bill);
                    }
                }
            });

            if (ls2Beans.size() > ls2Beans.get(ls2Beans.size() - 1).xh)
                return false;

            for (Td_ls_skBean saleBean : ls2Beans) {
                LogUtils.logInfo("saveOfTempDB jeSum : " + jeSum);
                LogUtils.logInfo("saveOfTempDB Td_ls_skBean.je_ys : " + saleBean.je);
                jeSum = DoubleUtil.add(saleBean.je, jeSum);
                LogUtils.logInfo("saveOfTempDB jeSum : " + jeSum);
            }

            LogUtils.logInfo("saveOfTempDB Td_ls_skBean.je_ys : " + bill.je_ys);
            isSkPass = bill.je_ys == jeSum;
        }

        return isSkPass;
    }


    @Override
    void onExchangeDone() {
        LogUtils.logError("DBSendUpdateExchange over ! ");
        // Called straight from onDatabasesReady when no exception records were found.
        ExchangeLauncher.startFetchLatestData(context);
    }

}
