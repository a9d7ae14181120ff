/*
 * Drives firmware upgrade from the settings screen: the release notes dialog, the upgrade progress
 * dialog and the upgrade mark on the row. askUpgrade opens a device and taps the row;
 * releaseDialog takes the root of the latest dialog through its title view. phase reads the title
 * of the upgrade dialog found by tag, and gives null once that dialog is gone. Several tests skip
 * device replies and hand settings() numbered messages directly to reach cases such as no release,
 * failed checks or the device going offline.
 */
package com.ml.yunmonitord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.model.Disk4NVRParam;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest extends AppTestBase {

    private void askUpgrade(String deviceId) {
        open(deviceId);
        tapRow(settings().getView(), "Firmware upgrade");
    }

    private static View releaseDialog() {
        // The title view is found first so its root, the whole dialog content, can be searched for
        // texts and buttons.
        return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_title).getRootView();
    }

    private DialogFragment upgradeDialog() {
        return (DialogFragment) settings().getChildFragmentManager().findFragmentByTag("FirmwareUpgradeDialogFragment");
    }

    /** The phase text the upgrade dialog shows, null once it is closed. */
    private String phase() {
        DialogFragment dialog = upgradeDialog();
        // Null before the dialog is shown and after it closes, which ends the loop in the IPC
        // test.
        return dialog == null ? null : ((TextView) dialog.getView().findViewById(R.id.dialog_firmware_upgrade_title)).getText().toString();
    }

    private boolean upgradeMark() {
        return row(settings().getView(), "Firmware upgrade").findViewById(R.id.item_device_set_upgrade).getVisibility() == View.VISIBLE;
    }

    @Test
    public void ipcUpgradeRunsToTheEndAndDropsTheMark() {
        askUpgrade("ipc1");
        assertTrue(upgradeMark());
        List<String> shown = texts(releaseDialog());
        assertTrue(shown.toString(), shown.contains("V1.2.0_20261101"));
        assertTrue(shown.contains("1：Fix night vision switching"));
        assertTrue(shown.contains(string(R.string.firmware_upgrade_notice2)));
        tap(releaseDialog().findViewById(R.id.dialog_msg_sure));

        assertNotNull(upgradeDialog());
        List<String> phases = new ArrayList<>();
        // Each phase text is recorded, then three idle passes follow; the cap of 20 entries stops
        // the loop if the dialog never closes.
        for (String phase = phase(); phase != null && phases.size() < 20; phase = phase()) {
            phases.add(phase);
            idle();
            idle();
            idle();
        }
        // One entry is taken per three idle passes, so a phase that lasts longer than that appears
        // twice in a row.
        assertEquals("[Preparing the upgrade 0%, Checking the firmware 0%, Downloading the firmware 0%, Verifying the firmware 0%, "
                + "Upgrading 25%, Upgrading 50%, Upgrading 75%, Upgrading 75%]", phases.toString()); // restarting, no answer
        assertEquals(string(R.string.firmware_upgrade_up_over), toast());
        // After success the row's upgrade mark is hidden, and a new check reports up to date.
        assertFalse(upgradeMark());

        tapRow(settings().getView(), "Firmware upgrade");
        assertEquals(string(R.string.YOU_ARE_UP_TO_DATE), toast());
    }

    @Test
    public void weakLteSignalAsksFirst() {
        askUpgrade("lte1");
        DialogFragment ask = (DialogFragment) settings().getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment");
        // The weak signal, here strength 42, is asked about before the release dialog; cancel
        // shows no release dialog, and sure on a second try goes on to the release notes.
        assertTrue(texts(ask.getView()).get(0).contains("strength is 42,"));
        tap(ask.getView().findViewById(R.id.dialog_sure_cancle_cancle));
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_title));

        tapRow(settings().getView(), "Firmware upgrade");
        ask = (DialogFragment) settings().getChildFragmentManager().findFragmentByTag("SureCancleDialogFragment");
        tap(ask.getView().findViewById(R.id.dialog_sure_cancle_sure));
        assertTrue(texts(releaseDialog()).contains("V1.2.0_20261101"));
    }

    @Test
    public void missingPropertiesOrReleaseOfferNoUpgrade() {
        // Reset clears dialogs recorded by earlier tests, so the check below sees only what
        // share1's tap shows.
        ShadowDialog.reset();
        askUpgrade("share1");
        assertEquals(string(R.string.not_support_this_feature), toast());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_title));

        // Messages sent straight to settings() reach the no-release case and, on off1, the
        // failed-properties case without any device reply.
        settings().handleMessage(Message.obtain(null, 65635, 0, 0, null));
        assertEquals(string(R.string.YOU_ARE_UP_TO_DATE), toast());
        open("off1");
        settings().handleMessage(Message.obtain(null, 65568, 1, 0));
        assertEquals(string(R.string.not_support_this_feature), toast());
    }

    @Test
    public void nvrChecksItsDisksThenASecondUpgradeIsAlreadyRunning() {
        askUpgrade("nvr1");
        tap(releaseDialog().findViewById(R.id.dialog_msg_sure));
        assertNotNull(upgradeDialog());
        // Closing the dialog by hand does not cancel the upgrade, so a second request gets the
        // already-upgrading toast.
        upgradeDialog().dismissAllowingStateLoss();
        idle();
        tapRow(settings().getView(), "Firmware upgrade");
        tap(releaseDialog().findViewById(R.id.dialog_msg_sure));
        assertEquals(string(R.string.firmware_upgrade_uping), toast());
    }

    @Test
    public void nvrWithoutDiskGetsTheCheckDiskToast() {
        askUpgrade("nvr1");
        // A disk list whose only disk has capacity 0 counts as no disk installed, so no upgrade
        // dialog opens.
        Disk4NVRParam none = new com.google.gson.Gson().fromJson("{\"Data\":{\"HDInfoList\":[{\"Capacity\":0}]}}", Disk4NVRParam.class);
        settings().handleMessage(Message.obtain(null, 65685, 0, 0, none));
        assertEquals(string(R.string.please_check_hard_disk_installed), toast());
        assertNull(upgradeDialog());
    }

    @Test
    public void whileUpgradingKeysAreHeldAndFailuresOrOfflineCloseTheDialog() {
        askUpgrade("ipc1");
        tap(releaseDialog().findViewById(R.id.dialog_msg_sure));
        Dialog dialog = upgradeDialog().getDialog();
        // Back is held while upgrading: it shows the waiting toast and the dialog stays up.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(string(R.string.firmware_upgrade_waiting), toast());
        assertTrue(dialog.isShowing());

        // The dialog survives five failures of message 65637; the sixth closes it with a timeout
        // toast.
        for (int i = 0; i < 5; i++) {
            settings().handleMessage(Message.obtain(null, 65637, 1, 0));
        }
        assertNotNull(upgradeDialog());
        settings().handleMessage(Message.obtain(null, 65637, 1, 0));
        idle();
        assertNull(upgradeDialog());
        assertEquals(string(R.string.network_connection_timeout), toast());

        tapRow(settings().getView(), "Firmware upgrade");
        // A check reply with ResultCode 0 opens the upgrade dialog again, and message 6205 then
        // closes it with the offline toast.
        settings().handleMessage(Message.obtain(null, 65636, 0, 0,
                new com.google.gson.Gson().fromJson("{\"ResultCode\":0}", com.ml.yunmonitord.model.FirmwareUpgradeCheckBean.class)));
        assertNotNull(upgradeDialog());
        settings().handleMessage(Message.obtain(null, 6205));
        idle();
        assertNull(upgradeDialog());
        assertEquals(string(R.string.device_offline), toast());
    }
}
