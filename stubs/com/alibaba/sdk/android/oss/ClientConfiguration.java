// Stand-in for the Alibaba OSS SDK (not served by any registry): client settings (none are used by the local store).
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
}
