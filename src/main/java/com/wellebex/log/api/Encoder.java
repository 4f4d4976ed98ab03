/*
 * Two-way text transform: encodes one serialized record and decodes stored records in bulk.
 */
package com.wellebex.log.api;

import java.util.List;

public interface Encoder {
    //对序列化的内容进行编码
    public String encode(String content);

    public List<String> decodeAll(List<String> contents);
}
