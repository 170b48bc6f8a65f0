/*
 * Resends sales for a date range. Bill headers whose rq falls in the range are read from the local
 * database through Td_ls_1cBean, together with their item and payment rows. These are copied into
 * plain beans and saved into the temporary send database, along with a table list of row counts.
 * The send database is then closed, zipped and uploaded in update mode, and the temp directory is
 * deleted. The whole flow runs from the constructor; when no bills match or copying fails,
 * onExchangeDone runs without an upload.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

import common.orm.base.Database;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.db.sqlite.WhereBuilder;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.TablelistBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_1Bean;
import syleza.cloudpos.presenter.bean.db.Td_ls_1cBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_2Bean;
import syleza.cloudpos.presenter.bean.db.Td_ls_2cBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_skBean;
import syleza.cloudpos.presenter.bean.db.Td_ls_skcBean;
import syleza.cloudpos.presenter.utils.FileUtils;
import syleza.cloudpos.presenter.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 重传的业务类，根据时间段从本地永久表中copy数据在temp库zip上传至服务器
 */
class UpdateExchange extends UploadDbExchange {

    /**
     * Table names written into the send database's table list alongside each row count.
     */
    final String ls1Table = "td_ls_1";
    final String ls2Table = "td_ls_2";
    final String skTable = "td_ls_sk";

    UpdateExchange(Context context, String uploadBeginDate, String uploadEndDate) {
        super(context, "update");
        // Runs after the base constructor has opened both databases and called the empty
        // onDatabasesReady, so the copy and upload happen during construction.
        createTempDb(uploadBeginDate, uploadEndDate);
    }

    /**
     * Builds a Td_ls_1Bean from a Td_ls_1cBean field by field and appends it to temp_bill; fields
     * not assigned here keep their defaults in the copy.
     */
    private void copyBillRow(List<Td_ls_1Bean> temp_bill, Td_ls_1cBean ls1c_row) {
        Td_ls_1Bean ls1;
        ls1 = new Td_ls_1Bean();
        ls1.id = ls1c_row.id;
        ls1.id_shop = ls1c_row.id_shop;
        ls1.dh = ls1c_row.dh;
        ls1.rq = ls1c_row.rq;
        ls1.id_bill_origin = ls1c_row.id_bill_origin;
        ls1.id_lszd = ls1c_row.id_lszd;
        ls1.id_lsjb = ls1c_row.id_lsjb;
        ls1.id_hy = ls1c_row.id_hy;
        ls1.zk = ls1c_row.zk;
        ls1.je_yhzd = ls1c_row.je_yhzd;
        ls1.je_yh_mxtotal = ls1c_row.je_yh_mxtotal;
        ls1.je_yh_total = ls1c_row.je_yh_total;
        ls1.je_ys_mxtotal = ls1c_row.je_ys_mxtotal;
        ls1.je_mxtotal = ls1c_row.je_mxtotal;
        ls1.je_ys = ls1c_row.je_ys;
        ls1.je_ss = ls1c_row.je_ss;
        ls1.je_zh = ls1c_row.je_zh;
        ls1.jf_sp_mxtotal = ls1c_row.jf_sp_mxtotal;
        ls1.jf_yd_mxtotal = ls1c_row.jf_yd_mxtotal;
        ls1.id_user = ls1c_row.id_user;
        ls1.bz = ls1c_row.bz;
        ls1.bm_djlx = ls1c_row.bm_djlx;
        ls1.bm_djlx_origin = ls1c_row.bm_djlx_origin;
        ls1.rq_create = ls1c_row.rq_create;
        ls1.flag_type = ls1c_row.flag_type;
        ls1.paihao = ls1c_row.paihao;
        temp_bill.add(ls1);
        ls1 = null;
    }

    /**
     * The loop over Td_ls_2cBean rows passes them in as Td_ls_2Bean, which compiles only because
     * Td_ls_2cBean is a subtype; the copy is a fresh object of the base class itself.
     */
    private void copyItemRow(List<Td_ls_2Bean> temp_sp, Td_ls_2Bean ls2c) {
        Td_ls_2Bean ls2;
        ls2 = new Td_ls_2Bean();
        ls2.id = ls2c.id;
        ls2.id_shop = ls2c.id_shop;
        ls2.id_bill = ls2c.id_bill;
        ls2.xh = ls2c.xh;
        ls2.id_shopsp = ls2c.id_shopsp;
        ls2.id_sp = ls2c.id_sp;
        ls2.dw = ls2c.dw;
        ls2.sl = ls2c.sl;
        ls2.dj = ls2c.dj;
        ls2.dj_hy = ls2c.dj_hy;
        ls2.dj_ls = ls2c.dj_ls;
        ls2.je = ls2c.je;
        ls2.zk = ls2c.zk;
        ls2.je_zk = ls2c.je_zk;
        ls2.je_yh = ls2c.je_yh;
        ls2.je_yh_total = ls2c.je_yh_total;
        ls2.je_yh_fp = ls2c.je_yh_fp;
        ls2.je_ys = ls2c.je_ys;
        ls2.sl_cx = ls2c.sl_cx;
        ls2.id_billcx = ls2c.id_billcx;
        ls2.rulename_cx = ls2c.rulename_cx;
        ls2.je_yh_cx = ls2c.je_yh_cx;
        ls2.sl_cx_zsz = ls2c.sl_cx_zsz;
        ls2.id_billcx_zsz = ls2c.id_billcx_zsz;
        ls2.je_yh_cx_zsz = ls2c.je_yh_cx_zsz;
        ls2.rulename_cx_zsz = ls2c.rulename_cx_zsz;
        ls2.jf_sp = ls2c.jf_sp;
        ls2.jf_yd = ls2c.jf_yd;
        ls2.rq_create = ls2c.rq_create;
        ls2.bz = ls2c.bz;
        ls2.id_timecard = ls2c.id_timecard;
        temp_sp.add(ls2);
        ls2 = null;
    }

