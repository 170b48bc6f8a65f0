/*
 * Asks for storage, camera and phone-state permissions through PermissionX, adding Bluetooth scan
 * on API 31 and above. The outcome goes to the caller's RequestCallback. When PermissionX needs to
 * explain a request, it calls showDeniedDialog with the affected permissions, and that dialog
 * names the app.
 */
package syleza.cloudpos.presenter.utils

import android.Manifest

import androidx.fragment.app.FragmentActivity

import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

import com.permissionx.guolindev.request.ExplainScope

object PermissionRequester {

    @JvmStatic
    fun requestStoragePermissions(fragmentActivity: FragmentActivity, appName: String, requestCallback: RequestCallback) {
        // BLUETOOTH_SCAN exists only from API 31, so older versions leave it out of the array.
        val permissions = if (android.os.Build.VERSION.SDK_INT >= 31) {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_SCAN)
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE)
        }

        PermissionX.init(fragmentActivity)
            .permissions(*permissions)
            .onExplainRequestReason { scope, deniedList -> showDeniedDialog(appName, scope, deniedList) }
            .explainReasonBeforeRequest()
            .request(requestCallback)
    }

    @JvmStatic
    private fun showDeniedDialog(appName: String, scope: ExplainScope, deniedList: List<String>) {
        val message = "为了您能正常使用${appName}，需要以下权限"
        val positiveButtonText = "确定"

        // The dialog lists only the permissions in deniedList, with a fixed message and confirm
        // button text.
        scope.showRequestReasonDialog(deniedList, message, positiveButtonText)
    }
}
