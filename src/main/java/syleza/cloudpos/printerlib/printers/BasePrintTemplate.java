/*
 * Base for receipt templates that assemble lists of PrintItem before a PrintTask prints them. The
 * constructor reads the line width, the size mode from PrintSettings and a device from
 * PrinterFactory. computeTextSize then picks the font size from the device type and size mode, and
 * the add methods append head, operator, bottom and blank-line items to a caller's list at that
 * size. Centering comes from PrintSettings.printingSettingCenterOrDefault: its first entry is used
 * for head lines and its second for bottom and blank lines. Those settings are read on each call,
 * while sizeMode is fixed at construction.
 */
package syleza.cloudpos.printerlib.printers;

import android.content.Context;
import android.text.TextUtils;

import syleza.cloudpos.presenter.ErrorMessages;
import syleza.cloudpos.presenter.bean.entity.User;
import syleza.cloudpos.presenter.exception.PrintException;
import syleza.cloudpos.presenter.mvp.model.PrintSettings;
import syleza.cloudpos.presenter.mvp.model.SessionStore;
import syleza.cloudpos.presenter.mvp.model.ParamStore;
import syleza.cloudpos.presenter.utils.IndustryHelper;
import syleza.cloudpos.presenter.utils.FileUtils2;
import syleza.cloudpos.printerlib.printers.devices.PrinterFactory;
import syleza.cloudpos.printerlib.printers.devices.SunmiPrinter;

import java.util.List;
import java.util.Objects;

public abstract class BasePrintTemplate {
    private final String tag = "BasePrintTemplate";
    protected final int defaultTextSize = 18;
    protected final int lineWidth;
    protected boolean textCentered = false;
    protected PrintTask printer = null;
    public Context context;
    public int sizeMode;

    public String title;

    protected BasePrintTemplate(Context context) {
        // lineWidth is taken from IndustryHelper's industry flag as is.
        lineWidth = IndustryHelper.INSTANCE.getIndustryFlag();
        this.context = context;
        sizeMode = PrintSettings.getPrintSize();

        try {
            // If creation throws, the error is only printed and printer stays null;
            // computeTextSize then uses the size-mode table, because instanceof is false for null.
            printer = PrinterFactory.create();
        } catch (Exception | PrintException e) {
            e.printStackTrace();
        }
    }

    public static String makeDashes(int dashsize) {
        StringBuilder dashs = new StringBuilder();
        int dIndex, dashs_length;

        // Integer divisions give the number of "--" pairs: dashsize 100 yields 25 + 4 = 29 pairs,
        // or 58 characters, and anything below 4 yields an empty string.
        dashs_length = dashsize / 4 + dashsize / 25;
        for (dIndex = 0; dIndex < dashs_length; dIndex++) {
            dashs.append("--");
        }
        return dashs + "";
    }

    public int computeTextSize() {

        // A SunmiPrinter always gets 18 regardless of sizeMode; other devices map mode 2 to 24,
        // mode 3 to 30 and any other mode to 18.
        if (printer instanceof SunmiPrinter) {
            return defaultTextSize;
        }

        int textSize;
        switch (sizeMode) {
            case 2:
                textSize = 24;
                break;
            case 3:
                textSize = 30;
                break;
            case 1:
            default:
                textSize = defaultTextSize;
                break;
        }
        return textSize;
    }

    protected void addShopName(List<PrintItem> list) {
        // Appends the bottom lines from the first non-empty source. Configured print-bottom lines
        // come first, centered per the second setting. Next come non-empty parameter foot lines,
        // always left-aligned, and last a fixed thank-you line. Blank lines follow in every case.
        List<String> footer = PrintSettings.getPrintBottom();
        List<Boolean> bools = PrintSettings.printingSettingCenterOrDefault();
        if (footer != null && footer.size() > 0) {
            for (String s : footer) {
                list.add(new PrintItem(s, getTextSize(), bools.get(1)));
            }
        } else {
            List<String> footLines = ParamStore.getFootLines();
            if (!footLines.isEmpty()) {
                for (String list1 : footLines) {
                    if (!TextUtils.isEmpty(list1)) {
                        list.add(new PrintItem(list1, getTextSize(), false));
                    }
                }
            } else {
                list.add(new PrintItem("谢谢惠顾", getTextSize(), bools.get(1)));
            }
        }
        addBlankLines(list, bools);
    }

