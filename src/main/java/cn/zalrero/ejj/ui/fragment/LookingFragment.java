/*
 * Shows a paged grid of members filtered by a place picked in a slide-up popup with province, city
 * and district wheels. Loading provinces starts a cascade: each province success asks for the
 * cities of the shown province, and each city success asks for its regions. Each wheel's list gets
 * a placeholder entry whenever it would be empty, so indexing by wheel position stays valid.
 * Pressing OK copies the wheel positions into the selection fields and calls refresh, which
 * reloads page 1. Reaching the end of the scroll view loads the next page until the server's page
 * count is reached.
 */
package cn.zalrero.ejj.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.DistrictAdapter;
import cn.zalrero.ejj.adapter.LookingAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetCityListApi;
import cn.zalrero.ejj.http.api.GetProvinceListApi;
import cn.zalrero.ejj.http.api.GetRegionListApi;
import cn.zalrero.ejj.http.api.LookingApi;
import cn.zalrero.ejj.http.model.DistrictResult;
import cn.zalrero.ejj.http.model.GetDistrictListResult;
import cn.zalrero.ejj.http.model.GetMemberShowListResult;
import cn.zalrero.ejj.http.model.MemberResult;
import cn.zalrero.ejj.ui.view.CustomScrollView;
import cn.zalrero.ejj.ui.view.ExpandableGridView;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * All five callback interfaces are served by this instance; init registers it with each API object
 * and with the scroll view.
 */
public class LookingFragment extends BaseFragment implements GetProvinceListApi.OnGetProvinceListResponseListener, GetCityListApi.OnGetCityListResponseListener, GetRegionListApi.OnGetRegionListResponseListener, LookingApi.OnGetMemberShowListResponseListener, CustomScrollView.LoadMoreListener {
    /**
     * The panel that slides in and out; its height sets how far the animations move it.
     */
    @BindView(R.id.layout_pop_trans)
    View layoutPopTrans;
    /**
     * Outer popup container; its visibility alone decides isPopupVisible.
     */
    @BindView(R.id.layout_popup)
    View layoutPopup;

    @BindView(R.id.btn_pop_cancel)
    Button btnPopCancel;
    @BindView(R.id.btn_pop_ok)
    Button btnPopOk;

    @BindView(R.id.wv_pop_province)
    WheelView wvPopProvince;
    @BindView(R.id.wv_pop_city)
    WheelView wvPopCity;
    @BindView(R.id.wv_pop_district)
    WheelView wvPopDistrict;

    @BindView(R.id.scr_container)
    CustomScrollView scrContainer;
    @BindView(R.id.grd_gluer)
    ExpandableGridView grdGluer;

    /**
     * Set on every view creation so other screens can reach the fragment. It holds the latest
     * instance until the fragment is destroyed.
     */
    public static LookingFragment instance;
    /**
     * Province and city names are what the member request filters on; the district name is only
     * stored.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * -1 means nothing chosen; a real id lets a reloaded list put the wheel back on the same
     * entry.
     */
    private int mProvinceId = -1;
    private int mCityId = -1;
    private int mDistrictId = -1;
    /**
     * Total pages from the last successful member response; it stays 0 until then, so onLoadMore
     * requests nothing before the first page arrives.
     */
    private int mPageCount;
    private int mRecordCount;

    GetProvinceListApi mGetProvinceListApi;
    GetCityListApi mGetCityListApi;
    GetRegionListApi mGetRegionListApi;
    DistrictAdapter mProvinceAdapter;
    DistrictAdapter mCityAdapter;
    DistrictAdapter mDistrictAdapter;
    private WheelView.WheelViewStyle mWheelStyle;

    LookingAdapter mLookingAdapter;

    /**
     * These lists are handed to the wheels by setWheelData and are cleared and refilled in place
     * by the success callbacks.
     */
    List<DistrictResult> mProvinceList = new ArrayList<>();
    List<DistrictResult> mCityList = new ArrayList<>();
    List<DistrictResult> mRegionList = new ArrayList<>();

    /**
     * Shared with LookingAdapter; it is changed in place and the adapter is then told to redraw.
     */
    List<MemberResult> mMemberResultList = new ArrayList<>();

