/*
 * Holds the parts shared by the reporting and uploading clients: app name, serializer, key
 * generator, storage and encoder, all set once in the constructor. Subclasses call isConfigured
 * before any work, so a missing part makes their methods return quietly instead of failing.
 */
package com.wellebex.log.client;

import com.wellebex.log.api.Encoder;
import com.wellebex.log.api.KeyGenerator;
import com.wellebex.log.api.LogStorage;
import com.wellebex.log.api.MapSerializer;

public class BaseReporter {
    protected LogStorage storage;
    protected MapSerializer serializer;
    protected String appName;
    protected Encoder encoder;
    protected KeyGenerator keyGenerator;

    public BaseReporter(String appName, MapSerializer serializer, KeyGenerator generator, LogStorage storage, Encoder encoder){
        this.appName = appName;
        this.serializer = serializer;
        this.keyGenerator = generator;
        this.storage = storage;
        this.encoder = encoder;
    }

    //判断类是否完整
    protected boolean isConfigured(){
        return this.appName != null && this.appName.trim().length() > 0 && this.serializer != null && this.keyGenerator != null && this.storage != null && this.encoder != null;
    }
}
