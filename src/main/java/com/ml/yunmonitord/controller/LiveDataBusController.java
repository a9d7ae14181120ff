/*
 * Keeps, for each tag, an insertion-ordered map from receiver callback to the handler it runs on.
 * sendMessage posts the same Message object to every receiver of the tag in registration order,
 * and drops the message when the tag has no entry. All three methods lock the instance, so
 * receivers can be added or removed from any thread.
 */
package com.ml.yunmonitord.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Delivers a message to the receivers registered under a tag, on the handler each gave (the main
 * thread for null). Replies that no screen's parent handles reach their screen this way.
 */
public class LiveDataBusController {
    private static LiveDataBusController instance;

    /**
     * A receiver registered twice under one tag keeps one entry, with the later handler.
     */
    private final Map<String, Map<Handler.Callback, Handler>> receivers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized LiveDataBusController getInstance() {
        if (instance == null) {
            instance = new LiveDataBusController();
        }
        return instance;
    }

    public synchronized void addRegister(String tag, Handler.Callback receiver, Handler handler) {
        if (!receivers.containsKey(tag)) {
            receivers.put(tag, new LinkedHashMap<Handler.Callback, Handler>());
        }
        receivers.get(tag).put(receiver, handler != null ? handler : mainHandler);
    }

    /**
     * Removal goes by receiver alone; an unknown tag or receiver changes nothing.
     */
    public synchronized void removeRegister(String tag, Handler.Callback receiver, Handler handler) {
        if (receivers.containsKey(tag)) {
            receivers.get(tag).remove(receiver);
        }
    }

    public synchronized void sendMessage(String tag, final Message msg) {
        if (!receivers.containsKey(tag)) {
            return;
        }
        // Iterates a copy, so a receiver may register or unregister while this runs; one removed
        // after the post still gets this message.
        for (final Map.Entry<Handler.Callback, Handler> entry : new ArrayList<>(receivers.get(tag).entrySet())) {
            entry.getValue().post(new Runnable() {
                @Override
                public void run() {
                    // Every receiver gets the same Message instance.
                    entry.getKey().handleMessage(msg);
                }
            });
        }
    }
}
