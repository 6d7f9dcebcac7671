/*
 * Shows and edits a member's profile: name, phone, province and city, one main photo, two sfzh
 * images and up to eight case images. On create it loads the member data and the province list;
 * province and city are chosen on two wheels in a slide-up popup, and turning the province wheel
 * fetches that province's cities. A gallery pick is shown at once as a preview and posted as a
 * file, then onPostFileSuccess sends the returned URL to the upload call that mnRequestCode
 * selects. A filled case slot is deleted first, with the new URL held in mStrUploadUrl until
 * onDeleteCaseSuccess uploads it, and each successful upload reloads the member data.
 */
package cn.zalrero.ejj.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import cn.zalrero.ejj.global.ImageUtil;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetCityListApi;
import cn.zalrero.ejj.http.api.GetProvinceListApi;
import cn.zalrero.ejj.http.api.LookingApi;
import cn.zalrero.ejj.http.api.PostFileApi;
import cn.zalrero.ejj.http.api.UploadPhotoApi;
import cn.zalrero.ejj.http.model.BannerResult;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.DistrictResult;
import cn.zalrero.ejj.http.model.GetDistrictListResult;
import cn.zalrero.ejj.http.model.GetMemberShowResult;
import cn.zalrero.ejj.http.model.PostFileResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import com.wx.wheelview.widget.WheelView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VIPReceiptActivity extends BaseActivity implements LookingApi.OnGetMemberShowResponseListener,
        LookingApi.OnAppSaveMemberResponseListener,
        UploadPhotoApi.OnUploadPhotoResponseListener,
        UploadPhotoApi.OnDeleteCaseResponseListener,
        GetProvinceListApi.OnGetProvinceListResponseListener,
        GetCityListApi.OnGetCityListResponseListener,
        PostFileApi.OnPostFileResponseListener, View.OnClickListener {

    /**
     * Request clients created in onCreate, each reporting back to this activity through the
     * listener interfaces it implements.
     */
    LookingApi mLookingApi;
    PostFileApi mPostFileApi;
    UploadPhotoApi mUploadPhotoApi;
    GetProvinceListApi mGetProvinceListApi;
    GetCityListApi mGetCityListApi;
    /**
     * Request code of the latest accepted gallery pick, kept because the file-post response
     * carries no slot of its own; a newer pick replaces it, and it stays 0 until the first pick.
     */
    private int mnRequestCode;

    /**
     * Case images from the last member load, in slot order: entry i backs img_photo(i+1), and its
     * id is what DeleteCase removes when that slot gets a new image.
     */
    List<BannerResult> mCaseList = new ArrayList<>();
    /**
     * URL of a posted case image that waits for the old case in its slot to be deleted; written
     * just before DeleteCase and read in onDeleteCaseSuccess.
     */
    String mStrUploadUrl;

    private WheelView.WheelViewStyle mWheelStyle;
    DistrictAdapter mProvinceAdapter;
    /**
     * -1 means no province is chosen; otherwise it is used to move the wheel back to this province
     * when the list reloads.
     */
    private int mProvinceId = -1;
    private String mProvince;

    DistrictAdapter mCityAdapter;
    /**
     * -1 means no city is chosen; onGetCityListSuccess uses it to reselect the matching row in a
     * new city list.
     */
    private int mCityId = -1;
    private String mCity;

    @BindView(R.id.edt_name)EditText edt_name;
    @BindView(R.id.edt_phone)EditText edt_phone;
    @BindView(R.id.txt_province)TextView txt_province;
    @BindView(R.id.txt_city)TextView txt_city;

    @BindView(R.id.img_photo)ImageView img_photo;
    @BindView(R.id.img_sfzh1)ImageView img_sfzh1;
    @BindView(R.id.img_sfzh2)ImageView img_sfzh2;
    @BindView(R.id.img_photo1)ImageView img_photo1;
    @BindView(R.id.img_photo2)ImageView img_photo2;
    @BindView(R.id.img_photo3)ImageView img_photo3;

    @BindView(R.id.img_photo4)ImageView img_photo4;
    @BindView(R.id.img_photo5)ImageView img_photo5;
    @BindView(R.id.img_photo6)ImageView img_photo6;
    @BindView(R.id.img_photo7)ImageView img_photo7;
    @BindView(R.id.img_photo8)ImageView img_photo8;

    @BindView(R.id.txt_status1)TextView txt_status1;
    @BindView(R.id.txt_status2)TextView txt_status2;


    @BindView(R.id.layout_popup)View layoutPopup;
    @BindView(R.id.layout_pop_trans)View layoutPopTrans;
    @BindView(R.id.wv_pop_province)WheelView wvPopProvince;
    @BindView(R.id.wv_pop_city)WheelView wvPopCity;
    @BindView(R.id.btn_pop_ok)Button btnPopOk;
    @BindView(R.id.btn_pop_cancel)Button btnPopCancel;

    /**
     * Data behind the two wheels. After onCreate each list always holds at least one entry,
     * because the OK button and the wheel listeners read it by wheel position.
     */
    List<DistrictResult> mProvinceList = new ArrayList<>();
    List<DistrictResult> mCityList = new ArrayList<>();

    private boolean mIsDefault;
    private String mZipCode = "1001";


    /**
     * Request codes for the gallery picker. onActivityResult accepts any code from PICK_PHOTO to
     * PICK_IMAGE8 inclusive, so all of these must stay inside that range. The IMAGE codes follow
     * the SFZH codes, e.g. PICK_IMAGE1 = 0x1004; FragmentActivity takes only 16-bit codes.
     */
    public static final int PICK_PHOTO = 0x1001;
    public static final int PICK_SFZH1 = 0x1002;
    public static final int PICK_SFZH2 = 0x1003;
    /**
     * onPostFileSuccess turns these into a list index by subtracting PICK_IMAGE1, so
     * PICK_IMAGE1..PICK_IMAGE8 must stay consecutive. For example, PICK_IMAGE3 - PICK_IMAGE1 = 2,
     * which is the third entry of mCaseList.
     */
    public static final int PICK_IMAGE1 = 0x1004;
    public static final int PICK_IMAGE2 = 0x1005;
    public static final int PICK_IMAGE3 = 0x1006;
    public static final int PICK_IMAGE4 = 0x1007;
    public static final int PICK_IMAGE5 = 0x1008;
    public static final int PICK_IMAGE6 = 0x1009;
    public static final int PICK_IMAGE7 = 0x100A;
    public static final int PICK_IMAGE8 = 0x100B;
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipreceipt);
        ButterKnife.bind(this);

        mLookingApi = new LookingApi();
        mLookingApi.setOnGetMemberShowResponseListener(this);
        mLookingApi.setOnAppSaveMemberResponseListener(this);
        mPostFileApi = new PostFileApi();
        mPostFileApi.setListener(this);
        mUploadPhotoApi = new UploadPhotoApi();
        mUploadPhotoApi.setListener(this);
        mUploadPhotoApi.setDeleteListener(this);

        // The spinner opens only when the member request is actually sent, since only the
        // member-load callbacks close it.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mLookingApi.getMemberShow(0);
        }

        mGetProvinceListApi = new GetProvinceListApi();
        mGetProvinceListApi.setListener(this);
        mGetCityListApi = new GetCityListApi();
        mGetCityListApi.setListener(this);

        wvPopProvince.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int pos, Object o) {
                // Reacts only while the popup is shown, so a selection change while it is hidden
                // sends no city request; an open-popup change saves the province id and reloads
                // the city wheel.
                if (isPopupVisible()) {
                    mProvinceId = mProvinceList.get(pos).getId();
                    mGetCityListApi.getCityList(mProvinceId);
                }
            }
        });
        wvPopCity.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int pos, Object o) {
                if (isPopupVisible()) {
                    // Keeps the city id in step with the wheel so a later city list reload can
                    // restore this row.
                    mCityId = mCityList.get(pos).getId();
                }
            }
        });

        // One entry with id -1 is put in both lists so each wheel has an item and the OK button
        // has something to read before the server lists arrive.
        DistrictResult info = new DistrictResult();
        info.setId(-1);
        info.setName("test");
        mProvinceList.add(info);
        mCityList.add(info);

        mProvinceAdapter = new DistrictAdapter(this);
        wvPopProvince.setWheelAdapter(mProvinceAdapter);
        wvPopProvince.setWheelData(mProvinceList);
        wvPopProvince.setSkin(WheelView.Skin.Holo);
        wvPopProvince.setWheelSize(7);
        mCityAdapter = new DistrictAdapter(this);
        wvPopCity.setWheelAdapter(mCityAdapter);
        wvPopCity.setWheelData(mCityList);
        wvPopCity.setSkin(WheelView.Skin.Holo);
        wvPopCity.setWheelSize(7);

        // One shared style gives both wheels the same selected and unselected colours and a
        // selected text size of 17.
        mWheelStyle = new WheelView.WheelViewStyle();
        mWheelStyle.selectedTextColor = getResources().getColor(R.color.colorBlue);
        mWheelStyle.textColor = getResources().getColor(R.color.colorInvisible);
        mWheelStyle.selectedTextSize = 17;
        wvPopProvince.setStyle(mWheelStyle);
        wvPopCity.setStyle(mWheelStyle);

        // Hides the popup at once through the same animation path with zero duration; if it is
        // already not VISIBLE, nothing happens.
        hidePopup(0);

        // Requested after the wheels are set up, because its callback replaces the wheel data and
        // may start a city request.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mGetProvinceListApi.getProvinceList();
        }

    }

    @OnClick({R.id.id_back, R.id.id_submit, R.id.layout_popup, R.id.btn_pop_cancel, R.id.btn_pop_ok, R.id.txt_province, R.id.txt_city,
            R.id.img_photo, R.id.txt_status1, R.id.txt_status2,
            R.id.img_photo1, R.id.img_photo2, R.id.img_photo3,
            R.id.img_photo4, R.id.img_photo5, R.id.img_photo6, R.id.img_photo7, R.id.img_photo8,
            R.id.img_sfzh1, R.id.img_sfzh2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                onBackPressed();
                break;
            case R.id.id_submit:
                // Sends whatever the name, province, city and phone views show, so the province
                // and city saved are the loaded values unless the popup's OK replaced them.
                mLookingApi.appSaveMember(0, edt_name.getText().toString(),
                        txt_province.getText().toString(),
                        txt_city.getText().toString(),
                        edt_phone.getText().toString());
                break;

            // Tapping the backdrop or Cancel closes the popup and leaves the labels and stored
            // names as they were.
            case R.id.layout_popup:
            case R.id.btn_pop_cancel:
                hidePopup(400);
                break;
            case R.id.btn_pop_ok:
                // Reads both wheels at the moment OK is pressed; e.g. province wheel at row 2 and
                // city wheel at row 0 take mProvinceList.get(2) and mCityList.get(0) for the ids,
                // names and labels.
                mProvinceId = mProvinceList.get(wvPopProvince.getCurrentPosition()).getId();
                mProvince = mProvinceList.get(wvPopProvince.getCurrentPosition()).getName();
                mCityId = mCityList.get(wvPopCity.getCurrentPosition()).getId();
                mCity = mCityList.get(wvPopCity.getCurrentPosition()).getName();
                txt_province.setText(mProvince);
                txt_city.setText(mCity);
                hidePopup(400);
                break;
            // Both labels open the same popup, which holds the province and city wheels together.
            case R.id.txt_province:
            case R.id.txt_city:
                showPopup(400);
                break;

            // Each image view starts a gallery pick with its own request code, and that code later
            // picks both the preview view and the upload call.
            case R.id.img_photo:
                pickImage(PICK_PHOTO);
                break;
            case R.id.img_photo1:
                pickImage(PICK_IMAGE1);
                break;
            case R.id.img_photo2:
                pickImage(PICK_IMAGE2);
                break;
            case R.id.img_photo3:
                pickImage(PICK_IMAGE3);
                break;
            case R.id.img_photo4:
                pickImage(PICK_IMAGE4);
                break;
            case R.id.img_photo5:
                pickImage(PICK_IMAGE5);
                break;
            case R.id.img_photo6:
                pickImage(PICK_IMAGE6);
                break;
            case R.id.img_photo7:
                pickImage(PICK_IMAGE7);
                break;
            case R.id.img_photo8:
                pickImage(PICK_IMAGE8);
                break;
            case R.id.img_sfzh1:
                pickImage(PICK_SFZH1);
                break;
            case R.id.img_sfzh2:
                pickImage(PICK_SFZH2);
                break;

            // The two status labels work as a toggle shown only by colour: the tapped one turns
            // green and the other black, and no value is stored.
            case R.id.txt_status1:
                txt_status1.setTextColor(getResources().getColor(R.color.colorGreen));
                txt_status2.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.txt_status2:
                txt_status1.setTextColor(getResources().getColor(R.color.black));
                txt_status2.setTextColor(getResources().getColor(R.color.colorGreen));
                break;

            default:
                break;
        }
    }


    /**
     * Stays true during the hide slide, since the root becomes GONE only when that animation ends.
     */
    public boolean isPopupVisible() {
        return layoutPopup.getVisibility() == View.VISIBLE;
    }

    /**
     * Makes the root visible first so the slide can be seen, then moves the inner panel up from an
     * offset equal to its own height to its resting place; an already visible popup is left alone.
     */
    public void showPopup(int duration) {
        if (!isPopupVisible()) {
            layoutPopup.setVisibility(View.VISIBLE);
            Animation animTrans = new TranslateAnimation(0, 0, layoutPopTrans.getHeight(), 0);
            animTrans.setDuration(duration);
            // Fill-after keeps the panel where the slide ends instead of snapping back to its
            // start.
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

    /**
     * Slides the inner panel down by its own height and sets the root to GONE only in
     * onAnimationEnd, so the slide stays visible until it finishes.
     */
    public void hidePopup(int duration) {
        if (isPopupVisible()) {
            Animation animTrans = new TranslateAnimation(0, 0, 0, layoutPopTrans.getHeight());
            animTrans.setDuration(duration);
            animTrans.setFillAfter(true);
            animTrans.setFillEnabled(true);
            animTrans.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation){}

                @Override
                public void onAnimationEnd(Animation animation) {
                    layoutPopup.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            layoutPopTrans.startAnimation(animTrans);
        }
    }


    /**
     * Opens any app that returns image content; the request code comes back unchanged in
     * onActivityResult.
     */
    public void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//调用android的图库
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Cancelled picks and results without an intent fall outside this check, so
            // mnRequestCode keeps its previous value and nothing is uploaded.
            if (requestCode >= PICK_PHOTO && requestCode <= PICK_IMAGE8
                    && resultCode == RESULT_OK && null != data) {
                // Stored before the upload is sent, so onPostFileSuccess can tell which slot the
                // returned URL belongs to.
                mnRequestCode = requestCode;

                // The decoded bitmap is shown right away as a preview, before the upload has
                // finished.
                Uri selectedImage = ImageUtil.getPickImageResultUri(this, data);
                Bitmap bitmap = ImageUtil.decodeUri(this, selectedImage);

                switch (requestCode) {
                    case PICK_PHOTO:
                        img_photo.setImageBitmap(bitmap);
                        break;
                    case PICK_SFZH1:
                        img_sfzh1.setImageBitmap(bitmap);
                        break;
                    case PICK_SFZH2:
                        img_sfzh2.setImageBitmap(bitmap);
                        break;
                    case PICK_IMAGE1:
                        img_photo1.setImageBitmap(bitmap);
                        break;
                    case PICK_IMAGE2:
                        img_photo2.setImageBitmap(bitmap);
                        break;
                    case PICK_IMAGE3:
                        img_photo3.setImageBitmap(bitmap);
                        break;
                    case PICK_IMAGE4:
                        img_photo4.setImageBitmap(bitmap);
                        break;
                    case PICK_IMAGE5:
                        img_photo5.setImageBitmap(bitmap);
                        break;
                    case PICK_IMAGE6:
                        img_photo6.setImageBitmap(bitmap);
                        break;
                    case PICK_IMAGE7:
                        img_photo7.setImageBitmap(bitmap);
                        break;
                    case PICK_IMAGE8:
                        img_photo8.setImageBitmap(bitmap);
                        break;
                    default:
                        break;
                }

                // Without a network the preview stays on screen but nothing is sent to the server.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    String strPath = ImageUtil.getPath(this, data.getData());

                    File file = new File(strPath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    // Passes the text after the last dot of the path, e.g. "jpg" for a path ending
                    // in pic.jpg; with no dot, lastIndexOf gives -1 and the whole path is passed.
                    mPostFileApi.PostFile(strPath.substring(strPath.lastIndexOf(".") + 1), 1024, "_memberShow", body);
                }


            }
        } catch (FileNotFoundException e) {
            // Only FileNotFoundException is caught; once it is thrown, no later step of this pick
            // runs.
            e.printStackTrace();
        }
    }


    //----------------------- Http Requests Call Back etc ----------------------
    @Override
    public void onGetMemberShowSuccess(GetMemberShowResult result) {
        // Closes the spinner opened for this load and fills the text fields from the result.
        ProgressSpinDialog.dismissProgressSpin();
        edt_name.setText(result.getMemberName());
        edt_phone.setText(result.getTele());
        txt_province.setText(result.getProvince());
        txt_city.setText(result.getCity());

        // Each single image loads only when its URL is non-empty, so an empty URL leaves the image
        // already in the view.
        if (!TextUtils.isEmpty(result.getPhotoUrl())) {
            mImageLoader.displayImage(result.getPhotoUrl(), img_photo);
        }
        if (!TextUtils.isEmpty(result.getSfzhUrl1())) {
            mImageLoader.displayImage(result.getSfzhUrl1(), img_sfzh1);
        }
        if (!TextUtils.isEmpty(result.getSfzhUrl2())) {
            mImageLoader.displayImage(result.getSfzhUrl2(), img_sfzh2);
        }

        // Rebuilt from scratch on every load so its indices match the case slots again; a null
        // list leaves it empty.
        mCaseList.clear();
        if (result.getList() != null) {
            mCaseList.addAll(result.getList());
        }

        // Slots beyond the list size are cleared: with 3 cases, img_photo1 to img_photo3 load
        // their URLs and img_photo4 to img_photo8 are blanked; entries past the eighth stay in
        // mCaseList but are not shown.
        if (mCaseList.size() > 0) {
            mImageLoader.displayImage(mCaseList.get(0).getImgUrl(), img_photo1);
        } else {
            img_photo1.setImageBitmap(null);
        }
        if (mCaseList.size() > 1) {
            mImageLoader.displayImage(mCaseList.get(1).getImgUrl(), img_photo2);
        } else {
            img_photo2.setImageBitmap(null);
        }
        if (mCaseList.size() > 2) {
            mImageLoader.displayImage(mCaseList.get(2).getImgUrl(), img_photo3);
        } else {
            img_photo3.setImageBitmap(null);
        }
        if (mCaseList.size() > 3) {
            mImageLoader.displayImage(mCaseList.get(3).getImgUrl(), img_photo4);
        } else {
            img_photo4.setImageBitmap(null);
        }
        if (mCaseList.size() > 4) {
            mImageLoader.displayImage(mCaseList.get(4).getImgUrl(), img_photo5);
        } else {
            img_photo5.setImageBitmap(null);
        }
        if (mCaseList.size() > 5) {
            mImageLoader.displayImage(mCaseList.get(5).getImgUrl(), img_photo6);
        } else {
            img_photo6.setImageBitmap(null);
        }
        if (mCaseList.size() > 6) {
            mImageLoader.displayImage(mCaseList.get(6).getImgUrl(), img_photo7);
        } else {
            img_photo7.setImageBitmap(null);
        }
        if (mCaseList.size() > 7) {
            mImageLoader.displayImage(mCaseList.get(7).getImgUrl(), img_photo8);
        } else {
            img_photo8.setImageBitmap(null);
        }

    }

    @Override
    public void onGetMemberShowFailure(GetMemberShowResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Shows the server message when there is one, or a fixed fallback text when the result or
        // its message is null.
        Toast.makeText(this, result != null && result.getMessage() != null ? result.getMessage() : "onGetMemberShowFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAppSaveMemberSuccess(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Leaves the screen once the save is accepted.
        onBackPressed();
    }

    @Override
    public void onAppSaveMemberFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null && result.getMessage() != null ? result.getMessage() : "onGetMemberShowFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPostFileSuccess(PostFileResult result) {

        // For case slots the index is the code minus PICK_IMAGE1. If that index is below
        // mCaseList.size(), the case there is deleted first and the new URL waits in
        // mStrUploadUrl; otherwise it is uploaded as a new case. With 2 cases, PICK_IMAGE2 gives
        // index 1, so case 1 is deleted and then replaced, while PICK_IMAGE5 gives index 4 and
        // uploads directly.
        switch (mnRequestCode) {
            case PICK_PHOTO:
                mUploadPhotoApi.UploadPhoto(result.getFileUrl());
                break;
            case PICK_SFZH1:
                mUploadPhotoApi.UploadSfzh1(result.getFileUrl());
                break;
            case PICK_SFZH2:
                mUploadPhotoApi.UploadSfzh2(result.getFileUrl());
                break;
            case PICK_IMAGE1:
                if (mCaseList.size() > mnRequestCode - PICK_IMAGE1) {
                    mStrUploadUrl = result.getFileUrl();
                    mUploadPhotoApi.DeleteCase(mCaseList.get(mnRequestCode - PICK_IMAGE1).getId());
                } else {
                    mUploadPhotoApi.UploadCase(result.getFileUrl());
                }
                break;
            case PICK_IMAGE2:
                if (mCaseList.size() > mnRequestCode - PICK_IMAGE1) {
                    mStrUploadUrl = result.getFileUrl();
                    mUploadPhotoApi.DeleteCase(mCaseList.get(mnRequestCode - PICK_IMAGE1).getId());
                } else {
                    mUploadPhotoApi.UploadCase(result.getFileUrl());
                }
                break;
            case PICK_IMAGE3:
                if (mCaseList.size() > mnRequestCode - PICK_IMAGE1) {
                    mStrUploadUrl = result.getFileUrl();
                    mUploadPhotoApi.DeleteCase(mCaseList.get(mnRequestCode - PICK_IMAGE1).getId());
                } else {
                    mUploadPhotoApi.UploadCase(result.getFileUrl());
                }
                break;
            case PICK_IMAGE4:
                if (mCaseList.size() > mnRequestCode - PICK_IMAGE1) {
                    mStrUploadUrl = result.getFileUrl();
                    mUploadPhotoApi.DeleteCase(mCaseList.get(mnRequestCode - PICK_IMAGE1).getId());
                } else {
                    mUploadPhotoApi.UploadCase(result.getFileUrl());
                }
                break;
            case PICK_IMAGE5:
                if (mCaseList.size() > mnRequestCode - PICK_IMAGE1) {
                    mStrUploadUrl = result.getFileUrl();
                    mUploadPhotoApi.DeleteCase(mCaseList.get(mnRequestCode - PICK_IMAGE1).getId());
                } else {
                    mUploadPhotoApi.UploadCase(result.getFileUrl());
                }
                break;
            case PICK_IMAGE6:
                if (mCaseList.size() > mnRequestCode - PICK_IMAGE1) {
                    mStrUploadUrl = result.getFileUrl();
                    mUploadPhotoApi.DeleteCase(mCaseList.get(mnRequestCode - PICK_IMAGE1).getId());
                } else {
                    mUploadPhotoApi.UploadCase(result.getFileUrl());
                }
                break;
            case PICK_IMAGE7:
                if (mCaseList.size() > mnRequestCode - PICK_IMAGE1) {
                    mStrUploadUrl = result.getFileUrl();
                    mUploadPhotoApi.DeleteCase(mCaseList.get(mnRequestCode - PICK_IMAGE1).getId());
                } else {
                    mUploadPhotoApi.UploadCase(result.getFileUrl());
                }
                break;
            case PICK_IMAGE8:
                if (mCaseList.size() > mnRequestCode - PICK_IMAGE1) {
                    mStrUploadUrl = result.getFileUrl();
                    mUploadPhotoApi.DeleteCase(mCaseList.get(mnRequestCode - PICK_IMAGE1).getId());
                } else {
                    mUploadPhotoApi.UploadCase(result.getFileUrl());
                }
                break;
            default:
                // Any other code, including 0 when no pick has been recorded, only closes the
                // spinner.
                ProgressSpinDialog.dismissProgressSpin();
                break;
        }
    }

    @Override
    public void onPostFileFailure(PostFileResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Shows the result's message, or a fixed text when the result is null.
        Toast.makeText(this, result != null ? result.getMessage() : "onPostFileFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadPhotoSuccess(BaseResult result) {
        // After any successful upload, member data is reloaded so the slot images and mCaseList
        // match the server again before the next replacement.
        mLookingApi.getMemberShow(0);
    }

    @Override
    public void onUploadPhotoFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null && result.getMessage() != null ? result.getMessage() : "onUploadPhotoFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteCaseSuccess(BaseResult result) {
        // Second step of replacing a filled case slot: the old case is gone, so the URL saved in
        // onPostFileSuccess is uploaded as a new case, and that success reloads the member data.
        mUploadPhotoApi.UploadCase(mStrUploadUrl);
    }

    @Override
    public void onDeleteCaseFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // The new URL stays unsent when the delete fails, so the slot keeps its old case on the
        // server.
        Toast.makeText(this, result != null && result.getMessage() != null ? result.getMessage() : "onDeleteCaseFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetCityListSuccess(GetDistrictListResult result) {
        // Replaces the city wheel data; a null or empty list becomes a single blank entry with id
        // -1, so the wheel and OK button still have one row.
        mCityList.clear();

        if (result.getList() != null && !result.getList().isEmpty()) {
            mCityList.addAll(result.getList());
        } else {
            DistrictResult info = new DistrictResult();
            info.setId(-1);
            info.setName("");
            mCityList.add(info);
        }

        int ndx = -1;
        // Looks for the saved city in the new list; e.g. mCityId 12 found at index 3 selects row
        // 3, and if it is not found the wheel keeps the position setWheelData gives it.
        if (mCityId != -1) {
            for (int i = 0; i < mCityList.size(); i++) {
                if (mCityList.get(i).getId() == mCityId) {
                    ndx = i;
                    break;
                }
            }
        }

        wvPopCity.setWheelData(mCityList);
        if (ndx != -1) {
            wvPopCity.setSelection(ndx);
        }
    }

    @Override
    public void onGetCityListFailure(GetDistrictListResult result) {
        // The city wheel keeps its previous data when the request fails.
        Toast.makeText(this, result != null && result.getMessage() != null ? result.getMessage() : "GetCityList api failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetProvinceListSuccess(GetDistrictListResult result) {
        // Replaces the province wheel data, using the same single blank entry with id -1 when the
        // server returns nothing.
        mProvinceList.clear();

        if (result.getList() != null && !result.getList().isEmpty()) {
            mProvinceList.addAll(result.getList());
        } else {
            DistrictResult info = new DistrictResult();
            info.setId(-1);
            info.setName("");
            mProvinceList.add(info);
        }

        // Loads the cities of the first province so the city wheel has data for the top row; the
        // blank entry with id -1 skips this.
        if (mProvinceList.get(0).getId() != -1) {
            mGetCityListApi.getCityList(mProvinceList.get(0).getId());
        }

        int ndx = -1;
        // Restores the saved province row when its id is in the new list; otherwise the wheel
        // keeps the position setWheelData gives it.
        if (mProvinceId != -1) {
            for (int i = 0; i < mProvinceList.size(); i++) {
                if (mProvinceList.get(i).getId() == mProvinceId) {
                    ndx = i;
                    break;
                }
            }
        }

        wvPopProvince.setWheelData(mProvinceList);
        if (ndx != -1) {
            wvPopProvince.setSelection(ndx);
        }
    }

    @Override
    public void onGetProvinceListFailure(GetDistrictListResult result) {
        // The province wheel keeps its previous data when the request fails.
        Toast.makeText(this, result != null && result.getMessage() != null ? result.getMessage() : "GetProvinceList api failure", Toast.LENGTH_SHORT).show();
    }

}
