package syleza.cloudpos.presenter.dao;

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
import syleza.cloudpos.presenter.bean.greendaobean.Td_pos_1_G_Bean;
import syleza.cloudpos.presenter.greendao.gen.Td_pos_1_G_BeanDao;
import syleza.cloudpos.presenter.utils.AppContextHolder;

/** The databases the app opens: the shop database DBManager copies from res/raw, and greenDAO's pos_db2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PresenterApplication.class) // until SelfApplication compiles
public class StorageTest {

    @Test
    public void cashierIsFoundByUsernameInTheCopiedShopDatabase() throws Exception {
        PresenterApplication app = AppContextHolder.getAppContext();
        PConstants.printerName = app.getPackageName();
        File dir = new File(DBManager.getDbDirectory());
        dir.mkdirs(); // the app's data directory, which a device already has
        File file = new File(dir, DbHolder.dbName);
        file.delete();
        long size = 0;
        try (InputStream in = app.getResources().openRawResource(R.raw.yunpos)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) size += n;
        }

        new DBManager(app).initDbAsync();
        for (int i = 0; i < 200 && file.length() < size; i++) Thread.sleep(25);

        // the row goes in by plain SQL, so tb_user must come from the copied file
        DbHolder.getDb().getDatabase().execSQL("insert into tb_user (id, username, password, name) values (?, ?, ?, ?)",
                new Object[]{"u1", "0001", "e10adc", "Ann"});
        Tb_userBean user = new UserAccountDao().findByUsername("0001");
        assertEquals("u1", user.id);
        assertEquals("e10adc", user.password);
        assertNull(new UserAccountDao().findByUsername("0002"));
        DbHolder.close();
        file.delete();
    }

    @Test
    public void saleHeaderRoundTripsThroughTheAppsDaoSession() {
        Td_pos_1_G_BeanDao dao = AppContextHolder.getAppContext().getDaoSession().getTdPos1GBeanDao();
        Td_pos_1_G_Bean head = new Td_pos_1_G_Bean();
        head.setId("b1");
        head.setDh("D001");
        head.setJe_ys(12.5);
        dao.insert(head);
        dao.detachAll();

        Td_pos_1_G_Bean back = dao.queryBuilder().where(Td_pos_1_G_BeanDao.Properties.Dh.eq("D001")).unique();
        assertEquals("b1", back.getId());
        assertEquals(12.5, back.getJe_ys(), 0);
        back.setJe_ys(0.0);
        dao.refresh(back);
        assertEquals(12.5, back.getJe_ys(), 0);
    }
}
