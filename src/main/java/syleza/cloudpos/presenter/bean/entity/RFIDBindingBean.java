/*
 * Pairs a goods id with an RFID tag string through public fields that also have plain getters and
 * setters. toString prints both values quoted, so a null shows as 'null'.
 */
package syleza.cloudpos.presenter.bean.entity;

public class RFIDBindingBean {
    public String id_sp;    //	商品ID
    public String rfid;

    public String getId_sp() {
        return id_sp;
    }

    public String getRfid() {
        return rfid;
    }

    public void setId_sp(String id_sp) {
        this.id_sp = id_sp;
    }

    public void setRfid(String rfid) {
        this.rfid = rfid;
    }

    @Override
    public String toString() {
        return "RFIDBindingBean{" +
                "id_sp='" + id_sp + '\'' +
                ", rfid='" + rfid + '\'' +
                '}';
    }
}
