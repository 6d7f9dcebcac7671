package com.moor.imkf;

/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves.
 */

import com.moor.imkf.model.entity.ScheduleConfig;

/**
 * Answer to IMChatManager.getWebchatScheduleConfig: getSchedule when the chat is routed through a
 * schedule, getPeers when it goes to a peer (service group) instead.
 */
public interface GetGlobleConfigListen {

    void getSchedule(ScheduleConfig sc);

    void getPeers();
}
