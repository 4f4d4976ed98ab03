/*
 * Holds only a nested enum listing the two ways to obtain a picture.
 */
package com.wellebex.onlinetreat.dialog;

public final class MultimediaChoosePicDialog {

    public enum MultimediaChoosePicEnum {
        //拍照
        TAKE_PHOTO,
        //选照片
        CHOOSE_PHOTO
    }
}
