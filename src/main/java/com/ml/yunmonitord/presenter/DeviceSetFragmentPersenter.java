/*
 * Each public call makes its request inline and waits for the reply text from DeviceCloudStub,
 * then posts the result through MessageToView, which runs it on the main thread. Device commands
 * go through device(), which turns a silent device into a 6205 message and a null; some callers
 * send a message of their own after that. Requests use envelope() for the Type/Dev/Ch/Data frame
 * and params() for small Data maps, and result() and data() read both the device spellings
 * (Result, Data) and the cloud spellings (code, data). State carried between calls is the ability
 * bean and its status, the base info abilities, currentDeviceId and pushToken.
 */
package com.ml.yunmonitord.presenter;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.AlarmMessageBean;
import com.ml.yunmonitord.model.BaseInfoAbilityBean;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.Disk4NVRParam;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;
import com.ml.yunmonitord.model.FirmwareUpgradeCheckBean;
import com.ml.yunmonitord.model.FirmwareUpgradeProgressBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.model.VoiceLinkTimeBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.stub.DeviceCloudStub;
import com.ml.yunmonitord.ui.fragment.DevicePushSetFragment;
import com.ml.yunmonitord.ui.fragment.DeviceSetPushTimeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device settings screen's logic between the view and the hosts. Each call builds its request,
 * sends it to the device or to the cloud account server, parses the reply and hands it to the view
 * with MessageToView under the msg.what that DeviceSetFragment reads (arg1 0 success, 1 failure).
 * A device that does not answer is reported as offline (6205). Replies DeviceSetFragment has no case
 * for go to their screen through LiveDataBusController.
 */
public class DeviceSetFragmentPersenter extends BasePersenter {
    /**
     * One Gson instance does all parsing and serializing here.
     */
    private final Gson gson = new Gson();
    /**
     * Comes from the last getDiveceAbility whose reply had Result 0; a failed call leaves the
     * earlier bean in place, so check getNowRequestAbilityStatus before reading it.
     */
    private DeviceAbilityBean deviceAbilityBean;
    private BaseInfoAbilityBean baseInfoAbilityBean;
    /**
     * Null before the first getDiveceAbility, then REQUESTING while it waits, and SUCCESS or FAIL
     * afterwards.
     */
    private MediaPlayFragmentPersenter.RequestAbilityStatus nowRequestAbilityStatus;
    /**
     * Set only by getDiveceAbility and used by setDeviceProperty, so that call has to come first.
     */
    private String currentDeviceId;
    /**
     * Set by getPushTime and sent by setPushTime; before any getPushTime it is null, and Gson
     * leaves a null value out of the request.
     */
    private String pushToken;

    // ------------------------------------------------------------ transport

    /** Sends a device command; null, after reporting 6205, when the device does not answer. */
    private JsonObject device(String deviceId, String cmd, String msg) {
        // The stub returns the reply text, or null when the device does not answer.
        String reply = DeviceCloudStub.getInstance().deviceRequest(deviceId, cmd, msg);
        if (reply == null) {
            // 6205 carries no args and no obj, so the message does not say which request went
            // unanswered.
            MessageToView(Message.obtain(null, 6205));
            return null;
        }
        // The reply must be JSON object text; Gson's parser throws on anything else.
        return JsonParser.parseString(reply).getAsJsonObject();
    }

    private JsonObject cloud(String action, Object request) {
        // The request is serialized with Gson, so a Map sends its entries and a bean sends its
        // fields; the reply must be a JSON object.
        return JsonParser.parseString(DeviceCloudStub.getInstance().cloudRequest(action, gson.toJson(request))).getAsJsonObject();
    }

    /**
     * Callers here pass Type 0 to read and 1 to write, and Dev and Ch are always 1; read() gives
     * {"Type":0,"Dev":1,"Ch":1,"Data":{}} in some key order.
     */
    private String envelope(int type, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        map.put("Dev", 1);
        map.put("Ch", 1);
        // An org.json JSONObject is reparsed through its text, so Gson writes its keys and values
        // rather than the JSONObject's internal fields; other data is serialized as it is.
        map.put("Data", data instanceof JSONObject ? JsonParser.parseString(data.toString()) : data);
        return gson.toJson(map);
    }

