package com.moor.imkf;

/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves.
 */

import com.moor.imkf.model.entity.Peer;

import java.util.List;

/**
 * Answer to IMChatManager.getPeers.
 */
public interface GetPeersListener {

    void onSuccess(List<Peer> list);

    void onFailed();
}
