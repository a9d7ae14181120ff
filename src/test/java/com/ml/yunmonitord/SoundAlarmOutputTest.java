/*
 * Drives the sound alarm output screen of device ipc1 from its settings list in a Robolectric run.
 * It checks what the screen shows, that the title bar's right button keeps changes, and that
 * leaving by the left button alone drops them. openOutput enters the screen, and choose picks an
 * entry from the chooser dialog the screen opens. The helpers right and image read a row's
 * right-hand text, or the resource id its icon was loaded from. The alarm time, record and
 * notification screens are checked for their values, titles and back navigation.
 */
package com.ml.yunmonitord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ml.yunmonitord.ui.fragment.AIVoiceAlarmOutputFragment;
import com.ml.yunmonitord.ui.fragment.AIVoiceTimeFragment;
import com.ml.yunmonitord.ui.fragment.DeviceNotificationSetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sound alarm output of the owned IPC, its alarm time and record screens, and notification settings. */
@RunWith(RobolectricTestRunner.class)
public class SoundAlarmOutputTest extends AppTestBase {
    /**
     * ON and OFF are the mipmap ids that image compares against: the checkbox icon for an enabled
     * or a disabled row.
     */
    private static final int ON = R.mipmap.check_select_true;
    private static final int OFF = R.mipmap.check_select_false;

    private View openOutput() {
        // open is called only while no activity exists, so a second call re-enters the output
        // screen from the settings list that is already shown; a later read then shows what was
        // stored, not a fresh launch.
        if (activity == null) {
            open("ipc1");
        }
        tapRow(settings().getView(), "Sound alarm output");
        assertTrue(child() instanceof AIVoiceAlarmOutputFragment);
        return child().getView();
    }

    private static String right(View root, String title) {
        return ((TextView) row(root, title).findViewById(R.id.item_device_set_right_tv)).getText().toString();
    }