    /**
     * Takes keys and values in turn, with String keys: params("Switch", 1) gives {"Switch":1}. A
     * repeated key keeps its later value, the order given is kept, and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static int result(JsonObject reply) {
        // Device replies carry Result and cloud replies carry code; a reply with neither throws a
        // NullPointerException.
        return reply.has("Result") ? reply.get("Result").getAsInt() : reply.get("code").getAsInt();
    }

    private <T> T data(JsonObject reply, Class<T> type) {
        // Reads the payload under either spelling; with neither key Gson is given null and returns
        // null.
        return gson.fromJson(reply.has("Data") ? reply.get("Data") : reply.get("data"), type);
    }

    private static JSONObject json(JsonElement element) {
        try {
            // Crosses from Gson's tree to org.json through the text; an element that is not a JSON
            // object gives an empty JSONObject.
            return new JSONObject(element.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Sends a device command and hands the reply to the view as what (arg2 passed on). */
    private void ask(String deviceId, String cmd, String msg, int what, int arg2, Class<?> type) {
        JsonObject r = device(deviceId, cmd, msg);
        if (r != null) {
            // For JSONObject.class only the Data part is passed on; any other type is filled from
            // the whole reply, so those beans wrap Data themselves, as DiskParam and
            // PersonLinkBean do.
            Object obj = type == JSONObject.class ? json(r.get("Data")) : gson.fromJson(r, type);
            // arg1 is the reply's Result, and arg2 is the caller's value, unchanged.
            MessageToView(Message.obtain(null, what, result(r), arg2, obj));
        }
    }

    private String read() {
        // The read frame, with Data as the empty AlarmMessageBean, which serializes to {}.
        return envelope(0, new AlarmMessageBean());
    }

    // ------------------------------------------------------------ abilities and properties

    public void getDiveceAbility(String deviceId) {
        currentDeviceId = deviceId;
        // The status reads REQUESTING for as long as the blocking request lasts.
        nowRequestAbilityStatus = MediaPlayFragmentPersenter.RequestAbilityStatus.REQUESTING;
        JsonObject r = device(deviceId, "frmGetAbility", read());
        // A silent device and a nonzero Result both end in FAIL; only success replaces
        // deviceAbilityBean.
        if (r != null && result(r) == 0) {
            deviceAbilityBean = data(r, DeviceAbilityBean.class);
            nowRequestAbilityStatus = MediaPlayFragmentPersenter.RequestAbilityStatus.SUCCESS;
        } else {
            nowRequestAbilityStatus = MediaPlayFragmentPersenter.RequestAbilityStatus.FAIL;
        }
    }

    public DeviceAbilityBean getDeviceAbilityBean() {
        return deviceAbilityBean;
    }

    public MediaPlayFragmentPersenter.RequestAbilityStatus getNowRequestAbilityStatus() {
        return nowRequestAbilityStatus;
    }

    /** Asks the device's properties (65568) and keeps them on its DeviceInfoBean. */
    public void getDeviceProperty(String deviceId) {
        // The start message (65592) and the end message (65593) both carry 65568, the what of the
        // property reply, in arg1.
        MessageToView(Message.obtain(null, 65592, 65568, 0));
        JsonObject r = device(deviceId, "frmDeviceProperty", read());
        if (r == null) {
            // With no answer the end message still goes out, after the 6205; an answered request
            // sends the 65568 reply instead.
            MessageToView(Message.obtain(null, 65593, 65568, 0));
            return;
        }
        DevicePropertyBean bean = data(r, DevicePropertyBean.class);
        DeviceInfoBean info = DeviceListController.getInstance().getDeviceInfoBean(deviceId);
        if (info != null) {
            // Stored on the shared bean from DeviceListController whatever Result says; a device
            // not in the list is skipped but still reported.
            info.setmDevicePropertyBean(bean);
        }
        MessageToView(Message.obtain(null, 65568, result(r), 0, bean));
    }

