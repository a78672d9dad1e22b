/*
 * Checks the per-instance storage of an SDK instance named "inst1". InteractionDao writes two
 * key-value rows built by SqlEntityMapper into the instance's own database file, reads one back
 * through a where clause, then deletes every row. PreferenceStore must write to a shared
 * preferences file named for the same instance.
 */
package storage.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import app.settings.PreferenceStore;
import app.storage.SqlEntityMapper;
import criteria.WhereClause;
import instance.InstanceMeta;
import keyvalue.KeyValueEntity;
import model.SdkInstance;
import query.QueryParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InteractionDaoTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The instance id "inst1" names both the database file and the preferences file asserted
     * below.
     */
    private final InstanceMeta meta = new InstanceMeta("inst1", false);

    @Test
    public void storeInsertsReadsAndClearsRowsInTheInstanceDatabase() {
        InteractionDao dao = new InteractionDao(app, new SdkInstance(meta));
        SqlEntityMapper mapper = new SqlEntityMapper(0);
        // The entity's -1 id is not what is read back; the test expects the row id insert
        // returned.
        long id = dao.insert("KEY_VALUE_STORE", mapper.entityToValues(new KeyValueEntity(-1, "last_sync", "1700", 99L)));
        dao.insert("KEY_VALUE_STORE", mapper.entityToValues(new KeyValueEntity(-1, "other", "x", 1L)));
        QueryParams byKey = new QueryParams(null, new WhereClause("key = ?", new String[]{"last_sync"}), null, null, null, -1);

        Cursor cursor = dao.query("KEY_VALUE_STORE", byKey);
        // The cursor must be moved to its first row before the mapper reads from it.
        assertTrue(cursor.moveToFirst());
        KeyValueEntity read = mapper.entityFromCursor(cursor);
        assertEquals(1, cursor.getCount());
        cursor.close();
        assertEquals(id, read.id);
        assertEquals("1700", read.value);
        assertEquals(99L, read.timestamp);
        assertTrue(app.getDatabasePath("MOEInteractions_inst1").exists());

        // A null where clause deletes every row, and the count returned is 2 for the two inserts.
        assertEquals(2, dao.delete("KEY_VALUE_STORE", null));
        Cursor empty = dao.query("KEY_VALUE_STORE", byKey);
        assertEquals(0, empty.getCount());
        empty.close();
    }

    @Test
    public void preferenceStoreKeepsEachInstanceInItsOwnFile() {
        // The value must land in pref_moe_inst1, and a second store for the same instance must
        // read it back from that file.
        new PreferenceStore(app, meta).putString2("device_id", "d-1");
        assertEquals("d-1", app.getSharedPreferences("pref_moe_inst1", 0).getString("device_id", null));
        assertEquals("d-1", new PreferenceStore(app, meta).getString2("device_id", ""));
    }
}
