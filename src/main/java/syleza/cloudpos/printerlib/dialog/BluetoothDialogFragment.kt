/*
 * Shows a fixed-width dialog that lists bonded Bluetooth devices and devices found by a discovery
 * scan, and passes the one the user taps to an OnDeviceSelectedListener. Setup starts in
 * onViewCreated: the recyclers get their adapters, click handlers are attached, and then the
 * location permission is requested. Only a granted permission leads to initBluetooth, which either
 * loads bonded devices or asks the system to enable Bluetooth. The bluetoothAdapter field is
 * shared by every path and stays null until then, so the search and close handlers check it before
 * use. Scan results arrive through SearchReceiver, which fills searchAdapter and shows or hides
 * the search section while a scan runs.
 */
package syleza.cloudpos.printerlib.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.printer.lib.R
import app.printer.lib.adapter.DeviceListAdapter
import com.permissionx.guolindev.PermissionX
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.syleza.commonui.dialog.base.FixedIllegalArgumentAppCompatDialogFragment
import syleza.cloudpos.presenter.ErrorMessages
import syleza.cloudpos.printerlib.entity.BluetoothBean

class BluetoothDialogFragment : FixedIllegalArgumentAppCompatDialogFragment() {

    private lateinit var rootView: View
    private lateinit var searchButton: Button
    private lateinit var searchTitleView: TextView
    private lateinit var searchRecycler: RecyclerView
    private lateinit var connectedRecycler: RecyclerView
    private lateinit var searchLayout: FrameLayout
    private lateinit var closeView: View
    private lateinit var progressBar: ProgressBar
    /**
     * Receives the chosen device from connectDevice; when it is null, a tap only shows the
     * connecting toast.
     */
    private var listener: OnDeviceSelectedListener? = null
    /**
     * When true, connectDevice closes the dialog right after notifying the listener; otherwise the
     * dialog stays open for another choice.
     */
    private var dismissOnConnect = false

    /**
     * Separate adapters back the bonded list and the scan results, so scan results never overwrite
     * the bonded entries.
     */
    private val connectedAdapter: DeviceListAdapter by lazy { DeviceListAdapter() }
    private val searchAdapter: DeviceListAdapter by lazy { DeviceListAdapter() }

    /**
     * One receiver instance handles both discovery actions; it is registered in loadDevices and
     * unregistered in onDestroy.
     */
    private val searchReceiver = SearchReceiver()
    /**
     * Null until initBluetooth runs after the permission is granted.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null

    companion object {

    }

    /**
     * Called for a device whose address is non-empty; placeholder rows never reach it.
     */
    interface OnDeviceSelectedListener {
        fun onDeviceSelected(device: BluetoothBean)
    }

    /**
     * Must run after rootView is inflated in onCreateView and before initView or initEvent touches
     * these views.
     */
    private fun bindViews() {
        searchButton = rootView.findViewById(R.id.btBluetoothSearch)
        searchTitleView = rootView.findViewById(R.id.tvBluetoothSearchTitle)
        searchRecycler = rootView.findViewById(R.id.rvBluetoothSearch)
        connectedRecycler = rootView.findViewById(R.id.rvBluetoothConnected)
        searchLayout = rootView.findViewById(R.id.flBluetoothSearch)
        closeView = rootView.findViewById(R.id.rlBluetoothClose)
        progressBar = rootView.findViewById(R.id.pbBluetooth)
    }

