/*
 * Plugs Gson into Retrofit. `create` rejects a null Gson and wraps it, and the factory keeps that
 * one instance. For each request or response type Retrofit asks about, the factory looks up Gson's
 * TypeAdapter for that exact Type. It then hands the adapter and the shared Gson to
 * GsonRequestBodyConverter or GsonResponseBodyConverter, which do the actual conversion.
 */
package syleza.cloudpos.presenter.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson负责把Json格式数据 转化成Java bean或者Java bean转化成Json
 */
public class GsonConverterFactory extends Converter.Factory {
    /**
     * 创建一个GsonConverterFactory，根据对应的{@link Gson}实例化.
     */
    @SuppressWarnings("ConstantConditions") // Guarding public API nullability.
    public static GsonConverterFactory create(Gson gson) {
        // Failing here, at setup time, keeps a missing Gson from turning into a
        // NullPointerException on the first request or response.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }
    /**
     * Every converter this factory creates uses this same instance, so its settings apply to both
     * request and response conversion.
     */
    private final Gson gson;
    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }
    /*@param type          : 进行解析的Java类型，即生成的JavaBean类型
    @param annotations   : 作用在方法上注解
    @param retrofit      : 对象*/
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[]
            annotations, Retrofit retrofit) {
        //给定Type，通过Gson的getAdapter方法获取对应的TypeAdapter，这个TypeAdapter能够把ResponseBody转换成我们需要的实体类
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        //创建GsonResponseBodyConverter，具体的转换在其convert方法中
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
    /**
     * Serialization side: the adapter is looked up from the declared parameter Type, so generic
     * types such as a List of beans get a matching adapter.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                            Annotation[] parameterAnnotations, Annotation[]
                                                                    methodAnnotations, Retrofit retrofit) {
        //给定Type，通过Gson的getAdapter方法获取对应的TypeAdapter
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
