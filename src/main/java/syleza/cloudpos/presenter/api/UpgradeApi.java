package syleza.cloudpos.presenter.api;

import okhttp3.c0;

import retrofit2.v.t;

public interface UpgradeApi {

    /**
     * The payload is sent in query parameters while the body is declared as XML.
     */
    @retrofit2.v.k("Content-Type:text/xml;charset=utf-8")
    @retrofit2.v.o("/ESB.axd/Upgrade")
    retrofit2.b_2<c0> upgrade(@t("obj") String obj, @t("valid") String valid);

}
