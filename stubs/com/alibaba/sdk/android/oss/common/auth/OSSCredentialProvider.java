// Stand-in for the Alibaba OSS SDK (not served by any registry): supplies credentials; the local store needs none.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
