/*
 * Wraps a single tag name string, set and read without checks.
 */
package com.wellebex.bridge.response.tag;

/**
 * 标签
 */
public class TagRes {
    private String tagName;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
