/*
 * Shows sales for a team member over a date range, as a header with a profile image and three text
 * lines above a list of team members. onCreate reads the range and member id from the intent
 * extras, and init connects the list to its adapter and the API to this listener. onResume reloads
 * every time the screen comes to the front. A success replaces the list rows and the header; a
 * failure only closes the spinner and shows a message.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.TeamMemberAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetMyTeamSaleListApi;
import cn.zalrero.ejj.http.model.GetMyTeamSaleListResult;
import cn.zalrero.ejj.http.model.TeamMemberResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队销售
 * <br/>
 */

public class MyTeamSaleListActivity extends BaseActivity implements GetMyTeamSaleListApi.OnGetMyTeamSaleListListener {
    /**
     * Holds the live activity from onCreate until onDestroy, which sets it back to null.
     */
    public static MyTeamSaleListActivity instance;

    @BindView(R.id.lst_list)
    ListView lstList;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.title_back)
    View titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.txt_line1)
    TextView txtLine1;
    @BindView(R.id.txt_line2)
    TextView txtLine2;
    @BindView(R.id.txt_line3)
    TextView txtLine3;

    String mStartDate;
    String mEndDate;
    long mMemberId;

    /**
     * Shared with TeamMemberAdapter; it is cleared and refilled in place so the adapter keeps the
     * same list object.
     */
    List<TeamMemberResult> mList = new ArrayList<>();
    GetMyTeamSaleListApi mGetMyTeamSaleListApi;
    TeamMemberAdapter mTeamMemberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_sale_list);
        ButterKnife.bind(this);
        instance = this;

        // A missing extra leaves mStartDate or mEndDate null and the member id 0; all three are
        // passed unchanged to the request.
        mStartDate = getIntent().getStringExtra("extra_key_d1");
        mEndDate = getIntent().getStringExtra("extra_key_d2");
        mMemberId = getIntent().getLongExtra("extra_key_member_id", 0L);

        // init must run before onResume, because refresh uses the API created there.
        init();
    }

    private void init() {

        mTeamMemberAdapter = new TeamMemberAdapter(mList, this);
        lstList.setAdapter(mTeamMemberAdapter);

        mGetMyTeamSaleListApi = new GetMyTeamSaleListApi();
        mGetMyTeamSaleListApi.setListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so this also does the first load.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                this.onBackPressed();
                break;
        }
    }

    public void refresh() {
        // Without a network, no spinner or request starts and the screen keeps its current data.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetMyTeamSaleListApi.getMyTeamSaleListApi(mStartDate, mEndDate, mMemberId);
        }
    }

    @Override
    public void onGetMyTeamSaleListSuccess(GetMyTeamSaleListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Clearing first makes a reload replace the rows instead of adding to them; a null list
        // from the server leaves the list empty.
        mList.clear();
        if (result.getList() != null)
            mList.addAll(result.getList());
        mTeamMemberAdapter.notifyDataSetChanged();

        mImageLoader.displayImage(result.getImgUrl(), imgProfile);

        txtLine1.setText(result.getLineText1());
        txtLine2.setText(result.getLineText2());
        txtLine3.setText(result.getLineText3());
    }

    @Override
    public void onGetMyTeamSaleListFailure(GetMyTeamSaleListResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Uses the server message when there is one, else a fixed text.
        Toast.makeText(this, result != null && result.getMessage() != null ? result.getMessage() : "GetMyTeamSaleList api failure", Toast.LENGTH_SHORT).show();
    }
}
