/*
 * Turns a response body into T in two passes over the same text. First the whole body is parsed as
 * a JSONObject. A body that is not an object raises an IOException with a user-facing message, and
 * a failed State raises PreGsonResponseBodyException. Only then is the text read again with the
 * Gson TypeAdapter. Every exception is printed and rethrown unchanged, and the body is closed in
 * every case.
 */
package syleza.cloudpos.presenter.converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import syleza.cloudpos.presenter.exception.PreGsonResponseBodyException;
import syleza.cloudpos.presenter.utils.http.ResourceNotFoundInterceptor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 实现服务进行出错结果分类处理
 * <p>
 * 处理内容：
 * <p>
 * 1、在对象序列化之前对服务端返回的Json数据进行分析，对于已知的错误进行分类，抛出不同的异常
 * 2、Json序列化错误单独处理
 */

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // `string()` consumes the body, so the text is kept here and reused for the Gson pass
            // below instead of reading the body twice.
            String json = value.string();
            JSONObject wrap;
            try {
                // Anything not starting as a JSON object fails here, such as an HTML page or a
                // top-level array.
                wrap = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                String message = "系统出错，请退出app重试。";
                // When the page contains the not-found text, the last URL recorded by
                // ResourceNotFoundInterceptor is put in front of the message so the user sees
                // which address failed.
                if (json.contains("很抱歉，您要访问的页面不存在！")) {
                    message = "访问地址：" + ResourceNotFoundInterceptor.INSTANCE.getLastNotFoundUrl() + "\n"
                            + "很抱歉，您要访问的页面不存在！" + "\n"
                            + message;
                }
                // Thrown as IOException so the subscribers' onError IOException branch passes this
                // message straight to onFailure.
                throw new IOException(message);
            }
            // State is read twice. A missing State defaults to "Done", and a boolean State is
            // checked by optBoolean. For example, {"State":"Fail"} gives "Fail" and false and
            // throws, while {"State":true} gives "true" and true and passes.
            String State = wrap.optString("State", "Done");
            boolean isSuccess = wrap.optBoolean("State", false);
            if (!"Done".equals(State) && !isSuccess) {
                String Message = wrap.optString("Message");
                // Message is empty when absent, and the whole parsed object travels with the
                // exception for callers that need other fields.
                throw new PreGsonResponseBodyException(wrap, Message);
            }
            //获取Charset
            MediaType contentType = value.contentType();
            // Uses the charset from Content-Type if one is given, otherwise UTF-8, for re-encoding
            // the kept text into a stream for Gson.
            Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
            ByteArrayInputStream inputStream = new ByteArrayInputStream(json.getBytes(charset));
            //创建Reader
            JsonReader jsonReader = gson.newJsonReader(new InputStreamReader(inputStream, charset));
            T result = adapter.read(jsonReader);
            // Rejects trailing content after the first JSON value, so a body holding two values
            // does not silently yield only the first.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is rethrown unchanged after printing, so Retrofit and the subscriber
            // still receive the original type and message.
            throw e;
        } finally {
            // Runs after success and after every thrown exception, so the underlying response is
            // always released.
            value.close();
        }
    }
}
