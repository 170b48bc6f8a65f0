/*
 * Wraps an Int sequence that is private, so no outside code can read it.
 */
package syleza.cloudpos.presenter.event.order

class SequenceToken(
    private val sequence: Int,
)
