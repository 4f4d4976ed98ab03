/*
 * Holds one banner: a numeric id, the image URL to show and the link opened on click. All are
 * plain fields with paired accessors and no validation.
 */
package com.wellebex.bridge.response.referral;

/**
 * 保存Banner的实体
 * 
 */
public class ReferralBannerRes {
	/**
	 * Banner的ID
	 */
	private Long bannerId;

	/**
	 * Banner对应的图片
	 */
	private String bannerImgUrl;

	/**
	 * 单击时跳转到的链接
	 */
	private String bannerLink;
	
	public Long getBannerId() {
		return bannerId;
	}

	public String getBannerImgUrl() {
		return bannerImgUrl;
	}

	public String getBannerLink() {
		return bannerLink;
	}

	/**
	 * The id is a boxed Long, so null stands for no id.
	 */
	public void setBannerId(Long bannerId) {
		this.bannerId = bannerId;
	}

	public void setBannerImgUrl(String bannerImgUrl) {
		this.bannerImgUrl = bannerImgUrl;
	}

	public void setBannerLink(String bannerLink) {
		this.bannerLink = bannerLink;
	}
}
