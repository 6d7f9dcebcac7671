package cn.zalrero.ejj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.SelectCategoryAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetWorkOrderCategoryListApi;
import cn.zalrero.ejj.http.api.GetWorkOrderSubCategoryListApi;
import cn.zalrero.ejj.http.model.CategoryResult;
import cn.zalrero.ejj.http.model.GetWorkOrderCategoryListResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

/**
 * Chooses the category of a new work order: a category, then one of its sub-categories. Confirm
 * writes the choice to EditWorkOrderActivity.mCategoryInfo.
 */
public class SelectWorkOrderActivity extends BaseActivity implements GetWorkOrderCategoryListApi.OnGetWorkOrderCategoryListListener,
        GetWorkOrderSubCategoryListApi.OnGetWorkOrderSubCategoryListListener, SelectCategoryAdapter.OnSelectListener {

    /**
     * Set by the caller before starting: true when the editor opened this screen and only waits
     * for the choice, false when a new work order starts here and the editor follows.
     */
    public static boolean mbIsPopup;

    @BindView(R.id.grd_category)
    GridView grdCategory;
    @BindView(R.id.grd_sub_category)
    GridView grdSubCategory;

    /**
     * Two separate requests: categories once at start, sub-categories each time a category is
     * chosen.
     */
    private GetWorkOrderCategoryListApi mGetWorkOrderCategoryListApi;
    private GetWorkOrderSubCategoryListApi mGetWorkOrderSubCategoryListApi;
    /**
     * The chosen sub-category, or the chosen category while it has none.
     */
    private CategoryResult mCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_work_order);
        ButterKnife.bind(this);

        mGetWorkOrderCategoryListApi = new GetWorkOrderCategoryListApi();
        mGetWorkOrderCategoryListApi.setListener(this);
        mGetWorkOrderSubCategoryListApi = new GetWorkOrderSubCategoryListApi();
        mGetWorkOrderSubCategoryListApi.setListener(this);

        // Offline, nothing loads, the grids stay empty and confirm writes null.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetWorkOrderCategoryListApi.getWorkOrderCategoryListApi();
        }
    }

    @OnClick({R.id.title_back, R.id.txt_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.txt_confirm:
                // Copied as it is; null when nothing was chosen.
                EditWorkOrderActivity.mCategoryInfo = mCategory;
                // Only a new work order opens the editor here; when the editor opened this screen,
                // it just closes.
                if (!mbIsPopup) {
                    startActivity(new Intent(this, EditWorkOrderActivity.class));
                }
                finish();
                break;
        }
    }

    /**
     * A sub-category was chosen; the adapter also reports its first one when it is made.
     */
    @Override
    public void onSelectCategory(CategoryResult info) {
        mCategory = info;
    }

    @Override
    public void onGetWorkOrderCategoryListSuccess(GetWorkOrderCategoryListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // The adapter reports the first category at once, which loads its sub-categories.
        grdCategory.setAdapter(new SelectCategoryAdapter(result.getCategoryList(), this, new SelectCategoryAdapter.OnSelectListener() {
            @Override
            public void onSelectCategory(CategoryResult info) {
                // The category is recorded at once, so confirming before its sub-categories arrive
                // yields the category itself.
                mCategory = info;
                if (NetworkUtil.isNetworkAvailable(SelectWorkOrderActivity.this)) {
                    ProgressSpinDialog.showProgressSpin(SelectWorkOrderActivity.this);
                    // Each category choice sends its own request; the spinner is shown per request
                    // and dismissed by its callback.
                    mGetWorkOrderSubCategoryListApi.getWorkOrderSubCategoryListApi(info.getId());
                }
            }
        }));
    }

    @Override
    public void onGetWorkOrderCategoryListFailure(GetWorkOrderCategoryListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Falls back to a fixed text when the result is null.
        Toast.makeText(this, result != null ? result.getMessage() : "onGetWorkOrderCategoryListFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetWorkOrderSubCategoryListSuccess(GetWorkOrderCategoryListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // A new adapter replaces the previous sub-category grid; since it reports its first entry,
        // mCategory moves to that sub-category.
        grdSubCategory.setAdapter(new SelectCategoryAdapter(result.getSubCategoryList(), this, this));
    }

    @Override
    public void onGetWorkOrderSubCategoryListFailure(GetWorkOrderCategoryListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Failure leaves mCategory on the chosen category.
        Toast.makeText(this, result != null ? result.getMessage() : "onGetWorkOrderSubCategoryListFailure", Toast.LENGTH_SHORT).show();
    }
}
