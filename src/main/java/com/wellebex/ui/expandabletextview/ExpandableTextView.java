/*
 * Wraps a text child and an expand/collapse button child in a vertical layout that clips long text
 * to a line limit and animates the layout's height between the clipped and full states. setText
 * marks the view for measuring, and the next onMeasure works out the full text height, the clipped
 * height and whether the button is needed at all. A click on the button (or on the text, if
 * enabled) flips the expanded flag, picks a target height and runs ExpandAnimation, which resizes
 * both the layout and the text's max height each frame. Note that the expanded flag is true while
 * the text is clipped to maxCollapsedLines and false while the full text is shown. Per-item state
 * can be kept in a shared SparseBooleanArray so recycled list rows restore it.
 */
package com.wellebex.ui.expandabletextview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.R;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Cap in pixels for the full-text state; 0 means no cap, and the animation then targets the
     * full text height.
     */
    private int maxHeight;
    private boolean isTextClickable = false;
    private boolean collapsible = true;   //是否可折叠

    private final static int MAX_COLLAPSED_LINES = 8;
    /**
     * Default animation duration.
     */
    private final static int DEFAULT_ANIM_DURATION = 300;
    /**
     * Default content text alpha start value when animating.
     */
    private final static float DEFAULT_ANIM_ALPHA_START = 0.7f;
    /**
     * Instances of this class to notify of expand/collapse actions.
     */
    private OnExpandStateChangeListener listener;
    /**
     * Animation duration.
     */
    private int animDuration;
    /**
     * Content text alpha start value when animating.
     */
    private float animAlphaStart;
    /**
     * Whether the View is expanded/collapsed.
     */
    private boolean expanded = true;
    /**
     * The indicator view responsible for expanding/collapsing
     */
    protected View mButton;
    /**
     * The TextView contained within this layout.
     */
    protected TextView mTv;
    /**
     * Saved expand/collapse state of every item.
     */
    private SparseBooleanArray expandStates;
    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    private String expandText;
    private String collapseText;
    /**
     * The key of this view's state in expandStates.
     */
    private int position;
    /**
     * The maximum number of lines to show in the View when collapsed.
     */
    private int maxCollapsedLines;
    /**
     * The full height of the text.
     */
    private int fullTextHeight;
    /**
     * Height of everything in this layout other than the text view, such as the button row.
     * Captured after layout and subtracted from each animated frame height to get the text view's
     * max height.
     */
    private int textOffset;
    /**
     * The measured height of this view while expanded is true.
     */
    private int expandedHeight;
    /**
     * 是否执行动画
     */
    private boolean isAnimating;
    /**
     * 是否需要重新测量，调用setText后置为true
     */
    private boolean needsMeasure;

    public ExpandableTextView(Context context) {
        this(context, null);
    }


    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Reads the XML attributes and falls back to the bundled arrow drawables when none are given.
     * The view starts GONE and only becomes visible once setText receives non-empty text.
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

        maxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, MAX_COLLAPSED_LINES);
        animDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        animAlphaStart = typedArray.getFloat(R.styleable.ExpandableTextView_animAlphaStart, DEFAULT_ANIM_ALPHA_START);
        expandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        collapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.ExpandableTextView_maxHeight,0);
        isTextClickable = typedArray.getBoolean(R.styleable.ExpandableTextView_cantextclick,false);
        collapsible = typedArray.getBoolean(R.styleable.ExpandableTextView_cancollapse,true);

        expandText = typedArray.getString(R.styleable.ExpandableTextView_expandText);
        collapseText = typedArray.getString(R.styleable.ExpandableTextView_collapseText);

        if (expandDrawable == null) {
            expandDrawable = getDrawableCompat(getContext(), R.drawable.ic_expand_small_holo_light);
        }

        if (collapseDrawable == null) {
            collapseDrawable = getDrawableCompat(getContext(), R.drawable.ic_collapse_small_holo_light);
        }

        typedArray.recycle();
        setOrientation(VERTICAL);
        setVisibility(View.GONE);
    }

    private static boolean isHoneycombOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Nullable
    public CharSequence getText() {
        if (mTv == null) {
            return "";
        }
        return mTv.getText();
    }

    public TextView getmTv() {
        return mTv;
    }

    /**
     * Ignores clicks while the button is hidden. Once the full text has been shown with
     * collapsible off, it also ignores clicks from the text. The icon or label is swapped before
     * the animation starts, so it shows the new state at once.
     */
    @Override
    public void onClick(View view) {
        if (mButton.getVisibility() != VISIBLE) {
            return;
        }
        //不可折叠时，展开后button不可点击
        if (!expanded && !collapsible) {
            return;
        }
        expanded = !expanded;
        if (mButton instanceof TextView) {
            ((TextView) mButton).setText(expanded ? expandText : collapseText);
        } else if (mButton instanceof ImageButton) {
            ((ImageButton) mButton).setImageDrawable(expanded ? expandDrawable : collapseDrawable);
        }

        //若collapsible为false,则取消展开后隐藏expand button
        if(!expanded && !collapsible){
            mButton.setVisibility(View.GONE);
        }
        if (expandStates != null) {
            expandStates.put(position, expanded);
        }

        //如设置了maxHeight，则动画到maxHeight为止
        isAnimating = true;
        Animation animation = null;
        // Returning to the clipped state animates back to the height recorded in onMeasure.
        // Showing the full text targets maxHeight if one is set. Otherwise it adds the extra text
        // height to the current height, e.g. view 200, text 160 (clipped) and full text 400 give
        // 200 + 400 - 160 = 440.
        if (expanded) {
            animation = new ExpandAnimation(ExpandableTextView.this, getHeight(), expandedHeight);
        } else {
            if (maxHeight != 0) {
                animation = new ExpandAnimation(ExpandableTextView.this, getHeight(), maxHeight);
            } else {
                int endHeight = (getHeight() + fullTextHeight) - mTv.getHeight();  //减去持续状态mTv的高度
                animation = new ExpandAnimation(ExpandableTextView.this, getHeight(), endHeight);
            }
        }

        // Keeps the final frame applied until onAnimationEnd clears it, so the view does not jump
        // back to its starting size.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setViewAlpha(mTv, animAlphaStart);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                isAnimating = false;
                if (listener != null) {
                    // Reports true when the full text is now shown, which is the inverse of the
                    // internal flag.
                    listener.onExpandStateChanged(mTv, !expanded);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Stops any running animation so a second click starts fresh from the current height.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    protected void onFinishInflate() {
        initViews();
    }

    /**
     * Keeps touches from reaching the children while a height animation runs, so taps cannot start
     * a second toggle mid-animation.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 如果此状态为true,则拦截触摸事件，不进行分发
        return isAnimating;
    }

    /**
     * Only does the expensive two-pass measure after setText. The first pass, with unlimited lines
     * and no button, gives the real line count. If the text fits in maxCollapsedLines, the button
     * stays GONE and nothing else changes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 如果不需要测量或当前View已被隐藏，就按照正常流程继续
        if(!needsMeasure || getVisibility() == GONE){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        //重置标志位
        needsMeasure = false;
        //先隐藏按钮然后测量，来自动调整字符串多余点击消失
        mButton.setVisibility(GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);

        //进行一次测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //如果不需要折叠，则跳过后续流程
        if(mTv.getLineCount() <=maxCollapsedLines)
            return;
        //文本完整高度
        fullTextHeight = getTextHeight(mTv);

        // Clips the text only in the clipped state, and re-measures with the button visible so the
        // measured height includes the button.
        if(expanded){
            mTv.setMaxLines((maxCollapsedLines));
        }
        //展示Button
        mButton.setVisibility(View.VISIBLE);
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        if(expanded){
            // Posted so the offset is read after layout, when the current heights of the layout
            // and the text view are known.
            mTv.post(new Runnable() {
                @Override
                public void run() {
                    textOffset = getHeight()-mTv.getHeight();
                }
            });
            // Stored as the target height for animating back to the clipped state.
            expandedHeight =getMeasuredHeight();
        }

    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Horizontal orientation is rejected because the layout stacks the text above the button.
     */
    @Override
    public void setOrientation(int orientation) {
        if (ExpandableTextView.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Sets the text to display.
     *
     * @param text The text to display.
     */
    public void setText(@Nullable CharSequence text) {
        // Forces the next onMeasure to recompute line count and heights for the new text.
        needsMeasure =true;
        mTv.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);

    }

    /**
     * Update the text content and toggle the expand/collapse state.
     *
     * @param text           The text to display.
     * @param expandStates   Save every item expand/collapse state.
     * @param position       The key of this view's state in expandStates.
     */
    public void setText(@Nullable CharSequence text, @NonNull SparseBooleanArray expandStates, int position) {
        // Binds this view to the key in the shared state map, so later clicks write back to the
        // same slot.
        this.expandStates = expandStates;
        this.position = position;

        // Positions with no saved entry default to true, the clipped state.
        boolean isExpanded = expandStates.get(position, true);
        clearAnimation();
        expanded = isExpanded;

        if (mButton instanceof TextView) {
            ((TextView) mButton).setText(isExpanded ? expandText : collapseText);
        } else if (mButton instanceof ImageButton) {
            ((ImageButton) mButton).setImageDrawable(isExpanded ? expandDrawable : collapseDrawable);
        }

        // Also marks the view for re-measuring.
        setText(text);
        //防止折叠展开导致的高度不确定，重置为包裹内容高度
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * Looks up the two children by id after inflation, so mTv and mButton are set before setText,
     * onMeasure or onClick use them. The button icon or label is set to match the current flag.
     */
    private void initViews() {
        mTv = (TextView) findViewById(R.id.expandable_text);
        //点击文本也可切换展开状态
        if(isTextClickable){
            mTv.setOnClickListener(this);
        }
        mButton = findViewById(R.id.expand_collapse);
        if (mButton instanceof TextView) {
            ((TextView) mButton).setText(expanded ? expandText : collapseText);
        } else if (mButton instanceof ImageButton) {
            ((ImageButton) mButton).setImageDrawable(expanded ? expandDrawable : collapseDrawable);
        }

        mButton.setOnClickListener(this);
    }

    /**
     * Set a view's alpha value
     *
     * @param view  The view to change.
     * @param alpha The alpha value to set.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setViewAlpha(View view, float alpha) {
        // Before Honeycomb there is no View.setAlpha, so a zero-length AlphaAnimation with
        // fillAfter holds the given alpha instead.
        if (isHoneycombOrAbove()) {
            view.setAlpha(alpha);
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            view.startAnimation(alphaAnimation);
        }
    }

    /**
     * Get a drawable by compatible method.
     *
     * @param context       The context to get resources.
     * @param drawableResId The drawable resource id.
     * @return Drawable by compatible method.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @NonNull
    private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int drawableResId) {
        final Resources resources = context.getResources();

        // The themed overload exists from Lollipop on; older versions use the unthemed call.
        if (isLollipopOrAbove()) {
            return resources.getDrawable(drawableResId, context.getTheme());
        } else {
            return resources.getDrawable(drawableResId);
        }
    }

    /**
     * Get a text height.
     *
     * @param textView The text view to calculate.
     * @return The text height.
     */
    private static int getTextHeight(@NonNull TextView textView) {
        // The top of the line at index lineCount is the bottom of the last line. For example, 10
        // lines of 40 px give 400, plus top and bottom compound padding. This relies on the text
        // view already having a layout, which the measure pass before it provides.
        Layout layout = textView.getLayout();
        return layout.getLineTop(textView.getLineCount()) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation has been finished.
         *
         * @param textView - TextView being expanded/collapsed.
         * @param isExpanded - The state of text view.
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Grows or shrinks the layout linearly from startHeight to endHeight over animDuration,
     * setting the height in the layout params on each frame.
     */
    class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View view;

        public ExpandAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /**
         * Tells the animation system that this animation changes the view's size.
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Example: from 200 to 440 at time 0.5 gives 320. With textOffset 40, the text view
            // may be up to 280 px tall.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            mTv.setMaxHeight(newHeight - textOffset);
            // Fades the text from animAlphaStart up to 1; e.g. 0.7 at time 0.5 gives 0.7 + 0.5 ×
            // 0.3 = 0.85. It is skipped when the start alpha is already 1.
            if (Float.compare(animAlphaStart, 1.0f) != 0) {
                setViewAlpha(mTv, animAlphaStart + interpolatedTime * (1.0f - animAlphaStart));
            }
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }
    }
}
