/*
 * Holds app-wide settings as properties of one singleton. Most of them delegate to typed
 * preference wrappers, each built with a key string and a default value, so reading or assigning a
 * property goes through its wrapper. Three values (two lists and one bean) are instead stored as
 * JSON through KeyValueStore and JsonUtils. Each of these has a private in-memory cache that is
 * filled on the first read and replaced on every assignment. @JvmStatic lets Java call most
 * accessors directly on AppSettings; the header and footer lines lack it.
 */
package syleza.cloudpos.presenter.utils

import android.os.Build
import syleza.cloudpos.presenter.PConstants
import syleza.cloudpos.presenter.bean.entity.WxFacePayAuthBean
import syleza.cloudpos.presenter.utils.preferences.BooleanPreference
import syleza.cloudpos.presenter.utils.preferences.IntPreference
import syleza.cloudpos.presenter.utils.preferences.LongPreference
import syleza.cloudpos.presenter.utils.preferences.StringPreference

object AppSettings {

    /**
     * Most Boolean settings default to false. The exceptions are isAutoScan, selfRebootAutoRun,
     * inventoryIsAccumulation, inventoryIsShowDh and the four isSearch flags, which start true.
     */
    @JvmStatic var isAutoScan: Boolean        by BooleanPreference("autoScanState", true)
    @JvmStatic var scanToGoodsCount: Boolean  by BooleanPreference("keyScanToGoodsCount", false)
    @JvmStatic var showDhBarcode: Boolean     by BooleanPreference("KEY_SHOW_DH_BARCODE", false)
    @JvmStatic var settingDistributionGetOrder: Int by IntPreference("KEY_SETTING_DISTRIBUTION_GET_ORDER", 0)

    @JvmStatic var isInit: Boolean            by BooleanPreference("keyInit", false)
    @JvmStatic var showAssistant: Boolean     by BooleanPreference("settingAssistant", false)
    @JvmStatic var showGoodsImages: Boolean   by BooleanPreference("settingGoodsImage", false)
    @JvmStatic var nfcSetting: Boolean        by BooleanPreference("keyNfcSetting", false)

    @JvmStatic var onlineOrderCountTime: Long by LongPreference("KEY_ONLINE_ORDER_COUNT_TIME", 0L)
    @JvmStatic var cashPlayTheSpeech: Boolean by BooleanPreference("KEY_CASH_PLAY_THE_SPEECH", false)

    /**
     * Stored as an Int rather than a flag; isPrintModeZero at the end of this object reports
     * whether it still equals 0, its default.
     */
    @JvmStatic var isPrintInt: Int            by IntPreference("isPrint", 0)
    @JvmStatic var netPrintSetting: Boolean   by BooleanPreference("netPrinterSetting", false)
    /**
     * The default is the mode of PConstants.Paper.Mid, evaluated once when the delegate is
     * constructed during object initialisation.
     */
    @JvmStatic var printingPaper: Int         by IntPreference("Printing Paper", PConstants.Paper.Mid.mode)
    @JvmStatic var debugTestPrint: Boolean    by BooleanPreference("KEY_DEBUG_TEST_PRINT", false)
    @JvmStatic var addressBluetooth: String   by StringPreference("PrintBluetoothAddress", "")

    @JvmStatic var cashRetailLocalData: String      by StringPreference("KEY_CASH_RETAIL_LOCAL_DATA", "")
    @JvmStatic var returnCashRetailLocalData: String by StringPreference("KEY_RETURN_CASH_RETAIL_LOCAL_DATA", "")

    @JvmStatic var selfScreenOrientation: Int       by IntPreference("KEY_SELF_SCREEN_ORIENTATION", 1)
    @JvmStatic var selfRebootAutoRun: Boolean       by BooleanPreference("KEY_SELF_REBOOT_AUTO_RUN", true)

