package cn.zalrero.ejj.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import cn.zalrero.ejj.R;

/**
 * Base for the activities that host fragments. Screens that swap whole fragments put them in the
 * view with id container.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    /**
     * Puts the fragment in the container in place of the one shown. With addToBackStack, back
     * brings the previous fragment again; with animate, the new one slides in from the right and,
     * on back, out to the right. The first fragment of a screen is shown with neither.
     * <br/>
     * Callers may call this from a server reply, which can arrive after the activity saved its
     * state, so the change is allowed to be lost then instead of failing.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            // The order is enter, exit, pop enter, pop exit. Going forward the old fragment leaves
            // to the left; on back the new one leaves to the right.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right);
        }
        // Replace removes whatever fragment the container holds before adding this one.
        transaction.replace(R.id.container, fragment);
        if (addToBackStack) {
            // With a null name, each back press pops one step.
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }
}
