/*
 * Settings screen that shows the stored self-service options in a form, lets the user edit them,
 * and writes them back to AppSettings, ServerAddressStore and NetworkConfig when the commit button
 * is pressed. onCreateView registers the fragment on the EventBus and binds the views. initView
 * sets the spinners, attaches all listeners and then fills the form through loadSettings. The duty
 * schedule is stored as two minute-of-day integers plus seven booleans for Monday to Sunday, and
 * the duty checkbox switches those controls on and off. saveSettings checks the address and duty
 * times in order and stops at the first error; a DataUpdateEvent drives the loading indicator.
 */
package com.syleza.selfservice.fragment.commonsettings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.KeyboardUtils
import com.syleza.b_selfservicepresenter.mvp.presenter.serialport.SettingsPresenter
import com.syleza.selfservice.base.BaseNewLeakFragment
import com.syleza.selfservice.dialog.RetransmitBillDialog
import com.syleza.selfservice.lib.LayoutResources
import com.syleza.selfservice.lib.ViewIds
import com.syleza.selfservice.lib.binding.FragmentSettingsPrintBinding

import syleza.cloudpos.presenter.event.DataUpdateEvent
import syleza.cloudpos.presenter.event.ScreenOrientationChangeEvent
import syleza.cloudpos.presenter.mvp.MvpPresenter
import syleza.cloudpos.presenter.mvp.MvpView
import syleza.cloudpos.presenter.mvp.model.NetworkConfig
import syleza.cloudpos.presenter.mvp.model.ServerAddressStore
import syleza.cloudpos.presenter.utils.AppSettings
import syleza.cloudpos.presenter.utils.DoubleUtil
import syleza.cloudpos.presenter.utils.EventBusUtils
import syleza.cloudpos.presenter.utils.UrlUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置 - 常用设置
 */
