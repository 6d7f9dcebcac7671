/*
 * Opens the online customer-service chat from an activity. goMyCustomService checks the network
 * and shows a cancelable spinner. It then goes straight to the routing config when the static
 * IMChatManager.isKFSDK flag is set, or else first initialises the SDK on a new thread, whose
 * success callback sets the flag and continues the same way. getIsGoSchedule asks the SDK for the
 * schedule config and opens ChatActivity directly for a single entrance, or a picker dialog for
 * several. Its getPeers callback instead fetches peers and opens a peer picker, the one peer's
 * chat, or a chat with an empty peer id. The spinner is dismissed before each config request.
 */
package cn.zalrero.ejj.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import com.m7.imkfsdk.chat.ChatActivity;
import com.m7.imkfsdk.chat.PeerDialog;
import com.m7.imkfsdk.chat.Scheduledialog;
import com.moor.imkf.GetGlobleConfigListen;
import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.db.dao.InfoDao;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.model.entity.ScheduleConfig;
import com.moor.imkf.utils.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * 在线客服工具类
 */

public class CustomServiceUtils {

    /**
     * 联系客服
     *
     * @param activity
     */
    public static void goMyCustomService(Activity activity) {
        // 先检查网络是否连接
        if (!Utils.isNetWorkConnected(activity)) {
            // Returning here, before the spinner is shown, leaves nothing to dismiss.
            Toast.makeText(activity, "当前没有网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // 初始化客服sdk，sdk创建需要些时间
        ProgressSpinDialog.showProgressSpin(activity, true);

        // The flag is set by a successful init in startKFService, so later calls skip
        // initialisation.
        if (IMChatManager.isKFSDK) {
            ProgressSpinDialog.dismissProgressSpin();
            // 是否走留言走技能组
            getIsGoSchedule(activity);
        } else {
            // 开启客服
            startKFService(activity);
        }
    }


    // 请求配置，判断是否走技能组
    private static void getIsGoSchedule(final Activity activity) {
        IMChatManager.getInstance().getWebchatScheduleConfig(InfoDao.getInstance().getConnectionId(), new GetGlobleConfigListen() {
            @Override
            public void getSchedule(final ScheduleConfig sc) {
                // Empty schedule or process ids, or a missing entrance or leave-message node,
                // count as a broken config and only show a message.
                if (sc.getScheduleId().equals("") || sc.getProcessId().equals("") || sc.getEntranceNode() == null || sc.getLeavemsgNodes() == null) {
                    Toast.makeText(activity, "对不起，由于在线咨询配置错误，暂时无法进行咨询...", Toast.LENGTH_SHORT).show();
                } else if (sc.getEntranceNode().getEntrances().size() > 0) {
                    // With exactly one entrance the chat starts at that entrance's getProcessTo
                    // node, with no picker.
                    if (sc.getEntranceNode().getEntrances().size() == 1) {
                        ScheduleConfig.EntranceNodeBean.EntrancesBean bean = sc.getEntranceNode().getEntrances().get(0);
                        Intent chatIntent = new Intent(activity, ChatActivity.class);
                        chatIntent.putExtra("type", "schedule");
                        chatIntent.putExtra("scheduleId", sc.getScheduleId());
                        chatIntent.putExtra("processId", sc.getProcessId());
                        chatIntent.putExtra("currentNodeId", bean.getProcessTo());
                        chatIntent.putExtra("processType", bean.getProcessType());
                        chatIntent.putExtra("entranceId", bean.get_id());

                        activity.startActivity(chatIntent);
                    } else {
                        // With two or more entrances the whole list goes to Scheduledialog, along
                        // with the schedule and process ids, so the user picks one; the cast
                        // requires the SDK list to be Serializable.
                        Scheduledialog scheduledialog = new Scheduledialog();

                        Bundle b = new Bundle();
                        b.putSerializable("Schedules", (Serializable) sc.getEntranceNode().getEntrances());
                        b.putString("scheduleId",sc.getScheduleId());
                        b.putString("processId",sc.getProcessId());
                        scheduledialog.setArguments(b);
                        scheduledialog.show(activity.getFragmentManager(), "");
                    }
                } else {
                    // Reached when the entrance list is empty; the same message as a broken
                    // config.
                    Toast.makeText(activity, "对不起，由于在线咨询配置错误，暂时无法进行咨询...", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void getPeers() {
                // This path routes by peer list rather than by schedule entrances.
                IMChatManager.getInstance().getPeers(new GetPeersListener() {
                    @Override
                    public void onSuccess(List<Peer> list) {
                        // Several peers open PeerDialog with type init so the user chooses one.
                        if (list.size() > 1) {
                            PeerDialog dialog = new PeerDialog();
                            Bundle b = new Bundle();
                            b.putSerializable("Peers", (Serializable) list);
                            b.putString("type", "init");
                            dialog.setArguments(b);
                            dialog.show(activity.getFragmentManager(), "");

                        } else if (list.size() == 1) {
                            startChatActivity(activity, list.get(0).getId());
                        } else {
                            // No peers still opens the chat, with an empty peer id.
                            startChatActivity(activity, "");
                        }

                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        });
    }

    private static void startKFService(final Activity activity) {
        // The listener is registered before init is called so the init result has a receiver.
        new Thread() {
            public void run() {
                IMChatManager.getInstance().setOnInitListener(new InitListener() {
                    @Override
                    public void oninitSuccess() {
                        IMChatManager.isKFSDK = true;
                        // 客服初始化完成
                        ProgressSpinDialog.dismissProgressSpin();
                        // 是否走留言走技能组
                        getIsGoSchedule(activity);
                        Log.d("MobileApplication", "sdk初始化成功");
                    }

                    @Override
                    public void onInitFailed() {
                        // Clearing the flag makes the next goMyCustomService call try
                        // initialisation again.
                        IMChatManager.isKFSDK = false;
                        // 客服初始化完成
                        ProgressSpinDialog.dismissProgressSpin();
                        Toast.makeText(activity, "客服初始化失败", Toast.LENGTH_SHORT).show();
                        Log.d("MobileApplication", "sdk初始化失败, 请填写正确的accessid");
                    }
                });

                // 随机生成的用户标识
                double rand = Math.random() * 10000000;
                // 初始化操作
                IMChatManager.getInstance().init(activity.getApplicationContext(), "com.m7.imkf.KEFU_NEW_MSG", "YOUR_ACCESS_ID", Global.wx_nickName, String.valueOf((int) rand));
            }
        }.start();
    }

    /**
     * peerId may be empty when the peer list was empty.
     */
    private static void startChatActivity(Activity activity, String peerId) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("PeerId", peerId);
        intent.putExtra("type", "peedId");
        activity.startActivity(intent);
    }
}
