/*
 * Carries a Long serial or an int count, fixed at construction with no setters. Building with a
 * serial leaves count at 0, and building with a count leaves serial null.
 */
package com.wellebex.bridge.event;

/**
 * 携带一个Long或int参数的事件<br>
 */
public class LongIntHolder {

    /**
     * @return serial
     */
    public Long getSerial() {
        return serial;
    }

    /**
     * @return count
     */
    public int getCount() {
        return count;
    }

    private Long serial;

    private int count;

    public LongIntHolder(Long serial) {
        this.serial = serial;

    }

    public LongIntHolder(int count) {
        this.count = count;

    }

}
