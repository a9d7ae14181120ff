/*
 * Shows and edits the per-event push notification flags of one device, or of one child channel of
 * a device, and sends the edited settings back through the parent DeviceSetFragment.
 * setDeviceInfoBean must run before initCreat, which asks the parent for the settings of the
 * device itself (type 1) or of its first child. The reply arrives in handleMessage as message
 * 65612, becomes nowDevicePushSetBean, and is drawn by initView into five switches and five label
 * tiles. Tile taps and switch presses flip flags inside that one bean in place, and the title's
 * right action passes it to setPushSet. Picking another channel in the dialog re-enters
 * editChange, which requests that child's settings and starts the cycle again.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DevicePushPopuAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.PushSetBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed on DeviceSetFragment so getMyParentFragment can be asked for getPushSet and setPushSet; as
 * DevicePushPopuAdapter.ItemClick, an item click redraws the screen from the clicked bean.
 */
public class DevicePushSetFragment extends BaseFragment<DeviceSetFragment> implements DevicePushPopuAdapter.ItemClick {
    /**
     * Key under which this fragment registers with LiveDataBusController in initCreat and
     * unregisters in onDestroyView; both calls must use the same key.
     */
    public static final String TAG = "DevicePushSetFragment";

    /**
     * Its left arrow and "complete" text are wired to this fragment in initCreat, leading to
     * leftClick and rigthClick.
     */
    @BindView(R.id.device_push_set_layout_title)
    TitleView devicePushSetLayoutTitle;
    @BindView(R.id.device_push_set_item_layout_tv)
    TextView devicePushSetItemLayoutTv;
    /**
     * Shows the current channel label; for devices other than type 1 it also opens the channel
     * picker when tapped.
     */
    @BindView(R.id.device_push_set_item_layout_rigth_tv)
    TextView devicePushSetItemLayoutRigthTv;
    @BindView(R.id.device_push_set_item_layout_select)
    ImageView devicePushSetItemLayoutSelect;
    @BindView(R.id.device_push_set_layout_channel)
    ConstraintLayout devicePushSetLayoutChannel;
    @BindView(R.id.device_push_set_motion_detection_rela)
    RelativeLayout devicePushSetMotionDetectionRela;
    @BindView(R.id.device_push_set_face_recognition_rela)
    RelativeLayout devicePushSetFaceRecognitionRela;
    @BindView(R.id.device_push_set_electrocar_rela)
    RelativeLayout devicePushSetElectrocarRela;
    @BindView(R.id.device_push_set_human_shape_detection_rela)
    RelativeLayout devicePushSetHumanShapeDetectionRela;
    @BindView(R.id.device_push_set_video_shade_rela)
    RelativeLayout devicePushSetVideoShadeRela;
    /**
     * The five label tiles below double as toggles: a tap flips the matching flag and the tile
     * background shows its state.
     */
    @BindView(R.id.device_push_set_item_layout_motion_detection)
    TextView devicePushSetItemLayoutMotionDetection;
    @BindView(R.id.device_push_set_item_layout_face_recognition)
    TextView devicePushSetItemLayoutFaceRecognition;
    @BindView(R.id.device_push_set_item_layout_video_occlusion)
    TextView device_push_set_item_layout_video_occlusion;
    @BindView(R.id.device_push_set_item_layout_ebike)
    TextView device_push_set_item_layout_ebike;
    @BindView(R.id.device_push_set_item_layout_human_shape_detection)
    TextView device_push_set_item_layout_human_shape_detection;
    @BindView(R.id.device_push_set_item_layout_fb_ly)
    FlexboxLayout devicePushSetItemLayoutFbLy;
    /**
     * The five switches share onCheckedChangeListener, attached in initView.
     */
    @BindView(R.id.device_push_set_motion_detection_switch)
    Switch devicePushSetMotionDetectionSwitch;
    @BindView(R.id.device_push_set_face_recognition_switch)
    Switch devicePushSetFaceRecognitionSwitch;
    @BindView(R.id.device_push_set_human_shape_detection_switch)
    Switch devicePushSetHumanShapeDetectionSwitch;
    @BindView(R.id.device_push_set_video_shade_switch)
    Switch devicePushSetVideoShadeSwitch;
    @BindView(R.id.device_push_set_electrocar_switch)
    Switch devicePushSetElectrocarSwitch;


