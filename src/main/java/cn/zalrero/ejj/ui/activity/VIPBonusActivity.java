/*
 * Shows the user's bonus items under a horizontal row of bonus categories, with an optional block
 * of summary lines. The first request is made with 1 while mBonusType is null, and its success
 * handler builds the category row and selects the first category. Picking a category stores it in
 * mBonusType, and reload requests that category's id, so later responses replace only the item
 * list and the summary. Each request shows a spinner that either callback dismisses.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.BonusCategoryAdapter;
import cn.zalrero.ejj.adapter.VipBonusAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetMyBonusListApi;
import cn.zalrero.ejj.http.model.BonusInfo;
import cn.zalrero.ejj.http.model.BonusTypeInfo;
import cn.zalrero.ejj.http.model.GetMyBonusListResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

/**
 * @File: VIPBonusActivity.java
 * @description: 我的红利商城 页面
 */
public class VIPBonusActivity extends BaseFragmentActivity implements BonusCategoryAdapter.OnSelectListener, VipBonusAdapter.OnSelectVipBonusListener, GetMyBonusListApi.OnGetMyBonusListListener {

  @BindView(R.id.categoryview)
  RecyclerView mCategory;
  @BindView(R.id.lst_bonus)
  ListView mLstBonus;
  @BindView(R.id.layout_summary)
  LinearLayout layoutSummary;
  @BindView(R.id.layout_summary_list)
  LinearLayout layoutSummaryList;

  GetMyBonusListApi mGetMyBonusListApi;
  /**
   * Selected category; null means the category row has not been built yet, and the success handler
   * checks this to decide whether to build it.
   */
  BonusTypeInfo mBonusType;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vipbonus);

    ButterKnife.bind(this);

    initView();

    mGetMyBonusListApi = new GetMyBonusListApi();
    mGetMyBonusListApi.setListener(this);

    if (NetworkUtil.isNetworkAvailable(this)) {
      ProgressSpinDialog.showProgressSpin(this);
      // Cleared before the first request so that its response builds the category row.
      mBonusType = null;
      mGetMyBonusListApi.getMyBonusListApi(1);
    }
  }

  public void  initView(){
    // Slides this screen in from the right while the previous one slides out to the left.
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mCategory.setLayoutManager(layoutManager);

  }

  private void reload() {
    if (NetworkUtil.isNetworkAvailable(this)) {
      ProgressSpinDialog.showProgressSpin(this);
      // Requests items for the selected category's id, which is set by a category pick or by the
      // first response.
      mGetMyBonusListApi.getMyBonusListApi(mBonusType.getId());
    }
  }

  @OnClick(R.id.id_back)
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.id_back:
        finish();
        break;
    }
  }

  @Override
  public void onGetMyBonusListSuccess(GetMyBonusListResult result) {

    ProgressSpinDialog.dismissProgressSpin();

    // Only a response arriving while no category is selected builds the row; later responses keep
    // the existing row and selection.
    if (mBonusType == null)
    {
      BonusCategoryAdapter categoryAdapter = new BonusCategoryAdapter(result.getBonusTypeInfos(), this);
      mCategory.setAdapter(categoryAdapter);

      // With an empty category list, mBonusType stays null, so the next response builds the row
      // again.
      if (result.getBonusTypeInfos().size() > 0){
        mBonusType = result.getBonusTypeInfos().get(0);
      }
    }

    // A new adapter is set on every response, replacing the previous item list entirely.
    VipBonusAdapter vipBonusAdapter = new VipBonusAdapter(result.getBonusInfos(), this, this);
    mLstBonus.setAdapter(vipBonusAdapter);

    // Summary rows are rebuilt from scratch: old TextViews are removed and one is added per
    // string. A null or empty list hides the whole block.
    if (result.getSummaryList() != null && result.getSummaryList().isEmpty() == false)
    {
      layoutSummary.setVisibility(View.VISIBLE);
      layoutSummaryList.removeAllViews();

      for (String item: result.getSummaryList()) {
        TextView view = new TextView(this);
        view.setText(item);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        view.setTextColor(getResources().getColor(R.color.colorTitle));
        // Size 16 is in scaled pixels, the default unit of setTextSize, while the padding of 5 is
        // in raw pixels.
        view.setTextSize(16);
        view.setPadding(0, 5, 0, 5);
        layoutSummaryList.addView(view);
      }
    }
    else {
      layoutSummary.setVisibility(View.GONE);
    }

    // A response marked "error" (case ignored) has already updated the lists above before its
    // message is shown.
    if (result.getResult().equalsIgnoreCase("error") == true){
      Toast.makeText(this, result != null ? result.getMessage() : getString(R.string.nodata), Toast.LENGTH_SHORT).show();
    }
    return;
  }

  @Override
  public void onGetMyBonusListFailure(GetMyBonusListResult result) {
    ProgressSpinDialog.dismissProgressSpin();
    Toast.makeText(VIPBonusActivity.this, result != null ? result.getMessage() : getString(R.string.nodata), Toast.LENGTH_SHORT).show();
    return;
  }

  @Override
  public void OnSelectVipBonus(BonusInfo item){

  }

  @Override
  public void onSelectBonusCategory(BonusTypeInfo item){
    // Selecting a category starts a fresh load for it, keeping the category row as built.
    mBonusType = item;
    reload();
  }
}
