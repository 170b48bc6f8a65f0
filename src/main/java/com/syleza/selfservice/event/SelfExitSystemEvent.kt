/*
 * Marker event with no data, posted when the exit password dialog reports a confirmed exit.
 */
package com.syleza.selfservice.event

class SelfExitSystemEvent
