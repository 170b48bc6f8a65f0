/*
 * Bundles faceCode, pay and openId as three immutable strings.
 */
package syleza.cloudpos.presenter.event.checkout

class FacePayRequest(
    val faceCode: String,
    val pay: String,
    val openId: String,
) {

}
