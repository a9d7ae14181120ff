/*
 * Shows only a title bar with a back arrow on the plain title layout; it sends no requests and has
 * no list.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * The notification settings screen: a title bar with back.
 */
public class DeviceNotificationSetFragment extends BaseFragment<DeviceSetFragment> {

    @BindView(R.id.title_layout_title)
    TitleView titleLayoutTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_title_layout;
    }

    @Override
    public void initCreat() {
        titleLayoutTitle.setTitleColor(R.color.font_base_color);
        titleLayoutTitle.setLayoutBg(R.color.white);
        titleLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.notification_set), this);
    }

    @Override
    public void leftClick() {
        // The activity handles back only when flagLeftClick returns false. super.leftClick always
        // runs afterwards.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }
}
