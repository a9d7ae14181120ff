/*
 * Creates its presenter in onCreate and attaches this screen to it, then detaches it in onDestroy.
 * The presenter therefore lives for the whole fragment life, across view recreation.
 */
package com.ml.yunmonitord.ui.baseui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ml.yunmonitord.presenter.BasePersenter;

/**
 * A screen with a presenter, made by creatPersenter(), that answers it through handleMessage.
 */
public abstract class BasePresenterFragment<T extends BasePersenter> extends BaseFragment<Fragment> {
    protected T mPersenter;

    public abstract T creatPersenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPersenter = creatPersenter();
        mPersenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPersenter.detachView();
    }
}
