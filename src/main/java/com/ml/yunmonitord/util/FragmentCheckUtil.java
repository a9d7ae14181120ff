/*
 * Null-tolerant checks of whether a fragment or dialog fragment is attached; the tagged variant
 * also needs the manager to return that very instance.
 */
package com.ml.yunmonitord.util;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentCheckUtil {

    public static boolean fragmentIsAdd(Fragment fragment) {
        return fragment != null && fragment.isAdded();
    }

    public static boolean dialogFragmentIsShow(DialogFragment dialogFragment) {
        return dialogFragment != null && dialogFragment.isAdded();
    }

    /** Shown when it is added and the manager holds it under tag. */
    public static boolean dialogFragmentIsShow(DialogFragment dialogFragment, String tag, FragmentManager manager) {
        // This compares identity, not equality: another instance under the same tag gives false.
        return dialogFragmentIsShow(dialogFragment) && manager.findFragmentByTag(tag) == dialogFragment;
    }
}
