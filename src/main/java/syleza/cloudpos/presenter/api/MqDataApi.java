package syleza.cloudpos.presenter.api;

import okhttp3.a0;
import okhttp3.c0;

import retrofit2.v.w;
import retrofit2.v.y;

public interface MqDataApi {


    /**
     * The full URL is given at call time, and the body is streamed so large files are not buffered
     * in memory.
     */
    @retrofit2.v.f_2
    @w
    retrofit2.b_2<c0> downloadFile(@y String url);

    /**
     * The caller builds the XML body.
     */
    @retrofit2.v.k("Content-Type:text/xml;charset=utf-8")
    @retrofit2.v.o("/MQDataService.asmx")
    retrofit2.b_2<c0> sendMqData(@retrofit2.v.a a0 body);

    /**
     * 与sendMqData方法完全一样。
     */
    @retrofit2.v.k("Content-Type:text/xml;charset=utf-8")
    @retrofit2.v.o("/MQDataService.asmx")
    retrofit2.b_2<c0> sendMqDataAlt(@retrofit2.v.a a0 body);



}
