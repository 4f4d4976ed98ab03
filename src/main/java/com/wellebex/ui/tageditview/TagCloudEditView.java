/*
 * Shows an ordered map of tag text to a checked flag as tappable labels, laid out either as a
 * wrapping flow or as one row, optionally followed by an input box for new tags. Styling comes
 * from XML attributes read once in the constructor. setTags, or refreshDatas, discards every child
 * and rebuilds one wrapped TextView per map entry plus the input box, so every later change is a
 * full rebuild. Children are measured and positioned inside onMeasure by layoutFlow or
 * layoutSingleLine, which is why onLayout is empty. Taps, long presses, the input's Done action
 * and the delete bubble all edit the same stored map in place and then rebuild from it.
 */
package com.wellebex.ui.tageditview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.ui.bubbleview.BubblePopupWindow;
import com.wellebex.ui.edittext.EditTextWatcher;

import java.util.LinkedHashMap;

/**
 * Every child added here is a LinearLayout whose first child is either a tag TextView or the
 * EditText. The layout and state code casts on that shape.
 */
public class TagCloudEditView extends ViewGroup {

    /**
     * Called after the tapped tag has been looked up for removal, with the tag's trimmed text.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(View view, String text);
    }

    /**
     * Called after the typed text has been put into the map and the view rebuilt, with the trimmed
     * text.
     */
    public interface OnEditDoneListener {
        void onEditDone(View view, String text);
    }

    /**
     * position is the tag's index in map iteration order at the time setTags built it.
     */
    public interface OnTagClickListener {
        void onTagClick(View view, int position, String text);
    }

    /**
     * Long presses are only wired up when deletion is enabled, so this only fires then.
     */
    public interface OnTagLongClickListener {
        void onTagLongClick(View view, int position, String text);
    }

    /**
     * Passed as the third argument to the bubble popup unless the tcevItemLayout attribute names
     * another layout.
     */
    private static final int defaultItemLayout = R.layout.wellebex_popup_view;
    private Context context;
    /**
     * The caller's map is stored as is and later edited in place by the Done action and by
     * deletion.
     */
    private LinkedHashMap<String, Boolean> tags;
    private OnTagClickListener tagClickListener;
    private OnTagLongClickListener tagLongClickListener;
    private OnEditDoneListener editDoneListener;
    private OnDeleteClickListener deleteClickListener;
    private BubblePopupWindow popupWindow;
    private EditText editText;
    /**
     * Width from the last width spec in onMeasure; the layout helpers compare running row widths
     * against it.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Zero means no limit on how many tags may exist before the input box is left out.
     */
    private int maxTagLength;
    private float textSize;
    private int textColor;
    private int editTextColor;
    private int checkedTextColor;
    private int background;
    private int selectedBackground;
    private int editBackground;
    private int checkedBackground;
    private int border;
    private int itemBorderHorizontal;
    private int itemBorderVertical;
    private boolean canTagClick;
    private boolean singleLine;
    private int padding;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int margin;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private boolean canEdit;
    private String editHint;
    private int itemLayout;
    private boolean canDelete;
    private int editMaxLength;
    private boolean showDeleteDraw;

