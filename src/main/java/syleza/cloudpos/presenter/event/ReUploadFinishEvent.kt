package syleza.cloudpos.presenter.event

/**
 * Posted when a bill re-upload (retransmit) run has ended.
 */
class ReUploadFinishEvent
