package com.syleza.b_selfservicepresenter.event

/**
 * Asks the shopping screen to close its loading view.
 */
class SelfDismissLoadingEvent
