/*
 * Turns the JSON text of a NIM custom message attachment into an attachment object. A top-level
 * "type" field selects the sticker case; otherwise "event" and "classType" go, with the raw "data"
 * string, to CustomMessageParserMapping, and the entity it returns is wrapped in a
 * CustomAttachMent.
 */
package com.wellebex.multimedia.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.parser.attach.CustomAttachMent;
import com.wellebex.multimedia.parser.attach.StickerAttachMent;
import com.wellebex.multimedia.parser.mapping.CustomMessageParserMapping;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息解析器
 * 
 */
public class CustomAttachParser implements MsgAttachmentParser {
	private static final long serialVersionUID = 1L;

	private MsgAttachment parseAttachment(String json) {
		MsgAttachment attachment = null;
		try {
			JSONObject object = JSON.parseObject(json);
			if (object.containsKey("type")) { // 贴图消息解析
				// A message whose type is anything other than 3 falls through and returns null.
				if (object.getIntValue("type") == 3) {
					JSONObject data = object.getJSONObject("data");
					return new StickerAttachMent(data.getString("catalog"), data.getString("chartlet"));
				}
			} else {
				if (object.containsKey("event") || object.containsKey("classType")) {
					String classType = object.getString("classType");
					// A missing "event" reads as 0, and a missing classType makes the mapping
					// return null.
					int event = object.getIntValue("event");
					BaseCustomMessageEntity customMsg = CustomMessageParserMapping.parserCustomMessage(classType,
							event, object.getString("data"));
					if (customMsg != null) {
						// The mapping reads only the data string, so classType and event are
						// copied onto the entity here.
						customMsg.setClassType(classType);
						customMsg.setEvent(event);
						attachment = new CustomAttachMent<BaseCustomMessageEntity>(customMsg);
					}
				}
			}
		} catch (Exception e) {

		}
		// Null when the JSON cannot be parsed, when no case matches or the mapping finds no
		// entity, or when any exception is swallowed above.
		return attachment;
	}

	@Override
	public MsgAttachment parse(String json) {
		return parseAttachment(json);
	}

}
