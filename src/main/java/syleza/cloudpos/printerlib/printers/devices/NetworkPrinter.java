/*
 * Prints to a network printer only when net printing is enabled in settings. The IP and port come
 * from KeyValueStore, and the IP must share every dot-separated part but the last with the
 * device's own address. The print itself runs on a new thread, so print() returns at once and the
 * PrintStatusEvent is posted later from that thread. The worker connects, initialises and writes
 * each item with a font size mapped from its text size. It then feeds three lines and closes the
 * connection.
 */
package syleza.cloudpos.printerlib.printers.devices;

import android.content.Context;
import android.os.RemoteException;

import syleza.cloudpos.presenter.exception.PrintException;
import syleza.cloudpos.presenter.utils.AppLogger;
import syleza.cloudpos.presenter.utils.AppSettings;
import syleza.cloudpos.presenter.utils.EventBusUtils;
import syleza.cloudpos.presenter.utils.KeyValueStore;
import syleza.cloudpos.printerlib.entity.PrintContext;
import syleza.cloudpos.printerlib.printers.PrintItem;
import syleza.cloudpos.printerlib.printers.PrintStatusEvent;
import syleza.cloudpos.printerlib.printers.PrintTask;
import syleza.cloudpos.printerlib.printers.net.NetPrintClient;

import java.util.List;

public class NetworkPrinter extends PrintTask {

    private final boolean connected = true;
    /**
     * One client is reused by the thread of every print() call.
     */
    private final NetPrintClient netClient;

    public NetworkPrinter(Context context) {
        super(context);
        netClient = new NetPrintClient();

    }

    private void printNetwork(String netPrintIp, int netPrintPort, List<PrintItem> list) {
        // If the connection fails, nothing is written and a failed status is posted below.
        boolean isConnected = netClient.connect(netPrintIp, netPrintPort);
        if (isConnected) {
            netClient.initPrinter();
            for (PrintItem item : list) {
                if (item.isQrCode) {
                    netClient.printQrCode(item.getText(), 1);
                } else {
                    int fontSize = 0;
                    // Only exact text sizes change the font: 24 gives 1, 30 gives 2, and any other
                    // size, such as 28, stays 0.
                    switch (item.textSize) {
                        case 24:
                            fontSize = 1;
                            break;
                        case 30:
                            fontSize = 2;
                            break;
                    }
                    netClient.printText(item.getText(), fontSize, item.textCenter);
                }
                // A newline follows every item, QR codes included.
                netClient.newLine();
            }
            netClient.feedLines(3);
            // The printing thread closes its own connection: execute() runs while it may still
            // be printing.
            netClient.close();
        } else {
            AppLogger.logDebug("网络打印机连接失败,请检查设备与打印机在同一网段下");
        }

        // The posted status reflects whether the connection to the printer succeeded.
        EventBusUtils.post(new PrintStatusEvent(isConnected));
    }

    @Override
    public void execute() {
    }

    @Override
    public PrintTask print(List<PrintItem> list, PrintContext context) throws PrintException, RemoteException {

        // When net printing is off, the call returns without posting any status.
        boolean isNetPrint = AppSettings.getNetPrintSetting();
        if (!isNetPrint) {
            return this;
        }

        String netPrintIp = KeyValueStore.getString("Net_Print_Ip", "");
        // Missing keys give "" and 0. An empty IP passes checkSubnet, so the worker still starts
        // and the connect result decides the posted status.
        int netPrintPort = KeyValueStore.getInt("Net_Print_Port", 0);
        AppLogger.logDebug("netPrintUtils ipAddress ：port  " + netPrintIp + " : " + netPrintPort);
        boolean isSubnet = checkSubnet(netPrintIp);
        if (!isSubnet) {
            return this;
        }
        // The items are printed after print() has returned; no status is posted by this method
        // itself.
        new Thread(() -> printNetwork(netPrintIp, netPrintPort, list)).start();

        return this;
    }

    //判断ip是否在局域网
    protected boolean checkSubnet(String ipAddress) {
        if (ipAddress == null || ipAddress.isEmpty()) {
            AppLogger.logDebug("网络打印机没有配置");
            // An unset address counts as passing the check, not as a failure.
            return true;
        }
        String localIpAddress = NetPrintClient.getLocalIpAddress(context);

        // With no local address the printer is treated as unreachable and nothing is printed.
        if (localIpAddress == null) {
            return false;
        }

        String[] modeIpArr = localIpAddress.split("\\.");
        String[] ipAddressArr = ipAddress.split("\\.");
        // Stays false if the local address has no dot, because the loop then never runs and the
        // check fails.
        boolean isEquals = false;

        // modeIpArr 不考虑ipV6的话 为4
        for (int i = 0; i < (modeIpArr.length -1 ); i++) {//最后一段不比较
            AppLogger.logInfo("NetPrinter modeIpArr : i " + i);
            AppLogger.logInfo("NetPrinter modeIpArr : modeIp.length() " + modeIpArr.length);
            AppLogger.logInfo("NetPrinter modeIpArr : ipAddressArr.length() " + ipAddressArr.length);
            AppLogger.logInfo("NetPrinter modeIpArr : modeIpArr[i] " + modeIpArr[i]);
            AppLogger.logInfo("NetPrinter modeIpArr : ipAddressArr[i] " + ipAddressArr[i]);

            isEquals = modeIpArr[i].equals(ipAddressArr[i]);
            if (!isEquals) {
                break;
            }
        }
        if (!isEquals) {
            AppLogger.logDebug("网络打印机和设备不在同一局域网");
            return false;
        }
        return true;
    }
}