    private static int image(View root, String title) {
        ImageView image = row(root, title).findViewById(R.id.item_device_set_right_im);
        // Robolectric's drawable shadow reports the resource id the drawable was created from,
        // which is what lets the icon be compared with ON or OFF.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private void choose(String value) {
        // The chooser is looked up by tag in the output screen's child fragment manager; if none
        // with that tag is present, dialog is null and the next line throws.
        DialogFragment dialog = (DialogFragment) child().getChildFragmentManager().findFragmentByTag("ChannelEncodeSetDialogFragment");
        ListView list = dialog.getView().findViewById(R.id.dialog_choose_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (value.equals(list.getItemAtPosition(i))) {
                // The first item equal to value is clicked with a null view, passing i as both
                // position and id.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Failing with the value's name makes a chooser that lacks it stop the test instead of
        // leaving the old value in place.
        throw new AssertionError("no choice " + value);
    }

    private void titleTap(int id) {
        tap(child().getView().findViewById(id));
    }

    @Test
    public void outputShowsChangesAndSavesConfigAndLink() {
        View screen = openOutput();
        // These starting values equal what DeviceCloudStub.defaults gives a new device: Voice
        // Enable 1, "Alarm bell", Volume 80, PlayTimes 3, and a new link entry with AudioLink 1
        // and LightLink 0.
        assertEquals(ON, image(screen, "Sound alarm"));
        assertEquals("Alarm bell", right(screen, "Alarm voice"));
        assertEquals("80", right(screen, "Volume"));
        assertEquals("3", right(screen, "Play times"));
        assertEquals(ON, image(screen, "Sound on motion alarm"));
        assertEquals(OFF, image(screen, "Light on motion alarm"));

        // Each tap on a switch row flips it, so after saving, "Sound alarm" reads OFF and "Light
        // on motion alarm" reads ON.
        tapRow(screen, "Sound alarm");
        tapRow(screen, "Light on motion alarm");
        tapRow(screen, "Alarm voice");
        choose("Siren");
        tapRow(screen, "Volume");
        choose("35");
        tapRow(screen, "Play times");
        choose("5");
        // Right saves, then left leaves; the null check requires that no child screen is left
        // open.
        titleTap(R.id.title_view_right);
        titleTap(R.id.title_view_left);
        assertNull(child());

        // The values are read again after reopening, so every change must have been stored. "Sound
        // on motion alarm" stays ON because it was never tapped.
        screen = openOutput();
        assertEquals(OFF, image(screen, "Sound alarm"));
        assertEquals("Siren", right(screen, "Alarm voice"));
        assertEquals("35", right(screen, "Volume"));
        assertEquals("5", right(screen, "Play times"));
        assertEquals(ON, image(screen, "Sound on motion alarm"));
        assertEquals(ON, image(screen, "Light on motion alarm"));
    }

    @Test
    public void alarmTimeShowsSavesAndNamesTheVoiceInUse() {
        View screen = openOutput();
        // The voice is changed and saved first, so that "Voice in use" on the time screen is
        // checked against a value other than the default.
        tapRow(screen, "Alarm voice");
        choose("Private area");
        titleTap(R.id.title_view_right);
        tapRow(screen, "Alarm time");
        assertTrue(child() instanceof AIVoiceTimeFragment);
        View time = child().getView();
        // The defaults are VoiceTime AllDay 1, StartTime 00:00 and EndTime 23:59.
        assertEquals(ON, image(time, "All day"));
        assertEquals("00:00", right(time, "Start time"));
        assertEquals("23:59", right(time, "End time"));
        assertEquals("Private area", right(time, "Voice in use"));

        tapRow(time, "All day");
        tapRow(time, "Start time");
        // getLatestDialog gives the last dialog shown, so this relies on the start-time tap having
        // opened the picker. updateTime(7, 30) then sets the time that later reads "07:30".
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        titleTap(R.id.title_view_right);
        titleTap(R.id.title_view_left);
        // Leaving the time screen goes back to the output screen, not to the settings list.
        assertTrue(child() instanceof AIVoiceAlarmOutputFragment);

        // The output view kept from before is reused, since that screen stayed open underneath the
        // time screen.
        tapRow(screen, "Alarm time");
        time = child().getView();
        assertEquals(OFF, image(time, "All day"));
        assertEquals("07:30", right(time, "Start time"));
        // Only All day and the start time were changed, so the end time keeps its default of
        // 23:59.
        assertEquals("23:59", right(time, "End time"));
    }

    @Test
    public void recordScreenShowsTitleAndBackReturnsToOutput() {
        tapRow(openOutput(), "Record alarm voice");
        assertEquals("Record alarm voice", ((TextView) child().getView().findViewById(R.id.title_view_title)).getText().toString());
        titleTap(R.id.title_view_left);
        assertTrue(child() instanceof AIVoiceAlarmOutputFragment);
    }

    @Test
    public void notificationScreenShowsTitleAndGoesBack() {
        open("ipc1");
        // The notification screen is added straight into the settings fragment's container under
        // its tag, rather than reached by tapping a row.
        settings().addFragment(new DeviceNotificationSetFragment(), R.id.device_set_layout_fl, "DeviceNotificationSetFragment");
        idle();
        assertEquals("Notification settings", ((TextView) child().getView().findViewById(R.id.title_view_title)).getText().toString());
        titleTap(R.id.title_view_left);
        assertNull(child());
    }

    @Test
    public void changesLeftWithoutSavingAreNotShownAgain() {
        View screen = openOutput();
        tapRow(screen, "Sound on motion alarm");
        tapRow(screen, "Volume");
        choose("10");
        // Only the left button is used, so the reopened screen must show the stored ON and 80
        // rather than the unsaved OFF and 10.
        titleTap(R.id.title_view_left);
        screen = openOutput();
        assertEquals(ON, image(screen, "Sound on motion alarm"));
        assertEquals("80", right(screen, "Volume"));
    }
}
