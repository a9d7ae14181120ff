package com.ml.yunmonitord.controller;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.stub.DeviceCloudStub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The account's device list, as the cloud account server gives it, with each NVR's channel
 * children (named "NVR name-CHnn") and the share rule of each shared device. A reload keeps the
 * DeviceInfoBean of a device that is still there, so screens that hold it see the new values.
 */
public class DeviceListController {
    private static DeviceListController instance;

    private final Gson gson = new Gson();
    private final List<DeviceInfoBean> deviceList = new ArrayList<>();
    private final Map<String, List<DeviceInfoBean>> childDevices = new HashMap<>();
    private final Map<String, ShareRuleHasPowerBean> shareRules = new HashMap<>();

    public static synchronized DeviceListController getInstance() {
        if (instance == null) {
            instance = new DeviceListController();
            instance.notifyUpdataDeviceList();
        }
        return instance;
    }

    /** Reloads the list from the cloud, and each online device's properties from the device. */
    public synchronized void notifyUpdataDeviceList() {
        DeviceCloudStub host = DeviceCloudStub.getInstance();
        JsonObject reply = JsonParser.parseString(host.cloudRequest("deviceList", "{}")).getAsJsonObject();
        List<DeviceInfoBean> list = new ArrayList<>();
        childDevices.clear();
        shareRules.clear();
        for (JsonElement element : reply.getAsJsonArray("data")) {
            JsonObject o = element.getAsJsonObject();
            DeviceInfoBean fresh = gson.fromJson(o, DeviceInfoBean.class);
            DeviceInfoBean bean = getDeviceInfoBean(fresh.getDeviceId());
            if (bean == null) {
                bean = fresh;
            } else {
                bean.setDeviceName(fresh.getDeviceName());
                bean.setStatus(fresh.getStatus());
            }
            String property = bean.getStatus() == 3 ? null : host.deviceRequest(bean.getDeviceId(), "frmDeviceProperty", "{}");
            if (property != null) {
                bean.setmDevicePropertyBean(gson.fromJson(JsonParser.parseString(property).getAsJsonObject().get("Data"),
                        DevicePropertyBean.class));
            }
            if (o.has("shareRule")) {
                shareRules.put(bean.getDeviceId(), gson.fromJson(o.get("shareRule"), ShareRuleHasPowerBean.class));
            }
            List<DeviceInfoBean> childs = new ArrayList<>();
            for (JsonElement child : o.getAsJsonArray("childs")) {
                childs.add(gson.fromJson(child, DeviceInfoBean.class));
            }
            childDevices.put(bean.getDeviceId(), childs);
            list.add(bean);
        }
        deviceList.clear();
        deviceList.addAll(list);
    }

    public synchronized List<DeviceInfoBean> getDeviceList() {
        return new ArrayList<>(deviceList);
    }

    public synchronized DeviceInfoBean getDeviceInfoBean(String deviceId) {
        for (DeviceInfoBean bean : deviceList) {
            if (bean.getDeviceId().equals(deviceId)) {
                return bean;
            }
        }
        return null;
    }

    public synchronized List<DeviceInfoBean> getChildDeviceInfoBean(String deviceId) {
        return childDevices.get(deviceId);
    }

    /** The rule a shared device is shared under, null for none. */
    public synchronized ShareRuleHasPowerBean getShareRule(DeviceInfoBean deviceInfoBean) {
        return deviceInfoBean == null ? null : shareRules.get(deviceInfoBean.getDeviceId());
    }
}
