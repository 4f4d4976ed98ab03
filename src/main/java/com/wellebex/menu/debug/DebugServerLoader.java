/*
 * Reads a list of debug server settings from an XML resource with a pull parser. Each item start
 * tag creates an entity, the endpoint tags that follow fill it with URLs built from protocol,
 * host, port and path attributes, and the item end tag appends it to the list. The parser is
 * closed in the finally block whether parsing returns or throws; URL and parsing errors reach the
 * caller.
 */
package com.wellebex.menu.debug;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.wellebex.menu.R;
import com.wellebex.menu.entity.DebugServerEntity;

import org.xmlpull.v1.XmlPullParser;

import java.net.URL;
import java.util.ArrayList;

/**
 * 从XML资源中读取调试用的服务器配置列表。
 */
public class DebugServerLoader {

    public static ArrayList<DebugServerEntity> loadServers(Context context) throws Exception {
        XmlResourceParser parser = context.getResources().getXml(R.xml.wellebex_debug_hos_servers);
        try {
        // Created only on the START_DOCUMENT event; if that event never occurs, null is returned.
        ArrayList<DebugServerEntity> servers = null;
        // The item currently being filled; endpoint tags write into whichever item was opened
        // last.
        DebugServerEntity server = null;

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String tagName = "";

            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    if (servers == null) {
                        servers = new ArrayList<DebugServerEntity>();
                    }
                    break;
                case XmlPullParser.START_TAG:
                    tagName = parser.getName();
                    if ("item".equals(tagName)) {
                        server = new DebugServerEntity();
                    } else if (tagName.equals("restServer") || tagName.equals("restReferralServer") || tagName.equals("udbAuthServer") || tagName.equals("udbServer") || tagName.equals("pushServer")||  tagName.equals("payServer")) {

                        String protocol = parser.getAttributeValue(null, "protocal");
                        String strHost = parser.getAttributeValue(null, "host");
                        int port = parser.getAttributeIntValue(null, "port", 0);
                        String strFile = parser.getAttributeValue(null, "path");
                        URL url = new URL(protocol, strHost, port, strFile);

                        if (tagName.equals("restServer")) {
                            server.setRestServer(url.toString());
                        }
                        // The restServer check stands alone, so each endpoint tag still matches
                        // exactly one setter.
                        if (tagName.equals("restReferralServer")) {
                            server.setRestReferralServer(url.toString());
                        }
                        else if (tagName.equals("udbAuthServer")) {
                            server.setUdbAuthServer(url.toString());
                        } else if (tagName.equals("udbServer")) {
                            server.setUdbServer(url.toString());
                        } else if (tagName.equals("pushServer")) {
                            server.setPushServer(url.toString());
                        } else if (tagName.equals("payServer")) {
                            server.setPayServer(url.toString());
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    tagName = parser.getName();
                    // Only item end tags append; endpoint end tags change nothing.
                    if ("item".equals(tagName)) {
                        servers.add(server);
                    }
                    break;
            }
            // Text and other events fall through the switch and are skipped.
            eventType = parser.next();
        }
        return servers;
        } finally {
            parser.close();
        }
    }
}
