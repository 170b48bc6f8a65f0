package syleza.cloudpos.presenter.api;

import syleza.cloudpos.presenter.bean.entity.CloudUnifiedPayBean;
import syleza.cloudpos.presenter.bean.entity.CloudUnifiedPayQueryBean;
import syleza.cloudpos.presenter.bean.entity.wxfacepay.WxFacePayUnifiedPayBean;

import java.util.Map;

public interface UnifiedPayApi {

    /**
     * All four methods post to the same gateway. The map fields select the operation, and the
     * return type only picks how the response is parsed.
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("/UnifiedPay/Gateway")
    io.reactivex.m<CloudUnifiedPayBean> unifiedPay(@retrofit2.v.d_2 Map<String, String> map);

    @retrofit2.v.e_2
    @retrofit2.v.o("/UnifiedPay/Gateway")
    io.reactivex.m<CloudUnifiedPayQueryBean> unifiedPayQuery(@retrofit2.v.d_2 Map<String, String> map);

    @retrofit2.v.e_2
    @retrofit2.v.o("/UnifiedPay/Gateway")
    io.reactivex.m<WxFacePayUnifiedPayBean> wxFacePayUnifiedPay(@retrofit2.v.d_2 Map<String, String> map);

    /**
     * This one is parsed the same way as unifiedPay.
     */
    @retrofit2.v.e_2
    @retrofit2.v.o("/UnifiedPay/Gateway")
    io.reactivex.m<CloudUnifiedPayBean> unifiedPayRepeat(@retrofit2.v.d_2 Map<String, String> map);
}
