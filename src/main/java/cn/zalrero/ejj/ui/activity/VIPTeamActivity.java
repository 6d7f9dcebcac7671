/*
 * Shows the user's team list with four status tabs and an optional date range, and lets the user
 * accept, reject or cancel a member's upgrade request. onCreate binds the views and calls init,
 * which creates the four API objects with this activity as their listener, wires the tabs and the
 * date picker, and starts the first load. Every load goes through refresh, which recolors the tabs
 * and requests the list. onGetMyTeamListSuccess then rebuilds the header summary, the date range
 * and the adapter. mStartDate, mEndDate and mIfAllowUpgrade carry the filter, and tab clicks, date
 * picks and post-action reloads all reuse it.
 */
package cn.zalrero.ejj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.VipTeamAdapter;
import cn.zalrero.ejj.global.DateUtil;
import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.global.NetworkUtil;
import cn.zalrero.ejj.http.api.CancelRequestUpgradeApi;
import cn.zalrero.ejj.http.api.ConfirmRequestUpgradeApi;
import cn.zalrero.ejj.http.api.GetMyTeamListApi;
import cn.zalrero.ejj.http.api.RejectRequestUpgradeApi;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.http.model.GetMyTeamListResult;
import cn.zalrero.ejj.http.model.TeamMemberResult;
import cn.zalrero.ejj.ui.view.MessageDialog;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import java.util.Calendar;
import java.util.Date;

public class VIPTeamActivity extends BaseActivity implements VipTeamAdapter.OnSelectVipTeamListener, ConfirmRequestUpgradeApi.OnConfirmRequestUpgradeResponseListener, RejectRequestUpgradeApi.OnRejectRequestUpgradeResponseListener, CancelRequestUpgradeApi.OnCancelRequestUpgradeResponseListener, GetMyTeamListApi.OnGetMyTeamListListener {

    @BindView(R.id.title_center)
    TextView titleCenter;

    @BindView(R.id.txt_total)
    TextView mTxtTotal;
    @BindView(R.id.btm_total)
    View mBtmTotal;
    @BindView(R.id.txt_applyed)
    TextView mTxtApplyed;
    @BindView(R.id.btm_applyed)
    View mBtmApplyed;
    @BindView(R.id.txt_passed)
    TextView mTxtPassed;
    @BindView(R.id.btm_passed)
    View mBtmPassed;
    @BindView(R.id.txt_member)
    TextView mTxtMember;
    @BindView(R.id.btm_member)
    View mBtmMember;
    @BindView(R.id.lst_team)
    ListView mLstTeam;

    /**
     * init creates each API object once, with this activity as its listener, and the matching
     * success and failure methods below receive its results.
     */
    GetMyTeamListApi mGetMyTeamListApi;
    ConfirmRequestUpgradeApi mConfirmRequestUpgradeApi;
    RejectRequestUpgradeApi mRejectRequestUpgradeApi;
    CancelRequestUpgradeApi mCancelRequestUpgradeApi;

    /**
     * These header views come from the layout that init inflates, not from ButterKnife, so they
     * stay null until init reaches its inflation step.
     */
    LinearLayout layoutSummary;
    LinearLayout layoutSummaryList;
    View layoutDateRange;
    TextView txtStartDate;
    TextView txtEndDate;
    View layoutCalendar;

