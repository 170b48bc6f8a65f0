/*
 * Gathers device and app facts from static companion members: package name, version, edition,
 * signing certificate, storage space, screen size and a device id. The device id is looked up in
 * order: the in-memory field, then the key-value store, then DeviceDecodeStore, then UTDevice.
 * saveImei writes whatever id is found back to memory and to the stores, so later calls return
 * early. Screen inches and the id are cached in companion fields that all callers share for the
 * life of the process. Several lookups catch their errors and return a fallback such as -1,
 * "0.0.0" or "-/-".
 */
package syleza.cloudpos.presenter.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.os.Environment
import android.os.Process
import android.os.StatFs
import android.text.format.Formatter
import android.util.DisplayMetrics
import com.ut.device.UTDevice
import syleza.cloudpos.presenter.utils.extensions.isNotEmptyText
import java.io.ByteArrayInputStream
import java.io.File
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal
import kotlin.math.sqrt

open class DeviceInfo {

    companion object {

        /**
         * Subject name that isDebugSigned compares against. Only the principal has to be equal,
         * not the whole certificate.
         */
        private val debugCertPrincipal: X500Principal = X500Principal("CN=Android Debug,O=Android,C=US")

        /**
         * 0.0 means the diagonal has not been computed yet. A failed computation leaves it at 0.0,
         * so the next call tries again.
         */
        private var screenInches = 0.0
        /**
         * Device id shared by getDeviceId and saveImei. Once it is non-null, getDeviceId returns
         * it without reading any store.
         */
        private var imei: String? = null

        val helper: Companion get() = this

        /**
         * The other processes are killed first, because killing the current process ends execution
         * and nothing after it would run.
         */
        fun exitApp(context: Context) {
            killOtherProcesses(context)
            Process.killProcess(Process.myPid())
        }

        @JvmStatic
        fun getDownloadDir2(context: Context?): String {
            return FileUtils.getDownloadDir(context)
        }

        @JvmStatic
        fun getAppName(mContext: Context): String {
            var pm: PackageManager? = null
            var ai: ApplicationInfo? = null
            try {
                pm = mContext.getApplicationContext().packageManager
                ai = pm.getApplicationInfo(mContext.packageName, 0)
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
            return pm!!.getApplicationLabel(ai!!) as String
        }

        val packageName: String
            get() = getPackageName(AppContextHolder.getAppContext())

        /**
         * Reads the package info of the context's own package and returns its package name.
         */
        fun getPackageName(context: Context = AppContextHolder.getAppContext()): String {
            val packageManager = context.packageManager
            var packageInfo: PackageInfo?
            try {
                packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                packageInfo = null
            }
            return packageInfo!!.packageName
        }

        @JvmStatic
        val tempDir: String
            get() = FileUtils.getCacheRootDir().toString() + "temp" + File.separator

        /**
         * The last source tried for the device id. saveImei stores the result, so the next
         * getDeviceId call finds it in memory.
         */
        fun getDeviceIdFromUtdid(context: Context): String {
            var sUtDid = UTDevice.getUtdid(context)
            saveImei(sUtDid)
            return sUtDid
        }

        /**
         * Free bytes are available blocks times block size, so 1000 blocks of 4096 bytes give
         * 4,096,000. Returns -1 if StatFs throws, so callers must treat a negative value as
         * unknown.
         */
        fun getAvailableExternalStorageBytes(): Long {
            try {
                val stat = StatFs(Environment.getExternalStorageDirectory().path)
                return stat.availableBlocksLong * stat.blockSizeLong
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return -1L
        }

        @JvmStatic
        val deviceId: String
            get() = getDeviceId(AppContextHolder.getAppContext())

        @JvmStatic
        fun getDeviceId(context: Context = AppContextHolder.getAppContext()): String {
            /* From: in-memory cache */
            if (imei != null) {
                return imei!!
            }

            /* From: key-value store */
            val id1 = KeyValueStore.getString("KEY_DEVICE_IMEI", "")
            // An id from the key-value store is also copied into DeviceDecodeStore if that store
            // lacks it. It is not written back to the key-value store, since it came from there.
            if (id1.isNotEmptyText()) {
                imei = id1
                /* Save to: device decode store */
                DeviceDecodeStore.saveIfMissing(id1)
                return imei!!
            }

            /* From: device decode store */
            val id3 = DeviceDecodeStore.loadMac()
            // An id found only in DeviceDecodeStore goes through saveImei, which caches it and
            // copies it into the key-value store. The next cold start then stops at the key-value
            // step.
            if (id3.isNotEmptyText()) {
                saveImei(id3)
                return imei!!
            }

            /* From: UTDevice */
            return getDeviceIdFromUtdid(context)
        }

        @JvmStatic
        val edition: String
            get() {
                return getEdition(AppContextHolder.getAppContext())
            }

        @JvmStatic
        fun getEdition(context: Context): String {
            // Any package name that contains "hd" anywhere gets the P-prefixed edition code.
            if (getPackageName(context).contains("hd")) {
                return "P2023073113"
            } else {
                return "A2023073113"
            }
        }

        /**
         * The four storage getters share one pattern: block size times block count from StatFs,
         * formatted for display by the platform Formatter. They can throw, so their callers wrap
         * them in try blocks.
         */
        private val availableInternalStorage: String
            get() {
                val path = Environment.getDataDirectory()
                val stat = StatFs(path.path)
                val blockSize = stat.blockSize.toLong()
                val availableBlocks = stat.availableBlocks.toLong()
                return Formatter.formatFileSize(AppContextHolder.getAppContext(), blockSize * availableBlocks)
            }

        private val totalInternalStorage: String
            get() {
                val path = Environment.getDataDirectory()
                val stat = StatFs(path.path)
                val blockSize = stat.blockSize.toLong()
                val totalBlocks = stat.blockCount.toLong()
                return Formatter.formatFileSize(AppContextHolder.getAppContext(), blockSize * totalBlocks)
            }

        private val availableExternalStorage: String
            get() {
                val path = Environment.getExternalStorageDirectory()
                val stat = StatFs(path.path)
                val blockSize = stat.blockSize.toLong()
                val availableBlocks = stat.availableBlocks.toLong()
                return Formatter.formatFileSize(AppContextHolder.getAppContext(), blockSize * availableBlocks)
            }

        private val totalExternalStorage: String
            get() {
                val path = Environment.getExternalStorageDirectory()
                val stat = StatFs(path.path)
                val blockSize = stat.blockSize.toLong()
                val totalBlocks = stat.blockCount.toLong()
                return Formatter.formatFileSize(AppContextHolder.getAppContext(), blockSize * totalBlocks)
            }

        /**
         * Returns "available/total" for the data partition, or "-/-" if either StatFs call throws.
         */
        fun getInternalStorageInfo(): String {
            var info: String = "-/-"
            try {
                info = availableInternalStorage + "/" + totalInternalStorage
            } catch (ignored: Exception) {
            }
            return info
        }

        /**
         * Same "available/total" form for external storage, with the same "-/-" fallback.
         */
        val externalStorageInfo: String
            get() {
                var info: String = "-/-"
                try {
                    info = availableExternalStorage + "/" + totalExternalStorage
                } catch (ignored: Exception) {
                }
                return info
            }

        val sDKVersion: Int
            get() = Build.VERSION.SDK_INT

        /**
         * Reads the system resources, so the value reflects the device display and not the
         * configuration of an activity.
         */
        val density: Float
            get() = Resources.getSystem().displayMetrics.density

        /* Screen diagonal in inches, computed once and cached */
        fun getScreenInches(context: Activity): Double {
            // A cached nonzero value returns at once, so the first Activity that succeeds fixes
            // the result for the whole process.
            if (screenInches != 0.0) return screenInches
            try {
                val windowManagerCompat = context.windowManager
                val display = windowManagerCompat.defaultDisplay
                val dm = DisplayMetrics()
                display.getMetrics(dm)
                var point = Point()
                // getRealSize includes the system bars, so the diagonal covers the full panel.
                display.getRealSize(point)
                val w = point.x
                val h = point.y
                // Converts each side to inches with width/xdpi and height/ydpi, then applies
                // Pythagoras. For example, 1080x1920 at 480 dpi on both axes gives 2.25 and 4.0
                // inches, and sqrt(5.0625 + 16) is about 4.59 before rounding.
                val xInches = sqrt(
                    (w.toFloat() / dm.xdpi * (w.toFloat() / dm.xdpi) + h.toFloat() / dm.ydpi * (h.toFloat() / dm.ydpi)).toDouble()
                );
                screenInches = DecimalUtils.roundHalfEven(1, xInches)
            } catch (e: Exception) {
                e.printStackTrace();
            }
            return screenInches;
        }

        /**
         * Returns the integer versionCode of the app's own package, or -1 when the package lookup
         * fails.
         */
        @JvmStatic
        fun getVersionCode(context: Context = AppContextHolder.getAppContext()): Int {
            try {
                val packageName = context.packageName
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                return packageInfo.versionCode
            } catch (ignored: PackageManager.NameNotFoundException) {
                ignored.printStackTrace();
            }
            return -1;
        }

        @JvmStatic
        val versionName: String
            get() = getVersionName(AppContextHolder.getAppContext())

        /**
         * Returns "0.0.0" when the package lookup fails.
         */
        @JvmStatic
        fun getVersionName(context: Context): String {
            try {
                val packageName = context.packageName
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                return packageInfo.versionName
            } catch (ignored: PackageManager.NameNotFoundException) {
                ignored.printStackTrace()
            }
            return "0.0.0"
        }

        /**
         * Returns true as soon as any signer certificate's subject equals the debug principal.
         */
        fun isDebugSigned(ctx: Context): Boolean {
            val sigs: Array<Signature>
            try {
                val pm = ctx.packageManager
                val pi = pm.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
                sigs = pi.signatures
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }

            for (sig in sigs) {
                try {
                    // If a certificate fails to parse, the check ends with false and any later
                    // signatures are not examined.
                    val factory = CertificateFactory.getInstance("X.509")
                    val cert = factory.generateCertificate(ByteArrayInputStream(sig.toByteArray())) as X509Certificate
                    if (cert.subjectX500Principal == debugCertPrincipal) {
                        return true
                    }
                } catch (e: CertificateException) {
                    return false
                }
            }
            return false
        }

        /**
         * Either of the two substrings is enough, so longer package names that contain one of them
         * also match.
         */
        val isSelfServiceApp: Boolean
            get() {
                val packageName = getPackageName()
                return packageName.contains("com.syleza.cloudpos.selfservice") || packageName.contains("com.syleza.selfservice")
            }

        /** 杀掉本应用的其他进程 */
        fun killOtherProcesses(context: Context) {
            /**ActivityManager 可以获取各种信息 */
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
            // runningAppProcesses can be null, and in that case nothing is killed.
            val infos = am.runningAppProcesses ?: return
            for (info in infos) {
                // Only processes under this app's uid are candidates. The calling process is
                // skipped, so it keeps running after the loop.
                if (info.uid == Process.myUid()) {
                    if (info.pid != Process.myPid()) {
                        Process.killProcess(info.pid) // KILL 掉其他的进程
                    }
                }
            }
        }

        /**
         * The id always goes to memory and the key-value store, but only a non-empty id reaches
         * DeviceDecodeStore. An empty id cached here is not null, so getDeviceId returns it
         * without further lookup.
         */
        fun saveImei(imei: String?) {
            this.imei = imei
            /* Save to: key-value store */
            KeyValueStore.putString("KEY_DEVICE_IMEI", this.imei!!)
            if (imei.isNotEmptyText()) {
                /* Save to: device decode store */
                DeviceDecodeStore.saveDeviceDecode(imei!!)
            }
        }
    }
}
