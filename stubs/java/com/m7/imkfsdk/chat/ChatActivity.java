package com.m7.imkfsdk.chat;

/*
 * Stand-in for the 7moor customer-service SDK's chat screen (com.m7.imkfsdk), which no registry
 * serves. There is no chat service behind the stand-in, so the screen is blank.
 */

import android.app.Activity;

/**
 * The chat screen. Opened with the extras "type" ("peedId" or "schedule") and either "PeerId" or
 * the schedule's "scheduleId", "processId", "currentNodeId", "processType" and "entranceId".
 */
public class ChatActivity extends Activity {
}
