// Stand-in for the Alibaba OSS SDK (not served by any registry): the storage service refused an upload (never thrown by the local store).
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
}
