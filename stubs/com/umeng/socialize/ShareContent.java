// Stand-in for the Umeng share SDK (not served by any registry): text and media of a share.
package com.umeng.socialize;

import com.umeng.socialize.media.UMediaObject;

public class ShareContent {

    public String mText;
    public UMediaObject mMedia;
}
