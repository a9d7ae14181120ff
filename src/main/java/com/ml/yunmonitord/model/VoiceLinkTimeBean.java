/*
 * Gson maps the whole reply and keeps Data. AllDay and the two time strings have getters and
 * setters, while ActionType can only be set. StartTime and EndTime are kept as text, and this
 * class checks their format nowhere.
 */
package com.ml.yunmonitord.model;

/**
 * When a device's sound alarm may play: all day, or from StartTime to EndTime ("HH:mm").
 */
public class VoiceLinkTimeBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int ActionType;
        private int AllDay;
        private String StartTime;
        private String EndTime;

        public void setActionType(int actionType) {
            ActionType = actionType;
        }

        public int getAllDay() {
            return AllDay;
        }

        public void setAllDay(int allDay) {
            AllDay = allDay;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }
    }
}
