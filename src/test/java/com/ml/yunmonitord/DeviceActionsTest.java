/*
 * Exercises the actions reached from the device settings screen: rename, reboot, restore default,
 * delete and the limits on shared devices. dialog() finds a dialog by tag in the settings
 * fragment's child manager, and sure() presses the confirm button of the sure/cancel dialog.
 * deviceValue() asks DeviceCloudStub directly and reads one field of the reply, so tests can check
 * the device state behind the screen. The last test calls the share-rule helpers with the string
 * formats they parse, without any screen.
 */
package com.ml.yunmonitord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.stub.DeviceCloudStub;
import com.ml.yunmonitord.ui.fragment.DeviceSetPushTimeFragment;
import com.ml.yunmonitord.ui.fragment.DeviceTimeSetFragment;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceActionsTest extends AppTestBase {

    private Fragment dialog(String tag) {
        return settings().getChildFragmentManager().findFragmentByTag(tag);
    }

    private void sure() {
        tap(dialog("SureCancleDialogFragment").getView().findViewById(R.id.dialog_sure_cancle_sure));
    }

    /**
     * Sends cmd to the device with body {} and returns Data.key as a string; a reply without Data
     * or without that key makes the chain throw and fails the test.
     */
    private static String deviceValue(String deviceId, String cmd, String key) {
        String reply = DeviceCloudStub.getInstance().deviceRequest(deviceId, cmd, "{}");
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("Data").get(key).getAsString();
    }

    @Test
    public void renameReachesTheAccountList() {
        open("ipc1");
        tapRow(settings().getView(), "Device name");
        EditText name = dialog("DeviceNameEditDialogFragment").getView().findViewById(R.id.dialog_device_name_edit);
        assertEquals("Front door", name.getText().toString());
        // A change followed by cancel must not be kept: reopening the dialog still shows Front
        // door.
        name.setText("Garden gate 7");
        tap(dialog("DeviceNameEditDialogFragment").getView().findViewById(R.id.dialog_device_name_cancle));
        tapRow(settings().getView(), "Device name");
        name = dialog("DeviceNameEditDialogFragment").getView().findViewById(R.id.dialog_device_name_edit);
        assertEquals("Front door", name.getText().toString());
        // Leading and trailing spaces are trimmed on save, so the controller's device list gets
        // Porch and the reopened dialog shows it.
        name.setText("  Porch ");
        tap(dialog("DeviceNameEditDialogFragment").getView().findViewById(R.id.dialog_device_name_sure));
        assertEquals("Porch", DeviceListController.getInstance().getDeviceInfoBean("ipc1").getDeviceName());
        tapRow(settings().getView(), "Device name");
        name = dialog("DeviceNameEditDialogFragment").getView().findViewById(R.id.dialog_device_name_edit);
        assertEquals("Porch", name.getText().toString());
    }

    @Test
    public void rebootAsksThenRebootsTheDevice() throws Exception {
        // BootTime is read before the reboot; the pause of just over a second lets the value read
        // after the reboot differ from this one.
        String booted = deviceValue("ipc1", "frmGetBaseInfo", "BootTime");
        Thread.sleep(1100);
        open("ipc1");
        tapRow(settings().getView(), "Reboot device");
        assertEquals(string(R.string.is_reset_device), texts(dialog("SureCancleDialogFragment").getView()).get(0));
        sure();
        assertNotEquals(booted, deviceValue("ipc1", "frmGetBaseInfo", "BootTime"));
        // Reboot keeps the activity open, while restore default and delete finish it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void restoreDefaultPutsSettingsBackAndLeaves() {
        // A non-default NTP server is set first through the stub, so finding time.windows.com
        // afterwards shows the restore reached the device.
        DeviceCloudStub.getInstance().deviceRequest("ipc1", "frmTimeConfig",
                "{\"Type\":1,\"Data\":{\"Time\":\"2026-01-01 00:00:00\",\"NTPServer\":\"pool.ntp.org\"}}");
        open("ipc1");
        tapRow(settings().getView(), "Restore default");
        sure();
        assertTrue(activity.isFinishing());
        assertEquals("time.windows.com", deviceValue("ipc1", "frmTimeConfig", "NTPServer"));
    }

    @Test
    public void deleteRemovesOwnedAndSharedDevicesFromTheAccount() {
        open("ipc1");
        tap(settings().getView().findViewById(R.id.device_set_layout_delet_device));
        sure();
        assertTrue(activity.isFinishing());
        assertNull(DeviceListController.getInstance().getDeviceInfoBean("ipc1"));

        // A shared device is removed the same way as an owned one, and removing both still leaves
        // nvr1 in the list.
        open("share1");
        tap(settings().getView().findViewById(R.id.device_set_layout_delet_device));
        sure();
        assertTrue(activity.isFinishing());
        assertNull(DeviceListController.getInstance().getDeviceInfoBean("share1"));
        assertNotNull(DeviceListController.getInstance().getDeviceInfoBean("nvr1"));
    }

    @Test
    public void sharedDevicesOpenOnlyWhatTheirRuleGrants() {
        // share3's rule refuses time settings with a toast and no child screen; share2 is refused
        // time settings but opens push time, and share1 opens time settings.
        open("share3");
        tapRow(settings().getView(), "Time settings");
        assertEquals(string(R.string.no_have_this_right), toast());
        assertNull(child());

        open("share2");
        tapRow(settings().getView(), "Time settings");
        assertEquals(string(R.string.no_have_this_right), toast());
        tapRow(settings().getView(), "Push time");
        assertTrue(child() instanceof DeviceSetPushTimeFragment);

        open("share1");
        tapRow(settings().getView(), "Time settings");
        assertTrue(child() instanceof DeviceTimeSetFragment);
    }

    @Test
    public void ruleRightsAndHoursAreReadFromTheCloudFormats() {
        // Rights come as comma-separated lists; a null list still gives 1 from hasPushAlarm rather
        // than failing.
        assertEquals(0, ShareWeekAndContentUtils.hasTimeSet("3,4,5"));
        assertEquals(1, ShareWeekAndContentUtils.hasDeviceSet("3,4"));
        assertEquals(1, ShareWeekAndContentUtils.hasPushAlarm(null));
        // A rule time is seven day flags, a bar and an hour range; the calendar is a Wednesday at
        // noon, so 0010000 with 08:00-12:00 matches with the end hour inclusive, 1101111 has its
        // third, Wednesday flag off, 12:01-18:00 starts a minute later, and a null rule never
        // matches.
        Calendar wednesdayNoon = Calendar.getInstance();
        wednesdayNoon.set(2026, Calendar.DECEMBER, 16, 12, 0);
        assertTrue(TimeZoneUtil.checkRuleTime("0010000|08:00-12:00", wednesdayNoon));
        assertFalse(TimeZoneUtil.checkRuleTime("1101111|00:00-23:59", wednesdayNoon));
        assertFalse(TimeZoneUtil.checkRuleTime("1111111|12:01-18:00", wednesdayNoon));
        assertFalse(TimeZoneUtil.checkRuleTime(null, wednesdayNoon));
    }
}
