/*
 * Wraps a string's UTF-8 bytes in an in-memory stream. A null text throws from getBytes.
 */
package syleza.cloudpos.presenter.utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StringInputStreams {
    //字符串转UTF-8输入流
    public static InputStream toInputStream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }
}
