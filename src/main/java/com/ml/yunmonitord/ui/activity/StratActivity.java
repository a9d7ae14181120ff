/*
 * Shows the start layout and then opens the home screen exactly once. This happens either on a tap
 * of the skip label or after START_DELAY_MS, which is 2000 ms. Both paths go through goHome, which
 * removes the pending delayed run.
 */
package com.ml.yunmonitord.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ml.yunmonitord.R;

/**
 * The start screen: its image and the skip label. Skip, or START_DELAY_MS, opens the home screen.
 */
public class StratActivity extends Activity {
    static final long START_DELAY_MS = 2000;

    ImageView startLayoutIm;
    TextView startLayoutSkip;

    private Unbinder unbinder;
    private final Handler handler = new Handler();
    private final Runnable goHome = new Runnable() {
        @Override
        public void run() {
            goHome();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_layout);
        unbinder = ButterKnife.bind(this);
        startLayoutSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
        handler.postDelayed(goHome, START_DELAY_MS);
    }

    private void goHome() {
        // Removing the callback keeps the timer from firing after a skip. isFinishing stops a
        // second call that arrives after finish() from starting the home screen again.
        handler.removeCallbacks(goHome);
        if (!isFinishing()) {
            startActivity(new Intent(this, HomeAcitivty.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending run so it cannot start the home screen after this activity is gone.
        handler.removeCallbacks(goHome);
        unbinder.unbind();
        super.onDestroy();
    }
}
