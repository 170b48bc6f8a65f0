/*
 * Singleton marker with no state, so every post shares the one instance.
 */
package com.syleza.selfservice.event

object SelfMainEditRequestFocusEvent
