/*
 * Gson fills it from the cloud reply's data. Version, BuildDate, FileSize, Md5 and Uri match the
 * parameters of deviceFirmwareUpgradeCheck, which sends them to the device. LogList holds one Log
 * string per entry. FileSize is an int, so the value in the reply must fit its range.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * The cloud's answer to a firmware release request. Upgrade 0 means the device is up to date.
 */
public class FirmwareUpgradeBean {
    private int Upgrade;
    private String Version;
    private String BuildDate;
    private int FileSize;
    private String Md5;
    private String Uri;
    private List<LogListBean> LogList;

    public int getUpgrade() {
        return Upgrade;
    }

    public String getVersion() {
        return Version;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public int getFileSize() {
        return FileSize;
    }

    public String getMd5() {
        return Md5;
    }

    public String getUri() {
        return Uri;
    }

    public List<LogListBean> getLogList() {
        return LogList;
    }

    public static class LogListBean {
        private String Log;

        public String getLog() {
            return Log;
        }
    }
}
