/*
 * Checks the time settings screen of ipc1 and nvr1. It reads the rows and changes the time zone
 * (which needs a confirmation), the server and the sync interval. It then saves with the right
 * title button and reopens the screen to see the stored values. Further checks cover the device
 * time row ticking and switching to phone time, the length limits of the server dialog, and the
 * rule that sync settings need automatic sync. It also checks that Chinese server names are
 * refused for an IPC but kept for an NVR, and that TimeSetBean's parseTime and assembleTime agree.
 */
package com.ml.yunmonitord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.stub.DeviceCloudStub;
import com.ml.yunmonitord.ui.fragment.DeviceTimeSetFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimeSetTest extends AppTestBase {

    private DeviceTimeSetFragment openTimeSet(String deviceId) {
        open(deviceId);
        tapRow(settings().getView(), "Time settings");
        return (DeviceTimeSetFragment) child();
    }

    private static List<String> rows(Fragment screen) {
        return texts(screen.getView().findViewById(R.id.device_set_layout_rl));
    }

    /** Picks an entry of the chooser that the screen shows. */
    private static void choose(Fragment screen, String value) {
        // The chooser is looked up by tag in the time screen's child fragment manager.
        Fragment chooser = screen.getChildFragmentManager().findFragmentByTag("ChannelEncodeSetDialogFragment");
        ListView list = chooser.getView().findViewById(R.id.dialog_choose_list);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add((String) list.getItemAtPosition(i));
        }
        // All entries are collected first, so a failing assertion message shows the wanted value
        // together with the whole list.
        int position = items.indexOf(value);
        assertTrue(value + " in " + items, position >= 0);
        list.performItemClick(null, position, position);
        idle();
    }

    private static void editServer(String text) {
        // The edit field is found in the latest dialog, and getRootView climbs to that dialog's
        // root so the sure button of the same dialog is used.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_edit).getRootView();
        ((EditText) dialog.findViewById(R.id.dialog_msg_edit)).setText(text);
        tap(dialog.findViewById(R.id.dialog_msg_sure));
    }

    @Test
    public void editedTimeSettingsAreSavedAndShownAgain() {
        DeviceTimeSetFragment screen = openTimeSet("ipc1");
        List<String> rows = rows(screen);
        assertEquals(10, rows.size());
        assertTrue(rows.contains("(GMT+00:00) London"));
        // time.windows.com is the NTPServer that DeviceCloudStub.defaults gives every new device.
        assertTrue(rows.contains("time.windows.com"));

        tapRow(screen.getView(), "Time zone");
        choose(screen, "(GMT+08:00) Beijing");
        // Picking a zone opens a confirmation whose first text begins with the chosen zone and a
        // newline; the zone row shows the new zone once its sure button is tapped.
        Fragment sure = screen.getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment");
        String asked = texts(sure.getView()).get(0);
        assertTrue(asked, asked.startsWith("The time zone you chose: (GMT+08:00) Beijing\n"));
        tap(sure.getView().findViewById(R.id.dialog_sure_cancle_sure));
        assertTrue(rows(screen).contains("(GMT+08:00) Beijing"));

        tapRow(screen.getView(), "Time server");
        editServer("pool.ntp.org");
        tapRow(screen.getView(), "Sync interval (hours)");
        choose(screen, "12");
        tap(screen.getView().findViewById(R.id.title_view_right));
        assertNull("back on the settings list", child());

        // Reopening proves that all three changes reached storage, not just the open screen.
        rows = rows(openTimeSet("ipc1"));
        assertTrue(rows.toString(), rows.contains("(GMT+08:00) Beijing"));
        assertTrue(rows.contains("pool.ntp.org"));
        assertTrue(rows.contains("12"));
    }

    private static long millis(String time) {
        // A JSON object with only the Time field is enough for parseTime, so a row's "yyyy-MM-dd
        // HH:mm:ss" text is turned into milliseconds by the bean's own parsing.
        TimeSetBean bean = new Gson().fromJson("{\"Time\":\"" + time + "\"}", TimeSetBean.class);
        bean.parseTime();
        return bean.getMillisecond();
    }

    @Test
    public void systemTimeTicksAndPhoneTimeSwitchesTheRow() {
        // This set request makes the stub store timeOffset = parse("2020-01-01 00:00:00") minus
        // now, so later reads report a clock near 2020-01-01 00:00; row 2 is the device time row.
        DeviceCloudStub.getInstance().deviceRequest("ipc1", "frmTimeConfig", "{\"Type\":1,\"Data\":{\"Time\":\"2020-01-01 00:00:00\"}}");
        DeviceTimeSetFragment screen = openTimeSet("ipc1");
        String before = rows(screen).get(2);
        assertTrue(before, before.startsWith("2020-01-01 00:00"));
        idle();
        idle();
        // The check requires the time row to have moved on by at least 2000 ms after the two idle
        // calls.
        assertTrue(millis(rows(screen).get(2)) >= millis(before) + 2000);
        tapRow(screen.getView(), "Use phone time");
        // After "Use phone time", the row must be within 60000 ms of the real clock, far from the
        // 2020 value set above.
        assertTrue(Math.abs(millis(rows(screen).get(2)) - System.currentTimeMillis()) < 60000);
    }

    @Test
    public void serverAndIntervalNeedAutomaticSync() {
        DeviceTimeSetFragment screen = openTimeSet("ipc1");
        // Automatic sync starts on (EnableNTP 1 in the stub's defaults), so this tap turns it off.
        // After that, the server row only shows the please_open_ntp toast.
        tapRow(screen.getView(), "Automatic time sync");
        tapRow(screen.getView(), "Time server");
        assertEquals(string(R.string.please_open_ntp), toast());
        // Clearing the recorded dialogs makes the null check see only a dialog opened by the
        // interval tap.
        ShadowDialog.reset();
        tapRow(screen.getView(), "Sync interval (hours)");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(screen.getChildFragmentManager().findFragmentByTag("ChannelEncodeSetDialogFragment"));
    }

    @Test
    public void serverDialogRefusesEmptyAndTooLongTextAndStaysOpen() {
        DeviceTimeSetFragment screen = openTimeSet("ipc1");
        tapRow(screen.getView(), "Time server");
        editServer("");
        assertEquals(string(R.string.time_server_can_not_null), toast());
        // The two strings are 63 and 62 copies of 'a'. 63 is refused while the dialog stays open;
        // 62 is accepted and the dialog closes.
        editServer(new String(new char[63]).replace('\0', 'a'));
        assertEquals(string(R.string.time_service_length_limit), toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        editServer(new String(new char[62]).replace('\0', 'a'));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chineseServerIsRefusedOnCompleteExceptOnAnNvr() {
        DeviceTimeSetFragment screen = openTimeSet("ipc1");
        tapRow(screen.getView(), "Time server");
        // The Chinese text passes the dialog but is checked on save. For ipc1, save shows a toast
        // and the screen stays open. For nvr1, save closes the screen and the name is shown on
        // reopening.
        editServer("时间.example");
        tap(screen.getView().findViewById(R.id.title_view_right));
        assertEquals(string(R.string.ipc_device_can_not_contain_chinese), toast());
        assertTrue(child() == screen);

        screen = openTimeSet("nvr1");
        tapRow(screen.getView(), "Time server");
        editServer("时间.example");
        tap(screen.getView().findViewById(R.id.title_view_right));
        assertNull(child());
        assertTrue(rows(openTimeSet("nvr1")).contains("时间.example"));
    }

    @Test
    public void parseTimeReadsWhatAssembleTimeWrites() {
        TimeSetBean bean = new TimeSetBean();
        // The text is parsed to millis and formatted back, and must come out unchanged; adding
        // 1000 ms moves the seconds from 07 to 08.
        assertEquals("2026-03-04 05:06:07", bean.assembleTime(millis("2026-03-04 05:06:07")));
        assertEquals("2026-03-04 05:06:08", bean.assembleTime(millis("2026-03-04 05:06:07") + 1000));
    }
}
