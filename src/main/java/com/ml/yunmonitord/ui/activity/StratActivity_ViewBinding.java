/*
 * Finds the start screen's image view and skip text view and stores them in the activity's fields,
 * then clears those fields on unbind so the views are no longer held.
 */
package com.ml.yunmonitord.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class StratActivity_ViewBinding implements Unbinder {
    private StratActivity target;

    @UiThread
    public StratActivity_ViewBinding(StratActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StratActivity_ViewBinding(StratActivity target, View source) {
        this.target = target;

        // Throws if either view is absent or of the wrong class.
        target.startLayoutIm = Utils.findRequiredViewAsType(source, R.id.start_layout_im, "field 'startLayoutIm'", ImageView.class);
        target.startLayoutSkip = Utils.findRequiredViewAsType(source, R.id.start_layout_skip, "field 'startLayoutSkip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StratActivity target = this.target;
        // Unbinding works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startLayoutIm = null;
        target.startLayoutSkip = null;
    }
}
