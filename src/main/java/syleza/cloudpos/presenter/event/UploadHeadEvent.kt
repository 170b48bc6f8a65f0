package syleza.cloudpos.presenter.event

/**
 * Tells the payment screen whether the saved bill header may now be uploaded.
 */
class UploadHeadEvent(val start: Boolean)
