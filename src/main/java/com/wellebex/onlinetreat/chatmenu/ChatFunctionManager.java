/*
 * Builds lists of ChatFunctionRes menu entries from an XML raw resource, looked up either by funId
 * or by funCode. One process-wide instance keeps two maps. Each map is parsed once on first use,
 * from the resource id passed in that first call, and later calls reuse it even if they pass a
 * different id. Lookups by id return the parsed entries unchanged, in the order of the requested
 * ids. Lookups by button code first overwrite each matched entry's name and picture with the
 * button's values, so the cached objects stay changed for later callers.
 */
package com.wellebex.onlinetreat.chatmenu;

import android.content.Context;
import android.content.res.Resources;
import android.util.Xml;

import com.wellebex.bridge.response.menu.ImButtonRes;
import com.wellebex.app.AppManager;
import com.wellebex.core.db.sqlite.IOUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.onlinetreat.contants.OnlinetreatChatMenus;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * @describe 聊天工具栏管理类
 */
public class ChatFunctionManager {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static ChatFunctionManager instance;
    /**
     * Keyed by the raw funId text; stays null until a parse succeeds.
     */
    private Map<String, ChatFunctionRes> functionsById = null;
    /**
     * Keyed by funCode; getChatFunctionsByButtons changes the entries it holds.
     */
    private Map<String, ChatFunctionRes> functionsByCode = null;

    public static ChatFunctionManager getInstance() {
        if (null == instance) {
            synchronized (ChatFunctionManager.class) {
                instance = new ChatFunctionManager();
            }
        }
        return instance;
    }

    /**
     * Returns null for no ids, an empty list if parsing failed, otherwise the matching entries in
     * id order; unknown ids are skipped, and a repeated id adds the same object twice.
     */
    public List<ChatFunctionRes> getChatFunctionsByIds(String[] ids, int resourceId) {
        if (ids == null || ids.length == 0) {
            return null;
        }

        if (functionsById == null) {
            InputStream rawResource = null;
            try {
                // Uses the application context, so string lookups and the package name come from
                // the app, not from any caller's context.
                Context context = AppManager.getInstance().getApplication().getApplicationContext();
                Resources ressources = context.getResources();
                rawResource = ressources
                        .openRawResource(resourceId);
                functionsById = parseFunctionsById(rawResource, context);
            } catch (Exception e) {
                // A parse failure is logged, not thrown; the map stays null, so this call returns
                // an empty list and the next call parses again.
                AppManager.getInstance().getLogger().logException(e);
            } finally {
                // The stream is closed whether or not parsing succeeded.
                IOUtils.closeQuietly(rawResource);
            }
        }

        List<ChatFunctionRes> result = new ArrayList<ChatFunctionRes>();

        if (functionsById != null) {
            for (String id : ids) {
                ChatFunctionRes adapter = functionsById.get(id);
                if (adapter != null) {
                    result.add(adapter);
                }
            }
        }

        return result;
    }

    /**
     * @describe 解析工具条菜单数据
     */
    private Map<String, ChatFunctionRes> parseFunctionsById(InputStream rawResource,
                                                            Context context) throws Exception {
        // 创建解析器
        XmlPullParser parser = Xml.newPullParser();
        // 初始化
        parser.setInput(rawResource, "UTF-8");
        // 事件类型
        int eventType = parser.getEventType();

        // functions is created on START_DOCUMENT, the first event of a fresh parser, so it exists
        // before any END_TAG stores an entry.
        Map<String, ChatFunctionRes> functions = null;
        ChatFunctionRes chatFunction = null;
        String currentTag = null;
        // id is reset after each stored entry, so each key comes only from that entry's own funId.
        String id = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    functions = new HashMap<String, ChatFunctionRes>();
                    break;
                case XmlPullParser.START_TAG:
                    currentTag = parser.getName();
                    // Each chatFunction start tag begins a fresh entry that the child tags below
                    // fill in.
                    if ("chatFunction".equals(currentTag)) {
                        chatFunction = new ChatFunctionRes();
                    } else if ("funId".equals(currentTag)) {
                        // nextText returns the element's text and leaves the parser on its end
                        // tag, so that END_TAG is skipped by the following next() and never
                        // reaches the switch.
                        id = parser.nextText();
                        try {
                            // If the mapping throws, the entry keeps its default funId but is
                            // still stored under the raw text.
                            chatFunction.setFunId(OnlinetreatChatMenus.getChatMenuId(id));
                        } catch (Throwable e) {
                            AppManager.getInstance().getLogger().logThrowable(e);
                        }
                    } else if ("funName".equals(currentTag)) {
                        try {
                            // The text names a string resource in the app package, e.g.
                            // <funName>chat_photo</funName> resolves R.string.chat_photo. An
                            // unknown name gives identifier 0, so getString throws; the error is
                            // logged and the name stays unset.
                            int funNameId = context.getResources().getIdentifier(
                                    parser.nextText(), "string", context.getPackageName());
                            chatFunction.setFunName(context.getString(funNameId));
                        } catch (Throwable e) {
                            AppManager.getInstance().getLogger().logThrowable(e);
                        }
                    } else if ("funPicName".equals(currentTag)) {
                        // The picture name is kept as raw text, with no lookup.
                        chatFunction.setFunPicName(parser.nextText());
                    } else if ("newFlag".equals(currentTag)) {
                        try {
                            // Boolean.valueOf gives true only for "true", ignoring case; any other
                            // text gives false.
                            chatFunction.setNewFlag(Boolean.valueOf(parser.nextText()));
                        } catch (Throwable e) {
                            AppManager.getInstance().getLogger().logThrowable(e);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    currentTag = parser.getName();
                    // An entry is stored only at its closing chatFunction tag and only with a
                    // non-empty id; a repeated id replaces the earlier entry.
                    if ("chatFunction".equals(currentTag) && !StringUtils.isEmpty(id)) {
                        functions.put(id, chatFunction);
                        id = null;
                    }
                    break;
            }
            eventType = parser.next();
        }

        // Holds no entries when the document stores none.
        return functions;
    }

