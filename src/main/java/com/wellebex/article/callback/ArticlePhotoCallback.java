/*
 * Declares one method that receives a bridge callback together with a backDrop string.
 */
package com.wellebex.article.callback;

import com.wellebex.core.jsbridge.WellebexCallBackFunction;

public interface ArticlePhotoCallback
{
    void setArticlePhotoCallBack(WellebexCallBackFunction callBack, String backDrop);
}
