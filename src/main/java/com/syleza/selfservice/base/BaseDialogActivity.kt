/*
 * Activity base that places a subclass's layout inside the card container of a shared dialog-style
 * layout, then runs initView and fetches the presenter.
 */
package com.syleza.selfservice.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.ViewIds

abstract class BaseDialogActivity : BaseNewActivity() {
    private fun initInsideView() {
        val view = LayoutInflater.from(this).inflate(getContentView(), null, true)
        findViewById<ViewGroup>(ViewIds.insideCardView).addView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the parent's onCreate already sees it.
        isNeedOnCreate = false

        super.onCreate(savedInstanceState)

        setContentView(LayoutResources.activity_base_dialog)
        initInsideView()
        initView()
        mBasePresenter = getPresenter()
    }
}
