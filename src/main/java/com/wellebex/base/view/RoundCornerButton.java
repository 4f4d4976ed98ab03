/*
 * A CardView holding one TextView, styled from XML attributes for text, compound drawables, corner
 * radius, elevation and three background colors. Both constructors run init, which reads the
 * attributes, sizes the compound drawables, then builds and adds the TextView. onTouchEvent and
 * setEnabled switch the card between the normal, pressed and disabled colors and push the matching
 * enabled and pressed states onto the text background drawable. A color of 0 means unset and
 * leaves the card color as it is.
 */
package com.wellebex.base.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.base.R;

/**
 * 圆角按钮样式 类
 */
public class RoundCornerButton extends CardView {
    /**
     * Its state is set by hand in onTouchEvent and setEnabled to mirror the card's color changes.
     */
    private Drawable textBgDrawable;// 文字的背景drawable
    private Drawable textDrawableBottom;// 按钮的drawable的上下左右属性
    private Drawable textDrawableTop;
    private Drawable textDrawableLeft;
    private Drawable textDrawableRight;

    private TextView titleView;
    /**
     * Each color is 0 when its attribute is absent; a fully transparent color is treated the same
     * and is never applied.
     */
    private int normalColor = 0;
    private int pressedColor = 0;
    private int disEnableColor = 0;
    /**
     * Set by setTextDrawableBounds when any compound drawable is present; it must be set before
     * init picks the TextView's layout.
     */
    private boolean isDrawable = false;

    public RoundCornerButton(Context context) {
        this(context, null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void init(AttributeSet attrs) {
        // 将自定义的属性集包装进TypedArray
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RoundCornerButton);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 从TypedArray取出属性值
        ColorStateList btTextColor = ta.getColorStateList(R.styleable.RoundCornerButton_titleColor);

        // For example, 12sp at a scaled density of 2.5 gives 30 px, truncated by the cast.
        int defaultTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                dm);
        // getDimension returns pixels, so the result is already in px when passed to setTextSize
        // below.
        float btTextSize = ta.getDimension(R.styleable.RoundCornerButton_titleSize, defaultTextSize);

        String btText = ta.getString(R.styleable.RoundCornerButton_titleText);
        textBgDrawable = ta.getDrawable(R.styleable.RoundCornerButton_titleDrawable);
        textDrawableTop = ta.getDrawable(R.styleable.RoundCornerButton_titleDrawableTop);
        textDrawableBottom = ta.getDrawable(R.styleable.RoundCornerButton_titleDrawableBottom);
        textDrawableLeft = ta.getDrawable(R.styleable.RoundCornerButton_titleDrawableLeft);
        textDrawableRight = ta.getDrawable(R.styleable.RoundCornerButton_titleDrawableRight);
        int textDrawablePadding = ta.getDimensionPixelSize(R.styleable.RoundCornerButton_titleDrawablePadding,0);
        normalColor = ta.getColor(R.styleable.RoundCornerButton_btnNormalColor, 0);
        pressedColor = ta.getColor(R.styleable.RoundCornerButton_btnPressedColor, 0);
        disEnableColor = ta.getColor(R.styleable.RoundCornerButton_btnDisEnableColor,0);
        int cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundCornerButton_btnCornerRadius, 0);
        int elevation = ta.getDimensionPixelSize(R.styleable.RoundCornerButton_btnElevation, 0);

        int paddingTop = ta.getDimensionPixelSize(R.styleable.RoundCornerButton_titlePaddingTop,0);
        int paddingBottom = ta.getDimensionPixelSize(R.styleable.RoundCornerButton_titlePaddingBottom,0);
        // All attribute reads must come before recycle, since the TypedArray cannot be used after
        // it.
        ta.recycle();

        setPreventCornerOverlap(true);
        setUseCompatPadding(true);

        // Must run before setCompoundDrawables and the isDrawable check, which both depend on its
        // results.
        setTextDrawableBounds(textDrawableTop, textDrawableBottom, textDrawableLeft, textDrawableRight);

