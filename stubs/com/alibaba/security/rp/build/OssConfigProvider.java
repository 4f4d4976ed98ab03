// Stand-in for the Alibaba real-person verification SDK (not served by any registry): OSS client settings for the uploads.
package com.alibaba.security.rp.build;

import com.alibaba.sdk.android.oss.ClientConfiguration;

public class OssConfigProvider {

    public static ClientConfiguration getConfiguration() {
        return new ClientConfiguration();
    }
}
