package com.ml.yunmonitord;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.stub.DeviceCloudStub;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.DeviceSetFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts each test from the account as the stand-in first sets it up, and drives the app as a
 * user would: open a device's settings, tap a row, read what shows.
 */
public abstract class AppTestBase {
    protected HomeAcitivty activity;

    @Before
    public void freshAccount() {
        DeviceCloudStub.reset();
        DeviceListController.getInstance().notifyUpdataDeviceList();
    }

    /** Opens the home screen on a device's settings (null: the account's first device). */
    protected HomeAcitivty open(String deviceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeAcitivty.class);
        if (deviceId != null) {
            intent.putExtra(HomeAcitivty.DEVICE_ID, deviceId);
        }
        return open(intent);
    }

    protected HomeAcitivty open(Intent intent) {
        activity = Robolectric.buildActivity(HomeAcitivty.class, intent).setup().get();
        idle();
        return activity;
    }

    protected DeviceSetFragment settings() {
        return (DeviceSetFragment) activity.getSupportFragmentManager().findFragmentByTag(DeviceSetFragment.TAG);
    }

    /** The screen shown in the settings screen's container, or null. */
    protected Fragment child() {
        return settings().getChildFragmentManager().findFragmentById(R.id.device_set_layout_fl);
    }

    /** Lets the main thread run what is due, then a second pass so that a tap is never "fast". */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The row with this title in the list under root, laid out. */
    protected static View row(View root, String title) {
        RecyclerView list = root.findViewById(R.id.device_set_layout_rl);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.item_device_set_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + texts(list));
    }

    /** Taps the row with this title in the list under root. */
    protected static void tapRow(View root, String title) {
        row(root, title).performClick();
        idle();
    }

    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown text views under root, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    protected static File savePng(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/" + name + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
