/*
 * Bundles inventory-count rows into new, integrity and modify lists, plus one nullable
 * Td_kc_pd_2Bean.
 */
package syleza.cloudpos.presenter.bean.entity

import syleza.cloudpos.presenter.bean.db.Td_kc_pd_2Bean

data class InventoryKcJoinedBean(var newList: ArrayList<Td_kc_pd_2Bean>, var integrityList: ArrayList<Td_kc_pd_2Bean>, var modifyList: ArrayList<Td_kc_pd_2Bean>, var lastTdKcPd2Bean: Td_kc_pd_2Bean?) {

}
