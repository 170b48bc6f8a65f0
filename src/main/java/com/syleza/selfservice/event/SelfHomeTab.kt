/*
 * Closed set of home tabs, each holding its position; AdFragment posts SHOPPING to switch tabs.
 */
package com.syleza.selfservice.event

import java.io.Serializable

sealed class SelfHomeTab(var index: Int) : Serializable {
    object AD : SelfHomeTab(0)

    object SHOPPING : SelfHomeTab(1)
}