    public void setDeviceProperty(String key, int value) {
        // Writes {key: value} as Data in a Type 1 frame to currentDeviceId.
        device(currentDeviceId, "frmDeviceProperty", envelope(1, params(key, value)));
    }

    // ------------------------------------------------------------ base info, network, channels

    public void getDeviceBaseInfoAbility(String deviceId) {
        JsonObject r = device(deviceId, "frmGetBaseInfoAbility", read());
        if (r != null) {
            // Kept only when the device answers; otherwise the earlier value stays.
            baseInfoAbilityBean = data(r, BaseInfoAbilityBean.class);
        }
    }

    public BaseInfoAbilityBean getBaseInfoAbilityBean() {
        return baseInfoAbilityBean;
    }

    public void getDeviceBaseInfo(String deviceId) {
        // The view gets Data as a JSONObject under 65584, with arg2 0.
        ask(deviceId, "frmGetBaseInfo", read(), 65584, 0, JSONObject.class);
    }

    public void testGetDeviceBaseInfo(String deviceId) {
        // Sends the same request and the same message as getDeviceBaseInfo.
        getDeviceBaseInfo(deviceId);
    }

    public void getChannelInfo(String deviceId) {
        ask(deviceId, "frmGetChannelInfo", read(), 65586, 0, JSONObject.class);
    }

    public void getNetCardCollection(String deviceId) {
        JsonObject r = device(deviceId, "frmGetNetCardList", read());
        if (r != null) {
            List<String> cards = new ArrayList<>();
            // Expects Data.NetCardList as an array of strings; the list keeps the device's order.
            for (JsonElement card : r.getAsJsonObject("Data").getAsJsonArray("NetCardList")) {
                cards.add(card.getAsString());
            }
            MessageToView(Message.obtain(null, 65656, result(r), 0, cards));
        }
    }

    /** The device's default net card. */
    public void getNetCardInfo(String deviceId) {
        // A null netcard is dropped by Gson, so Data goes out as an empty object.
        getNetCardInfo(null, deviceId);
    }

    public void getNetCardInfo(String netcard, String deviceId) {
        // With a name given, Data is {"NetCard": name}.
        ask(deviceId, "frmGetNetCardInfo", envelope(0, params("NetCard", netcard)), 65588, 0, JSONObject.class);
    }

    public void getChildDevice(DeviceInfoBean deviceInfoBean) {
        // Reloads the whole account list; the children are then read from
        // DeviceListController.getChildDeviceInfoBean under the NVR's id. Nothing is sent to the
        // view.
        DeviceListController.getInstance().notifyUpdataDeviceList();
    }

    public void getSmartAbility(String deviceId, String cmd, String msg, int length, int getType) {
        device(deviceId, cmd, msg);
    }

    // ------------------------------------------------------------ disks

    public void getDiskInfo(String deviceId, String cmd, String msg, int length) {
        // The caller builds cmd and msg; the whole reply is parsed as DiskParam under 66304.
        ask(deviceId, cmd, msg, 66304, 0, DiskParam.class);
    }

    public void getDiskNVRInfo(String deviceId, String cmd, String msg, int length) {
        // The NVR form of the disk read, parsed as Disk4NVRParam under 66305.
        ask(deviceId, cmd, msg, 66305, 0, Disk4NVRParam.class);
    }

    public void getDiskInfoForUpdata(String deviceId, String cmd, String msg, int length) {
        // The same parse as getDiskNVRInfo, under its own what, 65685.
        ask(deviceId, cmd, msg, 65685, 0, Disk4NVRParam.class);
    }

    public void setDiskFormat(String deviceId, String cmd, String msg, int length) {
        // Format replies reach the view as their Data in a JSONObject: 66306 for a device and
        // 66309 for an NVR.
        ask(deviceId, cmd, msg, 66306, 0, JSONObject.class);
    }

    public void setDiskNVRFormat(String deviceId, String cmd, String msg, int length) {
        ask(deviceId, cmd, msg, 66309, 0, JSONObject.class);
    }

