/*
 * Checks how the device settings screen reacts to the opened device: another device id, an offline
 * device, the back key and leaving the home activity. Rows are tapped through tapRow, and results
 * are read as the toast and the current child screen. The last test builds HomeAcitivty on its own
 * and watches live thread stacks through pollRunning() to see a background poll start and then
 * stop once the activity is destroyed.
 */
package com.ml.yunmonitord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.DeviceBaseInfoOptionFragment;
import com.ml.yunmonitord.ui.fragment.DeviceSetFragment;
import com.ml.yunmonitord.ui.fragment.DeviceTimeSetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest extends AppTestBase {

    @Test
    public void anotherDeviceIdShowsThatDeviceAndItsMissingAbility() {
        open("nvr1");
        assertEquals("nvr1", settings().getDeviceInfoBean().getDeviceId());
        // nvr1 lacks this ability, so the row is refused with a toast and opens nothing.
        tapRow(settings().getView(), "Sound alarm output");
        assertEquals(string(R.string.equipment_not_supported), toast());
        assertNull(child());
    }

    @Test
    public void offlineDeviceOpensOnlyBasicInfo() {
        open("off1");
        // Each of these rows is refused while the device is offline; Basic info, tapped after the
        // loop, still opens.
        for (String row : new String[]{"Device name", "Time settings", "Push settings", "Firmware upgrade"}) {
            tapRow(settings().getView(), row);
            assertEquals(string(R.string.device_offline), toast());
            assertNull(child());
        }
        tapRow(settings().getView(), "Basic info");
        assertTrue(child() instanceof DeviceBaseInfoOptionFragment);
    }

    @Test
    public void backClosesTheChildScreenFirstThenLeaves() {
        // The cast picks the String overload of open for a null id.
        open((String) null);
        tapRow(settings().getView(), "Time settings");
        assertTrue(child() instanceof DeviceTimeSetFragment);
        // The first back press only closes the time screen, leaving settings and the activity; the
        // second finishes the activity.
        activity.onBackPressed();
        idle();
        assertNull(child());
        assertNotNull(settings());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingStopsTheBaseInfoTestPoll() throws InterruptedException {
        ActivityController<HomeAcitivty> home = Robolectric.buildActivity(HomeAcitivty.class).setup();
        // After setup and an idle pass, the settings fragment is found by its tag and given
        // message 69888 directly, the message this test expects to start the poll.
        idle();
        ((DeviceSetFragment) home.get().getSupportFragmentManager().findFragmentByTag(DeviceSetFragment.TAG))
                .handleMessage(Message.obtain(null, 69888));
        // Waits up to 50 times 20 ms, one second, for a poll thread to appear, leaving the loop as
        // soon as it does.
        for (int i = 0; i < 50 && !pollRunning(); i++) {
            Thread.sleep(20);
        }
        assertTrue(pollRunning());
        // Pausing, stopping and destroying the activity must end the poll; the second loop gives
        // it up to one second to go.
        home.pause().stop().destroy();
        for (int i = 0; i < 50 && pollRunning(); i++) {
            Thread.sleep(20);
        }
        assertFalse(pollRunning());
    }

    /**
     * True when any live thread has a frame in a nested or anonymous class of DeviceSetFragment,
     * whose names start with the outer name and $; it sees a poll only while a thread is inside
     * such code.
     */
    private static boolean pollRunning() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(DeviceSetFragment.class.getName() + "$")) {
                    return true;
                }
            }
        }
        return false;
    }
}
