// Stand-in for the NetEase IM SDK (not served by any registry): what a non-text message carries.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    /** The attachment as the JSON that goes over the wire. */
    String toJson(boolean send);
}
