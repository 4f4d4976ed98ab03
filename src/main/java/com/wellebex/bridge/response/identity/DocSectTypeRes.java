/*
 * Middle level of the section tree: a type id and name plus the DocSectRes entries under them. The
 * id is a String here, while DocSectTypeConsRes holds sectType as an Integer, so any match between
 * the two needs a conversion.
 */
package com.wellebex.bridge.response.identity;

import java.util.List;

public class DocSectTypeRes {
    private String sectTypeId;
    private String sectTypeName;
    private List<DocSectRes> sects;

    public String getSectTypeId() {
        return sectTypeId;
    }

    public String getSectTypeName() {
        return sectTypeName;
    }

    public List<DocSectRes> getSects() {
        return sects;
    }

    public void setSectTypeId(String sectTypeId) {
        this.sectTypeId = sectTypeId;
    }

    public void setSectTypeName(String sectTypeName) {
        this.sectTypeName = sectTypeName;
    }

    public void setSects(List<DocSectRes> sects) {
        this.sects = sects;
    }
}