    /**
     * Same pattern as copyItemRow for payment rows: Td_ls_skcBean entries arrive typed as
     * Td_ls_skBean and are copied into new base-class objects.
     */
    private void copyPayRow(List<Td_ls_skBean> temp_pay, Td_ls_skBean skc) {
        Td_ls_skBean sk;
        sk = new Td_ls_skBean();
        sk.id_shop = skc.id_shop;
        sk.id = skc.id;
        sk.id_bill = skc.id_bill;
        sk.xh = skc.xh;
        sk.id_pay = skc.id_pay;
        sk.je = skc.je;
        sk.flag_sk = skc.flag_sk;
        sk.dh_pay = skc.dh_pay;
        sk.id_hy = skc.id_hy;
        sk.membercard = skc.membercard;
        sk.je_ye = skc.je_ye;
        sk.rq_create = skc.rq_create;
        sk.id_yhq = skc.id_yhq;
        sk.bm_yhq = skc.bm_yhq;
        temp_pay.add(sk);
        sk = null;
    }

    private void createTempDb(String uploadBeginDate, String uploadEndDate) {
        // Stays false when copying throws, so a failure is handled the same as an empty range.
        boolean flag = false;
        LogUtils.logError("create re upload temp db : ");

        try {
            flag = copyBillsInRange(localDb, sendDb, uploadBeginDate, uploadEndDate);

        } catch (DbException e) {
            LogUtils.logMessage("重传数据库失败，"+e.getMessage());
            e.printStackTrace();
        } finally {
            // Closed in finally, so the send database is closed before its file is zipped, whether
            // or not copying succeeded.
            sendDb.close();
        }
        if (flag) {
            uploadDbZip();
            // dir is the temp directory set by the base class; it is deleted only after
            // uploadDbZip has returned, by which point the zip has been read into the request
            // body.
            File file = new File(dir);
            FileUtils.deleteFile(file);
        } else {
            // No matching bills or a copy failure ends the exchange without sending anything.
            onExchangeDone();
        }

    }

