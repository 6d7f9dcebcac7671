/*
 * Checks that the application Robolectric creates registers itself as the shared instance, sets
 * the version fields and the API service, and has a working database: one search key added reads
 * back as a one-element list.
 */
package cn.zalrero.ejj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.api.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class EjjAppTest {

    @Test
    public void onCreateOpensTheDatabaseAndReadsTheVersion() {
        EjjApp app = (EjjApp) RuntimeEnvironment.getApplication();
        assertSame(app, EjjApp.getApplication());
        assertEquals("1.0", Global.versionName);
        assertEquals(1, Global.versionCode);
        assertNotNull(HttpApi.getApiService());

        app.getDatabaseHelper().addSearchKey("胶水");
        assertEquals(Arrays.asList("胶水"), app.getDatabaseHelper().getSearchKeys());
    }
}
