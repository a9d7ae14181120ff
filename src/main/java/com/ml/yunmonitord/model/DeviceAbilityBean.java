/*
 * Holds nine flags named as in the device's ability reply. Gson fills the fields by exact name,
 * capital first letter included, so each key must match its field. A key missing from the reply
 * leaves false, so an absent ability reads as unsupported. Only getters exist, so the bean is
 * read-only once parsed.
 */
package com.ml.yunmonitord.model;

/**
 * What a device can do, as its ability reply reports it.
 */
public class DeviceAbilityBean {
    private boolean HasTimeConfig;
    private boolean HasSummerTimeConfig;
    private boolean HasNotificationConfig;
    private boolean HasPushConfig;
    private boolean HasReboot;
    private boolean HasResetDefault;
    private boolean HasUpdateFirmware;
    private boolean HasAlarmSwitch;
    private boolean HasAudioAlarmConfig;

    public boolean isHasTimeConfig() {
        return HasTimeConfig;
    }

    public boolean isHasSummerTimeConfig() {
        return HasSummerTimeConfig;
    }

    public boolean isHasNotificationConfig() {
        return HasNotificationConfig;
    }

    public boolean isHasPushConfig() {
        return HasPushConfig;
    }

    public boolean isHasReboot() {
        return HasReboot;
    }

    public boolean isHasResetDefault() {
        return HasResetDefault;
    }

    public boolean isHasUpdateFirmware() {
        return HasUpdateFirmware;
    }

    public boolean isHasAlarmSwitch() {
        return HasAlarmSwitch;
    }

    public boolean isHasAudioAlarmConfig() {
        return HasAudioAlarmConfig;
    }
}