class CommonSettingsFragment(private var enabled: Boolean = false): BaseNewLeakFragment(), MvpView {
    /**
     * One presenter per fragment instance; getPresenter hands this same object back every time it
     * is called.
     */
    private val presenter = SettingsPresenter()
    /**
     * Assigned in onCreateView, so reading it from anything that runs before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentSettingsPrintBinding

    override fun getPresenter(): MvpPresenter<*>? {
        return presenter
    }

    override fun getRootViewId(): Int {
        // The layout id that the base class inflates; FragmentSettingsPrintBinding must match the
        // views in this layout, or the bind call below will fail.
        return LayoutResources.fragment_common_settings
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registration comes before binding, and onDataUpdateEvent is this fragment's subscriber
        // method.
        EventBusUtils.registerIfNotRegistered(this)
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // The !! throws if the base class returns no view, because every later step depends on
        // mBinding.
        mBinding = FragmentSettingsPrintBinding.bind(rootView!!)
        return rootView
    }

    override fun initView() {
        // The stored orientation is the spinner position itself, because saveSettings writes
        // selectedItemPosition straight back.
        val selfScreenOrientation = AppSettings.selfScreenOrientation
        mBinding.orientationSpinner.setSelection(selfScreenOrientation)

        //现金语音播报
        mBinding.voiceSpinner.setSelection(if (AppSettings.cashPlayTheSpeech) 0 else 1)
        //是否开启重启程序后自动运行
        mBinding.rebootSpinner.setSelection(if (AppSettings.selfRebootAutoRun) 0 else 1)

        // Listeners are attached before loadSettings, so checking the duty checkbox there fires
        // the checked-change listener first, and only then are the stored days restored.
        bindListeners()
        loadSettings()
    }

    /** 保存设置 */
    private fun saveSettings() {
        //服务器地址
        var address = mBinding.serveAddressEdit.text.toString()
        if (!address.startsWith("https://") && !address.startsWith("http://"))
            address = "http://${address}"
        // On failure nothing has been saved yet, because the method returns before the store call.
        if (!UrlUtils.isValidUrl(address)) {
            showToastDialog("服务地址异常，请输入正确的服务地址后重试！")
            return
        }
        // The address is stored and applied here, before the duty times are checked, so a later
        // time error still leaves the new address in effect while the other settings stay unsaved.
        ServerAddressStore.saveServerAddress(address)
        NetworkConfig.initAddresses(address)

        //员工值班
        if (mBinding.havePeopleCheckBox.isChecked) {
            //是否有值班时间设置
            val startHour = mBinding.startHourEdit.text.toString()
            val startMinute = mBinding.startMinuteEdit.text.toString()
            val endHour = mBinding.endHourEdit.text.toString()
            val endMinute = mBinding.endMinuteEdit.text.toString()
            // Blank fields are only rejected while the duty checkbox is checked; with it unchecked
            // the defaults below are used.
            if (startHour.isEmpty() || startMinute.isEmpty() ||
                endHour.isEmpty() || endMinute.isEmpty()) {
                showToastDialog("输入的值守时间值不能为空，请修改后再保存！")
                return
            }
            //判断设置的值错误
            var startHourValue = DoubleUtil.toDouble(startHour).toInt()
            var startMinuteValue = DoubleUtil.toDouble(startMinute).toInt()
            var endHourValue = DoubleUtil.toDouble(endHour).toInt()
            var endMinuteValue = DoubleUtil.toDouble(endMinute).toInt()
            // Only the upper limits are checked here: hours must be 23 or less and minutes 59 or
            // less.
            if (startHourValue > 23 || startMinuteValue > 59) {
                showToastDialog("输入的值守时间起始时间异常，请修改后再保存！")
                return
            }
            if (endHourValue > 23 || endMinuteValue > 59) {
                showToastDialog("输入的值守时间结束时间异常，请修改后再保存！")
                return
            }
            // The hour variables are reused to hold minutes since midnight, so 08:30 becomes 510
            // and 22:00 becomes 1320.
            startHourValue = startHourValue * 60 + startMinuteValue
            endHourValue = endHourValue * 60 + endMinuteValue
            // Equal start and end times pass this check, but a span across midnight such as 22:00
            // to 06:00 is rejected, because 1320 is greater than 360.
            if (startHourValue > endHourValue) {
                showToastDialog("输入的值守的开始时间不能大于值守的结束时间，请修改后再保存！")
                return
            }
            // Stored as [start, end]; loadSettings reads these back with first() and last().
            AppSettings.employeesOnDutyDayOfTimeList = listOf(startHourValue, endHourValue)
        } else {
            //没有值守默认以 8:00 - 22:00
            AppSettings.employeesOnDutyDayOfTimeList = listOf(8 * 60, 22 * 60)
        }

        //屏幕旋转方向
        val changedScreenOrientation = (AppSettings.selfScreenOrientation != mBinding
            .orientationSpinner.selectedItemPosition)
        // The comparison just above must read the old value before this line replaces it, or an
        // orientation change would never be detected.
        AppSettings.selfScreenOrientation = mBinding.orientationSpinner.selectedItemPosition
        //现金语音播报
        AppSettings.cashPlayTheSpeech = mBinding.voiceSpinner.selectedItemPosition == 0
        //是否开启重启程序后自动运行
        AppSettings.selfRebootAutoRun = mBinding.rebootSpinner.selectedItemPosition == 0
        //是否设置员工值班
        AppSettings.hasEmployeesOnDuty = mBinding.havePeopleCheckBox.isChecked
        //设置值班日
        if (mBinding.havePeopleCheckBox.isChecked) {
            // The list order runs Monday to Sunday and fills indexes 0 to 6, which is the order
            // loadSettings reads it in.
            AppSettings.employeesOnDutyTimeList = listOf(
                mBinding.mondayText.isSelected,
                mBinding.tuesdayText.isSelected,
                mBinding.wednesdayText.isSelected,
                mBinding.thursdayText.isSelected,
                mBinding.fridayText.isSelected,
                mBinding.saturdayText.isSelected,
                mBinding.sundayText.isSelected
            )
        } else {
            // Seven entries are kept even when there is no duty, so the indexes 0 to 6 used by
            // loadSettings stay valid.
            AppSettings.employeesOnDutyTimeList = listOf(false, false, false,
                false, false, false, false)
        }

        // The event is posted only when the spinner position differs from the stored one.
        if (changedScreenOrientation) {
            //如果更改了屏幕旋转方向则刷新
            EventBusUtils.post(ScreenOrientationChangeEvent())
        }

        // Reached only when every check has passed; the keyboard is closed before the success tip
        // is shown.
        KeyboardUtils.hideSoftInput(mBinding.serveAddressEdit)
        showTips("设置保存成功！")
    }

