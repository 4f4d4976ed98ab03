/*
 * Local sticker message storing a catalog and a chartlet name, the same pair that
 * StickerAttachMent sends under its data key; both fields have setters only.
 */
package com.wellebex.multimedia.entity.local;

import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

/**
 * 贴图消息
 */
public class MultimediaChatEmojiEntity extends BaseCustomMessageEntity {

    private String catalog;
    private String chartlet;

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setChartlet(String chartlet) {
        this.chartlet = chartlet;
    }
}
