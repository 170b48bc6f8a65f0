/*
 * Logs each OkHttp call through a Logger as the call passes through the interceptor chain. It logs
 * the request line first, then the headers and any text body if the level asks for them. It then
 * proceeds and logs the response status, the elapsed time, the headers and any text body. The
 * level is read once per call. A failed call is logged and its exception rethrown.
 */
package syleza.cloudpos.presenter.mvp.model.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import syleza.cloudpos.presenter.utils.AppLogger;

/**
 * 打印 HTTP 请求与响应：BASIC 只打请求行和状态行，HEADERS 加上头部，BODY 再加上文本类的消息体。
 */
public final class HttpLoggingInterceptor implements Interceptor {
    /**
     * Used when a content type is missing or names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {NONE, BASIC, HEADERS, BODY}

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * volatile, so a level set on one thread is seen by calls running on OkHttp's threads; the
     * default NONE logs nothing.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor() {
        // The default sink is AppLogger.INSTANCE, so that type must implement Logger.
        this(AppLogger.INSTANCE);
    }

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logBody = level == Level.BODY;
        // BODY implies HEADERS: BODY sets both logBody and logHeaders, while HEADERS sets only
        // logHeaders.
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        logger.log("--> " + request.method() + ' ' + request.url()
                + (requestBody != null ? " (" + requestBody.contentLength() + "-byte body)" : ""));
        if (logHeaders) {
            logHeaders(request.headers());
            if (logBody && requestBody != null && isText(requestBody.contentType())) {
                // The request body is written a second time, into an in-memory buffer, only so it
                // can be logged.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                logger.log("");
                logger.log(buffer.readString(charsetOf(requestBody.contentType())));
            }
            logger.log("--> END " + request.method());
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        // Elapsed time in whole milliseconds, truncated, measured before the response body is
        // buffered below.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logger.log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
            ResponseBody responseBody = response.body();
            if (logBody && responseBody != null) {
                if (isText(responseBody.contentType())) {
                    BufferedSource source = responseBody.source();
                    // Buffers the whole response body in memory, then reads a clone, so the
                    // buffered bytes stay in the source for the caller to consume.
                    source.request(Long.MAX_VALUE);
                    logger.log("");
                    logger.log(source.getBuffer().clone().readString(charsetOf(responseBody.contentType())));
                } else {
                    logger.log("(binary body omitted)");
                }
            }
            logger.log("<-- END HTTP");
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            // A missing content type is treated as text, so that body is logged.
            return true;
        }
        String subtype = type.subtype();
        // For example, application/json and text/plain count as text, while image/png does not.
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charsetOf(MediaType type) {
        return type != null ? type.charset(UTF8) : UTF8;
    }
}
