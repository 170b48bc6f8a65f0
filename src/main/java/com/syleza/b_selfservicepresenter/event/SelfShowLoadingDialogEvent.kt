package com.syleza.b_selfservicepresenter.event

/**
 * Asks the shopping screen to show its loading view for the payment of the given flag type.
 */
class SelfShowLoadingDialogEvent(val payFlagType: Int)