        titleView = new TextView(getContext());
        if (textBgDrawable != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                titleView.setBackground(textBgDrawable);
            } else {
                titleView.setBackgroundDrawable(textBgDrawable);
            }
            // The negated id marks the pressed state as absent, so the drawable starts as enabled
            // and not pressed.
            textBgDrawable.setState(new int[]{
                    android.R.attr.state_enabled,// 按钮不是灰,可以进行点击操作.
                    -android.R.attr.state_pressed// 按钮没有被按下
            });
        }
        if (btTextColor != null) {
            titleView.setTextColor(btTextColor);
        }
        if (normalColor != 0) {
            setCardBackgroundColor(normalColor);
        }

        // Uses px units because the size is already in pixels; the default sp unit would scale it
        // a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,btTextSize);
        titleView.setText(btText);
        titleView.setPadding(0,paddingTop,0,paddingBottom);
        titleView.setGravity(Gravity.CENTER);
        titleView.setCompoundDrawables(textDrawableLeft,textDrawableTop,textDrawableRight,textDrawableBottom);
        titleView.setCompoundDrawablePadding(textDrawablePadding);

        // With compound drawables the TextView wraps its width and is centered, so the icons stay
        // beside the text instead of at the card's edges.
        if (isDrawable) {
            addView(titleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER));
        } else {
            addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        if (cornerRadius != 0) {// 设置圆角
            setRadius(cornerRadius);
        }
        if (elevation != 0) {// 设置阴影
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setCardElevation(elevation);
            } else {
                setCardElevation(elevation);
            }
        }
        invalidate();
    }

    /**
     * 给图片的边界赋值
     */
    private void setTextDrawableBounds(Drawable textDrawableTop,
                                       Drawable textDrawableBottom, Drawable textDrawableLeft,
                                       Drawable textDrawableRight) {
        // setCompoundDrawables draws each drawable within its existing bounds, so each present
        // drawable gets bounds matching its minimum size.
        if (textDrawableTop != null) {
            isDrawable = true;
            textDrawableTop.setBounds(0, 0,
                    textDrawableTop.getMinimumWidth(),
                    textDrawableTop.getMinimumHeight());
        }
        if (textDrawableBottom != null) {
            isDrawable = true;
            textDrawableBottom.setBounds(0, 0,
                    textDrawableBottom.getMinimumWidth(),
                    textDrawableBottom.getMinimumHeight());
        }
        if (textDrawableLeft != null) {
            isDrawable = true;
            textDrawableLeft.setBounds(0, 0,
                    textDrawableLeft.getMinimumWidth(),
                    textDrawableLeft.getMinimumHeight());
        }
        if (textDrawableRight != null) {
            isDrawable = true;
            textDrawableRight.setBounds(0, 0,
                    textDrawableRight.getMinimumWidth(),
                    textDrawableRight.getMinimumHeight());
        }
    }

    /**
     * 获取按钮的textView
     */
    public TextView getButtonTextView() {
        // Created by init, which runs from every constructor.
        return titleView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, the look is left unchanged, but the event still goes to the superclass
        // below.
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:// 手指按下按钮
                    if (pressedColor != 0) {
                        setCardBackgroundColor(pressedColor);
                    }
                    if (textBgDrawable != null) {
                        textBgDrawable.setState(new int[]{
                                android.R.attr.state_enabled,// 按钮不是灰,可以进行点击
                                android.R.attr.state_pressed// 按钮被按下.
                        });
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (normalColor != 0) {
                        setCardBackgroundColor(normalColor);
                    }
                    if (textBgDrawable != null) {
                        textBgDrawable.setState(new int[]{
                                android.R.attr.state_enabled,// 按钮不是灰,可以进行点击操作.
                                -android.R.attr.state_pressed// 按钮没有被按下
                        });
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Event coordinates are relative to this view, so the width is getRight()
                    // minus getLeft(); on a 200 px wide button, x = 210 restores the normal look
                    // and x = 150 keeps it pressed.
                    if (event.getX() < 0 || event.getX() > getRight() - getLeft() || event.getY() > getBottom() - getTop()
                            || event.getY() < 0) {
                        if (normalColor != 0) {
                            setCardBackgroundColor(normalColor);
                        }
                        if (textBgDrawable != null) {
                            textBgDrawable.setState(new int[]{
                                    android.R.attr.state_enabled,// 按钮不是灰,可以进行点击操作.
                                    -android.R.attr.state_pressed// 按钮没有被按下
                            });
                        }
                    } else {
                        if (pressedColor != 0) {
                            setCardBackgroundColor(pressedColor);
                        }
                        if (textBgDrawable != null) {
                            textBgDrawable.setState(new int[]{
                                    android.R.attr.state_enabled,// 按钮不是灰,可以进行点击
                                    android.R.attr.state_pressed// 按钮被按下.
                            });
                        }
                    }
                    break;
                // ACTION_CANCEL and any other action fall here and restore the normal look.
                default:
                    if (normalColor != 0) {
                        setCardBackgroundColor(normalColor);
                    }
                    if (textBgDrawable != null) {
                        textBgDrawable.setState(new int[]{
                                android.R.attr.state_enabled,// 按钮不是灰,可以进行点击操作.
                                -android.R.attr.state_pressed// 按钮没有被按下
                        });
                    }
                    break;
            }
        }
        // The event always goes to the superclass, which does the click handling and gives the
        // return value.
        return super.onTouchEvent(event);
    }

    /**
     * 给按钮设置文字
     */
    public void setButtonText(String btText) {
        titleView.setText(btText);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // If the color for the requested state is 0, neither the card color nor the drawable state
        // is changed.
        if(enabled && normalColor != 0){
            setCardBackgroundColor(normalColor);
            if (textBgDrawable != null) {
                textBgDrawable.setState(new int[]{
                        android.R.attr.state_enabled,// 按钮不是灰,可以进行点击操作.
                        -android.R.attr.state_pressed// 按钮没有被按下
                });
            }
        }else if(!enabled && disEnableColor != 0){
            setCardBackgroundColor(disEnableColor);
            if (textBgDrawable != null) {
                textBgDrawable.setState(new int[]{
                        -android.R.attr.state_enabled// 按钮是灰色的,不能进行点击
                });
            }
        }
        // Updates the enabled flag that onTouchEvent checks before changing colors.
        super.setEnabled(enabled);
    }

}
