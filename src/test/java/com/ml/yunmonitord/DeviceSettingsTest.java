package com.ml.yunmonitord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ml.yunmonitord.ui.fragment.DeviceBaseInfoOptionFragment;
import com.ml.yunmonitord.ui.fragment.DeviceTimeSetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest extends AppTestBase {

    @Test
    public void anotherDeviceIdShowsThatDeviceAndItsMissingAbility() {
        open("nvr1");
        assertEquals("nvr1", settings().getDeviceInfoBean().getDeviceId());
        tapRow(settings().getView(), "Sound alarm output");
        assertEquals(string(R.string.equipment_not_supported), toast());
        assertNull(child());
    }

    @Test
    public void offlineDeviceOpensOnlyBasicInfo() {
        open("off1");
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
        open((String) null);
        tapRow(settings().getView(), "Time settings");
        assertTrue(child() instanceof DeviceTimeSetFragment);
        activity.onBackPressed();
        idle();
        assertNull(child());
        assertNotNull(settings());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
