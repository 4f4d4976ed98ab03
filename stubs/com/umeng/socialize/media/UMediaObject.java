// Stand-in for the Umeng share SDK (not served by any registry): a shareable media item.
package com.umeng.socialize.media;

public interface UMediaObject {
}
