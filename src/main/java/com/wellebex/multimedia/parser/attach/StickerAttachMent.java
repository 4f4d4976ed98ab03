/*
 * NIM attachment for a sticker, holding a catalog and chartlet pair that cannot change after
 * construction.
 */
package com.wellebex.multimedia.parser.attach;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.wellebex.json.RequestParams2;

/**
 * 贴图消息附件(type 3)，与 CustomAttachParser 解析的格式一致
 */
public class StickerAttachMent implements MsgAttachment {

    private final String catalog;
    private final String chartlet;

    public StickerAttachMent(String catalog, String chartlet) {
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }

    @Override
    public String toJson(boolean send) {
        // Builds {type:3, data:{catalog, chartlet}}. The send flag is ignored, so both values of
        // it produce the same text, and a null catalog or chartlet is passed to put unchanged.
        RequestParams2 data = new RequestParams2();
        data.put("catalog", catalog);
        data.put("chartlet", chartlet);
        RequestParams2 result = new RequestParams2();
        result.put("type", 3);
        result.put("data", data);
        return result.toString();
    }
}
