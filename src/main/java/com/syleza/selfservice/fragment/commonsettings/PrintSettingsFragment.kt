/*
 * Bill-printing settings screen. It loads paper width, connection type, serial port, baud rate,
 * five header lines and five footer lines from AppSettings into the form, and writes them back
 * when the action button is tapped. Selecting connection position 1 reveals the serial fields and
 * asks the presenter to load ports. The presenter's answer arrives in showSerialPorts, which fills
 * the port spinner and preselects the saved port. The binding is nullable and is created in
 * initView, so each step that uses it does nothing before then.
 */
package com.syleza.selfservice.fragment.commonsettings

import android.content.res.Resources
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.syleza.selfservice.mvp.contract.settings.PrintSettingsView
import com.syleza.selfservice.mvp.contract.settings.SerialPortPresenter
import com.syleza.b_selfservicepresenter.mvp.presenter.serialport.SerialPortListPresenter
import com.syleza.selfservice.base.BaseNewLeakFragment
import com.syleza.selfservice.lib.ArrayResources
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.binding.FragmentSettingsPrintBindingBase
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppSettings

class PrintSettingsFragment : BaseNewLeakFragment(), PrintSettingsView {

    /**
     * Its port list comes back through showSerialPorts; getPresenter hands it to the base
     * fragment.
     */
    private val serialPortPresenter: SerialPortPresenter = SerialPortListPresenter()

    /**
     * Read once at construction. saveSettings indexes this array by the orientationSpinner
     * position, so the array's order must match that spinner's entries.
     */
    private val baudRates: Array<String> = AppContextHolder.getAppContext().resources.getStringArray(ArrayResources.baudRateArray)

    /**
     * Stays null until initView binds mContainerView.
     */
    private var binding: FragmentSettingsPrintBindingBase? = null

    override fun getRootViewId(): Int = LayoutResources.fragment_settings_print

