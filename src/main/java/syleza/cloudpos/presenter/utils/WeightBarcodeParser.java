/*
 * Parses scale barcodes whose settings are a style label, a two-char identifier and digit counts.
 * In exchange mode the settings are rebuilt from POS parameters; otherwise they are read from JSON
 * in KeyValueStore, which setCachedSettings writes. isValidBarcode checks the length implied by
 * the style and the leading identifier. An instance takes a settings snapshot when it is built;
 * analyze then reads fixed character ranges for that style and scales them by 10^digits, and
 * extractGoodsBarcode reads chars 2–6, both writing into the same result bean.
 */
package syleza.cloudpos.presenter.utils;

import android.content.Context;
import android.text.TextUtils;

import syleza.cloudpos.presenter.bean.dataExbean.GeneralSettingData;
import syleza.cloudpos.presenter.bean.dataExbean.WeightBarcodeAnalysisBean;
import syleza.cloudpos.presenter.exchange.ExchangeConfig;
import syleza.cloudpos.presenter.mvp.model.ParamStore;
import syleza.cloudpos.presenter.mvp.model.PosParamStore;

public class WeightBarcodeParser {
    /**
     * Shared across instances and overwritten on every getCachedSettings call.
     */
    private static GeneralSettingData cachedSettings;

    private final Context appContext;
    private final String barcode;
    private final GeneralSettingData settings;
    /**
     * analyze and extractGoodsBarcode both fill this one bean, so call them on the same instance
     * to collect all fields.
     */
    private final WeightBarcodeAnalysisBean analysisResult;

    /**
     * Set in analyze from ParamStore; they stay 0 if reading fails on the first call.
     */
    private int priceDecimal;
    private int quantityDecimal;
    private int moneyDecimal;

    public WeightBarcodeParser(Context context, String barcode) {
        // Snapshot taken here, so a later setCachedSettings does not change how this instance
        // parses.
        this.settings = WeightBarcodeParser.getCachedSettings();
        this.analysisResult = new WeightBarcodeAnalysisBean();
        this.appContext = context.getApplicationContext();
        this.barcode = barcode;
    }

    public static boolean isValidBarcode(String barcode) {
        if (TextUtils.isEmpty(barcode)) {
            return false;
        }
        GeneralSettingData cachedSettings = getCachedSettings();
        // An unrecognised style gives length 0, so every non-empty barcode is rejected.
        int len = getBarcodeLength(cachedSettings);

        if (len != barcode.length()) {
            return false;
        }
        // The length check already passed, so the barcode has at least 13 chars. Example: with
        // identifier "20", "2012345012349" matches; a null identifier never matches.
        String barcodeCategory = barcode.substring(0, 2);
        String dzcBs = cachedSettings.identifier;

        return barcodeCategory.equals(dzcBs);
    }

    private static int getBarcodeLength(GeneralSettingData cachedSettings) {
        if (cachedSettings == null) {
            return 0;
        }
        int len = 0;
        // Any label outside these six leaves the length at 0.
        switch (cachedSettings.style) {
            case "13位金额码":
            case "13位重量码":
                len = 13;
                break;
            case "18位金额+重量码":
            case "18位重量+金额码":
            case "18位单价+重量码":
            case "18位重量+单价码":
                len = 18;
                break;
        }
        return len;
    }

