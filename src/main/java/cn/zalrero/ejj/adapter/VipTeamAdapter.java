/*
 * Lists team members with a profile picture, name, phone and time. Each row's controls are chosen
 * from one adapter-wide mode, mIfAllowUpgrade. Mode 0 shows accept and deny buttons that report
 * the member and the action to OnSelectVipTeamListener. Modes 1 and -1 hide every control. Any
 * other value shows a result view that opens MyTeamSaleListActivity for that member over the date
 * range given to the constructor. Because the mode and dates are fixed at construction and have no
 * setter, every row takes the same branch.
 */
package cn.zalrero.ejj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.R;
import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.model.TeamMemberResult;
import cn.zalrero.ejj.ui.activity.MyTeamSaleListActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 我的团队列表适配器
 */

public class VipTeamAdapter extends BasisAdapter<TeamMemberResult> {

    private ImageLoader mImageLoader;
    private OnSelectVipTeamListener mListener;
    /**
     * Passed unchanged as extra_key_d1 and extra_key_d2 when a member's sales list is opened; they
     * are neither checked nor parsed here.
     */
    private String mStartDate;
    private String mEndDate;

    /**
     * Any value other than 0, 1 and -1, such as 2, reaches the final branch in bingHolder and
     * shows the sales link.
     */
    private int mIfAllowUpgrade;        //是否允许升级返利，0:允许审核；1：已审核；-1：已拒绝

    private Context mContext;

    public VipTeamAdapter(List<TeamMemberResult> modelData, Context context, OnSelectVipTeamListener listener, int ifAllowUpgrade, String startDate, String endDate) {
        super(modelData, context, R.layout.list_vipteam_child);

        mContext = context;
        // Taken from the application object, so EjjApp must hold its ImageLoader before this
        // adapter is built.
        mImageLoader = EjjApp.getApplication().getImageLoader();
        mIfAllowUpgrade = ifAllowUpgrade;
        mListener = listener;

        mStartDate = startDate;
        mEndDate = endDate;
    }

    @Override
    public void bingHolder(BasisViewHolder holder, int position) {
        final TeamMemberResult info = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        // lineText1, lineText2 and lineText3 are shown as the name, the phone and the time.
        viewHolder.txtName.setText(info.getLineText1());
        viewHolder.txtTele.setText(info.getLineText2());
        // The time is prefixed with the localized time label and a colon; for example, a label
        // "Time" and text "10:30" give "Time:10:30".
        viewHolder.txtTime.setText(mContext.getString(R.string.time) + ":" + info.getLineText3());
        mImageLoader.displayImage(info.getImgUrl(), viewHolder.img_profile);

        // Every branch sets the visibility of all three controls because rows are recycled;
        // otherwise a reused row could keep controls from an earlier bind.
        if(mIfAllowUpgrade == 0) {
            viewHolder.child_accept.setVisibility(View.VISIBLE);
            viewHolder.child_deny.setVisibility(View.VISIBLE);
            viewHolder.child_result.setVisibility(View.GONE);

            // Listeners are installed again on each bind so they capture this row's member; with a
            // null listener the buttons do nothing.
            viewHolder.child_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSelectVipTeamMember(info, Global.VipTeamAction.accept);
                    }
                }
            });

            viewHolder.child_deny.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSelectVipTeamMember(info, Global.VipTeamAction.reject);
                    }
                }
            });
        } else if(mIfAllowUpgrade == 1 || mIfAllowUpgrade == -1) {
            // Reviewed and refused modes hide every control. Any listener left from an earlier
            // bind sits on a gone view and cannot receive clicks.
            viewHolder.child_accept.setVisibility(View.GONE);
            viewHolder.child_deny.setVisibility(View.GONE);
            viewHolder.child_result.setVisibility(View.GONE);
        } else {        //跳转至我的团队销售
            viewHolder.child_accept.setVisibility(View.GONE);
            viewHolder.child_deny.setVisibility(View.GONE);
            viewHolder.child_result.setVisibility(View.VISIBLE);

            viewHolder.child_result.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The opened screen receives the start date, end date and member id (from
                    // getId) under these three extra keys.
                    Intent intent = new Intent(mContext, MyTeamSaleListActivity.class);
                    intent.putExtra("extra_key_d1",mStartDate);
                    intent.putExtra("extra_key_d2", mEndDate);
                    intent.putExtra("extra_key_member_id",info.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public BasisViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BasisViewHolder {

        @BindView(R.id.child_name)
        TextView txtName;
        @BindView(R.id.child_tele)
        TextView txtTele;
        @BindView(R.id.child_time)
        TextView txtTime;
        @BindView(R.id.img_profile)
        ImageView img_profile;
        @BindView(R.id.child_accept)
        View child_accept;
        @BindView(R.id.child_deny)
        View child_deny;
        @BindView(R.id.child_result)
        View child_result;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnSelectVipTeamListener {
        /**
         * The action is Global.VipTeamAction.accept or reject, and only rows in mode 0 call this
         * method.
         */
        void onSelectVipTeamMember(TeamMemberResult info, Global.VipTeamAction action);
    }
}
