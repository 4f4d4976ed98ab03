/*
 * Supplies debug server settings by parsing an XML resource into groups of labelled server URLs,
 * and by reading and writing server settings, a debug flag and a debug environment value in one
 * private SharedPreferences file. The parser walks pull-parser events: an item start tag opens a
 * new group, each recognised server tag adds one entity built from its protocol, host, port and
 * path attributes with a localized label, and the item end tag appends the group to the result.
 * The preference helpers all go through getServerSharedPreferences and swallow every exception, so
 * reads fall back to null or false and writes fail silently.
 */
package com.wellebex.netbus.v1.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import com.wellebex.netbus.R;
import com.wellebex.netbus.v1.contants.ServerConfigContants;
import com.wellebex.netbus.v1.entity.DebugServerUrlEntity;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static com.wellebex.netbus.v1.contants.ServerConfigContants.SHAREDPREFERENCES_XML_DEBUG_ENV;
import static com.wellebex.netbus.v1.contants.ServerConfigContants.XML_CONFIG_SERVER_HOST;
import static com.wellebex.netbus.v1.contants.ServerConfigContants.XML_CONFIG_SERVER_PATH;
import static com.wellebex.netbus.v1.contants.ServerConfigContants.XML_CONFIG_SERVER_PORT;
import static com.wellebex.netbus.v1.contants.ServerConfigContants.XML_CONFIG_SERVER_PROTOCAL;

/**
 * 调试接口地址清单
 */

public class DebugConfig {

