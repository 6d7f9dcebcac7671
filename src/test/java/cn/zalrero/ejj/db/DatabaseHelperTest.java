/*
 * Checks that search keys in DatabaseHelper survive closing and reopening the database, come back
 * newest first, and that adding a key again moves it to the front instead of adding a copy. Adding
 * 瓷砖, 胶水, 瓷砖 gives [瓷砖, 胶水].
 */
package cn.zalrero.ejj.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void keepsKeysNewestFirstWithoutDuplicatesAcrossReopening() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.openDataBase();
        helper.initDb();
        helper.addSearchKey("瓷砖");
        helper.addSearchKey("胶水");
        helper.addSearchKey("瓷砖");
        helper.closeDatabase();

        helper.openDataBase();
        helper.initDb();
        assertEquals(Arrays.asList("瓷砖", "胶水"), helper.getSearchKeys());
    }
}
