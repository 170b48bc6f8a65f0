/*
 * Reports whether text parses as an http or https URL through OkHttp's HttpUrl, and inherits the
 * static rounding helpers of DecimalUtils.
 */
package syleza.cloudpos.presenter.utils;

public class UrlUtils extends DecimalUtils {
    // Verify the url
    public static boolean isValidUrl(String url) {
        try {
            okhttp3.HttpUrl safeUrl = okhttp3.HttpUrl.parse(url);
            // parse returns null instead of throwing for malformed text or other schemes, so the
            // null test carries the result.
            return safeUrl != null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
