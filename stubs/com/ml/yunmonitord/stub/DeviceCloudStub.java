/*
 * Keeps devices and the account's cloud data in memory behind one lazily created instance; reset
 * drops it, so the next getInstance builds the seven starting devices and two firmware releases
 * again. deviceRequest looks up the device, reads Type 1 as a set and dispatches on the command
 * name. The DST, voice, voice-time and link commands go through getOrSet, which merges the
 * request's Data into the stored object on a set and returns a deep copy. Format and upgrade
 * progress live in per-device fields that each poll moves on. cloudRequest dispatches on the
 * action over the same device map and keeps push settings by device id, push times by token and
 * releases by hardware version.
 */
package com.ml.yunmonitord.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN, not the real hosts. The cameras/NVRs and the vendor's cloud account server can't run
 * here, so this one class plays both, in memory. It keeps each device's state and the account's
 * cloud state and answers every request from that state: what a set stores, a get returns; an
 * upgrade advances a step each time its progress is polled (the poll that finds the device
 * restarting into the new firmware fails); a format advances its disk each poll;
 * restore default puts a device back to what a new device has.
 * Device requests and replies use the envelope {"Type","Dev","Ch","Data"} (replies add "Result");
 * an offline or unknown device answers null. Cloud replies are {"code","data"}.
 */
public class DeviceCloudStub {
    private static DeviceCloudStub instance;

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, JsonObject> pushSets = new HashMap<>();
    private final Map<String, JsonObject> pushTimes = new HashMap<>();
    private final Map<String, JsonObject> releases = new HashMap<>();

    public static synchronized DeviceCloudStub getInstance() {
        if (instance == null) {
            instance = new DeviceCloudStub();
        }
        return instance;
    }

    /** Starts over from the account as it is first set up (a test's fresh start). */
    public static synchronized void reset() {
        instance = null;
    }

    private DeviceCloudStub() {
        add("ipc1", "Front door", 1, 1, 1, 0, "V1.0.0", "20250101", null, 0, null, null);
        add("nvr1", "Warehouse NVR", 0, 1, 1, 4, "V2.0.0", "20250301", null, 0, null, null);
        add("lte1", "Farm 4G camera", 1, 1, 1, 0, "V1.0.0", "20250101", "89860000000000000042", 42, null, null);
        add("share1", "Friend camera", 1, 0, 1, 0, "V1.0.0", "20250101", null, 0, "3,4,5", "1111111|00:00-23:59");
        add("share2", "Shop camera", 1, 0, 1, 0, "V1.0.0", "20250101", null, 0, "4", "1111111|00:00-23:59");
        add("share3", "Old camera", 1, 0, 1, 0, "V1.0.0", "20250101", null, 0, null, null);
        add("off1", "Garage camera", 1, 1, 3, 0, "V1.0.0", "20250101", null, 0, null, null);
        devices.get("share1").property.addProperty("SerialNo", "");
        release("HW-IPC-1", "V1.2.0", "20261101", "Fix night vision switching", "Improve motion detection");
        release("HW-NVR-2", "V2.1.0", "20261115", "Support larger disks");
    }

    private void add(String id, String name, int type, int owned, int status, int channels, String hw,
                     String buildDate, String ccid, int signal, String power, String rule) {
        Device d = new Device();
        d.id = id;
        d.name = name;
        d.type = type;
        d.owned = owned;
        d.status = status;
        d.channels = channels;
        d.power = power;
        d.rule = rule;
        d.property = obj("Vendor", "ML", "SerialNo", "SN-" + id.toUpperCase(Locale.US),
                "DevVersion", type == 0 ? "HW-NVR-2" : "HW-IPC-1", "BuildDate", buildDate, "SoftVersion", hw,
                "DetectFace", type == 0, "DetectPerson", true, "EBike", false);
        d.property.add("NetDefaultConfig", obj("NetType", ccid == null ? 0 : 3));
        d.property.add("NetLteConfig", obj("CCID", ccid == null ? "" : ccid, "SignalStrength", signal));
        d.disks = new JsonArray();
        for (int i = 1; i <= (type == 0 ? 2 : 1); i++) {
            int capacity = type == 0 ? 1907729 : 30436;
            d.disks.add(obj("DiskId", i, "DiskType", type == 0 ? 1 : 0, "Capacity", capacity,
                    "FreeSpace", capacity / (i + 2), "Status", 0));
        }
        d.bootTime = System.currentTimeMillis();
        d.settings = defaults(d);
        devices.put(id, d);
    }

    private void release(String hw, String version, String buildDate, String... log) {
        JsonArray logs = new JsonArray();
        for (String line : log) {
            logs.add(line);
        }
        JsonObject r = obj("Version", version, "BuildDate", buildDate, "FileSize", 8388608,
                "Md5", Integer.toHexString((hw + buildDate).hashCode()), "Uri", "/firmware/" + hw + "_" + buildDate + ".bin");
        r.add("Log", logs);
        releases.put(hw, r);
    }