    protected void addOperator(List<PrintItem> list) {
        User user = SessionStore.getUser();
        // requireNonNull throws NullPointerException when no user is in the session, so this needs
        // a logged-in user.
        String print = "操作员: " + Objects.requireNonNull(user).name;
        int textSize = computeTextSize();
        list.add(new PrintItem(print, textSize));
    }

    /**
     * 四行面板上的相关配置内容
     *
     * @param list list
     */
    protected void addFooter(List<PrintItem> list) {
        // Adds the head lines after a leading newline item. These are the configured print-head
        // lines centered per the first setting, or else the app-name string resource followed by
        // non-empty parameter head lines, which are left-aligned.
        List<String> head = PrintSettings.getPrintHead();
        List<Boolean> bools = PrintSettings.printingSettingCenterOrDefault();
        int textSize = getHeaderSize();
        PrintItem item1 = new PrintItem("\n", textSize, bools.get(1)); // 换行
        list.add(item1);
        if (head != null && head.size() > 0) {
            for (String s : head) {
                PrintItem item = new PrintItem(s, textSize, bools.get(0));
                list.add(item);
            }
        } else {
            PrintItem item1_s = new PrintItem(context.getString(ErrorMessages.shareCodeMobile_pos_retail_system), textSize, bools.get(0));
            list.add(item1_s);
            List<String> headLines = ParamStore.getHeadLines();
            for (String list1 : headLines) {
                if (!TextUtils.isEmpty(list1)) {
                    PrintItem item = new PrintItem(list1, textSize, false);
                    list.add(item);
                }
            }
        }
    }

    /**
     * 空白行
     *
     * @param list  list
     * @param bools 居中设置，为空时取默认设置
     */
    public void addBlankLines(List<PrintItem> list, List<Boolean> bools) {
        if (bools == null) {
            bools = PrintSettings.printingSettingCenterOrDefault();
        }
        // 未设置或无法解析时默认 3 行
        String setCount = PrintSettings.getPrintingLine();
        double count = 3;
        try {
            // Parsed as a double, so a value such as "2.5" is accepted.
            count = Double.parseDouble(setCount);
        } catch (NullPointerException | NumberFormatException e) {
        }
        // The loop runs while i is below count, so 2.5 gives three lines (i = 0, 1, 2) and zero or
        // a negative value gives none.
        for (int i = 0; i < count; i++) {
            PrintItem item = new PrintItem(" \r\n", getTextSize(), bools.get(1));
            list.add(item);
        }
    }

    /**
     * getTextSize and getHeaderSize both delegate to computeTextSize, so a subclass can override
     * one to size body or head text separately.
     */
    public int getTextSize() {
        return computeTextSize();
    }

    /**
     * 右对齐：在左侧补空格使显示宽度达到 width，不足时补三个空格
     *
     * @param width 宽度
     * @param value 值
     * @return string
     */
    public String alignRight(int width, String value) {
        int lineLength = FileUtils2.getDisplayLength(value);
        // Example: width 10 and a reported display length of 6 give four leading spaces. When the
        // value already fills the width, the three-space prefix makes the result longer than
        // width.
        int emptyLength = width - lineLength;
        StringBuilder builder = new StringBuilder(value);
        if (emptyLength > 0) {
            for (int i = 0; i < emptyLength; i++) {
                builder.insert(0, " ");
            }
        } else {
            builder.insert(0, "   ");
        }
        return builder.toString();
    }

    public int getHeaderSize() {
        return computeTextSize();
    }
}
