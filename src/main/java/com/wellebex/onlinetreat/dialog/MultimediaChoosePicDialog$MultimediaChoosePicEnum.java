package com.wellebex.onlinetreat.dialog;

/**
 * The two picture sources: a camera capture or an existing photo.
 */
public enum MultimediaChoosePicDialog$MultimediaChoosePicEnum {
    //拍照
    TAKE_PHOTO,
    //选照片
    CHOOSE_PHOTO
}
