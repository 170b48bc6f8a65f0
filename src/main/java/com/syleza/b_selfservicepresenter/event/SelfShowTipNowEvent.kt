package com.syleza.b_selfservicepresenter.event

/**
 * A short tip for the shopping screen to show at once.
 */
class SelfShowTipNowEvent(val msg: String)
