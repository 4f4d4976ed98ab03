// Stand-in for the Alibaba OSS SDK (not served by any registry): stores each uploaded object as a file, <app files>/oss/<bucket>/<key>, and reports where it went.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class OSSClient {

    private final File root;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        root = new File(context.getFilesDir(), "oss");
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        File file = new File(new File(root, request.getBucketName()), request.getObjectKey());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(request.getUploadData());
        } catch (IOException e) {
            throw new ClientException(e);
        }
        return new PutObjectResult(file);
    }
}
