/*
 * Loads one article by id, once, in onCreate, and fills the title, date, click count and a WebView
 * from the reply. GetArticleApi reports back to this activity, and both callbacks close the
 * spinner opened before the request.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetArticleApi;
import cn.zalrero.ejj.http.model.GetArticleResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

/**
 * Shows one article or notice, given by extra_key_article_id (long): title, date, click count and
 * its HTML text.
 */
public class ArticleActivity extends BaseActivity implements GetArticleApi.OnGetArticleResponseListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_click_count)
    TextView txtClickCount;
    @BindView(R.id.web_article)
    WebView webArticle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);

        GetArticleApi getArticleApi = new GetArticleApi();
        getArticleApi.setListener(this);
        // Offline, no request is made and the screen stays empty.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            // The id goes to the API as text; a missing extra is sent as "0".
            getArticleApi.getArticle(String.valueOf(getIntent().getLongExtra("extra_key_article_id", 0)));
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

    @Override
    public void onGetArticleSuccess(GetArticleResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        txtTitle.setText(result.getArticleTitle());
        txtDate.setText(result.getCreateDate());
        // The click count is put into the article_click_count string resource as its format
        // argument.
        txtClickCount.setText(getString(R.string.article_click_count, result.getClickCount()));
        // Loaded as data with a null base URL, so the HTML string renders directly and relative
        // links in it have no base to resolve against.
        webArticle.loadDataWithBaseURL(null, result.getArticleText(), "text/html", "utf-8", null);
    }

    @Override
    public void onGetArticleFailure(GetArticleResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // With no reply body a fixed text is shown in place of the server's message.
        Toast.makeText(this, result != null ? result.getMessage() : "GetArticle api failure", Toast.LENGTH_SHORT).show();
    }
}
