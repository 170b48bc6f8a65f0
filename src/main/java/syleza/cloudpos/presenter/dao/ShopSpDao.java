/*
 * Finds enabled, non-deleted Tb_shopspBean rows, limited to the session user's shop, by code, id
 * or free text. Free-text search builds SQL fragments from the AppSettings switches for name,
 * barcode, zjm and bm, and doubles single quotes in the text before inserting it. When name search
 * is combined with another switch, searchPage first pages through name matches and then adds rows
 * found by the other switches, leaving out the name matches. pagedOffset carries the point where
 * this switch happens from one call to the next, so each search must start at page 0 and one
 * instance must not run two searches at once.
 */
package syleza.cloudpos.presenter.dao;

import android.content.Context;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.db.sqlite.WhereBuilder;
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
     * -1 while name matches still fill whole pages; otherwise the number of name matches shown
     * before the extra rows begin, which is 0 when there were none.
     */
    private long pagedOffset = 0;//分页偏差
    /**
     * -1 applies no flag_czfs filter, 0 to 2 require that exact value, and 3 or more accepts 1 or
     * 2.
     */
    private int flagCzfs = -1;

    public ShopSpDao() {
        this(AppContextHolder.getAppContext());
    }

    public ShopSpDao(Context context) {
        super(context);
    }

    /**
     * Base filter for every lookup except findAllByBarcode: flag_state 1 and flag_delete 0, plus
     * the session user's id_shop when there is a user, plus currentShop's id as id_shop_create
     * when currentShop is set.
     */
    private Selector buildQuery() {
        Selector select = Selector.from(Tb_shopspBean.class);
        select.where(WhereBuilder.b());
        select.and("flag_state", "=", "1");
        select.and("flag_delete", "=", "0");
        User user = getCurrentUser();
        if (null == user) {
            return select;
        }
        select.and("id_shop", "=", user.id_shop);
        if (null != currentShop) {
            select.and("id_shop_create", "=", currentShop.id);
        }
        return select;
    }

    /**
     * Uses only the selector's table and where clause and leaves out limit and offset, so the
     * subquery covers every name match, not just one page.
     */
    private String buildSelectSql(Selector oldSelect) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT ");
        builder.append("id_sp");//只要id就够了
        builder.append(" FROM ").append(oldSelect.getTableName());
        if (oldSelect.getWhereBuilder() != null && oldSelect.getWhereBuilder().getWhereItemSize() > 0) {
            builder.append(" WHERE ").append(oldSelect.getWhereBuilder().toString());
        }
        return builder.toString();
    }

    /**
     * When pagedOffset is 0 there are no name matches to skip, so no NOT IN is added; otherwise
     * the extra rows leave out every id_sp the name search found.
     */
    private String buildExcludeClause(String str, Selector oldSelect) {
        //过滤掉重复的
        String newClause = (pagedOffset == 0 ? "AND (" : "AND id_sp not in (" + buildSelectSql(oldSelect) + ") AND (");
        return appendSearchConditions(str, newClause);
    }

    /**
     * Appends OR'd terms to a clause that ends with "(", closes it, then adds any flag_czfs
     * condition. Example with only zjm and bm enabled and str "ab": "AND ( zjm LIKE '%ab%'  OR bm
     * = 'ab' )".
     */
    private String appendSearchConditions(String str, String newClause) {
        if (AppSettings.isSearchBarcode()) {
            int spBarcodeSearchN = ParamStore.getSpBarcodeSearchN();
            // Switches to suffix matching only when spBarcodeSearchN is nonzero and StringUtils.length(str)
            // equals it. Otherwise the barcode must match exactly. Both forms also search the
            // extra barcode table.
            if (0 != spBarcodeSearchN && StringUtils.length(str) == spBarcodeSearchN) {//后位搜索
                // Example: with spBarcodeSearchN 4, "1234" matches any barcode ending in 1234,
                // while "12345" goes to the exact-match branch.
                newClause += " barcode like '%" + escapeSql(str) + "' OR id_sp in (select id_sp from Tb_sp_barcode where barcode like '%" + escapeSql(str) + "' and flag_delete = 0)";
            } else {//全码搜索
                newClause += " barcode = '" + escapeSql(str) + "' OR id_sp in (select id_sp from Tb_sp_barcode where barcode = '" + escapeSql(str) + "' and flag_delete = 0) ";
            }
        }

        if (AppSettings.isSearchZjm()) {
            // The endsWith check leaves out OR when this is the first term, which happens when
            // barcode search is off.
            newClause += (newClause.endsWith("(") ? "" : " OR") + " zjm LIKE '%" + escapeSql(str) + "%' ";
        }

        if (AppSettings.isSearchBm()) {
            newClause += (newClause.endsWith("(") ? "" : " OR") + " bm = '" + escapeSql(str) + "' ";
        }

        // Closing the group keeps the OR terms together, so they cannot loosen the AND conditions
        // around them.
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
        // Example: O'Brien becomes O''Brien; null is returned unchanged and then joined into the
        // SQL as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    private Tb_shopBean currentShop;

    public User getCurrentUser() {
        return SessionStore.getUser();
    }

    public Tb_shopspBean findByBm(String bm) throws DbException {
        return findByBmAndShop(bm, null);
    }

    /**
     * shopId is ANDed with buildQuery's id_shop from the session user, so when a user is logged
     * in, a different shopId matches nothing.
     */
    public Tb_shopspBean findByBmAndShop(String bm, String shopId) throws DbException {
        Selector select = buildQuery();
        select.and("bm", "=", bm);
        if (null != shopId) {
            select.and("id_shop", "=", shopId);
        }
        return db.findFirst(select);
    }

    public Tb_shopspBean findById(String id) throws DbException {
        return db.findFirst(
                buildQuery()
                        .and("id", "=", id)
        );
    }

    public Tb_shopspBean findBySpId(String spId) throws DbException {
        return findBySpIdAndShop(spId, null);
    }

    public Tb_shopspBean findBySpIdAndShop(String spId, String shopId) throws DbException {
        Selector select = buildQuery();
        select.and("id_sp", "=", spId);
        if (null != shopId) {
            select.and("id_shop", "=", shopId);
        }
        return db.findFirst(select);
    }

    /**
     * 条件查询的时候注意分页处理
     * 因为条码关联表的存在导致可能存在部分主表数据查询不到的情况
     */
    public List<Tb_shopspBean> searchPage(String str, int page) throws DbException {
        // Returns up to 20 rows for the zero-based page. With name search on, it filters on mc
        // LIKE plus flagCzfs and, if another switch is also on, uses the two-phase paging below.
        // With name search off, one query over the other switches is paged normally.
        if (AppSettings.isSearchName()) {
            String newClause = "AND mc LIKE '%" + escapeSql(str) + "%' ";
            Selector select = buildQuery();
            select.expr(newClause);
            if (-1 != flagCzfs) {
                if (flagCzfs < 3) {
                    select.and("flag_czfs", "=", flagCzfs);
                } else {
                    select.expr(" and (flag_czfs = 1 or flag_czfs = 2) ");
                }
            }
            int offset;
            // Example: page 0 finds 20 name matches, so pagedOffset becomes -1. Page 1 (offset 20)
            // finds 7, so pagedOffset becomes 27 and 13 extra rows fill the page. Page 2 (offset
            // 40) takes the last branch and skips 40 - 27 = 13 extra rows, exactly the ones page 1
            // already showed.
            if (AppSettings.isSearchBarcode() || AppSettings.isSearchBm() || AppSettings.isSearchZjm()) {//需要多查才能保证页数
                if (page == 0) {//第一页搜索需要重置
                    //如果本地不存在,则利用负向条件查询补上
                    select.limit(20);

                    List<Tb_shopspBean> spList = db.findAll(select);
                    int sizeNow = CollectionUtils.size(spList);
                    // There are no name matches, so pagedOffset 0 makes the extra query start at
                    // its first row.
                    if (0 == sizeNow) {
                        //说明没结果
                        pagedOffset = 0;
                        //根据条件重新取一次数据
                        newClause = buildExcludeClause(str, select);
                        Selector selectAgain = buildQuery();
                        selectAgain.expr(newClause);
                        selectAgain.limit(20);//直接取一页
                        return db.findAll(selectAgain);
                    } else if (sizeNow < 20) {//不满一页,允许补充一页
                        // A partial page records how many name matches were shown, so later pages
                        // can work out the offset into the extra rows.
                        pagedOffset = sizeNow;
                        //根据条件重新取一次数据
                        newClause = buildExcludeClause(str, select);
                        Selector selectAgain = buildQuery();
                        selectAgain.expr(newClause);
                        //只取剩余没取到的部分
                        selectAgain.limit(20 - sizeNow);
                        List<Tb_shopspBean> tb_sp_finds = db.findAll(selectAgain);
                        if (CollectionUtils.isNotEmpty(tb_sp_finds)) {
                            spList.addAll(tb_sp_finds);
                        }
                        //返回结果
                        return spList;
                    } else {//满页了,开启查询后续支持
                        // A full page of name matches; -1 tells the next page to keep reading name
                        // matches.
                        pagedOffset = -1;
                        return spList;
                    }
                } else {
                    offset = page * 20;
                    if (pagedOffset == -1) {
                        select.offset(offset);
                        select.limit(20);

                        List<Tb_shopspBean> spList = db.findAll(select);
                        int sizeNow = CollectionUtils.size(spList);
                        // The name matches ended exactly at this page's start, so the extra rows
                        // begin at their first row.
                        if (0 == sizeNow) {
                            //说明没结果
                            pagedOffset = offset;
                            //根据条件重新取一次数据
                            newClause = buildExcludeClause(str, select);
                            Selector selectAgain = buildQuery();
                            selectAgain.expr(newClause);
                            selectAgain.limit(20);//直接取一页
                            return db.findAll(selectAgain);
                        } else if (sizeNow < 20) {//不满一页,允许补充一页
                            pagedOffset = offset + sizeNow;
                            //根据条件重新取一次数据
                            newClause = buildExcludeClause(str, select);
                            Selector selectAgain = buildQuery();
                            selectAgain.expr(newClause);
                            //只取剩余没取到的部分
                            selectAgain.limit(20 - sizeNow);
                            List<Tb_shopspBean> tb_sp_finds = db.findAll(selectAgain);
                            if (CollectionUtils.isNotEmpty(tb_sp_finds)) {
                                spList.addAll(tb_sp_finds);
                            }
                            //返回结果
                            return spList;
                        } else {//满页了,继续模式
                            pagedOffset = -1;
                            return spList;
                        }
                    } else {
                        // The name matches are already used up, so only the extra rows are paged.
                        newClause = buildExcludeClause(str, select);
                        select = buildQuery().expr(newClause);
                        // offset - pagedOffset is the number of extra rows that earlier pages have
                        // already shown.
                        select.offset((int) (offset - pagedOffset)); //继续从条件下一条开始
                        select.limit(20);
                        return db.findAll(select);
                    }
                }
            } else {
                select.offset(page * 20).limit(20);
                return db.findAll(select);
            }
        } else {
            String newClause = appendSearchConditions(str, "AND (");

            Selector select = buildQuery();
            select.expr(newClause);
            select.offset(page * 20).limit(20);
            return db.findAll(select);
        }
    }

    /**
     * 按条码搜索到的所有的
     */
    public List<Tb_shopspBean> findAllByBarcode(String barcode, boolean isIntoCapture) throws DbException {
        // Builds its own filters instead of using buildQuery, and needs a session user because
        // getCurrentUser().id_shop throws NullPointerException when no one is logged in.
        Selector select = Selector.from(Tb_shopspBean.class);
        select.where(WhereBuilder.b());
        select.and("flag_state", "=", "1");

        select.and("flag_delete", "=", "0");
        //部门隔离
        select.and("id_shop", "=", getCurrentUser().id_shop);
        // currentShop is applied only when isIntoCapture is true.
        if (isIntoCapture && null != currentShop) {
            select.and("id_shop_create", "=", currentShop.id);
        }
        int spBarcodeSearchN = ParamStore.getSpBarcodeSearchN();
        // Ignores the AppSettings switches and flagCzfs. It always searches barcodes in the main
        // table and in Tb_sp_barcode, by suffix when the length equals spBarcodeSearchN and
        // exactly otherwise.
        if (0 != spBarcodeSearchN && StringUtils.length(barcode) == spBarcodeSearchN) {
            select.expr("AND (barcode like '%" + escapeSql(barcode) + "'" + " OR id_sp in (select id_sp from Tb_sp_barcode where barcode like '%" + escapeSql(barcode) + "' and flag_delete = 0))");
        } else {
            select.expr("AND (barcode = '" + escapeSql(barcode) + "'" + " OR id_sp in (select id_sp from Tb_sp_barcode where barcode = '" + escapeSql(barcode) + "' and flag_delete = 0)) ");
        }
        return db.findAll(select);
    }


}
