/*
 * Holds two nullable Boolean flags. Because the accessors use getIs and setIs names, bean tools
 * expose the properties as isCommited and isOpenService.
 */
package com.wellebex.bridge.response.casign;

public class DocCAInfo {
    private Boolean isCommited;
    private Boolean isOpenService;

    public Boolean getIsCommited() {
        return isCommited;
    }

    public Boolean getIsOpenService() {
        return isOpenService;
    }

    public void setIsCommited(Boolean commited) {
        isCommited = commited;
    }

    public void setIsOpenService(Boolean openService) {
        isOpenService = openService;
    }
}
