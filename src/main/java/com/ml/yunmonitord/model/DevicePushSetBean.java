package com.ml.yunmonitord.model;

import java.util.Map;

/**
 * Push settings of one device or NVR channel: a flag per alarm event, keyed by the entries of
 * alarm_event_array.
 */
public class DevicePushSetBean {
    private String deviceId;
    private String channelName;
    private Map<String, PushSetBean> pown;

    public String getDeviceId() {
        return deviceId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Map<String, PushSetBean> getPown() {
        return pown;
    }
}