    /** The settings a new device has. */
    private JsonObject defaults(Device d) {
        JsonObject s = new JsonObject();
        s.add("Time", obj("TimeZone", d.type == 0 ? 13 : 14, "NTPServer", "time.windows.com", "EnableNTP", 1, "TimeInterval", 24));
        s.add("DST", obj("Enable", 0, "StartMonth", 3, "StartWeek", 5, "StartWeekDay", 0, "StartHour", 2,
                "EndMonth", 10, "EndWeek", 5, "EndWeekDay", 0, "EndHour", 3, "Offset", 60));
        JsonObject voice = obj("Enable", 1, "VoiceName", "Alarm bell", "Volume", 80, "PlayTimes", 3);
        JsonArray voices = new JsonArray();
        voices.add("Alarm bell");
        voices.add("Siren");
        voices.add("Private area");
        voice.add("VoiceList", voices);
        s.add("Voice", voice);
        s.add("VoiceTime", obj("ActionType", 1, "AllDay", 1, "StartTime", "00:00", "EndTime", "23:59"));
        s.add("Link", new JsonObject());
        s.addProperty("AlarmSwitch", 1);
        d.timeOffset = 0;
        return s;
    }

    // ---------------------------------------------------------------- devices

    /** A device command; null when the device is offline or unknown. */
    public synchronized String deviceRequest(String deviceId, String cmd, String msg) {
        Device d = devices.get(deviceId);
        if (d == null || d.status == 3) {
            return null;
        }
        JsonObject req = msg == null || msg.isEmpty() ? new JsonObject() : JsonParser.parseString(msg).getAsJsonObject();
        boolean set = req.has("Type") && req.get("Type").getAsInt() == 1;
        JsonObject in = req.has("Data") ? req.getAsJsonObject("Data") : new JsonObject();
        JsonObject s = d.settings;
        JsonElement data;
        int result = 0;
        switch (cmd) {
            case "frmGetAbility":
                data = obj("HasTimeConfig", true, "HasSummerTimeConfig", true, "HasNotificationConfig", true,
                        "HasPushConfig", true, "HasReboot", true, "HasResetDefault", true, "HasUpdateFirmware", true,
                        "HasAlarmSwitch", d.type == 1, "HasAudioAlarmConfig", d.type == 1);
                break;
            case "frmDeviceProperty":
                if (set) {
                    merge(d.property, in);
                }
                JsonObject property = d.property.deepCopy();
                JsonObject r = releases.get(d.property.get("DevVersion").getAsString());
                property.addProperty("UpgradeStatus", r != null
                        && !r.get("BuildDate").getAsString().equals(d.property.get("BuildDate").getAsString()));
                data = property;
                break;
            case "frmGetBaseInfoAbility":
                JsonArray abilities = new JsonArray();
                for (String key : new String[]{"DeviceName", "DeviceModel", "SerialNo", "SoftwareVersion",
                        "HardwareVersion", "BuildDate", "BootTime", "ChannelNum", "DiskNum"}) {
                    if (d.type == 0 || !key.equals("ChannelNum")) {
                        abilities.add(key);
                    }
                }
                data = new JsonObject();
                ((JsonObject) data).add("Abilities", abilities);
                break;
            case "frmGetBaseInfo":
                data = obj("DeviceName", d.name, "DeviceModel", d.type == 0 ? "NVR-" + d.channels + "CH" : "IPC-2MP",
                        "SerialNo", d.property.get("SerialNo").getAsString(),
                        "SoftwareVersion", d.property.get("SoftVersion").getAsString(),
                        "HardwareVersion", d.property.get("DevVersion").getAsString(),
                        "BuildDate", d.property.get("BuildDate").getAsString(),
                        "BootTime", format(d.bootTime), "ChannelNum", Math.max(1, d.channels), "DiskNum", d.disks.size());
                break;
            case "frmGetChannelInfo":
                JsonArray list = new JsonArray();
                for (int ch = 1; ch <= Math.max(1, d.channels); ch++) {
                    list.add(obj("Ch", ch, "Name", String.format(Locale.US, "CH%02d", ch), "Status", 1,
                            "Resolution", "1920x1080"));
                }
                data = new JsonObject();
                ((JsonObject) data).add("ChannelList", list);
                break;
            case "frmGetNetCardList":
                JsonArray cards = new JsonArray();
                cards.add("eth0");
                if (d.type == 1) {
                    cards.add("wlan0");
                }
                data = new JsonObject();
                ((JsonObject) data).add("NetCardList", cards);
                break;
            case "frmGetNetCardInfo":
                String card = in.has("NetCard") ? in.get("NetCard").getAsString() : "eth0";
                int n = card.equals("eth0") ? 10 : 20;
                int host = 100 + new ArrayList<>(devices.keySet()).indexOf(d.id);
                data = obj("NetCard", card, "DHCP", card.equals("eth0") ? 0 : 1, "IP", "192.0.2." + (n + host % 100),
                        "Mask", "255.255.255.0", "Gateway", "192.0.2.1",
                        "Mac", String.format(Locale.US, "00:1A:2B:%02X:%02X:%02X", n, host, d.id.length()));
                break;
            case "frmGetHDInfo":
                data = new JsonObject();
                ((JsonObject) data).add(d.type == 0 ? "HDInfoList" : "DiskInfo", d.disks);
                break;
            case "frmHDFormat":
                JsonArray format = in.getAsJsonArray("FormatList");
                JsonElement first = format.get(0);
                d.formatDisk = first.isJsonObject() ? first.getAsJsonObject().get("DiskId").getAsInt() : first.getAsInt();
                d.formatProgress = 0;
                data = new JsonObject();
                break;
            case "frmGetHDFormatProgress":
                if (d.formatDisk > 0 && d.formatProgress < 100) {
                    d.formatProgress += 25;
                }
                for (JsonElement e : d.disks) {
                    JsonObject disk = e.getAsJsonObject();
                    if (disk.get("DiskId").getAsInt() == d.formatDisk && d.formatProgress == 100) {
                        disk.addProperty("FreeSpace", disk.get("Capacity").getAsInt());
                    }
                }
                data = obj("DiskId", d.formatDisk, "Progress", d.formatDisk > 0 ? d.formatProgress : 100);
                break;
            case "frmTimeConfig":
                JsonObject time = s.getAsJsonObject("Time");
                if (set) {
                    long wanted = parse(in.get("Time").getAsString());
                    d.timeOffset = wanted - System.currentTimeMillis();
                    in.remove("Time");
                    in.remove("Method");
                    merge(time, in);
                }
                data = time.deepCopy();
                ((JsonObject) data).addProperty("Time", format(System.currentTimeMillis() + d.timeOffset));
                break;
            case "frmDSTConfig":
                data = getOrSet(s.getAsJsonObject("DST"), in, set);
                break;
            case "frmAudioAlarmConfig":
                data = getOrSet(s.getAsJsonObject("Voice"), in, set);
                break;
            case "frmActionAlarmTimePara":
                data = getOrSet(s.getAsJsonObject("VoiceTime"), in, set);
                break;
            case "frmDetectLinkPara":
                String linkType = in.has("DetectLinkType") ? in.get("DetectLinkType").getAsString() : "0";
                JsonObject links = s.getAsJsonObject("Link");
                if (!links.has(linkType)) {
                    links.add(linkType, obj("DetectLinkType", Integer.parseInt(linkType), "AlarmTimeType",
                            in.has("AlarmTimeType") ? in.get("AlarmTimeType").getAsInt() : 0, "AudioLink", 1, "LightLink", 0));
                }
                data = getOrSet(links.getAsJsonObject(linkType), in, set);
                break;
            case "frmAlarmSwitch":
                if (set) {
                    s.add("AlarmSwitch", in.get("Switch"));
                }
                data = obj("Switch", s.get("AlarmSwitch").getAsInt());
                break;
            case "frmDeviceReboot":
                d.bootTime = System.currentTimeMillis();
                d.upgradeStep = -1;
                data = new JsonObject();
                break;
            case "frmRestoreDefault":
                d.settings = defaults(d);
                pushSets.remove(d.id);
                pushTimes.remove(d.id);
                for (int ch = 1; ch <= d.channels; ch++) {
                    pushSets.remove(d.id + "_" + ch);
                }
                d.bootTime = System.currentTimeMillis();
                data = new JsonObject();
                break;
            case "frmFirmwareUpgrade":
                if (d.upgradeStep >= 0) {
                    data = obj("ResultCode", 23);
                } else {
                    d.upgradeStep = 0;
                    d.upgradeBuildDate = in.get("BuildDate").getAsString();
                    d.upgradeVersion = in.get("Version").getAsString();
                    data = obj("ResultCode", 0);
                }
                break;
            case "frmGetUpgradeProgress":
                if (d.upgradeStep < 0) {
                    data = obj("ResultCode", 1, "Status", 0, "Progress", 0);
                    break;
                }
                // Status -1: the device restarts into the new firmware and misses that query.
                int[] status = {0, 3, 4, 5, 6, 6, 6, -1, 6};
                int step = d.upgradeStep;
                if (status[step] < 0) {
                    d.upgradeStep++;
                    data = new JsonObject();
                    result = 1;
                    break;
                }
                int progress = step < 4 ? 0 : Math.min(step - 3, 4) * 25;
                data = obj("ResultCode", 0, "Status", status[step], "Progress", progress);
                if (progress == 100) {
                    d.upgradeStep = -1;
                    d.property.addProperty("BuildDate", d.upgradeBuildDate);
                    d.property.addProperty("SoftVersion", d.upgradeVersion);
                } else {
                    d.upgradeStep++;
                }
                break;
            default:
                data = new JsonObject();
                result = 1;
        }
        JsonObject reply = obj("Result", result, "Type", set ? 1 : 0, "Dev", 1,
                "Ch", req.has("Ch") ? req.get("Ch").getAsInt() : 1);
        reply.add("Data", data);
        return reply.toString();
    }

