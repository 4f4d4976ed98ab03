/*
 * Turns a banner response into a storable record by copying its fields into a subclass that adds a
 * local key.
 */
package com.wellebex.main.entity.db;

import com.wellebex.bridge.response.main.BannerInfoRes;
import com.wellebex.core.db.annotation.Id;

public class BannerItemDB extends BannerInfoRes {
    /**
     * Key for local storage, separate from archiveId; the copy constructor never sets it, so it
     * stays 0.
     */
    @Id
    private int localId;

    public BannerItemDB() {
    }

    public BannerItemDB(BannerInfoRes info) {
        // A null source leaves every copied field as the superclass constructor left it.
        if (info == null) {
            return;
        }
        this.archiveId = info.getArchiveId();
        this.title = info.getTitle();
        this.cover = info.getCover();
        this.linkType = info.getLinkType();
        this.link = info.getLink();
        this.linkCode = info.getLinkCode();
        this.priority = info.getPriority();
        this.updateTime = info.getUpdateTime();
        this.summary = info.getSummary();
        this.archiveName = info.getArchiveName();
    }
}
