/*
 * Wraps a Promotion as a list entry of item type 0, unlike GiftContentItem's type 1.
 */
package syleza.cloudpos.presenter.bean.gift

import com.chad.library.adapter.base.entity.MultiItemEntity

import syleza.cloudpos.presenter.bean.entity.Promotion

class GiftHeaderItem(var promotion: Promotion) : MultiItemEntity {
    override val itemType: Int
        get() = 0
}
