/*
 * Tests the push settings screen: which alarm tiles and switches show, and whether edits are saved
 * per device and per channel. on() tells a tile is on by its background resource, switchOf and
 * channel read the screen's views, and touch() presses a switch before clicking it. Each test
 * saves with the right title button, leaves with back, then reopens the screen to see what the
 * device kept. The last test removes the NVR from the account through the cloud stub before
 * opening the screen.
 */
package com.ml.yunmonitord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.stub.DeviceCloudStub;
import com.ml.yunmonitord.ui.fragment.DevicePushSetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushSetTest extends AppTestBase {

    private DevicePushSetFragment openPushSet(String deviceId) {
        open(deviceId);
        tapRow(settings().getView(), "Push settings");
        return (DevicePushSetFragment) child();
    }

    private static boolean on(Fragment screen, int tile) {
        // A tile counts as on only when its background was made from the blue rounded rectangle;
        // any other background reads as off.
        return shadowOf(screen.getView().findViewById(tile).getBackground()).getCreatedFromResId()
                == R.drawable.rounded_rectangle_blue_base;
    }

    private static Switch switchOf(Fragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    private static String channel(Fragment screen) {
        return ((TextView) screen.getView().findViewById(R.id.device_push_set_item_layout_rigth_tv)).getText().toString();
    }

    /** A user's touch: pressed, then clicked, as the screen's guard expects. */
    private static void touch(Switch s) {
        // Pressed is cleared after the click so later taps start from an unpressed switch.
        s.setPressed(true);
        tap(s);
        s.setPressed(false);
    }

    @Test
    public void ipcFlagsAreEditedSavedAndShownAgain() {
        DevicePushSetFragment screen = openPushSet("ipc1");
        assertEquals("CH01", channel(screen));
        // ipc1 shows CH01 while the channel selector stays hidden.
        assertEquals(View.GONE, screen.getView().findViewById(R.id.device_push_set_item_layout_select).getVisibility());
        assertTrue(on(screen, R.id.device_push_set_item_layout_motion_detection));
        assertTrue(switchOf(screen, R.id.device_push_set_video_shade_switch).isChecked());

        tap(screen.getView().findViewById(R.id.device_push_set_item_layout_motion_detection));
        assertFalse(on(screen, R.id.device_push_set_item_layout_motion_detection));
        assertFalse("the switch follows its tile", switchOf(screen, R.id.device_push_set_motion_detection_switch).isChecked());
        touch(switchOf(screen, R.id.device_push_set_video_shade_switch));
        screen.handleMessage(Message.obtain(null, 65612));
        tap(screen.getView().findViewById(R.id.title_view_right));

        activity.onBackPressed();
        idle();
        screen = openPushSet("ipc1");
        assertFalse(on(screen, R.id.device_push_set_item_layout_motion_detection));
        assertFalse(switchOf(screen, R.id.device_push_set_motion_detection_switch).isChecked());
        assertFalse(switchOf(screen, R.id.device_push_set_video_shade_switch).isChecked());
        // Human shape detection was not touched and stays on after reopening.
        assertTrue(switchOf(screen, R.id.device_push_set_human_shape_detection_switch).isChecked());
    }

    @Test
    public void tilesShowAsTheDevicePropertiesAllow() {
        DevicePushSetFragment ipc = openPushSet("ipc1");
        // ipc1 shows the human shape tile but neither face recognition nor e-bike, while nvr1
        // shows face recognition.
        assertEquals(View.GONE, ipc.getView().findViewById(R.id.device_push_set_item_layout_face_recognition).getVisibility());
        assertEquals(View.VISIBLE, ipc.getView().findViewById(R.id.device_push_set_item_layout_human_shape_detection).getVisibility());
        assertEquals(View.GONE, ipc.getView().findViewById(R.id.device_push_set_item_layout_ebike).getVisibility());
        DevicePushSetFragment nvr = openPushSet("nvr1");
        assertEquals(View.VISIBLE, nvr.getView().findViewById(R.id.device_push_set_item_layout_face_recognition).getVisibility());
    }

    @Test
    public void nvrChannelsAreChosenAndSavedEachOnItsOwn() {
        DevicePushSetFragment screen = openPushSet("nvr1");
        assertEquals("CH01", channel(screen));
        // Tapping the channel text opens the chooser with the NVR's four channels.
        tap(screen.getView().findViewById(R.id.device_push_set_item_layout_rigth_tv));
        ListView list = screen.getChildFragmentManager().findFragmentByTag("ChannelEncodeSetDialogFragment")
                .getView().findViewById(R.id.dialog_choose_list);
        assertEquals(4, list.getCount());
        assertEquals("CH03", list.getItemAtPosition(2));
        // Clicking position 2 picks CH03; idle lets the screen load that channel before motion
        // detection is turned off on it.
        list.performItemClick(null, 2, 2);
        idle();
        assertEquals("CH03", channel(screen));
        tap(screen.getView().findViewById(R.id.device_push_set_item_layout_motion_detection));
        tap(screen.getView().findViewById(R.id.title_view_right));

        activity.onBackPressed();
        idle();
        screen = openPushSet("nvr1");
        // Reopening starts on CH01, whose motion detection is still on, so the save reached only
        // CH03.
        assertTrue("CH01 unchanged", on(screen, R.id.device_push_set_item_layout_motion_detection));
        // editChange switches the screen to CH03 without the chooser, and the tile there must read
        // off as saved.
        screen.editChange("CH03", 597);
        idle();
        assertEquals("CH03", channel(screen));
        assertFalse(on(screen, R.id.device_push_set_item_layout_motion_detection));
    }

    @Test
    public void nvrRemovedFromTheAccountOffersNoChannels() {
        open("nvr1");
        // The device is deleted through the cloud stub and the controller list refreshed, so the
        // open settings screen now holds a device missing from the account.
        DeviceCloudStub.getInstance().cloudRequest("deleteDevice", "{\"deviceId\":\"nvr1\"}");
        DeviceListController.getInstance().notifyUpdataDeviceList();
        tapRow(settings().getView(), "Push settings");
        assertEquals(string(R.string.device_child_dismiss), toast());
        // With the device gone, tapping the channel text opens no chooser.
        tap(child().getView().findViewById(R.id.device_push_set_item_layout_rigth_tv));
        assertNull(child().getChildFragmentManager().findFragmentByTag("ChannelEncodeSetDialogFragment"));
    }
}
