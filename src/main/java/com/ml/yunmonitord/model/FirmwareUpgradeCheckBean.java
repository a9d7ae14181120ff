/*
 * Holds only the ResultCode that Gson reads from the upgrade command's Data.
 */
package com.ml.yunmonitord.model;

public class FirmwareUpgradeCheckBean {
    private int ResultCode;

    public int getResultCode() {
        return ResultCode;
    }
}
