/*
 * Sets up a greenDAO session for one database. The constructor takes ten template configs from the
 * supplied map and clones each one, then gives each clone an identity scope of the requested type.
 * It builds one DAO per clone, bound to this session, and registers each DAO under its entity
 * class. The base class's generic entity operations then find the right DAO through that class.
 * Getters expose five of the DAOs directly; the other five are reached through the base class's
 * lookup by entity class.
 */
package syleza.cloudpos.presenter.greendao.gen;

import syleza.cloudpos.presenter.bean.entity.FunctionsBean;
import syleza.cloudpos.presenter.bean.entity.OnlineOrderIdBean;
import syleza.cloudpos.presenter.bean.entity.WholeSaleSaveBean;
import syleza.cloudpos.presenter.bean.entity.shift.ShiftPrintTemplateDataBean;
import syleza.cloudpos.presenter.bean.entity.shift.ShiftReprintBean;
import syleza.cloudpos.presenter.bean.greendaobean.Tb_sp_hot_keyBean;
import syleza.cloudpos.presenter.bean.greendaobean.Td_pos_1_G_Bean;
import syleza.cloudpos.presenter.bean.greendaobean.Td_pos_2_G_Bean;
import syleza.cloudpos.presenter.bean.greendaobean.Td_pos_sk_G_Bean;
import syleza.cloudpos.presenter.bean.greendaobean.Ts_exception_G_Bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the template configs, so each session's identity scope (its entity
     * cache) stays separate from other sessions built from the same map.
     */
    private final org.greenrobot.greendao.internal.DaoConfig functionsConfig;
    private final org.greenrobot.greendao.internal.DaoConfig onlineOrderIdConfig;
    private final org.greenrobot.greendao.internal.DaoConfig wholeSaleSaveConfig;
    private final org.greenrobot.greendao.internal.DaoConfig shiftPrintTemplateDataConfig;
    private final org.greenrobot.greendao.internal.DaoConfig shiftReprintConfig;
    private final org.greenrobot.greendao.internal.DaoConfig tbSpHotKeyConfig;
    private final org.greenrobot.greendao.internal.DaoConfig tdPos1GConfig;
    private final org.greenrobot.greendao.internal.DaoConfig tdPos2GConfig;
    private final org.greenrobot.greendao.internal.DaoConfig tdPosSkGConfig;
    private final org.greenrobot.greendao.internal.DaoConfig tsExceptionGConfig;

    /**
     * One DAO per entity table, each holding this session and its own cloned config.
     */
    private final FunctionsBeanDao functionsBeanDao;
    private final OnlineOrderIdBeanDao onlineOrderIdBeanDao;
    private final WholeSaleSaveBeanDao wholeSaleSaveBeanDao;
    private final ShiftPrintTemplateDataBeanDao shiftPrintTemplateDataBeanDao;
    private final ShiftReprintBeanDao shiftReprintBeanDao;
    private final Tb_sp_hot_keyBeanDao tbSpHotKeyBeanDao;
    private final Td_pos_1_G_BeanDao tdPos1GBeanDao;
    private final Td_pos_2_G_BeanDao tdPos2GBeanDao;
    private final Td_pos_sk_G_BeanDao tdPosSkGBeanDao;
    private final Ts_exception_G_BeanDao tsExceptionGBeanDao;

    /**
     * The map must hold an entry for each of the ten DAO classes used below. A missing entry makes
     * get return null, and the clone call then throws NullPointerException, so no session is
     * created.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type,
            Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig>
                    daoConfigMap) {
        // The base session keeps the database and the entity-class-to-DAO registry that
        // registerDao fills.
        super(db);

        // Cloning before initIdentityScope keeps the cache on this session's copy. Initializing
        // the template itself would share one cache across every session built from the map.
        functionsConfig = daoConfigMap.get(FunctionsBeanDao.class).clone();
        // The scope type chooses whether loaded entities are cached by key within this session or
        // not cached at all.
        functionsConfig.initIdentityScope(type);

        onlineOrderIdConfig = daoConfigMap.get(OnlineOrderIdBeanDao.class).clone();
        onlineOrderIdConfig.initIdentityScope(type);

        wholeSaleSaveConfig = daoConfigMap.get(WholeSaleSaveBeanDao.class).clone();
        wholeSaleSaveConfig.initIdentityScope(type);

        shiftPrintTemplateDataConfig = daoConfigMap.get(ShiftPrintTemplateDataBeanDao.class).clone();
        shiftPrintTemplateDataConfig.initIdentityScope(type);

        shiftReprintConfig = daoConfigMap.get(ShiftReprintBeanDao.class).clone();
        shiftReprintConfig.initIdentityScope(type);

        tbSpHotKeyConfig = daoConfigMap.get(Tb_sp_hot_keyBeanDao.class).clone();
        tbSpHotKeyConfig.initIdentityScope(type);

        tdPos1GConfig = daoConfigMap.get(Td_pos_1_G_BeanDao.class).clone();
        tdPos1GConfig.initIdentityScope(type);

        tdPos2GConfig = daoConfigMap.get(Td_pos_2_G_BeanDao.class).clone();
        tdPos2GConfig.initIdentityScope(type);

        tdPosSkGConfig = daoConfigMap.get(Td_pos_sk_G_BeanDao.class).clone();
        tdPosSkGConfig.initIdentityScope(type);

        tsExceptionGConfig = daoConfigMap.get(Ts_exception_G_BeanDao.class).clone();
        tsExceptionGConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope. Each DAO takes the scope
        // from its config when constructed, so reversing the order would leave it without the
        // requested scope.
        functionsBeanDao = new FunctionsBeanDao(functionsConfig, this);
        onlineOrderIdBeanDao = new OnlineOrderIdBeanDao(onlineOrderIdConfig, this);
        wholeSaleSaveBeanDao = new WholeSaleSaveBeanDao(wholeSaleSaveConfig, this);
        shiftPrintTemplateDataBeanDao = new ShiftPrintTemplateDataBeanDao(shiftPrintTemplateDataConfig, this);
        shiftReprintBeanDao = new ShiftReprintBeanDao(shiftReprintConfig, this);
        tbSpHotKeyBeanDao = new Tb_sp_hot_keyBeanDao(tbSpHotKeyConfig, this);
        tdPos1GBeanDao = new Td_pos_1_G_BeanDao(tdPos1GConfig, this);
        tdPos2GBeanDao = new Td_pos_2_G_BeanDao(tdPos2GConfig, this);
        tdPosSkGBeanDao = new Td_pos_sk_G_BeanDao(tdPosSkGConfig, this);
        tsExceptionGBeanDao = new Ts_exception_G_BeanDao(tsExceptionGConfig, this);




        // Registration lets the base class's insert, update, load and delete methods dispatch by
        // the entity's class. An entity class missing from these ten lines has no DAO to find, and
        // those calls fail for it.
        registerDao(FunctionsBean.class, functionsBeanDao);
        registerDao(OnlineOrderIdBean.class, onlineOrderIdBeanDao);
        registerDao(WholeSaleSaveBean.class, wholeSaleSaveBeanDao);
        registerDao(ShiftPrintTemplateDataBean.class, shiftPrintTemplateDataBeanDao);
        registerDao(ShiftReprintBean.class, shiftReprintBeanDao);
        registerDao(Tb_sp_hot_keyBean.class, tbSpHotKeyBeanDao);
        registerDao(Td_pos_1_G_Bean.class, tdPos1GBeanDao);
        registerDao(Td_pos_2_G_Bean.class, tdPos2GBeanDao);
        registerDao(Td_pos_sk_G_Bean.class, tdPosSkGBeanDao);
        registerDao(Ts_exception_G_Bean.class, tsExceptionGBeanDao);

    }


    /**
     * Returns the shared DAO instance built in the constructor; every call yields the same object
     * for this session's lifetime.
     */
    public OnlineOrderIdBeanDao getOnlineOrderIdBeanDao() {
        return onlineOrderIdBeanDao;
    }

    public Td_pos_1_G_BeanDao getTdPos1GBeanDao() {
        return tdPos1GBeanDao;
    }

    public Td_pos_2_G_BeanDao getTdPos2GBeanDao() {
        return tdPos2GBeanDao;
    }

    public Td_pos_sk_G_BeanDao getTdPosSkGBeanDao(){return tdPosSkGBeanDao;}

    public Ts_exception_G_BeanDao getTsExceptionGBeanDao(){return tsExceptionGBeanDao;}
}