    /** The progress (0 to 100) of the disk being formatted, as an Integer. */
    public void getDiskProgress(String deviceId, String cmd, String msg, int length) {
        diskProgress(deviceId, cmd, msg, 66308);
    }

    public void getDiskNVRProgress(String deviceId, String cmd, String msg, int length) {
        // The NVR form of the progress read, under 66310.
        diskProgress(deviceId, cmd, msg, 66310);
    }

    private void diskProgress(String deviceId, String cmd, String msg, int what) {
        JsonObject r = device(deviceId, cmd, msg);
        if (r != null) {
            // Expects Data.Progress as a number; it reaches the view as an Integer in obj.
            MessageToView(Message.obtain(null, what, result(r), 0, r.getAsJsonObject("Data").get("Progress").getAsInt()));
        }
    }

    // ------------------------------------------------------------ time and daylight saving

    public void getTimeSet(String deviceId, int getType) {
        // getType comes back unchanged as arg2 of 65590.
        timeConfig(deviceId, read(), getType);
    }

    public void setTimeBean(String deviceId, JSONObject obj) {
        // A write sends obj as Data in a Type 1 frame and marks its reply with arg2 2.
        timeConfig(deviceId, envelope(1, obj), 2);
    }

    private void timeConfig(String deviceId, String msg, int arg2) {
        JsonObject r = device(deviceId, "frmTimeConfig", msg);
        if (r != null) {
            // The reply's Data is parsed as TimeSetBean, whose millisecond stays 0 until parseTime
            // is called on it.
            MessageToView(Message.obtain(null, 65590, result(r), arg2, data(r, TimeSetBean.class)));
        }
    }

    public void getDaylightSavingTime(String deviceId, int getType) {
        // Reads and writes both answer under 65649; arg2 is getType for a read and 2 for a write,
        // as with the time config.
        ask(deviceId, "frmDSTConfig", read(), 65649, getType, JSONObject.class);
    }

    public void setDaylightSavingTime(String deviceId, JSONObject jsonObject) {
        ask(deviceId, "frmDSTConfig", envelope(1, jsonObject), 65649, 2, JSONObject.class);
    }

    // ------------------------------------------------------------ alarms

    public void getAlarmLink(String deviceId, String cmd, String msg, int length, int getType) {
        // The link reply is parsed whole as PersonLinkBean under 65925; the set form uses 65926,
        // and both pass getType back as arg2.
        ask(deviceId, cmd, msg, 65925, getType, PersonLinkBean.class);
    }

    public void setAlarmLink(String deviceId, String cmd, String msg, int length, int getType) {
        ask(deviceId, cmd, msg, 65926, getType, PersonLinkBean.class);
    }

    /** getType 2 asks only the name of the voice in use (65921), any other the whole config (65922). */
    public void getAIVoiceConfig(String deviceId, int getType) {
        // Both forms send the same read; only the message sent to the view differs.
        JsonObject r = device(deviceId, "frmAudioAlarmConfig", read());
        if (r == null) {
            return;
        }
        if (getType == 2) {
            // For getType 2, arg1 and arg2 stay 0 whatever Result is, and Data.VoiceName must be
            // present.
            MessageToView(Message.obtain(null, 65921, r.getAsJsonObject("Data").get("VoiceName").getAsString()));
        } else {
            MessageToView(Message.obtain(null, 65922, result(r), getType, json(r.get("Data"))));
        }
    }

    public void setAIVoiceConfig(String deviceId, int setType, String param) {
        // param must be JSON text and becomes Data as it is; a malformed string throws from Gson's
        // parser before anything is sent.
        ask(deviceId, "frmAudioAlarmConfig", envelope(1, JsonParser.parseString(param)), 65924, setType, JSONObject.class);
    }

    public void getDeviceLink(String deviceId, String cmd, String msg, int length, int getType) {
        // Parsed whole as VoiceLinkTimeBean, with getType passed back as arg2.
        ask(deviceId, cmd, msg, 65920, getType, VoiceLinkTimeBean.class);
    }

    public void setDeviceLink(String deviceId, String cmd, String msg, int length, int getType) {
        ask(deviceId, cmd, msg, 65920, getType, VoiceLinkTimeBean.class);
    }

