/*
 * Holds four invitation counts, one for each medical level numbered 1 to 4, each a nullable
 * Integer with its own getter and setter.
 */
package com.wellebex.bridge.response.doctor;

public class DocInviteRecordRes {

    /**
     * mediLevel1Num : 0
     * mediLevel2Num : 0
     * mediLevel3Num : 0
     * mediLevel4Num : 0
     */

    private Integer mediLevel1Num;
    /**
     * The sample value 0 in the comment above is not a default. These Integer fields start as
     * null, so a caller summing the four counts must treat null as zero or unboxing throws a
     * NullPointerException.
     */
    private Integer mediLevel2Num;
    private Integer mediLevel3Num;
    private Integer mediLevel4Num;

    public Integer getMediLevel1Num() {
        return mediLevel1Num;
    }

    public Integer getMediLevel2Num() {
        return mediLevel2Num;
    }

    public Integer getMediLevel3Num() {
        return mediLevel3Num;
    }

    public Integer getMediLevel4Num() {
        return mediLevel4Num;
    }

    public void setMediLevel1Num(Integer mediLevel1Num) {
        this.mediLevel1Num = mediLevel1Num;
    }

    public void setMediLevel2Num(Integer mediLevel2Num) {
        this.mediLevel2Num = mediLevel2Num;
    }

    public void setMediLevel3Num(Integer mediLevel3Num) {
        this.mediLevel3Num = mediLevel3Num;
    }

    public void setMediLevel4Num(Integer mediLevel4Num) {
        this.mediLevel4Num = mediLevel4Num;
    }
}
