/*
 * Each test builds its own Database from a new DaoConfig on the Robolectric application, and
 * role() supplies Tb_role_dataauthorityBean rows. The first test takes one bean through save, a
 * two-condition Selector, update, delete and count. The second writes two batches through
 * saveOrUpdateAll, and the second batch reuses the id r1.
 */
package common.orm.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.syleza.xutils.db.sqlite.Selector;
import com.syleza.xutils.db.sqlite.WhereBuilder;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import syleza.cloudpos.presenter.bean.db.Tb_role_dataauthorityBean;

/** The ORM the DAOs rest on: a bean saved, found by a Selector, updated and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // not the app itself: it starts once a process, and these tests share one
public class DatabaseTest {

    /**
     * The id is the key that findById and saveOrUpdateAll match on, and flag_lx starts as "shop"
     * so a later change to it can be seen.
     */
    private static Tb_role_dataauthorityBean role(String id, String idRole, int flagDelete) {
        Tb_role_dataauthorityBean bean = new Tb_role_dataauthorityBean();
        bean.setId(id);
        bean.setId_role(idRole);
        bean.setFlag_lx("shop");
        bean.setFlag_delete(flagDelete);
        return bean;
    }

    @Test
    public void savesFindsUpdatesAndDeletesABean() throws Exception {
        Database db = Database.create(new Database.DaoConfig(RuntimeEnvironment.getApplication()));
        db.save(role("r1", "admin", 0));
        // r2 shares id_role admin but has flag_delete 1, so the selector below matches r1 alone.
        db.save(role("r2", "admin", 1));

        Selector selector = Selector.from(Tb_role_dataauthorityBean.class)
                .where(WhereBuilder.b("id_role", "=", "admin").and("flag_delete", "=", 0));
        Tb_role_dataauthorityBean found = db.findFirst(selector);
        assertEquals("r1", found.getId());

        // A value holding a single quote must come back unchanged after update.
        found.setFlag_lx("o'clock");
        db.update(found);
        assertEquals("o'clock", db.findById(Tb_role_dataauthorityBean.class, "r1").getFlag_lx());

        db.delete(found);
        assertNull(db.findById(Tb_role_dataauthorityBean.class, "r1"));
        // r2 was never deleted, so one row remains.
        assertEquals(1, db.count(Tb_role_dataauthorityBean.class));
    }

    /** Master-data pages are written twice (DataLoader): rows with a known key are replaced. */
    @Test
    public void saveOrUpdateAllReplacesRowsWithTheSameKey() throws Exception {
        Database db = Database.create(new Database.DaoConfig(RuntimeEnvironment.getApplication()));
        db.saveOrUpdateAll(Arrays.asList(role("r1", "admin", 0), role("r2", "clerk", 0)));
        // r1 is sent again with id_role boss; r2 is not in this batch and keeps clerk.
        db.saveOrUpdateAll(Arrays.asList(role("r1", "boss", 0)));

        List<Tb_role_dataauthorityBean> found = db.findAll(Selector.from(Tb_role_dataauthorityBean.class)
                .where("id_role", "in", Arrays.asList("boss", "clerk")).orderBy("id"));
        // Two rows rather than three shows r1 was replaced, and ordering by id puts r1 (boss)
        // first.
        assertEquals(2, found.size());
        assertEquals("boss", found.get(0).getId_role());
    }
}
