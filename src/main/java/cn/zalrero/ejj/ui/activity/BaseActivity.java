package cn.zalrero.ejj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base for the app's single-screen activities. Each subclass handles its own clicks in onClick.
 * The image loader is set in onCreate, so subclasses can use it once super.onCreate has run.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected ImageLoader mImageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after the super call, so subclasses may use mImageLoader after their own
        // super.onCreate.
        mImageLoader = EjjApp.getApplication().getImageLoader();
    }

    /**
     * Offers the link to any app that can send text, through the system's share chooser.
     */
    public void showShare(String url) {
        // Only plain text is sent. The chooser is shown every time, titled with share_to, even
        // when one app could take it.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
    }
}
