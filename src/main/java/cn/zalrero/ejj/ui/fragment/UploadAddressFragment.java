/*
 * Runs the form that adds or edits a delivery address: recipient, phone, detail text, a default
 * flag, and a province, city and district picked on three wheels in a slide-up panel.
 * UploadAddressActivity.addressId selects the mode. When it is non-zero, the stored address is
 * fetched first and its ids are kept, and only then is the province list requested. Each list
 * reply fills its wheel, selects the kept id if it is present, and requests the next level down
 * for the row shown, so provinces lead to cities and cities lead to regions. Saving checks the
 * form, asks for confirmation, then posts every field with the current address id.
 */
package cn.zalrero.ejj.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.DistrictAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.global.NumberUtil;
import cn.zalrero.ejj.http.api.AddAddressApi;
import cn.zalrero.ejj.http.api.GetAddressApi;
import cn.zalrero.ejj.http.api.GetCityListApi;
import cn.zalrero.ejj.http.api.GetProvinceListApi;
import cn.zalrero.ejj.http.api.GetRegionListApi;
import cn.zalrero.ejj.http.model.AddAddressResult;
import cn.zalrero.ejj.http.model.DistrictResult;
import cn.zalrero.ejj.http.model.GetAddressResult;
import cn.zalrero.ejj.http.model.GetDistrictListResult;
import cn.zalrero.ejj.ui.activity.UploadAddressActivity;
import cn.zalrero.ejj.ui.view.MessageDialog;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Add new address page UI implementation
 */

