/*
 * Opens a serial device file through the native open call, which returns a FileDescriptor that is
 * wrapped in an input and an output stream. The open methods that start a ReadThread make it poll
 * the input about once per millisecond and pass each chunk to one listener held in a static field,
 * so all instances share it. WriteGetData runs a write-then-collect exchange: it raises the static
 * getDataFlg so the read thread also appends chunks to the static recByteArray, waits until
 * recSize stops growing, then copies and resets that buffer. closePort stops the thread, calls
 * native close and clears the streams.
 */
package com.melleZo.sesrialPort;

import android.os.SystemClock;
import android.serialport.api.SerialPortDataReceived;
import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;
import com.getkeepsafe.relinker.ReLinker;

import syleza.cloudpos.presenter.utils.AppContextHolder;
import syleza.cloudpos.presenter.utils.AppLogger;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 串口调用类
 */
public class SerialPort {
    private static final String TAG = "SerialPort";
    public static boolean beginScanning = false;
    /**
     * Loop condition of ReadThread; the open methods set it just before starting the thread, and
     * closePort clears it, which is what ends the loop.
     */
    private  boolean isReving = false;
    private String device="";
    private int baudrate=115200;
    public boolean isOpen = false;
    // 读数据线程
    private ReadThread mReadThread;
    /**
     * Count of valid bytes at the front of recByteArray; the read thread adds to it, and
     * WriteGetData watches it to see when a reply stops growing, then zeroes it.
     */
    static int recSize = 0;
    /**
     * A captured reply starts in these 4096 bytes; the read thread appends at recSize and grows
     * the array when a reply is longer.
     */
    static byte[] recByteArray = new byte[4096];
    /**
     * While true, ReadThread copies every chunk into recByteArray as well as passing it to the
     * listener; WriteGetData holds it up for one exchange.
     */
    static boolean getDataFlg = false;
    /**
     * Static, so the last listener set through any instance receives data from every instance's
     * read thread.
     */
    static SerialPortDataReceived serialportDataReceived;
    int tempSize =0;
    private final ReentrantLock lock = new ReentrantLock();

    /**
     * Set by the constructor and the open methods and nulled by closePort; the write methods check
     * for null.
     */
    public FileInputStream mFileInputStream;
    public FileOutputStream mFileOutputStream;
    private FileDescriptor mFd;
    static {
        // Loads the native library behind open and close when the class is first initialized,
        // reading the app context from AppContextHolder at that moment.
        ReLinker.loadLibrary(AppContextHolder.getAppContext(), "serial_port");
    }

    /**
     * 构造函数，根据参数打开串口
     * @param device     串口路径
     * @param baudrate   波特率
     * @throws SecurityException
     * @throws IOException
     */
    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        //检查串口是否可读可写
        if (!device.canRead() || !device.canWrite()) {
            // Without read and write access, tries to grant it by starting su and feeding it a
            // chmod 666 of the device path followed by exit.
            try {
                //没有读写权限，进行申请
                String su = "/system/bin/su";
                Process o = Runtime.getRuntime().exec(su);
                //获取读写权限
                String cmd = "chmod " + "666" + " " + device.getAbsolutePath() + "\n" + "exit\n";
                o.getOutputStream().write(cmd.getBytes());
                o.getOutputStream().close();
                //再次检查串口是否可读可写
                if ((o.waitFor() != 0) || !device.canRead() || !device.canWrite()) {
                    throw new SecurityException();
                }
            }
            catch (Exception e) {
                // Any failure here, including an exec or waitFor exception, reaches the caller as
                // a SecurityException with no message.
                e.printStackTrace();
                throw new SecurityException();
            }
        }

        //打开串口，获取串口的文件描述符
        mFd = open(device.getAbsolutePath(), baudrate, flags);
        // Native open reports failure with null, which becomes an IOException so no instance is
        // returned.
        if (mFd == null) {
            Log.e(TAG, "native open returns null");
            throw new IOException();
        }

