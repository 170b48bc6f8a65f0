/*
 * Path helpers, three of which return directory paths ending in a separator, plus delete, size and
 * copy helpers. Copying goes through one chain: copyFile opens the source and hands it to
 * copyStreamToFile. copyStreamToFile checks overwrite and calls writeToFile, which creates parent
 * directories and passes the stream to copyStream. Deletion is recursive through delete and
 * deleteAllInDir. Failures in the writing and copying helpers are printed and reported as false
 * rather than thrown.
 */
package syleza.cloudpos.presenter.utils;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 文件与目录工具
 */
public class FileUtils {

    //应用缓存根目录，以分隔符结尾
    public static String getCacheRootDir() {
        return AppContextHolder.getAppContext().getCacheDir().getAbsolutePath() + File.separator;
    }

    //下载目录，以分隔符结尾
    public static String getDownloadDir(Context context) {
        File dir = new File(context.getFilesDir(), "download");
        // mkdirs does nothing if the directory already exists; its result is not checked, so the
        // path is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    //设备信息目录，放在外部存储中，卸载后仍保留
    public static String getDecodeDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "decode" + File.separator;
    }

    //应用外部文件下的子目录
    public static String getDirectory(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        // getExternalFilesDir returns null when shared storage is not available, and this method
        // then returns null too.
        return dir == null ? null : dir.getAbsolutePath();
    }

    //删除文件或目录（含其中所有文件）
    public static boolean delete(File file) {
        // A missing file counts as already deleted.
        if (file == null || !file.exists()) return true;
        // Children are deleted first because a non-empty directory cannot be deleted; if any child
        // fails, the directory is kept and false is returned.
        if (file.isDirectory() && !deleteAllInDir(file)) return false;
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    //删除目录中的所有内容，保留目录
    public static boolean deleteAllInDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return true;
        boolean ok = true;
        // &= keeps going after a failure, so every entry is tried and the result is false if any
        // of them failed.
        for (File f : files) ok &= delete(f);
        return ok;
    }

    public static boolean clearDirectory(File dir) {
        return deleteAllInDir(dir);
    }

    //文件总大小（字节）
    public static long totalSize(List<File> files) {
        long size = 0;
        for (File f : files) {
            if (f == null) continue;
            if (f.isDirectory()) {
                File[] children = f.listFiles();
                // Recurses into subdirectories, so the total covers every file beneath them; a
                // directory's own entry adds nothing.
                if (children != null) size += totalSize(java.util.Arrays.asList(children));
            } else {
                size += f.length();
            }
        }
        return size;
    }

    //复制流，结束后关闭两端
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            out.flush();
        } finally {
            // Both streams are closed even when copying throws, so the caller must not use them
            // afterwards.
            in.close();
            out.close();
        }
    }

    //把流写入文件，append 为 false 时覆盖
    public static boolean writeToFile(InputStream in, String path, boolean append) {
        if (in == null) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try {
            // With append false an existing file is truncated; with append true the data goes on
            // its end.
            copyStream(in, new FileOutputStream(file, append));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    //把流复制到文件，overwrite 为 true 时覆盖已有文件
    public static boolean copyStreamToFile(InputStream in, String path, boolean overwrite) {
        // With overwrite false, an existing destination is left alone and false is returned.
        if (!overwrite && new File(path).exists()) return false;
        return writeToFile(in, path, false);
    }

    public static boolean writeStringToFile(String content, String path, boolean append) {
        return writeToFile(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)), path, append);
    }

    public static boolean copyFile(File src, File dest) {
        return copyFile(src, dest, true);
    }

    public static boolean copyFile(File src, File dest, boolean overwrite) {
        if (src == null || !src.isFile()) return false;
        if (src.getAbsoluteFile().equals(dest.getAbsoluteFile())) return true; // already in place; copying would empty it
        try {
            // Opening the source can throw FileNotFoundException, which is an IOException and is
            // caught below.
            return copyStreamToFile(new FileInputStream(src), dest.getAbsolutePath(), overwrite);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyFile(String srcPath, String destPath, boolean overwrite) {
        return copyFile(new File(srcPath), new File(destPath), overwrite);
    }
}
