/*
 * A compound title bar that inflates its own layout into itself and has setters for colour,
 * background and content. Taps do nothing until initTitleView runs, since it sets both click
 * listeners; each later call replaces the listeners and the texts.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;

/**
 * A screen's title bar: the back image on the left, the title, and an optional right text
 * (such as "Complete"). Taps go to the TitleClick given to initTitleView.
 */
public class TitleView extends LinearLayout {
    private final ImageView left;
    private final TextView title;
    private final TextView right;

    public interface TitleClick {
        void leftClick();

        void rigthClick();
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated children its own, and the three lookups below
        // rely on that.
        LayoutInflater.from(context).inflate(R.layout.title_view_layout, this, true);
        left = findViewById(R.id.title_view_left);
        title = findViewById(R.id.title_view_title);
        right = findViewById(R.id.title_view_right);
    }

    public void setTitleColor(int colorRes) {
        title.setTextColor(getResources().getColor(colorRes));
        right.setTextColor(getResources().getColor(colorRes));
    }

    public void setLayoutBg(int colorRes) {
        setBackgroundResource(colorRes);
    }

    public void initTitleView(int leftImage, String titleText, TitleClick click) {
        // Passing null for the right text hides it.
        initTitleView(leftImage, titleText, null, click);
    }

    public void initTitleView(int leftImage, String titleText, String rightText, final TitleClick click) {
        left.setImageResource(leftImage);
        title.setText(titleText);
        right.setText(rightText);
        // Only null hides the right text; an empty string keeps it visible but blank.
        right.setVisibility(rightText == null ? View.GONE : View.VISIBLE);
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // click is read only at tap time, so a null click fails on the first tap rather
                // than here.
                click.leftClick();
            }
        });
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click.rigthClick();
            }
        });
    }
}
