/*
 * One lazily created instance is guarded by the synchronized getter, and its toasts use the
 * application context rather than the one passed in.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static ToastUtils toastUtils;

    public static synchronized ToastUtils getToastUtils() {
        if (toastUtils == null) {
            toastUtils = new ToastUtils();
        }
        return toastUtils;
    }

    public void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
