/*
 * Shows a title label and a content label inside a RelativeLayout, set up from XML attributes. The
 * constructor reads the styled attributes into fields, after first converting the default text
 * sizes from sp to pixels. setupViews then applies those fields to the two TextViews and adds them
 * as children. setContentGravity places the content either right of the title or against the
 * parent's right edge, so it must run after the title has its id and has been added. The public
 * setters change the labels afterwards, and several of them treat 0 as "not set" and ignore it.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.core.util.AndroidUtils;

/**
 * 类(自定义详情信息展示控件)
 */
public class CustomDetailInfoView extends RelativeLayout {
    //标题
    private TextView titleView;
    //标题内容
    private String titleText;
    //标题文字大小
    private int titleSize = 12;
    //标题宽度
    private int titleEms = 0;
    //标题文字颜色
    private int titleColor = 0;
    //左侧标题左侧图标
    private int titleLeftDrawable = 0;
    //左侧标题右侧图标
    private int titleRightDrawable = 0;
    //内容
    private TextView contentView;
    //内容内容
    private String contentText;
    //内容文字大小
    private int contentSize = 14;
    //内容宽度
    private int contentEms = 0;
    //内容文字颜色
    private int contentColor = 0;
    //内容提示文字
    private String contentHintText;
    //内容提示文字颜色
    private int contentHintColor = 0;
    //内容背景
    private int contentBackground = 0;
    // 内容左侧图标
    private int contentLeftDrawable = 0;
    // 内容右侧图标
    private int contentRightDrawable = 0;
    // 内容对齐方式
    private String contentGravity = "left";

