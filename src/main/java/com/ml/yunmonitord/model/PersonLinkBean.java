package com.ml.yunmonitord.model;

/**
 * A device's alarm link for one detection type: whether the alarm sounds and lights.
 */
public class PersonLinkBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int DetectLinkType;
        private int AlarmTimeType;
        private int AudioLink;
        private int LightLink;

        public int getAudioLink() {
            return AudioLink;
        }

        public void setAudioLink(int audioLink) {
            AudioLink = audioLink;
        }

        public int getLightLink() {
            return LightLink;
        }

        public void setLightLink(int lightLink) {
            LightLink = lightLink;
        }
    }
}
