/*
 * Declares one raw upgrade call that sends obj and valid as URL query parameters with no body, and
 * returns the unparsed ResponseBody through a Call.
 */
package syleza.cloudpos.presenter.api;

import okhttp3.ResponseBody;

import retrofit2.http.Query;

public interface UpgradeApi {

    @retrofit2.http.Headers("Content-Type:text/xml;charset=utf-8")
    @retrofit2.http.POST("/ESB.axd/Upgrade")
    retrofit2.Call<ResponseBody> upgrade(@Query("obj") String obj, @Query("valid") String valid);

}
