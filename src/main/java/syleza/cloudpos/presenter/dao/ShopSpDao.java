package syleza.cloudpos.presenter.dao;

import android.content.Context;

import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.x;
import com.syleza.xutils.db.sqlite.e_2;
import com.syleza.xutils.db.sqlite.h;
import com.syleza.xutils.exception.DbException;

import syleza.cloudpos.presenter.bean.db.Tb_shopBean;
import syleza.cloudpos.presenter.bean.db.Tb_shopspBean;
import syleza.cloudpos.presenter.bean.entity.User;
import syleza.cloudpos.presenter.mvp.model.ParamStore;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.AppSettings;

import java.util.List;

public class ShopSpDao extends BaseDao {

    /**
     * Paging state for searchPage, with page size 20. A value of 0 means no name hits to exclude.
     * A value of -1 means the name query is still filling whole pages. A positive value is the
     * count of name hits before the extra conditions took over. Pages must be requested from 0 on
     * the same instance.
     */
    private long pagedOffset = 0;//分页偏差
    /**
     * A value of -1 means no flag_czfs filter. Values 0 to 2 match exactly. Any value of 3 or more
     * matches 1 or 2.
     */
    private int flagCzfs = -1;

    public ShopSpDao() {
        this(AppContextHolder.getAppContext());
    }

    public ShopSpDao(Context context) {
        super(context);
    }

    /**
     * Base filter: active, undeleted rows. With no logged-in user, shop filters are skipped.
     * Otherwise rows are limited to the user's shop, and to currentShop as creator when one is
     * set.
     */
    private e_2 buildQuery() {
        e_2 select = e_2.d(Tb_shopspBean.class);
        select.m(h.c());
        select.b("flag_state", "=", "1");
        select.b("flag_delete", "=", "0");
        User user = getCurrentUser();
        if (null == user) {
            return select;
        }
        select.b("id_shop", "=", user.id_shop);
        if (null != currentShop) {
            select.b("id_shop_create", "=", currentShop.id);
        }
        return select;
    }

