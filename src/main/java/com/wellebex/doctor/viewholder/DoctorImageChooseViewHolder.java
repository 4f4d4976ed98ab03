/*
 * Binds one stored chat image to a selectable cell. The cell shows a check mark when the image URL
 * is in the shared selection list, and the sender's head as text for left-side messages or as a
 * loaded image otherwise. The picture itself is sized to a third of PixValue.width().
 */
package com.wellebex.doctor.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.bridge.entity.db.OnlineChatImageResDB;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.PixValue;
import com.wellebex.doctor.R;
import com.wellebex.doctor.order.OrderUtils;
import com.wellebex.ui.adapter.ViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wellebex.ui.roundTextImageView.RoundedTextImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

// 图片选择ViewHolder
public class DoctorImageChooseViewHolder extends ViewHolder<OnlineChatImageResDB> {

    private ImageView selectView;
    private ImageView picView;
    private RoundedTextImageView patHeadView;
    private RoundedImageView docHeadView;
    /**
     * The caller's list is kept by reference, so URLs the caller adds or removes show up the next
     * time a row is bound.
     */
    private ArrayList<String> selectedUrls;

    public DoctorImageChooseViewHolder(ArrayList<String> selectedUrls) {
        this.selectedUrls = selectedUrls;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wellebex_item_doctor_image_choose_a1, null);
        selectView = (ImageView) view.findViewById(R.id.selectIv);
        picView = (ImageView) view.findViewById(R.id.picUrlIv);
        patHeadView = (RoundedTextImageView) view.findViewById(R.id.patHeadLogo);
        docHeadView = (RoundedImageView) view.findViewById(R.id.docHeadLogo);
        return view;
    }

    @Override
    public void bindView(int index, OnlineChatImageResDB dbObj, View view) {
        // The drawable id is also stored as the view tag, so the current check state can be read
        // back from the view.
        if(OrderUtils.containsString(dbObj.getImageUrl(), selectedUrls)) {
            selectView.setImageResource(R.drawable.wellebex_doctor_button_choose_sel);
            selectView.setTag(R.drawable.wellebex_doctor_button_choose_sel);
        } else {
            selectView.setImageResource(R.drawable.wellebex_doctor_button_choose);
            selectView.setTag(R.drawable.wellebex_doctor_button_choose);
        }
        // isLeft selects the patient side, where the head photo value is set as text on the
        // rounded text view; otherwise it is loaded as an image with the default doctor drawable.
        // One head view is hidden in each branch, so a reused row never shows both.
        if(dbObj.isLeft()) {
            patHeadView.setText(dbObj.getHeadPhoto());
            patHeadView.setVisibility(View.VISIBLE);
            docHeadView.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(dbObj.getHeadPhoto(), docHeadView, DisplayOptionsFactory.createOptions(R.drawable.wellebex_common_doc_default));
            docHeadView.setVisibility(View.VISIBLE);
            patHeadView.setVisibility(View.GONE);
        }
        // The width uses integer division: a PixValue.width() of 1080 gives 360 px, and 1000 gives
        // 333.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(PixValue.width() / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        picView.setLayoutParams(params);
        // The third argument of createOptionsWithPlaceholders is the small null-image drawable.
        ImageLoader.getInstance().displayImage(dbObj.getImageUrl(), picView,
                DisplayOptionsFactory.createOptionsWithPlaceholders(-1, -1, R.drawable.wellebex_app_small_image_null));
    }
}
