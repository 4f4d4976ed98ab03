/*
 * Builds a custom chat message entity from patient and order details and hands it to MessageUtils
 * for saving. The save happens either at once or after a short delay.
 */
package com.wellebex.onlinetreat.message;

import android.content.Context;
import android.os.Handler;

import com.wellebex.bridge.utils.MessageUtils;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MessageSender {



    /**
     * 发送自定义消息
     */
    public static void sendCustomMessage( Context context , String classType ,String chatId , String patientName ,
                                          long patientId , String phone , String docInfo , String outPatNum , boolean checkSend ) {
        BaseCustomMessageEntity customMessageItem = new BaseCustomMessageEntity();
        customMessageItem.setContent(docInfo);
        customMessageItem.setClassType(classType);
        customMessageItem.setSessionId(chatId);
        // The timestamp is the current time in milliseconds.
        customMessageItem.setTime(new Date().getTime());
        // The remote extension repeats the patient details, and docInfo goes in again as
        // abstractxt alongside the content.
        Map<String,Object> remoteMap = new HashMap<String,Object>();
        remoteMap.put("patName",patientName);
        remoteMap.put("contactId",patientId);
        remoteMap.put("phone",phone);
        remoteMap.put("orderId", outPatNum);
        remoteMap.put("abstractxt",docInfo);
        customMessageItem.setRemoteExtension(remoteMap);
        customMessageItem.setPatId(patientId);
        customMessageItem.setOrderId(outPatNum);
        // A random UUID gives each message its own id, so repeated calls with the same details
        // create distinct messages.
        customMessageItem.setMsgId(UUID.randomUUID()+"");
        saveMessage(context,customMessageItem,checkSend);
    }



    public static void saveMessage(final Context context,final BaseCustomMessageEntity customMessageItem, boolean  checkSend){
        // When checkSend is true the message is saved immediately on the calling thread.
        if(checkSend){
            MessageUtils.saveCustomMessage(context, null, customMessageItem,true);
        }else{
            // new Handler() binds to the calling thread's Looper, so this path must run on a
            // thread with a Looper, such as the main thread. The save then happens 400 ms later on
            // that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MessageUtils.saveCustomMessage(context, null, customMessageItem,true);
                }
            },400);
        }
    }
}
