/*
 * Lists serial device files by reading the kernel's tty driver table and keeping each /dev entry
 * whose path starts with the root of a driver of type serial.
 */
package com.melleZo.sesrialPort;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 查找串口设备：读取 /proc/tty/drivers 中类型为 serial 的驱动，列出其 /dev 下的设备文件
 */
public class SerialPortFinder {

    private static final String DRIVERS = "/proc/tty/drivers";

    /**
     * @return 串口路径，例如 /dev/ttyS0；无法读取驱动表时为空
     */
    public String[] getAllDevicesPath() {
        List<String> paths = new ArrayList<>();
        // /dev is listed once and every driver root is matched against it by prefix, so a root of
        // /dev/ttyS picks up /dev/ttyS0 and /dev/ttyS1. A failed listing gives an empty array.
        File[] files = new File("/dev").listFiles();
        if (files == null) return new String[0];
        for (String root : serialDriverRoots()) {
            for (File file : files) {
                if (file.getAbsolutePath().startsWith(root)) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths.toArray(new String[0]);
    }

    // 一行为：驱动名 设备根路径 主设备号 次设备号范围 类型（驱动名可含空格，故从行尾取字段）
    private List<String> serialDriverRoots() {
        List<String> roots = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(DRIVERS))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // For example, 'my drv /dev/ttyX 4 64-67 serial' splits into six words. The last
                // word is serial and w[length-4] is /dev/ttyX.
                String[] w = line.trim().split(" +");
                if (w.length >= 5 && "serial".equals(w[w.length - 1])) {
                    roots.add(w[w.length - 4]);
                }
            }
        } catch (IOException e) {
            // On a read error, the roots collected so far are still returned.
            e.printStackTrace();
        }
        return roots;
    }
}
