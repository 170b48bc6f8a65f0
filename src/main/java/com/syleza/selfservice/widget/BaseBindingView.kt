package com.syleza.selfservice.widget

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 持有 ViewDataBinding 的基类
 */
abstract class BaseBindingView<BD : ViewDataBinding> protected constructor(view: View) : BaseViewHolder(view) {
    /**
     * Only this class can assign the binding; it is bound to the row view when the holder is made.
     */
    var mBinding: BD = DataBindingUtil.bind<BD>(view)!!
        private set
}
