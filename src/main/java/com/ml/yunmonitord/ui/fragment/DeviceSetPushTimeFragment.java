package com.ml.yunmonitord.ui.fragment;

import android.app.TimePickerDialog;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Push time screen for a device: the alarm switch, all day or a period, and the period's start and
 * end (rows of push_time_set, item type = row). The push time replies come through
 * LiveDataBusController, the alarm switch through the parent's setAlarmSwitchValue call.
 */
public class DeviceSetPushTimeFragment extends BaseFragment<DeviceSetFragment> implements DeviceSetAdapter.OnItemClick {

    public static final String TAG = "DeviceSetPushTimeFragment";
    public static final int PUSH_TIME = 65614;
    public static final int PUSH_TIME_SAVED = 65615;

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;

    private DeviceSetAdapter deviceSetAdapter;
    private DeviceInfoBean mDeviceInfoBean;
    private int alarmSwitch;
    private int pushType;
    // Start and end of the period, "HH:mm" each. Null until the push time reply has come.
    private String[] period;

    public void setDeviceInfoBean(DeviceInfoBean bean) {
        mDeviceInfoBean = bean;
    }

    /** The device's alarm switch (0 off, 1 on), from the 1048661 reply. */
    public void setAlarmSwitchValue(int value) {
        alarmSwitch = value;
        initItemData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        // Reset so a reused instance shows nothing of an earlier visit before the replies come.
        alarmSwitch = 0;
        pushType = 0;
        period = null;
        // Undone in onDestroyView with the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.push_time),
                mActivity.getResources().getString(R.string.complete), this);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        getMyParentFragment().getPushTime(mDeviceInfoBean.getDeviceId());
        getMyParentFragment().getAlarmSwitchValue(mDeviceInfoBean.getDeviceId());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // arg2 is the push type (0 all day, 1 the period), obj the period "HH:mm-HH:mm".
            case PUSH_TIME:
                if (msg.arg1 == 0) {
                    pushType = msg.arg2;
                    period = ((String) msg.obj).split("-");
                    initItemData();
                }
                break;
            case PUSH_TIME_SAVED:
                if (msg.arg1 == 0) {
                    mActivity.onBackPressed();
                }
                break;
        }
        return false;
    }

    private void initItemData() {
        String[] titles = mActivity.getResources().getStringArray(R.array.push_time_set);
        ArrayList<TitleItemBean> titleItemBeans = new ArrayList<>();
        // The start and end rows are shown once the period is known.
        for (int i = 0; i < (period == null ? 3 : titles.length); i++) {
            TitleItemBean bean = new TitleItemBean();
            if (i < 3) {
                boolean checked = i == 0 ? alarmSwitch == 1 : pushType == i - 1;
                bean.init(titles[i], checked ? R.mipmap.check_select_true : R.mipmap.check_select_false, i);
            } else {
                bean.init(titles[i], R.mipmap.arrow_right_gray, period[i - 3], i);
            }
            titleItemBeans.add(bean);
        }
        deviceSetAdapter.setData(titleItemBeans);
    }

    @Override
    public void OnItemViewClick(TitleItemBean titleItemBean, int position) {
        switch (titleItemBean.getItemType()) {
            case 0:
                alarmSwitch = alarmSwitch == 1 ? 0 : 1;
                initItemData();
                break;
            case 1:
            case 2:
                pushType = titleItemBean.getItemType() - 1;
                initItemData();
                break;
            default:
                chooseTime(titleItemBean.getItemType() - 3);
                break;
        }
    }

    /** Picks the start (0) or the end (1) of the period. */
    private void chooseTime(final int index) {
        String[] time = period[index].split(":");
        new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                period[index] = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
                initItemData();
            }
        }, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }

    /**
     * Saves the alarm switch and the push time. The push time reply (PUSH_TIME_SAVED) takes the
     * screen back to the list. Nothing is sent before the push time has loaded.
     */
    @Override
    public void rigthClick() {
        super.rigthClick();
        if (period != null) {
            getMyParentFragment().setAlarmSwitchValue(mDeviceInfoBean.getDeviceId(), alarmSwitch);
            getMyParentFragment().setPushTime(period[0] + "-" + period[1], pushType);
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
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }
}
