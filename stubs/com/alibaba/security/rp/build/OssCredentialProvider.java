// Stand-in for the Alibaba real-person verification SDK (not served by any registry): the upload token's keys for the OSS client (the local OSS stand-in checks none).
package com.alibaba.security.rp.build;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

public class OssCredentialProvider implements OSSCredentialProvider {

    public OssCredentialProvider(LivenessComponent component, String accessKeyId, String accessKeySecret,
                                 String securityToken, String expiration) {
    }
}
