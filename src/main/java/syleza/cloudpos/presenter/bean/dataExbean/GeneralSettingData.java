/*
 * Serializable settings holder with public, mutable fields and a toString for logs. The style
 * field holds one of the StylePlu label strings.
 */
package syleza.cloudpos.presenter.bean.dataExbean;

import java.io.Serializable;

public class GeneralSettingData implements Serializable{

    public static final String DATA_KEY = "GeneralSettingData";// 传递数据key

    // 数据内容
    public String style = StylePlu.PLU_STYLE1;
    public String identifier = "22";
    public String weightDigit;// 重量单价小数位
    public String priceDigit;// 价格小数位
    public String moneyDigit;// 金额小数位

    /**
     * Each constant is a display label, and style stores the label text itself rather than a code.
     */
    public interface StylePlu {
        String PLU_STYLE1 = "13位金额码";
        String PLU_STYLE2 = "13位重量码";
        String PLU_STYLE3 = "18位重量+金额码";
        String PLU_STYLE4 = "18位重量+单价码";
        String PLU_STYLE5 = "18位单价+重量码";
        String PLU_STYLE6 = "18位金额+重量码";
    }

    @Override
    public String toString() {
        return "GeneralSettingData{" +
                " style='" + style + '\'' +
                ", identifier='" + identifier + '\'' +
                ", weightDigit='" + weightDigit + '\'' +
                ", priceDigit='" + priceDigit + '\'' +
                ", moneyDigit='" + moneyDigit + '\'' +
                '}';
    }
}
