/*
 * Collects a terminal's registration details as plain string fields, several of them filled in
 * from UpdateConfig when the object is built. The field initialisers and the constructor take the
 * software code, machine, serial number, registration code and login flag from
 * UpdateConfig.appCode and UpdateConfig.channel, so a new instance already carries those values.
 * setId then derives id, mac and machine from the current bm_soft, so bm_soft must hold its final
 * value before setId is called. Callers fill the other fields through setters, and toString prints
 * every field as name='value' pairs.
 */
package syleza.cloudpos.presenter.bean.upgrade;

import syleza.cloudpos.presenter.upgrade.UpdateConfig;

public class RegisterEntity {
    private String id;
    /**
     * 软件的预先授权码
     * */
    private String AllowKey = "YOUR_ALLOW_KEY";
    /**
     * The constructor sets this to UpdateConfig.appCode, and setId uses it as the prefix for id,
     * mac and machine.
     */
    private String bm_soft;//软件代码
    private String version;
    /**
     * 终端标识
     */
    private String client;
    private String machine;
    private String sn;
    /**
     * Defaults to the string "1" until setPointCount replaces it.
     */
    private String pointCount = "1";
    /**
     * Read from UpdateConfig.appCode when the object is constructed, so a later change to that
     * static value does not reach an existing instance.
     */
    private String regCode = UpdateConfig.appCode;
    private String dbdate = "0";
    private String company;
    private String tel;
    private String mobile;
    private String address;
    private String qq;
    private String email;
    /**
     * setId overwrites this with the same bm_soft_id value it gives id and machine, so call setMac
     * after setId to keep a different value.
     */
    private String mac;
    private String ip;
    private String id_province;
    private String id_city;
    private String id_county;
    private String id_town;
    private String bm_oem;
    private String usbcode;
    /**
     * Fixed to "android" unless setOs replaces it.
     */
    private String os = "android";
    private String osversion;
    private String screen;
    private String hardware;
    /**
     * Read from UpdateConfig.channel at construction time, in the same way as regCode.
     */
    private String flag_login = UpdateConfig.channel;

    /**
     * Field initialisers run before this body, so regCode and flag_login are already set. The body
     * then copies UpdateConfig.appCode into bm_soft, machine and sn, so all three start with the
     * same value.
     */
    public RegisterEntity() {
        bm_soft = UpdateConfig.appCode;
        machine = UpdateConfig.appCode;
        sn = UpdateConfig.appCode;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the literal given in the field declaration unless setAllowKey has replaced it.
     */
    public String getAllowKey() {
        return AllowKey;
    }

    public String getBm_oem() {
        return bm_oem;
    }

    public String getBm_soft() {
        return bm_soft;
    }

    public String getClient() {
        return client;
    }

    public String getCompany() {
        return company;
    }

    public String getDbdate() {
        return dbdate;
    }

    public String getEmail() {
        return email;
    }

    public String getFlag_login() {
        return flag_login;
    }

    public String getHardware() {
        return hardware;
    }

    public String getId() {
        return id;
    }

    public String getId_city() {
        return id_city;
    }

    public String getId_county() {
        return id_county;
    }

    public String getId_province() {
        return id_province;
    }

    public String getId_town() {
        return id_town;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getMachine() {
        return machine;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOs() {
        return os;
    }

    public String getOsversion() {
        return osversion;
    }

    public String getPointCount() {
        return pointCount;
    }

    public String getQq() {
        return qq;
    }

    public String getRegCode() {
        return regCode;
    }

    public String getScreen() {
        return screen;
    }

    public String getSn() {
        return sn;
    }

    public String getTel() {
        return tel;
    }

    public String getUsbcode() {
        return usbcode;
    }

    public String getVersion() {
        return version;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllowKey(String allowKey) {
        AllowKey = allowKey;
    }

    public void setBm_oem(String bm_oem) {
        this.bm_oem = bm_oem;
    }

    /**
     * This only affects later setId calls; id, mac and machine that were already derived keep the
     * old prefix.
     */
    public void setBm_soft(String bm_soft) {
        this.bm_soft = bm_soft;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDbdate(String dbdate) {
        this.dbdate = dbdate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlag_login(String flag_login) {
        this.flag_login = flag_login;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    /**
     * Builds one string from bm_soft, an underscore and the argument, and stores it in id, mac and
     * machine alike. Example: with bm_soft "P1" and argument "42", all three become "P1_42".
     * String.format writes a null argument as the text "null", so setId(null) gives "P1_null".
     */
    public void setId(String id) {
        this.id = String.format("%s_%s", bm_soft, id);
        this.mac = String.format("%s_%s", bm_soft, id);
        this.machine = String.format("%s_%s", bm_soft, id);
    }

    public void setId_city(String id_city) {
        this.id_city = id_city;
    }

    public void setId_county(String id_county) {
        this.id_county = id_county;
    }

    public void setId_province(String id_province) {
        this.id_province = id_province;
    }

    public void setId_town(String id_town) {
        this.id_town = id_town;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Plain assignment; a later setId call replaces whatever is set here.
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * As with setMac, a later setId call overwrites this value.
     */
    public void setMachine(String machine) {
        this.machine = machine;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public void setPointCount(String pointCount) {
        this.pointCount = pointCount;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    /**
     * setId does not touch sn, so sn keeps UpdateConfig.appCode from the constructor unless it is
     * set here.
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUsbcode(String usbcode) {
        this.usbcode = usbcode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints every field, AllowKey included, and shows a null field as 'null' inside the
        // quotes.
        return "RegisterEntity{" +
                "id='" + id + '\'' +
                ", AllowKey='" + AllowKey + '\'' +
                ", bm_soft='" + bm_soft + '\'' +
                ", version='" + version + '\'' +
                ", client='" + client + '\'' +
                ", machine='" + machine + '\'' +
                ", sn='" + sn + '\'' +
                ", pointCount='" + pointCount + '\'' +
                ", regCode='" + regCode + '\'' +
                ", dbdate='" + dbdate + '\'' +
                ", company='" + company + '\'' +
                ", tel='" + tel + '\'' +
                ", mobile='" + mobile + '\'' +
                ", address='" + address + '\'' +
                ", qq='" + qq + '\'' +
                ", email='" + email + '\'' +
                ", mac='" + mac + '\'' +
                ", ip='" + ip + '\'' +
                ", id_province='" + id_province + '\'' +
                ", id_city='" + id_city + '\'' +
                ", id_county='" + id_county + '\'' +
                ", id_town='" + id_town + '\'' +
                ", bm_oem='" + bm_oem + '\'' +
                ", usbcode='" + usbcode + '\'' +
                ", os='" + os + '\'' +
                ", osversion='" + osversion + '\'' +
                ", screen='" + screen + '\'' +
                ", hardware='" + hardware + '\'' +
                ", flag_login='" + flag_login + '\'' +
                '}';
    }
}
