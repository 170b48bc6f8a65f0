package syleza.cloudpos.presenter.dao;

import org.junit.Rule;
import com.syleza.selfservice.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import syleza.cloudpos.presenter.PConstants;
import syleza.cloudpos.presenter.PresenterApplication;
import syleza.cloudpos.presenter.R;
import syleza.cloudpos.presenter.bean.db.Tb_userBean;
import syleza.cloudpos.presenter.utils.AppContextHolder;

/** The shop database as the app opens it: DBManager copies it from res/raw, DbHolder and the DAOs read it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PresenterApplication.class) // not the app itself: it starts once a process, and these tests share one
public class ShopDatabaseTest {
    @Rule public final AppHost host = new AppHost();


    @Test
    public void cashierIsFoundByUsernameInTheCopiedShopDatabase() throws Exception {
        PresenterApplication app = AppContextHolder.getAppContext();
        PConstants.printerName = app.getPackageName();
        // DbHolder.dbName in DBManager's directory is the file the app opens.
        File dir = new File(DBManager.getDbDirectory());
        dir.mkdirs(); // the app's data directory, which a device already has
        File file = new File(dir, DbHolder.dbName);
        // Deleted first, so the copy starts from nothing and its length can be measured.
        file.delete();
        // The raw resource's size, counted by reading it through.
        long size = 0;
        try (InputStream in = app.getResources().openRawResource(R.raw.yunpos)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) size += n;
        }

        new DBManager(app).initDbAsync();
        // The copy runs on another thread; polls up to 200 × 25 ms = 5 s until the file reaches
        // that size.
        for (int i = 0; i < 200 && file.length() < size; i++) Thread.sleep(25);
        DbHolder.close(); // the app may have opened the old file before the copy

        // the row goes in by plain SQL, so tb_user must come from the copied file
        DbHolder.getDb().getDatabase().execSQL("insert into tb_user (id, username, password, name) values (?, ?, ?, ?)",
                new Object[]{"u1", "0001", "e10adc", "Ann"});
        // The lookup goes by the username column, not by id.
        Tb_userBean user = new UserAccountDao().findByUsername("0001");
        assertEquals("u1", user.id);
        assertEquals("e10adc", user.password);
        // An unknown username gives null, not an exception.
        assertNull(new UserAccountDao().findByUsername("0002"));
        // Closed before the delete, so the next test opens a new file.
        DbHolder.close();
        file.delete();
    }
}
