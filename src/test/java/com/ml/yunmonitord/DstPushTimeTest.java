/*
 * Works the daylight saving and push time screens the way a user does: open a row, change values
 * through the chooser dialog or the time picker, then save with the right title button or leave
 * with the left one. rows() lays the RecyclerView out at a fixed tall size so its rows are bound
 * before their texts are read. checked() relies on that layout to find a row by title and compare
 * its image resource with the selected check mark. Each test then reopens the screen to see
 * whether the values were kept.
 */
package com.ml.yunmonitord;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Daylight saving and push time (with the alarm switch), as a user opens, edits and saves them. */
@RunWith(RobolectricTestRunner.class)
public class DstPushTimeTest extends AppTestBase {

    private View openRow(String device, String row) {
        // A null device keeps the device already open, for a second visit to the same screen.
        if (device != null) {
            open(device);
        }
        tapRow(settings().getView(), row);
        return child().getView();
    }

    /** The texts of all the rows of the list under root (laid out tall enough for every row). */
    private static List<String> rows(View root) {
        RecyclerView list = root.findViewById(R.id.device_set_layout_rl);
        // The list binds its rows only after a measure and layout, so it is given an exact 1080 by
        // 4000 pixel size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list);
    }

    /** Whether the row's check image is the selected one. */
    private static boolean checked(View root, String title) {
        RecyclerView list = root.findViewById(R.id.device_set_layout_rl);
        // Called for its layout, so getChildCount then covers every bound row.
        rows(root);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.item_device_set_title)).getText().toString())) {
                ImageView image = row.findViewById(R.id.item_device_set_right_im);
                // shadowOf reports the resource the drawable was made from, which tells the
                // selected mark from any other image.
                return shadowOf(image.getDrawable()).getCreatedFromResId() == R.mipmap.check_select_true;
            }
        }
        // A missing title fails the test instead of counting as unchecked.
        throw new AssertionError("no row " + title);
    }

    private void choose(View root, String row, String value) {
        tapRow(root, row);
        // The chooser is found by its tag in the child screen's own fragment manager.
        DialogFragment chooser = (DialogFragment) child().getChildFragmentManager().findFragmentByTag("ChannelEncodeSetDialogFragment");
        ListView list = chooser.getView().findViewById(R.id.dialog_choose_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every item equal to value is clicked; if none matches, nothing is clicked and the
            // later assertions fail.
            if (value.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
            }
        }
        // idle lets the choice reach the screen before its rows are read again.
        idle();
    }

    @Test
    public void daylightSavingShowsDeviceValuesAndCompleteSavesEdits() {
        View dst = openRow("ipc1", "Daylight saving time");
        List<String> shown = rows(dst);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("March", "Last week", "Sunday", "02:00", "October", "03:00", "60")));
        assertFalse(checked(dst, "Daylight saving time"));
        tapRow(dst, "Daylight saving time");
        choose(dst, "Start month", "April");
        assertTrue(checked(dst, "Daylight saving time"));
        // The right title button saves and closes the screen, so child() is null afterwards.
        tap(dst.findViewById(R.id.title_view_right));
        assertNull(child());

        dst = openRow(null, "Daylight saving time");
        assertTrue(checked(dst, "Daylight saving time"));
        assertTrue(rows(dst).containsAll(Arrays.asList("April", "October")));
        // The screen and its chooser are reused on the second visit.
        choose(dst, "End hour", "04:00");
        assertTrue(rows(dst).contains("04:00"));
    }

    private void pickTime(View root, String row, int hour, int minute) {
        tapRow(root, row);
        // The picker is taken as the latest dialog shown, so the tap on the row must open it.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker, and the positive button commits it as the user's OK would.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pushTimeShowsPeriodAndAlarmSwitchAndCompleteSavesBoth() {
        View push = openRow("ipc1", "Push time");
        assertTrue(rows(push).containsAll(Arrays.asList("00:00", "23:59")));
        assertTrue(checked(push, "Alarm switch"));
        assertTrue(checked(push, "All day"));
        // Both the alarm switch turned off and the chosen time period must be saved; the reopened
        // screen checks each.
        tapRow(push, "Alarm switch");
        tapRow(push, "Time period");
        pickTime(push, "Start time", 8, 30);
        pickTime(push, "End time", 18, 0);
        tap(push.findViewById(R.id.title_view_right));
        assertNull(child());

        push = openRow(null, "Push time");
        assertFalse(checked(push, "Alarm switch"));
        assertTrue(checked(push, "Time period"));
        assertFalse(checked(push, "All day"));
        assertTrue(rows(push).containsAll(Arrays.asList("08:30", "18:00")));
    }

    @Test
    public void leavingWithoutCompleteKeepsTheDevicesValues() {
        View dst = openRow("ipc1", "Daylight saving time");
        // The offset shows 120 on screen, but leaving by the left button does not save it, so
        // reopening shows 60 again.
        choose(dst, "Offset (minutes)", "120");
        assertTrue(rows(dst).contains("120"));
        tap(dst.findViewById(R.id.title_view_left));
        assertNull(child());

        dst = openRow(null, "Daylight saving time");
        assertTrue(rows(dst).contains("60"));
        assertFalse(rows(dst).contains("120"));
    }
}