    /**
     * The only constructor, so building the view in code means passing attrs; null is accepted and
     * leaves every field at its default.
     */
    public CustomDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initFromAttributes(attrs);
    }

    /**
     * Builds both labels, loads attribute values over the defaults, then hands off to setupViews;
     * the label objects must exist before setupViews runs.
     */
    private void initFromAttributes(AttributeSet attrs) {
        this.titleView = new TextView(getContext());
        this.contentView = new TextView(getContext());
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The sp defaults become pixels before the attributes are read, so the
        // getDimensionPixelSize fallbacks below are already in pixels; at a density scale of 2,
        // 12sp gives 24px.
        this.titleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.titleSize, displayMetrics);
        this.contentSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.contentSize, displayMetrics);

        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomDetailInfoView);
            this.titleSize = typedArray.getDimensionPixelSize(R.styleable.CustomDetailInfoView_detailTitleSize, this.titleSize);
            // Unlike the numeric getters, string attributes have no fallback and come back null
            // when absent.
            this.titleText = typedArray.getString(R.styleable.CustomDetailInfoView_detailTitleText);
            this.titleEms = typedArray.getInteger(R.styleable.CustomDetailInfoView_detailTitleEms, this.titleEms);
            this.titleColor = typedArray.getColor(R.styleable.CustomDetailInfoView_detailTitleColor, this.titleColor);
            this.titleLeftDrawable = typedArray.getResourceId(R.styleable.CustomDetailInfoView_detailTitleLeftDrawable, this.titleLeftDrawable);
            this.titleRightDrawable = typedArray.getResourceId(R.styleable.CustomDetailInfoView_detailTitleRightDrawable, this.titleRightDrawable);
            this.contentEms = typedArray.getInteger(R.styleable.CustomDetailInfoView_detailContentEms, this.contentEms);
            this.contentSize = typedArray.getDimensionPixelSize(R.styleable.CustomDetailInfoView_detailContentSize, this.contentSize);
            this.contentText = typedArray.getString(R.styleable.CustomDetailInfoView_detailContentText);
            this.contentHintText = typedArray.getString(R.styleable.CustomDetailInfoView_detailContentHintText);
            this.contentColor = typedArray.getColor(R.styleable.CustomDetailInfoView_detailContentColor, this.contentColor);
            this.contentHintColor = typedArray.getColor(R.styleable.CustomDetailInfoView_detailContentHintColor, this.contentHintColor);
            this.contentBackground = typedArray.getResourceId(R.styleable.CustomDetailInfoView_detailContentBackground, this.contentBackground);
            this.contentLeftDrawable = typedArray.getResourceId(R.styleable.CustomDetailInfoView_detailContentLeftDrawable, this.contentLeftDrawable);
            this.contentRightDrawable = typedArray.getResourceId(R.styleable.CustomDetailInfoView_detailContentRightDrawable, this.contentRightDrawable);
            // This overwrites the "left" default with null when the attribute is missing;
            // setContentGravity treats null the same as "left".
            this.contentGravity = typedArray.getString(R.styleable.CustomDetailInfoView_detailContentGravity);
            // Recycling must come after the last read from the array.
            typedArray.recycle();
        }

        this.setupViews();
    }

    /**
     * Reads the live label text, so it reflects setContentText rather than the contentText field
     * captured from XML.
     */
    public CharSequence getContentText() {
        return contentView.getText();
    }

    /**
     * 功能描述：获取内容
     */
    public TextView getContentView() {
        return contentView;
    }

    /**
     * 功能描述：获取标题
     */
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * A color of 0 (fully transparent) is ignored here; setContentTextColor applies any value,
     * including 0.
     */
    public void setContentColor(int contentColor) {
        if (contentColor == 0) {
            return;
        }
        contentView.setTextColor(contentColor);
    }

    /**
     * 功能描述：配置内容的布局位置并添加内容控件
     *
     * @param type    对齐方式，"left"或"right"
     * @param ems     标题宽度
     * @param padding 标题文字大小，与ems一起决定右对齐时的左边距
     */
    public void setContentGravity(String type, int ems, int padding) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (type == null || "left".equalsIgnoreCase(type)){
            // RIGHT_OF depends on titleView already having the id assigned in setupViews; any
            // other type besides "left" and "right" adds no rule, leaving the content at the
            // top-left corner.
            layoutParams.addRule(RIGHT_OF, titleView.getId());
        } else if("right".equalsIgnoreCase(type)) {
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            // The margin approximates the title's width: with titleEms 4 and a title size of 36px,
            // the content's left edge is kept 144px past the left padding.
            layoutParams.leftMargin = getPaddingLeft() + ems * padding;
        }
        // Android throws if a view that already has a parent is added again, so this can succeed
        // only once per instance, and setupViews already makes that call.
        addView(contentView, layoutParams);
    }

    public void setContentLeftDrawable(int drawable) {
        if (drawable == 0) {
            return;
        }
        // This replaces all four compound drawables, so any right-hand icon set earlier is
        // cleared.
        this.contentView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }

    public void setContentRightDrawable(int drawable) {
        if (drawable == 0) {
            return;
        }
        // This replaces all four compound drawables, so any left-hand icon set earlier is cleared.
        this.contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
    }

    public void setContentText(CharSequence text) {
        this.contentView.setText(text);
    }

    public void setContentTextColor(int color) {
        this.contentView.setTextColor(color);
    }

    public void setContentTextSize(int size) {
        // Size is taken in pixels, matching how setupViews applies the attribute values.
        this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTitleColor(int titleColor) {
        if (titleColor == 0) {
            return;
        }
        this.titleView.setTextColor(titleColor);
    }

    public void setTitleEms(int titleEms) {
        // Zero is skipped, so an ems width once set cannot be cleared through this setter.
        if (titleEms == 0) {
            return;
        }
        this.titleView.setEms(titleEms);
    }


    public void setTitleText(CharSequence text) {
        this.titleView.setText(text);
    }

    public void setTitleTextSize(int size) {
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private void setupViews() {
        // The id lets the content's RIGHT_OF rule refer to the title, and the title is added first
        // so it is a child when that rule is laid out.
        this.titleView.setId(R.id.customInfoViewTitle);
        this.addView(this.titleView);

        this.titleView.setCompoundDrawablePadding(AndroidUtils.dpToPx(5));
        this.contentView.setCompoundDrawablePadding(AndroidUtils.dpToPx(5));

        this.titleView.setText(this.titleText);
        if (this.titleEms != 0) {
            this.titleView.setEms(this.titleEms);
        }
        // titleSize is already in pixels after the conversion and attribute read, hence
        // COMPLEX_UNIT_PX.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleSize);

        if (this.titleColor != 0) {
            this.titleView.setTextColor(this.titleColor);
        }

        if (this.titleLeftDrawable != 0) {
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(this.titleLeftDrawable, 0, 0, 0);
        }

        if (this.titleRightDrawable != 0) {
            // The left drawable is passed again because this call replaces all four sides;
            // otherwise adding a right icon would drop the left one.
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(this.titleLeftDrawable, 0, this.titleRightDrawable, 0);
        }

        this.contentView.setText(this.contentText);
        this.contentView.setHint(this.contentHintText);

        if (this.contentHintColor != 0) {
            this.contentView.setHintTextColor(this.contentHintColor);
        } else {
            // Without a configured hint color, the hint falls back to the app's 54% black color
            // resource.
            this.contentView.setHintTextColor(getResources().getColor(R.color.wellebex_app_color_54_black));
        }

        // A fixed ems width also forces one line with a trailing ellipsis, so long content is cut
        // rather than wrapped.
        if (this.contentEms != 0) {
            this.contentView.setEms(this.contentEms);
            this.contentView.setSingleLine();
            this.contentView.setEllipsize(TextUtils.TruncateAt.END);
        }

        this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.contentSize);

        if (this.contentColor != 0) {
            this.contentView.setTextColor(this.contentColor);
        }

        if (this.contentBackground != 0) {
            this.contentView.setBackgroundResource(this.contentBackground);
        }

        // Applied unconditionally, since a 0 id simply means no drawable on that side.
        this.contentView.setCompoundDrawablesWithIntrinsicBounds(this.contentLeftDrawable, 0,
                this.contentRightDrawable, 0);
        // The title's ems and pixel size are passed on as the factors for the right-aligned
        // content's left margin.
        this.setContentGravity(contentGravity, titleEms, titleSize);
    }
}
