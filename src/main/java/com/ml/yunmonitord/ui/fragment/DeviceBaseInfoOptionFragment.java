/*
 * Builds a fixed menu from a string array and passes each tap to the parent DeviceSetFragment,
 * which opens the matching detail screen. The rows need no device data, so the list is filled once
 * in initCreat and never changes afterwards.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;

/**
 * Basic info: rows that open the device information, network, channel and disk screens, which the
 * parent fragment creates. The row type is the row's index in base_info_option_array.
 */
public class DeviceBaseInfoOptionFragment extends BaseFragment<DeviceSetFragment> implements DeviceSetAdapter.OnItemClick {

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.base_info), this);
        // A local variable is enough, because nothing updates the adapter after this method.
        DeviceSetAdapter deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        // Routes row taps to OnItemViewClick below.
        deviceSetAdapter.setListener(this);
        String[] strings = mActivity.getResources().getStringArray(R.array.base_info_option_array);
        ArrayList<TitleItemBean> titleItemBeans = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            TitleItemBean bean = new TitleItemBean();
            // The switch in OnItemViewClick tests this item type. The order of
            // base_info_option_array must therefore match the order of its cases.
            bean.init(strings[i], R.mipmap.arrow_right_gray, i);
            titleItemBeans.add(bean);
        }
        deviceSetAdapter.setData(titleItemBeans);
    }

    @Override
    public void OnItemViewClick(TitleItemBean bean, int position) {
        // Types above 3 match no case, so any extra string in the array gives a row that does
        // nothing when tapped.
        switch (bean.getItemType()) {
            case 0:
                getMyParentFragment().creatDeviceBaseInfoFragment();
                break;
            case 1:
                getMyParentFragment().creatNetworkInfoFragment();
                break;
            case 2:
                getMyParentFragment().creatChannelInfoFragment();
                break;
            case 3:
                getMyParentFragment().creatDiskInfoFragment();
                break;
        }
    }

    @Override
    public void leftClick() {
        // The activity handles back only when flagLeftClick returns false. super.leftClick runs in
        // both cases.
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
