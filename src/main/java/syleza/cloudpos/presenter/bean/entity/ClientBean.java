/*
 * A Gson target for a client list response: the JSON key Data fills clientList, and TotalCount is
 * matched by its own name.
 */
package syleza.cloudpos.presenter.bean.entity;

import com.google.gson.annotations.SerializedName;

import syleza.cloudpos.presenter.bean.db.Tb_khBean;

import java.util.List;

public class ClientBean {

    public int TotalCount;

    @SerializedName("Data")
    public List<Tb_khBean> clientList;

    @Override
    public String toString() {
        return "ClientBean{" +
                "TotalCount=" + TotalCount +
                ", clientList=" + clientList +
                '}';
    }
}
