package com.moor.imkf.model.entity;

/*
 * Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves.
 */

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Routing of a chat through a schedule: its ids, the entrance node with the entrances a user can
 * start from, and the leave-message nodes.
 */
public class ScheduleConfig implements Serializable {

    private String scheduleId = "";
    private String processId = "";
    private EntranceNodeBean entranceNode;
    private List<String> leavemsgNodes;

    public String getScheduleId() {
        return scheduleId;
    }

    public String getProcessId() {
        return processId;
    }

    public EntranceNodeBean getEntranceNode() {
        return entranceNode;
    }

    public List<String> getLeavemsgNodes() {
        return leavemsgNodes;
    }

    public static class EntranceNodeBean implements Serializable {

        private ArrayList<EntrancesBean> entrances = new ArrayList<>();

        public List<EntrancesBean> getEntrances() {
            return entrances;
        }

        public static class EntrancesBean implements Serializable {

            private String processTo;
            private String processType;
            private String _id;

            public String getProcessTo() {
                return processTo;
            }

            public String getProcessType() {
                return processType;
            }

            public String get_id() {
                return _id;
            }
        }
    }
}
