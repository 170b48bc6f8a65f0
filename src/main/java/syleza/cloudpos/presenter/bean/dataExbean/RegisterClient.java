/*
 * Holds eighteen strings of a client registration record as a plain Serializable bean with no
 * logic of its own. Every field starts as the empty string. Each getter returns the stored value,
 * each setter stores its argument unchanged, and toString joins all eighteen values into one line.
 * Eight fields are public and can also be written directly, bypassing the setters; the other ten
 * are private and reachable only through their accessors.
 */
package syleza.cloudpos.presenter.bean.dataExbean;

import java.io.Serializable;

public class RegisterClient implements Serializable{

    /**
     * These eight public fields are read and written without the accessors as well as through
     * them. Because every field starts as "", a fresh instance yields no null until a setter or a
     * direct write stores one.
     */
    public String BranchID= "";
    public String From= "";
    public String Id= "";
    public String DataBase= "";
    public String Branch= "";
    public String AllowKey= "";
    public String ValidCode= "";
    public String ClientName= "";
    /**
     * The fields from here to route are private, so only their get and set methods reach them.
     */
    private String Length= "";
    private String Lable= "";
    private String Mode= "";
    private String Extension= "";
    private String Priority= "";
    private String MAC= "";
    private String Begin= "";
    private String CreateDate= "";
    private String DataProcess= "";
    private String route= "";


    public RegisterClient() {
        super();
    }


    public String getAllowKey() {
        return AllowKey;
    }


    public String getBegin() {
        return Begin;
    }


    public String getBranch() {
        return Branch;
    }


    public String getBranchID() {
        return BranchID;
    }


    public String getClientName() {
        return ClientName;
    }


    public String getCreateDate() {
        return CreateDate;
    }


    public String getDataBase() {
        return DataBase;
    }


    public String getDataProcess() {
        return DataProcess;
    }


    public String getExtension() {
        return Extension;
    }


    public String getFrom() {
        return From;
    }


    public String getId() {
        return Id;
    }

    public String getLable() {
        return Lable;
    }

    public String getLength() {
        return Length;
    }


    public String getMAC() {
        return MAC;
    }


    public String getMode() {
        return Mode;
    }


    public String getPriority() {
        return Priority;
    }


    public String getRoute() {
        return route;
    }


    public String getValidCode() {
        return ValidCode;
    }


    /**
     * Setters do no checks, so null, empty or untrimmed values are kept exactly as passed. The
     * same holds for every setter below.
     */
    public void setAllowKey(String allowKey) {
        AllowKey = allowKey;
    }


    public void setBegin(String begin) {
        Begin = begin;
    }


    public void setBranch(String branch) {
        Branch = branch;
    }


    public void setBranchID(String branchID) {
        BranchID = branchID;
    }


    public void setClientName(String clientName) {
        ClientName = clientName;
    }


    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }


    public void setDataBase(String dataBase) {
        DataBase = dataBase;
    }


    public void setDataProcess(String dataProcess) {
        DataProcess = dataProcess;
    }


    public void setExtension(String extension) {
        Extension = extension;
    }


    public void setFrom(String from) {
        From = from;
    }


    public void setId(String id) {
        Id = id;
    }

    public void setLable(String lable) {
        Lable = lable;
    }

    public void setLength(String length) {
        Length = length;
    }


    public void setMAC(String mac) {
        MAC = mac;
    }


    public void setMode(String mode) {
        Mode = mode;
    }


    public void setPriority(String priority) {
        Priority = priority;
    }


    /**
     * Only route has a lowercase field name, so the parameter shadows it and this. is required.
     * Without it, the assignment would write the parameter to itself and leave the field
     * unchanged.
     */
    public void setRoute(String route) {
        this.route = route;
    }


    public void setValidCode(String validCode) {
        ValidCode = validCode;
    }


    /**
     * Lists all eighteen fields in a fixed order, Id first and AllowKey last, with each value in
     * single quotes. A field set to null prints as the text null.
     */
    @Override
    public String toString() {
        return "DBLogin{" +
                "Id='" + Id + '\'' +
                ", Length='" + Length + '\'' +
                ", DataBase='" + DataBase + '\'' +
                ", Branch='" + Branch + '\'' +
                ", BranchID='" + BranchID + '\'' +
                ", Lable='" + Lable + '\'' +
                ", Mode='" + Mode + '\'' +
                ", Extension='" + Extension + '\'' +
                ", ValidCode='" + ValidCode + '\'' +
                ", From='" + From + '\'' +
                ", Priority='" + Priority + '\'' +
                ", ClientName='" + ClientName + '\'' +
                ", MAC='" + MAC + '\'' +
                ", Begin='" + Begin + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", DataProcess='" + DataProcess + '\'' +
                ", route='" + route + '\'' +
                ", AllowKey='" + AllowKey + '\'' +
                '}';
    }
}
