/*
 * Shows doctors that can be picked, each row with a check icon, head photo, name, title and
 * hospital. Whether a row reacts to taps and which check icon it shows depend on the doctor's
 * selectable and selected flags. A tap only forwards the doctor to DocSelectListener, and this
 * adapter changes no flags itself. The list comes from the caller and is held by reference, not
 * copied.
 */
package com.wellebex.onlinetreat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.bridge.response.groupconsultation.ConsDocRes;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.onlinetreat.R;
import com.wellebex.onlinetreat.listener.DocSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ConsDocListAdapter extends BaseAdapter {
    /**
     * The caller's list, kept by reference; a null or empty list counts as no rows.
     */
    private List<ConsDocRes> docs;
    private DocSelectListener listener;
    /**
     * Built once from the default doctor drawable and reused for every head photo load.
     */
    private DisplayImageOptions imageOptions;

    public ConsDocListAdapter(List<ConsDocRes> docs, DocSelectListener listener) {
        this.docs = docs;
        this.listener = listener;
        imageOptions = DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default);
    }

    @Override
    public int getCount() {
        return InputValidator.isListEmpty(docs) ? 0 : docs.size();
    }

    @Override
    public Object getItem(int position) {
        return InputValidator.isListEmpty(docs) ? null : docs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wellebex_onlinechat_item_invite_video_doc_list, null);

            viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.checkIV);
            viewHolder.photo = (RoundedImageView) convertView.findViewById(R.id.docPhotoRIV);
            viewHolder.docName = (TextView) convertView.findViewById(R.id.docNameTV);
            viewHolder.docTitle = (TextView) convertView.findViewById(R.id.docTitleTV);
            viewHolder.hospitalName = (TextView) convertView.findViewById(R.id.hosNameTV);
            viewHolder.leftLine = convertView.findViewById(R.id.leftLineView);
            viewHolder.rootView = convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ConsDocRes doc = (ConsDocRes) getItem(position);
        if (doc != null) {

            if (doc.getSelectable() != null) {
                // When selectable is true, the check icon follows the selected flag and taps are
                // forwarded; when it is false, the disabled icon is shown.
                if (doc.getSelectable()) {
                    // The selected flag is compared to "Y" ignoring case, so "y" also counts as
                    // selected, while null or any other value counts as not selected.
                    if ("Y".equalsIgnoreCase(doc.getSelected())) {
                        viewHolder.checkIcon.setImageResource(R.drawable.wellebex_check_sel);
                    } else {
                        viewHolder.checkIcon.setImageResource(R.drawable.wellebex_check_nor);
                    }
                    viewHolder.rootView.setOnClickListener(new SafeClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // The listener is checked at click time because the constructor
                            // accepts it without a null check.
                            if (listener != null) {
                                listener.onDocSelected(doc);
                            }
                        }
                    });
                } else {
                    viewHolder.checkIcon.setImageResource(R.drawable.wellebex_check_unable);
                    // Clearing the handler matters because rows are recycled; otherwise a disabled
                    // doctor could keep a previous row's click handler and still be selected.
                    viewHolder.rootView.setOnClickListener(null);
                }
            } else {
                //为空时完全可选
                //如果Y时表示已选，如果N时表示未选
                if ("Y".equalsIgnoreCase(doc.getSelected())) {
                    viewHolder.checkIcon.setImageResource(R.drawable.wellebex_check_sel);
                } else {
                    viewHolder.checkIcon.setImageResource(R.drawable.wellebex_check_nor);
                }
                viewHolder.rootView.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if (listener != null) {
                            listener.onDocSelected(doc);
                        }
                    }
                });
            }

            // Photo, name, title and hospital are set in every selectable state, so a recycled row
            // never keeps another doctor's details.
            ImageLoader.getInstance().displayImage(doc.getHeadPhoto(), viewHolder.photo, imageOptions);
            viewHolder.docName.setText(doc.getDocName());
            viewHolder.docTitle.setText(doc.getDocMidiLevel());
            viewHolder.hospitalName.setText(doc.getHosName());

            // Only the last row shows the left line; for example, with 3 doctors position 2 gets
            // VISIBLE, while positions 0 and 1 get INVISIBLE, which still keeps their layout
            // space.
            if (position == getCount() - 1) {
                viewHolder.leftLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.leftLine.setVisibility(View.INVISIBLE);
            }

        }
        return convertView;
    }

    public void setData(List<ConsDocRes> docs) {
        // Replaces the reference instead of copying and then redraws; passing null leaves no rows.
        this.docs = docs;
        this.notifyDataSetChanged();
    }

    private class ViewHolder {
        private View rootView;
        private RoundedImageView photo;
        private ImageView checkIcon;
        private TextView docName;
        private TextView docTitle;
        private TextView hospitalName;
        private View leftLine;

    }
}