    private JsonObject getOrSet(JsonObject stored, JsonObject in, boolean set) {
        if (set) {
            merge(stored, in);
        }
        return stored.deepCopy();
    }

    // ---------------------------------------------------------------- cloud account server

    /** A request to the cloud account server. */
    public synchronized String cloudRequest(String action, String json) {
        JsonObject req = json == null || json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
        JsonElement data = new JsonObject();
        int code = 0;
        Device d = req.has("deviceId") ? devices.get(req.get("deviceId").getAsString()) : null;
        switch (action) {
            case "deviceList":
                JsonArray list = new JsonArray();
                for (Device dev : devices.values()) {
                    JsonObject o = obj("deviceId", dev.id, "deviceName", dev.name, "deviceType", dev.type,
                            "owned", dev.owned, "status", dev.status);
                    if (dev.power != null) {
                        o.add("shareRule", obj("power", dev.power, "rule", dev.rule));
                    }
                    JsonArray childs = new JsonArray();
                    for (int ch = 1; ch <= dev.channels; ch++) {
                        childs.add(obj("deviceId", dev.id + "_" + ch, "deviceName",
                                String.format(Locale.US, "%s-CH%02d", dev.name, ch), "deviceType", 1,
                                "owned", dev.owned, "status", dev.status));
                    }
                    o.add("childs", childs);
                    list.add(o);
                }
                data = list;
                break;
            case "rename":
                if (d == null) {
                    code = 1;
                } else {
                    d.name = req.get("deviceName").getAsString();
                }
                break;
            case "deleteDevice":
            case "deleteShare":
                code = d == null || (d.owned == 1) != action.equals("deleteDevice") ? 1 : 0;
                if (code == 0) {
                    devices.remove(d.id);
                }
                break;
            case "getPushSet":
                String id = req.get("deviceId").getAsString();
                JsonObject push = pushSets.get(id);
                if (push == null) {
                    JsonObject pown = new JsonObject();
                    for (String event : new String[]{"MotionDetect", "FaceDetect", "PersonDetect", "VideoShade", "EBike"}) {
                        pown.add(event, obj("noticeEnabled", true));
                    }
                    push = obj("deviceId", id, "channelName", "");
                    push.add("pown", pown);
                }
                data = push.deepCopy();
                break;
            case "setPushSet":
                pushSets.put(req.get("deviceId").getAsString(), req);
                break;
            case "getPushTime":
                JsonObject pushTime = pushTimes.get(req.get("token").getAsString());
                data = pushTime != null ? pushTime.deepCopy() : obj("PushTime", "00:00-23:59", "PushType", 0);
                break;
            case "setPushTime":
                pushTimes.put(req.get("token").getAsString(), obj("PushTime", req.get("PushTime").getAsString(),
                        "PushType", req.get("PushType").getAsInt()));
                break;
            case "firmwareInfo":
                JsonObject r = releases.get(req.get("hardVersion").getAsString());
                if (r == null || !"ML".equals(req.get("vendor").getAsString())) {
                    code = 1;
                    break;
                }
                boolean upToDate = r.get("BuildDate").getAsString().equals(req.get("buildDate").getAsString());
                JsonObject info = r.deepCopy();
                info.remove("Log");
                info.addProperty("Upgrade", upToDate ? 0 : 1);
                JsonArray logList = new JsonArray();
                for (JsonElement line : r.getAsJsonArray("Log")) {
                    logList.add(obj("Log", line.getAsString()));
                }
                info.add("LogList", logList);
                data = info;
                break;
            default:
                code = 1;
        }
        JsonObject reply = obj("code", code);
        reply.add("data", data);
        return reply.toString();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, String.valueOf(v));
            }
        }
        return o;
    }

    private static void merge(JsonObject target, JsonObject values) {
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            target.add(e.getKey(), e.getValue());
        }
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time);
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    private static class Device {
        String id;
        String name;
        int type;
        int owned;
        int status;
        int channels;
        String power;
        String rule;
        JsonObject property;
        JsonObject settings;
        JsonArray disks;
        long bootTime;
        long timeOffset;
        int formatDisk;
        int formatProgress;
        int upgradeStep = -1;
        String upgradeBuildDate;
        String upgradeVersion;
    }
}
