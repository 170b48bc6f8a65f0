/*
 * Pairs a menu function list with a role data-authority list; both public lists stay null until
 * assigned.
 */
package syleza.cloudpos.presenter.bean.entity;

import syleza.cloudpos.presenter.bean.db.Tb_role_dataauthorityBean;

import java.util.List;

/**
 * 显示手机端功能
 */
public class PosFunctionBean {
    public List<FunctionsBean> Functions;//收银台菜单项数据源

    public List<Tb_role_dataauthorityBean> DataAuths;//功能对应数据权限数据源
}