    /**
     * Builds a SELECT of id_sp using the old query's table and WHERE text, including its name
     * clause. It is used as a NOT IN list so rows already returned by name are not repeated.
     */
    private String buildSelectSql(e_2 oldSelect) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        builder.append("id_sp");//只要id就够了
        builder.append(" FROM ").append(oldSelect.f());
        if (oldSelect.g() != null && oldSelect.g().f() > 0) {
            builder.append(" WHERE ").append(oldSelect.g().toString());
        }
        return builder.toString();
    }

    private String buildExcludeClause(String str, e_2 oldSelect) {
        //过滤掉重复的
        String newClause = (pagedOffset == 0 ? "AND (" : "AND id_sp not in (" + buildSelectSql(oldSelect) + ") AND (");
        return appendSearchConditions(str, newClause);
    }

    private String appendSearchConditions(String str, String newClause) {
        if (AppSettings.isSearchBarcode()) {
            int spBarcodeSearchN = ParamStore.getSpBarcodeSearchN();
            // Switches to suffix matching only when spBarcodeSearchN is nonzero and x.e(str)
            // equals it. Otherwise the barcode must match exactly. Both forms also search the
            // extra barcode table.
            if (0 != spBarcodeSearchN && x.e(str) == spBarcodeSearchN) {//后位搜索
                newClause += " barcode like '%" + escapeSql(str) + "' OR id_sp in (select id_sp from Tb_sp_barcode where barcode like '%" + escapeSql(str) + "' and flag_delete = 0)";
            } else {//全码搜索
                newClause += " barcode = '" + escapeSql(str) + "' OR id_sp in (select id_sp from Tb_sp_barcode where barcode = '" + escapeSql(str) + "' and flag_delete = 0) ";
            }
        }

        if (AppSettings.isSearchZjm()) {
            newClause += " OR zjm LIKE '%" + escapeSql(str) + "%' ";
        }

        if (AppSettings.isSearchBm()) {
            newClause += " OR bm = '" + escapeSql(str) + "' ";
        }

        // Closes the group opened by the caller's "AND (". The flag_czfs filter is placed after it
        // so it applies to every alternative.
        newClause += ")";

        if (-1 != flagCzfs) {
            if (flagCzfs < 3) {
                newClause += "AND flag_czfs = '" + flagCzfs + "' ";
            } else {
                newClause += "AND (flag_czfs = 1 or flag_czfs = 2) ";
            }
        }
        return newClause;
    }

    // 转义单引号,避免拼接的 SQL 出错
    private static String escapeSql(String value) {
        // Doubles single quotes so values can sit inside quoted SQL literals.
        return value == null ? null : value.replace("'", "''");
    }

    private Tb_shopBean currentShop;

    public User getCurrentUser() {
        return SessionStore.getUser();
    }

    public Tb_shopspBean findByBm(String bm) throws DbException {
        return findByBmAndShop(bm, null);
    }

    public Tb_shopspBean findByBmAndShop(String bm, String shopId) throws DbException {
        e_2 select = buildQuery();
        select.b("bm", "=", bm);
        if (null != shopId) {
            select.b("id_shop", "=", shopId);
        }
        return db.y(select);
    }

    public Tb_shopspBean findById(String id) throws DbException {
        return db.y(
                buildQuery()
                        .b("id", "=", id)
        );
    }

    public Tb_shopspBean findBySpId(String spId) throws DbException {
        return findBySpIdAndShop(spId, null);
    }

    public Tb_shopspBean findBySpIdAndShop(String spId, String shopId) throws DbException {
        e_2 select = buildQuery();
        select.b("id_sp", "=", spId);
        if (null != shopId) {
            select.b("id_shop", "=", shopId);
        }
        return db.y(select);
    }

    /**
     * 条件查询的时候注意分页处理
     * 因为条码关联表的存在导致可能存在部分主表数据查询不到的情况
     */
    public List<Tb_shopspBean> searchPage(String str, int page) throws DbException {
        if (AppSettings.isSearchName()) {
            String newClause = "AND mc LIKE '%" + escapeSql(str) + "%' ";
            e_2 select = buildQuery();
            select.c(newClause);
            if (-1 != flagCzfs) {
                if (flagCzfs < 3) {
                    select.b("flag_czfs", "=", flagCzfs);
                } else {
                    select.c(" and (flag_czfs = 1 or flag_czfs = 2) ");
                }
            }
            int offset;
            // Name hits come first. Barcode, code or zjm hits fill up the remainder.
            if (AppSettings.isSearchBarcode() || AppSettings.isSearchBm() || AppSettings.isSearchZjm()) {//需要多查才能保证页数
                if (page == 0) {//第一页搜索需要重置
                    //如果本地不存在,则利用负向条件查询补上
                    select.h(20);

                    List<Tb_shopspBean> spList = db.u(select);
                    int sizeNow = g.c(spList);
                    if (0 == sizeNow) {
                        //说明没结果
                        pagedOffset = 0;
                        //根据条件重新取一次数据
                        newClause = buildExcludeClause(str, select);
                        e_2 selectAgain = buildQuery();
                        selectAgain.c(newClause);
                        selectAgain.h(20);//直接取一页
                        return db.u(selectAgain);
                    } else if (sizeNow < 20) {//不满一页,允许补充一页
                        // For example, 12 name hits on page 0 set pagedOffset to 12, then take 8
                        // rows from the extra conditions.
                        pagedOffset = sizeNow;
                        //根据条件重新取一次数据
                        newClause = buildExcludeClause(str, select);
                        e_2 selectAgain = buildQuery();
                        selectAgain.c(newClause);
                        //只取剩余没取到的部分
                        selectAgain.h(20 - sizeNow);
                        List<Tb_shopspBean> tb_sp_finds = db.u(selectAgain);
                        if (g.b(tb_sp_finds)) {
                            spList.addAll(tb_sp_finds);
                        }
                        //返回结果
                        return spList;
                    } else {//满页了,开启查询后续支持
                        // A full page means name results may continue, so later pages query by
                        // name first.
                        pagedOffset = -1;
                        return spList;
                    }
                } else {
                    // Example with pagedOffset 12: page 1 has offset 20, so 20 - 12 = 8
                    // extra-condition rows are skipped, the 8 already shown on page 0.
                    offset = page * 20;
                    if (pagedOffset == -1) {
                        select.i(offset);
                        select.h(20);

                        List<Tb_shopspBean> spList = db.u(select);
                        int sizeNow = g.c(spList);
                        if (0 == sizeNow) {
                            //说明没结果
                            pagedOffset = offset;
                            //根据条件重新取一次数据
                            newClause = buildExcludeClause(str, select);
                            e_2 selectAgain = buildQuery();
                            selectAgain.c(newClause);
                            selectAgain.h(20);//直接取一页
                            return db.u(selectAgain);
                        } else if (sizeNow < 20) {//不满一页,允许补充一页
                            pagedOffset = offset + sizeNow;
                            //根据条件重新取一次数据
                            newClause = buildExcludeClause(str, select);
                            e_2 selectAgain = buildQuery();
                            selectAgain.c(newClause);
                            //只取剩余没取到的部分
                            selectAgain.h(20 - sizeNow);
                            List<Tb_shopspBean> tb_sp_finds = db.u(selectAgain);
                            if (g.b(tb_sp_finds)) {
                                spList.addAll(tb_sp_finds);
                            }
                            //返回结果
                            return spList;
                        } else {//满页了,继续模式
                            pagedOffset = -1;
                            return spList;
                        }
                    } else {
                        newClause = buildExcludeClause(str, select);
                        select = buildQuery().c(newClause);
                        select.i((int) (offset - pagedOffset)); //继续从条件下一条开始
                        select.h(20);
                        return db.u(select);
                    }
                }
            } else {
                select.h(20);
                return db.u(select);
            }
        } else {
            // Without name search, plain offset paging over the combined conditions is used, and
            // pagedOffset is not touched.
            String newClause = appendSearchConditions(str, "AND (");

            e_2 select = buildQuery();
            select.c(newClause);
            select.i(page * 20).h(20);
            return db.u(select);
        }
    }

    /**
     * 按条码搜索到的所有的
     */
    public List<Tb_shopspBean> findAllByBarcode(String barcode, boolean isIntoCapture) throws DbException {
        e_2 select = e_2.d(Tb_shopspBean.class);
        select.m(h.c());
        select.b("flag_state", "=", "1");

        select.b("flag_delete", "=", "0");
        //部门隔离
        select.b("id_shop", "=", getCurrentUser().id_shop);
        if (isIntoCapture && null != currentShop) {
            select.b("id_shop_create", "=", currentShop.id);
        }
        int spBarcodeSearchN = ParamStore.getSpBarcodeSearchN();
        if (0 != spBarcodeSearchN && x.e(barcode) == spBarcodeSearchN) {
            select.c("AND (barcode like '%" + escapeSql(barcode) + "'" + " OR id_sp in (select id_sp from Tb_sp_barcode where barcode like '%" + escapeSql(barcode) + "' and flag_delete = 0))");
        } else {
            select.c("AND (barcode = '" + escapeSql(barcode) + "'" + " OR id_sp in (select id_sp from Tb_sp_barcode where barcode = '" + escapeSql(barcode) + "' and flag_delete = 0)) ");
        }
        return db.u(select);
    }


}
