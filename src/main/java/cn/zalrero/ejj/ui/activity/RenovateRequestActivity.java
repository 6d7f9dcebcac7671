package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * Renovation request: automatic quotation and Q&A.
 */
public class RenovateRequestActivity extends BaseActivity {


    @Override
    public void onClick(View v) {
    }
}
