/*
 * Mutable event carrying a state code, table name, total count and times value.
 */
package com.syleza.commonui.event

data class DatabaseUpdateEvent(var state: Int, var tableName: String, var totalCount: Long, var times: Int)
