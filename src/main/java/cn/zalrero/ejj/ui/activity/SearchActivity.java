/*
 * Fills the keyword list from the app's database helper. Both the keyboard action and the search
 * button call search(). search() trims the text, has the adapter store it, and starts the result
 * screen with the keyword as an extra. The screen then finishes, so back from the results skips
 * it. A static field exposes the live screen from onCreate to onDestroy.
 */
package cn.zalrero.ejj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.RecentKeywordAdapter;
import cn.zalrero.ejj.db.DatabaseHelper;

/**
 * Search screen: a keyword field and the recent keywords, newest first. Searching saves the
 * keyword (an empty one is not saved) and opens the results in place of this screen.
 */
public class SearchActivity extends BaseActivity {

    /**
     * Static reference to the running screen, set in onCreate and nulled in onDestroy.
     */
    public static SearchActivity instance;

    @BindView(R.id.ed_keyword)
    EditText edKeyword;
    @BindView(R.id.lst_keyword)
    ListView lstKeyword;

    private RecentKeywordAdapter mKeywordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        instance = this;

        DatabaseHelper databaseHelper = ((EjjApp) getApplication()).getDatabaseHelper();
        // The adapter receives the helper as well as the list, so it can write new keywords to the
        // database itself.
        mKeywordAdapter = new RecentKeywordAdapter(databaseHelper.getSearchKeys(), this, databaseHelper);
        lstKeyword.setAdapter(mKeywordAdapter);
        // The keyboard's search key searches as the search button does.
        edKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action id is not checked, so any editor action on the field searches;
                // returning true marks it handled.
                search();
                return true;
            }
        });
    }

    @Override
    @OnClick({R.id.title_back, R.id.txt_do_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.txt_do_search:
                search();
                break;
        }
    }

    private void search() {
        // Trimming turns "  sofa " into "sofa", and a field of only spaces into an empty keyword.
        String keyword = edKeyword.getText().toString().trim();
        // The keyword is stored before the result screen starts, so it is already in the database
        // when the search runs.
        mKeywordAdapter.addSearchKey(keyword);
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("extra_key_search_key", keyword);
        startActivity(intent);
        // Finishing here means back from the results returns to the screen below this one.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field keeps it from pointing at a destroyed screen.
        instance = null;
    }
}