    /** 加载设置 */
    @SuppressLint("SetTextI18n")
    private fun loadSettings() {
        //服务器地址
        mBinding.serveAddressEdit.setText(NetworkConfig.baseUrl)

        //是否设置员工值班
        if (AppSettings.hasEmployeesOnDuty) {
            // Setting this fires the checked-change listener, which clears and enables every day;
            // the calls below then restore each day from the stored list.
            mBinding.havePeopleCheckBox.isChecked = true
            val list = AppSettings.employeesOnDutyTimeList
            setDayState(mBinding.mondayText, mBinding.mondayImage, true, list[0])
            setDayState(mBinding.tuesdayText, mBinding.tuesdayImage, true, list[1])
            setDayState(mBinding.wednesdayText, mBinding.wednesdayImage, true, list[2])
            setDayState(mBinding.thursdayText, mBinding.thursdayImage, true, list[3])
            setDayState(mBinding.fridayText, mBinding.fridayImage, true, list[4])
            setDayState(mBinding.saturdayText, mBinding.saturdayImage, true, list[5])
            setDayState(mBinding.sundayText, mBinding.sundayImage, true, list[6])
        }
        // This runs whether or not duty is set, so the time fields and arrows always match the
        // stored flag, even when the listener did not fire.
        setScheduleEnabled(AppSettings.hasEmployeesOnDuty)

        //加载值守时间
        val startTime = AppSettings.employeesOnDutyDayOfTimeList.first()
        // Each part is zero-padded to two digits, so 510 gives hour 8, shown as "08", and minute
        // 30, shown as "30".
        var timeValue = startTime / 60
        if (timeValue < 10)
            mBinding.startHourEdit.setText("0${timeValue}")
        else
            mBinding.startHourEdit.setText(timeValue.toString())
        timeValue = startTime % 60
        if (timeValue < 10)
            mBinding.startMinuteEdit.setText("0${timeValue}")
        else
            mBinding.startMinuteEdit.setText(timeValue.toString())

        // The end time uses the same split and padding, for example 1320 gives "22" and "00".
        val endTime = AppSettings.employeesOnDutyDayOfTimeList.last()
        timeValue = endTime / 60
        if (timeValue < 10)
            mBinding.endHourEdit.setText("0${timeValue}")
        else
            mBinding.endHourEdit.setText(timeValue.toString())
        timeValue = endTime % 60
        if (timeValue < 10)
            mBinding.endMinuteEdit.setText("0${timeValue}")
        else
            mBinding.endMinuteEdit.setText(timeValue.toString())
    }

