/*
 * Builds bottom-bar tab configs from a bundled raw XML resource by walking it with a pull parser.
 * Each tab element starts a new entity, its child elements fill that entity's fields, and the
 * matching closing tag appends it to the result list. Logo, name and toolbar-title children are
 * resource names, resolved into drawable or string ids in the app's own package. Most per-field
 * errors are logged and skipped, while any other failure, such as unreadable XML or an error in
 * fragmentClass, makes the loader return null instead of a partial list.
 */
package com.wellebex.main.config;

import android.content.Context;
import android.util.Xml;

import com.wellebex.app.AppManager;
import com.wellebex.main.R;
import com.wellebex.main.entity.config.BottomBarTabConfigEntity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class BottomBarTabParser {
    /**
     * 加载本地配置的默认tabs
     */
    public static List<BottomBarTabConfigEntity> loadBottomBarTabs(Context context) {
        // Try-with-resources closes the stream both after parsing finishes and when it throws.
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.wellebex_main_bottombar_config)) {
            return parseTabs(inputStream, context);
        } catch (Exception e) {
            // On failure callers get null, not an empty list.
            return null;
        }
    }

    private static List<BottomBarTabConfigEntity> parseTabs(InputStream inputStream, Context context) throws Exception {
        // The list is created on START_DOCUMENT, which is the first event a fresh pull parser
        // reports, so it exists before any tab is added.
        List<BottomBarTabConfigEntity> tabs = null;
        // The tab under construction; each child element writes into whichever tab element was
        // opened last.
        BottomBarTabConfigEntity tab = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    tabs = new ArrayList<BottomBarTabConfigEntity>();
                    break;
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    if ("tab".equals(name)) {
                        tab = new BottomBarTabConfigEntity();
                    } else if ("tabLogo".equals(name)) {
                        try {
                            // nextText consumes the element's text and leaves the parser on its
                            // end tag, so the loop's next call moves past it.
                            String text = parser.nextText();
                            // getIdentifier returns 0 when no drawable has that name, and that 0
                            // is stored without any error.
                            int logo = context.getResources().getIdentifier(text, "drawable", context.getPackageName());
                            tab.setTabLogo(logo);
                        } catch (Exception e) {
                            AppManager.getInstance().getLogger().logException(e);
                        }
                    } else if ("tabName".equals(name)) {
                        try {
                            String text = parser.nextText();
                            int tabName = context.getResources().getIdentifier(text, "string", context.getPackageName());
                            tab.setTabName(tabName);
                        } catch (Exception e) {
                            AppManager.getInstance().getLogger().logException(e);
                        }
                    } else if ("tabCode".equals(name)) {
                        try {
                            // Non-numeric text throws NumberFormatException, which is logged and
                            // leaves the code unset.
                            tab.setTabCode(Integer.parseInt(parser.nextText()));
                        } catch (Exception e) {
                            AppManager.getInstance().getLogger().logException(e);
                        }
                    } else if ("toolBarTitle".equals(name)) {
                        try {
                            String text = parser.nextText();
                            int tabTitle = context.getResources().getIdentifier(text, "string", context.getPackageName());
                            tab.setToolBarTitle(tabTitle);
                        } catch (Exception e) {
                            AppManager.getInstance().getLogger().logException(e);
                        }
                    } else if ("showToolBar".equals(name)) {
                        try {
                            // Boolean.parseBoolean returns false for any text except "true" (any
                            // case) and does not throw, so the fallback to true runs only when
                            // reading the text itself fails.
                            tab.setShowToolBar(Boolean.parseBoolean(parser.nextText()));
                        } catch (Exception e) {
                            AppManager.getInstance().getLogger().logException(e);
                            tab.setShowToolBar(true);
                        }
                    } else if ("fragmentClass".equals(name)) {
                        // Unlike the other fields this one is not caught, so a failure here ends
                        // the whole parse and the loader returns null.
                        tab.setFragmentClass(parser.nextText());
                    } else if ("selected".equals(name)) {
                        try {
                            tab.setSelected(Boolean.parseBoolean(parser.nextText()));
                        } catch (Exception e) {
                            AppManager.getInstance().getLogger().logException(e);
                        }
                    } else if ("canSlide".equals(name)) {
                        try {
                            tab.setCanSlide(Boolean.parseBoolean(parser.nextText()));
                        } catch (Exception e) {
                            AppManager.getInstance().getLogger().logException(e);
                        }
                    } else if ("needLogined".equals(name)) {
                        try {
                            tab.setNeedLogined(Boolean.parseBoolean(parser.nextText()));
                        } catch (Exception e) {
                            AppManager.getInstance().getLogger().logException(e);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Only the closing tab element commits the tab; its child elements only fill
                    // it in.
                    if ("tab".equals(parser.getName())) {
                        tabs.add(tab);
                    }
                    break;
            }
            event = parser.next();
        }
        return tabs;
    }
}
