// Stand-in for the NetEase IM SDK (not served by any registry): turns the JSON of a custom message into its attachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
