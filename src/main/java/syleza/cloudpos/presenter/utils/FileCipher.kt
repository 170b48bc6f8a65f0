/*
 * Encrypts and decrypts whole files with a fresh AES key for the content and RSA to wrap that key.
 * encryptFile writes the wrapped key's length as a 4-byte int, then the wrapped key, then the AES
 * output streamed through runCipher. decryptFile reads the same three parts in that order and
 * unwraps the key with the private key. The two Base64 key strings are shared object state, set by
 * init and replaceable through the setters before either method runs.
 */
package syleza.cloudpos.presenter.utils

import android.annotation.SuppressLint
import android.util.Base64

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.KeyGenerator

object FileCipher {
    /**
     * Base64 text of an X.509-encoded RSA public key, decoded again on each encryptFile call.
     */
    private var publicKey = ""
    /**
     * Base64 text of a PKCS#8-encoded RSA private key, decoded again on each decryptFile call.
     */
    private var privateKey = ""

    /**
     * Runs once when the object is first accessed, so a later setter call replaces these values.
     */
    init {
        setKeyPair("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAPdP4LVXgS/IdESTdPvUZARspHLZPFOfwcnPkQTRdplMOhhU6dTKBPcvRtT+Gjwy7SvyKSY6xc+7hfp/Ig1Ve2sCAwEAAQ==", "")
    }

    @Throws(Exception::class)
    private fun runCipher(input: InputStream, output: OutputStream, con: Cipher) {
        val blockSize = con.blockSize
        // outBuffer is sized for one block's worth of output, so update has room to write into it.
        val outputSize = con.getOutputSize(blockSize)
        val cache = ByteArray(blockSize)
        val outBuffer = ByteArray(outputSize)
        var more = true
        var n = 0
        while (more) {
            n = input.read(cache)
            if (n != blockSize) {
                more = false
                break
            }

            // update can hold data back and return fewer bytes than it took in, so only the
            // returned count is written.
            output.write(outBuffer, 0, con.update(cache, 0, blockSize, outBuffer))
        }

        val block = if (n > 0) con.doFinal(cache, 0, n) else con.doFinal()
        output.write(block)
    }

    @Throws(Exception::class)
    @SuppressLint("GetInstance")
    fun decryptFile(sourceFile: File, destFile: File) {
        val start = System.currentTimeMillis()
        // 解密
        var dis: DataInputStream? = null
        var cos: OutputStream? = null
        try {
            dis = DataInputStream(FileInputStream(sourceFile))
            // This is the length prefix from encryptFile's writeInt; it gives how many wrapped-key
            // bytes come before the ciphertext.
            val size = dis.readInt()
            val bytes = ByteArray(size)
            dis.read(bytes, 0, size)

            // 解加密AESKey
            val key = Base64.decode(privateKey, Base64.DEFAULT)
            val pkcs8KeySpec = PKCS8EncodedKeySpec(key)
            val privateKey = KeyFactory.getInstance("RSA").generatePrivate(pkcs8KeySpec)
            val rsa = Cipher.getInstance("RSA") //Cipher类为加密和解密提供密码功能
            rsa.init(Cipher.UNWRAP_MODE, privateKey)
            // Unwrapping rebuilds the AES SecretKey straight from the RSA-encrypted bytes.
            val aesKey = rsa.unwrap(bytes, "AES", Cipher.SECRET_KEY)

            // AES解密文件
            cos = FileOutputStream(destFile)
            val con = Cipher.getInstance("AES")
            con.init(Cipher.DECRYPT_MODE, aesKey)
            // dis now sits just past the wrapped key, so runCipher reads only ciphertext.
            runCipher(dis, cos, con)
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close. Close errors are printed, while an exception from the main block still
            // propagates.
            try {
                if (!(dis == null)) dis.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (!(cos == null)) cos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Elapsed milliseconds are logged only after success, because any exception skips these
        // lines.
        val duration = System.currentTimeMillis() - start

        AppLogger.logDebug("源文件：" + sourceFile.absoluteFile)
        AppLogger.logDebug("处理后的文件：" + destFile.absoluteFile)
        AppLogger.logDebug("解密文件总共耗时：$duration")
    }

    @Throws(Exception::class)
    @SuppressLint("GetInstance")
    fun encryptFile(sourceFile: File, destFile: File) {
        val start = System.currentTimeMillis()
        // 加密
        var cis: InputStream? = null
        var dos: DataOutputStream? = null
        try {
            // AES加密文件
            val kgen = KeyGenerator.getInstance("AES")
            // A new random AES key is made on every call, so each output file carries its own key.
            kgen.init(SecureRandom())
            val aesKey = kgen.generateKey()

            // RSA加密AESKey
            val key = Base64.decode(publicKey, Base64.DEFAULT)
            val pkcs8KeySpec = X509EncodedKeySpec(key)
            val privateKey = KeyFactory.getInstance("RSA").generatePublic(pkcs8KeySpec)
            val rsa = Cipher.getInstance("RSA") //Cipher类为加密和解密提供密码功能
            rsa.init(Cipher.WRAP_MODE, privateKey)
            val bytes = rsa.wrap(aesKey)

            dos = DataOutputStream(FileOutputStream(destFile))
            // This header must match decryptFile's read order: int length, wrapped key, then
            // ciphertext.
            dos.writeInt(bytes.size)
            dos.write(bytes)

            cis = FileInputStream(sourceFile)
            val con = Cipher.getInstance("AES")
            con.init(Cipher.ENCRYPT_MODE, aesKey)
            runCipher(cis, dos, con)
        } finally {
            try {
                if (!(cis == null)) cis.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (!(dos == null)) dos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val duration = System.currentTimeMillis() - start

        AppLogger.logDebug("源文件：" + sourceFile.absoluteFile)
        AppLogger.logDebug("处理后的文件：" + destFile.absoluteFile)
        AppLogger.logDebug("加密文件总共耗时：$duration")
    }

    /**
     * True once a non-empty private key string is held; decryptFile needs one that parses as
     * PKCS#8.
     */
    fun hasPrivateKey(): Boolean { return privateKey.length > 0 }
    fun setPrivateKey(privateKey: String) { this.privateKey = privateKey }
    fun setKeyPair(publicKey: String, privateKey: String) { this.publicKey = publicKey; this.privateKey = privateKey }
}