    private PopupWindow mPopupWindow;
    private RecyclerView mPopuRecycer;
    private List<DeviceInfoBean> deviceChild;
    /**
     * Children of the current device as returned by DeviceListController; index 0 supplies the
     * default channel. initCreat may replace the initial empty list with whatever the controller
     * returns, so readers check it for null.
     */
    private List<DeviceInfoBean> childDeviceInfoBean = new ArrayList<>();
    /**
     * Label last picked in the channel dialog, used to fill the channel name of a reply that has
     * none.
     */
    private String userChooseChannel = "";
    /**
     * Label of the first child, used when a reply has no channel name and nothing has been picked
     * yet.
     */
    private String channelNameDefault = "";
    /**
     * The settings being edited. Every toggle changes its PushSetBean entries in place and
     * rigthClick sends this same object, so replacing it drops unsaved changes.
     */
    DevicePushSetBean nowDevicePushSetBean;
    private DevicePushPopuAdapter devicePushPopuAdapter;
    /**
     * Created on first use and reused, so repeated taps show one dialog instance.
     */
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    /**
     * Set through setDeviceInfoBean; initCreat and initView read it without a null check, so it
     * must be set first.
     */
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Event names from alarm_event_array. Entries 1 to 5 are the keys into getPown for motion,
     * face, human shape, video occlusion and e-bike; entry 0 is not read here.
     */
    private String[] pushTypeArray;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_push_set_layout;
    }

    /**
     * type is a request code handed back with the chosen value, here always 597, which editChange
     * checks. The dialog is initialised and shown only when it is not already showing, so a second
     * tap while it is open does nothing.
     */
    private void chooseChannelFragment(int type, String title, List<String> ipList) {
        if (null == mChannelEncodeSetDialogFragment) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(type, title, ipList);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initCreat() {
        // Loaded before the request below, because initView indexes this array when the reply is
        // drawn.
        pushTypeArray = mActivity.getResources().getStringArray(R.array.alarm_event_array);
        // Cleared on each view creation so labels from an earlier channel cannot leak into the
        // fallback in handleMessage.
        userChooseChannel = "";
        channelNameDefault = "";
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        devicePushSetLayoutTitle.setTitleColor(R.color.font_base_color);
        devicePushSetLayoutTitle.setLayoutBg(R.color.white);
        devicePushSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.push_set), mActivity.getResources().getString(R.string.complete), this);
        devicePushSetItemLayoutTv.setText(mActivity.getResources().getString(R.string.video_channel));
        devicePushSetItemLayoutRigthTv.setOnClickListener(this);
        devicePushSetItemLayoutSelect.setOnClickListener(this);
        devicePushSetItemLayoutMotionDetection.setOnClickListener(this);
        devicePushSetItemLayoutFaceRecognition.setOnClickListener(this);
        device_push_set_item_layout_human_shape_detection.setOnClickListener(this);
        device_push_set_item_layout_video_occlusion.setOnClickListener(this);
        device_push_set_item_layout_ebike.setOnClickListener(this);
        // A type 1 device is queried by its own id. Other types are queried through their first
        // child, whose name is taken as prefix-label; for "A-CH2" the default label is "CH2".
        if (mDeviceInfoBean.getDeviceType() == 1) {
            getMyParentFragment().getPushSet(mDeviceInfoBean.getDeviceId());
        } else {
            childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(mDeviceInfoBean.getDeviceId());
            if (null != childDeviceInfoBean && childDeviceInfoBean.size() > 0) {
                getMyParentFragment().getPushSet(childDeviceInfoBean.get(0).getDeviceId());
                channelNameDefault = childDeviceInfoBean.get(0).getDeviceName().split("-")[1];
            } else {
                // With no children no request is sent, so nowDevicePushSetBean stays null: tile
                // taps show a data error and complete sends nothing.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_child_dismiss));
            }
        }
    }

    /**
     * Listeners are attached before the switches are set below; the isPressed guard in the
     * listener keeps these programmatic setChecked calls from flipping the flags a second time.
     */
    private void initView(DevicePushSetBean mDevicePushSetBean) {
        nowDevicePushSetBean = mDevicePushSetBean;
        // Type 1 shows the fixed first-channel label and hides the picker arrow; other types show
        // the channel name, which handleMessage fills in when the reply lacks it.
        if (mDeviceInfoBean.getDeviceType() == 1) {
            devicePushSetItemLayoutRigthTv.setText(mActivity.getResources().getString(R.string.channel_ch_01));
            devicePushSetItemLayoutSelect.setVisibility(View.GONE);
        } else {
            devicePushSetItemLayoutRigthTv.setText(nowDevicePushSetBean.getChannelName());
            devicePushSetItemLayoutSelect.setVisibility(View.VISIBLE);
        }
        //设置事件监听
        devicePushSetMotionDetectionSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        devicePushSetFaceRecognitionSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        devicePushSetHumanShapeDetectionSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        devicePushSetVideoShadeSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        devicePushSetElectrocarSwitch.setOnCheckedChangeListener(onCheckedChangeListener);

        // Motion detection shows as on only when its entry exists and is enabled, so a missing
        // entry shows as off. The four types below use the opposite test and show as on unless
        // their entry exists and is disabled.
        PushSetBean motionDetection = nowDevicePushSetBean.getPown().get(pushTypeArray[1]);
        if (null != motionDetection && motionDetection.isNoticeEnabled()) {
            devicePushSetItemLayoutMotionDetection.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
            devicePushSetMotionDetectionSwitch.setChecked(true);
        } else {
            devicePushSetItemLayoutMotionDetection.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
            devicePushSetMotionDetectionSwitch.setChecked(false);
        }

        PushSetBean faceDetection = nowDevicePushSetBean.getPown().get(pushTypeArray[2]);
        // Only the tiles are hidden by device capability; the switches are left as they are.
        // Without a property bean, the face and human shape tiles are shown and the e-bike tile
        // keeps its current visibility.
        if (null != mDeviceInfoBean && null != mDeviceInfoBean.getmDevicePropertyBean()) {
            DevicePropertyBean devicePropertyBean = mDeviceInfoBean.getmDevicePropertyBean();
            if (devicePropertyBean.isDetectFace()) {
                devicePushSetItemLayoutFaceRecognition.setVisibility(View.VISIBLE);
            } else {
                devicePushSetItemLayoutFaceRecognition.setVisibility(View.GONE);
            }
            if (devicePropertyBean.isDetectPerson()) {
                device_push_set_item_layout_human_shape_detection.setVisibility(View.VISIBLE);
            } else {
                device_push_set_item_layout_human_shape_detection.setVisibility(View.GONE);
            }
            if (devicePropertyBean.isEBike()) {
                device_push_set_item_layout_ebike.setVisibility(View.VISIBLE);
            } else {
                device_push_set_item_layout_ebike.setVisibility(View.GONE);
            }

        } else {
            devicePushSetItemLayoutFaceRecognition.setVisibility(View.VISIBLE);
            device_push_set_item_layout_human_shape_detection.setVisibility(View.VISIBLE);
        }
        if (null != faceDetection && !faceDetection.isNoticeEnabled()) {
            devicePushSetItemLayoutFaceRecognition.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
            devicePushSetFaceRecognitionSwitch.setChecked(false);
        } else {
            devicePushSetItemLayoutFaceRecognition.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
            devicePushSetFaceRecognitionSwitch.setChecked(true);
        }


        PushSetBean humanShapeDetection = nowDevicePushSetBean.getPown().get(pushTypeArray[3]);
        if (null != humanShapeDetection && !humanShapeDetection.isNoticeEnabled()) {
            device_push_set_item_layout_human_shape_detection.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
            devicePushSetHumanShapeDetectionSwitch.setChecked(false);
        } else {
            device_push_set_item_layout_human_shape_detection.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
            devicePushSetHumanShapeDetectionSwitch.setChecked(true);
        }

        PushSetBean videoShadeDetection = nowDevicePushSetBean.getPown().get(pushTypeArray[4]);
        if (null != videoShadeDetection && !videoShadeDetection.isNoticeEnabled()) {
            device_push_set_item_layout_video_occlusion.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
            devicePushSetVideoShadeSwitch.setChecked(false);
        } else {
            device_push_set_item_layout_video_occlusion.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
            devicePushSetVideoShadeSwitch.setChecked(true);
        }

        PushSetBean electrocarDetection = nowDevicePushSetBean.getPown().get(pushTypeArray[5]);
        if (null != electrocarDetection && !electrocarDetection.isNoticeEnabled()) {
            device_push_set_item_layout_ebike.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
            devicePushSetElectrocarSwitch.setChecked(false);
        } else {
            device_push_set_item_layout_ebike.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
            devicePushSetElectrocarSwitch.setChecked(true);
        }

    }

    /**
     * All five tile cases follow one pattern with entries 1 to 5 of pushTypeArray; each needs the
     * bean, its map and the entry to be non-null.
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.device_push_set_item_layout_rigth_tv:
            case R.id.device_push_set_item_layout_select:
                // Only device type 0 offers a channel picker, and only when its child list was
                // found. Type 1 hides the arrow in initView and always shows the fixed
                // first-channel label.
                if (mDeviceInfoBean.getDeviceType() == 0 && null != childDeviceInfoBean) {
                    devicePushSetItemLayoutSelect.setVisibility(View.VISIBLE);
                    // Labels are built in child order with the same prefix-label split as
                    // initCreat, so "A-CH1" and "A-CH2" give the choices "CH1" and "CH2".
                    List<String> channelList = new ArrayList<>();
                    for (int i = 0; i < childDeviceInfoBean.size(); i++) {
                        String[] split = childDeviceInfoBean.get(i).getDeviceName().split("-");
                        channelList.add(split[1]);
                    }
                    // 597 is the request code that editChange waits for.
                    chooseChannelFragment(597, mActivity.getResources().getString(R.string.please_select_channel), channelList);
                }
                break;
            case R.id.device_push_set_item_layout_motion_detection:
                // Tapping a label tile flips the same flag as its switch, changing the bean in
                // place, and sets the switch to match. Missing data gives a toast and no change.
                if (null != nowDevicePushSetBean && null != nowDevicePushSetBean.getPown() && null != nowDevicePushSetBean.getPown().get(pushTypeArray[1])) {
                    PushSetBean motion = nowDevicePushSetBean.getPown().get(pushTypeArray[1]);
                    motion.setNoticeEnabled(!motion.isNoticeEnabled());
                    // This programmatic setChecked reaches the shared listener with isPressed
                    // false, so the flag is not flipped back.
                    devicePushSetMotionDetectionSwitch.setChecked(motion.isNoticeEnabled());
                    if (!motion.isNoticeEnabled()) {
                        devicePushSetItemLayoutMotionDetection.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
                    } else {
                        devicePushSetItemLayoutMotionDetection.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            // Same as motion detection, using entry 2.
            case R.id.device_push_set_item_layout_face_recognition:
                if (null != nowDevicePushSetBean && null != nowDevicePushSetBean.getPown() && null != nowDevicePushSetBean.getPown().get(pushTypeArray[2])) {
                    PushSetBean face = nowDevicePushSetBean.getPown().get(pushTypeArray[2]);
                    face.setNoticeEnabled(!face.isNoticeEnabled());
                    devicePushSetFaceRecognitionSwitch.setChecked(face.isNoticeEnabled());
                    if (!face.isNoticeEnabled()) {
                        devicePushSetItemLayoutFaceRecognition.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
                    } else {
                        devicePushSetItemLayoutFaceRecognition.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;

            // Same as motion detection, using entry 3.
            case R.id.device_push_set_item_layout_human_shape_detection:
                if (null != nowDevicePushSetBean && null != nowDevicePushSetBean.getPown() && null != nowDevicePushSetBean.getPown().get(pushTypeArray[3])) {
                    PushSetBean human = nowDevicePushSetBean.getPown().get(pushTypeArray[3]);
                    human.setNoticeEnabled(!human.isNoticeEnabled());
                    devicePushSetHumanShapeDetectionSwitch.setChecked(human.isNoticeEnabled());
                    if (!human.isNoticeEnabled()) {
                        device_push_set_item_layout_human_shape_detection.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
                    } else {
                        device_push_set_item_layout_human_shape_detection.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            // Same as motion detection, using entry 4.
            case R.id.device_push_set_item_layout_video_occlusion:
                if (null != nowDevicePushSetBean && null != nowDevicePushSetBean.getPown() && null != nowDevicePushSetBean.getPown().get(pushTypeArray[4])) {
                    PushSetBean shade = nowDevicePushSetBean.getPown().get(pushTypeArray[4]);
                    shade.setNoticeEnabled(!shade.isNoticeEnabled());
                    devicePushSetVideoShadeSwitch.setChecked(shade.isNoticeEnabled());
                    if (!shade.isNoticeEnabled()) {
                        device_push_set_item_layout_video_occlusion.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
                    } else {
                        device_push_set_item_layout_video_occlusion.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            // Same as motion detection, using entry 5.
            case R.id.device_push_set_item_layout_ebike:
                if (null != nowDevicePushSetBean && null != nowDevicePushSetBean.getPown() && null != nowDevicePushSetBean.getPown().get(pushTypeArray[5])) {
                    PushSetBean ebike = nowDevicePushSetBean.getPown().get(pushTypeArray[5]);
                    ebike.setNoticeEnabled(!ebike.isNoticeEnabled());
                    devicePushSetElectrocarSwitch.setChecked(ebike.isNoticeEnabled());
                    if (!ebike.isNoticeEnabled()) {
                        device_push_set_item_layout_ebike.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
                    } else {
                        device_push_set_item_layout_ebike.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
        }
    }

    @Override
    public void onFastClick(View view) {
    }

    /**
     * This is the callback from the channel dialog. The first child whose label (the text after
     * the first '-') equals the chosen one is queried, so with children "A-CH10" and "A-CH1",
     * choosing "CH1" queries "A-CH1". If nothing matches, no request is sent.
     */
    public void editChange(String value, int requestCode) {
        if (requestCode == 597) {
            // Stored before the request so handleMessage can use it as the channel name if the
            // reply has none.
            userChooseChannel = value;
            for (int i = 0; i < childDeviceInfoBean.size(); i++) {
                // Labels are compared exactly, so "CH1" does not match a child named "A-CH10".
                if (childDeviceInfoBean.get(i).getDeviceName().split("-")[1].equals(value)) {
                    getMyParentFragment().getPushSet(childDeviceInfoBean.get(i).getDeviceId());
                    break;
                }
            }
        }
    }

    /**
     * Message 65612 carries the push settings for the device or child last requested through
     * getPushSet.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 65612:
                if (message.obj != null) {
                    // The reply replaces the bean being edited, so toggles made on the previous
                    // channel and not yet sent are dropped.
                    nowDevicePushSetBean = (DevicePushSetBean) message.obj;
                    // Fallback channel name: the picked label, else the first child's label. With
                    // nothing picked and first child "A-CH1", the name becomes "CH1". For type 1
                    // devices initView shows the fixed label instead.
                    if (TextUtils.isEmpty(nowDevicePushSetBean.getChannelName())) {
                        if (TextUtils.isEmpty(userChooseChannel)) {
                            userChooseChannel = channelNameDefault;
                        }
                        nowDevicePushSetBean.setChannelName(userChooseChannel);
                    }
                    initView(nowDevicePushSetBean);
                }
                break;
        }
        return false;
    }


    /**
     * The activity's back handling runs only when flagLeftClick returns false; the base leftClick
     * runs in both cases.
     */
    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * Sends the bean with every in-place change made by taps and switch presses; nothing is sent
     * before a reply has arrived.
     */
    @Override
    public void rigthClick() {
        super.rigthClick();
        if (null != nowDevicePushSetBean) {
            getMyParentFragment().setPushSet(nowDevicePushSetBean);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same TAG as initCreat so the bus stops delivering messages to this fragment
        // once its view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * Must be called before initCreat, which reads the device type and id from this bean.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    /**
     * initView also stores the clicked bean as nowDevicePushSetBean, so later toggles and complete
     * act on it.
     */
    @Override
    public void onItemClick(DevicePushSetBean devicePushSetBean, int position) {
        initView(devicePushSetBean);
    }

    /**
     * Shared by all five switches and told apart by view id. Each case acts only on a user press,
     * flips the matching entry of pushTypeArray (1 to 5), and shows a data error when the bean,
     * its map or the entry is missing.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.device_push_set_motion_detection_switch:
                    // Changes made by setChecked from initView or a tile tap arrive with isPressed
                    // false and stop here, so each flag changes once per user action.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    // The flag is inverted rather than set from isChecked. It stays in step with
                    // the switch because initView and the tile taps set the switch from it.
                    if (null != nowDevicePushSetBean && null != nowDevicePushSetBean.getPown() && null != nowDevicePushSetBean.getPown().get(pushTypeArray[1])) {
                        PushSetBean motion = nowDevicePushSetBean.getPown().get(pushTypeArray[1]);
                        motion.setNoticeEnabled(!motion.isNoticeEnabled());
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                    break;
                // Face recognition, entry 2.
                case R.id.device_push_set_face_recognition_switch:
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    if (null != nowDevicePushSetBean && null != nowDevicePushSetBean.getPown() && null != nowDevicePushSetBean.getPown().get(pushTypeArray[2])) {
                        PushSetBean face = nowDevicePushSetBean.getPown().get(pushTypeArray[2]);
                        face.setNoticeEnabled(!face.isNoticeEnabled());
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                    break;
                // Human shape detection, entry 3.
                case R.id.device_push_set_human_shape_detection_switch:
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    if (null != nowDevicePushSetBean && null != nowDevicePushSetBean.getPown() && null != nowDevicePushSetBean.getPown().get(pushTypeArray[3])) {
                        PushSetBean human = nowDevicePushSetBean.getPown().get(pushTypeArray[3]);
                        human.setNoticeEnabled(!human.isNoticeEnabled());
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                    break;
                // Video occlusion, entry 4.
                case R.id.device_push_set_video_shade_switch:
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    if (null != nowDevicePushSetBean && null != nowDevicePushSetBean.getPown() && null != nowDevicePushSetBean.getPown().get(pushTypeArray[4])) {
                        PushSetBean shade = nowDevicePushSetBean.getPown().get(pushTypeArray[4]);
                        shade.setNoticeEnabled(!shade.isNoticeEnabled());
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                    break;
                // E-bike detection, entry 5.
                case R.id.device_push_set_electrocar_switch:
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    if (null != nowDevicePushSetBean && null != nowDevicePushSetBean.getPown() && null != nowDevicePushSetBean.getPown().get(pushTypeArray[5])) {
                        PushSetBean ebike = nowDevicePushSetBean.getPown().get(pushTypeArray[5]);
                        ebike.setNoticeEnabled(!ebike.isNoticeEnabled());
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                    break;
            }
        }
    };
}
