/*
 * Starts the recent-contact query, whose results RecentContactHandler turns into saved messages,
 * and sorts contact lists in place by their stored time, newest first.
 */
package com.wellebex.message.utils;

import android.app.NotificationManager;
import android.content.Context;

import com.wellebex.bridge.db.entity.ContactResDB;
import com.wellebex.core.util.CalendarDate;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.chat.ChatManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Because this class shares the simple name MessageUtils, calls to the bridge's MessageUtils
 * elsewhere in this package are written fully qualified.
 */
public class MessageUtils {

    /**
     * 获取最近联系人列表
     */
    public static void getRecentContactList(Context context, NotificationManager manager) {
        // The query result goes to a new RecentContactHandler, which keeps this context and
        // manager for the messages it saves.
        ChatManager.getInstance().queryRecentContacts(new RecentContactHandler(context, manager));
    }

    ///////////////////////////////////////////// 对外提供的公共方法 /////////////////////////////////////////////////

    //对联系人排序
    public static void sortContactByTime(List<ContactResDB> contactList){
        // A list that InputValidator reports as empty is returned untouched.
        if(InputValidator.isListEmpty(contactList)){
            return;
        }
        // Contacts whose date converts to null sort first, and the rest go newest first because
        // rhs is compared with lhs; for dates of 1000 ms and 2000 ms, the 2000 ms contact comes
        // ahead.
        Collections.sort(contactList, new Comparator<ContactResDB>() {
            @Override
            public int compare(ContactResDB lhs, ContactResDB rhs) {
                Date lhsDate = CalendarDate.ofMillis(lhs.getDate()).toDate();
                Date rhsDate = CalendarDate.ofMillis(rhs.getDate()).toDate();
                if(lhsDate == null && rhsDate == null){
                    return 0;
                }else if(lhsDate == null){
                    return -1;
                }else if(rhsDate == null){
                    return 1;
                }
                return rhsDate.compareTo(lhsDate);
            }
        });
    }
}
