/*
 * Edits a device's sound alarm output and the audio and light link of its motion alarm, all
 * through calls on the parent DeviceSetFragment whose replies arrive in handleMessage. Loading is
 * chained: the config reply (65922) is stored and then asks for the link, and the link reply
 * (65925) builds the eight rows, so both objects exist before the first build. Row taps change the
 * config or link in memory and rebuild the rows. Nothing is sent to the device until the title's
 * right button sends both. Picker rows share one ChannelEncodeSetDialogFragment.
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
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sound alarm output of a device: the sound alarm settings (65922, saved as 65924) and the motion
 * alarm's link (65925, saved as 65926). Its last two rows open the alarm time and record screens.
 */
public class AIVoiceAlarmOutputFragment extends BaseFragment<DeviceSetFragment> implements DeviceSetAdapter.OnItemClick {
    public static final String TAG = "AIVoiceAlarmOutputFragment";
    // Motion detection is the alarm whose link this screen reads and saves.
    private static final int DETECT_LINK_TYPE = 1;

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;

    private DeviceSetAdapter deviceSetAdapter;
    private JSONObject voiceConfig;
    private PersonLinkBean personLinkBean;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.ai_voice_alarm_output),
                mActivity.getResources().getString(R.string.complete), this);
        deviceSetLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        // The link is asked once the config has come (65922), and the rows are built when it comes.
        getMyParentFragment().getAIVoiceConfig(1);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A non-zero arg1 counts as a failed reply: a toast is shown and the message is dropped,
        // so a failed 65922 also ends the chain and no rows appear.
        if (msg.arg1 != 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return false;
        }
        switch (msg.what) {
            case 65922:
                voiceConfig = (JSONObject) msg.obj;
                getMyParentFragment().getAlarmLink(DETECT_LINK_TYPE, 0, 1);
                break;
            case 65924:
                // The save reply replaces the held config with the one it carries and redraws the
                // rows.
                voiceConfig = (JSONObject) msg.obj;
                initItemData();
                break;
            case 65925:
            // Both the read reply and the save reply for the link carry a PersonLinkBean.
            case 65926:
                personLinkBean = (PersonLinkBean) msg.obj;
                initItemData();
                break;
        }
        return false;
    }

    /**
     * Row types 0 to 7 follow the title array's order and the cases in OnItemViewClick, so the
     * array needs at least eight entries. voiceConfig and personLinkBean must both be set, which
     * the load order gives.
     */
    private void initItemData() {
        String[] titles = mActivity.getResources().getStringArray(R.array.ai_voice_alarm_output_array);
        List<TitleItemBean> list = new ArrayList<>();
        list.add(checkRow(titles[0], voiceConfig.optInt("Enable"), 0));
        list.add(arrowRow(titles[1], voiceConfig.optString("VoiceName"), 1));
        list.add(arrowRow(titles[2], voiceConfig.optString("Volume"), 2));
        list.add(arrowRow(titles[3], voiceConfig.optString("PlayTimes"), 3));
        list.add(checkRow(titles[4], personLinkBean.getData().getAudioLink(), 4));
        list.add(checkRow(titles[5], personLinkBean.getData().getLightLink(), 5));
        list.add(arrowRow(titles[6], "", 6));
        list.add(arrowRow(titles[7], "", 7));
        deviceSetAdapter.setData(list);
    }

    private TitleItemBean checkRow(String title, int value, int type) {
        TitleItemBean bean = new TitleItemBean();
        // Any non-zero value shows as checked and 0 shows as unchecked.
        bean.init(title, value == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true, type);
        return bean;
    }

    private TitleItemBean arrowRow(String title, String value, int type) {
        TitleItemBean bean = new TitleItemBean();
        bean.init(title, R.mipmap.arrow_right_gray, value, type);
        return bean;
    }

    @Override
    public void OnItemViewClick(TitleItemBean bean, int position) {
        switch (bean.getItemType()) {
            case 0:
                // This is a toggle: 0 becomes 1, and any other value becomes 0.
                putConfig("Enable", voiceConfig.optInt("Enable") == 0 ? 1 : 0);
                break;
            case 1:
                List<String> voices = new ArrayList<>();
                // The choices are the device's VoiceList entries, in their order.
                JSONArray voiceList = voiceConfig.optJSONArray("VoiceList");
                for (int i = 0; i < voiceList.length(); i++) {
                    voices.add(voiceList.optString(i));
                }
                chooseFragment(1, bean.getItemTitle(), voices);
                break;
            case 2:
                // Volume offers 0 to 100, which is 101 choices; play times offer 1 to 10.
                chooseFragment(2, bean.getItemTitle(), numbers(0, 100));
                break;
            case 3:
                chooseFragment(3, bean.getItemTitle(), numbers(1, 10));
                break;
            case 4:
                // Link toggles change only the bean in memory; the right button saves them.
                personLinkBean.getData().setAudioLink(personLinkBean.getData().getAudioLink() == 0 ? 1 : 0);
                initItemData();
                break;
            case 5:
                personLinkBean.getData().setLightLink(personLinkBean.getData().getLightLink() == 0 ? 1 : 0);
                initItemData();
                break;
            case 6:
                getMyParentFragment().creatVoiceTimeFragment();
                break;
            case 7:
                getMyParentFragment().creatVoiceRecordFragment();
                break;
        }
    }

    /**
     * The range is inclusive at both ends, so numbers(1, 10) gives ten strings, "1" through "10".
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    private void chooseFragment(int type, String title, List<String> list) {
        // One dialog instance is reused. It is refilled and shown only when it is not already
        // showing, so a double tap does not stack two dialogs.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(type, title, list);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    /**
     * Type 1 stores the name as text. Types 2 and 3 parse the value as an int, so it must be
     * numeric; for example, "35" with type 2 sets Volume to 35.
     */
    public void editChange(String value, int type) {
        if (type == 1) {
            putConfig("VoiceName", value);
        } else {
            putConfig(type == 2 ? "Volume" : "PlayTimes", Integer.parseInt(value));
        }
    }

    /**
     * Every edit goes through here and redraws the rows, whether or not the put succeeds.
     */
    private void putConfig(String key, Object value) {
        try {
            voiceConfig.put(key, value);
        } catch (JSONException e) {
        }
        initItemData();
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        // Nothing is sent before both replies have loaded.
        if (personLinkBean != null) {
            // Config and link go out as two separate requests, and each reply (65924, 65926)
            // redraws the rows.
            getMyParentFragment().setAIVoiceConfig(1, voiceConfig.toString());
            getMyParentFragment().setAlarmLink(personLinkBean.getData(), 1);
        }
    }

    @Override
    public void leftClick() {
        // Back acts only if the previous back tap was at least FAST_CLICK_MS ago; super.leftClick
        // then stamps this tap.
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
