/*
 * Shows the score from a completed share and lets the user share the returned link again; both
 * values come from static fields that the caller sets before starting this screen.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;

/**
 * 积分分享
 * <br/>
 */

public class MyShareScoreDetailActivity extends BaseActivity {
    public static final String TAG = MyShareScoreDetailActivity.class.getSimpleName();

    /**
     * Set by MyShareScoreActivity after a successful share; otherwise it stays the scheme prefix.
     */
    public static String mStrUrl = "http://";
    public static String mStrScore = "";

    @BindView(R.id.txt_count)
    TextView txt_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysharescoredetail);
        ButterKnife.bind(this);

        // Read once at creation, so later changes to mStrScore do not reach the screen.
        txt_count.setText(mStrScore);
    }

    @Override
    @OnClick({R.id.id_back, R.id.immed_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.immed_share:
                showShare(mStrUrl);
                break;
        }
    }
}
