/*
 * Holds a disk format request for one device: Type, Dev and Ch, and Data holding FormatList, a
 * list of integers, with setters only.
 */
package com.ml.yunmonitord.model;

import java.util.List;

public class DiskFormatBean {
    private int Type;
    private int Dev;
    private int Ch;
    private DataBean Data;

    public void setType(int type) {
        Type = type;
    }

    public void setDev(int dev) {
        Dev = dev;
    }

    public void setCh(int ch) {
        Ch = ch;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {
        private List<Integer> FormatList;

        public void setFormatList(List<Integer> formatList) {
            FormatList = formatList;
        }
    }
}
