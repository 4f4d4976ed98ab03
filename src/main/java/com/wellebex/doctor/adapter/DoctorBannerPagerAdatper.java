/*
 * Feeds a ViewPager with banner pages from one of two sources: local drawable ids or server banner
 * records, where records take precedence whenever any are present. Each refresh method clears both
 * lists before filling one, so only one source is live at a time. Record pages load their image
 * URL through ImageLoader and report clicks to an optional BannerClickListener; drawable pages
 * have no click action.
 */
package com.wellebex.doctor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellebex.bridge.response.referral.ReferralBannerRes;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.doctor.R;
import com.wellebex.ui.loopviewpager.SimplePagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DoctorBannerPagerAdatper extends SimplePagerAdapter {
	private BannerClickListener listener;

	private List<Integer> imageSources = null;
	private List<ReferralBannerRes> bannerInfos = null;
	private DisplayImageOptions option;

	public DoctorBannerPagerAdatper() {
		super();
		imageSources = new ArrayList<Integer>();
		bannerInfos = new ArrayList<ReferralBannerRes>();

		option = DisplayOptionsFactory.createOptions(R.drawable.wellebex_doctor_banner_default);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// Counting mirrors instantiateItem: with no records the count is the number of drawable
		// ids, so 0 records and 3 ids give 3 pages.
		return bannerInfos.size() == 0 ? imageSources.size() : bannerInfos.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = LayoutInflater.from(container.getContext());

		ImageView imageView = (ImageView) inflater.inflate(R.layout.wellebex_item_doctor_banner, null);
		if (bannerInfos.size() == 0 &&
				position < imageSources.size()) {
			imageView.setImageResource(imageSources.get(position));
			// Drawable pages get no click handler.
			imageView.setOnClickListener(null);
		} else if (position < bannerInfos.size()) {
			// A null record passes a null URL, and a click on that page still reaches the listener
			// with a null banner.
			displayImage(imageView, bannerInfos.get(position) != null ? bannerInfos.get(position).getBannerImgUrl() : null, bannerInfos.get(position));
		}

		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		return imageView;
	}


	private void displayImage(final ImageView imageView, String imageUrl, final ReferralBannerRes bannerInfo) {
		ImageLoader.getInstance().displayImage(imageUrl, imageView, option);
		// The listener field is read at click time, so a listener set after the page was built
		// still receives clicks.
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onBannerClick(bannerInfo);
				}
			}
		});
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	// ViewPager - 刷新重置广告坑
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager destroy and rebuild every page on
		// notifyDataSetChanged, which lets refreshIds and refreshInfos replace pages already on
		// screen.
		return POSITION_NONE;
	}

	public void refreshIds(List<Integer> ids) {
		imageSources.clear();
		bannerInfos.clear();
		if (ids != null) {
			// A null list leaves both sources empty, giving a count of zero.
			imageSources.addAll(ids);
		}
		notifyDataSetChanged();
	}

	public void refreshInfos(List<ReferralBannerRes> infos) {
		bannerInfos.clear();
		imageSources.clear();
		if (infos != null) {
			bannerInfos.addAll(infos);
		}
		notifyDataSetChanged();
	}

	public void setItemClickListener(BannerClickListener listener) {
		this.listener = listener;
	}

	public interface BannerClickListener {
		void onBannerClick(ReferralBannerRes bannerInfo);
	}
}