    /**
     * @describe 根据按钮配置更新聊天工具条菜单的名称和图片
     */
    public List<ChatFunctionRes> getChatFunctionsByButtons(List<ImButtonRes> buttons, int resourceId) {
        if (InputValidator.isListEmpty(buttons)) {
            return null;
        }

        if (functionsByCode == null) {
            InputStream rawResource = null;
            try {
                Context context = AppManager.getInstance().getApplication().getApplicationContext();
                Resources ressources = context.getResources();
                rawResource = ressources
                        .openRawResource(resourceId);
                // As with the id map, a failed parse leaves this null and is retried on the next
                // call.
                functionsByCode = parseFunctionsByCode(rawResource);
            } catch (Exception e) {
                AppManager.getInstance().getLogger().logException(e);
            } finally {
                IOUtils.closeQuietly(rawResource);
            }
        }

        List<ChatFunctionRes> result = new ArrayList<ChatFunctionRes>();

        if (functionsByCode != null) {
            for (ImButtonRes button : buttons) {
                // Buttons are matched by code against funCode; unmatched buttons are dropped, and
                // the result follows button order.
                ChatFunctionRes res = functionsByCode.get(button.getCode());
                if (res != null) {
                    // These setters change the cached entry itself, so its name and picture stay
                    // overwritten for later calls. Two buttons with the same code yield the same
                    // object twice, holding the last button's values.
                    res.setFunName(button.getName());
                    res.setFunPicName(button.getIconUrl());
                    result.add(res);
                }
            }
        }

        return result;
    }

    /**
     * @describe 解析工具条菜单数据
     */
    private Map<String, ChatFunctionRes> parseFunctionsByCode(InputStream rawResource) throws Exception {
        // 创建解析器
        XmlPullParser parser = Xml.newPullParser();
        // 初始化
        parser.setInput(rawResource, "UTF-8");
        // 事件类型
        int eventType = parser.getEventType();

        Map<String, ChatFunctionRes> functions = null;
        ChatFunctionRes chatFunction = null;
        String currentTag = null;
        // Follows parseFunctionsById but keys by funCode, leaves funName and funPicName unset for
        // the button data to fill, and does not keep the funId text.
        String code = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    functions = new HashMap<String, ChatFunctionRes>();
                    break;
                case XmlPullParser.START_TAG:
                    currentTag = parser.getName();
                    if ("chatFunction".equals(currentTag)) {
                        chatFunction = new ChatFunctionRes();
                    } else if ("funCode".equals(currentTag)) {
                        // The code is taken as raw text, with no mapping, and is reset after each
                        // stored entry.
                        code = parser.nextText();
                    } else if ("funId".equals(currentTag)) {
                        String id = parser.nextText();
                        try {
                            chatFunction.setFunId(OnlinetreatChatMenus.getChatMenuId(id));
                        } catch (Throwable e) {
                            AppManager.getInstance().getLogger().logThrowable(e);
                        }
                    } else if ("newFlag".equals(currentTag)) {
                        try {
                            chatFunction.setNewFlag(Boolean.valueOf(parser.nextText()));
                        } catch (Throwable e) {
                            AppManager.getInstance().getLogger().logThrowable(e);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    currentTag = parser.getName();
                    // Entries without a non-empty funCode are dropped, and a duplicate code
                    // replaces the earlier entry.
                    if ("chatFunction".equals(currentTag) && !StringUtils.isEmpty(code)) {
                        functions.put(code, chatFunction);
                        code = null;
                    }
                    break;
            }
            eventType = parser.next();
        }

        return functions;
    }
}
