/*
 * Lists the three kinds of panel content: function, audio and phrase.
 */
package com.wellebex.ui.chatwidget.enums;

/**
 * 输入框下方面板的内容：其它功能、语音、常用语。
 */
public enum ChatPanelTypeEnum {
	Function, Audio, Phrase
}
