// Stand-in for the repackaged switch button library: a track (a TextView, for the app's label
// styling) with a round knob that moves to the left when checked. A click toggles it and tells
// the delegate.
package com.wellebex.ui.switchbtn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CustomSwitchButton extends FrameLayout {

    public interface Delegate {
        void onCheckedChanged(CompoundButton view, boolean isChecked);
    }

    private final TextView toggleBackground;
    private final CheckBox knob;
    private Delegate delegate;
    private boolean silent;

    public CustomSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        toggleBackground = new TextView(context);
        toggleBackground.setTextColor(Color.WHITE);
        GradientDrawable track = new GradientDrawable();
        track.setColor(0x66000000);
        track.setCornerRadius(100 * density);
        toggleBackground.setBackground(track);
        addView(toggleBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        knob = new CheckBox(context);
        knob.setButtonDrawable(null);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.WHITE);
        knob.setBackground(round);
        int size = (int) (20 * density);
        LayoutParams params = new LayoutParams(size, size, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        params.leftMargin = params.rightMargin = (int) (3 * density);
        addView(knob, params);
        knob.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                placeKnob();
                if (!silent && delegate != null) delegate.onCheckedChanged(view, isChecked);
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                knob.toggle();
            }
        });
        knob.setClickable(false);
    }

    private void placeKnob() {
        ((LayoutParams) knob.getLayoutParams()).gravity = (knob.isChecked() ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL;
        knob.requestLayout();
    }

    public TextView getToggleBackground() {
        return toggleBackground;
    }

    /** Sets the state without telling the delegate. */
    public void setInitToggleValue(boolean checked) {
        silent = true;
        knob.setChecked(checked);
        placeKnob();
        silent = false;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
