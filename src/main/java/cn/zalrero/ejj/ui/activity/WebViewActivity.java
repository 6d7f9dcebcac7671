package cn.zalrero.ejj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;

/**
 * Shows a web page, or HTML text, under a title.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title_center)
    TextView txtTitle;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * url may also be HTML text (the beginner guide sends its article text when it has no page).
     */
    public static void startActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("extra_key_title", title);
        intent.putExtra("extra_key_url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        // A missing title extra leaves the title empty.
        txtTitle.setText(getIntent().getStringExtra("extra_key_title"));
        String url = getIntent().getStringExtra("extra_key_url");
        // Anything that is not a valid URL, null included, is shown as HTML text instead of being
        // loaded.
        if (URLUtil.isValidUrl(url)) {
            // Links of the page open here rather than in a browser.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(url);
        } else {
            // With no base URL, relative links and resources in the text have nothing to resolve
            // against.
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
