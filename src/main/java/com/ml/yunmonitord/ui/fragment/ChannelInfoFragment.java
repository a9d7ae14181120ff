/*
 * Shows a read-only channel list in the device settings flow. initCreat sets up the title bar and
 * an empty list, then asks the parent DeviceSetFragment for channel info. The reply arrives later
 * in handleMessage, which turns each entry of its ChannelList array into one row. No item listener
 * is set on the adapter, so tapping a row does nothing.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Channels: one row per channel of the channel info reply (65587), its name with its status
 * (1 online) and resolution.
 */
public class ChannelInfoFragment extends BaseFragment<DeviceSetFragment> {

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;

    private DeviceSetAdapter deviceSetAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        // The shared settings layout carries a delete button that this screen does not use.
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.base_info_channel), this);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        // Must come after setAdapter, because the reply writes straight into deviceSetAdapter.
        getMyParentFragment().getChannelInfo();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65587) {
            JSONArray channels = ((JSONObject) msg.obj).optJSONArray("ChannelList");
            ArrayList<TitleItemBean> titleItemBeans = new ArrayList<>();
            for (int i = 0; i < channels.length(); i++) {
                JSONObject channel = channels.optJSONObject(i);
                // Any Status other than 1 shows as offline. That includes a missing Status, since
                // optInt then gives 0.
                String status = mActivity.getResources().getString(channel.optInt("Status") == 1 ? R.string.channel_online : R.string.channel_offline);
                TitleItemBean bean = new TitleItemBean();
                // Example: Status 1 and Resolution 1920*1080 give the online string, two spaces,
                // then 1920*1080. The row's item type is the channel's Ch number, not its position
                // in the list.
                bean.init(channel.optString("Name"), 0, status + "  " + channel.optString("Resolution"), channel.optInt("Ch"));
                titleItemBeans.add(bean);
            }
            deviceSetAdapter.setData(titleItemBeans);
        }
        return false;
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
