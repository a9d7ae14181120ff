/*
 * Edits when the sound alarm may play and shows the voice in use, both fetched through the parent
 * DeviceSetFragment and answered in handleMessage. The time bean from 65920 drives the first three
 * rows and the voice name from 65921 fills the fourth, and each reply rebuilds every row. Taps
 * change the bean in memory, with times chosen in a 24-hour TimePickerDialog. The title's right
 * button sends the bean back.
 */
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
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.model.VoiceLinkTimeBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * When the sound alarm may play: all day or from a start to an end time (65920, which a save
 * answers too), and the name of the voice in use (65921).
 */
public class AIVoiceTimeFragment extends BaseFragment<DeviceSetFragment> implements DeviceSetAdapter.OnItemClick {
    public static final String TAG = "AIVoiceTimeFragment";

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;

    private DeviceSetAdapter deviceSetAdapter;
    private VoiceLinkTimeBean.DataBean timeBean;
    /**
     * Stays empty until 65921 arrives, so the voice row first shows blank text.
     */
    private String voiceName = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.ai_voice_time),
                mActivity.getResources().getString(R.string.complete), this);
        deviceSetLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        // The replies come in this order: 65920 builds the rows, then 65921 names the voice.
        getMyParentFragment().getAIVoiceLinkBean(1);
        getMyParentFragment().getAIVoiceConfig(2);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65920) {
            timeBean = ((VoiceLinkTimeBean) msg.obj).getData();
            initItemData();
        } else if (msg.what == 65921) {
            voiceName = (String) msg.obj;
            initItemData();
        }
        return false;
    }

    /**
     * Expects timeBean to be set, which the reply order at start gives.
     */
    private void initItemData() {
        String[] titles = mActivity.getResources().getStringArray(R.array.ai_voice_time_array);
        List<TitleItemBean> list = new ArrayList<>();
        // Rows 0 to 3 are filled below, so the title array needs at least four entries.
        for (int i = 0; i < titles.length; i++) {
            list.add(new TitleItemBean());
        }
        list.get(0).init(titles[0], timeBean.getAllDay() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true, 0);
        list.get(1).init(titles[1], R.mipmap.arrow_right_gray, timeBean.getStartTime(), 1);
        list.get(2).init(titles[2], R.mipmap.arrow_right_gray, timeBean.getEndTime(), 2);
        // Type 3 has no case in OnItemViewClick, so the voice row is display only and gets no
        // arrow icon.
        list.get(3).init(titles[3], 0, voiceName, 3);
        deviceSetAdapter.setData(list);
    }

    @Override
    public void OnItemViewClick(final TitleItemBean bean, int position) {
        if (bean.getItemType() == 0) {
            timeBean.setAllDay(timeBean.getAllDay() == 0 ? 1 : 0);
            initItemData();
        } else if (bean.getItemType() == 1 || bean.getItemType() == 2) {
            // The row text must be "HH:mm"; for example, "08:30" splits into hour 8 and minute 30
            // as the picker's starting time. Text without a colon or with non-digits throws in
            // parseInt.
            String[] time = bean.getItemRightInfo().split(":");
            new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Zero-padding keeps the value in the form that split(":") reads back; for
                    // example, 7 and 5 become "07:05".
                    String value = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
                    // The final bean captured by the listener tells which row opened the picker,
                    // and so whether the start or the end time changes.
                    if (bean.getItemType() == 1) {
                        timeBean.setStartTime(value);
                    } else {
                        timeBean.setEndTime(value);
                    }
                    initItemData();
                }
            }, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
        }
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        // Nothing is sent until the 65920 reply has set timeBean.
        if (timeBean != null) {
            getMyParentFragment().setAIVoiceLinkBean(timeBean, 1);
        }
    }

    @Override
    public void leftClick() {
        // Back acts only if the previous back tap was at least FAST_CLICK_MS ago.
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
