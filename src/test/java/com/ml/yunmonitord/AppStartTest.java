/*
 * Robolectric tests of the launch path, each starting from the account that the base class resets.
 * The first test launches with the launcher intent and taps skip. It checks that the home screen
 * opens and the start screen finishes, then checks the order of texts on the home screen. The
 * second taps nothing and lets the clock run to see the start screen move on by itself.
 */
package com.ml.yunmonitord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StratActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, as the launcher starts it: the start screen, skip, then the home screen with
 * the first device's settings. Prints the texts it shows and saves target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherShowsStartThenFirstDeviceSettings() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity start = Robolectric.buildActivity(StratActivity.class, launcher).setup().get();
        assertEquals(View.VISIBLE, start.findViewById(R.id.start_layout_im).getVisibility());
        System.out.println("start screen: " + texts(start.getWindow().getDecorView()));
        tap(start.findViewById(R.id.start_layout_skip));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeAcitivty.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // The same intent opens the home screen, and open idles the main looper once more before
        // its views are read.
        View root = open(next).getWindow().getDecorView();
        List<String> shown = texts(root);
        System.out.println("home screen: " + shown);
        System.out.println("screenshot: " + savePng(root, "home").getAbsolutePath());
        List<String> rows = Arrays.asList(activity.getResources().getStringArray(R.array.device_set_array));
        // The settings title must be the first text shown and the delete entry the last, with
        // every settings row present.
        assertEquals(string(R.string.device_setting), shown.get(0));
        assertTrue(shown.containsAll(rows));
        assertEquals(string(R.string.delete_device), shown.get(shown.size() - 1));
    }

    @Test
    public void startScreenGoesHomeByItselfAfterAShortWait() {
        Activity start = Robolectric.buildActivity(StratActivity.class).setup().get();
        // Each idle runs due tasks and then advances the clock by one second, so two passes cover
        // a start-screen delay of up to two seconds.
        idle();
        idle();
        assertEquals(HomeAcitivty.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
