/*
 * Lets the user write a text and attach up to four photos, then submit it as a new work order
 * under a chosen category or as a reply to an existing order. Each picked photo is decoded, shown
 * in its slot, and uploaded right away through PostFileApi. The returned file URL is stored in the
 * URL field of the slot named by mnRequestCode. Submitting gathers the non-null URLs into a JSON
 * list and calls AddWorkOrderApi; a success closes the screen. The category comes from the static
 * mCategoryInfo, which onResume shows again each time the screen returns to the front.
 */
package cn.zalrero.ejj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.ImageUtil;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.AddWorkOrderApi;
import cn.zalrero.ejj.http.api.PostFileApi;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.CategoryResult;
import cn.zalrero.ejj.http.model.PostFileResult;
import cn.zalrero.ejj.http.model.UrlInfo;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;
import cn.zalrero.ejj.ui.view.SquareImageView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditWorkOrderActivity extends BaseActivity implements AddWorkOrderApi.OnAddWorkOrderResponseListener, PostFileApi.OnPostFileResponseListener {
    /**
     * Request codes for the four photo slots; onActivityResult relies on them being consecutive,
     * testing the range PICK_IMAGE1..PICK_IMAGE4. FragmentActivity takes only the lower 16 bits.
     */
    public final static int PICK_IMAGE1 = 0x0001;
    public final static int PICK_IMAGE2 = 0x0002;
    public final static int PICK_IMAGE3 = 0x0003;
    public final static int PICK_IMAGE4 = 0x0004;

    @BindView(R.id.img_photo1)
    SquareImageView img_photo1;
    @BindView(R.id.img_photo2)
    SquareImageView img_photo2;
    @BindView(R.id.img_photo3)
    SquareImageView img_photo3;
    @BindView(R.id.img_photo4)
    SquareImageView img_photo4;

    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.txt_category)
    TextView txt_category;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.edt_content)
    EditText edt_content;

    /**
     * Decoded images shown in the four slots; each stays null until a pick for that slot succeeds.
     */
    private Bitmap mBitmap1, mBitmap2, mBitmap3, mBitmap4;
    /**
     * File URLs returned by the upload server, one per slot; each stays null until that slot's
     * upload succeeds, and only non-null ones are sent on submit.
     */
    private String mStrUrl1, mStrUrl2, mStrUrl3, mStrUrl4;
    /**
     * Slot of the most recent pick; onPostFileSuccess reads it to choose which URL field gets the
     * returned URL, so a reply is filed under whichever slot was picked last when it arrives.
     */
    private int mnRequestCode;

    private boolean mbIsEditMode = false;

    /**
     * Static, so its value outlives this activity and is shared with other screens; nothing here
     * clears it.
     */
    public static CategoryResult mCategoryInfo;

    AddWorkOrderApi mAddWorkOrderApi;
    PostFileApi mPostFileApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editworkorder);
        ButterKnife.bind(this);

        // Listeners are attached before any request can be made, so every response reaches this
        // activity's callbacks.
        mAddWorkOrderApi = new AddWorkOrderApi();
        mAddWorkOrderApi.setListener(this);

        mPostFileApi = new PostFileApi();
        mPostFileApi.setListener(this);

        // In edit mode the category row is hidden and the title changes; a reply needs no category.
        mbIsEditMode = getIntent().getBooleanExtra("extra_key_is_edit_mode", false);
        if (mbIsEditMode) {
            ll_category.setVisibility(View.GONE);
            txt_title.setText(R.string.cont_message);
        }
    }

    /**
     * Refreshes the category label each time the screen comes back, for instance after the
     * category picker opened from ll_category closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCategoryInfo != null)
            txt_category.setText(mCategoryInfo.getWorkOrderCategoryName());
    }

    @Override
    @OnClick({R.id.id_back, R.id.id_buy, R.id.img_photo1, R.id.img_photo2, R.id.img_photo3, R.id.img_photo4, R.id.ll_category})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_buy:
                // Submit does nothing without network, nor a new work order without a category; no
                // message is shown in either case.
                if ((mbIsEditMode || mCategoryInfo != null) && NetworkUtil.isNetworkAvailable(this)) {
                    // Slots are added in order 1 to 4 and empty ones are skipped; if only slots 1
                    // and 3 were uploaded, the list has two entries.
                    List<UrlInfo> urlList = new ArrayList<>();
                    if (mStrUrl1 != null) {
                        UrlInfo newInfo = new UrlInfo();
                        newInfo.setUrl(mStrUrl1);
                        urlList.add(newInfo);
                    }
                    if (mStrUrl2 != null) {
                        UrlInfo newInfo = new UrlInfo();
                        newInfo.setUrl(mStrUrl2);
                        urlList.add(newInfo);
                    }
                    if (mStrUrl3 != null) {
                        UrlInfo newInfo = new UrlInfo();
                        newInfo.setUrl(mStrUrl3);
                        urlList.add(newInfo);
                    }
                    if (mStrUrl4 != null) {
                        UrlInfo newInfo = new UrlInfo();
                        newInfo.setUrl(mStrUrl4);
                        urlList.add(newInfo);
                    }
                    // With no uploaded photos an empty string is sent, not an empty JSON array.
                    String urlJsons = "";
                    if (urlList.size() > 0) {
                        urlJsons = new Gson().toJson(urlList);
                    }
                    // The spinner is dismissed by whichever of onAddWorkOrderSuccess or
                    // onAddWorkOrderFailure is called.
                    ProgressSpinDialog.showProgressSpin(this);
                    if (mbIsEditMode) {
                        // A reply names the work order it answers.
                        mAddWorkOrderApi.addWorkOrderReply(getIntent().getLongExtra("extra_key_order_id", 0), edt_content.getText().toString(),
                                urlJsons);
                    } else {
                        mAddWorkOrderApi.addWorkOrder(mCategoryInfo.getId(), edt_content.getText().toString(),
                                urlJsons);
                    }
                }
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
            case R.id.ll_category:
                // The static flag is set before the picker starts, so that activity can read it
                // when it opens.
                SelectWorkOrderActivity.mbIsPopup = true;
                startActivity(new Intent(this, SelectWorkOrderActivity.class));
                break;
        }
    }

    /**
     * ACTION_GET_CONTENT with an image MIME type lets any image provider answer; the request code
     * comes back to onActivityResult and names the slot.
     */
    public void pickImage(int requestCode){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Other request codes are left to the superclass call above.
            if (requestCode >= PICK_IMAGE1 && requestCode <= PICK_IMAGE4) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri imageUri = ImageUtil.getPickImageResultUri(this, data);

                    Bitmap bitmap = ImageUtil.decodeUri(this, imageUri);
                    // Recorded before the upload starts, so the upload response can be matched to
                    // this slot.
                    mnRequestCode = requestCode;
                    switch (requestCode) {
                        case PICK_IMAGE1:
                            mBitmap1 = bitmap;
                            img_photo1.setImageBitmap(mBitmap1);
                            break;
                        case PICK_IMAGE2:
                            mBitmap2 = bitmap;
                            img_photo2.setImageBitmap(mBitmap2);
                            break;
                        case PICK_IMAGE3:
                            mBitmap3 = bitmap;
                            img_photo3.setImageBitmap(mBitmap3);
                            break;
                        case PICK_IMAGE4:
                            mBitmap4 = bitmap;
                            img_photo4.setImageBitmap(mBitmap4);
                            break;
                    }
                    // Without a network the photo is shown but never uploaded, so its slot URL
                    // stays as it was and is not sent.
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        String strPath = ImageUtil.getPath(this, data.getData());
                        // create multipart
                        File file = new File(strPath);
                        // The upload reads the file path taken from data.getData(), not the
                        // imageUri used for display.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        // The extension is the text after the last dot: "/sdcard/a.jpg" gives
                        // "jpg"; with no dot, lastIndexOf returns -1 and the whole path is passed.
                        mPostFileApi.PostFile(strPath.substring(strPath.lastIndexOf(".") + 1), 1024, "_workOrder", body);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddWorkOrderSuccess(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        finish();
    }

    /**
     * The screen stays open after a failure, so the user can submit again.
     */
    @Override
    public void onAddWorkOrderFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null ? result.getMessage() : "onAddWorkOrderFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPostFileSuccess(PostFileResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        switch (mnRequestCode){
            case PICK_IMAGE1:
                mStrUrl1 = result.getFileUrl();
                break;
            case PICK_IMAGE2:
                mStrUrl2 = result.getFileUrl();
                break;
            case PICK_IMAGE3:
                mStrUrl3 = result.getFileUrl();
                break;
            case PICK_IMAGE4:
                mStrUrl4 = result.getFileUrl();
                break;
        }
    }

    @Override
    public void onPostFileFailure(PostFileResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, result != null ? result.getMessage() : "onPostFileFailure", Toast.LENGTH_SHORT).show();
    }
}
