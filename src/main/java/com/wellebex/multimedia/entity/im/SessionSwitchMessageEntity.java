/*
 * Session switch message holding the string flag isOpen and the text userContent. The class only
 * stores them and leaves any comparison against values such as N to the code that reads them.
 */
package com.wellebex.multimedia.entity.im;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 会话切换：isOpen 为 "N" 时显示患者端提示
 */
public class SessionSwitchMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String isOpen;
    private String userContent;

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
    }
}
