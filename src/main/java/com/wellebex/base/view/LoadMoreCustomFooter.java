/*
 * A footer for a load-more list. It switches between a spinning progress bar, a text line and
 * footerImage, a TextView that carries the empty-state icon and text, as the container reports
 * loading, waiting, error and finished states. Every constructor ends in setupFooter, which
 * inflates the layout and applies the progress color, empty-state text, icon and paddings once.
 * onLoadFinish picks a built-in message unless a custom hint was set, and the literal hint "null"
 * means no text at all.
 */
package com.wellebex.base.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.base.R;
import com.wellebex.ui.loadmore.LoadMoreContainer;
import com.wellebex.ui.loadmore.LoadMoreUIHandler;
import com.wellebex.ui.materialdesign.views.ProgressBarCircularIndeterminate;

public class LoadMoreCustomFooter extends RelativeLayout implements LoadMoreUIHandler {

    private TextView footerText;
    private ProgressBarCircularIndeterminate progressBar;
    /**
     * A TextView whose top compound drawable is the empty-state icon and whose text is the
     * empty-state message.
     */
    private TextView footerImage;

    /**
     * 自定义加载完毕文本
     */
    private String customLoadCompleteHint = null;

    /**
     * 自定义加载更多文本
     */
    private String customLoadMoreHint = null;

    public LoadMoreCustomFooter(Context context) {
        this(context, null);
    }

