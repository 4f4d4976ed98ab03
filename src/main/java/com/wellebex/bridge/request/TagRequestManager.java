/*
 * Gives tag membership clearer names by forwarding to the inherited TagRequest static methods.
 * Adding members calls bindPatientsToTag, and removing members calls removePatientsFromTag, with
 * the same arguments and listener.
 */
package com.wellebex.bridge.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;

import org.json.JSONArray;

/**
 * 标签成员管理：标签详情和新建标签沿用 TagRequest，成员增删对应其绑定/移除患者（40140/140、150）
 */
public class TagRequestManager extends TagRequest {

    public static void addTagMembers(Context context, Long tagId, JSONArray patIds, IHttpRequestListener<Boolean> listener) {
        bindPatientsToTag(context, tagId, patIds, listener);
    }

    public static void removeTagMembers(Context context, Long tagId, JSONArray patIds, IHttpRequestListener<Boolean> listener) {
        removePatientsFromTag(context, tagId, patIds, listener);
    }
}