    /** 绑定监听器 */
    private fun bindListeners() {
        //提交设置按钮
        doubleClickFilter(mBinding.settingCommitButton) {
            // Every check and write happens inside saveSettings, which may stop early and leave
            // part of the settings unchanged.
            saveSettings()
        }

        //重传小票按钮
        doubleClickFilter(mBinding.retransmitBillButton) {
            // The dialog is shown through childFragmentManager, so it belongs to this fragment
            // rather than to the activity.
            RetransmitBillDialog()
                .show(childFragmentManager)
        }

        //是否设置值班checkbox
        mBinding.havePeopleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val layoutParams = mBinding.scheduleTimeLayout.layoutParams as ConstraintLayout
                .LayoutParams
            // While checked, the schedule block hangs off the checkbox through topToBottom instead of topToTop. The
            // two constraints are swapped in the else branch so that only one of them is ever set.
            if (isChecked) {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                layoutParams.topToBottom = ViewIds.cbHavePeople
                mBinding.scheduleTimeLayout.layoutParams = layoutParams

                // When duty is switched on, every day starts unselected but can be clicked, so the
                // user picks the days from scratch.
                setDayState(mBinding.mondayText, mBinding.mondayImage, true, false)
                setDayState(mBinding.tuesdayText, mBinding.tuesdayImage, true, false)
                setDayState(mBinding.wednesdayText, mBinding.wednesdayImage, true, false)
                setDayState(mBinding.thursdayText, mBinding.thursdayImage, true, false)
                setDayState(mBinding.fridayText, mBinding.fridayImage, true, false)
                setDayState(mBinding.saturdayText, mBinding.saturdayImage, true, false)
                setDayState(mBinding.sundayText, mBinding.sundayImage, true, false)
            } else {
                layoutParams.topToTop = ViewIds.cbHavePeople
                layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                mBinding.scheduleTimeLayout.layoutParams = layoutParams

                // When duty is switched off, every day is both unselected and disabled, which
                // matches the all-false list that saveSettings stores.
                setDayState(mBinding.mondayText, mBinding.mondayImage, false, false)
                setDayState(mBinding.tuesdayText, mBinding.tuesdayImage, false, false)
                setDayState(mBinding.wednesdayText, mBinding.wednesdayImage, false, false)
                setDayState(mBinding.thursdayText, mBinding.thursdayImage, false, false)
                setDayState(mBinding.fridayText, mBinding.fridayImage, false, false)
                setDayState(mBinding.saturdayText, mBinding.saturdayImage, false, false)
                setDayState(mBinding.sundayText, mBinding.sundayImage, false, false)
            }
            // The time fields and arrows follow the checkbox, so they can be edited only while
            // duty is on.
            setScheduleEnabled(isChecked)
        }
        //值守日选择按钮
        bindDayToggle(mBinding.mondayText, mBinding.mondayImage)
        bindDayToggle(mBinding.tuesdayText, mBinding.tuesdayImage)
        bindDayToggle(mBinding.wednesdayText, mBinding.wednesdayImage)
        bindDayToggle(mBinding.thursdayText, mBinding.thursdayImage)
        bindDayToggle(mBinding.fridayText, mBinding.fridayImage)
        bindDayToggle(mBinding.saturdayText, mBinding.saturdayImage)
        bindDayToggle(mBinding.sundayText, mBinding.sundayImage)

