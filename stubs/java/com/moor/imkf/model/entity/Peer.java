package com.moor.imkf.model.entity;

/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves.
 */

import java.io.Serializable;

/**
 * A peer (service group) a chat can be opened with.
 */
public class Peer implements Serializable {

    private String id;

    public Peer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
