/*
 * Pairs a Promotion with a Gift as a multi-type adapter list entry that always reports item type
 * 1.
 */
package syleza.cloudpos.presenter.bean.gift

import com.chad.library.adapter.base.entity.MultiItemEntity

import syleza.cloudpos.presenter.bean.entity.Gift
import syleza.cloudpos.presenter.bean.entity.Promotion

class GiftContentItem(var promotion: Promotion, var gift: Gift) : MultiItemEntity {
    override val itemType: Int
        get() = 1
}
