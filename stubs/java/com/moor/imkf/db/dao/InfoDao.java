package com.moor.imkf.db.dao;

/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves.
 */

/**
 * Keeps the current session's connection id.
 */
public class InfoDao {

    private static final InfoDao INSTANCE = new InfoDao();

    private String mConnectionId = "";

    public static InfoDao getInstance() {
        return INSTANCE;
    }

    public String getConnectionId() {
        return mConnectionId;
    }

    public void setConnectionId(String connectionId) {
        mConnectionId = connectionId;
    }
}
