/*
 * Shows a list of strings under a heading in a dialog and hands the picked string back to the
 * hosting fragment, which may be one of four types. The caller must fill type, title and items
 * through initData before the dialog is shown, because onCreateView reads them once when it builds
 * the view. The type is passed back unchanged, so one dialog can serve several rows of the same
 * parent.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ml.yunmonitord.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A chooser: a title and a list. A pick closes it and goes to the parent fragment's editChange
 * with the type given to initData.
 */
public class ChannelEncodeSetDialogFragment extends DialogFragment {
    /**
     * The dialog never reads this value itself; it only echoes it back to the parent with the
     * pick.
     */
    private int type;
    private String title;
    /**
     * Starts as an empty list so the adapter has a list even if initData is never called. initData
     * replaces the reference, so the caller's list is what the adapter shows.
     */
    private List<String> items = new ArrayList<>();

    /**
     * Must run before onCreateView. Values set after the view exists never reach the shown title
     * or list.
     */
    public void initData(int type, String title, List<String> items) {
        this.type = type;
        this.title = title;
        this.items = items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog's own title bar, since the layout carries its own title view. Theme 0
        // keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_layout, container, false);
        ((TextView) view.findViewById(R.id.dialog_choose_title)).setText(title);
        ListView list = view.findViewById(R.id.dialog_choose_list);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View item, int position, long id) {
                // Dismissal comes first, so the dialog closes whatever the parent then does with
                // the value.
                dismiss();
                // position indexes items directly, because the adapter shows that same list in the
                // same order.
                String value = items.get(position);
                Fragment parent = getParentFragment();
                // If the parent is none of these types, or getParentFragment returns null, the
                // pick is dropped without any effect.
                if (parent instanceof DeviceTimeSetFragment) {
                    ((DeviceTimeSetFragment) parent).editChange(value, type);
                } else if (parent instanceof DevicePushSetFragment) {
                    ((DevicePushSetFragment) parent).editChange(value, type);
                } else if (parent instanceof AIVoiceAlarmOutputFragment) {
                    ((AIVoiceAlarmOutputFragment) parent).editChange(value, type);
                } else if (parent instanceof DaylignhSavingTimeFragment) {
                    ((DaylignhSavingTimeFragment) parent).editChange(value, type);
                }
            }
        });
        return view;
    }
}
