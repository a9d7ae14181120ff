/*
 * Lets the user view and change a device's clock settings in a RecyclerView list, then sends them
 * back through the parent fragment. initCreat asks the parent for the device time. When
 * handleMessage receives the reply, it stores the TimeSetBean, records how far the phone clock is
 * ahead of the device, builds the rows and starts a one-second Handler loop that advances the
 * shown clock. Row clicks, the picker callbacks selectSure and editChange, and the time-server
 * edit dialog all change mTimeSetBean and then rebuild or refresh rows. The title's right button
 * turns the bean into a JSON object and passes it to the parent's setTimeBean.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class DeviceTimeSetFragment extends BaseFragment<DeviceSetFragment> implements DeviceSetAdapter.OnItemClick {
    public static final String TAG = "DeviceTimeSetFragment";

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    /**
     * Hosts child fragments; onBackPressed removes whichever one is shown here.
     */
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;

    private DeviceSetAdapter deviceSetAdapter;

    final int UPDATE_SYSTEM_TIME = 1;

    /**
     * Device time settings from the last reply. Clicks and dialog callbacks edit it in place, and
     * setTimeBean sends it as a whole.
     */
    private TimeSetBean mTimeSetBean;
    // 本地与设备时间的差值
    private long localOffsetTime;
    // 记录是否选择使用本地时间
    private boolean isSelectSysTime = false;
    private String timeServieStr = "";//用于保存输入框输入的service
    private int flag = 0;//记录输入框文字是否有变化
    /**
     * Rows currently shown. Each initItemData replaces it, and other methods index it directly by
     * row position.
     */
    private ArrayList<TitleItemBean> mTitleItemBeanlist;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Created without a looper argument, so it runs on the thread that builds the fragment. It
     * calls updateSystem for every message, whatever its what value.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateSystem();
        }
    };

    /**
     * Must be called before the title's right button is pressed, because rigthClick reads the
     * device type from this bean.
     */
    public void setDeviceInfoBean(DeviceInfoBean bean) {
        mDeviceInfoBean = bean;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        // Resets the editing state so a reused fragment starts with the device's own time and no
        // pending server text.
        timeServieStr = "";
        flag = 0;
        isSelectSysTime = false;
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.time_set),
                mActivity.getResources().getString(R.string.complete), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(layoutManager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        // The list stays empty until handleMessage receives the reply with code 65591.
        getMyParentFragment().getTimeSet(1);

    }

    //接口回调，65591 为设备时间返回
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65591) {
            mTimeSetBean = (TimeSetBean) msg.obj;
            mTimeSetBean.parseTime();
            // Positive when the phone clock is ahead. For example, phone 10,000,000 ms and device
            // 9,400,000 ms give 600,000, which is added back whenever local time is chosen.
            localOffsetTime = System.currentTimeMillis() - mTimeSetBean.getMillisecond();
            initItemData();
            // initItemData shows the time as it arrived. updateSystem, which writes into row 1 of
            // the list, first runs a second later.
            handler.sendEmptyMessageDelayed(UPDATE_SYSTEM_TIME, 1000);

        }
        return false;
    }

    //根据设置项名称生成列表项
    private TitleItemBean creatTitleBean(String timeZone, int id) {
        // Matches the label against the device_time_set array by position and gives each row a
        // type code that OnItemViewClick switches on. A label not in the array gets an empty
        // default bean.
        TitleItemBean tiBean = new TitleItemBean();
        int type = 0;
        String value = "";
        int image = -1;
        if (mActivity.getResources().getStringArray(R.array.device_time_set)[0].equals(timeZone)) {//使用本地时间
            image = isSelectSysTime ? R.mipmap.check_select_true : R.mipmap.check_select_false;
            type = 541;
            tiBean.init(timeZone, image, type);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[1].equals(timeZone)) {//设置系统时间
            type = 542;
            // With local time selected, the row shows device time plus the offset, which equals
            // the phone's time at the moment of the reply.
            long time = isSelectSysTime ? localOffsetTime + mTimeSetBean.getMillisecond() : mTimeSetBean.getMillisecond();
            value = TimeUtils.msecToString(time);
            tiBean.init(timeZone, 0, value, type);

        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[2].equals(timeZone)) {//系统时区设置
            type = 543;
            image = R.mipmap.arrow_right_gray;
            // The label comes from a map chosen by device type and keyed by the numeric zone; a
            // zone missing from the map gives a null value.
            value = TimeZoneUtil.getTimeZoneHashMap(getMyParentFragment().getDeviceInfoBean().getDeviceType()).get(mTimeSetBean.getTimeZone());
            tiBean.init(timeZone, image, value, type);

        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[3].equals(timeZone)) {//自动校准时间
            type = 544;
            image = mTimeSetBean.getEnableNTP() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true;
            tiBean.init(timeZone, image, type);

        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[4].equals(timeZone)) {//时间服务器
            type = 545;
            value = mTimeSetBean.getNTPServer();
            tiBean.init(timeZone, 0, value, type);

        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[5].equals(timeZone)) {//时间校准间隔时间
            type = 578;
            value = mTimeSetBean.getTimeInterval() + "";
            tiBean.init(timeZone, 0, value, type);

        } else {
            tiBean.init();
        }
        return tiBean;

    }

    private void initItemData() {
        String[] deviceTimeSetString = mActivity.getResources().getStringArray(R.array.device_time_set);

        mTitleItemBeanlist = new ArrayList<TitleItemBean>();
        // Only the first length minus 4 labels become rows, so row index equals array index.
        // rigthClick and updateSystem rely on this for rows 4 and 1.
        for (int i = 0; i < deviceTimeSetString.length - 4; i++) {//最后4项不显示
            TitleItemBean bean = creatTitleBean(deviceTimeSetString[i], i);

            mTitleItemBeanlist.add(bean);
        }
        // Replaces the whole list, so every toggle redraws all rows.
        deviceSetAdapter.setData(mTitleItemBeanlist);
    }

    //清空夏令时相关项
    private void cancleDaylightSavingTime(int position) {
        // Clears the value text of the rows one, two and four places after position, and redraws
        // only those three.
        mTitleItemBeanlist.get(position + 1).setItemRightInfo("");
        mTitleItemBeanlist.get(position + 2).setItemRightInfo("");
        mTitleItemBeanlist.get(position + 4).setItemRightInfo("");
        deviceSetAdapter.notifyItemChanged(position + 1);
        deviceSetAdapter.notifyItemChanged(position + 2);
        deviceSetAdapter.notifyItemChanged(position + 4);
    }


    @Override
    public void rigthClick() {
        super.rigthClick();

        // Both are null before the first reply arrives and after onDestroyView.
        if (mTitleItemBeanlist != null && mTimeSetBean != null) {
            // Row 4 holds the time server. The Chinese-character check applies only when the
            // device type is not 0, and it reads mDeviceInfoBean, which only setDeviceInfoBean
            // assigns.
            if (isContainChinese(mTitleItemBeanlist.get(4).getItemRightInfo())
                    && mDeviceInfoBean.getDeviceType() != 0) {

                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.ipc_device_can_not_contain_chinese));
            } else {
                setTimeBean(mTimeSetBean, localOffsetTime);
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }

    }

    //true,表示有中文字符
    public static boolean isContainChinese(String str) {
        // Matches one character in the CJK Unified Ideographs range U+4E00 to U+9FA5; a single
        // match is enough to return true.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    private void setTimeBean(TimeSetBean timeSetBean, long localOffsetTime) {
        JSONObject jb = new JSONObject();
        try {
            // The time sent matches what row 1 shows: device milliseconds, plus the offset when
            // local time is selected.
            if (isSelectSysTime) {
                jb.put("Time", timeSetBean.assembleTime(timeSetBean.getMillisecond() + localOffsetTime));
            } else {
                jb.put("Time", timeSetBean.assembleTime(timeSetBean.getMillisecond()));
            }

            jb.put("TimeZone", timeSetBean.getTimeZone());
            jb.put("NTPServer", timeSetBean.getNTPServer());
            jb.put("EnableNTP", timeSetBean.getEnableNTP());
            jb.put("TimeInterval", timeSetBean.getTimeInterval());
            jb.put("Method", 2);
            getMyParentFragment().setTimeBean(jb);
        } catch (Exception e) {
        }
    }

    private void updateSystem() {
        // Advances the stored device time by the same second the handler waits, so the value
        // rigthClick sends keeps pace too. For example, device 9,400,000 with offset 600,000
        // becomes 9,401,000, and with local time chosen row 1 shows 10,001,000.
        mTimeSetBean.setMillisecond(mTimeSetBean.getMillisecond() + 1000);
        long time = isSelectSysTime ? localOffsetTime + mTimeSetBean.getMillisecond() : mTimeSetBean.getMillisecond();
        mTitleItemBeanlist.get(1).setItemRightInfo(TimeUtils.msecToString(time));
        deviceSetAdapter.notifyItemChanged(1);
        // Each call schedules the next through handler, so the loop runs until onDestroyView clears
        // the queue.
        handler.sendEmptyMessageDelayed(UPDATE_SYSTEM_TIME, 1000);
    }

    @Override
    public void OnItemViewClick(TitleItemBean titleItemBean, int position) {
        // Type codes come from creatTitleBean; 542 does nothing when clicked.
        switch (titleItemBean.getItemType()) {
            case 541:
                // Rebuilding the list redraws the check icon and switches row 1 between device
                // time and phone time.
                isSelectSysTime = !isSelectSysTime;
                initItemData();
                break;
            case 542://设置系统时间
                break;
            case 543:
                chooseChannelFragment(543,
                        mActivity.getResources().getString(R.string.choose_time_zone),
                        new ArrayList<String>(TimeZoneUtil.getTimeZoneHashMap(getMyParentFragment()
                                .getDeviceInfoBean().getDeviceType()).values()));
                break;
            case 544:
                // Zero becomes 1 and any nonzero value becomes 0; elsewhere any nonzero value
                // counts as enabled.
                mTimeSetBean.setEnableNTP(mTimeSetBean.getEnableNTP() == 0 ? 1 : 0);
                initItemData();
                break;
            case 545:
                // The server and the interval can be edited only while the enable value is
                // nonzero; otherwise a toast asks the user to turn it on.
                if (mTimeSetBean.getEnableNTP() != 0) {
                    TitleItemBean mTitleItemBean = mTitleItemBeanlist.get(4);
                    // flag stays 0 until the text changes, so pressing sure on untouched text only
                    // closes the dialog.
                    flag = 0;
                    ShowLoadWindowUtil.showMsgEditCS(mActivity, mActivity.getResources()
                                    .getString(R.string.time_server),
                            mTitleItemBean.getItemRightInfo().trim(), true,
                            new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Keeps the latest raw text; trimming happens when sure is
                                    // pressed.
                                    timeServieStr = s.toString();
                                    flag = 1;
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            },
                            mActivity.getResources().getString(R.string.cancle),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ShowLoadWindowUtil.dismiss();
                                }
                            },
                            mActivity.getResources().getString(R.string.sure),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (flag == 0) {

                                    } else {
                                        if (flag == 1) {
                                            if (!TextUtils.isEmpty(timeServieStr)) {
                                                // The trimmed length must be below 63, so 62
                                                // characters pass. At 63 or more a toast shows and
                                                // the dialog stays open, just as it does for empty
                                                // text.
                                                if (timeServieStr.trim().length() >= 63) {
                                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_service_length_limit));
                                                    return;
                                                } else {
                                                    mTitleItemBean.setItemRightInfo(timeServieStr.trim());
                                                    mTimeSetBean.setNTPServer(timeServieStr.trim());
                                                    // Only the row and the bean change here; the device
                                                    // gets the new server only when the title's right
                                                    // button is pressed.
                                                    deviceSetAdapter.notifyDataSetChanged();
                                                }
                                            } else {
                                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.time_server_can_not_null));
                                                return;
                                            }
                                        }
                                    }
                                    ShowLoadWindowUtil.dismiss();
                                }
                            });
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                }

                break;
            case 578:
                if (mTimeSetBean.getEnableNTP() != 0) {
                    chooseChannelFragment(578,
                            mActivity.getResources().
                                    getString(R.string.choose_time_interval),
                            TimeZoneUtil.dayHour());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_open_ntp));
                }

                break;

        }
    }

    private void chooseChannelFragment(int type, String Title, List<String> stringList) {
        // One dialog instance is reused, and a tap while it is already showing is ignored rather
        // than showing it twice.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(type, Title, stringList);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    public void changeOffsetTime(Integer offsetHour) {

    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press when it removes a child fragment from the frame; otherwise
        // returns false so the caller handles it.
        if (getFragment(R.id.device_set_layout_fl) != null) {
            removeFragment(R.id.device_set_layout_fl);
            return true;
        } else {
            return false;
        }
    }

    public void daylightSavingTime(int value1, int value2, int value3, int value4, int value5) {

    }


    public void selectSure(String data) {
        String base = mActivity.getResources().getString(R.string.time_zone_you_choose);
        String confir = mActivity.getResources().getString(R.string.warning_choose_time_zone_restart_device);
        // Removes the prefix and the newline plus warning that CreatDialog wraps around a zone
        // label, leaving the bare label to look up.
        data = data.replace(base, "").replace("\n" + confir, "");
        for (Map.Entry<Integer, String> entry : TimeZoneUtil.getTimeZoneHashMap(getMyParentFragment()
                .getDeviceInfoBean().getDeviceType()).entrySet()) {
            // Linear search by label. The first equal entry sets both the numeric zone and the
            // offset, taken as characters 4 through 9 of the label, so labels need at least ten
            // characters. If no label matches, nothing changes.
            if (entry.getValue().equals(data)) {
                mTimeSetBean.setTimeZone(entry.getKey());
                mTimeSetBean.setOffset(entry.getValue().substring(4, 10));
                initItemData();
                break;
            }
        }
    }

    public void editChange(String data, int type) {
        // A zone choice is not applied here. It opens a confirmation dialog whose text carries the
        // same prefix and warning that selectSure strips.
        if (type == 543) {
            CreatDialog(data);

        } else if (type == 578) {
            // Interval choices are parsed as whole numbers; text that is not an integer throws
            // NumberFormatException.
            mTimeSetBean.setTimeInterval(Integer.parseInt(data));
            initItemData();

        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    private void CreatDialog(String timeZoneString) {

        String string = mActivity.getResources().getString(R.string.time_zone_you_choose);
        String confir = mActivity.getResources().getString(R.string.warning_choose_time_zone_restart_device);
        String info = string + timeZoneString + "\n" + confir;

        // The split point is info.length() minus the warning's length, so the prefix, zone and
        // newline are gray at size 14 and the warning is red at size 12. For example, with 30
        // characters and a 10-character warning, characters 0 to 20 are gray and 20 to 30 are red.
        SpannableString spannableString = SpanUtil.getSpannableStringSizeColor(info, 0,
                info.length() - confir.length(),
                R.dimen.font_size_14,
                R.color.font_base_color_gray);
        spannableString = SpanUtil.getSpannableStringSizeColor(spannableString, info.length() - confir.length(),
                info.length(),
                R.dimen.font_size_12,
                R.color.red);
        SureCancleDialogFragment mSureCancleDialogFragment = new SureCancleDialogFragment();
        mSureCancleDialogFragment.initContent(spannableString, 0);
        mSureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bean and list makes rigthClick show a data error instead of using stale
        // values. Removing queued messages stops the updateSystem loop, which would otherwise read
        // the now-null bean.
        mTimeSetBean = null;
        mTitleItemBeanlist = null;
        handler.removeCallbacksAndMessages(null);
    }
}
