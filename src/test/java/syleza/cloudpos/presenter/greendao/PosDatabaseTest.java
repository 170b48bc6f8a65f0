/*
 * Opens pos_db2 through SchemaUpgradeHelper, wraps the writable database in SchemaMaster and takes
 * a DaoSession from it. It then inserts one sale header and queries it back by dh. A local change
 * to the result is then undone by refresh, which reloads the stored values.
 */
package syleza.cloudpos.presenter.greendao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import syleza.cloudpos.presenter.bean.greendaobean.Td_pos_1_G_Bean;
import syleza.cloudpos.presenter.greendao.gen.DaoSession;
import syleza.cloudpos.presenter.greendao.gen.SchemaMaster;
import syleza.cloudpos.presenter.greendao.gen.Td_pos_1_G_BeanDao;
import syleza.cloudpos.presenter.utils.cleanup.SchemaUpgradeHelper;

/** greenDAO's pos_db2, opened the way PresenterApplication.initDatabase opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // not the app itself: it starts once a process, and these tests share one
public class PosDatabaseTest {

    @Test
    public void saleHeaderRoundTripsThroughTheDaoSession() {
        DaoSession session = new SchemaMaster(
                new SchemaUpgradeHelper(RuntimeEnvironment.getApplication(), "pos_db2").getWritableDatabase()).newSession();
        Td_pos_1_G_BeanDao dao = session.getTdPos1GBeanDao();
        Td_pos_1_G_Bean head = new Td_pos_1_G_Bean();
        head.setId("b1");
        head.setDh("D001");
        head.setJe_ys(12.5);
        dao.insert(head);
        // detachAll clears the session's identity scope, so the query below builds a new entity
        // from the row instead of returning the inserted object.
        dao.detachAll();

        Td_pos_1_G_Bean back = dao.queryBuilder().where(Td_pos_1_G_BeanDao.Properties.Dh.eq("D001")).unique();
        assertEquals("b1", back.getId());
        assertEquals(12.5, back.getJe_ys(), 0);
        back.setJe_ys(0.0);
        // refresh rereads the stored row, so the unsaved 0.0 is replaced by 12.5.
        dao.refresh(back);
        assertEquals(12.5, back.getJe_ys(), 0);
    }
}
