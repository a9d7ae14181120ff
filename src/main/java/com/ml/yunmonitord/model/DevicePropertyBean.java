/*
 * Gson fills the fields by exact name from the Data part of the frmDeviceProperty reply. The two
 * nested types hold the default network's type and the LTE card's CCID and signal strength.
 * Missing keys give null strings, false flags and null nested objects, so getNetLteConfigBean is
 * null when the reply has no NetLteConfig. DeviceListController and the presenter keep this bean
 * on the matching DeviceInfoBean.
 */
package com.ml.yunmonitord.model;

/**
 * A device's properties: firmware identity, upgrade flag, detection features and network.
 */
public class DevicePropertyBean {
    private String Vendor;
    private String SerialNo;
    private String DevVersion;
    private String BuildDate;
    private boolean UpgradeStatus;
    private boolean DetectFace;
    private boolean DetectPerson;
    private boolean EBike;
    private NetDefaultConfigBean NetDefaultConfig;
    private NetLteConfigBean NetLteConfig;

    public String getVendor() {
        return Vendor;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public String getDevVersion() {
        return DevVersion;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public boolean isUpgradeStatus() {
        return UpgradeStatus;
    }

    public void setUpgradeStatus(boolean upgradeStatus) {
        UpgradeStatus = upgradeStatus;
    }

    public boolean isDetectFace() {
        return DetectFace;
    }

    public boolean isDetectPerson() {
        return DetectPerson;
    }

    public boolean isEBike() {
        return EBike;
    }

    /**
     * The getter names differ from the fields; Gson goes by the fields, so the JSON keys are
     * NetDefaultConfig and NetLteConfig.
     */
    public NetDefaultConfigBean getNetDefaultConfigBean() {
        return NetDefaultConfig;
    }

    public NetLteConfigBean getNetLteConfigBean() {
        return NetLteConfig;
    }

    public static class NetDefaultConfigBean {
        private int NetType;

        public int getNetType() {
            return NetType;
        }
    }

    public static class NetLteConfigBean {
        private String CCID;
        private int SignalStrength;

        public String getCCID() {
            return CCID;
        }

        public int getSignalStrength() {
            return SignalStrength;
        }
    }
}
