/*
 * Finds attached USB devices that expose a printer-class interface with a bulk OUT endpoint, gets
 * permission for them, opens and claims them, and writes raw bytes to every claimed device.
 * mConnections and mEndpoints are kept index-aligned: writeBytes uses entry i of one with entry i
 * of the other. Permission answers arrive asynchronously through usbReceiver, which claims a
 * device once permission is granted and drops all connections when any device detaches.
 * refreshDevices builds or rebuilds the connection set, and closeConnections resets all three
 * lists to empty.
 */
package syleza.cloudpos.printerlib.printers.devices;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import syleza.cloudpos.presenter.utils.AppLogger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Usb打印机连接
 */

public class UsbPrinterConnector {

    /**
     * The same action is used for the permission PendingIntent and the receiver's filter, so
     * permission results come back to usbReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    /**
     * Static, so each new connector overwrites the intent shared by all instances.
     */
    private static PendingIntent mPermissionIntent;
    private UsbManager mUsbManager;
    private List<UsbDevice> mDeviceList;
    private List<UsbDeviceConnection> mConnections;
    private List<UsbEndpoint> mEndpoints;

    public UsbPrinterConnector(Context context) {

        mDeviceList = new ArrayList<>();
        mConnections = new ArrayList<>();
        mEndpoints = new ArrayList<>();
        mUsbManager = ((UsbManager) context.getSystemService(Context.USB_SERVICE));

        try {
            // Unregistering a receiver that is not registered raises IllegalArgumentException,
            // which is swallowed here.
            context.unregisterReceiver(usbReceiver);
        } catch (IllegalArgumentException ignore) {
        }

        mPermissionIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(ACTION_USB_PERMISSION), 0);
        IntentFilter filter = new IntentFilter(
                ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Registers for permission results plus attach and detach broadcasts; these callbacks
        // drive claiming and teardown after construction.
        context.registerReceiver(usbReceiver, filter);

    }

    @SuppressLint("CheckResult")
    private void scheduleRequests(final List<UsbDevice> devices) {
        // Without this guard an empty list would simply schedule nothing.
        if (devices.isEmpty()) return;
        for (int i = 0; i < devices.size(); i++) {
            final UsbDevice device = devices.get(i);
            // Requests are staggered 300 ms apart by position: the first device at 0 ms, the third
            // at 600 ms. The timer's emitted value is passed on but not used.
            Observable.timer(i * 300L, TimeUnit.MILLISECONDS)
                    .subscribe(
                            aLong -> requestDevicePermission(device, aLong),
                            throwable -> {
                                if (throwable != null) throwable.printStackTrace();
                            });
        }
    }

    private void requestDevicePermission(UsbDevice device, Long aLong) throws Exception {
        mUsbManager.requestPermission(device, mPermissionIntent);
    }

    private void enumerateDevices() {
        // Devices that already have permission are claimed at once; the rest are queued for
        // delayed permission requests and claimed later from the permission broadcast.
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        List<UsbDevice> devices = new ArrayList<>();

        for (UsbDevice device : deviceList.values()) {
            if (!mUsbManager.hasPermission(device)) devices.add(device);
            else claimDevice(device);
        }
        scheduleRequests(devices);
    }

    @SuppressLint("NewApi")
    private void claimDevice(UsbDevice device) {
        if (device == null) return;

        // i and j are declared outside their loops so that their final values show whether a match
        // was found.
        int interfaceCount = device.getInterfaceCount(), i = 0;
        UsbInterface usbInterface = null;
        UsbEndpoint endpoint = null;
        UsbDeviceConnection connection = null;
        // look for a bulk OUT endpoint on a printer-class interface
        for (; i < interfaceCount; i++) {
            usbInterface = device.getInterface(i);
            Log.i("UsbAdmin", "" + i + "" + usbInterface.getInterfaceClass());
            // Only interfaces whose class is 7 are searched for a bulk OUT endpoint.
            if (usbInterface.getInterfaceClass() == 7) {
                int count = usbInterface.getEndpointCount(), j = 0;
                for (; j < count; j++) {
                    endpoint = usbInterface.getEndpoint(j);
                    Log.i("UsbAdmin", "" + j + "" + endpoint.getDirection() + "" + endpoint.getType());
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT
                            && endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        Log.i("UsbAdmin", "" + i + "" + j);
                        Log.i("UsbAdmin", describeDevice(device));
                        for (UsbDevice usbDevice : mDeviceList)
                            if (device.getVendorId() != usbDevice.getVendorId() && device.getProductId() != usbDevice.getProductId()) {
                                mDeviceList.add(device);
                            }
                        break;
                    }
                }
                // j below count means the inner loop broke on a match, so the outer loop stops
                // too, leaving usbInterface and endpoint pointing at the match.
                if (j != count) break;
            }
        }

        // i reaching interfaceCount means no interface qualified, so nothing is added to any list.
        if (i == interfaceCount) {
            Log.i("UsbAdmin", "没有打印机接口");
            return;
        }