    public TagCloudEditView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TagCloudEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TagCloudEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagCloudEditView,
                defStyleAttr, defStyleAttr);

        // Default text size is 14sp converted to pixels and truncated to a whole number. It is
        // only used if tcevTextSize is absent.
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        this.textSize = array.getDimension(R.styleable.TagCloudEditView_tcevTextSize, this.textSize);
        // All three text colours default to opaque white.
        this.textColor = array.getColor(R.styleable.TagCloudEditView_tcevTextColor, 0xffffffff);
        this.editTextColor = array.getColor(R.styleable.TagCloudEditView_tcevEditTextColor, 0xffffffff);
        this.checkedTextColor = array.getColor(R.styleable.TagCloudEditView_tcevTextCheckedColor, 0xffffffff);

        this.background = array.getResourceId(R.styleable.TagCloudEditView_tcevBackground,
                android.R.color.transparent);
        this.selectedBackground = array.getResourceId(R.styleable.TagCloudEditView_tcevSelectedBackground,
                android.R.color.transparent);
        this.editBackground = array.getResourceId(R.styleable.TagCloudEditView_tcevEditBackground,
                android.R.color.transparent);
        this.checkedBackground = array.getResourceId(R.styleable.TagCloudEditView_tcevCheckedBackground,
                android.R.color.transparent);

        // These defaults are raw pixel counts, not dp, because getDimensionPixelSize returns its
        // fallback unchanged.
        this.border = array.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevBorder, 6);
        this.itemBorderHorizontal = array.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevItemBorderHorizontal, 8);
        this.itemBorderVertical = array.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevItemBorderVertical, 5);

        this.canTagClick = array.getBoolean(R.styleable.TagCloudEditView_tcevCanTagClick, false);
        this.singleLine = array.getBoolean(R.styleable.TagCloudEditView_tcevSingleLine, false);

        this.padding = array.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevPadding, 0);
        this.paddingLeft = array.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevPaddingLeft, 0);
        this.paddingTop = array.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevPaddingTop, 0);
        this.paddingRight = array.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevPaddingRight, 0);
        this.paddingBottom = array.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevPaddingBottom, 0);

        this.margin = array.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevMargin, 0);
        this.marginLeft = array.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevMarginLeft, 0);
        this.marginTop = array.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevMarginTop, 0);
        this.marginRight = array.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevMarginRight, 0);
        this.marginBottom = array.getDimensionPixelSize(R.styleable.TagCloudEditView_tcevMarginBottom, 0);

        this.canEdit = array.getBoolean(R.styleable.TagCloudEditView_tcevCanEdit, false);
        this.editHint = array.getString(R.styleable.TagCloudEditView_tcevEditHint);

        this.itemLayout = array.getResourceId(R.styleable.TagCloudEditView_tcevItemLayout, defaultItemLayout);
        this.canDelete = array.getBoolean(R.styleable.TagCloudEditView_tcevCanDelete, false);

        // The default of Integer.MAX_VALUE gives the input's length filter no practical limit.
        this.editMaxLength = array.getInteger(R.styleable.TagCloudEditView_tcevEditMaxLength, Integer.MAX_VALUE);
        this.showDeleteDraw = array.getBoolean(R.styleable.TagCloudEditView_tcevShowDeleteDraw, false);

        // The TypedArray must be recycled once read. Every value it holds has already been copied
        // into fields.
        array.recycle();
    }

    /**
     * Children get their positions during onMeasure, so there is nothing left to do here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    /**
     * Packs children left to right and wraps to a new row when the next one would pass viewWidth.
     * Returns the bottom of the last row plus border as the content height. With border 6,
     * itemBorderHorizontal 8, width 200 and three 80x40 children: child 0 goes to 14..94 x 6..46,
     * and child 1 to 100..180. Child 2 brings currentLeft to 258, so it wraps to 14..94 x 51..91,
     * and the method returns 97.
     */
    private int layoutFlow(int l, int t) {
        int currentLeft = l;
        int currentTop = t;
        // currentTop is the bottom edge of the row in progress, and currentLeft is the right edge
        // of the latest child before the horizontal inset.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            currentLeft += w + border;
            // The first row's bottom comes from the first child's height, replacing t. With no
            // children the method returns t + border.
            if (i == 0) {
                currentTop = h + border;
            }
            // A child that alone fills a row (currentLeft equals border + w) never wraps, so the
            // first child always stays on row one. If viewWidth is 0, every later child wraps onto
            // its own row.
            if (currentLeft + itemBorderHorizontal + border > viewWidth && currentLeft != border + w) {
                // wrap to the next row
                currentTop = currentTop + itemBorderVertical + h;
                // Restarts the row with this child as its first item.
                currentLeft = border + w;
                child.layout(border + itemBorderHorizontal, currentTop - h, itemBorderHorizontal + currentLeft,
                        currentTop);
            } else {
                child.layout(currentLeft - w + itemBorderHorizontal, currentTop - h,
                        itemBorderHorizontal + currentLeft, currentTop);
            }
        }
        return currentTop + border;
    }

    /**
     * Lays every child on one row, starting one border further in than layoutFlow. When a child
     * would not fit, the previous tag's text becomes an ellipsis and the overflowing child is
     * hidden.
     */
    private int layoutSingleLine(int l, int t) {
        int currentLeft = l;
        int currentTop = t;
        currentLeft += border;
        // Index of the first tag already turned into the ellipsis. Zero means none has been found
        // yet.
        int hiddenIndex = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            currentLeft += w + border;
            if (i == 0) {
                currentTop = h + border;
            }
            // A tag of -1 marks the ellipsis left by an earlier pass, while real tags carry 1. On
            // later measure passes, everything after the ellipsis is hidden.
            if (hiddenIndex == 0 && i > 0) {
                LinearLayout addMoreLayout = (LinearLayout) child;
                TextView view = (TextView) addMoreLayout.getChildAt(0);
                // The EditText wrapper has no tag, so it is skipped here.
                if (view.getTag() != null && Integer.parseInt(view.getTag().toString()) == -1) {
                    hiddenIndex = i;
                }
            }
            // A viewWidth of 0 turns off hiding completely, so an unspecified width never
            // collapses the row.
            if (i > 0 && viewWidth != 0 && currentLeft + itemBorderHorizontal + border > viewWidth
                    && currentLeft != border + w) {
                // out of room: turn the previous tag into an ellipsis and hide this one
                LinearLayout lastLayout = (LinearLayout) getChildAt(i - 1);
                TextView textView = (TextView) lastLayout.getChildAt(0);
                // This text replaces the tag's own text until the next rebuild. Later lookups by
                // text then find no key for it.
                textView.setText("···");
                textView.setTag(-1);
                child.setVisibility(GONE);
                // Hidden children are not positioned and do not advance any later state except
                // currentLeft.
                continue;
            }
            if (hiddenIndex != 0 && i > hiddenIndex) {
                child.setVisibility(GONE);
            } else {
                child.layout(currentLeft - w + itemBorderHorizontal, currentTop - h,
                        itemBorderHorizontal + currentLeft, currentTop);
            }
        }
        return currentTop + border;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }

    private void prepareMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!singleLine) {// 不是单行
        }
    }

    /**
     * Children are measured with the container's own specs. The chosen layout helper then both
     * places them and reports the content height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        prepareMeasure(widthMeasureSpec, heightMeasureSpec);

        int containerHeight = 0;
        if (singleLine) {
            containerHeight = layoutSingleLine(0, itemBorderVertical);
        } else {
            containerHeight = layoutFlow(0, itemBorderVertical);
        }

        // Width is always the spec size. Height is the spec size only in EXACTLY mode; otherwise
        // it is the content bottom from the layout helper.
        setMeasuredDimension(viewWidth, heightMode == MeasureSpec.EXACTLY ? viewHeight : containerHeight);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // In single-row mode with tag clicks off, the container takes every touch, so tags and the
        // input box get none.
        if (!canTagClick && singleLine) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Any non-zero side margin wins, and then all four sides are used as given, zeros included.
     * Otherwise a uniform margin is used, or 0,10,0,10 pixels if that is also zero.
     */
    private void setViewMargin(final LinearLayout.LayoutParams p) {
        if (marginLeft == 0 && marginTop == 0 && marginRight == 0 && marginBottom == 0) {
            if (margin != 0) {
                p.setMargins(margin, margin, margin, margin);
            } else {
                p.setMargins(0, 10, 0, 10);
            }
        } else {
            p.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        }
    }

    /**
     * Same precedence as the margins, with a fallback of 30,15,30,15 pixels.
     */
    private void setViewPadding(final View v) {
        if (paddingLeft == 0 && paddingTop == 0 && paddingRight == 0 && paddingBottom == 0) {
            if (padding != 0) {
                v.setPadding(padding, padding, padding, padding);
            } else {
                v.setPadding(30, 15, 30, 15);
            }
        } else {
            v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Same precedence again, but with a taller fallback of 30,45,30,45 pixels for the bubble's
     * delete label.
     */
    private void setDeleteViewPadding(View v) {
        if (paddingLeft == 0 && paddingTop == 0 && paddingRight == 0 && paddingBottom == 0) {
            if (padding != 0) {
                v.setPadding(padding, padding, padding, padding);
            } else {
                v.setPadding(30, 45, 30, 45);
            }
        } else {
            v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Same as setTags; the extra removeAllViews has no further effect, since setTags clears the
     * children too.
     */
    public void refreshDatas(LinkedHashMap<String, Boolean> tags) {
        this.tags = tags;
        removeAllViews();
        setTags(this.tags);
    }

    /**
     * Rebuilds all children from the map in iteration order. The input box goes last, after any
     * tags.
     */
    public void setTags(LinkedHashMap<String, Boolean> tags) {
        this.tags = tags;
        setFocusable(true);
        setFocusableInTouchMode(true);
        removeAllViews();
        if (null != this.tags && this.tags.size() > 0) {
            int i = 0;
            for (final String key : this.tags.keySet()) {
                final LinearLayout layout = new LinearLayout(context);
                layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

                final TextView view = new TextView(context);

                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                setViewMargin(linearParams);
                view.setLayoutParams(linearParams);

                setViewPadding(view);
                setTagBackground(view, key, this.tags.get(key));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // The Boolean is unboxed here, so every map value must be non-null.
                if (this.tags.get(key)) {
                    view.setTextColor(checkedTextColor);
                } else {
                    view.setTextColor(textColor);
                }

                view.setText(key);
                // Marks a real tag, as opposed to the -1 ellipsis used by layoutSingleLine.
                view.setTag(1);

                if (showDeleteDraw) {
                    Drawable clearDrawable = getResources().getDrawable(R.drawable.wellebex_app_edittext_clear);
                    clearDrawable.setBounds(0, 0, clearDrawable.getMinimumWidth(), clearDrawable.getMinimumHeight());
                    view.setCompoundDrawablePadding(5);
                    view.setCompoundDrawables(null, null, clearDrawable, null);
                }

                if (canDelete) {
                    // The index is captured per tag at build time. It stays correct only until the
                    // map changes and the view is rebuilt.
                    final int position = i;
                    view.setOnLongClickListener(new OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            // Highlights this tag, resets the others and opens the delete bubble,
                            // since canDelete is true here.
                            updateTagStates(v, key);
                            if (tagLongClickListener != null) {
                                tagLongClickListener.onTagLongClick(TagCloudEditView.this, position, key);
                            }
                            // Consumed, so the lift fires no click and no second delete bubble.
                            return true;
                        }
                    });
                }
                // Listeners are attached only at build time, so changing canTagClick or canDelete
                // later needs a new setTags call.
                if (canTagClick) {
                    final int position = i;
                    view.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            updateTagStates(v, key);
                            if (tagClickListener != null) {
                                tagClickListener.onTagClick(TagCloudEditView.this, position, key);
                            }
                        }
                    });
                }

                layout.addView(view);

                addView(layout);

                i++;
            }
        }
        // With a limit set, the input box appears only while the map is non-null and has fewer
        // entries than the limit. With no limit it is always requested. addEditText still does
        // nothing unless editing is enabled.
        if (maxTagLength != 0) {
            if (null != this.tags && this.tags.size() < maxTagLength) {
                addEditText();
            }
        } else {
            addEditText();
        }

        postInvalidate();
    }

    /**
     * On Done, trims the input and ignores empty text by returning false. Otherwise it moves or
     * adds the text as the last map entry and rebuilds, which replaces the input box with an empty
     * one. It then hides the keyboard and notifies the listener. tags must be non-null by the time
     * Done is pressed.
     */
    TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String data = editText.getText().toString().trim();
                if (data.length() == 0) {
                    return false;
                }
                // New tags start checked. An existing key keeps its old flag.
                boolean status = true;
                if (tags.containsKey(data)) {
                    status = tags.get(data);
                    // Removing first matters: putting an existing key into a LinkedHashMap keeps
                    // its old position. For {a=false, b=true}, entering "a" gives {b=true,
                    // a=false}.
                    tags.remove(data);
                }
                tags.put(data, status);
                refreshDatas(tags);
                InputMethodManager imm = (InputMethodManager) textView.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                if (editDoneListener != null) {
                    editDoneListener.onEditDone(TagCloudEditView.this, data);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Shows the edit background only while the input box has focus.
     */
    OnFocusChangeListener changeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                editText.setBackgroundResource(editBackground);
            } else {
                editText.setBackgroundResource(android.R.color.transparent);
            }
        }
    };

    /**
     * Does nothing unless editing is enabled. Each call creates a new EditText and points the
     * editText field at it, so only the newest input box is tracked.
     */
    @SuppressLint("ResourceAsColor")
    private void addEditText() {
        if (!canEdit) {
            return;
        }
        try {
            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            editText = new EditText(context);

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            setViewMargin(linearParams);
            editText.setLayoutParams(linearParams);

            editText.setSingleLine();

            setViewPadding(editText);

            editText.setBackgroundColor(android.R.color.transparent);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            editText.setTextColor(textColor);
            editText.addTextChangedListener(new EditTextWatcher(editText));
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(editMaxLength) });
            // A hint colour is only applied when there is a hint to show.
            if (editHint == null || "".equals(editHint)) {
                editText.setHint("");
            } else {
                editText.setHint(editHint);
                editText.setHintTextColor(editTextColor);
            }
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            editText.setOnEditorActionListener(editorListener);
            editText.setOnFocusChangeListener(changeListener);
            layout.addView(editText);
            addView(layout);
        } catch (Exception e) {

        }
    }

    /**
     * key is not read. A null status counts as unchecked, which covers lookups of texts that are
     * not in the map.
     */
    private void setTagBackground(final TextView view, final String key, final Boolean status) {
        if (status != null && status) {
            view.setBackgroundResource(selectedBackground);
        } else {
            view.setBackgroundResource(background);
        }
    }

    /**
     * Walks every child after a tag is tapped or long-pressed. The tapped tag gets the checked
     * style, plus the delete bubble when deletion is enabled. Only the style changes; the map's
     * flags stay as they are.
     */
    private void updateTagStates(final View v, final String key) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof LinearLayout) {
                view = ((LinearLayout) view).getChildAt(0);
                // EditText is a TextView subclass, so it must be tested first or the input box
                // would be styled as a tag.
                if (view instanceof EditText) {
                    if (editText.isFocused()) {
                        editText.setBackgroundResource(editBackground);
                    } else {
                        editText.setBackgroundResource(android.R.color.transparent);
                    }
                } else if (view instanceof TextView) {
                    if (view == v) {
                        view.setBackgroundResource(checkedBackground);
                        ((TextView) view).setTextColor(checkedTextColor);
                        if (canDelete) {
                            showDeletePopup((TextView) view, 0);
                        }
                    } else {
                        // Other tags are reset to their map state only when deletion is on. With
                        // clicks alone, earlier highlights remain.
                        if (canDelete) {
                            String viewKey = ((TextView) view).getText().toString();
                            setTagBackground((TextView) view, viewKey, tags.get(viewKey));
                            ((TextView) view).setTextColor(textColor);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new bubble each time, replacing popupWindow, with one label whose click dismisses
     * the bubble, removes the tag and notifies the delete listener. gravity is not used.
     */
    @SuppressLint("ResourceAsColor")
    private void showDeletePopup(final TextView textView, int gravity) {
        popupWindow = new BubblePopupWindow(context);
        TextView deleteView = new TextView(context);
        deleteView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        deleteView.setBackgroundColor(android.R.color.transparent);
        deleteView.setText("删除");
        deleteView.setTextColor(0xffffffff);
        deleteView.setGravity(Gravity.CENTER);
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Removal looks up the trimmed displayed text. A tag showing the ellipsis, or a
                // key with outer spaces, is not removed, but the listener is still told.
                String content = textView.getText().toString().trim();
                removeTag(content);
                if (deleteClickListener != null) {
                    deleteClickListener.onDeleteClick(TagCloudEditView.this, content);
                }
            }
        };
        deleteView.setOnClickListener(listener);
        setDeleteViewPadding(deleteView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new BubblePopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                String key = textView.getText().toString().trim();
                setTagBackground(textView, key, tags.get(key));
                textView.setTextColor(textColor);
            }
        });
        // Both views are measured without limits so their natural widths can be compared.
        deleteView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // offsetX centres the bubble over the tag. For a 120-pixel tag at screen x 300 and an
        // 80-pixel label, offsetX is 20. Because 420 is at least 80, arrowX becomes 80.
        int offsetX = (textView.getMeasuredWidth() - deleteView.getMeasuredWidth()) / 2;
        int arrowX = textView.getMeasuredWidth() / 2;
        int[] location = new int[2];
        textView.getLocationOnScreen(location);

        // If the tag's right edge on screen is left of the label's width, the bubble is not
        // shifted and the arrow stays at the tag's middle. A 50-pixel tag at x 10 gives offsetX 0
        // and arrowX 25.
        if ((location[0] + textView.getMeasuredWidth()) >= deleteView.getMeasuredWidth()) {
            arrowX = deleteView.getMeasuredWidth();
        } else {
            offsetX = 0;
        }

        popupWindow.setBubbleView(deleteView, arrowX, itemLayout);
        popupWindow.show(textView, Gravity.TOP, offsetX);
    }

    /**
     * Edits the stored map in place and rebuilds. A missing key changes nothing.
     */
    private void removeTag(String key) {
        if (tags.containsKey(key)) {
            tags.remove(key);
            refreshDatas(tags);
        }
    }

    public void showEditView() {
        setEditView(true);
    }

    public void hideEditView() {
        setEditView(false);
    }

    /**
     * Only affects the current input box and does nothing before one exists. A rebuild creates a
     * new, visible box.
     */
    private void setEditView(boolean toShow) {
        if (editText == null) {
            return;
        }
        if (toShow) {
            editText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the box's space in the layout, unlike GONE.
            editText.setVisibility(View.INVISIBLE);
        }
    }

    public boolean ismCanTagClick() {
        return canTagClick;
    }

    public boolean ismCanDelete() {
        return canDelete;
    }

    /**
     * onInterceptTouchEvent reads this immediately, but click listeners change only on the next
     * setTags.
     */
    public void setmCanTagClick(boolean mCanTagClick) {
        this.canTagClick = mCanTagClick;
    }

    public void setmCanDelete(boolean mCanDelete) {
        this.canDelete = mCanDelete;
    }

    public void setOnTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public void setOnTagLongClickListener(OnTagLongClickListener tagLongClickListener) {
        this.tagLongClickListener = tagLongClickListener;
    }

    public void setOnEditDoneListener(OnEditDoneListener editDoneListener) {
        this.editDoneListener = editDoneListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * Read only by setTags, so it applies from the next rebuild. Zero removes the limit.
     */
    public void setMaxTagLength(int maxTagLength) {
        this.maxTagLength = maxTagLength;
    }

}
