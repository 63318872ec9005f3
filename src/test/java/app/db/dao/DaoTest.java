/*
 * Checks AppDatabase's DAOs and the beans' save paths against a real database under Robolectric.
 * checkDao runs the same insert, update and upsert steps on every DAO, using a factory that builds
 * an entity from a key and a name. rows reads a table back with plain SQL, so results are checked
 * apart from the DAO under test. closeDatabase runs after each test and clears the stored
 * instance.
 */
package app.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.bumptech.glide.DaoBase;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.Device;
import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.db.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @After
    public void closeDatabase() {
        // Closing and clearing the static instance keeps the next test from getting this closed
        // database from AppDatabase.get().
        AppDatabase.get().close();
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
    }

    /** The rows of a table as "key=name" texts, in key order. */
    private static List<String> rows(String table, String key, String name) {
        Function1<SQLiteConnection, Object> read = connection -> {
            List<String> rows = new ArrayList<>();
            // Names are backquoted; ORDER BY 1 sorts on the key column, so row order does not
            // depend on insertion order.
            try (SQLiteStatement statement = connection.prepare("SELECT `" + key + "`, `" + name + "` FROM `" + table + "` ORDER BY 1")) {
                while (statement.step()) rows.add(statement.getText(0) + "=" + statement.getText(1));
            }
            return rows;
        };
        // The read's list comes back typed as Object, hence the cast.
        return (List<String>) AppUtils.execute(AppDatabase.get(), true, false, read);
    }

    /**
     * Runs the jobs of one DAO: insert one and a list, update one and a list, and insert-or-update
     * one and a list, where a row that is already there is updated rather than duplicated.
     */
    private static <T> void checkDao(DaoBase dao, String table, String key, String name, java.util.function.BiFunction<String, String, T> make) {
        // The first insert into an empty table gets row id 1, and the two that follow get 2 and 3.
        assertEquals(1L, (long) dao.insert(make.apply("a", "one")));
        assertEquals(List.of(2L, 3L), dao.insertAll(List.of(make.apply("b", "two"), make.apply("c", "three"))));
        // Inserting an existing key in a list gives -1 for that row, not a replacement or an
        // exception.
        assertEquals(List.of(-1L), dao.insertAll(List.of(make.apply("a", "again"))));
        // Updates match rows by key, so a, b and c each get a new name.
        dao.update(make.apply("a", "uno"));
        dao.updateAll(new ArrayList<>(List.of(make.apply("b", "dos"), make.apply("c", "tres"))));
        assertEquals(List.of("a=uno", "b=dos", "c=tres"), rows(table, key, name));

        // Upsert updates a and inserts d; upsertAll then does one of each in a single call, and c
        // stays as it was.
        dao.upsert(make.apply("a", "one"));
        dao.upsert(make.apply("d", "four"));
        dao.upsertAll(List.of(make.apply("b", "two"), make.apply("e", "five")));
        assertEquals(List.of("a=one", "b=two", "c=tres", "d=four", "e=five"), rows(table, key, name));
    }

    @Test
    public void configDaoStoresAndFindsConfigs() {
        // Every config uses type 1, so findConfig("d", 1) finds the upserted row.
        checkDao(AppDatabase.get().getConfigDao(), "Config", "url", "name", (url, name) -> {
            Config config = new Config();
            config.url = url;
            config.type = 1;
            config.name = name;
            return config;
        });
        ConfigDao dao = AppDatabase.get().getConfigDao();
        assertEquals("four", dao.findConfig("d", 1).name);
        // The same url with another type, or a url that is not there, gives null.
        assertNull(dao.findConfig("d", 0));
        assertNull(dao.findConfig("z", 1));
    }

    @Test
    public void deviceDaoStoresDevices() {
        checkDao(AppDatabase.get().getDeviceDao(), "Device", "uuid", "name", (uuid, name) -> {
            Device device = new Device();
            device.uuid = uuid;
            device.name = name;
            return device;
        });
    }

    @Test
    public void keepDaoStoresKeeps() {
        checkDao(AppDatabase.get().getKeepDao(), "Keep", "key", "vodName", (key, name) -> {
            Keep keep = new Keep();
            keep.key = key;
            keep.vodName = name;
            return keep;
        });
    }

    @Test
    public void liveDaoStoresLives() {
        // Live is keyed by name, so url holds the text that changes.
        checkDao(AppDatabase.get().getLiveDao(), "Live", "name", "url", (name, url) -> {
            Live live = new Live();
            live.name = name;
            live.url = url;
            return live;
        });
    }

    @Test
    public void siteDaoStoresSites() {
        checkDao(AppDatabase.get().getSiteDao(), "Site", "key", "name", (key, name) -> {
            Site site = new Site();
            site.key = key;
            site.name = name;
            return site;
        });
    }

    @Test
    public void beansSaveThroughTheirDaos() {
        Config config = new Config();
        config.url = "http://127.0.0.1/config.json";
        // json sets the text and returns the config for save; update then writes the new name to
        // the same row.
        config.json("{}").save();
        config.name = "home";
        config.update();
        // Found with type 0, since the bean's type was never set.
        Config found = AppDatabase.get().getConfigDao().findConfig(config.url, 0);
        assertEquals("home", found.name);
        assertEquals("{}", found.json);
        assertEquals(config.time, found.time);

        Device device = new Device();
        device.uuid = "u1";
        device.name = "tv";
        // save returns a device equal to the one saved.
        assertEquals(device, device.save());
        assertEquals(List.of("u1=tv"), rows("Device", "uuid", "name"));

        Keep kept = new Keep();
        kept.key = "k1";
        kept.vodName = "kept";
        Keep same = new Keep();
        same.key = "k1";
        same.vodName = "changed";
        Keep other = new Keep();
        other.key = "k2";
        other.vodName = "new";
        AppDatabase.get().getKeepDao().insert(kept);
        // merge leaves the existing k1 row as it was and adds only k2, whose key is new.
        Keep.merge(List.of(kept), List.of(same, other));
        assertEquals(List.of("k1=kept", "k2=new"), rows("Keep", "key", "vodName"));
    }
}