    /**
     * 申请权限
     */
    @SuppressLint("CheckResult")
    private fun requestPermissions() {
        // PermissionX needs a FragmentActivity; with any other context, the request and all
        // Bluetooth setup are skipped.
        val activity = context as? FragmentActivity ?: return
        PermissionX
            .init(activity)
            .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "为了您能正常使用${resources.getString(ErrorMessages.app_name)}，需要以下权限",
                    "确定"
                )
            }
            .explainReasonBeforeRequest().request { allGranted, _, _ ->
                if (allGranted) {
                    // A granted permission is the only path here that creates bluetoothAdapter.
                    initBluetooth()
                } else {
                    ToastUtils.showShort("获取权限异常，请授予权限后再操作！")
                    // Without the permission the dialog cannot scan, so it closes.
                    dismiss()
                }
            }
    }

    /**
     * Reads the bonded devices, registers SearchReceiver for discovery results, fills the bonded
     * list, and returns the same list it shows.
     */
    private fun loadDevices(): ArrayList<BluetoothBean> {
        val devices = bluetoothAdapter!!.bondedDevices
        // Registration failures are only logged, so the bonded list is still shown.
        try {
            requireContext().registerReceiver(
                searchReceiver,
                IntentFilter(BluetoothDevice.ACTION_FOUND)
            )
            requireContext().registerReceiver(
                searchReceiver,
                IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Two bonded printers give two rows; no bonded device gives one placeholder row with an
        // empty address, which connectDevice ignores.
        val data = when {
            !devices.isNullOrEmpty() -> {
                devices.mapTo(ArrayList()) {
                    BluetoothBean(it.name, it.address)
                }
            }
            else -> {
                arrayListOf(BluetoothBean("未找到已配对的蓝牙设备", ""))
            }
        }
        connectedAdapter.setDeviceList(data)
        return data
    }

    private fun initBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // If Bluetooth is off, loading waits for onActivityResult with request code 1.
        if (bluetoothAdapter!!.isEnabled) {
            loadDevices()
        } else {
            //打开蓝牙
            val enable = Intent()
            enable.action = BluetoothAdapter.ACTION_REQUEST_ENABLE
            startActivityForResult(enable, 1)
        }
    }

    /**
     * Any running scan is cancelled first so it does not keep running while the listener connects.
     */
    private fun connectDevice(bean: BluetoothBean) {
        if (bluetoothAdapter?.isDiscovering == true) {
            bluetoothAdapter?.cancelDiscovery()
        }
        // Placeholder rows and beans without an address stop here, after the scan has already been
        // cancelled.
        if (TextUtils.isEmpty(bean.deviceAddress)) {
            return
        }
        ToastUtils.showShort("正在连接 ${bean.deviceName} 中...")
        listener?.onDeviceSelected(bean)
        if (dismissOnConnect) {
            dismiss()
        }
    }

    private fun initEvent() {
        // Because the dialog is not cancelable, this handler is the user's direct way to close it;
        // it also stops any running scan.
        closeView.setOnClickListener {
            if (bluetoothAdapter?.isDiscovering == true) {
                bluetoothAdapter?.cancelDiscovery()
            }
            dismiss()
        }
        connectedAdapter.setOnItemClick { bean: BluetoothBean ->
            connectDevice(bean)
        }
        searchAdapter.setOnItemClick { bean: BluetoothBean ->
            connectDevice(bean)
        }
        val currentTime = System.currentTimeMillis()
        val lastClickTime = 0L
        searchButton.setOnClickListener {
            if ((currentTime - lastClickTime) < 1500L) {
                ToastUtils.showShort("点击太快了")
                return@setOnClickListener
            }
            // A disabled adapter triggers the same enable request as initBluetooth, and a null
            // adapter means initBluetooth has not run.
            bluetoothAdapter?.apply {
                if (!isEnabled) {
                    //打开蓝牙
                    val enable = Intent()
                    enable.action = BluetoothAdapter.ACTION_REQUEST_ENABLE
                    startActivityForResult(enable, 1)
                    return@setOnClickListener
                }
            } ?: run {
                ToastUtils.showShort("初始化失败，请重新打开")
                return@setOnClickListener
            }

            // The button toggles the scan: a press during a scan cancels it, and the
            // DISCOVERY_FINISHED broadcast then resets the button text and progress bar.
            if (bluetoothAdapter!!.isDiscovering) {
                bluetoothAdapter!!.cancelDiscovery()
            } else {
                searchButton.text = "停止搜索"
                progressBar.visibility = View.VISIBLE
                searchTitleView.visibility = View.VISIBLE
                bluetoothAdapter!!.startDiscovery()
            }
        }
    }

    private fun initView() {
        connectedRecycler.layoutManager = LinearLayoutManager(requireContext())
        connectedRecycler.adapter = connectedAdapter
        searchRecycler.layoutManager = LinearLayoutManager(requireContext())
        searchRecycler.adapter = searchAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside touches do not close the dialog.
        isCancelable = false
        rootView = inflater.inflate(
            R.layout.dialog_fragment_bluebooth, container, false
        )
        bindViews()
        return rootView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the enable request sent from initBluetooth and the search button; if
        // the user refuses, the bonded list is not loaded.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && bluetoothAdapter != null) {
            loadDevices()
        }
    }

    /**
     * Unregister errors are caught and logged, so they do not stop the destroy from reaching
     * super.onDestroy.
     */
    override fun onDestroy() {
        try {
            requireContext().unregisterReceiver(searchReceiver)
            requireContext().unregisterReceiver(searchReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The transparent background leaves only the inflated layout visible; the width is fixed
        // at 300 dp converted to pixels, and the height follows the content.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                height = WindowManager.LayoutParams.WRAP_CONTENT
                width = ConvertUtils.dp2px(300f)
            }
        }
    }

    /**
     * Adapters and handlers are set before the permission request, because a granted permission
     * goes straight to loadDevices, which fills connectedAdapter for an already attached recycler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        requestPermissions()
    }

    /**
     * As an inner class it reads the fragment's adapters and views directly and updates them from
     * onReceive.
     */
    inner class SearchReceiver: BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (BluetoothDevice.ACTION_FOUND == intent?.action) {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // already paired devices are listed separately
                if (device == null || BluetoothDevice.BOND_BONDED != device.bondState) {
                    // A null device yields an empty name and address and is filtered out below.
                    val bean = BluetoothBean(device?.name ?: "", device?.address ?: "")

                    val collection: List<BluetoothBean>? = searchAdapter.getDeviceList()
                    // A device is added only when its bean is not yet in the current list and it
                    // has both a name and an address, so repeated reports during one scan do not
                    // add rows for beans that compare equal.
                    if ((collection == null || !collection.contains(bean))
                        && !TextUtils.isEmpty(bean.deviceName) && !TextUtils.isEmpty(bean.deviceAddress)
                    ) {
                        searchAdapter.addDevice(bean)
                    }
                    val data = searchAdapter.getDeviceList()
                    // The search section becomes visible once at least one result exists.
                    if (data != null && data.isNotEmpty()) {
                        if (searchLayout.visibility == View.GONE) {
                            searchLayout.visibility = View.VISIBLE
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == intent?.action) {
                val data = searchAdapter.getDeviceList()
                // When the scan found nothing, the title and the result section are hidden again;
                // the button text and the progress bar are reset in every case.
                if (data == null || data.isEmpty()) {
                    searchTitleView.visibility = View.GONE
                    searchLayout.visibility = View.GONE
                }
                searchButton.text = "搜索"
                progressBar.visibility = View.GONE
            }
        }
    }
}
