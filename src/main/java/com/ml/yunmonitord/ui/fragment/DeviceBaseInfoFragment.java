/*
 * Shows device information rows, limited to the items the device supports. initCreat asks the
 * parent DeviceSetFragment for the ability list and then for the base info. When the base info
 * reply reaches handleMessage, the key and title arrays are walked in step. A row is added only if
 * its key appears in the ability list, and its value is read from the reply under that same key.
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
import java.util.List;

import org.json.JSONObject;

/**
 * Device information: one row per base info item that the device reports in its base info ability,
 * with the value from its base info reply (65585).
 */
public class DeviceBaseInfoFragment extends BaseFragment<DeviceSetFragment> {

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
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.base_info_device), this);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        // The ability is answered at once; the base info comes back through handleMessage as 65585.
        getMyParentFragment().getDeviceBaseInfoAbility();
        // Sent after the ability request, so the ability list is already in place when this reply
        // is handled.
        getMyParentFragment().getBaseInfoBean();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65585) {
            JSONObject info = (JSONObject) msg.obj;
            // Reads the ability list stored by the parent through the earlier
            // getDeviceBaseInfoAbility call.
            List<String> abilities = getMyParentFragment().getBaseInfoAbility().getAbilities();
            String[] keys = mActivity.getResources().getStringArray(R.array.base_info_key_array);
            // The key and title arrays are matched by index, so they must keep the same order. The
            // title array must be at least as long as the key array, or titles[i] runs out of
            // range.
            String[] titles = mActivity.getResources().getStringArray(R.array.base_info_title_array);
            ArrayList<TitleItemBean> titleItemBeans = new ArrayList<>();
            for (int i = 0; i < keys.length; i++) {
                if (abilities.contains(keys[i])) {
                    TitleItemBean bean = new TitleItemBean();
                    // A supported key that is missing from the reply shows an empty value. The
                    // item type is the key's index, not the row's position: with only keys 0 and 2
                    // supported, the rows at positions 0 and 1 carry types 0 and 2.
                    bean.init(titles[i], 0, info.optString(keys[i]), i);
                    titleItemBeans.add(bean);
                }
            }
            deviceSetAdapter.setData(titleItemBeans);
        }
        return false;
    }

    @Override
    public void leftClick() {
        // The activity handles back only when flagLeftClick returns false. super.leftClick runs
        // either way.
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
