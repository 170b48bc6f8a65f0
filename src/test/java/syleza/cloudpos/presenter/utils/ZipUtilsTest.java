/*
 * Writes two one-byte text files into a temporary folder and zips them with zipFiles. It then
 * unzips the archive into a fresh folder and checks that both names reappear. TemporaryFolder
 * deletes everything after the test.
 */
package syleza.cloudpos.presenter.utils;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The log export zips several day files at once; each must come back under its own name. */
public class ZipUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void severalFilesRoundTripUnderTheirNames() throws Exception {
        File a = tmp.newFile("sys20240101.txt"), b = tmp.newFile("pay20240101.txt");
        Files.write(a.toPath(), "a".getBytes());
        Files.write(b.toPath(), "b".getBytes());
        File zip = new File(tmp.getRoot(), "logger.zip");
        ZipUtils.zipFiles(Arrays.asList(a, b), zip, "20240101120000");
        File out = tmp.newFolder("out");
        ZipUtils.unzip(zip, out.getPath());
        // Only the names and that each entry is a file are checked, not the contents.
        assertTrue(new File(out, "sys20240101.txt").isFile() && new File(out, "pay20240101.txt").isFile());
    }
}
