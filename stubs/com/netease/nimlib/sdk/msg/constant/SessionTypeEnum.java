// Stand-in for the NetEase IM SDK (not served by any registry): kind of conversation.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team
}
