package com.moor.imkf;

/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves.
 */

/**
 * Answer to IMChatManager.init.
 */
public interface InitListener {

    void oninitSuccess();

    void onInitFailed();
}
