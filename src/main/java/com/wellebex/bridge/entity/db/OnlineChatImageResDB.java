/*
 * Database row for one chat image: a head photo string, an image URL and a left-side flag, with id
 * marked as the identifier.
 */
package com.wellebex.bridge.entity.db;

import com.wellebex.core.db.annotation.Id;

public class OnlineChatImageResDB {
	@Id
	private int id;
	private String headPhoto;
	private String imageUrl;
	/**
	 * The getter is isLeft() and the setter is setIsLeft(). The three-argument constructor sets
	 * this flag and both strings but leaves id at 0.
	 */
	private boolean isLeft;

	public OnlineChatImageResDB() {

	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public int getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public boolean isLeft() {
		return isLeft;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIsLeft(boolean isLeft) {
		this.isLeft = isLeft;
	}

	public OnlineChatImageResDB(String headPhoto, String imageUrl, boolean isLeft) {
		this.headPhoto = headPhoto;
		this.imageUrl = imageUrl;
		this.isLeft = isLeft;
	}

}