    /**
     * This is the date filter sent with every request, and an empty string means no date was
     * chosen. Each list response overwrites both values, so the server's date range wins over what
     * the picker last set.
     */
    String mStartDate = "";
    String mEndDate = "";
    /**
     * The selected tab's status code starts at -1, so the first load shows all members.
     */
    int mIfAllowUpgrade = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipteam);
        ButterKnife.bind(this);

        init();
    }


    //状态说明：-1:全部；0:待审核（竞聘中）；1:审核通过；2:普通会员
    public void refresh(String startDate, String endDate, int ifAllowUpgrade) {
        // Exactly one tab text and its underline turn green, and the others go black with a
        // transparent underline. Any value other than -1, 0 or 1 lands in the last branch, so 2
        // and any unknown code highlight the same tab.
        if (ifAllowUpgrade == -1) {
            mTxtTotal.setTextColor(getResources().getColor(R.color.colorGreen));
            mBtmTotal.setBackgroundColor(getResources().getColor(R.color.colorGreen));

            mTxtApplyed.setTextColor(getResources().getColor(R.color.black));
            mBtmApplyed.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

            mTxtPassed.setTextColor(getResources().getColor(R.color.black));
            mBtmPassed.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

            mTxtMember.setTextColor(getResources().getColor(R.color.black));
            mBtmMember.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        } else if (ifAllowUpgrade == 0) {
            mTxtTotal.setTextColor(getResources().getColor(R.color.black));
            mBtmTotal.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

            mTxtApplyed.setTextColor(getResources().getColor(R.color.colorGreen));
            mBtmApplyed.setBackgroundColor(getResources().getColor(R.color.colorGreen));

            mTxtPassed.setTextColor(getResources().getColor(R.color.black));
            mBtmPassed.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

            mTxtMember.setTextColor(getResources().getColor(R.color.black));
            mBtmMember.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        } else if (ifAllowUpgrade == 1) {
            mTxtTotal.setTextColor(getResources().getColor(R.color.black));
            mBtmTotal.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

            mTxtApplyed.setTextColor(getResources().getColor(R.color.black));
            mBtmApplyed.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

            mTxtPassed.setTextColor(getResources().getColor(R.color.colorGreen));
            mBtmPassed.setBackgroundColor(getResources().getColor(R.color.colorGreen));

            mTxtMember.setTextColor(getResources().getColor(R.color.black));
            mBtmMember.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        } else {
            mTxtTotal.setTextColor(getResources().getColor(R.color.black));
            mBtmTotal.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

            mTxtApplyed.setTextColor(getResources().getColor(R.color.black));
            mBtmApplyed.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

            mTxtPassed.setTextColor(getResources().getColor(R.color.black));
            mBtmPassed.setBackgroundColor(getResources().getColor(R.color.colorTransparent));

            mTxtMember.setTextColor(getResources().getColor(R.color.colorGreen));
            mBtmMember.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        }

        // Without a connection the tabs are still recolored, but no request is made and no spinner
        // appears, so the list keeps its previous rows.
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Only the list success and failure callbacks close this spinner.
            ProgressSpinDialog.showProgressSpin(this);
            // The empty strings in mStartDate and mEndDate are passed on as they are on the first
            // load, before any date is chosen.
            mGetMyTeamListApi.getMyTeamListApi(startDate, endDate, ifAllowUpgrade);
        }
    }

    public void init() {
        titleCenter.setText(R.string.vip_team);

        // The listeners are set before any request because the first refresh fires later in this
        // same method.
        mGetMyTeamListApi = new GetMyTeamListApi();
        mGetMyTeamListApi.setListener(this);

        mConfirmRequestUpgradeApi = new ConfirmRequestUpgradeApi();
        mConfirmRequestUpgradeApi.setListener(this);

        mRejectRequestUpgradeApi = new RejectRequestUpgradeApi();
        mRejectRequestUpgradeApi.setListener(this);

        mCancelRequestUpgradeApi = new CancelRequestUpgradeApi();
        mCancelRequestUpgradeApi.setListener(this);


        // Each tab stores its status code before it refreshes, so later reloads after a date pick
        // or a member action stay on the same tab.
        mTxtTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIfAllowUpgrade = -1;

                refresh(mStartDate, mEndDate, mIfAllowUpgrade);
            }
        });

        mTxtApplyed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIfAllowUpgrade = 0;

                refresh(mStartDate, mEndDate, mIfAllowUpgrade);
            }
        });

        mTxtPassed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIfAllowUpgrade = 1;

                refresh(mStartDate, mEndDate, mIfAllowUpgrade);
            }
        });

        mTxtMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIfAllowUpgrade = 2;

                refresh(mStartDate, mEndDate, mIfAllowUpgrade);
            }
        });


        // This first load runs before the header views are inflated below. onGetMyTeamListSuccess
        // uses those views, so it must not run before init returns.
        refresh(mStartDate, mEndDate, mIfAllowUpgrade);

        // SelectDateActivity holds this listener statically. The picked dates are formatted with
        // DateUtil.formatDate, shown in the header and sent along with the current tab.
        SelectDateActivity.setListener(new SelectDateActivity.OnSelectDateListener() {
            @Override
            public void onSelectDate(Date startDate, Date endDate) {
                mStartDate = DateUtil.formatDate(startDate);
                mEndDate = DateUtil.formatDate(endDate);

                txtStartDate.setText(mStartDate);
                txtEndDate.setText(mEndDate);

                refresh(mStartDate, mEndDate, mIfAllowUpgrade);
            }
        });

        // The head layout is inflated without a parent and added as the list's header view, so the
        // summary and the date range scroll with the rows.
        View layoutVipTeamHead = LayoutInflater.from(this).inflate(R.layout.layout_vipteam_head, null);
        layoutDateRange = layoutVipTeamHead.findViewById(R.id.layout_date_range);
        txtStartDate = layoutVipTeamHead.findViewById(R.id.txt_start_date);
        txtEndDate = layoutVipTeamHead.findViewById(R.id.txt_end_date);
        layoutCalendar = layoutVipTeamHead.findViewById(R.id.layout_calendar);
        layoutSummary = layoutVipTeamHead.findViewById(R.id.layout_summary);
        layoutSummaryList = layoutVipTeamHead.findViewById(R.id.layout_summary_list);
        mLstTeam.addHeaderView(layoutVipTeamHead);


        layoutCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker's static start and end fields are seeded from the current strings,
                // which are parsed as yyyy-MM-dd. Calendar.MONTH is zero-based, so March is stored
                // as 2. An empty string leaves the picker's earlier value for that end in place.
                if (!mStartDate.isEmpty()) {
                    Date dt1 = DateUtil.parseDate(mStartDate, "yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dt1);
                    SelectDateActivity.mnStartYear = calendar.get(Calendar.YEAR);
                    SelectDateActivity.mnStartMonth = calendar.get(Calendar.MONTH);
                    SelectDateActivity.mnStartDay = calendar.get(Calendar.DAY_OF_MONTH);
                }
                if (!mEndDate.isEmpty()) {
                    Date dt2 = DateUtil.parseDate(mEndDate, "yyyy-MM-dd");
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(dt2);
                    SelectDateActivity.mnEndYear = calendar2.get(Calendar.YEAR);
                    SelectDateActivity.mnEndMonth = calendar2.get(Calendar.MONTH);
                    SelectDateActivity.mnEndDay = calendar2.get(Calendar.DAY_OF_MONTH);
                }
                startActivity(new Intent(VIPTeamActivity.this, SelectDateActivity.class));
            }
        });

    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View view) {
        // The @OnClick binding routes only title_back here, and any other id falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.title_back: {
                onBackPressed();
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onGetMyTeamListSuccess(GetMyTeamListResult response) {
        ProgressSpinDialog.dismissProgressSpin();

        // A null or empty summary list clears the rows. Otherwise the old rows are removed before
        // the new ones are added, so repeated loads do not stack duplicates.
        if (response.getSummaryList() != null && !response.getSummaryList().isEmpty()) {
            layoutSummary.setVisibility(View.VISIBLE);
            layoutSummaryList.removeAllViews();

            for (String s : response.getSummaryList()) {
                // Rows that start with the date-range prefix are skipped because the range already
                // appears in the separate start and end fields.
                if (!s.startsWith("日期区间:")) {
                    TextView txt = new TextView(this);
                    txt.setText(s);
                    txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    txt.setTextColor(getResources().getColor(R.color.colorTitle));
                    txt.setTextSize(15.0f);
                    txt.setPadding(0, 5, 0, 5);
                    layoutSummaryList.addView(txt);
                }
            }
        }
        else {
            layoutSummary.setVisibility(View.GONE);
            layoutSummaryList.removeAllViews();
        }
        // This runs after both branches, so the summary block stays visible, without rows, even
        // when the list is empty.
        layoutSummary.setVisibility(View.VISIBLE);

        // A positive ifChoiceDate shows d1 and d2 and adopts them as the current filter. Zero or
        // below hides the range and clears both strings, so a range picked earlier is not sent on
        // the next refresh.
        if (response.getIfChoiceDate() > 0) {
            layoutDateRange.setVisibility(View.VISIBLE);
            txtStartDate.setText(response.getD1());
            txtEndDate.setText(response.getD2());

            mStartDate = response.getD1();
            mEndDate = response.getD2();
        }
        else {
            layoutDateRange.setVisibility(View.GONE);
            mStartDate = "";
            mEndDate = "";
        }

        // Every load builds a new adapter with the current tab and dates. The adapter reports
        // member actions back through onSelectVipTeamMember.
        VipTeamAdapter adpter = new VipTeamAdapter(response.getList(),
                this,
                this,
                mIfAllowUpgrade,
                mStartDate, mEndDate);

        mLstTeam.setAdapter(adpter);

        // The adapter is replaced before this check, so an error result still shows whatever list
        // came with it, along with a short message.
        if (response.getResult().equalsIgnoreCase("error")) {
            Toast.makeText(this, response != null ? response.getMessage():getString(R.string.nodata), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetMyTeamListFailure(GetMyTeamListResult response) {
        // On failure only the spinner is closed, no message appears, and the previous list stays
        // as it was.
        ProgressSpinDialog.dismissProgressSpin();
    }

    @Override
    public void onSelectVipTeamMember(final TeamMemberResult info, final Global.VipTeamAction action) {
        // Without a connection the tap is ignored and no confirmation dialog opens.
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The default prompt asks the user to confirm approval, reject and cancel replace it,
            // and any other action keeps the approval prompt.
            String strDesc = "您确认执行通过操作吗？";
            if (action == Global.VipTeamAction.reject)
                strDesc = "您确认执行拒绝操作吗？";
            else if (action == Global.VipTeamAction.cancel)
                strDesc = "您确认执行取消操作吗？";

            MessageDialog dlg = new MessageDialog(this, getString(R.string.notification),
                    strDesc,
                    new MessageDialog.OnMessageListener() {
                        @Override
                        public void onMessageOkClick() {
                            ProgressSpinDialog.showProgressSpin(VIPTeamActivity.this);
                            // accept goes to the confirm API and reject to the reject API. Every
                            // other action, cancel included, goes to the cancel API, and each call
                            // passes the member's id.
                            if (action == Global.VipTeamAction.accept) {
                                mConfirmRequestUpgradeApi.confirmRequestUpgrade(info.getId());
                            }
                            else if (action == Global.VipTeamAction.reject) {
                                mRejectRequestUpgradeApi.rejectRequestUpgrade(info.getId());
                            }
                            else {
                                mCancelRequestUpgradeApi.cacnelRequestUpgrade(info.getId());
                            }
                        }
                    }
            );
            dlg.show();
        }
    }

    @Override
    public void onConfirmRequestUpgradeSuccess(BaseResult response) {
        ProgressSpinDialog.dismissProgressSpin();
        // After a successful action the list is reloaded with the same tab and dates so the
        // member's new status shows, and that reload opens its own spinner.
        refresh(mStartDate, mEndDate, mIfAllowUpgrade);
    }

    @Override
    public void onConfirmRequestUpgradeFailure(BaseResult response) {
        ProgressSpinDialog.dismissProgressSpin();
        // A failed action leaves the list unchanged and shows the server message, or a fixed label
        // when the response is null. The reject and cancel failures below do the same.
        Toast.makeText(this, response != null ? response.getMessage():"onConfirmRequestUpgradeFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRejectRequestUpgradeSuccess(BaseResult response) {
        ProgressSpinDialog.dismissProgressSpin();
        refresh(mStartDate, mEndDate, mIfAllowUpgrade);
    }

    @Override
    public void onRejectRequestUpgradeFailure(BaseResult response) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, response != null ? response.getMessage():"RejectRequestUpgrade api Failure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelRequestUpgradeSuccess(BaseResult response) {
        ProgressSpinDialog.dismissProgressSpin();
        refresh(mStartDate, mEndDate, mIfAllowUpgrade);
    }

    @Override
    public void onCancelRequestUpgradeFailure(BaseResult response) {
        ProgressSpinDialog.dismissProgressSpin();
        Toast.makeText(this, response != null ? response.getMessage():"CancelRequestUpgrade api Failure", Toast.LENGTH_SHORT).show();
    }
}
