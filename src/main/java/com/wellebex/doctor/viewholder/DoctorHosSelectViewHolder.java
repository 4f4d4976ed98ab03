/*
 * Binds one hospital to a row of the hospital picker. It loads the logo with the image options
 * passed in and shows the name, highlighted when the row is the selected one.
 */
package com.wellebex.doctor.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.response.doctor.DocHospitalVoRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.doctor.R;
import com.wellebex.ui.adapter.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DoctorHosSelectViewHolder extends ViewHolder<DocHospitalVoRes> {

    /**
     * Used only for its resources when choosing the name color.
     */
    private WellebexBaseActivity activity;
    private ImageView logoView;
    private TextView nameText;
    private DisplayImageOptions imageOptions;

    public DoctorHosSelectViewHolder(WellebexBaseActivity activity, DisplayImageOptions imageOptions) {
        this.activity = activity;
        this.imageOptions = imageOptions;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View itemView = inflater.inflate(R.layout.wellebex_item_hos_select, null);
        logoView = (ImageView) itemView.findViewById(R.id.itemHosLogo);
        nameText = (TextView) itemView.findViewById(R.id.itemHosName);
        return itemView;
    }

    @Override
    public void bindView(int index, DocHospitalVoRes res, View view) {
        if (res == null) {
            return;
        }
        // Loaded through the shared ImageLoader instance; in the spinner, the options are built
        // with the default hospital drawable.
        ImageLoader.getInstance().displayImage(res.getLogo(), logoView, imageOptions);
        nameText.setText(StringUtils.isBlank(res.getName()) ? "" : res.getName());
        // position is inherited from ViewHolder. The row whose index equals it gets the primary
        // color and every other row gets the 87-black color, so a reused row is always recolored.
        if(position == index) {
            nameText.setTextColor(activity.getResources().getColor(R.color.wellebex_app_color_primary));
        } else {
            nameText.setTextColor(activity.getResources().getColor(R.color.wellebex_app_color_87_black));
        }
    }
}
