/*
 * Carries one download reply as strings, with getters, setters and a toString for logs.
 * PullDownloadXml fills only decoderBase64FileStr, from the text inside a DownLoadResult element.
 * Every other field starts as null.
 */
package syleza.cloudpos.presenter.bean.dataExbean;

public class DownloadXMLBean {

    @Override
    public String toString() {

        // Each field, decoderBase64FileStr included, is printed between single quotes, so a null
        // field shows as 'null' and an empty one as ''.
        return "DownloadXMLBean{" +
                "Length='" + Length + '\'' +
                ", Index='" + Index + '\'' +
                ", DataBase='" + DataBase + '\'' +
                ", Branch='" + Branch + '\'' +
                ", BranchID='" + BranchID + '\'' +
                ", Mode='" + Mode + '\'' +
                ", FilePath='" + FilePath + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Password='" + Password + '\'' +
                ", Point='" + Point + '\'' +
                ", MAC='" + MAC + '\'' +
                ", AllowKey='" + AllowKey + '\'' +
                ", Data='" + Data + '\'' +
                ", decoderBase64FileStr='" + decoderBase64FileStr + '\'' +
                '}';
    }

    /**
     * Field names begin with capitals, so most setters assign them without this; their lower-case
     * parameters do not shadow them. setMAC is the exception and uses this.MAC.
     */
    private String Length;
    private String Index; //序列号
    private String DataBase;
    private String Branch;
    private String BranchID;
    private String Mode;
    private String FilePath; //文件路径
    private String UserName;
    private String Password;
    private String Point;
    private String MAC;
    private String AllowKey;
    private String Data;
    /**
     * Starts as "" rather than null, so getDecoderBase64FileStr returns "" until a value is set.
     * The setter stores whatever it is given, null included, and PullDownloadXml passes it the
     * parser text unchanged.
     */
    private String decoderBase64FileStr = "";

    public String getAllowKey() {
        return AllowKey;
    }

    public String getBranch() {
        return Branch;
    }

    public String getBranchID() {
        return BranchID;
    }

    public String getData() {
        return Data;
    }

    public String getDataBase() {
        return DataBase;
    }

    public String getDecoderBase64FileStr() {
        return decoderBase64FileStr;
    }

    public String getFilePath() {
        return FilePath;
    }

    public String getIndex() {
        return Index;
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

    public String getPassword() {
        return Password;
    }

    public String getPoint() {
        return Point;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAllowKey(String allowKey) {
        AllowKey = allowKey;
    }

    public void setBranch(String branch) {
        Branch = branch;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setDataBase(String dataBase) {
        DataBase = dataBase;
    }

    public void setDecoderBase64FileStr(String decoderBase64FileStr) {
        this.decoderBase64FileStr = decoderBase64FileStr;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public void setIndex(String index) {
        Index = index;
    }

    public void setLength(String length) {
        Length = length;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPoint(String point) {
        Point = point;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
