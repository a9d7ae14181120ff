/*
 * Lists the device's disks and formats a chosen one. Every request goes through the parent
 * DeviceSetFragment, and every reply comes back to handleMessage. isNVR picks one of two request
 * paths by device type, and the replies of both paths are handled alike. The fragment keeps three
 * pieces of state: the shared row list, the NVR disk list and the tapped position. They let the
 * progress replies find and redraw the row being formatted.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.Disk4NVRParam;
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Disks: one row per disk (type = its DiskId) with its free space and capacity, from 66304 (IPC)
 * or 66305 (NVR). Tapping a disk asks, then formats it (66306 / 66309 accepted) and polls its
 * progress every 1000 ms (66308 / 66310) until 100, then reads the disks again.
 */
public class DiskInfoFragment extends BaseFragment<DeviceSetFragment> implements DeviceSetAdapter.OnItemClick {

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;

    private DeviceSetAdapter deviceSetAdapter;
    /**
     * getDiskInfo rebuilds this list empty, and the next disk reply fills it. formatPosition
     * indexes into it, so it must still hold the shown rows when a progress reply arrives.
     */
    private ArrayList<TitleItemBean> mTitleItemBeanlist;
    /**
     * Filled only on the NVR path, where it supplies the disk type of the tapped row. Its order
     * matches the rows, because addDisk runs over it in the same order.
     */
    private List<Disk4NVRParam.DataBean.HDInfoListBean> mNVRDisks;
    /**
     * The adapter position of the tapped disk. It is used both to look up the NVR disk type and to
     * redraw that row's progress text.
     */
    private int formatPosition;
    /**
     * Each tick sends one progress query. Only the accept and progress replies arm a tick, so
     * polling stops once a reply reports 100.
     */
    Handler mProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isNVR()) {
                getMyParentFragment().getDiskNVRProgress();
            } else {
                getMyParentFragment().getDiskProgress();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.base_info_disk), this);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        getDiskInfo();
    }

    private boolean isNVR() {
        // Device type 0 takes the NVR requests; any other type takes the other path.
        return getMyParentFragment().getDeviceInfoBean().getDeviceType() == 0;
    }

    private void getDiskInfo() {
        // The list is replaced before the request, so the reply fills empty rows instead of adding
        // to old ones. This is how the read after a format replaces the whole list.
        mTitleItemBeanlist = new ArrayList<>();
        if (isNVR()) {
            getMyParentFragment().getDiskNVRInfo();
        } else {
            getMyParentFragment().getDiskInfo();
        }
    }

    private void addDisk(int id, int capacity, int freeSpace) {
        TitleItemBean bean = new TitleItemBean();
        // The item type is the disk id. Example: disk 2 with 500 free of 1000 fills disk_space
        // with 500, then 1000.
        bean.init(mActivity.getResources().getString(R.string.disk_name, id), 0,
                mActivity.getResources().getString(R.string.disk_space, freeSpace, capacity), id);
        mTitleItemBeanlist.add(bean);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 66304:
                for (DiskParam.DataBean.DiskInfoBean disk : ((DiskParam) msg.obj).getData().getDiskInfo()) {
                    addDisk(disk.getDiskId(), disk.getCapacity(), disk.getFreeSpace());
                }
                // The adapter receives the same list object that progress updates later edit in
                // place.
                deviceSetAdapter.setData(mTitleItemBeanlist);
                break;
            case 66305:
                mNVRDisks = ((Disk4NVRParam) msg.obj).getData().getHDInfoList();
                for (Disk4NVRParam.DataBean.HDInfoListBean disk : mNVRDisks) {
                    addDisk(disk.getDiskId(), disk.getCapacity(), disk.getFreeSpace());
                }
                deviceSetAdapter.setData(mTitleItemBeanlist);
                break;
            case 66306:
            case 66309:
                // The first progress query goes out one second after the format is accepted.
                mProgressHandler.sendEmptyMessageDelayed(0, 1000);
                break;
            case 66308:
            case 66310:
                int progress = (Integer) msg.obj;
                // Example: progress 40 writes the formatting text with 40 into row formatPosition
                // and queries again one second later. At 100 or more, the done toast shows and the
                // disks are read again, which rebuilds every row.
                if (progress < 100) {
                    // Only this row is redrawn, since the adapter shares the edited list object.
                    mTitleItemBeanlist.get(formatPosition).setItemRightInfo(mActivity.getResources().getString(R.string.disk_formatting, progress));
                    deviceSetAdapter.notifyItemChanged(formatPosition);
                    mProgressHandler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.disk_format_over));
                    getDiskInfo();
                }
                break;
        }
        return false;
    }

    @Override
    public void OnItemViewClick(TitleItemBean bean, int position) {
        // Stored before the dialog is shown, because selectSure and the progress replies read it
        // later.
        formatPosition = position;
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        // The row's type, which is the disk id, goes into the question text and is also handed to
        // the dialog.
        sureCancleDialogFragment.initContent(mActivity.getResources().getString(R.string.disk_format_ask, bean.getItemType()), bean.getItemType());
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /** diskId is the DiskId of the row tapped at formatPosition. */
    public void selectSure(int diskId) {
        // The NVR request also needs the disk type, taken from mNVRDisks at the tapped position.
        // The other path sends only the id.
        if (isNVR()) {
            getMyParentFragment().setDiskNVRFormat(diskId, mNVRDisks.get(formatPosition).getDiskType());
        } else {
            getMyParentFragment().setDiskFormat(diskId);
        }
    }

    @Override
    public void leftClick() {
        // The activity handles back only when flagLeftClick returns false. super.leftClick runs in
        // both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }
}
