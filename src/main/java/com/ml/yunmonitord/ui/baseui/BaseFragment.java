/*
 * Base screen that inflates getLayoutId(), binds its views with ButterKnife, and calls initCreat()
 * once the view exists; it unbinds in onDestroyView. View clicks are sorted by time: a click
 * within FAST_CLICK_MS (500 ms) of the previous one goes to onFastClick, any other to
 * onSingleClick. Taps on the title's back are stamped in leftClick, so a subclass can test
 * flagLeftClick first and ignore repeats. Child screens are added and removed through the child
 * fragment manager, keyed by container id.
 */
package com.ml.yunmonitord.ui.baseui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ml.yunmonitord.view.TitleView;

/**
 * Base of the app's screens. P is the type of the parent fragment that shows this one. The view
 * is inflated from getLayoutId() and bound by ButterKnife, then initCreat() runs. Clicks closer
 * together than FAST_CLICK_MS go to onFastClick, others to onSingleClick.
 */
public abstract class BaseFragment<P extends Fragment> extends Fragment implements Handler.Callback, View.OnClickListener, TitleView.TitleClick {
    private static final long FAST_CLICK_MS = 500;

    protected Activity mActivity;
    private Unbinder unbinder;
    /**
     * Starting at minus FAST_CLICK_MS makes the very first click count as single, however small
     * elapsedRealtime is.
     */
    private long lastClickTime = -FAST_CLICK_MS;
    private long lastLeftClickTime = -FAST_CLICK_MS;

    public abstract int getLayoutId();

    public abstract void initCreat();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is what subclasses use for resources and for back, so the host context must be
        // an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initCreat runs after binding, so it may use the bound views.
        initCreat();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /** True when this screen used the back press itself. */
    public boolean onBackPressed() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public P getMyParentFragment() {
        // The cast is unchecked. The caller must have added this screen as a child of a P, or code
        // that uses the result as P fails with a ClassCastException. With no parent, the result is
        // null.
        return (P) getParentFragment();
    }

    public FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    public void addFragment(Fragment fragment, int containerId, String tag) {
        // commitAllowingStateLoss lets this run even after state was saved, but the change can
        // then be lost if the state is restored.
        getChildManager().beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public void removeFragment(int containerId) {
        Fragment fragment = getFragment(containerId);
        if (fragment != null) {
            getChildManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public Fragment getFragment(int containerId) {
        return getChildManager().findFragmentById(containerId);
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // For example, clicks at 1000 ms and 1300 ms are 300 ms apart, which is under 500, so the
        // second goes to onFastClick. The time is stored either way, so taps kept 300 ms apart all
        // stay fast.
        if (now - lastClickTime < FAST_CLICK_MS) {
            onFastClick(v);
        } else {
            onSingleClick(v);
        }
        lastClickTime = now;
    }

    /** True while the title's back was tapped too recently to act again. */
    public boolean flagLeftClick() {
        // For example, back tapped at 2000 ms and again at 2400 ms gives 400, which is under 500,
        // so this returns true and callers skip the second tap.
        return SystemClock.elapsedRealtime() - lastLeftClickTime < FAST_CLICK_MS;
    }

    @Override
    public void leftClick() {
        // Every tap is stamped, including ignored ones, so quick repeated taps keep pushing the
        // window forward.
        lastLeftClickTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void rigthClick() {
    }
}