        //时， 分 加减按钮
        bindTimeAdjustButtons()
    }

    /** 绑定 上一个 下一个 按钮事件 */
    @SuppressLint("SetTextI18n")
    private fun bindTimeAdjustButtons() {
        // 开始 上一个
        mBinding.startUpImage.setOnClickListener {
            // The arrow changes the minute field only when that field has focus; in every other
            // case it changes the hour field. Stepping up wraps around: minute 59 goes to 0 and
            // hour 23 goes to 0.
            if (mBinding.startMinuteEdit.hasFocus()) {
                //分钟加
                var value = DoubleUtil.toDouble(mBinding.startMinuteEdit.getText().toString())
                    .toInt() + 1
                if (value in 0..59) {
                    setTimeText(mBinding.startMinuteEdit, value)
                } else {
                    setTimeText(mBinding.startMinuteEdit, 0)
                }
            } else {
                //小时加
                var value = DoubleUtil.toDouble(mBinding.startHourEdit.getText().toString())
                    .toInt() + 1
                if (value in 0..23) {
                    setTimeText(mBinding.startHourEdit, value)
                } else {
                    setTimeText(mBinding.startHourEdit, 0)
                }
            }
        }

        // 开始 下一个
        mBinding.startDownImage.setOnClickListener {
            // Stepping down wraps the other way: minute 0 goes to 59 and hour 0 goes to 23. A
            // typed value that is out of range, such as 75, also falls into the else branch.
            if (mBinding.startMinuteEdit.hasFocus()) {
                //分钟减
                var value = DoubleUtil.toDouble(mBinding.startMinuteEdit.getText().toString())
                    .toInt() - 1
                if (value in 0..59) {
                    setTimeText(mBinding.startMinuteEdit, value)
                } else {
                    setTimeText(mBinding.startMinuteEdit, 59)
                }
            } else {
                //小时减
                var value = DoubleUtil.toDouble(mBinding.startHourEdit.getText().toString())
                    .toInt() - 1
                if (value in 0..23) {
                    setTimeText(mBinding.startHourEdit, value)
                } else {
                    setTimeText(mBinding.startHourEdit, 23)
                }
            }
        }

        // 结束 上一个
        mBinding.endUpImage.setOnClickListener {
            // Works the same way as the start-time up arrow, but changes the end-time fields.
            if (mBinding.endMinuteEdit.hasFocus()) {
                //分钟加
                var value = DoubleUtil.toDouble(mBinding.endMinuteEdit.getText().toString())
                    .toInt() + 1
                if (value in 0..59) {
                    setTimeText(mBinding.endMinuteEdit, value)
                } else {
                    setTimeText(mBinding.endMinuteEdit, 0)
                }
            } else {
                //小时加
                var value = DoubleUtil.toDouble(mBinding.endHourEdit.getText().toString())
                    .toInt() + 1
                if (value in 0..23) {
                    setTimeText(mBinding.endHourEdit, value)
                } else {
                    setTimeText(mBinding.endHourEdit, 0)
                }
            }
        }

        // 结束 下一个
        mBinding.endDownImage.setOnClickListener {
            // Works the same way as the start-time down arrow, but changes the end-time fields.
            if (mBinding.endMinuteEdit.hasFocus()) {
                //分钟减
                var value = DoubleUtil.toDouble(mBinding.endMinuteEdit.getText().toString())
                    .toInt() - 1
                if (value in 0..59) {
                    setTimeText(mBinding.endMinuteEdit, value)
                } else {
                    setTimeText(mBinding.endMinuteEdit, 59)
                }
            } else {
                //小时减
                var value = DoubleUtil.toDouble(mBinding.endHourEdit.getText().toString())
                    .toInt() - 1
                if (value in 0..23) {
                    setTimeText(mBinding.endHourEdit, value)
                } else {
                    setTimeText(mBinding.endHourEdit, 23)
                }
            }
        }
    }

    /** 设置开始时间和结束时间的文本值 */
    @SuppressLint("SetTextI18n")
    private fun setTimeText(editText: EditText, value: Int) {
        // The callers only pass values that are already in range, so this pads to two digits, for
        // example 7 becomes "07" and 12 stays "12".
        if (value >= 10)
            editText.setText("${value}")
        else
            editText.setText("0${value}")
        // The cursor moves to the end of the new text so that further typing appends to it.
        editText.setSelection(editText.text.length)
    }

    /** 设置时间值是否可编辑 */
    private fun setScheduleEnabled(scheduleEnabled: Boolean) {
        // The selected state of the two time views is kept equal to the enabled flag below.
        mBinding.startTimeView.isSelected = scheduleEnabled
        mBinding.endTimeView.isSelected = scheduleEnabled

        mBinding.startHourEdit.isEnabled = scheduleEnabled
        mBinding.startSeparatorText.isEnabled = scheduleEnabled
        mBinding.startMinuteEdit.isEnabled = scheduleEnabled
        mBinding.startUpImage.isEnabled = scheduleEnabled
        mBinding.startDownImage.isEnabled = scheduleEnabled
        mBinding.separatorText.isEnabled = scheduleEnabled
        mBinding.endHourEdit.isEnabled = scheduleEnabled
        mBinding.endSeparatorText.isEnabled = scheduleEnabled
        mBinding.endMinuteEdit.isEnabled = scheduleEnabled
        mBinding.endUpImage.isEnabled = scheduleEnabled
        mBinding.endDownImage.isEnabled = scheduleEnabled
    }

    /** 绑定值守日按钮 */
    private fun bindDayToggle(textView: TextView, imageView: ImageView) {
        // Each click flips the selected state of the day and shows or hides its check image;
        // saveSettings reads the selected state, not the image.
        doubleClickFilter(textView) {
            textView.isSelected = !textView.isSelected
            if (textView.isSelected)
                imageView.visibility = View.VISIBLE
            else
                imageView.visibility = View.GONE
        }
    }

    /** 设置值守日状态(是否可用、是否选中) */
    private fun setDayState(textView: TextView, imageView: ImageView, enable: Boolean,
                            selected: Boolean) {
        // The selected and enabled states are set separately, so a day can show as selected while
        // it is disabled.
        textView.isSelected = selected
        if (selected)
            imageView.visibility = View.VISIBLE
        else
            imageView.visibility = View.GONE
        textView.isEnabled = enable
    }

    /** 数据更新事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataUpdateEvent(event: DataUpdateEvent) {
        // With ThreadMode.MAIN these UI calls run on the main thread. A finished event closes the
        // loading indicator and shows its text in a dialog; any other event shows or updates the
        // loading indicator with its text.
        if (event.finished) {
            dismissLoadingNow()
            showToastDialog(event.text)
        } else {
            showLoadingNow(event.text)
        }
    }
}