public class UploadAddressFragment extends BaseFragment
        implements AddAddressApi.OnAddAddressResponseListener,
        GetAddressApi.OnGetAddressResponseListener,
        GetProvinceListApi.OnGetProvinceListResponseListener,
        GetCityListApi.OnGetCityListResponseListener,
        GetRegionListApi.OnGetRegionListResponseListener,
        MessageDialog.OnMessageListener {

    @BindView(R.id.ed_recipient)
    EditText edRecipient;
    @BindView(R.id.ed_address_detail)
    EditText edAddressDetail;
    @BindView(R.id.layout_default)
    View layoutDefault;
    @BindView(R.id.txt_district)
    TextView txtDistrict;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_back)
    View titleBack;
    @BindView(R.id.img_default_mark)
    ImageView imgDefaultMark;
    @BindView(R.id.layout_pop_trans)
    View layoutPopTrans;
    @BindView(R.id.wv_pop_province)
    WheelView wvPopProvince;
    @BindView(R.id.wv_pop_city)
    WheelView wvPopCity;
    @BindView(R.id.wv_pop_district)
    WheelView wvPopDistrict;
    @BindView(R.id.btn_pop_cancel)
    Button btnPopCancel;
    @BindView(R.id.btn_pop_ok)
    Button btnPopOk;
    @BindView(R.id.ed_telephone)
    EditText edTelephone;
    @BindView(R.id.layout_select_district)
    View layoutSelectDistrict;
    @BindView(R.id.layout_popup)
    View layoutPopup;
    @BindView(R.id.layout_save)
    View layoutSave;

    /**
     * Set when the view is created and cleared in onDestroy, so it is null before the first
     * onCreateView and after onDestroy.
     */
    public static UploadAddressFragment instance;

    /**
     * Ids of the picked province, city and district. -1 means none picked, which matches the
     * placeholder entry's id, and save() stops while the province or city id is -1.
     */
    private int mProvinceId = -1;
    private int mCityId = -1;
    private int mDistrictId = -1;
    /**
     * Names sent alongside the ids. They are set only by pop_ok or by a fetched address, not by
     * turning a wheel.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Sent unchanged as the zip code with every save; no input on the form changes it.
     */
    private String mZipCode = "1001";

    /**
     * Toggled by tapping layout_default, set from ifdefault when an address is fetched, and shown
     * through imgDefaultMark.
     */
    private boolean mIsDefault;

    AddAddressApi mAddAddressApi;
    GetAddressApi mGetAddressApi;
    GetProvinceListApi mGetProvinceListApi;
    GetCityListApi mGetCityListApi;
    GetRegionListApi mGetRegionListApi;

    private WheelView.WheelViewStyle mWheelStyle;

    /**
     * Data behind the three wheels. Each list holds at least one entry, because init adds a
     * placeholder and every list reply falls back to one when the server list is null or empty, so
     * reading a wheel's current row always finds an item.
     */
    List<DistrictResult> mProvinceList = new ArrayList<>();
    List<DistrictResult> mCityList = new ArrayList<>();
    List<DistrictResult> mRegionList = new ArrayList<>();

    DistrictAdapter mProvinceAdapter;
    DistrictAdapter mCityAdapter;
    DistrictAdapter mDistrictAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_address, container,false);
        ButterKnife.bind(this,view);
        instance = this;
        init();
        return view;
    }

    private void init(){
        // An addressId of 0 means a new address; any other value is the id of the address being
        // edited.
        if (UploadAddressActivity.addressId == 0) {
            titleCenter.setText(getString(R.string.add_new_address));
        } else {
            titleCenter.setText(getString(R.string.edit_address));
        }

        imgDefaultMark.setVisibility(View.GONE);

        mGetAddressApi = new GetAddressApi();
        mGetAddressApi.setListener(this);

        mAddAddressApi = new AddAddressApi();
        mAddAddressApi.setListener(this);

        mGetProvinceListApi = new GetProvinceListApi();
        mGetProvinceListApi.setListener(this);

        mGetCityListApi = new GetCityListApi();
        mGetCityListApi.setListener(this);

        mGetRegionListApi = new GetRegionListApi();
        mGetRegionListApi.setListener(this);

        if (UploadAddressActivity.addressId != 0) {
            // The spinner stays until onGetAddressSuccess or onGetAddressFailure dismisses it.
            ProgressSpinDialog.showProgressSpin(getContext());
            mGetAddressApi.getAddress(UploadAddressActivity.addressId);
        }

        wvPopProvince.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                // Selections are acted on only while the panel is visible, so wheel changes while
                // it is hidden start no request. A province change here refetches cities, and that
                // reply then refetches regions.
                if (isPopupVisible()) {
                    mProvinceId = mProvinceList.get(i).getId();
                    mGetCityListApi.getCityList(mProvinceId);
                }
            }
        });

        wvPopCity.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                if (isPopupVisible()) {
                    mCityId = mCityList.get(i).getId();
                    mGetRegionListApi.getRegionList(mCityId);
                }
            }
        });

        wvPopDistrict.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                if (isPopupVisible()) {
                    // The district is the last level, so picking one only records its id.
                    mDistrictId = mRegionList.get(i).getId();
                }
            }
        });


        // One placeholder, with id -1 and an empty name, is shared by all three lists. It gives
        // each wheel a blank row before data arrives, and pressing pop_ok on it yields -1 ids that
        // save() rejects.
        DistrictResult item = new DistrictResult();
        item.setId(-1);
        item.setName("");
        mProvinceList.add(item);
        mCityList.add(item);
        mRegionList.add(item);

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

        // One style shared by all three wheels: colorBlue at size 17 for the selected row and
        // colorInvisible for the other rows.
        mWheelStyle = new WheelView.WheelViewStyle();
        mWheelStyle.selectedTextColor = getContext().getResources().getColor(R.color.colorBlue);
        mWheelStyle.textColor = getContext().getResources().getColor(R.color.colorInvisible);
        mWheelStyle.selectedTextSize =  17;

        wvPopProvince.setStyle(mWheelStyle);
        wvPopCity.setStyle(mWheelStyle);
        wvPopDistrict.setStyle(mWheelStyle);

        // With a duration of 0, this hides the panel at once if the layout left it visible, and
        // the inputs are re-enabled in the animation end callback.
        hidePopup(0);

        // Without a network the wheels keep only the placeholder, whose id is -1, so save()
        // rejects the address until the lists have loaded. An address being edited loads them
        // once it is known, so that the wheels open on its region.
        if (UploadAddressActivity.addressId == 0 && NetworkUtil.isNetworkAvailable(getContext())) {
            mGetProvinceListApi.getProvinceList();
        }

    }

    @OnClick({R.id.title_back, R.id.layout_select_district, R.id.layout_save
            , R.id.layout_default, R.id.btn_pop_cancel, R.id.btn_pop_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                getActivity().onBackPressed();
                break;

            case R.id.layout_default:
                if (mIsDefault) {
                    mIsDefault = false;
                    imgDefaultMark.setVisibility(View.GONE);
                } else {
                    mIsDefault = true;
                    imgDefaultMark.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.layout_select_district:
                showPopup(400);
                break;

            case R.id.layout_save:
                save();
                break;

            case R.id.btn_pop_cancel:
                hidePopup(400);
                break;

            case R.id.btn_pop_ok:
                // Copies the id and name of each wheel's current row. The names are joined with no
                // separator, so a province "A", a city "B" and a placeholder region "" display as
                // "AB".
                mProvinceId = mProvinceList.get(wvPopProvince.getCurrentPosition()).getId();
                mProvince = mProvinceList.get(wvPopProvince.getCurrentPosition()).getName();
                mCityId = mCityList.get(wvPopCity.getCurrentPosition()).getId();
                mCity = mCityList.get(wvPopCity.getCurrentPosition()).getName();
                mDistrictId = mRegionList.get(wvPopDistrict.getCurrentPosition()).getId();
                mDistrict = mRegionList.get(wvPopDistrict.getCurrentPosition()).getName();

                txtDistrict.setText(mProvince + mCity + mDistrict);
                hidePopup(400);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here so the static field does not keep a destroyed fragment.
        instance = null;
        // Replies that arrive after the screen has gone are dropped.
        mGetAddressApi.setListener(null);
        mAddAddressApi.setListener(null);
        mGetProvinceListApi.setListener(null);
        mGetCityListApi.setListener(null);
        mGetRegionListApi.setListener(null);
    }

    private void save() {
        // Checks run in this order and stop at the first failure, each with its own toast. Only
        // the province and city ids are required, so a district of -1 (for example, a city with no
        // regions) passes.
        if (TextUtils.isEmpty(edRecipient.getText())) {
            Toast.makeText(getContext(), R.string.please_enter_recipient, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(edTelephone.getText())) {
            Toast.makeText(getContext(), R.string.please_enter_contact_number, Toast.LENGTH_SHORT).show();
            return;
        }

        if (mProvinceId == -1 || mCityId == -1 || TextUtils.isEmpty(edAddressDetail.getText())) {
            Toast.makeText(getContext(), R.string.please_enter_domain_area, Toast.LENGTH_SHORT).show();
            return;
        }

        // Nothing is sent here; the request goes out from onMessageOkClick once the user confirms.
        MessageDialog dlg = new MessageDialog(getContext(), null, getString(R.string.do_you_want_to_save), this);
        dlg.show();
    }


    /**
     * "Open" is decided by visibility, not by slide position, so this still returns true during a
     * hide animation until onAnimationEnd sets GONE.
     */
    public boolean isPopupVisible() {
        return layoutPopup.getVisibility() == View.VISIBLE;
    }

    public void  showPopup(int duration) {
        // Does nothing if the panel is already visible. The inputs behind it are disabled while it
        // is open, and only hidePopup's end callback re-enables them.
        if (!isPopupVisible()) {
            layoutPopup.setVisibility(View.VISIBLE);

            edRecipient.setEnabled(false);
            edTelephone.setEnabled(false);
            edAddressDetail.setEnabled(false);
            layoutSelectDistrict.setEnabled(false);

            // Slides the inner panel from one full height below its place up into place, and
            // fill-after holds it at the end position. Before layout its height is 0, so the slide
            // covers no distance.
            Animation animTrans = new TranslateAnimation(0, 0,
                    layoutPopTrans.getHeight(), 0);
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

            layoutPopTrans.startAnimation(animTrans);
        }
    }

    public void hidePopup(int duration) {
        if (isPopupVisible()) {
            // The reverse slide. The panel becomes GONE and the inputs are re-enabled only when
            // the animation ends, so the wheels still react while the panel moves.
            Animation animTrans = new TranslateAnimation(0, 0,
                    0, layoutPopTrans.getHeight());
            animTrans.setDuration(duration);
            animTrans.setFillAfter(true);
            animTrans.setFillEnabled(true);
            animTrans.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    layoutPopup.setVisibility(View.GONE);

                    edRecipient.setEnabled(true);
                    edTelephone.setEnabled(true);
                    edAddressDetail.setEnabled(true);
                    layoutSelectDistrict.setEnabled(true);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            layoutPopTrans.startAnimation(animTrans);
        }
    }

    @Override
    public void onAddAddressSuccess(AddAddressResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // A successful save closes the screen through the activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void onAddAddressFailure(AddAddressResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Shows the server's message when there is one, otherwise a fixed text naming the call.
        Toast.makeText(getContext(), (result != null && result.getMessage() != null)
                ? result.getMessage() : "AddAddress api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetAddressSuccess(GetAddressResult result) {
        ProgressSpinDialog.dismissProgressSpin();

        edRecipient.setText(result.getMemberName());
        edTelephone.setText(result.getTele());
        edAddressDetail.setText(result.getAddress());

        // Province, city, district, as after picking on the wheels.
        txtDistrict.setText(result.getProvince() + result.getCity() + result.getDistrict());
        if (result.getIfdefault() == 1) {
            mIsDefault = true;
            imgDefaultMark.setVisibility(View.VISIBLE);
        } else {
            mIsDefault = false;
            imgDefaultMark.setVisibility(View.GONE);
        }

        mProvince = result.getProvince();
        mDistrict = result.getDistrict();
        mCity = result.getCity();
        // The ids arrive as strings and are parsed with -1 passed as the fallback. They are set
        // before the province list is requested because that reply, and the city and region
        // replies chained after it, look these ids up to position the wheels.
        mProvinceId = NumberUtil.strToInt(result.getProvinceId(),-1);
        mDistrictId = NumberUtil.strToInt(result.getDistrictId(),-1);
        mCityId = NumberUtil.strToInt(result.getCityId(),-1);
        mGetProvinceListApi.getProvinceList();
    }

    @Override
    public void onGetAddressFailure(GetAddressResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(getContext(), (result != null && result.getMessage() != null)
                ? result.getMessage() : "GetAddress api failure", Toast.LENGTH_SHORT).show();

        // If the edited address cannot be loaded, the screen is closed.
        getActivity().onBackPressed();
    }

    @Override
    public void onMessageOkClick() {
        // Without a network, the confirmation ends here with no request and no message.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            ProgressSpinDialog.showProgressSpin(getContext());

            // addressId is passed as it stands: 0 for a new address, otherwise the edited id. Ids
            // go as strings, -1 included.
            mAddAddressApi.addAddress(UploadAddressActivity.addressId, edRecipient.getText().toString(),
                    edTelephone.getText().toString(), String.valueOf(mProvinceId), mProvince, String.valueOf(mCityId)
                    , mCity, String.valueOf(mDistrictId), mDistrict, edAddressDetail.getText().toString(), mZipCode);
        }
    }

    @Override
    public void onGetCityListSuccess(GetDistrictListResult result) {
        // The list is refilled in place; a null or empty reply leaves a single placeholder so the
        // wheel is never empty.
        mCityList.clear();
        if (result.getList() == null || result.getList().isEmpty()) {
            DistrictResult item = new DistrictResult();
            item.setId(-1);
            item.setName("");
            mCityList.add(item);
        } else {
            mCityList.addAll(result.getList());
        }

        // Looks up the kept city id. For example, mCityId 12 among ids [10, 11, 12] gives position
        // 2 and the wheel moves there. An id that is not found leaves position -1, so the first
        // city drives the region request.
        int position = -1;
        if (mCityId != -1) {
            for (int i = 0; i < mCityList.size(); i++) {
                if (mCityList.get(i).getId() == mCityId) {
                    position = i;
                    break;
                }
            }
        }
        wvPopCity.setWheelData(mCityList);
        if (position != -1) wvPopCity.setSelection(position);

        // Loads the regions of the city the wheel shows straight away so the district wheel
        // matches it. A placeholder city (id -1) starts no request.
        DistrictResult city = mCityList.get(position != -1 ? position : 0);
        if (city.getId() != -1) {
            mGetRegionListApi.getRegionList(city.getId());
        }
    }

    @Override
    public void onGetCityListFailure(GetDistrictListResult result) {
        // On failure the city wheel keeps its previous list, and no region request follows.
        Toast.makeText(getContext(), (result != null && result.getMessage() != null)
                ? result.getMessage() : "GetCityList api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetProvinceListSuccess(GetDistrictListResult result) {
        mProvinceList.clear();
        if (result.getList() == null || result.getList().isEmpty()) {
            DistrictResult item = new DistrictResult();
            item.setId(-1);
            item.setName("");
            mProvinceList.add(item);
        } else {
            mProvinceList.addAll(result.getList());
        }

        // For a new address, mProvinceId stays -1 until a province is picked, so no lookup runs
        // and the first province's cities are loaded.
        int position = -1;
        if (mProvinceId != -1) {
            for (int i = 0; i < mProvinceList.size(); i++) {
                if (mProvinceList.get(i).getId() == mProvinceId) {
                    position = i;
                    break;
                }
            }
        }
        wvPopProvince.setWheelData(mProvinceList);
        if (position != -1) wvPopProvince.setSelection(position);

        // Same chain as for cities: the province the wheel shows loads its cities, which then
        // load their regions.
        DistrictResult province = mProvinceList.get(position != -1 ? position : 0);
        if (province.getId() != -1) {
            mGetCityListApi.getCityList(province.getId());
        }
    }

    @Override
    public void onGetProvinceListFailure(GetDistrictListResult result) {
        Toast.makeText(getContext(), (result != null && result.getMessage() != null)
                ? result.getMessage() : "GetProvinceList api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetRegionListSuccess(GetDistrictListResult result) {
        // The region reply ends the chain: it only refills and positions the district wheel.
        mRegionList.clear();
        if (result.getList() == null || result.getList().isEmpty()) {
            DistrictResult item = new DistrictResult();
            item.setId(-1);
            item.setName("");
            mRegionList.add(item);
        } else {
            mRegionList.addAll(result.getList());
        }

        int position = -1;
        if (mDistrictId != -1) {
            for (int i = 0; i < mRegionList.size(); i++) {
                if (mRegionList.get(i).getId() == mDistrictId) {
                    position = i;
                    break;
                }
            }
        }
        wvPopDistrict.setWheelData(mRegionList);
        if (position != -1) wvPopDistrict.setSelection(position);
    }

    @Override
    public void onGetRegionListFailure(GetDistrictListResult result) {
        // On failure the district wheel keeps its previous list.
        Toast.makeText(getContext(), (result != null && result.getMessage() != null)
                ? result.getMessage() : "GetRegionList api failure", Toast.LENGTH_SHORT).show();
    }
}
