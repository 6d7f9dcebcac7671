/*
 * Runs a quotation request form. The user picks a province, city and district on three linked
 * wheels in a slide-up popup, a house type from a second popup and an action type from a grid,
 * then types an area; the submit button sends all six values through AskApi. Picker data arrives
 * asynchronously. A province response with real entries, or a province chosen on the open wheel,
 * requests that province's cities, and a city response or city choice requests its regions in the
 * same way. Chosen ids live in fields that start at the sentinel -1 and are overwritten by wheel
 * events, the OK button and the selection callbacks.
 */
package cn.zalrero.ejj.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.AskActionTypeAdapter;
import cn.zalrero.ejj.adapter.DistrictAdapter;
import cn.zalrero.ejj.adapter.HouseTypeAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.api.AskApi;
import cn.zalrero.ejj.http.api.GetCityListApi;
import cn.zalrero.ejj.http.api.GetProvinceListApi;
import cn.zalrero.ejj.http.api.GetRegionListApi;
import cn.zalrero.ejj.http.model.AskResult;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.DistrictResult;
import cn.zalrero.ejj.http.model.GetAskListResult;
import cn.zalrero.ejj.http.model.GetDistrictListResult;
import cn.zalrero.ejj.ui.view.ExpandableGridView;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener of every API object it creates and of both adapters, so all
 * responses and selections land in the methods below.
 */
