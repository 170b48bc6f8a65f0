package syleza.cloudpos.printerlib.printers;

import android.content.Context;
import android.os.RemoteException;

import syleza.cloudpos.presenter.exception.PrintException;
import syleza.cloudpos.printerlib.entity.PrintContext;

import java.util.List;

/**
 * Base for device-specific printing. print() queues content and returns the task, then execute()
 * sends it.
 */
public abstract class PrintTask {

    protected Context context;

    public PrintTask(Context context) {
        this.context = context;
    }

    /**
     * @param list 待打印内容
     * @param bean 打印上下文
     * @return 打印任务
     *
     * @throws PrintException PrintException
     * @throws RemoteException RemoteException
     */
    public abstract PrintTask print(List<PrintItem> list, PrintContext bean ) throws PrintException, RemoteException;

    public abstract void execute();
}
