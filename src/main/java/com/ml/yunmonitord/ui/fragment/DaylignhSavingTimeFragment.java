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
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Daylight saving screen for a device: one row per daylight_saving_set label, filled from the
 * device's settings (65649). Edits change the reply's object, and complete sends it whole.
 */
public class DaylignhSavingTimeFragment extends BaseFragment<DeviceSetFragment> implements DeviceSetAdapter.OnItemClick {
    // The key of each row, in the order of daylight_saving_set. Row i has item type i.
    private static final String[] KEYS = {"Enable", "StartMonth", "StartWeek", "StartWeekDay", "StartHour",
            "EndMonth", "EndWeek", "EndWeekDay", "EndHour", "Offset"};
    // The choices of each row and the value of its first choice. The offset choices are the values.
    private static final int[] CHOICES = {0, R.array.dst_month, R.array.dst_week, R.array.dst_week_day, R.array.dst_hour,
            R.array.dst_month, R.array.dst_week, R.array.dst_week_day, R.array.dst_hour, R.array.dst_offset};
    private static final int[] FIRST = {0, 1, 1, 0, 0, 1, 1, 0, 0, 0};

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;

    private DeviceSetAdapter deviceSetAdapter;
    private JSONObject mDaylightSavingTime;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        // A reused instance sends nothing of an earlier visit before the new reply comes.
        mDaylightSavingTime = null;
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.daylight_saving_time),
                mActivity.getResources().getString(R.string.complete), this);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        // The reply comes back through handleMessage as 65649.
        getMyParentFragment().getDaylightSavingTime(1);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65649) {
            mDaylightSavingTime = (JSONObject) msg.obj;
            initItemData();
        }
        return false;
    }

    private void initItemData() {
        String[] titles = mActivity.getResources().getStringArray(R.array.daylight_saving_set);
        ArrayList<TitleItemBean> titleItemBeans = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TitleItemBean bean = new TitleItemBean();
            int value = mDaylightSavingTime.optInt(KEYS[i]);
            if (i == 0) {
                bean.init(titles[i], value == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true, i);
            } else {
                bean.init(titles[i], R.mipmap.arrow_right_gray, i == 9 ? String.valueOf(value)
                        : mActivity.getResources().getStringArray(CHOICES[i])[value - FIRST[i]], i);
            }
            titleItemBeans.add(bean);
        }
        deviceSetAdapter.setData(titleItemBeans);
    }

    @Override
    public void OnItemViewClick(TitleItemBean titleItemBean, int position) {
        int type = titleItemBean.getItemType();
        if (type == 0) {
            editValue(type, mDaylightSavingTime.optInt(KEYS[0]) == 0 ? 1 : 0);
            return;
        }
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        // The pick comes back through editChange with the row's type.
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(type, titleItemBean.getItemTitle(),
                    Arrays.asList(mActivity.getResources().getStringArray(CHOICES[type])));
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    /** The chooser's pick for row type. */
    public void editChange(String data, int type) {
        editValue(type, type == 9 ? Integer.parseInt(data)
                : Arrays.asList(mActivity.getResources().getStringArray(CHOICES[type])).indexOf(data) + FIRST[type]);
    }

    private void editValue(int type, int value) {
        try {
            mDaylightSavingTime.put(KEYS[type], value);
        } catch (Exception e) {
        }
        initItemData();
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        // Nothing is sent before the first reply has loaded. The reply to the save takes the
        // screen back to the list.
        if (mDaylightSavingTime != null) {
            getMyParentFragment().setDaylightSavingTime(mDaylightSavingTime);
        }
    }

    @Override
    public void leftClick() {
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
