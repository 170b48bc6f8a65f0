package syleza.cloudpos.presenter.event

/**
 * Posted when the customer cancels the running self-service payment.
 */
class SelfServiceCancelEvent
