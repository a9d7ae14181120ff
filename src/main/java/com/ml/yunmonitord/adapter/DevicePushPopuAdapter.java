package com.ml.yunmonitord.adapter;

import com.ml.yunmonitord.model.DevicePushSetBean;

/**
 * What DevicePushSetFragment uses of the channel list adapter: its item click.
 */
public class DevicePushPopuAdapter {

    public interface ItemClick {
        void onItemClick(DevicePushSetBean devicePushSetBean, int position);
    }
}