    public void getAlarmSwitchValue(String deviceId) {
        alarmSwitch(deviceId, read());
    }

    public void setAlarmSwitchValue(String deviceId, int switchvalue) {
        // A write sends {"Switch": value}, and its reply is handled the same way as a read.
        alarmSwitch(deviceId, envelope(1, params("Switch", switchvalue)));
    }

    private void alarmSwitch(String deviceId, String msg) {
        JsonObject r = device(deviceId, "frmAlarmSwitch", msg);
        if (r != null) {
            // Read and write both report Data.Switch from the reply as an Integer under 1048661.
            MessageToView(Message.obtain(null, 1048661, result(r), 0, r.getAsJsonObject("Data").get("Switch").getAsInt()));
        }
    }

    // ------------------------------------------------------------ push (cloud)

    public void getPushSet(String currentPushToken) {
        // The request map is {"deviceId": token}.
        JsonObject r = cloud("getPushSet", params("deviceId", currentPushToken));
        // The reply goes through the bus to DevicePushSetFragment.TAG instead of to the attached
        // view.
        LiveDataBusController.getInstance().sendMessage(DevicePushSetFragment.TAG,
                Message.obtain(null, 65612, result(r), 0, data(r, DevicePushSetBean.class)));
    }

    public void setPushSet(DevicePushSetBean devicePushSetBean) {
        // Only the code reaches the view, as arg1 of 65550.
        MessageToView(Message.obtain(null, 65550, result(cloud("setPushSet", devicePushSetBean)), 0));
    }

    /** The push time of the token: obj is the period ("HH:mm-HH:mm"), arg2 the push type. */
    public void getPushTime(String currentPushToken) {
        // Kept so that setPushTime sends to the same token.
        pushToken = currentPushToken;
        JsonObject r = cloud("getPushTime", params("token", currentPushToken));
        // Expects data with an int PushType and a string PushTime; a reply without data throws
        // here.
        JsonObject data = r.getAsJsonObject("data");
        LiveDataBusController.getInstance().sendMessage(DeviceSetPushTimeFragment.TAG, Message.obtain(null,
                DeviceSetPushTimeFragment.PUSH_TIME, result(r), data.get("PushType").getAsInt(), data.get("PushTime").getAsString()));
    }

    public void setPushTime(String pushtime, int pushTypeSet) {
        // The keys go in the order token, PushTime, PushType; a null pushToken is left out.
        JsonObject r = cloud("setPushTime", params("token", pushToken, "PushTime", pushtime, "PushType", pushTypeSet));
        // The save result goes to the push time screen with no payload.
        LiveDataBusController.getInstance().sendMessage(DeviceSetPushTimeFragment.TAG,
                Message.obtain(null, DeviceSetPushTimeFragment.PUSH_TIME_SAVED, result(r), 0));
    }

    // ------------------------------------------------------------ account

    public void editDeviceName(String deviceId, String newName) {
        // The rename is a cloud call; only its code comes back, under 65545.
        MessageToView(Message.obtain(null, 65545, result(cloud("rename", params("deviceId", deviceId, "deviceName", newName))), 0));
    }

    public void deleteSharedDevice(DeviceInfoBean deviceInfoBean) {
        // Uses the same reload and 65546 reply as the removal path of restoreDefault.
        removeFromAccount("deleteShare", deviceInfoBean.getDeviceId());
    }

    private void removeFromAccount(String action, String deviceId) {
        int code = result(cloud(action, params("deviceId", deviceId)));
        if (code == 0) {
            // The list is reloaded before 65546 is sent, so a screen that reads
            // DeviceListController on that message no longer finds the device; a nonzero code
            // leaves the list as it was.
            DeviceListController.getInstance().notifyUpdataDeviceList();
        }
        MessageToView(Message.obtain(null, 65546, code, 0));
    }

    // ------------------------------------------------------------ reboot, defaults, upgrade

