package com.ml.yunmonitord.model;

/**
 * One device of the account, or one channel of an NVR. deviceType 0 is an NVR and 1 an IPC,
 * owned 1 is the owner's device, status 3 is offline.
 */
public class DeviceInfoBean {
    public String deviceId;
    private String deviceName;
    private int deviceType;
    private int owned;
    private int status;
    private transient DevicePropertyBean mDevicePropertyBean;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DevicePropertyBean getmDevicePropertyBean() {
        return mDevicePropertyBean;
    }

    public void setmDevicePropertyBean(DevicePropertyBean mDevicePropertyBean) {
        this.mDevicePropertyBean = mDevicePropertyBean;
    }
}