    public static synchronized GeneralSettingData getCachedSettings() {
        // Exchange mode rebuilds from POS parameters on each call; otherwise the stored JSON is
        // parsed again each time, and a missing or unparsable value gives a default instance.
        if (ExchangeConfig.isExchangeMode()) {
            loadGeneralSettings();
        } else {
            String json = KeyValueStore.getString("GeneralSettingData", "");
            try {
                cachedSettings = JsonUtils.fromJson(json, GeneralSettingData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (cachedSettings == null) {
                cachedSettings = new GeneralSettingData();
            }
        }
        return cachedSettings;
    }

    /**
     * Maps the scale mode to a style label that analyze and getBarcodeLength switch on.
     * priceDigit is always "2" here.
     */
    public static synchronized void loadGeneralSettings() {
        // 根据收银参数中的电子秤方式生成条码设置
        cachedSettings = new GeneralSettingData();
        // A mode outside these six leaves style unset, so getBarcodeLength returns 0 and analyze
        // matches no case.
        String dzcFs = PosParamStore.getPosDzcFs();
        switch (dzcFs) {
            case "je":
                cachedSettings.style = "13位金额码";
                break;
            case "zl":
                cachedSettings.style = "13位重量码";
                break;
            case "zl-je":
                cachedSettings.style = "18位重量+金额码";
                break;
            case "je-zl":
                cachedSettings.style = "18位金额+重量码";
                break;
            case "dj-zl":
                cachedSettings.style = "18位单价+重量码";
                break;
            case "zl-dj":
                cachedSettings.style = "18位重量+单价码";
                break;
        }
        cachedSettings.identifier = PosParamStore.getPosDzcBs();
        cachedSettings.weightDigit = PosParamStore.getPosDzcSlDigit();
        cachedSettings.moneyDigit = PosParamStore.getPosDzcJeDigit();
        cachedSettings.priceDigit = "2";
    }

    /**
     * Persisting is what lets the non-exchange branch of getCachedSettings read the value back;
     * null removes the key, and the next read then yields a default instance.
     */
    public static void setCachedSettings(GeneralSettingData cachedSettings) {
        WeightBarcodeParser.cachedSettings = cachedSettings;
        if (cachedSettings == null) {
            KeyValueStore.remove("GeneralSettingData");
        } else {
            String json = JsonUtils.toJson(cachedSettings);
            KeyValueStore.putString("GeneralSettingData", json);
        }
    }

    /**
     * Digit counts are strings, e.g. "2" gives 100.0; a null or non-numeric value makes
     * parseDouble throw.
     */
    public double powerOfTen(String decimalStr) {
        return Math.pow(10, Double.parseDouble(decimalStr));
    }

    public WeightBarcodeAnalysisBean analyze() {
        try {
            // These decimals only pass through to the result for the caller's rounding; they play
            // no part in the scaling below.
            priceDecimal = ParamStore.getDjDigit();
            quantityDecimal = ParamStore.getSlDigit();
            moneyDecimal = ParamStore.getJeDigit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int styleLength = 0;
        switch (settings.style) {
            case "13位金额码": {
                // 13-char layout: chars 0–1 identifier, 2–6 goods code, 7–11 value, and char 12 is
                // not read. Example: "2012345012349" with moneyDigit "2" gives "01234", i.e. 1234
                // / 100 = 12.34; barcodeLost keeps the raw 1234.
                double lastFive = Double.parseDouble(barcode.substring(7, 12));
                analysisResult.barcodeLost = lastFive;

                AppLogger.logDebug("13位金额码 money " + lastFive);
                analysisResult.money = DoubleUtil.divide(lastFive, powerOfTen(settings.moneyDigit), 6);

                styleLength = 13;
            }
            break;

            case "13位重量码": {
                double lastFive = Double.parseDouble(barcode.substring(7, 12));
                analysisResult.barcodeLost = lastFive;

                AppLogger.logDebug("13位重量码 weight " + lastFive);
                analysisResult.weight = DoubleUtil.divide(lastFive, powerOfTen(settings.weightDigit), 6);
                styleLength = 13;
            }
            break;

            case "18位重量+金额码": {
                // 18-char layout: first field chars 7–11, second chars 12–16, and char 17 is not
                // read. Example: "00500" with weightDigit "3" gives 0.5.
                double lastFive = Double.parseDouble(barcode.substring(7, 12));
                double lastTwo = Double.parseDouble(barcode.substring(12, 17));

                AppLogger.logDebug("18位重量+金额码 weight money moneyDecimal " + lastFive + " " + lastTwo + "  " + moneyDecimal);
                analysisResult.weight = DoubleUtil.divide(lastFive, powerOfTen(settings.weightDigit), 6);
                analysisResult.money = DoubleUtil.divide(lastTwo, powerOfTen(settings.moneyDigit), 6);


                AppLogger.logDebug("18位重量+金额码 weight money " + analysisResult.weight + " " + analysisResult.money );
                styleLength = 18;
            }
            break;

            case "18位金额+重量码": {
                // Here the first field is the money and the second the weight, despite the
                // variable names.
                double lastTwo = Double.parseDouble(barcode.substring(7, 12));
                double lastFive = Double.parseDouble(barcode.substring(12, 17));

                AppLogger.logDebug("18位金额+重量码 weight money " + lastFive + " " + lastTwo);

                analysisResult.weight = DoubleUtil.divide(lastFive, powerOfTen(settings.weightDigit), 6);
                analysisResult.money =  DoubleUtil.divide(lastTwo, powerOfTen(settings.moneyDigit), 6);

                styleLength = 18;
            }
            break;

            case "18位单价+重量码": {
                // The price is scaled by priceDigit, which loadGeneralSettings sets to "2".
                double lastTwo = Double.parseDouble(barcode.substring(7, 12));
                double lastFive = Double.parseDouble(barcode.substring(12, 17));

                AppLogger.logDebug("18位单价+重量码 weight price " + lastFive + " " + lastTwo);

                analysisResult.weight = DoubleUtil.divide(lastFive, powerOfTen(settings.weightDigit), 6);
                analysisResult.price = DoubleUtil.divide(lastTwo, powerOfTen(settings.priceDigit), 6);

                styleLength = 18;
            }
            break;


            case "18位重量+单价码": {
                double lastFive = Double.parseDouble(barcode.substring(7, 12));
                double lastTwo = Double.parseDouble(barcode.substring(12, 17));
                AppLogger.logDebug("18位重量+单价码 weight price " + lastFive + " " + lastTwo);

                analysisResult.weight = DoubleUtil.divide(lastFive,  powerOfTen(settings.weightDigit), 6);
                analysisResult.price = DoubleUtil.divide(lastTwo,  powerOfTen(settings.priceDigit), 6);
                styleLength = 18;
            }
            break;
        }

        // When no style matched, styleLength stays 0 and weight, money and price keep their bean
        // defaults.
        analysisResult.styleLength = styleLength;
        analysisResult.priceDecimal = priceDecimal;
        analysisResult.quantityDecimal = quantityDecimal;
        analysisResult.moneyDecimal = moneyDecimal;

        return analysisResult;
    }

    /**
     * @return 取出商品码
     */
    public String extractGoodsBarcode() {
        // The goods code is the five chars after the identifier, e.g. "2012345012349" gives
        // "12345"; a barcode shorter than 7 chars makes substring throw.
        String goodsBarcode = barcode.substring(2, 7);
        AppLogger.logDebug("getGoodsBarcode : " + goodsBarcode);
        analysisResult.goodsBarcode = goodsBarcode;
        return goodsBarcode;
    }
}
