package syleza.cloudpos.printerlib.entity

import syleza.cloudpos.printerlib.service.PrinterNewService

/**
 * 打印上下文（封装打印过程中的可变状态）
 */
class PrintContext {
    /** 打印事件回调 */
    var event: PrinterNewService.PrintCallback? = null

    /** 已打印次数 */
    @Volatile
    var times: Int = 1

    /** 打印模式 */
    var mode: Int = -1

    /** 打印总份数 */
    var printNub: Int = 1

    /** 打印间隔（秒） */
    var printInterval: Int = 3
}
