/*
 * Persists a MAC address under FileUtils.getDecodeDir() and returns it only on a device whose
 * manufacturer and model match the recorded ones. Saving turns a DeviceDecodeBean into JSON,
 * RC4-encrypts it with a fixed key, Base64-encodes it and writes the text. Loading undoes these
 * steps in reverse order. The file name depends on whether the package name contains
 * "selfservice", so the two app variants keep separate files in one directory.
 */
package syleza.cloudpos.presenter.utils

import android.util.Base64
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import syleza.cloudpos.presenter.bean.entity.DeviceDecodeBean
import java.io.File
import java.nio.charset.StandardCharsets

// Stores the device MAC together with manufacturer and model as RC4-encrypted, Base64-encoded JSON
object DeviceDecodeStore {

    // Returns the stored MAC only when the stored manufacturer and model match this device
    @JvmStatic
    fun loadMac(): String? {
        // Any failure returns null: a missing directory or file, an empty file, bad Base64, a
        // parse that fails or gives null, or a device mismatch. Exceptions are printed and
        // swallowed.
        return try {
            val dir = FileUtils.getDecodeDir()
            if (dir.isNullOrEmpty()) return null
            val parent = File(dir)
            if (!parent.exists()) return null
            val packageName = if (DeviceInfo.helper.packageName.contains("selfservice")) {
                "cloudpos.selfservice"
            } else {
                "cloudpos.mobile"
            }
            val file = File(parent, packageName)
            if (!file.exists()) return null
            val encrypted = FileIOUtils.readFile2String(file)
            if (encrypted.isNullOrEmpty()) return null
            val decoded = Base64.decode(encrypted, Base64.DEFAULT)
            // RC4 is symmetric, so this key must match the one saveDeviceDecode uses; changing
            // either side makes existing files unreadable.
            val rc4Key = "cloudpos.rc4".toByteArray(StandardCharsets.UTF_8)
            val plain = EncryptUtils.rc4(decoded, rc4Key)
            val decode =
                JsonUtils.fromJson(String(plain, StandardCharsets.UTF_8), DeviceDecodeBean::class.java)
                    ?: return null
            // A file carried over to a device with a different manufacturer or model is ignored
            // there, and the caller gets null.
            if (decode.manufacturer != android.os.Build.MANUFACTURER ||
                decode.model != android.os.Build.MODEL
            ) return null
            decode.mac
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun saveDeviceDecode(mac: String) {
        try {
            val dir = FileUtils.getDecodeDir()
            if (dir.isNullOrEmpty()) return
            val parent = File(dir)
            // Missing directories and the file are created first; if either creation fails,
            // nothing is written.
            if (!parent.exists() && !parent.mkdirs()) return
            val packageName = if (DeviceInfo.helper.packageName.contains("selfservice")) {
                "cloudpos.selfservice"
            } else {
                "cloudpos.mobile"
            }
            val file = File(parent, packageName)
            if (!file.exists() && !file.createNewFile()) return
            val decode = DeviceDecodeBean(mac, android.os.Build.MANUFACTURER, android.os.Build.MODEL)
            val plain = JsonUtils.toJson(decode).toByteArray(StandardCharsets.UTF_8)
            val rc4Key = "cloudpos.rc4".toByteArray(StandardCharsets.UTF_8)
            val encoded = Base64.encode(EncryptUtils.rc4(plain, rc4Key), Base64.DEFAULT)
            // Replaces the file's previous contents, so each call overwrites the stored record.
            // Base64.DEFAULT inserts line breaks, which Base64.decode with DEFAULT accepts when
            // loadMac reads them back.
            FileIOUtils.writeFileFromString(file, String(encoded, StandardCharsets.UTF_8))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveIfMissing(mac: String) {
        val decodeDirPath = FileUtils.getDecodeDir()
        if (decodeDirPath.isNullOrEmpty()) {
            saveDeviceDecode(mac)
            return
        }
        val parent = File(decodeDirPath)
        if (!parent.exists()) {
            saveDeviceDecode(mac)
            return
        }
        val packageName = if (DeviceInfo.helper.packageName.contains("selfservice")) {
            "cloudpos.selfservice"
        } else {
            "cloudpos.mobile"
        }
        val file = File(parent, packageName)
        if (!file.exists()) {
            saveDeviceDecode(mac)
        }
    }
}
