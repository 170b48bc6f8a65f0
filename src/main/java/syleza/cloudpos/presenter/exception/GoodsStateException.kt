package syleza.cloudpos.presenter.exception

import syleza.cloudpos.presenter.bean.db.Td_kc_pd_2Bean

/**
 * 商品状态异常，携带停用、已删除和空的商品列表。
 */
class GoodsStateException(
    val blockUpList: List<Td_kc_pd_2Bean>,
    val haveDeletedList: List<Td_kc_pd_2Bean>,
    val emptyList: List<Td_kc_pd_2Bean>,
) : Exception()
