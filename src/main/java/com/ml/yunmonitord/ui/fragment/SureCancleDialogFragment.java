/*
 * Shows a confirm dialog whose text and type come from initContent, which has to be called before
 * the view is built because onCreateView reads both fields. Either button closes the dialog first.
 * Only the sure button then reports to the parent, and a parent of any other kind, or no parent,
 * gets no call.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;

/**
 * Asks to confirm. Sure hands the type (or, to the time screen, the text) back to the parent
 * fragment's selectSure; cancel only closes.
 */
public class SureCancleDialogFragment extends DialogFragment implements View.OnClickListener {
    private CharSequence content;
    private int type;

    public void initContent(CharSequence content, int type) {
        this.content = content;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sure_cancle_layout, container, false);
        ((TextView) view.findViewById(R.id.dialog_sure_cancle_content)).setText(content);
        view.findViewById(R.id.dialog_sure_cancle_sure).setOnClickListener(this);
        view.findViewById(R.id.dialog_sure_cancle_cancle).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() != R.id.dialog_sure_cancle_sure) {
            return;
        }
        // The parent is set only when the dialog was shown through a fragment's child manager;
        // otherwise it is null and none of the branches match.
        Fragment parent = getParentFragment();
        if (parent instanceof DeviceSetFragment) {
            ((DeviceSetFragment) parent).selectSure(type);
        } else if (parent instanceof DeviceTimeSetFragment) {
            ((DeviceTimeSetFragment) parent).selectSure(content.toString());
        } else if (parent instanceof DiskInfoFragment) {
            ((DiskInfoFragment) parent).selectSure(type);
        }
    }
}
