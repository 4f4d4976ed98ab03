/*
 * Pairs a conSectId with a name; the empty constructor suits setter-based filling, and the
 * two-argument one builds an entry directly.
 */
package com.wellebex.bridge.response.identity;

public class SectionRes {

    private Long conSectId;
    /**
     * 科室名称
     */
    private String name;

    public SectionRes() {

    }

    public Long getConSectId() {
        return conSectId;
    }

    public String getName() {
        return name;
    }

    public void setConSectId(Long conSectId) {
        this.conSectId = conSectId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SectionRes(Long conSectId, String name) {
        this.conSectId = conSectId;
        this.name = name;
    }
}
