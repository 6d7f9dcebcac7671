package com.moor.imkf;

/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves. Written
 * from the app's callers (CustomServiceUtils): there is no chat service behind it, so it answers
 * at once, in the way that takes the caller straight to the chat screen.
 */

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moor.imkf.db.dao.InfoDao;
import com.moor.imkf.model.entity.Peer;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the customer-service session and tells how a chat is routed. Every answer is delivered
 * on the main thread, since the listeners show toasts, dialogs and screens.
 */
public class IMChatManager {

    /**
     * True once the session has been started; the caller keeps it.
     */
    public static boolean isKFSDK = false;

    /**
     * The one peer the stand-in offers.
     */
    private static final String PEER_ID = "1";

    private static final IMChatManager INSTANCE = new IMChatManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private InitListener mInitListener;

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setOnInitListener(InitListener listener) {
        mInitListener = listener;
    }

    /**
     * Opens the session for the user; the user id serves as the connection id. It always
     * succeeds.
     */
    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        InfoDao.getInstance().setConnectionId(userId);
        final InitListener listener = mInitListener;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.oninitSuccess();
                }
            }
        });
    }

    /**
     * No schedule is set up, so chats go to a peer.
     */
    public void getWebchatScheduleConfig(String connectionId, final GetGlobleConfigListen listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.getPeers();
            }
        });
    }

    public void getPeers(final GetPeersListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<Peer> peers = new ArrayList<>();
                peers.add(new Peer(PEER_ID));
                listener.onSuccess(peers);
            }
        });
    }
}