    public void resetDevice(DeviceInfoBean deviceInfoBean) {
        String msg = read();
        // The length passed is the frame's character count.
        deviceReboot(deviceInfoBean.getDeviceId(), "frmDeviceReboot", msg, msg.length());
    }

    public void deviceReboot(String deviceId, String cmd, String msg, int length) {
        // 65592 before and 65593 after bracket the command, both with 568 in arg1; the end message
        // is sent even when the device does not answer, and the reply itself is not passed on.
        MessageToView(Message.obtain(null, 65592, 568, 0));
        device(deviceId, cmd, msg);
        MessageToView(Message.obtain(null, 65593, 568, 0));
    }

    /**
     * Puts the device back to its defaults (65640). With delectBoolean 1 it is then removed from
     * the account (65546), under the deleting dialog.
     */
    public void restoreDefault(DeviceInfoBean deviceInfoBean, int delectBoolean) {
        // For example, delectBoolean 1 sends 65624 and then 65625; any other value sends 65592 and
        // then 65593, all with 569 in arg1.
        int dialog = delectBoolean == 1 ? 65624 : 65592;
        MessageToView(Message.obtain(null, dialog, 569, 0));
        // A write frame with empty Data.
        JsonObject r = device(deviceInfoBean.getDeviceId(), "frmRestoreDefault", envelope(1, new AlarmMessageBean()));
        MessageToView(Message.obtain(null, dialog + 1, 569, 0));
        if (delectBoolean == 1) {
            // Removal from the account runs even when the device did not answer.
            removeFromAccount("deleteDevice", deviceInfoBean.getDeviceId());
        } else if (r != null) {
            // Without removal, the result goes out as 65640 only when the device answered.
            MessageToView(Message.obtain(null, 65640, result(r), 0));
        }
    }

    public void resetDeviceForDelet(String deviceId, int delectBoolean) {
        // Always removes the device from the account; the id must be in the list of
        // DeviceListController, since the bean is taken from there.
        restoreDefault(DeviceListController.getInstance().getDeviceInfoBean(deviceId), 1);
    }

    public void deviceFirmwareUpgradeRequest(String vendor, String serialNumber, String hardVersion, String buildDate, String sysLang) {
        // lang is the caller's sysLang; the other four keys carry the firmware identity as given.
        JsonObject r = cloud("firmwareInfo", params("vendor", vendor, "serialNumber", serialNumber,
                "hardVersion", hardVersion, "buildDate", buildDate, "lang", sysLang));
        if (result(r) == 0) {
            // arg1 is 0 and obj is the release bean, in which Upgrade 0 still means there is no
            // newer firmware.
            MessageToView(Message.obtain(null, 65635, 0, 0, data(r, FirmwareUpgradeBean.class)));
        } else {
            // Any nonzero code gives arg1 1 and, as obj, a localized error text from resources
            // rather than the server's code; MyApplication must have run onCreate.
            MessageToView(Message.obtain(null, 65635, 1, 0,
                    MyApplication.getInstance().getResources().getString(R.string.http_error_code_1001)));
        }
    }

    public void deviceFirmwareUpgradeCheck(String deviceId, String version, String buildDate, int fileSize, String md5, String uris) {
        // Sends the release fields to the device in one write frame.
        JsonObject r = device(deviceId, "frmFirmwareUpgrade", envelope(1, params("Version", version,
                "BuildDate", buildDate, "FileSize", fileSize, "Md5", md5, "Uri", uris)));
        if (r == null) {
            // A silent device gives arg1 1 with no obj, after the 6205.
            MessageToView(Message.obtain(null, 65636, 1, 0));
        } else {
            MessageToView(Message.obtain(null, 65636, result(r), 0, data(r, FirmwareUpgradeCheckBean.class)));
        }
    }

    public void deviceFirmwareUpgradeProgress(String deviceId) {
        JsonObject r = device(deviceId, "frmGetUpgradeProgress", read());
        if (r != null) {
            // arg1 is the frame's Result, which sits beside the bean's own ResultCode parsed from
            // Data.
            MessageToView(Message.obtain(null, 65637, result(r), 0, data(r, FirmwareUpgradeProgressBean.class)));
        }
    }
}
