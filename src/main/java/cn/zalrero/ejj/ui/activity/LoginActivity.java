package cn.zalrero.ejj.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.fragment.LoginFragment;

/**
 * The launcher: shows the WeChat login, and signup and the recommender change on top of it, then
 * opens the main screen.
 */
public class LoginActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        showFragment(new LoginFragment(), false, false);
    }

    /** Back to the fragment shown before; from the login itself, the screen closes. */
    public void goBack() {
        // Pops the fragment back stack, and finishes the screen when nothing is left on it.
        onBackPressed();
    }

    public void onGoMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing after the start keeps back on the main screen from returning here.
        finish();
    }
}