public class AutoQuotSubmitFragment extends BaseFragment
        implements GetProvinceListApi.OnGetProvinceListResponseListener,
        GetCityListApi.OnGetCityListResponseListener,
        GetRegionListApi.OnGetRegionListResponseListener,
        AskApi.OnAddAskPriceResponseListener,
        AskApi.OnAskActionTypeListResponseListener,
        AskApi.OnHouseTypeListResponseListener,
        AskActionTypeAdapter.OnAskActionTypeSelectListener,
        HouseTypeAdapter.OnHouseTypeSelectListener {

    /**
     * Sentinel for "nothing chosen yet", stored in both int and long id fields and given to
     * placeholder wheel rows so they can be told apart from loaded entries.
     */
    private final int INITIAL_ID = -1;

    /**
     * Set in onCreateView so other screens can reach this fragment; each newly created view
     * replaces it.
     */
    public static AutoQuotSubmitFragment instance;
    @BindView(R.id.wv_pop_province)
    WheelView wvPopProvince;
    @BindView(R.id.wv_pop_city)
    WheelView wvPopCity;
    @BindView(R.id.wv_pop_district)
    WheelView wvPopDistrict;
    @BindView(R.id.lst_house_type)
    ListView lstHouseType;
    @BindView(R.id.layout_pop_trans_district)
    View layoutPopTransDistrict;
    @BindView(R.id.layout_pop_trans_house_type)
    View layoutPopTransHouseType;
    @BindView(R.id.grd_action_type)
    ExpandableGridView grdActionType;
    @BindView(R.id.layout_popup_district)
    View layoutPopupDistrict;
    @BindView(R.id.layout_district)
    View layoutDistrict;
    @BindView(R.id.layout_popup_house_type)
    View layoutPopupHouseType;
    @BindView(R.id.layout_house_type)
    View layoutHouseType;
    @BindView(R.id.ed_area)
    EditText edArea;
    @BindView(R.id.txt_district)
    TextView txtDistrict;
    @BindView(R.id.txt_house_type)
    TextView txtHouseType;

    /**
     * One style object shared by all three wheels.
     */
    private WheelView.WheelViewStyle mWheelStyle;

    /**
     * The submit button sends these exactly as they stand, so any that was never set goes out as
     * -1.
     */
    private int mProvinceId = INITIAL_ID;
    private int mCityId = INITIAL_ID;
    private int mDistrictId = INITIAL_ID;
    private long mAskActionType = INITIAL_ID;
    private long mHouseType = INITIAL_ID;

    /**
     * After init these lists are only cleared and refilled in place, never reassigned, so the
     * objects handed to the adapters and wheels in init stay the ones being updated.
     */
    List<DistrictResult> mProvinceList = new ArrayList<>();
    List<DistrictResult> mCityList = new ArrayList<>();
    List<DistrictResult> mRegionList = new ArrayList<>();
    List<AskResult> mAskActionTypeList = new ArrayList<>();
    List<AskResult> mHouseTypeList = new ArrayList<>();


    GetProvinceListApi mGetProvinceListApi;
    GetCityListApi mGetCityListApi;
    GetRegionListApi mGetRegionListApi;
    AskApi mAskApi;
    DistrictAdapter mProvinceAdapter;
    DistrictAdapter mCityAdapter;
    DistrictAdapter mDistrictAdapter;
    AskActionTypeAdapter mAskActionTypeAdapter;
    HouseTypeAdapter mHouseTypeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auto_quot_submit, container, false);
        // Binding must come before init, because init dereferences the bound views.
        ButterKnife.bind(this, view);
        instance = this;
        init();
        return view;
    }

    /**
     * Wires wheel listeners, API objects and adapters, seeds and styles the wheels, starts the
     * first requests, then closes both popups without animation.
     */
    private void init() {

        wvPopProvince.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Selection events while the district popup is hidden are dropped, so only choices
                // made in the open popup change the ids or start requests.
                if (!isPopupDistrictVisible()) {
                    return;
                }
                // Stores the province and asks for its cities; onGetCityListSuccess then refills
                // the city wheel and may go on to request regions.
                mProvinceId = mProvinceList.get(position).getId();
                mGetCityListApi.getCityList(mProvinceId);
            }
        });

        wvPopCity.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (!isPopupDistrictVisible()) {
                    return;
                }
                // Stores the city and asks for its regions, which onGetRegionListSuccess loads
                // into the district wheel.
                mCityId = mCityList.get(position).getId();
                mGetRegionListApi.getRegionList(mCityId);
            }
        });

        wvPopDistrict.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (!isPopupDistrictVisible()) {
                    return;
                }
                // The district is the last level, so nothing further is requested.
                mDistrictId = mRegionList.get(position).getId();
            }
        });

        // Listeners are attached before the requests at the end of this method, so the first
        // responses have somewhere to go.
        mGetProvinceListApi = new GetProvinceListApi();
        mGetProvinceListApi.setListener(this);
        mGetCityListApi = new GetCityListApi();
        mGetCityListApi.setListener(this);
        mGetRegionListApi = new GetRegionListApi();
        mGetRegionListApi.setListener(this);
        mAskApi = new AskApi();
        mAskApi.setOnAskActionTypeListResponseListener(this);
        mAskApi.setOnHouseTypeListResponseListener(this);
        mAskApi.setOnAddAskPriceResponseListener(this);
        // Passing this fragment as the callback routes grid taps to onAskActionSelect and list
        // taps to onHouseTypeSelect.
        mAskActionTypeAdapter = new AskActionTypeAdapter(mAskActionTypeList, getContext(), this);
        grdActionType.setAdapter(mAskActionTypeAdapter);
        mHouseTypeAdapter = new HouseTypeAdapter(mHouseTypeList, getContext(), this);
        lstHouseType.setAdapter(mHouseTypeAdapter);

        // Placeholder entry shown in the wheels until the lists are loaded
        DistrictResult info = new DistrictResult();
        // The same placeholder object goes into all three lists, so each wheel has one row before
        // any response arrives. Every success handler clears its list before filling it, so the
        // placeholder never stays beside real entries. Like theirs, it has the sentinel id and no
        // name.
        info.setId(INITIAL_ID);
        info.setName("");
        mProvinceList.add(info);
        mCityList.add(info);
        mRegionList.add(info);

        // All three wheels get the same adapter type, skin and size; only their data lists differ.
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

        mWheelStyle = new WheelView.WheelViewStyle();
        mWheelStyle.selectedTextColor = getContext().getResources().getColor(R.color.colorBlue);
        mWheelStyle.textColor = getContext().getResources().getColor(R.color.colorInvisible);
        mWheelStyle.selectedTextSize = 17;
        wvPopProvince.setStyle(mWheelStyle);
        wvPopCity.setStyle(mWheelStyle);
        wvPopDistrict.setStyle(mWheelStyle);

        // With no network at this point none of the lists is requested, and nothing shown retries,
        // so the wheels keep their placeholder rows and the grid and house-type list stay empty.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            mGetProvinceListApi.getProvinceList();
            mAskApi.getAskActionTypeList();
            mAskApi.getHouseTypeList();
        }

        // A zero duration closes a popup that the layout left open without a visible slide; each
        // call does nothing if its popup is already hidden.
        hidePopupDistrict(0);
        hidePopupHouseType(0);
    }

    /**
     * The popup counts as open from the moment showPopupDistrict makes it visible until the hide
     * animation ends, because visibility is set to GONE only in that end callback.
     */
    public boolean isPopupDistrictVisible() {
        return layoutPopupDistrict.getVisibility() == View.VISIBLE;
    }

    /**
     * Makes the popup visible first, so the wheel listeners react at once. It then disables the
     * area field and both picker rows so no other input is possible, and slides the panel up into
     * place. It does nothing if the popup is already open.
     */
    public void showPopupDistrict(int duration) {
        if (!isPopupDistrictVisible()) {
            layoutPopupDistrict.setVisibility(View.VISIBLE);
            edArea.setEnabled(false);
            layoutDistrict.setEnabled(false);
            layoutHouseType.setEnabled(false);
            // The slide starts one panel height below the final place; a 600 px panel, for
            // example, starts 600 px lower and moves up to offset 0 over the given duration.
            Animation animTrans = new TranslateAnimation(0, 0, layoutPopTransDistrict.getHeight(), 0);
            animTrans.setDuration(duration);
            animTrans.setFillAfter(true);
            animTrans.setFillEnabled(true);
            animTrans.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            layoutPopTransDistrict.startAnimation(animTrans);
        }
    }

    /**
     * Slides the panel down by its height, holding it there through fill-after. Only when the
     * slide ends does it hide the popup and re-enable the controls that showPopupDistrict
     * disabled. It does nothing if the popup is already hidden.
     */
    public void hidePopupDistrict(int duration) {
        if (isPopupDistrictVisible()) {
            Animation animTrans = new TranslateAnimation(0, 0, 0, layoutPopTransDistrict.getHeight());
            animTrans.setDuration(duration);
            animTrans.setFillAfter(true);
            animTrans.setFillEnabled(true);
            animTrans.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility changes only here, so isPopupDistrictVisible keeps returning true
                    // for the whole slide and wheel events are still handled until then.
                    layoutPopupDistrict.setVisibility(View.GONE);
                    edArea.setEnabled(true);
                    layoutDistrict.setEnabled(true);
                    layoutHouseType.setEnabled(true);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            layoutPopTransDistrict.startAnimation(animTrans);
        }
    }

    public boolean isPopupHouseTypeVisible() {
        return layoutPopupHouseType.getVisibility() == View.VISIBLE;
    }

    /**
     * Follows the same pattern as showPopupDistrict for the house-type popup and disables the same
     * three controls.
     */
    public void showPopupHouseType(int duration) {
        if (!isPopupHouseTypeVisible()) {
            layoutPopupHouseType.setVisibility(View.VISIBLE);
            edArea.setEnabled(false);
            layoutDistrict.setEnabled(false);
            layoutHouseType.setEnabled(false);
            Animation animTrans = new TranslateAnimation(0, 0, layoutPopTransHouseType.getHeight(), 0);
            animTrans.setDuration(duration);
            animTrans.setFillAfter(true);
            animTrans.setFillEnabled(true);
            animTrans.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            layoutPopTransHouseType.startAnimation(animTrans);
        }
    }

    /**
     * Mirrors hidePopupDistrict: the controls come back only when the slide ends.
     */
    public void hidePopupHouseType(int duration) {
        if (isPopupHouseTypeVisible()) {
            Animation animTrans = new TranslateAnimation(0, 0, 0, layoutPopTransHouseType.getHeight());
            animTrans.setDuration(duration);
            animTrans.setFillAfter(true);
            animTrans.setFillEnabled(true);
            animTrans.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    layoutPopupHouseType.setVisibility(View.GONE);
                    edArea.setEnabled(true);
                    layoutDistrict.setEnabled(true);
                    layoutHouseType.setEnabled(true);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            layoutPopTransHouseType.startAnimation(animTrans);
        }
    }

    /**
     * Every open and close triggered from these buttons uses a 400 ms slide.
     */
    @OnClick({R.id.layout_cal, R.id.layout_district, R.id.layout_house_type,
            R.id.img_pop_close, R.id.btn_pop_ok_district, R.id.btn_pop_cancel_district})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_cal:
                // The area is parsed from the text field by NumberUtil; the district, action type
                // and house type come from the stored fields.
                double area = NumberUtil.strToDouble(edArea.getText().toString());
                // The spinner stays up until onAddAskPriceSuccess or onAddAskPriceFailure
                // dismisses it.
                ProgressSpinDialog.showProgressSpin(getContext());
                mAskApi.addAskPrice(mProvinceId, mCityId, mDistrictId, area, mAskActionType, mHouseType);
                break;
            case R.id.layout_district:
                showPopupDistrict(400);
                break;
            case R.id.layout_house_type:
                showPopupHouseType(400);
                break;
            case R.id.img_pop_close:
                hidePopupHouseType(400);
                break;
            case R.id.btn_pop_cancel_district:
                hidePopupDistrict(400);
                break;
            case R.id.btn_pop_ok_district:
                // OK reads the wheels' current positions instead of relying on the
                // listener-updated fields, so the committed ids match the rows shown at that
                // moment.
                mProvinceId = mProvinceList.get(wvPopProvince.getCurrentPosition()).getId();
                mCityId = mCityList.get(wvPopCity.getCurrentPosition()).getId();
                mDistrictId = mRegionList.get(wvPopDistrict.getCurrentPosition()).getId();
                // The label joins the three names with no separator; names A, B and C give the
                // label ABC.
                txtDistrict.setText(mProvinceList.get(wvPopProvince.getCurrentPosition()).getName()
                        + mCityList.get(wvPopCity.getCurrentPosition()).getName()
                        + mRegionList.get(wvPopDistrict.getCurrentPosition()).getName());
                hidePopupDistrict(400);
                break;
        }

    }

    @Override
    public void onHouseTypeListSuccess(GetAskListResult result) {
        // Clears and refills the list the adapter was built with; a null value leaves it empty. No
        // default is picked, so mHouseType stays -1 until a row is tapped.
        mHouseTypeList.clear();
        if (result.getValue() != null) {
            mHouseTypeList.addAll(result.getValue());
        }
        mHouseTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHouseTypeListFailure(GetAskListResult result) {
        // Shows the server's message, or a fixed text when the result or its message is null; the
        // other failure handlers follow the same rule.
        Toast.makeText(getContext(), result != null && result.getMessage() != null ? result.getMessage() : "HouseTypeList api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAskActionTypeListSuccess(GetAskListResult result) {
        mAskActionTypeList.clear();
        if (result.getValue() != null) {
            mAskActionTypeList.addAll(result.getValue());
        }
        // The first loaded action type is marked selected and its id stored, so a submit without
        // touching the grid still sends a real id. With an empty list, mAskActionType keeps
        // whatever value it had before.
        if (mAskActionTypeList != null && !mAskActionTypeList.isEmpty()) {
            AskResult info = mAskActionTypeList.get(0);
            info.setSelected(true);
            mAskActionTypeList.set(0, info);
            mAskActionType = info.getId();
        }
        mAskActionTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAskActionTypeListFailure(GetAskListResult result) {
        Toast.makeText(getContext(), result != null && result.getMessage() != null ? result.getMessage() : "AskActionTypeList api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAddAskPriceSuccess(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
        // Moves to the list screen, reloaded, through the other fragments' static instances.
        // Nothing happens if they have not been created.
        if (AutoQuotFragment.instance != null) {
            AutoQuotListFragment.instance.refresh();
            AutoQuotFragment.instance.goToList();
        }
    }

    @Override
    public void onAddAskPriceFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Also closes the spinner opened by the submit button.
        Toast.makeText(getContext(), result != null && result.getMessage() != null ? result.getMessage() : "AddAskPrice api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetCityListSuccess(GetDistrictListResult result) {
        // An empty or null response puts in a fresh placeholder, so the list always has an entry
        // at index 0 below.
        mCityList.clear();
        if (result.getList() == null || result.getList().isEmpty()) {
            DistrictResult city = new DistrictResult();
            city.setId(INITIAL_ID);
            city.setName("");
            mCityList.add(city);
        } else {
            mCityList.addAll(result.getList());
        }
        // Only a real first city starts the region request; a placeholder ends the chain and
        // leaves the district wheel as it was.
        if (mCityList.get(0).getId() != INITIAL_ID) {
            mGetRegionListApi.getRegionList(mCityList.get(0).getId());
        }
        // Re-selects the earlier chosen city if the new list contains it. For example, ids [31,
        // 32, 33] with mCityId 33 give index 2; if 33 is absent, index stays -1 and no selection
        // is set.
        int index = -1;
        if (mCityId != INITIAL_ID) {
            for (int i = 0; i < mCityList.size(); i++) {
                if (mCityList.get(i).getId() == mCityId) {
                    index = i;
                    break;
                }
            }
        }
        // Data is set before the selection because the index refers to the new list.
        wvPopCity.setWheelData(mCityList);
        if (index != -1) {
            wvPopCity.setSelection(index);
        }
    }

    @Override
    public void onGetCityListFailure(GetDistrictListResult result) {
        Toast.makeText(getContext(), result != null && result.getMessage() != null ? result.getMessage() : "GetCityList api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetProvinceListSuccess(GetDistrictListResult result) {
        // Uses the same refill and placeholder rule as the city handler, here at the top level.
        mProvinceList.clear();
        if (result.getList() == null || result.getList().isEmpty()) {
            DistrictResult province = new DistrictResult();
            province.setId(INITIAL_ID);
            province.setName("");
            mProvinceList.add(province);
        } else {
            mProvinceList.addAll(result.getList());
        }
        // Requests the first province's cities, which starts the chain down to regions.
        if (mProvinceList.get(0).getId() != INITIAL_ID) {
            mGetCityListApi.getCityList(mProvinceList.get(0).getId());
        }
        // For example, ids [11, 12, 13] with mProvinceId 12 give index 1 and the wheel moves
        // there; with mProvinceId -1 the search is skipped.
        int index = -1;
        if (mProvinceId != INITIAL_ID) {
            for (int i = 0; i < mProvinceList.size(); i++) {
                if (mProvinceList.get(i).getId() == mProvinceId) {
                    index = i;
                    break;
                }
            }
        }
        wvPopProvince.setWheelData(mProvinceList);
        if (index != -1) {
            wvPopProvince.setSelection(index);
        }
    }

    @Override
    public void onGetProvinceListFailure(GetDistrictListResult result) {
        Toast.makeText(getContext(), result != null && result.getMessage() != null ? result.getMessage() : "GetProvinceList api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetRegionListSuccess(GetDistrictListResult result) {
        // As the last level, this refills with the same placeholder rule but requests nothing
        // further.
        mRegionList.clear();
        if (result.getList() == null || result.getList().isEmpty()) {
            DistrictResult region = new DistrictResult();
            region.setId(INITIAL_ID);
            region.setName("");
            mRegionList.add(region);
        } else {
            mRegionList.addAll(result.getList());
        }
        // Restores the row of mDistrictId when the new list contains it, by the same search as the
        // other levels.
        int index = -1;
        if (mDistrictId != INITIAL_ID) {
            for (int i = 0; i < mRegionList.size(); i++) {
                if (mRegionList.get(i).getId() == mDistrictId) {
                    index = i;
                    break;
                }
            }
        }
        wvPopDistrict.setWheelData(mRegionList);
        if (index != -1) {
            wvPopDistrict.setSelection(index);
        }
    }

    @Override
    public void onGetRegionListFailure(GetDistrictListResult result) {
        Toast.makeText(getContext(), result != null && result.getMessage() != null ? result.getMessage() : "GetRegionList api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAskActionSelect(AskResult info) {
        // Stores the id and redraws the grid; unlike onAskActionTypeListSuccess, it does not
        // change any item's selected flag itself.
        mAskActionType = info.getId();
        mAskActionTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHouseTypeSelect(AskResult info) {
        // The popup starts closing first, while the id and label are set at once during the slide.
        hidePopupHouseType(400);
        mHouseType = info.getId();
        txtHouseType.setText(info.getName());
    }
}
