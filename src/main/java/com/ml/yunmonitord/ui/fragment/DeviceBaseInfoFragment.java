package com.ml.yunmonitord.ui.fragment;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

// PLACEHOLDER: to be written by its issue.
public class DeviceBaseInfoFragment extends BaseFragment<DeviceSetFragment> {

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
