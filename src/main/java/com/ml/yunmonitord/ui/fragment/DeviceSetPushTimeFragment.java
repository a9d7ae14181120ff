package com.ml.yunmonitord.ui.fragment;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

// PLACEHOLDER: to be written by its issue.
public class DeviceSetPushTimeFragment extends BaseFragment<DeviceSetFragment> {

    public static final String TAG = "DeviceSetPushTimeFragment";
    public static final int PUSH_TIME = 65614;
    public static final int PUSH_TIME_SAVED = 65615;

    public void setDeviceInfoBean(com.ml.yunmonitord.model.DeviceInfoBean bean) {
    }

    public void setAlarmSwitchValue(int value) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }
}
