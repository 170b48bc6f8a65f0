/*
 * Extracts a zip archive into a directory and builds a zip archive from files and directory trees.
 * Extraction walks the entries in order, rejects any entry whose resolved path leaves the target
 * directory, creates directories and writes or overwrites files. Archiving recurses through each
 * source with addToZip, naming each entry by its path below the source's parent, and streams the
 * data through 1 MB buffers. Streams are closed whether the work succeeds or fails.
 */
package syleza.cloudpos.presenter.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件工具类
 */
public class ZipUtils {

    // 解压
    public static void unzip(File zipFile, String descDir) throws IOException {
        File pathFile = new File(descDir);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        ZipFile zip = new ZipFile(zipFile);
        InputStream in = null;
        OutputStream out = null;
        try {
            for (Enumeration<?> entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                in = zip.getInputStream(entry);
                // The entry name is joined to the target directory as given, so "sub/a.txt" lands
                // in descDir/sub/a.txt; a name that climbs out with ".." is caught by the check
                // below.
                String outPath = descDir + File.separator + entry.getName();
                // The entry path is used as ZipFile already decoded it.
                // 判断路径是否存在,不存在则创建文件路径
                File file = new File(outPath);
                // 拒绝解压到目标目录之外的条目
                if (!file.getCanonicalPath().startsWith(pathFile.getCanonicalPath() + File.separator)) {
                    // Adding the separator to the canonical target keeps a sibling such as "out2"
                    // from passing for target "out". A rejected entry stops the whole extraction,
                    // and files written for earlier entries stay on disk.
                    throw new IOException("Zip entry is outside of the target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    // Setting the field to null after closing keeps the finally block from closing
                    // the same stream again.
                    in.close();
                    in = null;
                    continue;
                }
                // FileOutputStream overwrites existing files, so this block only creates missing
                // parent directories and the empty file.
                if (!file.exists()) {
                    File fileParentDir = file.getParentFile();
                    if (!fileParentDir.exists()) {
                        fileParentDir.mkdirs();
                    }
                    file.createNewFile();
                }
                out = new FileOutputStream(file);
                // A new 1 MB buffer is allocated for each file entry.
                byte[] buf1 = new byte[1024 * 1024];
                int len;
                while ((len = in.read(buf1)) != -1) {
                    out.write(buf1, 0, len);
                }
                in.close();
                in = null;
                out.close();
                out = null;
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            zip.close();
        }
    }

    // 循环读取
    private static void addToZip(File dirObj, ZipOutputStream out, String path, String baseDir)
            throws IOException {
        BufferedInputStream bin = null;
        // A blank path gives just the file's name. Otherwise the result is path, then a separator,
        // then the name. For example, "" and "a" give "a".
        String tempPath = path + ((path.trim().length() == 0) ? "" : File.separator) + dirObj.getName();
        try {
            // Each file becomes one entry, and directories get no entry of their own, so an empty
            // directory is left out of the archive.
            if (!dirObj.isDirectory()) {
                byte[] buffer = new byte[1024 * 1024];
                bin = new BufferedInputStream(new FileInputStream(dirObj), 1024 * 1024);
                ZipEntry entry = new ZipEntry(tempPath);
                // The entry name uses File.separator, which is "/" on Android.
                out.putNextEntry(entry);

                int byteCount;
                while ((byteCount = bin.read(buffer)) != -1) {
                    out.write(buffer, 0, byteCount);
                }
                out.flush();
                out.closeEntry();
            } else {
                File[] fileArr = dirObj.listFiles();
                for (File file : fileArr) {
                    // Children receive tempPath as their path, so every nesting level appends
                    // another separator and the child's name.
                    addToZip(file, out, tempPath, baseDir);
                }
            }
        } finally {
            if (bin != null) {
                bin.close();
            }
        }
    }

    // 压缩（1MB缓存）
    public static void zipFiles(Collection<File> srcFil, File zipFile, String baseDir) throws IOException {
        // try-with-resources closes the ZipOutputStream, which writes the archive's central
        // directory; without that close the archive is not readable.
        try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 1024 * 1024))) {
            for (File dirObj : srcFil) {
                // Each source starts with an empty path, so a source directory "logs" holding
                // "a.txt" gives the entry "logs/a.txt", and a source file gives an entry with just
                // its name. Two sources with the same name give duplicate entry names, which
                // ZipOutputStream rejects with a ZipException.
                addToZip(dirObj, out, "", baseDir);
            }
        }
    }
}
