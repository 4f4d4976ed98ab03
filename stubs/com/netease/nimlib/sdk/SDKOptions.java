// Stand-in for the NetEase IM SDK (not served by any registry): options handed to NIMClient.init.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    public String appKey;
    public MixPushConfig mixPushConfig;
    public String sdkStorageRootPath;
}
