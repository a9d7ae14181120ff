/*
 * Holds a detection link type and an alarm time type as ints in DataBean, with setters only.
 */
package com.ml.yunmonitord.model;

public class DetectLinkBean {

    public static class DataBean {
        private int DetectLinkType;
        private int AlarmTimeType;

        public void setDetectLinkType(int detectLinkType) {
            DetectLinkType = detectLinkType;
        }

        public void setAlarmTimeType(int alarmTimeType) {
            AlarmTimeType = alarmTimeType;
        }
    }
}
