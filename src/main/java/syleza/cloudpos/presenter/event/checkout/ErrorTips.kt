/*
 * Carries a single error message string as an immutable event payload.
 */
package syleza.cloudpos.presenter.event.checkout

class ErrorTips(
    val errorTips: String,
) {

}