    LookingApi mLookingApi;
    private int mPageIndex = 1;
    /**
     * Page last asked for; 1 makes the next success replace the list instead of appending to it.
     */
    private int mCurrentPageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_looking, container, false);
        // Binding must come before init, which uses every bound view.
        ButterKnife.bind(this, rootView);

        instance = this;
        init();

        return rootView;
    }

    /**
     * Listeners and the placeholder rows are set up before the first requests are sent, so
     * callbacks always find non-empty lists and registered listeners.
     */
    private void init() {
        scrContainer.setScrollListener(this);
        grdGluer.setExpanded(true);

        mLookingAdapter = new LookingAdapter(mMemberResultList, getContext());
        grdGluer.setAdapter(mLookingAdapter);

        mGetProvinceListApi = new GetProvinceListApi();
        mGetProvinceListApi.setListener(this);

        mGetCityListApi = new GetCityListApi();
        mGetCityListApi.setListener(this);

        mGetRegionListApi = new GetRegionListApi();
        mGetRegionListApi.setListener(this);

        wvPopProvince.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Only a user choice in the open popup starts a new lookup.
                if(isPopupVisible()) {
                    mProvinceId = mProvinceList.get(position).getId();
                    mProvince = mProvinceList.get(position).getName();
                    // The city callback then reselects mCityId if the new list still holds it.
                    mGetCityListApi.getCityList(mProvinceId);
                }
            }
        });
        wvPopCity.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (isPopupVisible()) {
                    mCityId = mCityList.get(position).getId();
                    mCity = mCityList.get(position).getName();
                    mGetRegionListApi.getRegionList(mCityId);
                }
            }
        });
        wvPopDistrict.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (isPopupVisible()) {
                    mDistrictId = mRegionList.get(position).getId();
                    mDistrict = mRegionList.get(position).getName();
                }
            }
        });

        // One placeholder object (id -1, empty name) is shared by all three lists until the first
        // success callbacks replace it.
        DistrictResult filling = new DistrictResult();
        filling.setId(-1);
        filling.setName("");
        mProvinceList.add(filling);
        mCityList.add(filling);
        mRegionList.add(filling);

        mProvinceAdapter = new DistrictAdapter(getContext());
        wvPopProvince.setWheelAdapter(mProvinceAdapter);
        wvPopProvince.setWheelData(mProvinceList);
        wvPopProvince.setSkin(WheelView.Skin.Holo);
        wvPopProvince.setWheelSize(7);

        mCityAdapter = new DistrictAdapter(getContext());
        wvPopCity.setWheelAdapter(mCityAdapter);
        wvPopCity.setWheelData(mCityList);
        wvPopCity.setSkin(WheelView.Skin.Holo);
        wvPopCity.setWheelSize(7);

        mDistrictAdapter = new DistrictAdapter(getContext());
        wvPopDistrict.setWheelAdapter(mDistrictAdapter);
        wvPopDistrict.setWheelData(mRegionList);
        wvPopDistrict.setSkin(WheelView.Skin.Holo);
        wvPopDistrict.setWheelSize(7);

        // One style object is shared by all three wheels.
        mWheelStyle = new WheelView.WheelViewStyle();
        mWheelStyle.selectedTextColor = getContext().getResources().getColor(R.color.colorBlue);
        mWheelStyle.textColor = getContext().getResources().getColor(R.color.colorInvisible);
        mWheelStyle.selectedTextSize = 17;

        wvPopProvince.setStyle(mWheelStyle);
        wvPopCity.setStyle(mWheelStyle);
        wvPopDistrict.setStyle(mWheelStyle);

        // Closes the popup at once if the layout starts it visible; hidePopup does nothing when it
        // is already hidden.
        hidePopup(0);

        mGetProvinceListApi.getProvinceList();

        mLookingApi = new LookingApi();
        mLookingApi.setOnGetMemberShowListResponseListener(this);

        refresh();
    }

    /**
     * Restarts at page 1 so the success callback clears the old list. Every page asks for 6
     * items. If there is no network, nothing is requested and the current list and page stay.
     */
    public void refresh() {
        if(NetworkUtil.isNetworkAvailable(getContext())) {
            mCurrentPageIndex = 1;
            ProgressSpinDialog.showProgressSpin(getContext());
            // Province and city are both null until a first choice is confirmed.
            mLookingApi.getMemberShowList(mProvince, mCity, 1, 6);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so other screens don't reach a destroyed fragment.
        instance = null;
    }

    @OnClick({R.id.btn_pop_cancel, R.id.btn_pop_ok, R.id.layout_address})
    @Override
    public void onClick(View v) {
        // Views and ids reach here through the @OnClick binding.
        switch (v.getId()) {
            case R.id.btn_pop_cancel: {
                hidePopup(400);
                break;
            }
            case R.id.btn_pop_ok: {
                // Reading the current positions takes what each wheel shows even if it was never
                // moved; a placeholder gives id -1 and an empty name.
                mProvinceId = mProvinceList.get(wvPopProvince.getCurrentPosition()).getId();
                mProvince = mProvinceList.get(wvPopProvince.getCurrentPosition()).getName();
                mCityId = mCityList.get(wvPopCity.getCurrentPosition()).getId();
                mCity = mCityList.get(wvPopCity.getCurrentPosition()).getName();
                mDistrictId = mRegionList.get(wvPopDistrict.getCurrentPosition()).getId();
                mDistrict = mRegionList.get(wvPopDistrict.getCurrentPosition()).getName();

                hidePopup(400);
                // Refresh starts a new page-1 load with the confirmed province and city.
                refresh();
                break;
            }
            case R.id.layout_address:
                showPopup(400);
                break;
            default:
        }
    }

    /**
     * Stays true during the hide animation, because GONE is set only when that animation ends.
     */
    public boolean isPopupVisible() {
        return (layoutPopup.getVisibility() == View.VISIBLE);
    }

    /**
     * Makes the container visible first, then slides the panel up from one panel height below to
     * its place; a call while already visible does nothing.
     */
    public void showPopup(int duration) {
        if (!isPopupVisible()) {
            layoutPopup.setVisibility(View.VISIBLE);
            TranslateAnimation animTrans;

            animTrans = new TranslateAnimation(0, 0, layoutPopTrans.getHeight(), 0);
            animTrans.setDuration(duration);
            // Fill-after keeps the panel at the animation's end position.
            animTrans.setFillAfter(true);
            animTrans.setFillEnabled(true);
            animTrans.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }


                @Override
                public void onAnimationEnd(Animation animation) {

                }

            });

            layoutPopTrans.startAnimation(animTrans);
        }
    }

    /**
     * Slides the panel down by its own height, for example 0 to 600 px for a 600 px panel, and
     * then sets the container GONE.
     */
    public void hidePopup(int duration) {
        if (isPopupVisible()) {
            TranslateAnimation animTrans;

            animTrans = new TranslateAnimation(0, 0, 0, layoutPopTrans.getHeight());
            animTrans.setDuration(duration);
            animTrans.setFillAfter(true);
            animTrans.setFillEnabled(true);
            animTrans.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Setting GONE here makes isPopupVisible false only after the panel is out of
                    // view.
                    layoutPopup.setVisibility(View.GONE);
                }

            });

            layoutPopTrans.startAnimation(animTrans);
        }
    }

    /**
     * Replaces the city list, finds the saved city, moves the wheel to it and then loads regions.
     * For example, if mCityId is 12 and it sits at index 3, the wheel selects 3 and regions for
     * that city are requested. If it is not found, regions for the city at index 0 are requested.
     */
    @Override
    public void onGetCityListSuccess(GetDistrictListResult result) {
        mCityList.clear();
        if(result.getList() == null || result.getList().isEmpty()) {
            DistrictResult dis = new DistrictResult();
            dis.setId(-1);
            dis.setName("");
            mCityList.add(dis);
        }
        else
            mCityList.addAll(result.getList());

        // index stays -1 when no city is saved or the saved one is missing from the new list.
        int index = -1;
        if(mCityId != -1) {
            for(int i=0;i<mCityList.size();i++) {
                if(mCityList.get(i).getId() == mCityId) {
                    index = i;
                    break;
                }
            }
        }

        wvPopCity.setWheelData(mCityList);
        if(index != -1) wvPopCity.setSelection(index);

        // Region data is only requested for a real city: the one the wheel shows.
        DistrictResult city = mCityList.get(index != -1 ? index : 0);
        if(city.getId() != -1) {
            mGetRegionListApi.getRegionList(city.getId());
        }
    }

    @Override
    public void onGetCityListFailure(GetDistrictListResult result) {
        // Falls back to a fixed text when the failure carries no message.
        Toast.makeText(getContext(), (result == null || result.getMessage() == null ? "GetCityList api failure" : result.getMessage()), Toast.LENGTH_SHORT).show();
    }

    /**
     * Same steps as the city callback, one level up: refill, reselect mProvinceId, then request
     * that province's cities.
     */
    @Override
    public void onGetProvinceListSuccess(GetDistrictListResult result) {
        mProvinceList.clear();
        if(result.getList() == null || result.getList().isEmpty()) {
            DistrictResult dis = new DistrictResult();
            dis.setId(-1);
            dis.setName("");
            mProvinceList.add(dis);
        }
        else
            mProvinceList.addAll(result.getList());

        int index = -1;
        if(mProvinceId != -1) {
            for(int i=0;i<mProvinceList.size();i++) {
                if(mProvinceList.get(i).getId() == mProvinceId) {
                    index = i;
                    break;
                }
            }
        }

        wvPopProvince.setWheelData(mProvinceList);
        if(index != -1) wvPopProvince.setSelection(index);

        // Loading provinces starts the cascade with the cities of the province the wheel shows.
        DistrictResult province = mProvinceList.get(index != -1 ? index : 0);
        if(province.getId() != -1) {
            mGetCityListApi.getCityList(province.getId());
        }
    }

    @Override
    public void onGetProvinceListFailure(GetDistrictListResult result) {
        Toast.makeText(getContext(), (result == null || result.getMessage() == null ? "GetProvinceList api failure" : result.getMessage()), Toast.LENGTH_SHORT).show();
    }

    /**
     * End of the cascade: refills the region wheel and reselects mDistrictId if present, without
     * sending a further request.
     */
    @Override
    public void onGetRegionListSuccess(GetDistrictListResult result) {
        mRegionList.clear();
        if(result.getList() == null || result.getList().isEmpty()) {
            DistrictResult dis = new DistrictResult();
            dis.setId(-1);
            dis.setName("");
            mRegionList.add(dis);
        }
        else
            mRegionList.addAll(result.getList());

        int index = -1;
        if(mDistrictId != -1) {
            for(int i=0;i<mRegionList.size();i++) {
                if(mRegionList.get(i).getId() == mDistrictId) {
                    index = i;
                    break;
                }
            }
        }

        wvPopDistrict.setWheelData(mRegionList);
        if(index != -1) wvPopDistrict.setSelection(index);
    }

    @Override
    public void onGetRegionListFailure(GetDistrictListResult result) {
        Toast.makeText(getContext(), (result == null || result.getMessage() == null ? "GetRegionList api failure" : result.getMessage()), Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the spinner, then replaces or appends items depending on which page was requested.
     */
    @Override
    public void onGetMemberShowListSuccess(GetMemberShowListResult result) {
        ProgressSpinDialog.dismissProgressSpin();

        // Page 1 comes from refresh, so the earlier results are dropped.
        if(mCurrentPageIndex == 1) {
            mMemberResultList.clear();
        }

        // The page count from the server bounds the next onLoadMore calls.
        mPageCount = result.getPageCount();
        mPageIndex = result.getPageIndex();

        // A null item list still leaves a page-1 load with a cleared grid.
        if(result.getList() != null) {
            mMemberResultList.addAll(result.getList());
        }
        mLookingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMemberShowListFailure(GetMemberShowListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // A failed next page is asked for again at the next scroll to the end.
        if(mCurrentPageIndex > 1) {
            mCurrentPageIndex--;
        }
        Toast.makeText(getContext(), (result == null || result.getMessage() == null ? "GetMemberShowList api failure" : result.getMessage()), Toast.LENGTH_SHORT).show();
    }

    /**
     * With mPageCount 3 and mCurrentPageIndex 1, the first call asks for page 2, the next for page
     * 3, and later calls send nothing. refresh does not reset mPageCount, so the old count applies
     * until the new page 1 arrives.
     */
    @Override
    public void onLoadMore() {
        // The page index is increased before the request; a failed request puts it back.
        if(mCurrentPageIndex < mPageCount) {
            ProgressSpinDialog.showIncreaseProgressSpin(getContext());
            mLookingApi.getMemberShowList(mProvince, mCity, ++mCurrentPageIndex, 6);
        }
    }
}
