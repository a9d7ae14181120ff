/*
 * Reuses the device settings layout as a read-only list of network card details, driven by its
 * parent DeviceSetFragment. initCreat hides the delete button, sets up the title bar and an empty
 * row list, then asks the parent for the card list; the parent's replies come back through
 * handleMessage. A card-list reply starts one info request per card, and each info reply appends a
 * full block of rows and refreshes the list. Rows are only appended, so two cards give two blocks
 * one after the other.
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
 * Network: asks the device's net cards (65656), then each card's info (65589), and shows the rows
 * of each card in the order the replies come.
 */
public class NetWorkInfoFragment extends BaseFragment<DeviceSetFragment> {

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;

    private DeviceSetAdapter deviceSetAdapter;
    private ArrayList<TitleItemBean> mTitleItemBeanlist;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.base_info_network), this);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        mTitleItemBeanlist = new ArrayList<>();
        deviceSetAdapter.setData(mTitleItemBeanlist);
        getMyParentFragment().getNetCardCollection();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65656) {
            for (String card : (List<String>) msg.obj) {
                getMyParentFragment().getNetCardInfo(card);
            }
        } else if (msg.what == 65589) {
            JSONObject info = (JSONObject) msg.obj;
            // The key and title arrays are paired by index, so the title array needs at least as
            // many entries as the key array; a key absent from the reply shows as empty text.
            String[] keys = mActivity.getResources().getStringArray(R.array.net_card_key_array);
            String[] titles = mActivity.getResources().getStringArray(R.array.net_card_title_array);
            for (int i = 0; i < keys.length; i++) {
                String value = info.optString(keys[i]);
                // DHCP is shown as a word rather than its raw number: 1 gives the on text, and any
                // other value gives the off text, including a missing key read as 0.
                if (keys[i].equals("DHCP")) {
                    value = mActivity.getResources().getString(info.optInt("DHCP") == 1 ? R.string.net_card_dhcp_on : R.string.net_card_dhcp_off);
                }
                TitleItemBean bean = new TitleItemBean();
                bean.init(titles[i], 0, value, i);
                mTitleItemBeanlist.add(bean);
            }
            deviceSetAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void leftClick() {
        // Back is pressed only when flagLeftClick returns false; the super call runs either way.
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
