package com.syleza.selfservice.widget

import androidx.databinding.ViewDataBinding
import c.b.a.c.a.c_2

/**
 * 持有 ViewDataBinding 的基类
 */
abstract class BaseBindingView<BD : ViewDataBinding> protected constructor() : c_2(null) {
    /**
     * Only this class can assign binding, so it stays null until set here.
     */
    var binding: BD? = null
        private set
}
