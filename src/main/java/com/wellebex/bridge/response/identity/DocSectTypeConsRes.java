/*
 * Pairs an Integer sectType with a list of DocSectTypeRes, forming the top of a three-level tree:
 * this list, each DocSectTypeRes, then its DocSectRes sects.
 */
package com.wellebex.bridge.response.identity;

import java.util.List;

public class DocSectTypeConsRes {
    private Integer sectType;
    private List<DocSectTypeRes> sectList;

    public List<DocSectTypeRes> getSectList() {
        return sectList;
    }

    public Integer getSectType() {
        return sectType;
    }

    public void setSectList(List<DocSectTypeRes> sectList) {
        this.sectList = sectList;
    }

    public void setSectType(Integer sectType) {
        this.sectType = sectType;
    }
}
