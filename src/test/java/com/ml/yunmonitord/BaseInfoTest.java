/*
 * Drives the Basic info screens through Robolectric. Each test reaches its screen through
 * screen(), which opens a device, taps Basic info and then the named row, and returns the view of
 * the child screen then showing. Assertions read the visible texts of that view, so containsAll or
 * exact list equality checks both what is shown and what is left out. The disk tests then answer
 * the confirmation dialog through answer() and let queued work run with idle() before reading the
 * toast and the new free space.
 */
package com.ml.yunmonitord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.ml.yunmonitord.ui.fragment.DeviceBaseInfoOptionFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Basic info and its screens: device information, network, channels and disks (format). */
@RunWith(RobolectricTestRunner.class)
public class BaseInfoTest extends AppTestBase {

    /** Opens the device, taps Basic info, then the row with this title; the screen it shows. */
    private View screen(String deviceId, String row) {
        // Order matters: the second tap searches the child shown after Basic info, so the row is
        // found within that screen and not within settings.
        open(deviceId);
        tapRow(settings().getView(), "Basic info");
        tapRow(child().getView(), row);
        // child() is read again rather than reused, since the tap on the row has just put a
        // different screen in place.
        return child().getView();
    }

    /**
     * Taps a disk row, finds the confirmation dialog by its tag in the child screen's own fragment
     * manager and presses the given button, sure or cancel; if the tap shows no dialog, the lookup
     * yields null and the test throws.
     */
    private void answer(View disks, String title, int button) {
        tapRow(disks, title);
        DialogFragment ask = (DialogFragment) child().getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment");
        tap(ask.getView().findViewById(button));
    }

    @Test
    public void deviceInformationShowsOnlyTheItemsTheDeviceReports() {
        List<String> shown = texts(screen("ipc1", "Device information"));
        assertTrue(shown.containsAll(Arrays.asList("Device information", "Device name", "Front door",
                "Model", "IPC-2MP", "Serial number", "SN-IPC1", "Software version", "V1.0.0", "Disks", "1")));
        // Channels is absent because ipc1 does not report it, which the test checks beyond the
        // items it lists.
        assertFalse(shown.contains("Channels"));
    }

    @Test
    public void networkShowsEveryNetCard() {
        List<String> shown = texts(screen("ipc1", "Network"));
        assertTrue(shown.containsAll(Arrays.asList("eth0", "Off", "192.0.2.10", "wlan0", "On", "192.0.2.20",
                "255.255.255.0", "192.0.2.1")));
    }

    @Test
    public void channelsShowEachChannelAndBackReturnsToBasicInfo() {
        View channels = screen("nvr1", "Channels");
        List<String> shown = texts(channels);
        assertTrue(shown.containsAll(Arrays.asList("CH01", "CH02", "CH03", "CH04", "Online  1920x1080")));
        // The left title button acts as back, and the Basic info option screen must become the
        // child again.
        tap(channels.findViewById(R.id.title_view_left));
        assertTrue(child() instanceof DeviceBaseInfoOptionFragment);
    }

    @Test
    public void ipcDiskFormatsAfterAskingThenShowsItEmpty() {
        View disks = screen("ipc1", "Disks");
        assertTrue(texts(disks).contains("10145 MB free of 30436 MB"));
        answer(disks, "Disk 1", R.id.dialog_sure_cancle_sure);
        // Index 2 is the line under the heading and the disk title, the capacity line before sure,
        // which must now start with Formatting; the list's text is the failure message so the
        // actual lines show.
        assertTrue(texts(disks).toString(), texts(disks).get(2).startsWith("Formatting"));
        // Four idle passes give the queued format work time to finish before the toast and the new
        // free space are read.
        for (int i = 0; i < 4; i++) {
            idle();
        }
        assertEquals("The disk is formatted", toast());
        assertTrue(texts(disks).contains("30436 MB free of 30436 MB"));
    }

    @Test
    public void nvrFormatsOnlyTheTappedDisk() {
        View disks = screen("nvr1", "Disks");
        answer(disks, "Disk 2", R.id.dialog_sure_cancle_sure);
        // After the passes, the exact list shows Disk 1 with its old free space and only Disk 2
        // back at full free space.
        for (int i = 0; i < 5; i++) {
            idle();
        }
        assertEquals(Arrays.asList("Disks", "Disk 1", "635909 MB free of 1907729 MB", "Disk 2",
                "1907729 MB free of 1907729 MB"), texts(disks));
    }

    @Test
    public void cancelKeepsTheDisk() {
        View disks = screen("ipc1", "Disks");
        answer(disks, "Disk 1", R.id.dialog_sure_cancle_cancle);
        // One pass is enough to show that a cancelled dialog leaves the capacity line as it was.
        idle();
        assertEquals(Arrays.asList("Disks", "Disk 1", "10145 MB free of 30436 MB"), texts(disks));
    }

    @Test
    public void reopenedNetworkShowsEachCardOnce() {
        View network = screen("nvr1", "Network");
        // Going back and tapping Network again checks that a reopened screen lists eth0 once and
        // does not add the card a second time.
        tap(network.findViewById(R.id.title_view_left));
        tapRow(child().getView(), "Network");
        assertEquals(Arrays.asList("Network", "Net card", "eth0", "DHCP", "Off", "IP address", "192.0.2.11",
                "Subnet mask", "255.255.255.0", "Gateway", "192.0.2.1", "MAC address", "00:1A:2B:0A:65:04"),
                texts(child().getView()));
    }

    @Test
    public void offlineDeviceShowsNoInformation() {
        List<String> shown = texts(screen("off1", "Device information"));
        // For the offline device the toast appears and the screen keeps only its heading.
        assertEquals(string(R.string.device_offline), toast());
        assertEquals(Arrays.asList("Device information"), shown);
    }
}
