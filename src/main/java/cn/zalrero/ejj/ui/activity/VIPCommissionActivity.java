/*
 * Shows the user's commission entries beneath a block of summary lines. onCreate binds a
 * TeamMemberAdapter to mList and requests the list; a success rebuilds the summary TextViews,
 * replaces the contents of mList and notifies the adapter. A response whose result is "error"
 * still goes through that path, and its message is then shown as a toast.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.TeamMemberAdapter;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.GetMyCommisionListApi;
import cn.zalrero.ejj.http.model.GetMyTeamListResult;
import cn.zalrero.ejj.http.model.TeamMemberResult;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.ArrayList;
import java.util.List;

public class VIPCommissionActivity extends BaseActivity 
	implements GetMyCommisionListApi.OnGetMyCommisionListListener {
	
	@BindView(R.id.title_back)
    View titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
	@BindView(R.id.lst_commision)
	ListView lstCommision;
	@BindView(R.id.layout_summary)
	LinearLayout layoutSummary;

	GetMyCommisionListApi mGetMyCommisionListApi;
		
	/**
	 * Passed to the adapter, then cleared and refilled in place; each change is followed by
	 * notifyDataSetChanged.
	 */
	List<TeamMemberResult> mList = new ArrayList<TeamMemberResult>();
    TeamMemberAdapter mTeamMemberAdapter;
    

	int mnConfirm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vipcommission);
		ButterKnife.bind(this);
		titleCenter.setText(R.string.vip_commission);

		mGetMyCommisionListApi = new GetMyCommisionListApi();
		mGetMyCommisionListApi.setListener(this);

		mTeamMemberAdapter = new TeamMemberAdapter(mList, this);
		lstCommision.setAdapter(mTeamMemberAdapter);

		if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetMyCommisionListApi.getMyCommisionListApi();
        }

        
	}

	/**
	 * Sends the same request as onCreate, with the same spinner and network check.
	 */
	private void refresh() {
		if (NetworkUtil.isNetworkAvailable(this)) {
            ProgressSpinDialog.showProgressSpin(this);
            mGetMyCommisionListApi.getMyCommisionListApi();
        }
	}
	
	@Override
	@OnClick(R.id.title_back) 
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

  	@Override
  	public void onGetMyCommisionListSuccess(GetMyTeamListResult result) {
		ProgressSpinDialog.dismissProgressSpin();
		// All summary views are removed first so a second response does not stack lines; each
		// summary string becomes a full-width TextView of 15 sp with 5 pixels of top and bottom
		// padding.
		layoutSummary.removeAllViews();
		if (result.getSummaryList() != null) {
			for (String summary : result.getSummaryList()) {
				TextView v = new TextView(this);
			    v.setText(summary);
			    v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			    v.setTextColor(getResources().getColor(R.color.colorTitle));
			    v.setTextSize(15);
			    v.setPadding(0,5,0,5);
			    layoutSummary.addView(v);
			}
		}
		// The list is cleared even when the response has no list, so a null list leaves the screen
		// empty.
		mList.clear();
		if (result.getList() != null)
        	mList.addAll(result.getList());
    	mTeamMemberAdapter.notifyDataSetChanged();
    	
    	// Checked after the data is applied, so an "error" response still shows whatever lines and
    	// entries it carried, followed by its message.
    	if (result.getResult().equalsIgnoreCase("error")) {
    		Toast.makeText(this, (result != null) ? result.getMessage() : getString(R.string.nodata), Toast.LENGTH_SHORT).show();
    	}
  	}

  	@Override
  	public void onGetMyCommisionListFailure(GetMyTeamListResult result) {
  		ProgressSpinDialog.dismissProgressSpin();
		Toast.makeText(this, (result != null) ? result.getMessage() : "GetMyCommisionList api failure", Toast.LENGTH_SHORT).show();
  	}
}
