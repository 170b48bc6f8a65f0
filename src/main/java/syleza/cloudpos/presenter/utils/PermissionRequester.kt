package syleza.cloudpos.presenter.utils

import android.Manifest

import androidx.fragment.app.FragmentActivity

import c.h.a.b_2
import c.h.a.h.d_2

import com.permissionx.guolindev.request.n

object PermissionRequester {

    @JvmStatic
    fun requestStoragePermissions(fragmentActivity: FragmentActivity, appName: String, requestCallback: d_2) {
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

        b_2.a(fragmentActivity)
            .b(*permissions)
            .l { scope, deniedList -> showDeniedDialog(appName, scope, deniedList) }
            .b()
            .n(requestCallback)
    }

    @JvmStatic
    private fun showDeniedDialog(appName: String, scope: n, deniedList: List<String>) {
        val message = "为了您能正常使用${appName}，需要以下权限"
        val positiveButtonText = "确定"

        scope.b(deniedList, message, positiveButtonText)
    }
}
