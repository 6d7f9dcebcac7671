package com.m7.imkfsdk.chat;

/*
 * Stand-in for the 7moor customer-service SDK's peer picker (com.m7.imkfsdk), which no registry
 * serves.
 */

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.moor.imkf.model.entity.Peer;

import java.util.List;

/**
 * Lets the user pick one of the peers in the "Peers" argument and opens the chat with it.
 */
public class PeerDialog extends DialogFragment {

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<Peer> peers = (List<Peer>) getArguments().getSerializable("Peers");
        String[] items = new String[peers.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = peers.get(i).getId();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("请选择客服")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("PeerId", peers.get(which).getId());
                        intent.putExtra("type", "peedId");
                        startActivity(intent);
                    }
                })
                .create();
    }
}
