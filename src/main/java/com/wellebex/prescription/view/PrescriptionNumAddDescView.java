/*
 * A horizontal "- number +" stepper that moves a count by a step, keeping it between one step and
 * a maximum. Both buttons share one click listener that changes currentNum, updates the text,
 * tells the OnNumChangedListener and hides "+" when another step would pass the maximum.
 * setBaseNumber and setNumText set the count from outside without calling the listener.
 */
package com.wellebex.prescription.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.util.StringUtils;
import com.wellebex.prescription.R;

public class PrescriptionNumAddDescView extends LinearLayout {

    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == minusView) {
                // Subtracts only while the count is above one step, so it never drops below step.
                // For example, with step 7 a count of 14 becomes 7, and at 7 nothing changes. "+"
                // is shown again either way.
                if (currentNum > step) {
                    currentNum = currentNum - step;
                    numTextView.setText("" + currentNum);
                    if (contentListener != null) {
                        contentListener.onNumChanged(String.valueOf(currentNum));
                    }
                }
                plusView.setVisibility(VISIBLE);
            } else if (v == plusView) {
                if (currentNum < maxNum) {
                    // Adds only if the result stays within maxNum. For example, with step 7 and
                    // max 30, a count of 21 becomes 28; then 28 + 7 = 35 is over 30, so "+" is
                    // hidden.
                    int nextNum = currentNum + step;
                    if (nextNum <= maxNum) {
                        currentNum = nextNum;
                        numTextView.setText("" + currentNum);
                        if (contentListener != null) {
                            contentListener.onNumChanged(String.valueOf(currentNum));
                        }

                        if (nextNum + step > maxNum) {
                            plusView.setVisibility(View.INVISIBLE);
                        } else {
                            plusView.setVisibility(VISIBLE);
                        }
                    } else {
                        // A step that would pass the maximum leaves the count unchanged.
                        numTextView.setText("" + currentNum);
                    }
                }
            }
        }
    };
    private TextView numTextView;
    /**
     * The count starts at 1, with step 1 and maximum 30.
     */
    private int currentNum = 1;
    private int maxNum = 30;//用药最大数
    private int step = 1;//用药天数单位
    private OnNumChangedListener contentListener;
    private TextView plusView;
    private TextView minusView;

    public PrescriptionNumAddDescView(Context context) {
        super(context);
        initViews();
    }

    /**
     * 设置基础步长值
     */
    public void setBaseNumber(Integer baseStep) {
        if (baseStep != null) {
            step = baseStep;
        }
        // Resets the count to one step, and setNumText also updates "+" visibility.
        setNumText(String.valueOf(step));
    }

    /**
     * 设置监听
     *
     * @param contentListener
     */
    public void setContentListener(OnNumChangedListener contentListener) {
        this.contentListener = contentListener;
    }

    /**
     * 用药最大数限制
     *
     * @param maxNum
     */
    public void setMaxNumLimit(int maxNum) {
        // Only stores the limit; "+" visibility follows it at the next setNumText call or "+"
        // click.
        this.maxNum = maxNum;
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.color.wellebex_app_color_little_gray_bg);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;

        //--按钮
        minusView = new TextView(getContext());
        minusView.setLayoutParams(params);
        minusView.setText("-");
        minusView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
        minusView.setTextSize(16);
        // The padding values are raw pixels.
        minusView.setPadding(40, 10, 40, 10);
        minusView.setOnClickListener(clickListener);
        //--内容
        numTextView = new TextView(getContext());
        numTextView.setLayoutParams(params);
        numTextView.setText("" + currentNum);
        numTextView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
        numTextView.setTextSize(16);
        numTextView.setPadding(40, 10, 40, 10);
        //--按钮
        plusView = new TextView(getContext());
        plusView.setLayoutParams(params);
        plusView.setText("+");
        plusView.setTextColor(getContext().getResources().getColor(R.color.wellebex_app_color_87_black));
        plusView.setTextSize(16);
        plusView.setPadding(40, 10, 40, 10);
        plusView.setOnClickListener(clickListener);

        addView(minusView);
        addView(numTextView);
        addView(plusView);
    }

    public PrescriptionNumAddDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public interface OnNumChangedListener {
        void onNumChanged(String selectData);
    }

    public String getNumText() {
        return numTextView.getText().toString().trim();
    }

    /**
     * 设置text内容
     *
     * @param text
     */
    public void setNumText(String text) {

        try {
            // Empty text displays the current count instead. Integer.valueOf then throws for empty
            // or non-numeric text, and the catch leaves currentNum and "+" unchanged, although the
            // text may already have been set.
            numTextView.setText(StringUtils.isEmpty(text) ? String.valueOf(currentNum) : text);
            currentNum = Integer.valueOf(text);
            //操作+-显隐
            //加按钮
            if (currentNum + step <= maxNum) {
                plusView.setVisibility(VISIBLE);
            } else {
                plusView.setVisibility(INVISIBLE);
            }
        } catch (Exception e) {

        }

    }
}
