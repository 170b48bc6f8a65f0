package com.syleza.b_selfservicepresenter.event

/**
 * A message for the shopping screen to show in a confirm dialog.
 */
class SelfShowToastDialogEvent(val msg: String)
