/*
 * Holds a disk format request for an NVR: Type and Ch at the top, and Data with FormatNum and a
 * FormatList of disk id and disk type pairs. It has setters only, and FormatNum is set on its own
 * rather than counted from FormatList.
 */
package com.ml.yunmonitord.model;

import java.util.List;

public class DiskFormat4NVRBean {
    private int Type;
    private int Ch;
    private DataBean Data;

    public void setType(int type) {
        Type = type;
    }

    public void setCh(int ch) {
        Ch = ch;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {
        private int FormatNum;
        private List<FormatListBean> FormatList;

        public void setFormatNum(int formatNum) {
            FormatNum = formatNum;
        }

        public void setFormatList(List<FormatListBean> formatList) {
            FormatList = formatList;
        }

        public static class FormatListBean {
            private int DiskId;
            private int DiskType;

            public void setDiskId(int diskId) {
                DiskId = diskId;
            }

            public void setDiskType(int diskType) {
                DiskType = diskType;
            }
        }
    }
}
