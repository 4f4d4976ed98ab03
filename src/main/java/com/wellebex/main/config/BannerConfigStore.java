/*
 * Persists banner records in the default database, replacing the whole table on each save, and
 * reads every row back with an unfiltered select.
 */
package com.wellebex.main.config;

import com.wellebex.app.AppManager;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.main.entity.db.BannerItemDB;

import java.util.List;

public class BannerConfigStore {
    public static void saveBanners(List<BannerItemDB> arr) {
        // Deleting first means the table holds only the latest list passed in.
        AppManager.getInstance().getDefaultDb().deleteAll(BannerItemDB.class);
        AppManager.getInstance().getDefaultDb().saveAll(arr);
    }

    public static List<BannerItemDB> loadBanners() {
        Selector selector = Selector.from(BannerItemDB.class);
        selector.select("*");
        return AppManager.getInstance().getDefaultDb().findAll(selector);
    }
}
