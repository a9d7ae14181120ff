/*
 * Gson maps the whole reply and keeps Data.DiskInfo, one DiskInfoBean per card with id, capacity,
 * free space and status ints. Unlike the entries of Disk4NVRParam, these carry no disk type. A
 * missing Data or DiskInfo makes the getter return null.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * An IPC's reply to frmGetHDInfo: its storage cards.
 */
public class DiskParam {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<DiskInfoBean> DiskInfo;

        public List<DiskInfoBean> getDiskInfo() {
            return DiskInfo;
        }

        public static class DiskInfoBean {
            private int DiskId;
            private int Capacity;
            private int FreeSpace;
            private int Status;

            public int getDiskId() {
                return DiskId;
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
