/*
 * Provides one application-wide response parser, whose class is named in the string resource
 * wellebex_app_json_parser and created by reflection on the first call. parserJson receives the
 * response, its request and the security factory and returns nothing, so an implementation works
 * by filling the ResponseEntity in place. When loading fails, a parser that leaves the response
 * untouched is used instead.
 */
package com.wellebex.net.parser;

import android.content.Context;

import com.wellebex.net.R;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;

/**
 * 
 * <网络response数据接收到经过本类进行数据解析>
 * 
 */
public abstract class JsonParser
{
    /**
     * volatile so that a thread skipping the lock sees a finished instance.
     */
    private static volatile JsonParser jsonParser;
    
    /**
     * Same loading rule as SessionManager: the class named by wellebex_app_json_parser is created
     * once, using only the first caller's context.
     */
    public static JsonParser getInstace(Context context)
    {
        if (jsonParser == null)
        {
            synchronized (JsonParser.class)
            {
                if (jsonParser == null)
                {
                    String jsonParserClassString = context.getString(R.string.wellebex_app_json_parser);
                    
                    try
                    {
                        Class<?> jsonParserClass = Class.forName(jsonParserClassString);
                        // Needs an accessible no-argument constructor; a failed lookup,
                        // construction or cast lands in the catch.
                        jsonParser = (JsonParser)jsonParserClass.newInstance();
                    }
                    catch (Exception e)
                    {
                        jsonParser = new JsonParser()
                        {
                            @Override
                            public void parserJson(ResponseEntity responseEntity, RequestEntity request,
                                DataSecurityFactory dataSecurity)
                            {
                            }
                        };
                    }
                }
            }
        }
        return jsonParser;
    }
    
    /**
     * json数据解析
     */
    public abstract void parserJson(ResponseEntity responseEntity, RequestEntity request,
        DataSecurityFactory dataSecurity);
}
