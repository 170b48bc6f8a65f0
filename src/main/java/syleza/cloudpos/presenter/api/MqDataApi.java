/*
 * Declares raw-body transfers: a streamed GET of any absolute URL, and two SOAP-style XML posts.
 * These return retrofit2.Call, so the caller must execute or enqueue each one and read and close
 * the ResponseBody itself.
 */
package syleza.cloudpos.presenter.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MqDataApi {


    @retrofit2.http.GET
    @Streaming
    retrofit2.Call<ResponseBody> downloadFile(@Url String url);

    /**
     * The body is sent as given, with no converter, and the header declares it as UTF-8 XML.
     */
    @retrofit2.http.Headers("Content-Type:text/xml;charset=utf-8")
    @retrofit2.http.POST("/MQDataService.asmx")
    retrofit2.Call<ResponseBody> sendMqData(@retrofit2.http.Body RequestBody body);

    /**
     * 与sendMqData方法完全一样。
     */
    @retrofit2.http.Headers("Content-Type:text/xml;charset=utf-8")
    @retrofit2.http.POST("/MQDataService.asmx")
    retrofit2.Call<ResponseBody> sendMqDataAlt(@retrofit2.http.Body RequestBody body);



}
