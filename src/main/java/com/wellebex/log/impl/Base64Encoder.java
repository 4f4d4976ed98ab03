/*
 * Base64 Encoder that keeps each serialized record on one storage line; failures are swallowed and
 * reported as null.
 */
package com.wellebex.log.impl;

import android.util.Base64;

import com.wellebex.log.api.Encoder;

import java.util.ArrayList;
import java.util.List;

public class Base64Encoder implements Encoder {
    @Override
    public String encode(String content) {
        try {
            if(content != null){
                // DEFAULT inserts line breaks into long output. Removing them keeps one record per
                // stored line, since storage splits on line ends.
                return Base64.encodeToString(content.getBytes(), Base64.DEFAULT).replaceAll("\\n", "");
            }
        } catch (Exception e) {
            //杯具了
        }
        return null;
    }

    public String decode(String content) {
        try {
            if(content != null){
                return new String(Base64.decode(content, Base64.DEFAULT));
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public List<String> decodeAll(List<String> contents) {
        List<String> decoded = null;
        // Undecodable lines are dropped. Null or empty input, or input with nothing decodable,
        // returns null rather than an empty list.
        if(contents != null && contents.size() != 0){
            List<String> tmp = new ArrayList<>();
            for(int i = 0 ; i < contents.size() ; i++){
                String one = this.decode(contents.get(i));
                if(one != null){
                    tmp.add(one);
                }
            }
            if(tmp.size() != 0){
                decoded = tmp;
            }
        }
        return decoded;
    }
}