    override fun initView() {
        binding = FragmentSettingsPrintBindingBase.bind(
            mContainerView
        )
        val printingPaper: Int = AppSettings.printingPaper
        val billPrintConnectType: Int = AppSettings.billPrintConnectType
        binding?.also { b ->
            if (printingPaper == 58) {
                b.voiceSpinner.setSelection(0)
            } else {
                b.voiceSpinner.setSelection(1)
            }
            // The listener is attached before the saved selection is applied, so the restored
            // connection type drives which serial fields are shown.
            b.rebootSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    updateFieldVisibility(b, position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // The connection type is stored as a raw spinner position, so stored values map
            // directly to positions, and 1 means serial.
            b.rebootSpinner.setSelection(billPrintConnectType)

            b.actionButton.setOnClickListener {
                saveSettings()
            }

            b.secondaryEdit1.setText(AppSettings.head1)
            b.secondaryEdit2.setText(AppSettings.head2)
            b.secondaryEdit3.setText(AppSettings.head3)
            b.secondaryEdit4.setText(AppSettings.head4)
            b.secondaryEdit5.setText(AppSettings.head5)

            // Footer lines go into edits named for hours, minutes and an address. saveSettings
            // reads the same five edits back in the same order, so the two lists must change
            // together.
            b.startHourEdit.setText(AppSettings.foot1)
            b.startMinuteEdit.setText(AppSettings.foot2)
            b.endHourEdit.setText(AppSettings.foot3)
            b.endMinuteEdit.setText(AppSettings.foot4)
            b.serveAddressEdit.setText(AppSettings.foot5)
        }
    }

    override fun showSerialPorts(list: List<String>) {
        // Any failure while building the adapter is only printed, and the spinner keeps whatever
        // adapter it had before.
        try {
            binding?.also { b ->
                val spinnerItemLayout = Resources.getSystem()
                    .getIdentifier("simple_spinner_item", "layout", "android")
                val dropDownItemLayout = Resources.getSystem()
                    .getIdentifier("simple_spinner_dropdown_item", "layout", "android")

                // An empty list leaves the spinner without an adapter, which later makes
                // saveSettings refuse to save in serial mode.
                if (list.isNotEmpty()) {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        spinnerItemLayout,
                        list.toTypedArray<String>()
                    )
                    adapter.setDropDownViewResource(dropDownItemLayout)
                    b.extraSpinner.adapter = adapter
                    val selectPortName = AppSettings.billPrintSerialPort
                    var selectIndex = 0
                    // The saved port is matched by exact string, for example "ttyS1" in
                    // ["ttyS0","ttyS1"] gives index 1. An empty or unmatched name falls back to
                    // index 0.
                    if (selectPortName != "") {
                        for (i in list.indices) {
                            if (list[i] == selectPortName) {
                                selectIndex = i
                                break
                            }
                        }
                    }
                    b.extraSpinner.setSelection(selectIndex)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getPresenter(): MvpPresenter<*>? = serialPortPresenter

    private fun updateFieldVisibility(targetBinding: FragmentSettingsPrintBindingBase, i: Int) {
        // Position 1 shows the four serial views and reloads ports every time serial is chosen.
        // Any other position only hides them and leaves the saved serial values untouched.
        if (i == 1) {
            targetBinding.mondayText.visibility = View.VISIBLE
            targetBinding.extraLayout.visibility = View.VISIBLE
            targetBinding.endSeparatorText.visibility = View.VISIBLE
            targetBinding.orientationTitleLayout.visibility = View.VISIBLE
            serialPortPresenter.loadSerialPorts()

            // The stored baud is compared as text, for example 9600 becomes "9600". A value
            // missing from the array selects index 0.
            val selectBaudRate = AppSettings.billPrintSerialBaud.toString()
            var selectBaudRateIndex = 0
            for (i in baudRates.indices) {
                if (baudRates[i] == selectBaudRate) {
                    selectBaudRateIndex = i
                    break
                }
            }
            targetBinding.orientationSpinner.setSelection(selectBaudRateIndex)
        } else {
            targetBinding.mondayText.visibility = View.GONE
            targetBinding.extraLayout.visibility = View.GONE
            targetBinding.endSeparatorText.visibility = View.GONE
            targetBinding.orientationTitleLayout.visibility = View.GONE
        }
    }

    private fun saveSettings() {
        binding?.also { b ->
            val billPrintConnectType: Int = b.rebootSpinner.selectedItemPosition
            if (billPrintConnectType == 1) {
                // With no ports available the method returns before any write, so paper width and
                // header lines are not saved either.
                if (b.extraSpinner.adapter == null || b.extraSpinner.adapter.isEmpty) {
                    showToastDialog("串口端口为空，无法保存！")
                    return
                }
                // The cast holds because showSerialPorts builds the adapter from Strings.
                val selectSerialPort: String =
                    b.extraSpinner.adapter.getItem(b.extraSpinner.selectedItemPosition) as String
                AppSettings.billPrintSerialPort = selectSerialPort
                val selectBaudRate: String = baudRates[b.orientationSpinner.selectedItemPosition]
                // toInt throws if the chosen array entry is not numeric, so every baudRates entry
                // must be a plain number.
                AppSettings.billPrintSerialBaud = selectBaudRate.toInt()
            }


            val selectPrintingPaper: Int = b.voiceSpinner.selectedItemPosition
            // Position 0 saves 58 and any other position saves 80, which mirrors the mapping in
            // initView.
            if (selectPrintingPaper == 0) {
                AppSettings.printingPaper = 58
            } else {
                AppSettings.printingPaper = 80
            }
            // The type is saved for every mode; in non-serial modes the earlier serial port and
            // baud stay stored.
            AppSettings.billPrintConnectType = billPrintConnectType

            AppSettings.head1 = b.secondaryEdit1.getText().toString()
            AppSettings.head2 = b.secondaryEdit2.getText().toString()
            AppSettings.head3 = b.secondaryEdit3.getText().toString()
            AppSettings.head4 = b.secondaryEdit4.getText().toString()
            AppSettings.head5 = b.secondaryEdit5.getText().toString()
            AppSettings.foot1 = b.startHourEdit.getText().toString()
            AppSettings.foot2 = b.startMinuteEdit.getText().toString()
            AppSettings.foot3 = b.endHourEdit.getText().toString()
            AppSettings.foot4 = b.endMinuteEdit.getText().toString()
            AppSettings.foot5 = b.serveAddressEdit.getText().toString()

            // The tip appears only once every field has been written.
            showTips("设置保存成功！")
        }
    }
}
