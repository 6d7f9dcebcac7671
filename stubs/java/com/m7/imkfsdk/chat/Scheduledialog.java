package com.m7.imkfsdk.chat;

/*
 * Stand-in for the 7moor customer-service SDK's entrance picker (com.m7.imkfsdk), which no
 * registry serves.
 */

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.moor.imkf.model.entity.ScheduleConfig;

import java.util.List;

/**
 * Lets the user pick one of the schedule's entrances in the "Schedules" argument and opens the
 * chat through it.
 */
public class Scheduledialog extends DialogFragment {

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final List<ScheduleConfig.EntranceNodeBean.EntrancesBean> entrances =
                (List<ScheduleConfig.EntranceNodeBean.EntrancesBean>) args.getSerializable("Schedules");
        String[] items = new String[entrances.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = entrances.get(i).get_id();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("请选择咨询入口")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ScheduleConfig.EntranceNodeBean.EntrancesBean bean = entrances.get(which);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("type", "schedule");
                        intent.putExtra("scheduleId", args.getString("scheduleId"));
                        intent.putExtra("processId", args.getString("processId"));
                        intent.putExtra("currentNodeId", bean.getProcessTo());
                        intent.putExtra("processType", bean.getProcessType());
                        intent.putExtra("entranceId", bean.get_id());
                        startActivity(intent);
                    }
                })
                .create();
    }
}
