/*
 * Shows a paged list of articles requested with a fixed first argument of 1, and appends each page
 * to one list as the user scrolls to the bottom. onCreate requests page 1 when a network is
 * available. The scroll listener calls loadMore whenever the last row is visible, and loadMore
 * asks for the next page only if the row count has grown since its last request. Both callbacks
 * dismiss the spinner shown before each request, and success appends the rows and refreshes the
 * adapter.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.GetArticleListAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetArticleListApi;
import cn.zalrero.ejj.http.model.ArticleResult;
import cn.zalrero.ejj.http.model.GetArticleListResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @File: VIPAnnounceActivity.java
 * @description: 公告列表页面
 */
public class VIPAnnounceActivity extends BaseActivity implements GetArticleListApi.OnGetArticleListListener {

  GetArticleListApi mGetArticleListApi;
  @BindView(R.id.lst_article)
  ListView lst_article;

  private List<ArticleResult> mArticleList = new ArrayList<ArticleResult>();
  private GetArticleListAdapter mArticleListAdapter;

  /**
   * 1-based page number, incremented before each later request; page size stays at 10.
   */
  private int mnPageIndex = 1;
  private int mnPageSize = 10;

  /**
   * Row count when loadMore last asked for a page; it stops the same page from being requested
   * again while the user keeps scrolling.
   */
  private int mnLoadedCount = 0;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vipannounce);

    ButterKnife.bind(this);
    mArticleList.clear();

    mGetArticleListApi = new GetArticleListApi();
    mGetArticleListApi.setListener(this);

    mArticleListAdapter = new GetArticleListAdapter(mArticleList, this, ((EjjApp) getApplication()).getImageLoader());
    lst_article.setAdapter(mArticleListAdapter);

    lst_article.setOnScrollListener(new AbsListView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
      }

      // firstVisibleItem 当前第一个可见元素的下标，
      // visibleItemCount当前可见的元素个数，
      // totalItemCount ListView中的总元素个数，
      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 如果ListView中的最后一个元素已经显示到最后，
        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
          loadMore(totalItemCount);
        }
      }
    });

    if (NetworkUtil.isNetworkAvailable(this)) {
      ProgressSpinDialog.showProgressSpin(this);
      mGetArticleListApi.getArticleListApi(1, mnPageIndex, mnPageSize);
    }
  }

  private void loadMore(int nTotalCount) {

    // Example: page 1 returns 10 rows, and scrolling to the end passes 10, which is greater than
    // 0. mnLoadedCount becomes 10 and page 2 is requested. Further onScroll calls with 10 rows are
    // ignored until page 2 adds rows. The count is updated even without a network, so that page is
    // not requested again until the row count grows.
    if (mnLoadedCount < nTotalCount) {
      mnLoadedCount = nTotalCount;

      if (NetworkUtil.isNetworkAvailable(this)) {
        ProgressSpinDialog.showProgressSpin(this);
        mnPageIndex++;
        mGetArticleListApi.getArticleListApi(1, mnPageIndex, mnPageSize );
      }
    }
  }

  @Override
  @OnClick({R.id.id_back})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.id_back:
        finish();
        break;
    }
  }

  @Override
  public void onGetArticleListSuccess(GetArticleListResult result) {
    ProgressSpinDialog.dismissProgressSpin();
    // Appends rather than replaces, so each page extends the rows already shown.
    mArticleList.addAll(result.getArticleList());
    mArticleListAdapter.notifyDataSetChanged();
    return;
  }

  @Override
  public void onGetArticleListFailure(GetArticleListResult result) {
    ProgressSpinDialog.dismissProgressSpin();
    // Uses a fixed text when the callback carries no result.
    Toast.makeText(VIPAnnounceActivity.this, result != null ? result.getMessage() : "onGetArticleListFailure", Toast.LENGTH_SHORT).show();
    return;
  }
}
