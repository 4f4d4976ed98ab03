/*
 * Builds file names of the form prefix_appName_bucket. The bucket rises by one every divisor calls
 * for the same prefix and app name, so each file holds a bounded number of records. The call
 * counts live in a static map shared by all instances, while the divisor is set per instance.
 */
package com.wellebex.log.impl;

import com.wellebex.log.api.KeyGenerator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CountingKeyGenerator implements KeyGenerator {

    //key为 前缀_应用名，值为生成次数
    private static Map<String, Integer> counters = new ConcurrentHashMap<>();

    private int divisor = 300;

    public void setDivisor(int divisor){
        if(divisor <= 0){
            return;
        }
        this.divisor = divisor;
    }

    //判断前缀
    public String getPrefix(String name){
        if(name != null && name.contains("_")){
            return name.substring(0, name.indexOf("_"));
        }else{
            return null;
        }
    }

    //判断中间编号
    public String getMiddle(String name){
        if(name != null && name.contains("_")){
            return name.substring(name.indexOf("_")+1, name.lastIndexOf("_"));
        }else{
            return null;
        }
    }

    @Override
    public String createKey(String prefix, String appName) {
        // Underscores are rejected in both parts so that getPrefix can split at the first
        // underscore.
        if(prefix == null || prefix.trim().length() == 0 || prefix.contains("_")){
            return null;
        }
        if(appName == null || appName.trim().length() == 0 || appName.contains("_")){
            return null;
        }
        String name = prefix + "_" + appName;
        String suffix = "0";

        synchronized (counters) {
            if(this.counters.containsKey(name)){
                Integer value = this.counters.get(name);
                // Example with divisor 300: calls 1 to 300 see counts 0 to 299 and get bucket 0;
                // call 301 sees 300 and gets bucket 1.
                if(value != null && value > 0){
                    suffix = String.valueOf(value.intValue()/this.divisor);
                }
                this.counters.put(name, value == null ? 1 : (value+1));
            }else{
                this.counters.put(name, 1);
            }
        }

        return name + "_" + suffix;
    }

}
