/*
 * Gson fills ResultCode, Status and Progress from the upgrade progress reply's Data; absent keys
 * read as 0.
 */
package com.ml.yunmonitord.model;

public class FirmwareUpgradeProgressBean {
    private int ResultCode;
    private int Status;
    private int Progress;

    public int getResultCode() {
        return ResultCode;
    }

    public int getStatus() {
        return Status;
    }

    public int getProgress() {
        return Progress;
    }
}
