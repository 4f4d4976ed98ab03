/*
 * Stores, lists and clears chat image records in the app's default database. saveImageRes looks
 * for a row with the same imageUrl first, so a duplicate URL is not saved twice. clearImageRes
 * deletes all rows and then drops the table, but only when at least one record exists.
 */
package com.wellebex.bridge.utils;

import com.wellebex.bridge.entity.db.OnlineChatImageResDB;
import com.wellebex.app.AppManager;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.core.util.InputValidator;

import java.util.List;

/**
 * 在线聊天图片数据存储
 */

public class OnlineChatImageDbUtils {

    /**
     * 如果保存过则不保存
     * @param imageResDB
     */
    public static void saveImageRes(OnlineChatImageResDB imageResDB) {
        Selector selector = Selector.from(OnlineChatImageResDB.class);
        selector.select("*");
        // Duplicates are detected by an exact imageUrl match only.
        selector.where("imageUrl", "=", imageResDB.getImageUrl());
        // 如果保存过则不保存
        if (InputValidator.isListEmpty(AppManager.getInstance().getDefaultDb().findAll(selector))) {
            AppManager.getInstance().getDefaultDb().save(imageResDB);
        }
    }

    /**
     * 查找全部图片记录
     */
    public static List<OnlineChatImageResDB> findAllImageRes() {
        Selector selector = Selector.from(OnlineChatImageResDB.class);
        selector.select("*");
        return AppManager.getInstance().getDefaultDb().findAll(selector);
    }

    /**
     * 清除图片记录
     */
    public static void clearImageRes() {
        List<OnlineChatImageResDB> resDBList = findAllImageRes();
        // With no records, neither the delete nor the table drop runs.
        if (!InputValidator.isListEmpty(resDBList)) {
            AppManager.getInstance().getDefaultDb().deleteAll(OnlineChatImageResDB.class);
            AppManager.getInstance().getDefaultDb().dropTable(OnlineChatImageResDB.class);
        }
    }
}
