package com.ml.yunmonitord.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Holds the view that a presenter answers, and hands it each reply on the main thread.
 */
public class BasePersenter {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler.Callback view;

    public void attachView(Handler.Callback view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void MessageToView(final Message msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.handleMessage(msg);
                }
            }
        });
    }
}
