/*
 * Runs a device settings screen. It builds one list row per entry of a string array, and a row
 * click is checked against online status, the loaded ability set and share permissions before it
 * opens a child fragment in the device_set_layout_fl container or a confirm dialog. Requests go
 * through the presenter, and their results arrive as Messages in handleMessage, which updates this
 * screen or forwards a re-coded Message to whichever child fragment is attached. Firmware upgrade
 * is a chain: property check, upgrade info, an optional NVR disk check, an upgrade check, then
 * progress polling through mUpdataFirmwareHandler every 3000 ms until it finishes, fails or the
 * view is destroyed. setDeviceInfoBean has to be called before initCreat, since the ability
 * request and the row building read deviceInfoBean.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.AlarmMessageBean;
import com.ml.yunmonitord.model.BaseInfoAbilityBean;
import com.ml.yunmonitord.model.DetectLinkBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.Disk4NVRParam;
import com.ml.yunmonitord.model.DiskFormat4NVRBean;
import com.ml.yunmonitord.model.DiskFormatBean;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.model.FirmwareUpgradeCheckBean;
import com.ml.yunmonitord.model.FirmwareUpgradeProgressBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.model.VoiceLinkTimeBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.DeviceSetFragmentPersenter;
import com.ml.yunmonitord.presenter.MediaPlayFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.NetWorkUtils;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the adapter's row click listener through OnItemViewClick. It keeps one lazily created
 * instance of each child fragment, so Messages forwarded from handleMessage reach the same object
 * the user sees.
 */
public class DeviceSetFragment extends BasePresenterFragment<DeviceSetFragmentPersenter> implements DeviceSetAdapter.OnItemClick {

    /**
     * Used as the log tag for the firmware upgrade check and progress entries.
     */
    public static final String TAG = "DeviceSetFragment";

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    private DeviceSetAdapter deviceSetAdapter;


    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;

    /**
     * The device this screen configures. Nearly every request reads its device id, so it must be
     * set through setDeviceInfoBean before the view is created.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Child screens are created on first use and kept. Each creat method adds one only when
     * FragmentCheckUtil reports it is not already added, so repeated clicks do not stack copies.
     */
    private DeviceBaseInfoFragment mDeviceBaseInfoFragment;
    private DeviceBaseInfoOptionFragment mDeviceBaseInfoOptionFragment;
    private DeviceNameEditDialogFragment mDeviceNameEditDialogFragment;
    private DeviceTimeSetFragment mDeviceTimeSetFragment;

    private DiskInfoFragment mDiskInfoFragment;
    private NetWorkInfoFragment mNetWorkInfoFragment;
    private ChannelInfoFragment mChannelInfoFragment;
    private DevicePushSetFragment mDevicePushSetFragment;
    private DeviceNotificationSetFragment mDeviceNotificationSetFragment;
    private DeviceSetPushTimeFragment mDeviceSetPushTimeFragment;
    private AIVoiceTimeFragment mAIVoiceTimeFragment;
    private AIVoiceAlarmOutputFragment mAIVoiceAlarmOutputFragment;
    private AIVoiceRecordFragment mAIVoiceRecordFragment;
    private DaylignhSavingTimeFragment mDaylignhSavingTimeFragment;

    /**
     * Replaced by a new instance on every successful upgrade check. Other code finds it by the
     * "FirmwareUpgradeDialogFragment" tag before updating or dismissing it.
     */
    private FirmwareUpgradeDialogFragment firmwareUpgradeDialogFragment;
    /**
     * Holds the last upgrade-info result. The confirm button and the NVR disk reply read its
     * version, build date, size, md5 and uri later, so it must not be cleared between those steps.
     */
    private FirmwareUpgradeBean firmwareUpgradeBean;

