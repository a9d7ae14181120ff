/*
 * Hosts the device settings screen and keeps a set of loading dialogs. On first creation it picks
 * a device, by the intent's id or else the first entry of the controller's list, and hands it to a
 * new DeviceSetFragment in home_layout_fl. After a restore, savedInstanceState is non-null, so the
 * fragment manager brings the fragment back and it is not added twice. A back press is offered
 * first to the fragment in that container. Loading dialogs sit in a map keyed by an int, so
 * callers open and close each one by the same key.
 */
package com.ml.yunmonitord.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.fragment.DeviceSetFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The home screen: the device settings of the device whose id the intent carries (extra
 * "deviceId"), else of the account's first device. It owns the loading dialogs, keyed by the
 * request that opened them.
 */
public class HomeAcitivty extends FragmentActivity {
    public static final String DEVICE_ID = "deviceId";

    private final Map<Integer, Dialog> loadDialogs = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_layout);
        if (savedInstanceState == null) {
            String deviceId = getIntent().getStringExtra(DEVICE_ID);
            DeviceInfoBean bean = deviceId != null ? DeviceListController.getInstance().getDeviceInfoBean(deviceId)
                    : DeviceListController.getInstance().getDeviceList().get(0);
            DeviceSetFragment fragment = new DeviceSetFragment();
            fragment.setDeviceInfoBean(bean);
            getSupportFragmentManager().beginTransaction().add(R.id.home_layout_fl, fragment, DeviceSetFragment.TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.home_layout_fl);
        // Only a BaseFragment whose onBackPressed returns true consumes back. Any other fragment,
        // or an empty container, lets the activity handle back, which can finish it.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    public void changeStatusColor(int colorRes) {
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }

    public void creatLoadDialog(String text, int key) {
        creatLoadDialog(text, key, false);
    }

    /** notCancel true keeps the dialog from being closed by back. */
    public void creatLoadDialog(String text, int key, boolean notCancel) {
        // Closing any dialog already held under this key keeps one dialog per key. Without this
        // step, the older dialog would stay on screen with no map entry left to dismiss it.
        cancleLoadDialog(key);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_load_layout);
        ((TextView) dialog.findViewById(R.id.dialog_load_text)).setText(text);
        dialog.setCancelable(!notCancel);
        dialog.show();
        // The map holds the newest dialog for each key until cancleLoadDialog(key) or
        // cancleLoadDialog() removes it.
        loadDialogs.put(key, dialog);
    }

    public void cancleLoadDialog(int key) {
        Dialog dialog = loadDialogs.remove(key);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void cancleLoadDialog() {
        // Every dialog is dismissed first and the map is cleared after the loop, so the map is not
        // changed while it is being iterated.
        for (Dialog dialog : loadDialogs.values()) {
            dialog.dismiss();
        }
        loadDialogs.clear();
    }
}
