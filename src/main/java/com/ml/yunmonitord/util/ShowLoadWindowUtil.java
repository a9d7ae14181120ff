/*
 * Every show method goes through show, which closes the previous dialog, builds a new one in the
 * single static field and returns the inflated view for the caller to fill. The two message
 * variants share one layout: the upgrade variant fills the version line and a list of text lines,
 * and the edit variant hides the version and shows the edit field. A button tap runs only the
 * caller's listener, so closing is left to that listener or to dismiss.
 */
package com.ml.yunmonitord.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;

import java.util.List;

/**
 * The one message, edit or loading window shown at a time; dismiss closes it.
 */
public class ShowLoadWindowUtil {
    /**
     * The latest dialog shown, or null once dismiss has run.
     */
    private static Dialog dialog;

    public static void showMsgCS_firmware_upgrade(Context context, String title, String version, List<String> logs,
                                                  List<String> tips, boolean cancelable, String cancel,
                                                  View.OnClickListener cancelListener, String sure,
                                                  View.OnClickListener sureListener) {
        View view = show(context, R.layout.dialog_msg_layout, cancelable);
        ((TextView) view.findViewById(R.id.dialog_msg_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_msg_version)).setText(version);
        LinearLayout content = view.findViewById(R.id.dialog_msg_content);
        // Log lines come first in the base font colour, then tips in red, each in list order; both
        // lists must be non-null, and an empty one adds nothing.
        for (String line : logs) {
            addLine(content, line, R.color.font_base_color);
        }
        for (String tip : tips) {
            addLine(content, tip, R.color.red);
        }
        buttons(view, cancel, cancelListener, sure, sureListener);
    }

    public static void showMsgEditCS(Context context, String title, String text, boolean cancelable, TextWatcher watcher,
                                     String cancel, View.OnClickListener cancelListener, String sure,
                                     View.OnClickListener sureListener) {
        View view = show(context, R.layout.dialog_msg_layout, cancelable);
        ((TextView) view.findViewById(R.id.dialog_msg_title)).setText(title);
        view.findViewById(R.id.dialog_msg_version).setVisibility(View.GONE);
        EditText edit = view.findViewById(R.id.dialog_msg_edit);
        edit.setVisibility(View.VISIBLE);
        edit.setText(text);
        edit.addTextChangedListener(watcher);
        buttons(view, cancel, cancelListener, sure, sureListener);
    }

    public static void showLoadDialogPB(float dimAmount, Context context, String text) {
        View view = show(context, R.layout.dialog_load_layout, false);
        ((TextView) view.findViewById(R.id.dialog_load_text)).setText(text);
        // This must follow show, which assigns the dialog; the dim amount ranges from 0, no
        // dimming, to 1, fully dark.
        dialog.getWindow().setDimAmount(dimAmount);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog is no longer showing, so a second dismiss does
        // nothing.
        dialog = null;
    }

    private static View show(Context context, int layout, boolean cancelable) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(layout, null);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // When false, neither the back key nor a touch outside closes the dialog.
        dialog.setCancelable(cancelable);
        dialog.show();
        return view;
    }

    private static void addLine(LinearLayout content, String line, int color) {
        TextView textView = new TextView(content.getContext());
        textView.setText(line);
        // The colour argument is a resource id, resolved here to a colour value.
        textView.setTextColor(content.getResources().getColor(color));
        content.addView(textView);
    }

    private static void buttons(View view, String cancel, View.OnClickListener cancelListener, String sure,
                                View.OnClickListener sureListener) {
        Button cancelButton = view.findViewById(R.id.dialog_msg_cancel);
        cancelButton.setText(cancel);
        cancelButton.setOnClickListener(cancelListener);
        Button sureButton = view.findViewById(R.id.dialog_msg_sure);
        sureButton.setText(sure);
        sureButton.setOnClickListener(sureListener);
    }
}
