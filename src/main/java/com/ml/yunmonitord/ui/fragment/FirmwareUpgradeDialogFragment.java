/*
 * Shows a dialog with a progress bar and one line of phase text followed by the percent.
 * setTransparentBg and setOnKeyListener only store values that onCreateDialog reads, so they take
 * effect only if called before the dialog is created. setTitleProgress writes into views found in
 * onCreateView, so that has to have run first.
 */
package com.ml.yunmonitord.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;

/**
 * Shows the phase and the progress of a firmware upgrade. It cannot be cancelled; keys go to the
 * listener handed on with setOnKeyListener.
 */
public class FirmwareUpgradeDialogFragment extends DialogFragment {
    private boolean transparentBg;
    private DialogInterface.OnKeyListener onKeyListener;
    private TextView titleView;
    private ProgressBar progressBar;

    public void setTransparentBg(boolean transparentBg) {
        this.transparentBg = transparentBg;
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window feature has to be requested before content is set, and DialogFragment sets
        // the content after this method returns.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        if (transparentBg) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnKeyListener(onKeyListener);
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_firmware_upgrade_layout, container, false);
        titleView = view.findViewById(R.id.dialog_firmware_upgrade_title);
        progressBar = view.findViewById(R.id.dialog_firmware_upgrade_progress);
        return view;
    }

    public void setTitleProgress(String title, int progress) {
        // For title "Upgrading" and progress 40 the text reads "Upgrading 40%"; the bar takes the
        // same number against its own maximum.
        titleView.setText(title + " " + progress + "%");
        progressBar.setProgress(progress);
    }
}