        // The endpoint is added before the connection exists; it is removed again below if opening
        // or claiming fails, which keeps the two lists aligned.
        mEndpoints.add(endpoint);
        if (!mUsbManager.hasPermission(device)) {
            mUsbManager.requestPermission(device, mPermissionIntent);
        }

        // If openDevice throws, the error is queued, permission is requested, and one more open is
        // tried; a SecurityException on that retry leaves connection null.
        try {
            connection = mUsbManager.openDevice(device);
        } catch (Exception e) {
            AppLogger.queueError(e.getMessage() == null ? "openUsb mUsbManager hasPermission" : e.getMessage());
            try {
                mUsbManager.requestPermission(device, mPermissionIntent);
                connection = mUsbManager.openDevice(device);
            } catch (SecurityException e1) {
                e1.printStackTrace();
            }
        }
        // With force set to true, claimInterface may detach a kernel driver that holds the
        // interface; a null connection or a failed claim takes the else branch.
        if (connection != null && connection.claimInterface(usbInterface, true)) {
            Log.i("UsbAdmin", "");
            mConnections.add(connection);
        } else {
            Log.i("UsbAdmin", "");
            mEndpoints.remove(endpoint);
        }
    }

    /**
     * 关闭连接
     */
    public void closeConnections() {
        // A ConcurrentModificationException while closing stops the loop, leaving any later
        // connections unclosed, but the lists are still replaced below.
        if (mConnections != null) {
            try {
                for (UsbDeviceConnection one : mConnections)
                    one.close();
            } catch (ConcurrentModificationException e) {
                e.printStackTrace();
            }
        }
        mConnections = null;
        mEndpoints = null;
        // All three lists end up new and empty rather than null, so isConnected returns false and
        // writeBytes returns false afterwards.
        mDeviceList = new ArrayList<>();
        mConnections = new ArrayList<>();
        mEndpoints = new ArrayList<>();
    }

    /**
     * Builds a multi-line text summary of the device's name, IDs and class codes for logging.
     */
    public String describeDevice(UsbDevice device) {
        StringBuilder sb = new StringBuilder();
        sb.append("UsbDevice\n");
        sb.append("Name=" + device.getDeviceName() + "\n");
        sb.append("VendorId=" + device.getVendorId() + "\n");
        sb.append("ProductId=" + device.getProductId() + "\n");
        sb.append("mClass=" + device.getDeviceClass() + "\n");
        sb.append("mSubclass=" + device.getDeviceSubclass() + "\n");
        sb.append("mProtocol=" + device.getDeviceProtocol() + "\n");
        sb.append("mManufacturerName=" + "\n");
        sb.append("mSerialNumber=" + "\n");
        sb.append("\n");
        return sb.toString();
    }

    public boolean isConnected() {
        return mConnections != null && mConnections.size() > 0;
    }

    @SuppressLint("NewApi")
    public void refreshDevices() {
        // Known devices are asked for permission where it is missing and then claimed. Otherwise
        // all connections are reset and the full UsbManager device list is scanned.
        if (mDeviceList != null && mDeviceList.size() > 0) {
            for (UsbDevice device : mDeviceList) {
                if (!mUsbManager.hasPermission(device)) {
                    mUsbManager.requestPermission(device, mPermissionIntent);
                }
                claimDevice(device);
            }
            if (mConnections == null) {
                enumerateDevices();
            }
        } else {
            closeConnections();
            enumerateDevices();
        }
    }

    @SuppressLint("NewApi")
    public boolean writeBytes(byte[] buffer) {
        // Locks on the connector, so concurrent writers cannot interleave their transfers.
        synchronized (this) {
            // Starts at -1 so that having no connections yields false.
            int ret = -1;
            if (mConnections != null && mConnections.size() > 0)
                for (int i = 0; i < mConnections.size(); i++)
                    try {
                        // Each connection is written with its matching endpoint and a 10000 ms
                        // timeout; ret keeps only the last transfer's result, so earlier failures
                        // are not reported. A missing endpoint index is caught and skipped.
                        ret = mConnections.get(i).bulkTransfer(mEndpoints.get(i), buffer, buffer.length, 10000);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
            // bulkTransfer returns the byte count sent or a negative value on failure; 0 bytes
            // sent still counts as success.
            if (ret < 0) {
                Log.i("UsbAdmin", ret + "");
                return false;
            } else {
                Log.i("UsbAdmin", ret + "");
                return true;
            }
        }
    }

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = intent
                            .getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A denied permission does nothing. A grant with a device claims it, and a
                    // grant without a device drops all connections.
                    if (intent.getBooleanExtra(
                            UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {
                            // call method to set up device communication
                            claimDevice(device);
                        } else {
                            closeConnections();
                        }
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                UsbDevice device = intent
                        .getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // Attach only asks for permission; claiming happens when the permission broadcast
                // arrives, and a device that already has permission is not claimed here.
                if (device != null && !mUsbManager.hasPermission(device)) {
                    mUsbManager.requestPermission(device, mPermissionIntent);
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice device = intent
                        .getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // Any detach drops every connection, not only the detached device's, so remaining
                // printers must be claimed again.
                closeConnections();
            }
        }
    };
}
