/*
 * A rename dialog. It fills the field with the name DeviceListController holds for deviceId, and
 * on the sure button it passes the id and the trimmed text to DeviceSetFragment. setDeviceId must
 * be called before the view is created, because onCreateView looks the device up by that id.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;

/**
 * Edits a device's name. Sure sends the new name through DeviceSetFragment.editDeviceName.
 */
public class DeviceNameEditDialogFragment extends DialogFragment implements View.OnClickListener {
    private String deviceId;
    private EditText nameEdit;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_device_name_edit_layout, container, false);
        nameEdit = view.findViewById(R.id.dialog_device_name_edit);
        // The stored name is read only once, when the view is built.
        nameEdit.setText(DeviceListController.getInstance().getDeviceInfoBean(deviceId).getDeviceName());
        view.findViewById(R.id.dialog_device_name_sure).setOnClickListener(this);
        view.findViewById(R.id.dialog_device_name_cancle).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss the dialog first. Only sure goes on to send, so cancel discards the
        // typed text.
        dismiss();
        // The cast requires a DeviceSetFragment as parent. After trimming, an all-blank entry is
        // still sent as an empty name.
        if (v.getId() == R.id.dialog_device_name_sure) {
            ((DeviceSetFragment) getParentFragment()).editDeviceName(deviceId, nameEdit.getText().toString().trim());
        }
    }
}
