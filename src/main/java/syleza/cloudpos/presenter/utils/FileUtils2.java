/*
 * Static helpers for a Base64 round trip between strings and files, binary-unit size labels,
 * reading a TextView's trimmed text, and a display width in which each non-ASCII char counts
 * twice. The methods keep no state; getDisplayLength relies on isAscii to decide which chars are
 * double.
 */
package syleza.cloudpos.presenter.utils;

import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * 文件处理工具
 * 
 * 
 */

@SuppressWarnings("ALL")
public class FileUtils2 {

	/**
	 * Base64字符串转换保存到本地文件
	 * 
	 * @param base64CharSequence
	 * @param filename
	 * @throws Exception
	 */
	@SuppressWarnings("deprecation")
	public static void writeBase64ToFile(String base64CharSequence, String filename) throws Exception {
		// The whole decoded payload is held in memory and written in one call; the stream is
		// opened without append, so an existing file at filename is replaced.
		byte[] bytes = Base64.decode(base64CharSequence, Base64.DEFAULT);
		FileOutputStream fos = new FileOutputStream(filename);
		fos.write(bytes);
		fos.close();
	}

	/**
	 * 读取文件转换为Base64
	 * 
	 * @param filename
	 * @throws Exception
	 */
	@SuppressWarnings("deprecation")
	public static String readFileAsBase64(String filename) throws Exception {
		File file = new File(filename);
		FileInputStream fis = new FileInputStream(file);
		// The buffer is sized to the file length at the moment of the call, so an empty file
		// encodes to an empty Base64 string.
		byte[] bytes = new byte[(int) file.length()];
		fis.read(bytes);
		fis.close();

		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	/**
	 * 格式化文件大小，转换为B、KB、M或G
	 * 
	 * @param size
	 * @return
	 */
	public static String formatFileSize(long size) {
		String ret;

		// Thresholds are powers of 1024, e.g. 1023 gives "1023B" and 1024 gives "1.0KB".
		if (size < 1024) { // 1KB
			ret = String.format(Locale.getDefault(), "%dB", size);
		} else if (size < 1024 * 1024) { // 1M
			// Example: 1536 / 1024 = 1.5, giving "1.5KB"; the default locale may print a comma as
			// the decimal separator.
			ret = String.format(Locale.getDefault(), "%.1fKB", Float.valueOf(size) / Float.valueOf(1024));
		} else if (size < 1024 * 1024 * 1024) { // 1G
			ret = String.format(Locale.getDefault(), "%.1fM", Float.valueOf(size) / Float.valueOf(1024) / Float.valueOf(1024));
		} else {
			ret = String.format(Locale.getDefault(), "%.1fG", Float.valueOf(size) / Float.valueOf(1024) / Float.valueOf(1024) / Float.valueOf(1024));
		}

		return ret;
	}

	/**
	 * 提取View中的text
	 * 
	 * @param view
	 * @return
	 */
	public static String getTextOf(View view) {
		if (view == null) {
			return "";
		}

		if (view instanceof TextView) {
			return ((TextView) view).getText().toString().trim();
		}

		return "";
	}

	/**
	 * 判断当前字符是否是ASCII字符
	 * 
	 * @param c
	 * @return
	 */
	public static boolean isAscii(char c) {
		// char is unsigned, so the quotient is 0 exactly for codes 0 to 127, e.g. 'A' (65) is
		// ASCII and any code of 128 or more is not.
		return c / 128 == 0;
	}




	/**
	 * 判断是否为空
	 *
	 * @param str
	 * @return
	 */
	public static boolean isNullOrEmpty(String str) {
		return str == null || str.equals("");
	}

	/**
	 * 判断字符串长度，非ASCII字符计为2
	 *
	 * @param str
	 * @return
	 */
	public static int getDisplayLength(String str) {
		int len = 0;
		if (str == null) {
			return 0;
		}
		// Counting is per UTF-16 char, e.g. "ab中" gives 1 + 1 + 2 = 4, and a surrogate pair counts
		// as two non-ASCII chars, giving 4; null gives 0.
		for (char c : str.toCharArray()) {
			++len;
			if (!isAscii(c)) {
				len++;
			}
		}
		AppLogger.logDebug("字符的长度是 ： " + len);
		return len;
	}
}
