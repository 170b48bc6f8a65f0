/*
 * Data class pairing nullable goods and promotion lists, both null by default.
 */
package syleza.cloudpos.presenter.bean.entity.bean

import syleza.cloudpos.presenter.bean.entity.Goods
import syleza.cloudpos.presenter.bean.entity.Promotion

data class PromotedGoods(var newGoodsList: List<Goods>? = null, var promotionList: List<Promotion>? = null)