    private boolean copyBillsInRange(Database dbSource, Database dbTarget, String uploadBeginDate, String uploadEndDate) throws DbException {
        List<Td_ls_1cBean> td_ls_1cBeans;
        List<Td_ls_2cBean> td_ls_2cBeans;
        List<Td_ls_skcBean> td_ls_skcBeans;
        List<Object> ids = new ArrayList<>();
        List<Td_ls_1Bean> temp_bill;
        List<Td_ls_2Bean> temp_sp;
        List<Td_ls_skBean> temp_pay;


        LogUtils.logMessage("开始重传零售数据，开始时间："+uploadBeginDate+"  结束时间："+uploadEndDate);
        LogUtils.logInfo("Td_ls_1cBean begin " + uploadBeginDate);
        LogUtils.logInfo("Td_ls_1cBean end " + uploadEndDate);
        // between is inclusive at both ends, and the dates are spliced into the SQL as quoted
        // text, so they are compared as strings and must use the same format as rq.
        td_ls_1cBeans = dbSource.findAll(Selector.from(Td_ls_1cBean.class)
                .where(WhereBuilder.b().expr(" rq between '" + uploadBeginDate + "' and '" + uploadEndDate + "'")));
        if (td_ls_1cBeans == null || td_ls_1cBeans.size() <= 0) {
            LogUtils.logMessage("没有查询到该时间段能重传的单据");
            LogUtils.logInfo(" no data ");
            LogUtils.logInfo(" td_ls_1c is null ! " + td_ls_1cBeans);
            // This is the only false return; once any header matches, the method returns true.
            return false;
        } else {
            for (Td_ls_1cBean ls1c : td_ls_1cBeans) {
                ids.add(ls1c.getId());
            }
        }

        LogUtils.logInfo("ids : " + ids);
        if (ids.size() > 0) {
            // Item and payment rows are selected by id_bill among the collected header ids, so
            // with headers 11 and 12 only rows whose id_bill is 11 or 12 are copied.
            td_ls_2cBeans = dbSource.findAll(Selector.from(Td_ls_2cBean.class).where("id_bill", "in", ids));
            td_ls_skcBeans = dbSource.findAll(Selector.from(Td_ls_skcBean.class).where("id_bill", "in", ids));

            LogUtils.logInfo("ls2c : " + td_ls_2cBeans);
            LogUtils.logInfo("lskc : " + td_ls_skcBeans);

            temp_bill = new ArrayList<Td_ls_1Bean>();
            for (Td_ls_1cBean ls1c_row : td_ls_1cBeans) {
                copyBillRow(temp_bill, ls1c_row);
            }

            temp_sp = new ArrayList<Td_ls_2Bean>();
            for (Td_ls_2Bean ls2c : td_ls_2cBeans) {
                copyItemRow(temp_sp, ls2c);
            }

            temp_pay = new ArrayList<Td_ls_skBean>();
            for (Td_ls_skBean skc : td_ls_skcBeans) {
                copyPayRow(temp_pay, skc);
            }

            LogUtils.logInfo("ls1c : " + temp_bill);
            LogUtils.logInfo("ls2c : " + temp_sp);
            LogUtils.logInfo("lskc : " + temp_pay);

            this.insertTempRows(dbTarget, temp_bill, temp_sp, temp_pay);
            LogUtils.logInfo("ls1c : " + dbTarget.findAll(Selector.from(Td_ls_1Bean.class)));
            LogUtils.logInfo("ls2c : " + dbTarget.findAll(Selector.from(Td_ls_2Bean.class)));
            LogUtils.logInfo("lskc : " + dbTarget.findAll(Selector.from(Td_ls_skBean.class)));
            LogUtils.logMessage("插入重传数据库完成");
        }

        return true;
    }

    @Override
    void onExchangeDone() {
        // Starts the upload task straight away, with no delay.
        ExchangeLauncher.startUploadTask(context);
    }

    /**
     * Saves the three lists in one transaction and replaces the whole table list with three rows,
     * one per table, whose last constructor argument is that table's row count as text.
     */
    void insertTempRows(Database db, List<Td_ls_1Bean> temp_bill, List<Td_ls_2Bean> temp_sp, List<Td_ls_skBean> temp_pay) throws DbException {
        LogUtils.logInfo("---------------------------------------------------------------------");
        LogUtils.logInfo("tempDBUtils Td_ls_1Bean : " + temp_bill);
        LogUtils.logInfo("tempDBUtils Td_ls_2Bean : " + temp_sp);
        LogUtils.logInfo("tempDBUtils Tb_ls_skBean : " + temp_pay);
        LogUtils.logInfo("---------------------------------------------------------------------");

        LogUtils.logInfo("before table list : " + queryTableList(db));

        db.beginTransaction();
        db.saveAll(temp_bill);
        db.saveAll(temp_sp);
        db.saveAll(temp_pay);

        LogUtils.logInfo("---------------------------------------------------------------------");
        LogUtils.logInfo("tempDBUtils Td_ls_1Bean : " + db.findAll(Td_ls_1cBean.class));
        LogUtils.logInfo("tempDBUtils Td_ls_2Bean : " + db.findAll(Td_ls_2cBean.class));
        LogUtils.logInfo("tempDBUtils Tb_ls_skBean : " + db.findAll(Td_ls_skcBean.class));
        LogUtils.logInfo("---------------------------------------------------------------------");

        db.deleteAll(TablelistBean.class);

        // For example, 2 bills, 5 item rows and 3 payments give table list values "2", "5" and
        // "3".
        db.saveOrUpdate(new TablelistBean(ls1Table, "", "", "" + temp_bill.size()));
        db.saveOrUpdate(new TablelistBean(ls2Table, "", "", "" + temp_sp.size()));
        db.saveOrUpdate(new TablelistBean(skTable, "", "", "" + temp_pay.size()));

        // Marks the transaction successful only after all saves and table list writes, so
        // endTransaction commits them together.
        db.setTransactionSuccessful();

        db.endTransaction();

        LogUtils.logInfo("after delete tempdb tablelist : " + queryTableList(db));
        LogUtils.logInfo("tempDBUtils Td_ls_1Bean : " + db.findAll(Td_ls_1Bean.class));
        LogUtils.logInfo("tempDBUtils Td_ls_2Bean : " + db.findAll(Td_ls_2Bean.class));
        LogUtils.logInfo("tempDBUtils Tb_ls_skBean : " + db.findAll(Td_ls_skBean.class));
    }

    /**
     * Left empty because the base constructor calls it before this class's constructor body runs;
     * the work starts from the constructor instead.
     */
    @Override
    protected void onDatabasesReady() {}

}
