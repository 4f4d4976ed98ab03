/*
 * Immutable pair of two Strings fixed at construction. The constructor does not check them, so
 * either one may be null.
 */
package com.wellebex.bridge.event;

/**
 * 
 * @Description: 两个字符串传递类
 */
public class StringPair {

    private String first;

    private String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
