/*
 * Serializes a value into a JSON request body. The value is written through Gson's configured
 * JsonWriter into an in-memory okio Buffer as UTF-8, and the bytes are then wrapped in a
 * RequestBody tagged as JSON.
 */
package syleza.cloudpos.presenter.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * The charset named here must stay in step with the UTF_8 used for the writer, or the server
     * would decode the bytes with the wrong encoding.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    /**
     * Package-private, so instances come from GsonConverterFactory with an adapter already matched
     * to T.
     */
    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
    /**
     *因为请求参数我们是要发送Json到服务环
     * 所以一开始获取TypeAdapter,再将MediaType以及转换的编码
     * 设置到RequestBody中
     * */
    @Override public RequestBody convert(T value) throws IOException {
        //创建Buffer
        Buffer buffer = new Buffer();
        // The writer encodes characters as UTF-8 into the buffer's stream, matching the charset
        // declared in MEDIA_TYPE.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        //创建JsonWriter
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        //将值转换
        adapter.write(jsonWriter, value);
        // Closing flushes the JsonWriter and OutputStreamWriter into the buffer. Reading the
        // buffer before this could miss bytes still held in the writer.
        jsonWriter.close();
        //生成RequestBody
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
