/*
 * Turns one map of fields into a stored log record. It serializes and encodes the map, builds a
 * file name from the prefix and app name, and queues a name-and-payload task on a dispatcher built
 * over the storage. All instances share one static dispatcher. The first constructor creates and
 * starts it with that instance's storage, and later instances reuse it.
 */
package com.wellebex.log.client;

import com.wellebex.log.api.Encoder;
import com.wellebex.log.api.KeyGenerator;
import com.wellebex.log.api.LogStorage;
import com.wellebex.log.api.MapSerializer;
import com.wellebex.dispatch.TaskDispatcher;
import com.wellebex.message2.Task;

import java.util.Map;

public class LogReporter extends BaseReporter{

    private static TaskDispatcher sender;

    public LogReporter(String appName, MapSerializer serializer, KeyGenerator generator, LogStorage storage, Encoder encoder) {
        super(appName, serializer, generator, storage, encoder);
        if(this.sender == null){
            this.sender = new TaskDispatcher(storage);
            this.sender.start();
        }
    }

    /**
     * 上报
     * @param prefix
     * @param data
     */
    public void report(String prefix, Map<String, Object> data){

        if(!isConfigured()){
            return;
        }

        if(prefix == null || prefix.trim().length() == 0){
            return;
        }

        if(data == null || data.isEmpty()){
            return;
        }

        // The serializer may return null; Base64Encoder then returns null too, which the check
        // below catches.
        String code = encoder.encode(serializer.serialize(data));

        if(code == null || code.trim().length() == 0){
            return;
        }

        String name = keyGenerator.createKey(prefix, this.appName);

        if(name == null || name.trim().length() == 0){
            return;
        }

        sender.enqueue(new Task(name, code));
    }
}