    public LoadMoreCustomFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreCustomFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        // A layout-inflated footer gets a color of 0, a drawable id of 0 and null text, so the
        // layout's own color, icon and text stay, but its left, right and bottom padding and its
        // drawable padding become 0.
        this(context, attrs, defStyleAttr, 0, 0, null, 0, 0, 0);
    }

    /**
     * 初始化底部加载更多视图
     */
    public LoadMoreCustomFooter(Context context, int progressBarColor, int drawableId, String text, int paddingLeft, int paddingRight, int drawablePadding) {
        this(context, null, 0, progressBarColor, drawableId, text, paddingLeft, paddingRight, drawablePadding);
    }

    public LoadMoreCustomFooter(Context context, AttributeSet attrs, int defStyleAttr, int progressBarColor, int drawableId, String text, int paddingLeft, int paddingRight, int drawablePadding) {
        super(context, attrs, defStyleAttr);
        setupFooter(progressBarColor, drawableId, text, paddingLeft, paddingRight, drawablePadding);
    }

    /**
     * Must run before any state callback, since every callback uses the three child views looked
     * up here.
     */
    private void setupFooter(int progressBarColor, int drawableId, String text, int paddingLeft, int paddingRight, int drawablePadding) {
        LayoutInflater.from(getContext()).inflate(R.layout.wellebex_include_custom_footer, this);
        footerText = (TextView) findViewById(R.id.wellebexFooterTv);
        progressBar = (ProgressBarCircularIndeterminate) findViewById(R.id.wellebexFooterPBar);
        footerImage = (TextView) findViewById(R.id.wellebexFooterIv);
        // A color of 0 keeps the background from the layout.
        if (progressBarColor != 0) {
            progressBar.setBackgroundColor(progressBarColor);
        }
        if (text != null) {
            try {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                // Text after the first newline becomes a smaller second line in
                // wellebex_app_color_54_black. Example: "No data\nPull down" styles only "Pull
                // down". EXCLUSIVE_INCLUSIVE lets text appended at the end take the same style.
                int index = text.indexOf("\n");
                if (index >= 0) {
                    // The extra line spacing is applied only when the text has a second line.
                    footerImage.setLineSpacing(getResources().getDimensionPixelOffset(R.dimen.wellebex_dimen_middle_spacing), 1F);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.wellebex_app_color_54_black));
                    spannableStringBuilder.setSpan(colorSpan, index + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_small_text));
                    spannableStringBuilder.setSpan(sizeSpan, index + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                footerImage.setText(spannableStringBuilder);
            } catch (Exception e) {
            }
        }

        // 默认空界面图标
        try {
            // A drawableId of -1 clears any drawable the layout set, 0 keeps it, and any other id
            // becomes the top drawable.
            if (drawableId == -1) {
                footerImage.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (drawableId != 0) {
                footerImage.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
            }
        } catch (Exception e) {
        }

        try {
            // The top padding is kept from the layout while the bottom padding is forced to 0.
            footerImage.setPadding(paddingLeft, footerImage.getPaddingTop(), paddingRight, 0);
            footerImage.setCompoundDrawablePadding(drawablePadding);
        } catch (Exception e) {
        }
    }

    @Override
    public TextView getFooterImageView() {
        return footerImage;
    }

    @Override
    public TextView getFooterTextView() {
        return footerText;
    }

    @Override
    public void onLoadError(LoadMoreContainer loadMoreContainer, int lastDataSize, String errorMsg) {
        // INVISIBLE keeps the progress bar's space, so the text stays in place.
        progressBar.setVisibility(INVISIBLE);
        footerText.setVisibility(VISIBLE);
        footerImage.setVisibility(GONE);
        // A null or empty message falls back to the built-in error string. The footer's own
        // visibility is not touched, so a footer hidden by onLoadFinish stays hidden.
        if (errorMsg == null || errorMsg.equals("")) {
            footerText.setText(R.string.cube_views_load_more_error);
        } else {
            footerText.setText(errorMsg);
        }
    }

    @Override
    public void onLoadFinish(LoadMoreContainer loadMoreContainer, boolean hasAnyData, boolean hasMore) {
        // Three outcomes: hasMore shows the load-more hint; no more with data shows only the
        // empty-state view; no data shows the load-complete hint or hides the footer.
        if (!hasMore) {
            if (hasAnyData) {
                // 有数据，没有更多
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(INVISIBLE);
                footerText.setVisibility(INVISIBLE);
                footerImage.setVisibility(VISIBLE);
            } else {
                // 没有数据，没有更多
                String msg = getContext().getString(R.string.wellebex_list_loadComplete_hint);
                // Example: a hint of "null" gives an empty msg and the whole footer goes GONE,
                // while a null or empty hint keeps the built-in string.
                if (customLoadCompleteHint != null && !"".equals(customLoadCompleteHint)) {
                    if ("null".equals(customLoadCompleteHint)) {
                        msg = "";
                    } else {
                        msg = customLoadCompleteHint;
                    }
                }
                if (msg == null || msg.equals("")) {
                    // GONE removes the footer's height from the end of the list.
                    setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    footerImage.setVisibility(GONE);
                    footerText.setVisibility(GONE);
                } else {
                    setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    footerImage.setVisibility(View.GONE);
                    footerText.setVisibility(View.VISIBLE);
                    footerText.setText(msg);
                }
            }
        } else {
            // 默认加载更多事件
            String msg = getContext().getString(R.string.wellebex_list_loadmore_hint);
            if (customLoadMoreHint != null && !"".equals(customLoadMoreHint)) {
                if ("null".equals(customLoadMoreHint)) {
                    msg = "";
                } else {
                    msg = customLoadMoreHint;
                }
            }
            // Here an empty message makes the footer INVISIBLE, keeping its space, unlike GONE in
            // the no-data branch, and the child views keep their previous states.
            if (msg == null || msg.equals("")) {
                setVisibility(View.INVISIBLE);
            } else {
                setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                footerText.setVisibility(View.VISIBLE);
                footerImage.setVisibility(View.GONE);
                footerText.setText(msg);
            }
        }
    }

    @Override
    public void onLoading(LoadMoreContainer loadMoreContainer) {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        footerText.setVisibility(View.INVISIBLE);
        footerImage.setVisibility(GONE);
    }

    /**
     * Always shows the fixed click-to-load text and ignores customLoadMoreHint.
     */
    @Override
    public void onWaitToLoadMore(LoadMoreContainer loadMoreContainer) {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        footerText.setVisibility(View.VISIBLE);
        footerImage.setVisibility(GONE);
        footerText.setText(R.string.cube_views_load_more_click_to_load_more);
    }

    /**
     * Read on each onLoadFinish call, so it can be changed at any time.
     */
    public void setCustomLoadCompleteHint(String customLoadCompleteHint) {
        this.customLoadCompleteHint = customLoadCompleteHint;
    }

    public void setCustomLoadMoreHint(String customLoadMoreHint) {
        this.customLoadMoreHint = customLoadMoreHint;
    }
}