    @JvmStatic var openRFID: Boolean         by BooleanPreference("openRfID", false)
    @JvmStatic var goodsNotAutoAdd: Boolean  by BooleanPreference("goodsNotAutoAdd", false)
    @JvmStatic var autoOrderFromNet: Int     by IntPreference("autoOrderFromNet", 0)
    @JvmStatic var latestCleanDay: String    by StringPreference("KEY_LATEST_CLEAN_DAY", "")
    @JvmStatic var latestTransportMessageId: String by StringPreference("KEY_LATEST_TRANSPORT_MESSAGE_ID", "")

    /**
     * Defaults to -1, the only negative default in this object.
     */
    @JvmStatic var inventoryModifyQuantityMode: Int   by IntPreference("KEY_INVENTORY_MODIFY_QUANTITY_MODE", -1)
    @JvmStatic var inventoryIsContinueScan: Boolean   by BooleanPreference("KEY_INVENTORY_IS_CONTINUE_SCAN", false)
    @JvmStatic var inventoryIsAccumulation: Boolean   by BooleanPreference("KEY_INVENTORY_IS_ACCUMULATION", true)
    @JvmStatic var inventoryIsAutoPopupInputMethod: Boolean by BooleanPreference("KEY_INVENTORY_IS_AUTO_POPUP_INPUT_METHOD", false)
    @JvmStatic var inventoryIsShowPrice: Boolean      by BooleanPreference("KEY_INVENTORY_IS_SHOW_PRICE", false)
    @JvmStatic var inventoryIsShowDh: Boolean         by BooleanPreference("KEY_INVENTORY_IS_SHOW_DH", true)

    @JvmStatic var hasEmployeesOnDuty: Boolean  by BooleanPreference("KEY_HAS_EMPLOYEES_ON_DUTY", false)
    /**
     * The default is computed once, when the object is initialised: 1 if isXiaomi matches the
     * manufacturer, otherwise 0. Calling isXiaomi here works even though it is declared further
     * down, because it is a getter with no backing field to initialise.
     */
    @JvmStatic var scanEngine: Int              by IntPreference("KEY_SCAN_ENGINE", if (isXiaomi) 1 else 0)
    @JvmStatic var isSearchBarcode: Boolean     by BooleanPreference("KEY_GOODS_IS_SEARCH_BARCODE", true)
    @JvmStatic var isSearchZjm: Boolean         by BooleanPreference("KEY_GOODS_IS_SEARCH_ZJM", true)
    @JvmStatic var isSearchBm: Boolean          by BooleanPreference("KEY_GOODS_IS_SEARCH_BM", true)
    @JvmStatic var isSearchName: Boolean        by BooleanPreference("KEY_GOODS_IS_SEARCH_NAME", true)

    @JvmStatic var billPrintConnectType: Int    by IntPreference("KEY_BILL_PRINT_CONNECT_TYPE", 0)
    @JvmStatic var billPrintSerialPort: String  by StringPreference("KEY_BILL_PRINT_SERIAL_PORT", "")
    @JvmStatic var billPrintSerialBaud: Int     by IntPreference("KEY_BILL_PRINT_SERIAL_BAUD", 2400)

    var head1: String by StringPreference("KEY_HEAD_1", "")
    var head2: String by StringPreference("KEY_HEAD_2", "")
    var head3: String by StringPreference("KEY_HEAD_3", "")
    var head4: String by StringPreference("KEY_HEAD_4", "")
    var head5: String by StringPreference("KEY_HEAD_5", "")

    var foot1: String by StringPreference("KEY_FOOT_1", "")
    var foot2: String by StringPreference("KEY_FOOT_2", "")
    var foot3: String by StringPreference("KEY_FOOT_3", "")
    var foot4: String by StringPreference("KEY_FOOT_4", "")
    var foot5: String by StringPreference("KEY_FOOT_5", "")