    /**
     * 读取全部测试域名信息
     *
     * @param context 上下文
     * @return list
     */
    public static List<List<DebugServerUrlEntity>> getDebugServerConfigLists(Context context) {
        // Created on the START_DOCUMENT event, which a fresh parser reports before any element, so
        // it exists before the first item end tag appends to it.
        List<List<DebugServerUrlEntity>> debugServerConfigLists=null;
        // Current group; replaced with a fresh list at each item start tag, so groups never share
        // a list.
        List<DebugServerUrlEntity> debugServerConfigList=null;
        XmlResourceParser xmlParser=context.getResources().getXml(R.xml.wellebex_debug_hos_servers);
        int event;
        try {
            // The parser starts positioned on START_DOCUMENT, so that event goes through the
            // switch before the first next() call.
            event = xmlParser.getEventType();
            while (event!=XmlPullParser.END_DOCUMENT) {
                String startTag=null;
                switch (event) {
                    //文档开始事件
                    case XmlPullParser.START_DOCUMENT:
                        if(debugServerConfigLists==null){
                            debugServerConfigLists=new ArrayList<List<DebugServerUrlEntity>>();
                        }
                        break;
                    case XmlPullParser.START_TAG:
                        startTag = xmlParser.getName();
                        // Groups follow document order: two item elements holding three server
                        // tags each give an outer list of two lists with three entities each.
                        if("item".equals(startTag)){
                            debugServerConfigList=new ArrayList<DebugServerUrlEntity>();
                        }else if(startTag.equals("restServer")||startTag.equals("restPublicServer")||startTag.equals("udbAuthServer")||startTag.equals("udbServer")||startTag.equals("pushServer")||
                                startTag.equals("payServer")||startTag.equals("restFeeServer")||startTag.equals("commonWebServer")||startTag.equals("logServer")||
                                startTag.equals("wdRestServer")||startTag.equals("qrRestServer")||startTag.equals("ossRestServer")||startTag.equals("restReferralServer")||
                                startTag.equals("securityServer")||startTag.equals("hsytMedServer")
                                ||startTag.equalsIgnoreCase("imServer")||startTag.equalsIgnoreCase("nurseServer")
                                ||startTag.equalsIgnoreCase("imServer")||startTag.equalsIgnoreCase("jsVideoServer")){
                            // Attributes are looked up with a null namespace, so only attributes
                            // without a namespace prefix match these names.
                            String protocal=xmlParser.getAttributeValue(null,XML_CONFIG_SERVER_PROTOCAL);
                            String host=xmlParser.getAttributeValue(null,XML_CONFIG_SERVER_HOST);
                            // A missing port attribute reads as -1, which leaves the protocol
                            // default. URL would keep 0 as an explicit ":0" in its text.
                            int port=xmlParser.getAttributeIntValue(null,XML_CONFIG_SERVER_PORT,-1);
                            String path=xmlParser.getAttributeValue(null,XML_CONFIG_SERVER_PATH);
                            // An unknown protocol makes URL throw MalformedURLException, an
                            // IOException, which the catch below passes on unchanged.
                            URL resultUrl =new URL(protocal,host,port,path);
                            // Each branch differs only in the label string resource; the URL text
                            // is the same. The tag names here repeat the guard above, so a new
                            // server tag must be added to both.
                            if(startTag.equals("restServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_rest_server_lable),resultUrl.toString()));
                            }else if(startTag.equals("restPublicServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_restpublic_server_lable),resultUrl.toString()));
                            }else if(startTag.equals("udbAuthServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_udbauth_server_lable),resultUrl.toString()));
                            }else if(startTag.equals("udbServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_udb_server_lable),resultUrl.toString()));
                            }else if(startTag.equals("pushServer")) {
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_push_server_lable), resultUrl.toString()));
                            }else if(startTag.equals("payServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_pay_server_lable), resultUrl.toString()));
                            }else if(startTag.equals("restFeeServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_restfee_server_lable), resultUrl.toString()));
                            }else if(startTag.equals("commonWebServer")) {
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_commonweb_server_lable), resultUrl.toString()));
                            }else if(startTag.equals("logServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_log_server_lable), resultUrl.toString()));
                            }else if(startTag.equals("wdRestServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_wd_rest_server_lable),resultUrl.toString()));
                            }else if(startTag.equals("qrRestServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_qr_rest_server_lable),resultUrl.toString()));
                            }else if(startTag.equals("ossRestServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_oss_rest_server_lable),resultUrl.toString()));
                            }else if(startTag.equals("restReferralServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_referral_rest_server_lable),resultUrl.toString()));
                            }else if(startTag.equals("securityServer")) {
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_security_server_lable), resultUrl.toString()));
                            }else if(startTag.equals("hsytMedServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_hsyt_med_server_lable), resultUrl.toString()));
                            }else if(startTag.equals("imServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_im_server_lable), resultUrl.toString()));
                            }else if(startTag.equals("nurseServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_nurse_server_lable), resultUrl.toString()));
                            }else if(startTag.equals("jsVideoServer")){
                                debugServerConfigList.add(new DebugServerUrlEntity(context.getResources().getString(R.string.wellebex_udb_js_video_server_lable), resultUrl.toString()));
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        startTag = xmlParser.getName();
                        if("item".equals(startTag)){
                            // Appends the list object itself; the next item start tag makes a new
                            // list, so this group is not changed afterwards.
                            debugServerConfigLists.add(debugServerConfigList);
                        }
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        break;
                    default:
                        break;
                }
                // Advances to the next event; the loop stops as soon as next() returns
                // END_DOCUMENT.
                event=xmlParser.next();
            }
        } catch (XmlPullParserException e) {
            // rethrow throws the checked exception itself without wrapping; writing throw here
            // only tells the compiler this path ends.
            throw rethrow(e);
        } catch (IOException e) {
            throw rethrow(e);
        } finally {
            // Runs on success and on failure, so the resource parser is released either way.
            xmlParser.close();
        }
        // The outer list; it is empty when the resource holds no item elements.
        return debugServerConfigLists;
    }

    /**
     * sp 操作 -- 读取配置
     *
     * @param context context
     * @param key key
     * @return String
     */
    public static String getServerConfig(Context context, String key) {
        String result=null;
        try{
            SharedPreferences userSP=getServerSharedPreferences(context);
            // Null when the key was never saved; an exception also yields null, so callers cannot
            // tell a missing value from a failed read.
            result=userSP.getString(key,null);
        }catch (Exception e){
            //读取失败时，异常不抛，返回null
        }
        return result;
    }

    /**
     * sp 操作 -- 获取 SharedPreferences
     *
     * @param context context
     * @return SharedPreferences
     */
    private static SharedPreferences getServerSharedPreferences(Context context){
        // Every helper in this class opens this same file name with MODE_PRIVATE, so they all read
        // and write one shared store.
        return context.getSharedPreferences(ServerConfigContants.SHAREDPREFERENCES_SERVER_XML, Context.MODE_PRIVATE);
    }

    /**
     * 获取sp中调试标识
     *
     * @return boolean 是否是调试模式
     */
    public static boolean isDebugServer(Context context){
        SharedPreferences serverSP = null;
        boolean result=false;
        try {
            serverSP=getServerSharedPreferences(context);
            // False when the flag was never saved or the read failed.
            result=serverSP.getBoolean(ServerConfigContants.SHAREDPREFERENCES_SERVER_ISDEBUG,false);
        } catch (Exception e) {
            //读取失败时，异常不抛，返回false
        }
        return result;
    }

    /**
     * sp操作 -- 清楚配置
     *
     * @param context context
     * @param key key
     */
    public static void removeServerConfig(Context context, String key) {
        SharedPreferences tempServerSP = null;
        try {
            tempServerSP=getServerSharedPreferences(context);
            // commit() writes synchronously; its boolean result is ignored, so a failed write goes
            // unnoticed.
            tempServerSP.edit().remove(key).commit();
        } catch (Exception e) {
            //操作失败时，异常不抛
        }
    }

    /**
     * sp 操作 -- 存储测试环境
     *
     * @param context context
     * @param env debugEnv 0 生产  1 测试  2 预生产
     */
    public static void saveDebugEnvConfig(Context context, int env) {
        SharedPreferences serverSP = null;
        try {
            serverSP=getServerSharedPreferences(context);
            // Stored as an int under the debugEnv key; the values 0, 1 and 2 match the envVal of
            // ServerConfigContants.DebugEnv PRODUCT, TEST and PRE.
            serverSP.edit().putInt(SHAREDPREFERENCES_XML_DEBUG_ENV,env).commit();
        } catch (Exception e) {
            //操作失败时，异常不抛
        }
    }

    /**
     * sp操作 -- 存储Debug配置
     *
     * @param context context
     * @param isdebug boolean isdebug?
     */
    public static void saveDebugServer(Context context, boolean isdebug){
        SharedPreferences serverSP = null;
        try {
            serverSP=getServerSharedPreferences(context);
            // The same key isDebugServer reads back, with false as its default.
            serverSP.edit().putBoolean(ServerConfigContants.SHAREDPREFERENCES_SERVER_ISDEBUG,isdebug).commit();
        } catch (Exception e) {
            //操作失败时，异常不抛
        }
    }

    /**
     * sp操作 -- 存储配置
     *
     * @param context context
     * @param key key
     * @param value value
     */
    public static void saveServerConfig(Context context, String key, String value) {
        SharedPreferences tempServerSP = null;
        try {
            tempServerSP=getServerSharedPreferences(context);
            // Per the SharedPreferences contract, a null value acts like removing the key.
            tempServerSP.edit().putString(key,value).commit();
        } catch (Exception e) {
            //操作失败时，异常不抛
        }
    }

    /**
     * 不包装，原样抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is at runtime; the
        // RuntimeException return type is never produced and only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
