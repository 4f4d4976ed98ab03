/*
 * Shows check-report entries in a RecyclerView, with an optional header and footer view around
 * them: rows with a non-empty title become section titles, and the rest become content rows
 * showing name, price and a note. refreshDataList fills the data, getItemViewType and
 * onCreateViewHolder pick the row kind, and onBindViewHolder fills content rows. A note longer
 * than two lines gets a collapse/expand button. setPickViewStatus decides whether that button
 * shows, setPickView applies the chosen state, and the label text stored on each item remembers
 * that state across rebinds. In confirm mode notes are read-only and empty notes are hidden.
 */
package com.wellebex.report.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.bridge.response.report.ReportItemTypeRes;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.report.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于处理我的检查
 * 用于处理检查报告的条目展示
 */
public class CheckListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Data rows only; header and footer are not stored here, so adapter positions are shifted by
     * one whenever a header is set.
     */
    private List<ReportItemTypeRes> listData;
    /**
     * View type codes; TYPE_HEADER is public, the others are used only inside this adapter.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    public static final int TYPE_HEADER = 3;
    private View mHeaderView;
    private View mFooterView;
    private Context mContext;
    /**
     * Label strings loaded from resources; an item whose label equals pickup is shown collapsed,
     * and one whose label equals pickdown is shown expanded.
     */
    private String pickup;
    private String pickdown;
    /**
     * Line cap for a collapsed note; notes with more stored lines than this get the toggle button.
     */
    private static int upMaxLines = 2;
    /**
     * Line cap for an expanded note and for notes too short to need the toggle.
     */
    private static int downMaxLines = 1000;
    private OnItemClickListener mOnItemClickListener;
    /**
     * 是否为确认页面
     */
    private boolean isConfirm;

    public CheckListAdapter(Context context, boolean isConfirm) {
        // Runs the single-argument constructor first, then switches the adapter to read-only
        // confirm mode; otherwise isConfirm stays false.
        this(context);
        this.isConfirm = isConfirm;
    }

    public CheckListAdapter(Context context) {
        this.mContext = context;
        pickup = mContext.getResources().getString(R.string.hs_common_pickup_label);
        pickdown = mContext.getResources().getString(R.string.hs_common_pickdown_label);
        // listData has no initializer, so it is always null here and a fresh empty list is
        // created.
        if (null == listData) {
            listData = new ArrayList<>();
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // getItemCount already counts the header once the field is set, so the inserted slot is
        // position 0.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // Called after mFooterView is set, so getItemCount already includes the footer and
        // getItemCount() - 1 is its position; for example, 3 rows and no header give position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Takes a data index, not an adapter position; with a header set, callers must subtract one.
     */
    public ReportItemTypeRes getItem(int position) {
        return listData.get(position);
    }

    @Override
    public int getItemCount() {
        // Header and footer each add one slot; for example, 3 rows with both set give 5.
        if (mHeaderView == null && mFooterView == null) {
            return listData.size();
        } else if (mHeaderView == null && mFooterView != null) {
            return listData.size() + 1;
        } else if (mHeaderView != null && mFooterView == null) {
            return listData.size() + 1;
        } else {
            return listData.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Data index for this position; the footer and header checks run first, so the shifted
        // index is only used for data rows. With a header, 3 rows and a footer, position 0 is the
        // header, 1 to 3 are rows 0 to 2, and 4 is the footer.
        int viewPosition = mHeaderView != null ? position - 1 : position;
        if (position == getItemCount() - 1 && mFooterView != null) {
            return TYPE_FOOTER;
        }
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER;
        }
        // A non-empty title marks a section title row; anything else is a content row.
        if (!TextUtils.isEmpty(listData.get(viewPosition).getItemTitle())) {
            return TYPE_TITLE;
        }
        return TYPE_CONTENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Converts the adapter position to a data index; header and footer holders match neither
        // branch below and are left as built.
        if (mHeaderView != null) {
            position--;
        }
        if (holder instanceof CheckTitleViewHolder) {
            ((CheckTitleViewHolder) holder).titleTextView.setText(listData.get(position).getItemTitle());
        } else if (holder instanceof CheckContentViewHolder) {
            final ReportItemTypeRes item = listData.get(position);
            final CheckContentViewHolder viewHolder = (CheckContentViewHolder) holder;
            // The tag keeps the data index this holder is bound to; the note watcher and layout
            // listener read it to tell whether the holder has since moved to another item.
            holder.itemView.setTag(position);
            final int itemPosition = position;
            //拼接条目
            String itemName = item.getSearchItemName();
            String itemOrgan = item.getSpecimenName();
            if (!StringUtils.isEmpty(itemOrgan)) {
                itemName = itemName + "-" + itemOrgan;
            }
            viewHolder.nameTextView.setText(itemName);
            // A null price is shown as zero; formatDecimal is given 2 as its digit count.
            viewHolder.priceTextView.setText("￥" + StringUtils.formatDecimal(null == item.getItemPrice() ? 0.0 : item.getItemPrice().doubleValue(), 2));

            // Confirm mode is read-only: the name loses its drawables, an empty note hides the
            // whole note area, and a present note is shown disabled on white backgrounds.
            if (isConfirm) {
                viewHolder.nameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (StringUtils.isEmpty(item.getNote())) {
                    viewHolder.noteLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.attentionEditText.setText(item.getNote());
                    viewHolder.attentionEditText.setEnabled(false);
                    viewHolder.attentionEditText.setBackgroundResource(android.R.color.white);
                    viewHolder.gradientImageView.setImageResource(R.drawable.hs_shape_gradient_trans_to_white);
                    viewHolder.pickUpOrDownTextView.setBackgroundResource(android.R.color.white);
                    viewHolder.noteLayout.setVisibility(View.VISIBLE);
                    setPickViewStatus(item, viewHolder.attentionEditText, viewHolder.pickUpOrDownLayout, viewHolder.pickUpOrDownTextView, true);
                }
            } else {
                // A recycled holder still carries the watcher from its last bind; removing it
                // first keeps later edits from being written into the earlier item.
                if (viewHolder.noteWatcher != null) {
                    viewHolder.attentionEditText.removeTextChangedListener(viewHolder.noteWatcher);
                }
                viewHolder.noteWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // 复用的视图可能已绑定到其他条目，仅处理当前条目
                        int tag = (int) viewHolder.itemView.getTag();
                        if (tag < listData.size() && listData.get(tag) == item) {
                            item.setNote(editable.toString().trim());
                            // Clearing the note resets the stored line count to 1, so the status
                            // check right after hides the toggle.
                            if (StringUtils.isEmpty(item.getNote())) {
                                item.setLineCount(1);
                            }
                            setPickViewStatus(item, viewHolder.attentionEditText, viewHolder.pickUpOrDownLayout, viewHolder.pickUpOrDownTextView, true);
                        }
                    }
                };
                // The watcher is attached before setText, so setting the text runs it once and
                // stores the trimmed note back on the item.
                viewHolder.attentionEditText.addTextChangedListener(viewHolder.noteWatcher);
                viewHolder.attentionEditText.setText(item.getNote().trim());
                // Editable mode uses the app background colour for the field, the fade image and
                // the toggle, instead of the white used in confirm mode.
                viewHolder.attentionEditText.setBackgroundResource(R.color.wellebex_app_color_bg);
                viewHolder.gradientImageView.setImageResource(R.drawable.hs_shape_gradient_trans_to_app_bg);
                viewHolder.pickUpOrDownTextView.setBackgroundResource(R.color.wellebex_app_color_bg);
                // Works with the line count known so far, which may be stale before layout; the
                // layout listener below corrects it.
                setPickViewStatus(item, viewHolder.attentionEditText, viewHolder.pickUpOrDownLayout, viewHolder.pickUpOrDownTextView, true);
            }
            // The line count is only known after layout. This listener reapplies the height once
            // for the matching item, then removes itself. If the holder was rebound in the
            // meantime, it removes itself without applying; the new bind registers its own.
            viewHolder.attentionEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int tag = (int) viewHolder.itemView.getTag();
                    if (tag < listData.size() && listData.get(tag) == item) {
                        setPickViewStatus(item, viewHolder.attentionEditText, viewHolder.pickUpOrDownLayout, viewHolder.pickUpOrDownTextView, false);
                    }
                    viewHolder.attentionEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            // Passing true makes setPickView flip the state named by the item's current label; the
            // new button text is then saved as the label so rebinds keep the state.
            viewHolder.pickUpOrDownTextView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View view) {
                    setPickView(viewHolder.attentionEditText, viewHolder.pickUpOrDownLayout, (TextView) view, item.getLabelTxt(), true);
                    item.setLabelTxt(viewHolder.pickUpOrDownTextView.getText().toString());
                }
            });
            // Reports the data index captured at bind time, not the adapter position.
            viewHolder.nameTextView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(itemPosition);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single views set through the setters; any other type
        // returns null.
        switch (viewType) {
            case TYPE_TITLE:
                View titleView = LayoutInflater.from(mContext).inflate(R.layout.hs_report_item_check_title, parent, false);
                return new CheckTitleViewHolder(titleView);
            case TYPE_CONTENT:
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.hs_report_item_check_content, parent, false);
                return new CheckContentViewHolder(contentView);
            case TYPE_FOOTER:
                return new CheckFooterViewHolder(mFooterView);
            case TYPE_HEADER:
                return new CheckHeaderViewHolder(mHeaderView);
            default:
                return null;
        }
    }

    /**
     * Replaces all rows, and a null or empty list leaves the adapter empty. Each item's
     * searchItemName is overwritten with its HTML-stripped itemName, which is the name content
     * rows display.
     */
    public void refreshDataList(List<ReportItemTypeRes> newList) {
        listData.clear();
        if (!InputValidator.isListEmpty(newList)) {
            for (ReportItemTypeRes item : newList) {
                String itemName = CommonUtils.stripHtml(item.getItemName());
                item.setSearchItemName(itemName);
                listData.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 标题
     */
    private class CheckTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;

        public CheckTitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.titleTV);
        }
    }

    /**
     * 内容
     */
    private class CheckContentViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private TextView priceTextView;
        private EditText attentionEditText;
        private LinearLayout pickUpOrDownLayout;
        private ImageView gradientImageView;
        private TextView pickUpOrDownTextView;
        private RelativeLayout noteLayout;
        /**
         * Watcher attached at the last bind, kept so the next bind can detach it.
         */
        private TextWatcher noteWatcher;

        public CheckContentViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTV);
            priceTextView = (TextView) itemView.findViewById(R.id.priceTV);
            attentionEditText = (EditText) itemView.findViewById(R.id.attentionET);
            pickUpOrDownLayout = (LinearLayout) itemView.findViewById(R.id.pickUpOrDownLL);
            gradientImageView = (ImageView) itemView.findViewById(R.id.gradientIV);
            pickUpOrDownTextView = (TextView) itemView.findViewById(R.id.pickUpOrDownTV);
            noteLayout = (RelativeLayout) itemView.findViewById(R.id.noteRL);
        }
    }

    private class CheckHeaderViewHolder extends RecyclerView.ViewHolder {

        public CheckHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class CheckFooterViewHolder extends RecyclerView.ViewHolder {

        public CheckFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 根据收起/展开状态调整按钮位置及输入框最大行数
     */
    private void setPickView(EditText attentionEditText, LinearLayout pickLayout, TextView pickTextView, String labelTxt, boolean hasClick) {
        // With hasClick true, the label names the current state and is flipped, so pickup expands
        // the note. With hasClick false, the label names the state to apply, so pickdown expands
        // it. Expanded puts the button below the field with the large line cap; collapsed aligns
        // it to the field's bottom with 5dp margins and a 2-line cap.
        RelativeLayout.LayoutParams pickLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, which anchors the button to the parent's right edge.
        pickLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        if ((hasClick && pickup.equals(labelTxt)) || (!hasClick && pickdown.equals(labelTxt))) {
            pickLayoutParams.addRule(RelativeLayout.BELOW, R.id.attentionET);
            pickTextView.setText(pickdown);
            attentionEditText.setMaxLines(downMaxLines);
        } else {
            pickLayoutParams.topMargin = AndroidUtils.dpToPx(5.0f);
            pickLayoutParams.bottomMargin = AndroidUtils.dpToPx(5.0f);
            pickLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.attentionET);
            pickTextView.setText(pickup);
            attentionEditText.setMaxLines(upMaxLines);
        }
        pickLayout.setLayoutParams(pickLayoutParams);
    }

    /**
     * 行数超过收起行数时显示收起/展开按钮
     */
    private void setPickViewStatus(ReportItemTypeRes reportItemTypeRes, EditText attentionEditText, LinearLayout pickLayout, TextView pickTextView, boolean hasClick) {
        // Only counts above 1 are stored, so a field that is not yet laid out, or that reports a
        // single line, keeps the item's earlier count.
        if (attentionEditText.getLineCount() > 1) {
            reportItemTypeRes.setLineCount(attentionEditText.getLineCount());
        }
        String labelTxt = reportItemTypeRes.getLabelTxt();
        // Items start collapsed: a missing label defaults to pickup and is written back to the
        // item.
        if (StringUtils.isEmpty(labelTxt)) {
            labelTxt = pickup;
        }
        reportItemTypeRes.setLabelTxt(labelTxt);
        // With no stored count or at most 2 lines, the toggle is hidden and the full note is
        // shown; for example, 5 stored lines with label pickup show the toggle and cap the field
        // at 2 lines.
        if (reportItemTypeRes.getLineCount() == null || reportItemTypeRes.getLineCount() <= upMaxLines) {
            pickLayout.setVisibility(View.GONE);
            attentionEditText.setMaxLines(downMaxLines);
        } else {
            pickLayout.setVisibility(View.VISIBLE);
            // Binds and edits reapply the button layout for the current label; the layout listener
            // only sets the line cap.
            if (hasClick) {
                setPickView(attentionEditText, pickLayout, pickTextView, reportItemTypeRes.getLabelTxt(), false);
            } else {
                attentionEditText.setMaxLines(pickup.equals(reportItemTypeRes.getLabelTxt()) ? upMaxLines : downMaxLines);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the data index of the tapped row; ReportItemListAdapter uses this same interface.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
