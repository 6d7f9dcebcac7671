/*
 * Inflates each layout file under src/main/res/layout into a throwaway parent inside a
 * Robolectric-built activity, so a layout that fails to inflate fails with its name in the error.
 */
package cn.zalrero.ejj.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import cn.zalrero.ejj.R;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        int count = 0;
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            try {
                // getField throws the checked NoSuchFieldException when a file has no R.layout
                // field; that escapes the catch below and fails the test unwrapped.
                int id = R.layout.class.getField(name).getInt(null);
                assertNotNull(LayoutInflater.from(activity).inflate(id, parent, false));
            } catch (RuntimeException e) {
                throw new AssertionError("layout " + name + " does not inflate", e);
            }
            count++;
        }
        // Without this lower bound an empty directory would pass with nothing inflated.
        assertTrue(count >= 87);
    }
}
