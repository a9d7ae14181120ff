/*
 * Gson maps the whole reply and keeps only Data.HDInfoList; other keys are ignored. Each
 * HDInfoListBean is one disk with id, type, capacity, free space and status as ints, in the NVR's
 * own units and codes. A reply without Data leaves getData null.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * An NVR's reply to frmGetHDInfo.
 */
public class Disk4NVRParam {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<HDInfoListBean> HDInfoList;

        public List<HDInfoListBean> getHDInfoList() {
            return HDInfoList;
        }

        public static class HDInfoListBean {
            private int DiskId;
            private int DiskType;
            private int Capacity;
            private int FreeSpace;
            private int Status;

            public int getDiskId() {
                return DiskId;
            }

            public int getDiskType() {
                return DiskType;
            }

            public int getCapacity() {
                return Capacity;
            }

            public int getFreeSpace() {
                return FreeSpace;
            }

            public int getStatus() {
                return Status;
            }
        }
    }
}