    /**
     * Opens a yes/no dialog tagged "SureCancleDialogFragment". The type values passed in here are
     * the delete view id, 65568, 568 and 569, and they match the cases of selectSure.
     */
    private void CreatDialog(int type, String title) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(title, type);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    //共享设备的权限判断：3 时间设置，4 推送报警，5 设备设置
    private boolean checkIsOwn(int type) {
        // The share rule is looked up on every call, even for an owned device. An owned device
        // (getOwned() == 1) always passes, and any type other than 3, 4 or 5 always passes.
        ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
        boolean isOk = true;
        // For a shared device, access is refused when there is no rule, when the power helper
        // returns a value above 0, or when checkRuleTime rejects the rule. For example, a rule
        // whose hasTimeSet result is 0 and whose time check passes allows type 3.
        if (type == 3) {
            if (deviceInfoBean.getOwned() != 1) {
                if (shareRuleHasPowerBean == null ||
                        ShareWeekAndContentUtils.hasTimeSet(shareRuleHasPowerBean.power) > 0
                        || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    isOk = false;
                }
            }
        } else if (type == 4) {
            if (deviceInfoBean.getOwned() != 1) {
                if (shareRuleHasPowerBean == null ||
                        ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) > 0
                        || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    isOk = false;
                }
            }

        } else if (type == 5) {
            if (deviceInfoBean.getOwned() != 1) {

                if (shareRuleHasPowerBean == null ||
                        ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0
                        || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    isOk = false;
                }
            }
        }
        // A refusal shows the no-right toast here, so callers only have to return on false.
        if (!isOk) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_have_this_right));
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void initCreat() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        // Passes this fragment as the title listener, so the left arrow leads to leftClick.
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.device_setting), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(linearLayoutManager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        // Row taps come back to OnItemViewClick.
        deviceSetAdapter.setListener(this);
        // The delete text uses the fragment's own click handling, and onSingleClick turns it into
        // a confirm dialog whose type is this view's id.
        deviceSetLayoutDeletDevice.setOnClickListener(this);


        deviceFirmwareUpgradeProgressFailCount = 0;//固件升级进度获取失败次数清零
        // Rows are built before the ability request goes out. Until the ability bean arrives,
        // OnItemViewClick refuses every row except base info.
        initItemData();

        if (mPersenter != null) {
            // Starts loading the ability set. OnItemViewClick checks getDeviceAbilityBean() and
            // asks again if it is still null.
            mPersenter.getDiveceAbility(deviceInfoBean.getDeviceId());
        }
    }

    private void initItemData() {
        // Builds one TitleItemBean per array entry, in array order. It is called again after an
        // upgrade finishes, so the upgrade row picks up the cleared status flag.
        String[] strings = mActivity.getResources().getStringArray(R.array.device_set_array);
        ArrayList<TitleItemBean> titleItemBeans = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            TitleItemBean bean = creatTitleBean(strings[i], i);
            titleItemBeans.add(bean);
        }
        deviceSetAdapter.setData(titleItemBeans);
    }

    /**
     * Finds which array index the title text matches and maps it to an item type: 0→513, 1→514,
     * 2→515, 3→577, 4→517, 5→579, 6→528, 7→569, 8→568, 9→518. Because the match is by text,
     * duplicate titles would all take the first matching index. A title that matches none of
     * indexes 0 to 9 gets a bare bean.init() and no type.
     */
    private TitleItemBean creatTitleBean(String title, int position) {
        TitleItemBean bean = new TitleItemBean();
        int itemType = -1;
        if (mActivity.getResources().getStringArray(R.array.device_set_array)[0].equals(title)) {
            itemType = 513;
            bean.init(title, R.mipmap.arrow_right_gray,
                    itemType);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[1].equals(title)) {
            itemType = 514;
            bean.init(title, R.mipmap.arrow_right_gray,
                    itemType);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[2].equals(title)) {
            itemType = 515;
            bean.init(title, R.mipmap.arrow_right_gray,
                    itemType);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[3].equals(title)) {
            itemType = 577;
            bean.init(title, R.mipmap.arrow_right_gray,
                    itemType);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[4].equals(title)) {
            itemType = 517;
            bean.init(title, R.mipmap.arrow_right_gray,
                    itemType);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[5].equals(title)) {
            itemType = 579;
            bean.init(title, R.mipmap.arrow_right_gray,
                    itemType);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[6].equals(title)) {
            itemType = 528;
            bean.init(title, R.mipmap.arrow_right_gray,
                    itemType);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[7].equals(title)) {
            itemType = 569;
            bean.init(title, R.mipmap.arrow_right_gray,
                    itemType);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[8].equals(title)) {
            itemType = 568;
            bean.init(title, R.mipmap.arrow_right_gray,
                    itemType);
        } else if (mActivity.getResources().getStringArray(R.array.device_set_array)[9].equals(title)) {
            // Only the upgrade row carries the fourth argument, the property bean's upgrade
            // status. It is false while no property bean is loaded.
            itemType = 518;
            bean.init(title, R.mipmap.arrow_right_gray,
                    itemType, deviceInfoBean.getmDevicePropertyBean() != null ? deviceInfoBean.getmDevicePropertyBean().isUpgradeStatus() : false);
        } else {
            bean.init();
        }
        return bean;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Besides the offline toast, closes the upgrade dialog if it is showing. This does not
            // cancel queued progress polls; delayToSend only runs again from the failure branch or
            // creatUpdataFirmwareUpgradeFragment, and both check that the dialog is showing.
            case 6205:
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_offline));
                if (FragmentCheckUtil.dialogFragmentIsShow(firmwareUpgradeDialogFragment, "FirmwareUpgradeDialogFragment", getChildManager())) {
                    firmwareUpgradeDialogFragment.dismissAllowingStateLoss();
                }
                break;
            case 65545:
                // Only a successful result refreshes the shared device list.
                if (msg.arg1 == 0) {
                    DeviceListController.getInstance().notifyUpdataDeviceList();
                }
                break;
            case 65546:
                // On success, leaves the screen through leftClick.
                if (msg.arg1 == 0) {
                    leftClick();
                }
                break;
            case 65550:
                // Forwarded as 69640 with no arg1 check, but only when the push settings child is
                // attached.
                if (FragmentCheckUtil.fragmentIsAdd(mDevicePushSetFragment)) {
                    mDevicePushSetFragment.handleMessage(Message.obtain(null, 69640));
                }
                break;
            //检测信号质量，LTE信号弱时先确认是否继续升级
            case 65568:
                // Only a low LTE signal asks first. That needs a non-empty CCID, net type 3 and a
                // signal below 50. For example, a signal of 42 cancels the loading dialog keyed
                // 65568 and puts 42 in place of "%s" in the prompt. Confirming runs
                // selectSure(65568), which sends the upgrade request.
                if (msg.arg1 == 0) {
                    try {
                        DevicePropertyBean bean = (DevicePropertyBean) msg.obj;
                        if (!TextUtils.isEmpty(bean.getNetLteConfigBean().getCCID()) && bean.getNetDefaultConfigBean().getNetType() == 3 && bean.getNetLteConfigBean().getSignalStrength() < 50) {
                            handleMessage(Message.obtain(null, 65593, 65568, 0));
                            CreatDialog(65568, mActivity.getResources().getString(R.string.whether_continue_upgrade_firmware).replace("%s", "" + bean.getNetLteConfigBean().getSignalStrength()));
                            break;
                        }
                        // A good signal, or a non-LTE connection, sends the upgrade-info request
                        // at once.
                        deviceFirmwareUpgradeRequest();
                        break;
                    } catch (Exception e) {

                    }
                }
                // Reached when arg1 is not 0 or when reading the property bean throws (wrong obj
                // type or missing nested beans). The request is sent anyway.
                deviceFirmwareUpgradeRequest();
                break;
            case 65584:
                // Unwraps the result for the base info child as 65585, only on success and only
                // when that child is attached.
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(mDeviceBaseInfoFragment))
                        mDeviceBaseInfoFragment.handleMessage(Message.obtain(null, 65585, msg.obj));
                }
                break;
            case 65586:
                // Same unwrap for the channel child, re-coded as 65587.
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(mChannelInfoFragment)) {
                        mChannelInfoFragment.handleMessage(Message.obtain(null, 65587, msg.obj));
                    }
                }
                break;
            case 65588:
                // Same unwrap for the network child, re-coded as 65589.
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(mNetWorkInfoFragment)) {
                        mNetWorkInfoFragment.handleMessage(Message.obtain(null, 65589, msg.obj));
                    }
                }
                break;
            case 65590:
                if (msg.arg1 == 0) {
                    // arg2 == 2 closes the current child screen instead of passing the data to the
                    // time settings child.
                    if (msg.arg2 == 2) {
                        mActivity.onBackPressed();
                    } else {
                        if (FragmentCheckUtil.fragmentIsAdd(mDeviceTimeSetFragment)) {
                            mDeviceTimeSetFragment.handleMessage(Message.obtain(null, 65591, msg.obj));

                        }
                    }
                }
                break;
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
            case 65625:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65624:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.device_deleting), msg.arg1, true);
                break;
            //固件升级信息返回
            case 65635:
                ((HomeAcitivty) mActivity).cancleLoadDialog();
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, msg.obj.toString());
                    break;
                }
                firmwareUpgradeBean = (FirmwareUpgradeBean) msg.obj;
                // A null bean or getUpgrade() == 0 both end here without a dialog.
                if (firmwareUpgradeBean == null || firmwareUpgradeBean.getUpgrade() == 0) {
                    //已经是最新版本
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.YOU_ARE_UP_TO_DATE));
                    break;
                }
                List<String> title = new ArrayList<>();
                List<FirmwareUpgradeBean.LogListBean> logListBeans = firmwareUpgradeBean.getLogList();
                // Numbers the change log from 1. Logs "A" and "B" become "1：A" and "2：B". An empty
                // list gives a single no-log line.
                if (logListBeans.size() > 0) {
                    for (int i = 0; i < logListBeans.size(); i++) {
                        title.add((i + 1) + "：" + logListBeans.get(i).getLog());
                    }
                } else {
                    title.add(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_log_no));
                }
                List<String> tips = new ArrayList<>();
                tips.add(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_notice1));
                tips.add(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_notice2));

                // The version shown joins version and build date with an underscore, for example
                // "V2.1" and "20200101" become "V2.1_20200101".
                String version = firmwareUpgradeBean.getVersion() + "_" + firmwareUpgradeBean.getBuildDate();
                ShowLoadWindowUtil.showMsgCS_firmware_upgrade(mActivity, MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_title_up), version, title, tips, true
                        , MyApplication.getInstance().getResources().getString(R.string.cancle), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowLoadWindowUtil.dismiss();

                            }
                        }
                        , MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                ShowLoadWindowUtil.dismiss();
                                if (deviceInfoBean.getDeviceType() == 0) {//是nvr先获取硬盘信息
                                    getDiskInfoForUpdata();
                                    return;
                                }
                                // For any device type other than 0, the check goes out at once
                                // with the kept firmwareUpgradeBean fields. The progress dialog
                                // shown next stays until the check result dismisses it.
                                deviceFirmwareUpgradeCheck(deviceInfoBean, firmwareUpgradeBean.getVersion(), firmwareUpgradeBean.getBuildDate(),
                                        firmwareUpgradeBean.getFileSize(), firmwareUpgradeBean.getMd5(),
                                        firmwareUpgradeBean.getUri());
                                ShowLoadWindowUtil.showLoadDialogPB(0.5f, mActivity, MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_checking));
                            }
                        }
                );
                break;
            case 65636:
                // Both branches dismiss the checking dialog first. With arg1 == 1 nothing else
                // happens.
                if (msg.arg1 == 1) {
                    Log.e(TAG, "firmwareUpgradeCheckBean=-1");
                    ShowLoadWindowUtil.dismiss();
                } else {
                    ShowLoadWindowUtil.dismiss();
                    FirmwareUpgradeCheckBean firmwareUpgradeCheckBean = (FirmwareUpgradeCheckBean) msg.obj;
                    int resultCode = firmwareUpgradeCheckBean.getResultCode();
                    Log.e(TAG, "firmwareUpgradeCheckBean=" + resultCode);
                    // resultCode 0 shows the progress dialog and sends the first progress request.
                    // After that, each progress result schedules the next one.
                    if (resultCode == 0) {
                        //检查成功，创建升级框，获取升级进度
                        creatFirmwareUpgradeDialogFragment();
                        deviceFirmwareUpgradeProgress(deviceInfoBean);
                    } else if (resultCode == 23) {
                        //已经升级中
                        ToastUtils.getToastUtils().showToast(mActivity, MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_uping));

                    } else {
                        // Any other code shows the generic error text with the code appended, for
                        // example code 7 ends in "…7".
                        ToastUtils.getToastUtils().showToast(mActivity, MyApplication.getInstance().getResources().getString(R.string.http_error_code_1001) +
                                MyApplication.getInstance().getResources().getString(R.string.error_code) + resultCode);
                    }
                }
                break;
            //固件升级进度返回
            case 65637:
                if (msg.arg1 == 1) {
                    deviceFirmwareUpgradeProgressFailCount++;
                    // More than five failures in a row end the upgrade view. Failures one to five
                    // raise the count and, while the dialog shows, poll again. The sixth drops
                    // every queued poll, closes the dialog and shows the timeout toast.
                    if (deviceFirmwareUpgradeProgressFailCount > 5) {
                        // Clears every queued poll on mUpdataFirmwareHandler before closing the
                        // dialog, so no further progress request goes out.
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        if (FragmentCheckUtil.dialogFragmentIsShow(firmwareUpgradeDialogFragment, "FirmwareUpgradeDialogFragment", getChildManager()))
                            firmwareUpgradeDialogFragment.dismissAllowingStateLoss();
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.network_connection_timeout));
                    } else if (FragmentCheckUtil.dialogFragmentIsShow(firmwareUpgradeDialogFragment, "FirmwareUpgradeDialogFragment", getChildManager())) {
                        // A failure while the dialog is closed schedules nothing, so polling stops
                        // quietly.
                        delayToSend();
                    }
                } else {
                    // A success resets the counter, so only consecutive failures reach the limit.
                    deviceFirmwareUpgradeProgressFailCount = 0;
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = (FirmwareUpgradeProgressBean) msg.obj;
                    creatUpdataFirmwareUpgradeFragment(firmwareUpgradeProgressBean);
                }
                break;
            case 65640:
                ((HomeAcitivty) mActivity).cancleLoadDialog();
                leftClick();
                break;
            case 65649:
                if (msg.arg1 == 0) {
                    // Mirrors the time settings case: arg2 == 2 closes the child screen, otherwise
                    // the daylight saving child receives the same code and payload.
                    if (msg.arg2 == 2) {
                        mActivity.onBackPressed();
                    } else {
                        if (FragmentCheckUtil.fragmentIsAdd(mDaylignhSavingTimeFragment)) {
                            mDaylignhSavingTimeFragment.handleMessage(Message.obtain(null, 65649, msg.obj));

                        }
                    }
                }
                break;
            case 65656:
                // Same code forwarded to the network child on success.
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(mNetWorkInfoFragment)) {
                        mNetWorkInfoFragment.handleMessage(Message.obtain(null, 65656, msg.obj));
                    }
                }
                break;
            //nvr升级前检查是否装有硬盘
            case 65685:
                // The upgrade is allowed when at least one disk reports capacity above 0. A list
                // with capacities [0, 500] passes at the second entry, and an empty list or all
                // zeros shows the install-disk toast. A null result, data or list does nothing and
                // shows no toast.
                if (msg.arg1 == 0) {
                    Disk4NVRParam disk4NVRParam = (Disk4NVRParam) msg.obj;
                    if (disk4NVRParam != null && disk4NVRParam.getData() != null && disk4NVRParam.getData().getHDInfoList() != null) {
                        List<Disk4NVRParam.DataBean.HDInfoListBean> list_disk = disk4NVRParam.getData().getHDInfoList();

                        boolean canUpdata = false;
                        for (int i = 0; i < list_disk.size(); i++) {
                            if (list_disk.get(i).getCapacity() > 0) {
                                canUpdata = true;
                                break;
                            }
                        }

                        if (canUpdata) {
                            // Uses the firmwareUpgradeBean kept from the upgrade-info case, so
                            // this path relies on that case having run first.
                            deviceFirmwareUpgradeCheck(deviceInfoBean, firmwareUpgradeBean.getVersion(), firmwareUpgradeBean.getBuildDate(),
                                    firmwareUpgradeBean.getFileSize(), firmwareUpgradeBean.getMd5(),
                                    firmwareUpgradeBean.getUri());
                            ShowLoadWindowUtil.showLoadDialogPB(0.5f, mActivity, MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_checking));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_hard_disk_installed));

                        }
                    }
                }
                break;
            case 65920:
                // Passes the original what and obj to the voice time child on success.
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(mAIVoiceTimeFragment)) {
                        mAIVoiceTimeFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                    }
                }

                break;

            case 65921:
                // Has no arg1 check. It forwards the name only when the fragment now in the
                // container is an AIVoiceTimeFragment, and it sends it through the
                // mAIVoiceTimeFragment field.
                String aiVoiceName = (String) msg.obj;
                Fragment fragment = getFragment(R.id.device_set_layout_fl);
                if (fragment instanceof AIVoiceTimeFragment) {
                    mAIVoiceTimeFragment.handleMessage(Message.obtain(null, msg.what, aiVoiceName));
                }
                break;
            case 65922:
            case 65924:
                // Keeps arg1 and obj for the alarm output child, and sets arg2 to 0.
                if (FragmentCheckUtil.fragmentIsAdd(mAIVoiceAlarmOutputFragment)) {
                    mAIVoiceAlarmOutputFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                }
                break;

            case 65925:
            case 65926:
                // These two codes also keep arg2.
                if (FragmentCheckUtil.fragmentIsAdd(mAIVoiceAlarmOutputFragment)) {
                    mAIVoiceAlarmOutputFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, msg.arg2, msg.obj));
                }

                break;
            case 66304:
                if (msg.arg1 == 0) {
                    // obj is cast to DiskParam before the attach check, so a wrong type throws
                    // even when no disk child is showing.
                    DiskParam diskParam = (DiskParam) msg.obj;
                    if (FragmentCheckUtil.fragmentIsAdd(mDiskInfoFragment)) {
                        mDiskInfoFragment.handleMessage(Message.obtain(null, 66304, diskParam));
                    }
                }
                break;
            case 66305:
            case 66306:
            case 66308:
            case 66309:
            case 66310:
                // Grouped disk results, forwarded with their own code on success only.
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(mDiskInfoFragment)) {
                        mDiskInfoFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                    }
                }
                break;
            case 69888:
                // Starts at most one test thread per fragment instance. thflag is never set back
                // to false, so after onDestroyView interrupts the thread, a later 69888 on the
                // same instance starts nothing.
                Log.e("BASEINFO_TEST", "888***");
                if (!thflag) {
                    thflag = true;
                    testThread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            // Runs off the main thread and calls testUpadata every
                            // deviceFirmwareUpgradeProgressSleepTime ms (3000). The loop ends only
                            // when the thread is interrupted, since the InterruptedException from
                            // sleep is the sole break. onDestroyView interrupts it.
                            while (true) {
                                try {
                                    Thread.sleep(deviceFirmwareUpgradeProgressSleepTime);
                                    testUpadata();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                        }
                    };
                    testThread.start();
                }

                break;
            case 1048661:
                if (msg.arg1 == 0) {
                    // obj.toString() must be an integer text, otherwise parseInt throws out of
                    // handleMessage. The value is applied only while the push time child is
                    // attached.
                    int state = Integer.parseInt(msg.obj.toString());
                    if (FragmentCheckUtil.fragmentIsAdd(mDeviceSetPushTimeFragment)) {
                        mDeviceSetPushTimeFragment.setAlarmSwitchValue(state);
                    }
                }

                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Runs the action confirmed in a CreatDialog dialog, chosen by its type. Deleting an owned
     * device goes through restoreDefault with 1, and a shared one is removed through
     * deleteSharedDevice. Restore-default (569) passes 0.
     */
    public void selectSure(int type) {
        switch (type) {
            case R.id.device_set_layout_delet_device:
                if (deviceInfoBean.getOwned() == 1) {
                    restoreDefault(deviceInfoBean, 1);
                } else {
                    deleteSharedDevice();
                }
                break;
            case 65568:
                // Confirms an upgrade despite the weak LTE signal.
                deviceFirmwareUpgradeRequest();
                break;
            case 568:
                resetDevice(deviceInfoBean);
                break;
            case 569:
                restoreDefault(deviceInfoBean, 0);
                break;
        }
    }

    @Override
    public DeviceSetFragmentPersenter creatPersenter() {
        return new DeviceSetFragmentPersenter();
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.device_set_layout_fl);
        if (fragment != null) {


            if (((BaseFragment) fragment).onBackPressed()) {
                return true;
            }

            removeFragment(R.id.device_set_layout_fl);
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    /**
     * Must be called before the fragment's view is created. initCreat and the row building read
     * this bean.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public void onDestroyView() {
        // Polling and the test thread are stopped after super.onDestroyView, so the handler must
        // not touch views once that call has run.
        super.onDestroyView();
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        // Leaving the screen ends the upgrade progress polling and the 69888 test thread.
        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
        if (testThread != null) {
            testThread.interrupt();
        }
    }

    @Override
    public void onSingleClick(View v) {
        // Only the delete text is handled. Its view id becomes the dialog type, which is why
        // selectSure switches on that id.
        switch (v.getId()) {
            case R.id.device_set_layout_delet_device:
                CreatDialog(v.getId(), mActivity.getResources().getString(R.string.is_delet_device));
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    private void creatShowBaseInfo() {
        // Creates the option screen once and adds it only when it is not already in the container.
        if (mDeviceBaseInfoOptionFragment == null) {
            mDeviceBaseInfoOptionFragment = new DeviceBaseInfoOptionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceBaseInfoOptionFragment)) {
            addFragment(mDeviceBaseInfoOptionFragment, R.id.device_set_layout_fl, "DeviceBaseInfoOptionFragment");
        }
    }

    private void creatShowEditName(DeviceInfoBean deviceInfoBean) {
        // Does nothing for a null device. The dialog is shown only when it is neither showing nor
        // found by its tag, so a fast double tap does not open two dialogs.
        if (deviceInfoBean == null) return;
        if (mDeviceNameEditDialogFragment == null) {
            mDeviceNameEditDialogFragment = new DeviceNameEditDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mDeviceNameEditDialogFragment) && getChildFragmentManager().findFragmentByTag("DeviceNameEditDialogFragment") == null) {
            mDeviceNameEditDialogFragment.setDeviceId(deviceInfoBean.deviceId);
            mDeviceNameEditDialogFragment.show(getChildFragmentManager(), "DeviceNameEditDialogFragment");
        }
    }

    private void creatDeviceTimeSetFragment() {
        if (mDeviceTimeSetFragment == null) {
            mDeviceTimeSetFragment = new DeviceTimeSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceTimeSetFragment)) {
            // The device bean is handed over only when the child is about to be added. An already
            // attached child keeps the bean it was given before.
            mDeviceTimeSetFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(mDeviceTimeSetFragment, R.id.device_set_layout_fl, "DeviceTimeSetFragment");
        }

    }

    private void creatDaylignhSavingTimeFragment() {
        if (mDaylignhSavingTimeFragment == null) {
            mDaylignhSavingTimeFragment = new DaylignhSavingTimeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDaylignhSavingTimeFragment)) {
            addFragment(mDaylignhSavingTimeFragment, R.id.device_set_layout_fl, "DaylignhSavingTimeFragment");
        }
    }

    private void creatDeviceNotificationSetFragment() {
        if (mDeviceNotificationSetFragment == null) {
            mDeviceNotificationSetFragment = new DeviceNotificationSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceNotificationSetFragment)) {
            addFragment(mDeviceNotificationSetFragment, R.id.device_set_layout_fl, "DeviceNotificationSetFragment");
        }
    }

    private void creatDevicePushSetFragment(DeviceInfoBean deviceInfoBean) {
        // Added under the tag "DevicePushSetFragment2", which differs from the class name used as
        // the tag by the other children.
        if (mDevicePushSetFragment == null) {
            mDevicePushSetFragment = new DevicePushSetFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDevicePushSetFragment)) {
            mDevicePushSetFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(mDevicePushSetFragment, R.id.device_set_layout_fl, "DevicePushSetFragment2");
        }
    }

    public void creatNetworkInfoFragment() {
        if (mNetWorkInfoFragment == null) {
            mNetWorkInfoFragment = new NetWorkInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mNetWorkInfoFragment)) {
            addFragment(mNetWorkInfoFragment, R.id.device_set_layout_fl, "NetWorkInfoFragment");
        }
    }

    public void creatChannelInfoFragment() {
        if (mChannelInfoFragment == null) {
            mChannelInfoFragment = new ChannelInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelInfoFragment)) {
            addFragment(mChannelInfoFragment, R.id.device_set_layout_fl, "ChannelInfoFragment");
        }
    }

    public void creatDeviceBaseInfoFragment() {
        if (mDeviceBaseInfoFragment == null) {
            mDeviceBaseInfoFragment = new DeviceBaseInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceBaseInfoFragment)) {
            addFragment(mDeviceBaseInfoFragment, R.id.device_set_layout_fl, "DeviceBaseInfoFragment");
        }
    }

    public void creatDiskInfoFragment() {
        if (mDiskInfoFragment == null) {
            mDiskInfoFragment = new DiskInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDiskInfoFragment)) {
            addFragment(mDiskInfoFragment, R.id.device_set_layout_fl, "DiskInfoFragment");
        }
    }

    public void creatSetPushTimeFragment() {
        if (mDeviceSetPushTimeFragment == null) {
            mDeviceSetPushTimeFragment = new DeviceSetPushTimeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mDeviceSetPushTimeFragment)) {
            // Like the time screen, receives the device bean only on the add path.
            mDeviceSetPushTimeFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(mDeviceSetPushTimeFragment, R.id.device_set_layout_fl, "DeviceSetPushTimeFragment");
        }
    }

    public void creatVoiceTimeFragment() {
        if (mAIVoiceTimeFragment == null) {
            mAIVoiceTimeFragment = new AIVoiceTimeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAIVoiceTimeFragment)) {
            addFragment(mAIVoiceTimeFragment, R.id.device_set_layout_fl, "AIVoiceTimeFragment");
        }
    }

    public void creatVoiceAlarmOutputFragment() {
        if (mAIVoiceAlarmOutputFragment == null) {
            mAIVoiceAlarmOutputFragment = new AIVoiceAlarmOutputFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAIVoiceAlarmOutputFragment)) {
            addFragment(mAIVoiceAlarmOutputFragment, R.id.device_set_layout_fl, "AIVoiceAlarmOutputFragment");
        }
    }

    public void creatVoiceRecordFragment() {
        if (mAIVoiceRecordFragment == null) {
            mAIVoiceRecordFragment = new AIVoiceRecordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAIVoiceRecordFragment)) {
            addFragment(mAIVoiceRecordFragment, R.id.device_set_layout_fl, "AIVoiceRecordFragment");
        }
    }

    /**
     * Lets child screens read the device this screen configures.
     */
    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public boolean isNetworkConnected(Context context) {
        return NetWorkUtils.isNetworkConnected(context);
    }

    //=======
    public BaseInfoAbilityBean getBaseInfoAbility() {
        // Returns null when there is no presenter or when the presenter has not stored the ability
        // bean yet.
        if (mPersenter != null) {
            return mPersenter.getBaseInfoAbilityBean();
        }
        return null;
    }

    //=======
    public int getDeviceStatus() {
        // OnItemViewClick treats status 3 as offline.
        return deviceInfoBean.getStatus();
    }

    //=======
    public DevicePropertyBean getDevicePropertyBean() {
        // Null when no device is set or no property bean has been loaded yet.
        if (deviceInfoBean != null) {
            return deviceInfoBean.getmDevicePropertyBean();
        } else {
            return null;
        }
    }

    //======
    public void getBaseInfoBean() {
        if (mPersenter != null) {
            mPersenter.getDeviceBaseInfo(deviceInfoBean.getDeviceId());
        }
    }

    //====
    public void getChannelInfo() {
        if (mPersenter != null) {
            mPersenter.getChannelInfo(deviceInfoBean.getDeviceId());
        }
    }

    //====
    public void getDeviceBaseInfoAbility() {
        if (mPersenter != null) {
            mPersenter.getDeviceBaseInfoAbility(deviceInfoBean.getDeviceId());
        }
    }

    //====
    public void deleteSharedDevice() {//删除分享设备
        // Calls the presenter without a null check, unlike most forwarders here.
        mPersenter.deleteSharedDevice(deviceInfoBean);
    }

    //=============================================================磁盘
    public void getDiskInfo() {

        // Sends a JSON envelope of Type 0, Dev 1, Ch 1 and an empty AlarmMessageBean as Data. The
        // getters in this file put Type 0, and the setters that build envelopes put Type 1. The
        // length passed is msg.length(), a count of UTF-16 chars, which matches the byte count
        // only for ASCII JSON.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String msg = gson.toJson(map);
            mPersenter.getDiskInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", msg, msg.length());
        }
    }

    /**
     * Same read envelope, but Ch comes from the caller. getType is passed to the presenter
     * unchanged.
     */
    public void getSmartAbility(int channel, int getType) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", channel);
            map.put("Data", new AlarmMessageBean());

            String msg = gson.toJson(map);

            Log.e("wy", "=getSmartAbility=" + msg);

            mPersenter.getSmartAbility(deviceInfoBean.getDeviceId(), "frmGetSmartAbility", msg, msg.length(), getType);
        }
    }


    /**
     * Builds the same envelope and command as getDiskInfo, but through a separate presenter
     * method. The NVR upgrade confirm calls this instead of the upgrade check.
     */
    public void getDiskInfoForUpdata() {

        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String msg = gson.toJson(map);

            mPersenter.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", msg, msg.length());
        }
    }

    public void getDiskNVRInfo() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String msg = gson.toJson(map);
            mPersenter.getDiskNVRInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", msg, msg.length());
        }
    }

    /**
     * Formats one disk: FormatNum is 1 and FormatList holds a single entry. For example, id 2 with
     * type 0 gives one entry with DiskId 2 and DiskType 0. Type 1 and Ch 1 are set, and Dev is
     * left as the bean's default.
     */
    public void setDiskNVRFormat(int id, int type) {
        if (mPersenter != null) {
            Gson gson = new Gson();
            DiskFormat4NVRBean param = new DiskFormat4NVRBean();
            DiskFormat4NVRBean.DataBean dataBean = new DiskFormat4NVRBean.DataBean();

            List<DiskFormat4NVRBean.DataBean.FormatListBean> formatListBeans = new ArrayList<>();

            DiskFormat4NVRBean.DataBean.FormatListBean formatListBean = new DiskFormat4NVRBean.DataBean.FormatListBean();
            formatListBean.setDiskId(id);
            formatListBean.setDiskType(type);

            formatListBeans.add(formatListBean);
            dataBean.setFormatNum(1);
            dataBean.setFormatList(formatListBeans);

            param.setType(1);
            param.setCh(1);
            param.setData(dataBean);

            String msg = gson.toJson(param);
            Log.e("wy", "=setDiskNVRFormat=" + msg);
            mPersenter.setDiskNVRFormat(deviceInfoBean.getDeviceId(), "frmHDFormat", msg, msg.length());
        }
    }

    /**
     * Polls format progress with the plain read envelope and the "frmGetHDFormatProgress" command.
     */
    public void getDiskProgress() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String msg = gson.toJson(map);
            Log.e("wy", "=getDiskProgress=" + msg);
            mPersenter.getDiskProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", msg, msg.length());
        }
    }

    public void getDiskNVRProgress() {
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);
            map.put("Data", new AlarmMessageBean());
            String msg = gson.toJson(map);
            Log.e("wy", "=getDiskProgress=" + msg);
            mPersenter.getDiskNVRProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", msg, msg.length());
        }
    }

    //=============================================================夏令时
    public void getDaylightSavingTime(int getType) {
        // getType is forwarded unchanged, so the caller picks which result path the presenter
        // uses.
        if (mPersenter != null) {

            mPersenter.getDaylightSavingTime(deviceInfoBean.getDeviceId(), getType);
        }
    }


    public void setDaylightSavingTime(JSONObject jsonObject) {
        if (mPersenter != null) {
            mPersenter.setDaylightSavingTime(deviceInfoBean.getDeviceId(), jsonObject);
        }
    }

    //以下报警================

    public void getAlarmLink(int type, int type2, int getType) {

        // type goes into DetectLinkType and type2 into AlarmTimeType inside a read envelope.
        // getType is passed to the presenter unchanged.
        if (mPersenter != null) {
            Gson gson = new Gson();

            DetectLinkBean.DataBean dataBean = new DetectLinkBean.DataBean();
            dataBean.setDetectLinkType(type);
            dataBean.setAlarmTimeType(type2);

            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);

            map.put("Data", dataBean);
            String msg = gson.toJson(map);
            Log.e("wy", "getAlarmLink=====" + msg);
            mPersenter.getAlarmLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", msg, msg.length(), getType);
        }
    }

    public void setAlarmLink(PersonLinkBean.DataBean dataBean, int getType) {
        // Write envelope (Type 1) that carries the caller's bean as Data under the same
        // "frmDetectLinkPara" command.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);

            map.put("Data", dataBean);
            String msg = gson.toJson(map);
            Log.e("wy", "setAlarmLink=====" + msg);
            mPersenter.setAlarmLink(deviceInfoBean.getDeviceId(), "frmDetectLinkPara", msg, msg.length(), getType);
        }
    }

    public void getAIVoiceConfig(int getType) {
        if (mPersenter != null) {
            mPersenter.getAIVoiceConfig(deviceInfoBean.getDeviceId(), getType);
        }
    }

    public void setAIVoiceConfig(int setType, String param) {
        if (mPersenter != null) {
            mPersenter.setAIVoiceConfig(deviceInfoBean.getDeviceId(), setType, param);
        }
    }

    public void getAIVoiceLinkBean(int getType) {

        if (mPersenter != null) {
            Gson gson = new Gson();

            // Reads with ActionType 1 set in the Data bean under "frmActionAlarmTimePara".
            VoiceLinkTimeBean.DataBean bean = new VoiceLinkTimeBean.DataBean();
            bean.setActionType(1);
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);

            map.put("Data", bean);
            String msg = gson.toJson(map);
            Log.e("wy", "getAIVoiceLinkBean=====" + msg);
            mPersenter.getDeviceLink(deviceInfoBean.getDeviceId(), "frmActionAlarmTimePara", msg, msg.length(), getType);
        }
    }

    public void setAIVoiceLinkBean(VoiceLinkTimeBean.DataBean dataBean, int getType) {
        // Writes the caller's bean unchanged as Data, with Type 1.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            map.put("Type", 1);
            map.put("Dev", 1);
            map.put("Ch", 1);

            map.put("Data", dataBean);
            String msg = gson.toJson(map);
            Log.e("wy", "setAIVoiceLinkBean=====" + msg);
            mPersenter.setDeviceLink(deviceInfoBean.getDeviceId(), "frmActionAlarmTimePara", msg, msg.length(), getType);
        }
    }


    public void editDeviceName(String oldName, String newName) {
        // No presenter null check. The device id is not passed here, only the two names.
        mPersenter.editDeviceName(oldName, newName);
    }

    public void deviceReboot() {
        // Reboot uses the plain envelope with Type 0 and an empty Data bean.
        if (mPersenter != null) {
            Gson gson = new Gson();
            Map<String, Object> map = new HashMap<>();
            AlarmMessageBean data = new AlarmMessageBean();
            map.put("Type", 0);
            map.put("Dev", 1);
            map.put("Ch", 1);

            map.put("Data", data);
            String msg = gson.toJson(map);
            mPersenter.deviceReboot(deviceInfoBean.getDeviceId(), "frmDeviceReboot", msg, msg.length());
        }
    }

    private void resetDevice(DeviceInfoBean mCurrentDeviceInfo) {
        // Reached only from selectSure after the reboot row (568) is confirmed.
        if (mPersenter != null) {
            mPersenter.resetDevice(mCurrentDeviceInfo);
        }
    }

    private void restoreDefault(DeviceInfoBean mCurrentDeviceInfo, int delectBoolean) {
        if (mPersenter != null) {
            mPersenter.restoreDefault(mCurrentDeviceInfo, delectBoolean);
        }
    }

    public void getNetCardInfo() {
        if (mPersenter != null) {
            mPersenter.getNetCardInfo(deviceInfoBean.getDeviceId());
        }
    }

    public void deviceFirmwareUpgradeRequest() {
        // A property bean must already be loaded. Without one, or unless all four fields are
        // non-empty, the not-supported toast is shown and nothing is sent.
        if (deviceInfoBean.getmDevicePropertyBean() == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.not_support_this_feature));
            return;
        }
        String vendor = deviceInfoBean.getmDevicePropertyBean().getVendor();
        String serialNumber = deviceInfoBean.getmDevicePropertyBean().getSerialNo();
        String hardVersion = deviceInfoBean.getmDevicePropertyBean().getDevVersion();
        String buildDate = deviceInfoBean.getmDevicePropertyBean().getBuildDate();
        // The language code sent with the request comes from LanguageUtil, not from the device.
        String sysLang = LanguageUtil.getLanguageToCN_EN();

        if (!TextUtils.isEmpty(vendor) && !TextUtils.isEmpty(serialNumber) && !TextUtils.isEmpty(hardVersion) && !TextUtils.isEmpty(buildDate)
                ) {
            mPersenter.deviceFirmwareUpgradeRequest(
                    vendor, serialNumber, hardVersion, buildDate, sysLang);
        } else {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.not_support_this_feature));
        }
    }

    public void deviceFirmwareUpgradeCheck(DeviceInfoBean mCurrentDeviceInfo, String version, String buildDate, int fileSize, String md5, String uris) {
        // Uses the device id field directly, with no presenter null check. The later NVR and
        // non-NVR paths both pass the fields of firmwareUpgradeBean.
        mPersenter.deviceFirmwareUpgradeCheck(mCurrentDeviceInfo.deviceId, version, buildDate, fileSize, md5, uris);
    }

    private void testUpadata() {
        // Runs on the test thread, not the main thread, because it is called from
        // testThread.run().
        mPersenter.testGetDeviceBaseInfo(deviceInfoBean.getDeviceId());

    }

    /**
     * Counts consecutive failed progress results. initCreat and each successful result set it to
     * 0, and more than 5 failures end polling.
     */
    int deviceFirmwareUpgradeProgressFailCount = 0;
    //定时获取固件升级进度
    Handler mUpdataFirmwareHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            deviceFirmwareUpgradeProgress(deviceInfoBean);
        }
    };
    /**
     * Set once the test thread has been started, so repeated 69888 messages do not start more
     * threads.
     */
    boolean thflag = false;
    Thread testThread;
    /**
     * Interval of the upgrade progress poll (delayToSend) and of the 69888 test thread.
     */
    int deviceFirmwareUpgradeProgressSleepTime = 3000;
    //升级中按键只提示等待，返回键被拦截
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            ToastUtils.getToastUtils().showToast(mActivity, MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_waiting));
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };

    /**
     * Schedules one progress request 3000 ms later. Each progress result schedules at most one
     * more, which keeps a single chain going.
     */
    void delayToSend() {
        mUpdataFirmwareHandler.sendEmptyMessageDelayed(0, deviceFirmwareUpgradeProgressSleepTime);
    }


    void creatFirmwareUpgradeDialogFragment() {
        //创建升级dialog
        firmwareUpgradeDialogFragment = new FirmwareUpgradeDialogFragment();
        firmwareUpgradeDialogFragment.setTransparentBg(true);
        firmwareUpgradeDialogFragment.setOnKeyListener(keyListener);
        firmwareUpgradeDialogFragment.showNow(getChildManager(), "FirmwareUpgradeDialogFragment");

    }

    private void creatUpdataFirmwareUpgradeFragment(FirmwareUpgradeProgressBean firmwareUpgradeProgressBean) {
        // A non-zero result code stops polling and closes the dialog. With result code 0, statuses
        // 0, 3, 4 and 5 show their stage text with the progress and poll again, while any other
        // status schedules nothing, so polling stops.
        if (firmwareUpgradeProgressBean.getResultCode() == 0) {//返回成功
            Log.e(TAG, "firmwareUpgradeProgressBean=" + firmwareUpgradeProgressBean.getStatus() + "*" + firmwareUpgradeProgressBean.getProgress());

            switch (firmwareUpgradeProgressBean.getStatus()) {
                case 0:
                    // A dialog the user has closed ends the chain: the method returns before
                    // delayToSend.
                    if (!FragmentCheckUtil.dialogFragmentIsShow(firmwareUpgradeDialogFragment, "FirmwareUpgradeDialogFragment", getChildManager()))
                        return;
                    firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up_prepare), firmwareUpgradeProgressBean.getProgress());
                    delayToSend();
                    break;
                case 3:
                    if (!FragmentCheckUtil.dialogFragmentIsShow(firmwareUpgradeDialogFragment, "FirmwareUpgradeDialogFragment", getChildManager()))
                        return;
                    firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up_check), firmwareUpgradeProgressBean.getProgress());
                    delayToSend();
                    break;
                case 4:
                    if (!FragmentCheckUtil.dialogFragmentIsShow(firmwareUpgradeDialogFragment, "FirmwareUpgradeDialogFragment", getChildManager()))
                        return;
                    firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_dowloading), firmwareUpgradeProgressBean.getProgress());
                    delayToSend();
                    break;
                case 5:
                    if (!FragmentCheckUtil.dialogFragmentIsShow(firmwareUpgradeDialogFragment, "FirmwareUpgradeDialogFragment", getChildManager()))
                        return;
                    firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_up_check_md5), firmwareUpgradeProgressBean.getProgress());
                    delayToSend();
                    break;
                case 6:
                case 7:
                    if (!FragmentCheckUtil.dialogFragmentIsShow(firmwareUpgradeDialogFragment, "FirmwareUpgradeDialogFragment", getChildManager()))
                        return;
                    // Statuses 6 and 7 keep polling below 100. For example, status 7 at progress
                    // 100 cancels polls, closes the dialog and shows the finished toast.
                    if (firmwareUpgradeProgressBean.getProgress() < 100) {
                        firmwareUpgradeDialogFragment.setTitleProgress(MyApplication.getInstance().getResources().getString(R.string.firmware_upgrade_uping), firmwareUpgradeProgressBean.getProgress());
                        delayToSend();
                    } else {
                        //升级结束
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        firmwareUpgradeDialogFragment.dismissAllowingStateLoss();
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_up_over));
                        if (deviceInfoBean.getmDevicePropertyBean() != null) {
                            deviceInfoBean.getmDevicePropertyBean().setUpgradeStatus(false);//更新固件升级状态
                            // Clearing the flag and rebuilding the rows updates the upgrade row's
                            // status mark.
                            initItemData();
                        }
                    }
                    break;
            }
        } else {
            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
            if (FragmentCheckUtil.dialogFragmentIsShow(firmwareUpgradeDialogFragment, "FirmwareUpgradeDialogFragment", getChildManager()))
                firmwareUpgradeDialogFragment.dismissAllowingStateLoss();
        }
    }


    private void deviceFirmwareUpgradeProgress(DeviceInfoBean mCurrentDeviceInfor) {
        // Called by both the handler poll and the first request after a successful check. There is
        // no presenter null check.
        mPersenter.deviceFirmwareUpgradeProgress(mCurrentDeviceInfor.deviceId);
    }

    private void deletDevice(DeviceInfoBean bean) {
        // Reads ownership from the field but deletes by the id of the bean passed in.
        if (deviceInfoBean.getOwned() == 1) {
            mPersenter.resetDeviceForDelet(bean.deviceId, 0);
        } else {
            deleteSharedDevice();
        }
    }

    @Override
    public void OnItemViewClick(TitleItemBean titleItemBean, int position) {
        // Every row except base info is refused while the device is offline (status 3) or while
        // the ability bean is missing. In the missing case the ability is requested again before
        // returning.
        if (titleItemBean.getItemType() != 513) {//基本信息以外的都需要设备在线且已获取能力集

            if (deviceInfoBean.getStatus() == 3) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.device_offline));
                return;
            }

            if (mPersenter.getDeviceAbilityBean() == null) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.device_ability_error_reacquire));
                if (mPersenter != null) {
                    mPersenter.getDiveceAbility(deviceInfoBean.getDeviceId());
                }
                return;
            }
        }

        switch (titleItemBean.getItemType()) {
            case 513://基本信息
                creatShowBaseInfo();
                break;
            case 514://设备名称
                creatShowEditName(deviceInfoBean);
                break;

            case 515://时间设置
                // Time and daylight saving rows both use share permission 3, then need the
                // matching ability flag.
                if (!checkIsOwn(3)) return;
                if (mPersenter.getDeviceAbilityBean() != null && mPersenter.getDeviceAbilityBean().isHasTimeConfig()) {
                    creatDeviceTimeSetFragment();
                } else if (mPersenter.getDeviceAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                }
                break;
            case 577://夏令时
                if (!checkIsOwn(3)) return;
                if (mPersenter.getDeviceAbilityBean() != null && mPersenter.getDeviceAbilityBean().isHasSummerTimeConfig()) {
                    creatDaylignhSavingTimeFragment();
                } else if (mPersenter.getDeviceAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                }
                break;
            case 516://通知设置
                if (!checkIsOwn(4)) return;
                if (mPersenter.getDeviceAbilityBean() != null && mPersenter.getDeviceAbilityBean().isHasNotificationConfig()) {
                    creatDeviceNotificationSetFragment();
                } else if (mPersenter.getDeviceAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                }
                break;
            case 517://推送设置
                // The push row has no share permission check. It only needs the push ability.
                if (mPersenter.getDeviceAbilityBean() != null && mPersenter.getDeviceAbilityBean().isHasPushConfig()) {
                    creatDevicePushSetFragment(deviceInfoBean);
                } else if (mPersenter.getDeviceAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                }
                break;
            case 579://推送时间
                // The push time row checks share permission 4 but no ability flag.
                if (!checkIsOwn(4)) return;
                creatSetPushTimeFragment();
                break;
            case 568://重启
                if (!checkIsOwn(5)) return;
                if (mPersenter.getDeviceAbilityBean() != null && mPersenter.getDeviceAbilityBean().isHasReboot()) {
                    // Reboot and restore-default only open a confirm dialog. The action runs in
                    // selectSure.
                    CreatDialog(titleItemBean.getItemType(), mActivity.getResources().getString(R.string.is_reset_device));
                } else if (mPersenter.getDeviceAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                }
                break;
            case 569://恢复默认
                if (!checkIsOwn(5)) return;
                if (mPersenter.getDeviceAbilityBean() != null && mPersenter.getDeviceAbilityBean().isHasResetDefault()) {
                    CreatDialog(titleItemBean.getItemType(), mActivity.getResources().getString(R.string.is_restore_default_device));
                } else if (mPersenter.getDeviceAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                }
                break;
            case 518://固件升级
                if (!checkIsOwn(5)) return;
                if (mPersenter.getDeviceAbilityBean() != null && mPersenter.getDeviceAbilityBean().isHasUpdateFirmware()) {
                    // Fetching the property starts the upgrade chain. handleMessage's 65568 case
                    // reads a DevicePropertyBean to judge the LTE signal.
                    mPersenter.getDeviceProperty(deviceInfoBean.getDeviceId());
                } else if (mPersenter.getDeviceAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                }
                break;

            case 581://报警开关
                if (!checkIsOwn(4)) return;
                // With the alarm switch ability, the click returns without any action.
                if (mPersenter.getDeviceAbilityBean() != null && mPersenter.getDeviceAbilityBean().isHasAlarmSwitch()) {
                    return;
                } else if (mPersenter.getDeviceAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                }
                break;
            case 528://声音报警输出
                if (!checkIsOwn(4)) return;
                if (mPersenter.getDeviceAbilityBean() != null && mPersenter.getDeviceAbilityBean().isHasAudioAlarmConfig()) {
                    creatVoiceAlarmOutputFragment();
                } else if (mPersenter.getDeviceAbilityBean() == null && mPersenter.getNowRequestAbilityStatus() == MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_ability_requesting));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                }
                break;


        }
    }

    @Override
    public void leftClick() {
        // When flagLeftClick() returns false, the activity's back handling runs first.
        // super.leftClick runs in both cases.
        if (!flagLeftClick())
            mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showProgressBar(int msgtype) {
        // Goes through the presenter's MessageToView with code 65592 and msgtype as arg1. That
        // arg1 is the key handleMessage passes to creatLoadDialog.
        if (mPersenter != null) {
            mPersenter.MessageToView(Message.obtain(null, 65592, msgtype, 0));
        }
    }

    public void dissProgressBar(int msgtype) {
        if (mPersenter != null) {
            // Pairs with showProgressBar and needs the same msgtype, since 65593 closes the dialog
            // by that key.
            mPersenter.MessageToView(Message.obtain(null, 65593, msgtype, 0));
        }

    }

    public void getNetCardCollection() {
        // No presenter null check, unlike the getNetCardInfo overloads.
        mPersenter.getNetCardCollection(deviceInfoBean.getDeviceId());
    }

    public void getNetCardInfo(String netcard) {
        if (mPersenter != null) {
            // Fetches one named network card of this device.
            mPersenter.getNetCardInfo(netcard, deviceInfoBean.getDeviceId());
        }
    }

    public void getChildDevice(DeviceInfoBean deviceInfoBean) {
        if (mPersenter != null) {
            // Uses the caller's device bean, not the field.
            mPersenter.getChildDevice(deviceInfoBean);
        }
    }

    public void getPushSet(String currentPushToken) {
        if (mPersenter != null) {
            mPersenter.getPushSet(currentPushToken);
        }
    }

    public void getPushTime(String currentPushToken) {
        if (mPersenter != null) {
            mPersenter.getPushTime(currentPushToken);
        }
    }

    public void setPushTime(String pushtime, int pushTypeSet) {
        if (mPersenter != null) {
            mPersenter.setPushTime(pushtime, pushTypeSet);
        }
    }

    public void setPushSet(DevicePushSetBean devicePushSetBean) {
        if (mPersenter != null) {
            mPersenter.setPushSet(devicePushSetBean);
        }

    }

    public void getAlarmSwitchValue(String key) {
        if (mPersenter != null) {
            mPersenter.getAlarmSwitchValue(key);
        }
    }

    public void setAlarmSwitchValue(String key, int switchvalue) {
        if (mPersenter != null) {
            // Sends only the device id and the switch value. The key parameter is not passed on.
            mPersenter.setAlarmSwitchValue(deviceInfoBean.getDeviceId(), switchvalue);
        }
    }

    public void setTimeBean(JSONObject obj) {
        // Sends the time settings JSON for this device unchanged.
        if (mPersenter != null) {
            mPersenter.setTimeBean(deviceInfoBean.getDeviceId(), obj);
        }
    }

    public void getTimeSet(int gettimetype) {
        if (mPersenter != null) {
            // gettimetype is forwarded unchanged, so the caller picks which time data the
            // presenter fetches.
            mPersenter.getTimeSet(deviceInfoBean.getDeviceId(), gettimetype);
        }

    }

    public void setDiskFormat(int id) {
        if (mPersenter != null) {
            // Formats one disk by id. For example, id 3 gives FormatList [3] in a write envelope
            // with Type 1, Dev 1 and Ch 1, sent as "frmHDFormat".
            Gson gson = new Gson();
            DiskFormatBean param = new DiskFormatBean();
            DiskFormatBean.DataBean dataBean = new DiskFormatBean.DataBean();
            List<Integer> integers = new ArrayList<>();
            integers.add(id);
            dataBean.setFormatList(integers);

            param.setType(1);
            param.setDev(1);
            param.setCh(1);
            param.setData(dataBean);

            String msg = gson.toJson(param);
            Log.e("wy", "=setDiskFormat=" + msg);
            mPersenter.setDiskFormat(deviceInfoBean.getDeviceId(), "frmHDFormat", msg, msg.length());
        }
    }

    public void setDeviceProperty(String key, int value) {
        // Forwards a key and int value. The device id is not passed here.
        if (mPersenter != null) {
            mPersenter.setDeviceProperty(key, value);
        }
    }


}
