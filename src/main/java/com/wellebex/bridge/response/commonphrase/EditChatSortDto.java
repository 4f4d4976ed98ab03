/*
 * Pairs a chatId with its new position chatNo. Both are nullable boxed values, and nothing here
 * checks that positions are unique or in range.
 */
package com.wellebex.bridge.response.commonphrase;

public class EditChatSortDto {
    //call_dc_chat的chat_id
    private Long chatId;
    //现在调整后的顺序
    private Integer chatNo;

    public Long getChatId() {
        return chatId;
    }

    public Integer getChatNo() {
        return chatNo;
    }

    public void setChatId(Long chatId) {
        this.chatId = chatId;
    }

    public void setChatNo(Integer chatNo) {
        this.chatNo = chatNo;
    }
}
