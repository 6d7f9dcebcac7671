package cn.zalrero.ejj.ui.activity;

import android.view.View;
import android.app.Activity;
import android.content.Intent;

/**
 * Shows a web page, or HTML text, under a title.
 */
public class WebViewActivity extends BaseActivity {

    public static void startActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("extra_key_title", title);
        intent.putExtra("extra_key_url", url);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
    }
}