        //打开串口的输入输出流
        mFileInputStream = new FileInputStream(mFd);
        mFileOutputStream = new FileOutputStream(mFd);
        // No ReadThread starts here, yet isOpen is true, so a later open call returns true at once
        // and still starts none; input must be read through getInputStream.
        isOpen = true;
    }

    /**
     * 使用root权限执行命令
     * @param cmd 命令行指令
     * @return true 成功 false 失败
     */
    private boolean RootCommand(String cmd) {
        Process process = null;
        DataOutputStream dos = null;
        try {
            process = Runtime.getRuntime().exec("su");
            dos = new DataOutputStream(process.getOutputStream());
            dos.writeBytes(cmd + "\n");
            dos.writeBytes("exit\n");
            dos.flush();
            // The exit status is not checked, so the result is true whenever su started and took
            // the input, false only on an exception.
            process.waitFor();
        }
        catch (Exception e) {
            Log.d("*** DEBUG ***", "ROOT REE" + e.getMessage());
            return false;
        }
        finally {
            try {
                if (dos != null) {
                    dos.close();
                }
                process.destroy();
            }
            catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * 以字节数组方式往串口里写入数据
     * @param data 要写入的数据
     * @return true 成功 false 失败
     */
    public boolean WriteByteArray(byte[] data) {
        boolean n;
        try {
            if (this.mFileOutputStream == null) {
                return false;
            }
            this.mFileOutputStream.write(data);
            n = true;
        }
        catch (IOException e) {
            AppLogger.logError("WriteByteArray error :"+e.getMessage());
            e.printStackTrace();
            n = false;
        }

        return n;
    }

    public byte[] WriteGetData(byte[] data){
        // Raised before writing so reply bytes read right after the write are already captured.
        getDataFlg=true;
        try {
            if (this.mFileOutputStream !=null) {
                mFileOutputStream.write(data);
            }
            AppLogger.logError("SerialPort write get data write buffer "+ Arrays.toString(data));
            int tempSize = 0;
            int tempNum=0;
            // Polls recSize about once per millisecond, at most 500 times. tempNum counts
            // no-growth polls in total and is never reset, so the wait ends on the 102nd such
            // poll; with no reply recSize stays 0 and an empty array comes back.
            for(int i=0;i<500;i++){
                AppLogger.logError("SerialPort write get data write e "+i);
                AppLogger.logError("SerialPort write get data write tempSize "+tempSize);
                if(tempSize !=recSize){
                    tempSize=recSize;
                }else if(tempSize == recSize){
                    if(tempNum>100){
                        break;
                    }
                    tempNum++;
                }
                SystemClock.sleep(1);
            }
            // Copies exactly recSize bytes, then replaces the buffer and zeroes recSize so the
            // next exchange starts empty; bytes arrive only if a ReadThread is running.
            byte[] tempData =new byte[recSize];
            System.arraycopy(recByteArray,0,tempData,0,recSize);
            recSize=0;
            recByteArray = new byte[4096];
            getDataFlg=false;
            return tempData;
        } catch (IOException e) {
            AppLogger.logError(e.getMessage());
            e.printStackTrace();
            getDataFlg=false;
            // null comes back only when the write throws; a silent device yields an empty array.
            return null;
        }
    }

    /**
     * 以字节数组方式往串口里写入数据
     * @param data 要写入的数据
     * @return true 成功 false 失败
     */
    public boolean WriteNoSleep(byte[] data) {
        boolean n;
        if (this.mFileOutputStream == null) {
            return false;
        }
        try {
            this.mFileOutputStream.write(data);
            // Every payload is written, but only those shorter than 1000 bytes are logged as hex.
            if(data.length<1000) {
                AppLogger.logInfo("SerialPort WriteNoSleep:"+ ConvertUtils.bytes2HexString(data));
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        n = true;
        return n;
    }

    /**
     * 以字符串方式往串口里写入数据
     * @param data 要写入的数据
     * @return true 成功 false 失败
     */
    public boolean WriteString(String data) {
        // String.getBytes uses the platform default charset, UTF-8 on Android.
        return WriteByteArray(data.getBytes());
    }

    /**
     * 关闭串口
     * @return true 成功 false 失败
     */
    public boolean closePort() {
        // Cleared first so the read loop ends at its next check; SystemClock.sleep ignores
        // interrupts, so this flag is what stops the thread.
        isReving = false;
        if (mReadThread != null) {
            mReadThread.interrupt();
            mReadThread = null;
        }

        if(isOpen) {
            //关闭串口的输入输出流以及文件描述符
            close();
        }

        // Dropping the streams makes the write methods return false and lets open run again; true
        // is returned in every case.
        if(mFd != null)
        {
            try {
                mFd = null;
                mFileInputStream = null;
                mFileOutputStream = null;
                isOpen = false;
            }
            catch (Exception e)
            {
                AppLogger.logError(e.getMessage());
            }
        }

        return true;
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    protected class ReadThread extends Thread {
        private static final String TAG = "ReadThread";
        public void run() {
            while(isReving)
            {
                try {
                    if (mFileInputStream !=null) {
                        // Checking available first keeps read from blocking, so the loop keeps
                        // reaching its isReving check.
                        int iAvailable = mFileInputStream.available();
                        if (iAvailable > 0) {
                            // A fresh buffer per read means a listener's array is not overwritten
                            // by the next read.
                            byte[]  buffer = new byte[512];
                            // 读Buff数据
                            int size = mFileInputStream.read(buffer);
                            if (size > 0) {
                                if (getDataFlg && recByteArray != null) {//批量读取命令存储数据
                                    // Grows to exactly the needed length: recSize 4000 plus a
                                    // 200-byte chunk gives a 4200-byte array before the copy.
                                    if (recSize + size > recByteArray.length) {
                                        recByteArray = Arrays.copyOf(recByteArray, recSize + size);
                                    }
                                    System.arraycopy(buffer, 0, recByteArray, recSize, size);
                                    AppLogger.logError("SerialPort ReadThread:"+recSize);
                                    recSize += size;
                                }
                                 onDataReceived(buffer, size);
                            }
                        }
                    }
                } catch (IOException e) {
                    AppLogger.logError("SerialPort error : "+e.getMessage());
                    e.printStackTrace();
                }
                SystemClock.sleep(1);
            }
        }
    }

    /**
     * 读取串口数据，然后调用监听类处理
     * @param buffer 读取到的数据
     * @param size   读取到的数据长度
     */
    protected void onDataReceived(final byte[] buffer, final int size) {
        // The whole 512-byte buffer is passed on; only its first size bytes hold data.
        if (serialportDataReceived != null) {
            if (serialportDataReceived != null) {
                //将数据交给接口处理
                SerialPort.serialportDataReceived.onDataReceived(buffer, size);
            }
            else {
                AppLogger.logError("serialPortDataReceived is null");
            }
        }
    }

    /**
     * 打开串口
     * @param strDevice  串口路径
     * @param iBaudRate  波特率
     * @return true 成功 false 失败
     */
    public boolean open(String strDevice, int iBaudRate) {
        // Stored even when already open, so new values take effect only after closePort and a new
        // open.
        this.device=strDevice;
        this.baudrate=iBaudRate;
        if (isOpen) {
            return true;
        }
        if ("".equals(this.device)) {
            AppLogger.logError("serialPort device is null");
            return false;
        }

        //打开串口，获取串口的输入输出流
        mFd = open(strDevice, iBaudRate, 0);
        if (mFd == null) {
            AppLogger.logError("can not open device " + strDevice);
            return false;
        }
        mFileInputStream = new FileInputStream(mFd);
        mFileOutputStream = new FileOutputStream(mFd);
        //启动数据读取线程
        mReadThread = new ReadThread();
        isReving = true;
        mReadThread.start();

        isOpen = true;
        return true;
    }

    /**
     * Like open(String, int) but starts no ReadThread, so the listener is never called and
     * WriteGetData captures nothing.
     */
    public boolean openNoRead(String strDevice, int iBaudRate) {
        this.device=strDevice;
        this.baudrate=iBaudRate;
        if (isOpen) {
            return true;
        }
        if (this.device.equals("")) {
            AppLogger.logError("serialPort device is null");
            return false;
        }

        //打开串口，获取串口的输入输出流
        mFd = open(strDevice, iBaudRate, 0);
        if (mFd == null) {
            AppLogger.logError("can not open device " + strDevice);
            return false;
        }
        mFileInputStream = new FileInputStream(mFd);
        mFileOutputStream = new FileOutputStream(mFd);

        isOpen = true;
        return true;
    }

    public void setOnSerialPortDataReceived(SerialPortDataReceived listener) {
        SerialPort.serialportDataReceived = listener;
    }

    // JNI
    private native static FileDescriptor open(String path, int baudrate, int flags);
    public native void close();

    //打开串口
    public boolean open() {
        if (Objects.equals(this.device, "")) {
            AppLogger.logError("serialPort device is null");
            return false;
        }
        if (isOpen) {
            return true;
        }

        //打开串口，获取串口的输入输出流
        mFd = open(this.device, baudrate, 0);
        if (mFd == null) {
            AppLogger.logError("can not open device " + device);
            return false;
        }
        mFileInputStream = new FileInputStream(mFd);
        mFileOutputStream = new FileOutputStream(mFd);
        //启动数据读取线程
        mReadThread = new ReadThread();
        isReving = true;
        mReadThread.start();

        isOpen = true;
        return true;
    }

}
