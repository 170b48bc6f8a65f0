/*
 * Each of the three methods returns the MD5 digest of the UTF-8 bytes of its text as 32 uppercase
 * hex characters; encrypt and encryptPassword simply call digest.
 */
package syleza.cloudpos.presenter.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名与密码摘要：MD5，大写十六进制
 */
public class CryptoUtil {

    //MD5摘要，用于接口签名和验证码
    public static String digest(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // %02X pads each byte to two digits, for example 0x0A becomes "0A", so the result is
            // always 32 characters long.
            for (byte b : bytes) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide; if it is ever missing, the
            // failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    //会员密码加密
    public static String encrypt(String password) {
        return digest(password);
    }

    //收银员密码加密，与本地保存的密码比对
    public static String encryptPassword(String password) {
        return digest(password);
    }
}
