/*
 * Receives print jobs from EventBus and prints each one as a number of copies, spaced a fixed
 * number of seconds apart. A mode 0 job first fetches a receipt template sized to the paper, then
 * starts the same copy loop. Each tick sends the items to the printer built by PrinterFactory, and
 * also to a NetworkPrinter when network printing is on. Copies are counted in a shared
 * PrintContext, either right after printing or, for DefaultPrinter, when a PrintResult event
 * arrives. When a DefaultPrinter result reports failure, the job falls back to a saved Bluetooth
 * printer, the callback's list hook or an ItemsHolder event.
 */
package syleza.cloudpos.printerlib.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.blankj.utilcode.util.ThreadUtils

import syleza.cloudpos.presenter.bean.entity.CashierPrintModeBean
import syleza.cloudpos.presenter.mvp.model.CashierPrintModeModel
import syleza.cloudpos.presenter.mvp.model.CloudSubscriber
import syleza.cloudpos.presenter.mvp.model.PrintSettings
import syleza.cloudpos.presenter.utils.AppContextHolder
import syleza.cloudpos.presenter.utils.AppSettings
import syleza.cloudpos.presenter.utils.EventBusUtils
import syleza.cloudpos.printerlib.entity.PrintContext
import syleza.cloudpos.printerlib.printers.ConnectedPrinter
import syleza.cloudpos.printerlib.printers.PrintItem
import syleza.cloudpos.printerlib.printers.PrintResult
import syleza.cloudpos.printerlib.printers.PrintTask
import syleza.cloudpos.printerlib.printers.devices.DefaultPrinter
import syleza.cloudpos.printerlib.printers.devices.IPosServicePrinter
import syleza.cloudpos.printerlib.printers.devices.NetworkPrinter
import syleza.cloudpos.printerlib.printers.devices.PrinterFactory
import syleza.cloudpos.printerlib.printers.devices.SunmiPrinter

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class PrinterNewService : Service() {

    /**
     * The current printer; its concrete type decides whether copies are counted in printVia or in
     * printByUsb.
     */
    private var printer: PrintTask? = null
    /**
     * Created in onCreate or lazily in printVia, and only used while netPrintSetting is true.
     */
    private var bluetoothPrinter: NetworkPrinter? = null
    private var connectedPrinter: ConnectedPrinter? = null
    /**
     * Makes PrintResult events, which arrive on EventBus background threads, update the counters
     * one at a time.
     */
    private val printLock = ReentrantLock()

    /**
     * 接收打印事件：模式 0 先获取收银打印模板，其余直接打印
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun print(event: PrintCallback) {
        if (event.mode == 0) {
            fetchAndPrint(event)
        } else if (event.items.isNotEmpty()) {
            startPrint(event)
        } else {
            // A job in any mode other than 0 needs items up front, because only mode 0 builds them
            // from a template.
            event.onFailure("打印数据异常")
        }
    }

    private fun startPrint(params: PrintCallback) {
        if (params.items.isEmpty()) {
            params.onFailure("打印失败")
            return
        }
        // Each job gets its own context, so jobs that run at the same time keep separate copy
        // counts.
        val ctx = PrintContext()
        ctx.times = 0
        // Mode 2 takes its copy count from the shift setting. Other modes multiply the general
        // count by the copies, e.g. 2 × 1 = 2.
        ctx.printNub = if (params.mode == 2) {
            PrintSettings.shiftPrintNub
        } else {
            PrintSettings.printNub * params.copies
        }
        // Zero copies would make take() emit nothing and never finish, so at least one copy is
        // printed.
        if (ctx.printNub == 0) ctx.printNub = 1
        ctx.printInterval = PrintSettings.printInterval
        if (ctx.printInterval < 0) ctx.printInterval = 3
        ctx.mode = params.mode
        ctx.event = params

        // The first tick fires at once and later ticks follow each interval, e.g. 3 copies at 3 s
        // print at 0 s, 3 s and 6 s.
        Observable.interval(0, ctx.printInterval.toLong(), TimeUnit.SECONDS)
            .take(ctx.printNub.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {

                private var disposable: Disposable? = null

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(aLong: Long) {
                    // The network setting is read again on every tick, so changing it affects the
                    // copies still to come.
                    printVia(params, AppSettings.netPrintSetting, ctx)
                }

                override fun onError(e: Throwable) {
                    params.onFailure("打印取数失败")
                    params.onFinish()
                    if (disposable?.isDisposed == false) disposable?.dispose()
                }

                override fun onComplete() {}
            })
    }

    private fun printVia(params: PrintCallback, net: Boolean, event: PrintContext) {
        if (net) {
            if (bluetoothPrinter == null) {
                bluetoothPrinter = NetworkPrinter(applicationContext)
            }
            bluetoothPrinter?.print(params.items, event)
            bluetoothPrinter?.execute()
        }
        // Only an IPosServicePrinter is kept between ticks; any other type is built fresh from the
        // factory for each copy.
        if (printer == null || printer !is IPosServicePrinter) {
            printer = PrinterFactory.create()
        }
        // A DefaultPrinter reports its outcome later through PrintResult, so its copies are
        // counted in printByUsb instead.
        if (printer !is DefaultPrinter) {
            event.times += 1
        }
        printer?.print(params.items, event)
        // SunmiPrinter is given the items but is not sent execute() here.
        if (printer !is SunmiPrinter) {
            printer?.execute()
        }
        if (printer !is DefaultPrinter) {
            checkTimes(event)
        }
    }

    /**
     * Called after each counted copy; e.g. with printNub 2 it does nothing after the first copy
     * and finishes after the second.
     */
    private fun checkTimes(event: PrintContext) {
        // Finishes once every copy has been counted.
        if (event.times >= event.printNub) {
            ConnectedPrinter.release()
            runOnThread { event.event?.onFinish() }
        }
    }

    /**
     * Handles the printing outcome that a printer posts as a PrintResult carrying the job's
     * context.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun printByUsb(event: PrintResult) {
        val ctx = event.context
        val params = ctx.event
        printLock.lock()
        try {
            if (event.success) {
                runOnThread { params?.onPrinted() }
                // Only DefaultPrinter copies are counted here, because printVia already counted
                // the copies of every other type.
                if (printer is DefaultPrinter) {
                    ctx.times += 1
                    checkTimes(ctx)
                }
                return
            }
            // Fallback order on failure: a saved Bluetooth printer first, then the mode 2 list
            // hook, then an ItemsHolder event. Failures from other printer types are ignored.
            if (printer is DefaultPrinter) {
                val bluetoothAddress = AppSettings.addressBluetooth
                if (bluetoothAddress.isNotEmpty()) {
                    sendBluetoothCommand(ctx, bluetoothAddress, params!!.items)
                } else if (ctx.mode == 2) {
                    notifyEvent(ctx)
                } else {
                    // Posts the items for another EventBus subscriber to print, and counts the
                    // copy as printed.
                    val buffer = ItemsHolder()
                    buffer.items = params!!.items
                    EventBusUtils.post(buffer)
                    ctx.times += 1
                    runOnThread {
                        params.onPrinted()
                        checkTimes(ctx)
                    }
                }
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        } finally {
            printLock.unlock()
        }
    }

    /**
     * Prints one copy over a fresh Bluetooth connection to the given address, counting it before
     * it connects.
     */
    private fun sendBluetoothCommand(event: PrintContext, mac: String, items: List<PrintItem>) {
        var bConnect = false
        try {
            ConnectedPrinter.release()
            connectedPrinter = ConnectedPrinter(applicationContext, mac)
            // Taken before the increment, so only a job's first copy connects with firstConnect
            // true.
            val firstConnect = event.times == 0
            event.times++
            bConnect = connectedPrinter!!.connect(firstConnect)
        } catch (ignored: Exception) {
        }

        val params = event.event
        if (!bConnect) {
            // Forgets the address after a failed connect, so later failures skip Bluetooth and use
            // the other fallbacks.
            AppSettings.addressBluetooth = ""
            if (event.mode == 2) {
                notifyEvent(event)
            } else {
                // When the connect fails, only the last copy finishes the job and hands the items
                // over once as an ItemsHolder event.
                if (event.times >= event.printNub) {
                    runOnThread {
                        params?.onPrinted()
                        params?.onFinish()
                    }
                    ConnectedPrinter.release()
                    val buffer = ItemsHolder()
                    buffer.items = items
                    EventBusUtils.post(buffer)
                }
            }
            return
        }

        // If every item's text is empty, nothing is sent and the callback gets a failure.
        var content = ""
        for (`object` in items) {
            content += `object`.text
        }
        if (content == "") {
            runOnThread { params?.onFailure("打印数据异常") }
            return
        }
        connectedPrinter?.send(items)
        runOnThread { params?.onPrinted() }
        if (event.times >= event.printNub) {
            runOnThread { params?.onFinish() }
            ConnectedPrinter.release()
        }
    }

    /**
     * EventBus message that carries the items of a job this service could not print itself.
     */
    internal class ItemsHolder {
        var items: List<PrintItem>? = null
    }

    /**
     * 按纸张宽度获取收银打印模板，填充打印内容后开始打印
     */
    private fun fetchAndPrint(params: PrintCallback) {
        val paper = AppSettings.printingPaper
        // Template name is "Paper" plus the width and "mm"; width 40 maps to "48", e.g. 58 gives
        // "Paper58mm" and 40 gives "Paper48mm".
        params.params["mc"] = "Paper" + (if (paper == 40) "48" else paper.toString()) + "mm"

        // Printing starts even if the fetch fails or returns no lines; it then uses the items the
        // caller supplied.
        CashierPrintModeModel(AppContextHolder.getAppContext())
            .fetchCashierPrintMode(params.params)
            .subscribe(object : CloudSubscriber<CashierPrintModeBean>() {
                public override fun onFailure(msg: String) {
                    startPrint(params)
                }

                public override fun onSuccess(bean: CashierPrintModeBean?) {
                    if (bean != null && bean.list != null && bean.list.isNotEmpty()) {
                        buildPrintItems(bean, params)
                        startPrint(params)
                    } else {
                        startPrint(params)
                    }
                }

                public override fun onFinish() {}
            })
    }

    /**
     * Gives the job's items back to the callback; the default onPrintList does nothing.
     */
    private fun notifyEvent(event: PrintContext) {
        val params = event.event ?: return
        params.onPrintList(params.items)
    }

    /**
     * Callbacks always run on the UI thread, because printByUsb and Bluetooth sending run on
     * background threads.
     */
    private fun runOnThread(block: () -> Unit) {
        ThreadUtils.runOnUiThread({
            block()
        })
    }

    /**
     * Builds one PrintItem per template line, using the text size at the same index in textSize.
     * It then adds trailing blank lines and replaces the job's items.
     */
    private fun buildPrintItems(body: CashierPrintModeBean, event: PrintCallback) {
        val buffer = ArrayList<PrintItem>()
        for (i in body.list.indices) {
            try {
                // E.g. list ["A","B"] with textSize ["24","x"] gives PrintItem("A", 24) and
                // PrintItem("B"), because the second size cannot be parsed.
                val data = body.list.get(i) as String
                val size = Integer.parseInt(body.textSize.get(i)!!)
                buffer.add(PrintItem(data, size))
            } catch (exp: Exception) {
                val data = body.list.get(i) as String
                buffer.add(PrintItem(data))
            }
        }
        appendBlankLines(buffer)
        event.items = buffer
    }

    /**
     * Registers with EventBus so that print jobs and PrintResult events reach this service for as
     * long as it is alive.
     */
    override fun onCreate() {
        super.onCreate()
        EventBusUtils.registerIfNotRegistered(this)
        printer = PrinterFactory.create()
        if (AppSettings.netPrintSetting) {
            bluetoothPrinter = NetworkPrinter(applicationContext)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregisterIfRegistered(this)
    }

    /**
     * Describes one print job. Mode 0 fetches a template using params, mode 2 is shift printing,
     * and items holds the lines to print.
     */
    abstract class PrintCallback {
        open fun onPrintList(printList: ArrayList<PrintItem>) {}
        abstract fun onFinish()
        abstract fun onPrinted()
        abstract fun onFailure(message: String)
        var mode: Int = -1
        /**
         * Fixed at 1, so a job's copy count comes only from the settings.
         */
        val copies: Int = 1
        var params: TreeMap<String, String> = TreeMap()
        var items: ArrayList<PrintItem> = ArrayList()
    }

    /**
     * Adds blank lines of text size 9 to feed paper, e.g. "2" adds two. Unparsable text gives 3,
     * and zero or a negative count adds none.
     */
    private fun appendBlankLines(buffer: ArrayList<PrintItem>) {
        val printSpace = PrintSettings.printingLine
        val count = try {
            Integer.parseInt(printSpace)
        } catch (exp: Exception) {
            exp.printStackTrace()
            3
        }
        for (i in 0 until count) {
            buffer.add(PrintItem(" \r\n", 9))
        }
    }
}