    // In-memory copy of the stored list; loaded lazily on first access
    private var employeesOnDutyDayOfTimeListCache: List<Int>? = null
    @JvmStatic
    var employeesOnDutyDayOfTimeList: List<Int>
        get() {
            // The stored JSON is parsed only on the first read. A null or empty parse result falls
            // back to the two-element list [480, 1320]. So assigning an empty list keeps it in the
            // cache for this process, but any later load that finds an empty result returns those
            // defaults instead.
            if (employeesOnDutyDayOfTimeListCache == null) {
                val json = KeyValueStore.getString("KEY_EMPLOYEES_ON_DUTY_DAY_OF_TIME_LIST", "")
                val list = JsonUtils.fromJsonArray(json, Int::class.java)
                employeesOnDutyDayOfTimeListCache = if (list.isNullOrEmpty()) {
                    mutableListOf(480, 1320)
                } else {
                    list
                }
            }
            // Non-null here because the branch above assigned it whenever it was null.
            return employeesOnDutyDayOfTimeListCache!!
        }
        set(value) {
            // The cache is updated before the write, so later reads in this process return this
            // exact list instance without parsing the stored JSON again.
            employeesOnDutyDayOfTimeListCache = value
            KeyValueStore.putString("KEY_EMPLOYEES_ON_DUTY_DAY_OF_TIME_LIST", JsonUtils.toJson(value))
        }

    // In-memory copy of the stored list; loaded lazily on first access
    private var employeesOnDutyTimeListCache: List<Boolean>? = null
    @JvmStatic
    var employeesOnDutyTimeList: List<Boolean>
        get() {
            if (employeesOnDutyTimeListCache == null) {
                val json = KeyValueStore.getString("KEY_EMPLOYEES_ON_DUTY_TIME_LIST", "")
                val list = JsonUtils.fromJsonArray(json, Boolean::class.java)
                // Falls back to seven false entries when the parse result is null or empty. A
                // stored list of any other non-zero length is returned as is, so callers cannot
                // rely on size 7.
                employeesOnDutyTimeListCache = if (list.isNullOrEmpty()) {
                    mutableListOf(false, false, false, false, false, false, false)
                } else {
                    list
                }
            }
            return employeesOnDutyTimeListCache!!
        }
        set(value) {
            employeesOnDutyTimeListCache = value
            KeyValueStore.putString("KEY_EMPLOYEES_ON_DUTY_TIME_LIST", JsonUtils.toJson(value))
        }

    private var wxFacePayAuthBeanCache: WxFacePayAuthBean? = null
    @JvmStatic
    var wxFacePayAuthBean: WxFacePayAuthBean?
        get() {
            // Only a successful non-null parse fills the cache. If parsing throws (the exception
            // is printed and swallowed) or returns null, the cache stays null, and every later
            // read repeats the lookup and the parse.
            if (wxFacePayAuthBeanCache == null) {
                val json = KeyValueStore.getString("KEY_WX_FACE_PAY_AUTH_BEAN", "")
                try {
                    wxFacePayAuthBeanCache = JsonUtils.fromJson(json, WxFacePayAuthBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return wxFacePayAuthBeanCache
        }
        set(value) {
            // Assigning null clears the cache and stores JsonUtils.toJson(null), so the next read
            // parses that stored text again.
            wxFacePayAuthBeanCache = value
            KeyValueStore.putString("KEY_WX_FACE_PAY_AUTH_BEAN", JsonUtils.toJson(value))
        }

    /**
     * Compares Build.MANUFACTURER case-insensitively with a fixed name. It is evaluated on every
     * access, since it has no backing field.
     */
    private val isXiaomi: Boolean get() = com.blankj.utilcode.util.StringUtils.equalsIgnoreCase("xiaomi", Build.MANUFACTURER)

    /**
     * True only while isPrintInt equals 0, which is also its default.
     */
    @JvmStatic
    val isPrintModeZero: Boolean get() = isPrintInt == 0
}
