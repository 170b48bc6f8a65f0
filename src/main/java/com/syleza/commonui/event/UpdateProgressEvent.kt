/*
 * Mutable event carrying an update state, progress, content length, speed and a message.
 */
package com.syleza.commonui.event

data class UpdateProgressEvent(var state: Int, var progress: Long, var contentLength: Long, var speed: Long, var msg: String)
