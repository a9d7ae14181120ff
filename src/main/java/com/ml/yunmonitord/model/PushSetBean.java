/*
 * Holds the flag of one alarm event inside the pown map of DevicePushSetBean; an absent key reads
 * as false.
 */
package com.ml.yunmonitord.model;

public class PushSetBean {
    private boolean noticeEnabled;

    public boolean isNoticeEnabled() {
        return noticeEnabled;
    }

    public void setNoticeEnabled(boolean noticeEnabled) {
        this.noticeEnabled = noticeEnabled;
    }
}
