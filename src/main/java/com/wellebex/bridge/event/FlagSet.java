/*
 * Bean carrying three independent boolean flags named first, second and third. Each starts false
 * until its own setter runs, and each getter returns its field unchanged.
 */
package com.wellebex.bridge.event;

/**
 * 
 * @Description: (接受三个标志位的bean)
 */

public class FlagSet {

    public boolean getThird() {
        return third;
    }

    public boolean getFirst() {
        return first;
    }

    public boolean getSecond() {
        return second;
    }

    public void setThird(boolean third) {
        this.third = third;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setSecond(boolean second) {
        this.second = second;
    }

    private boolean first;
    private boolean second;
    private boolean third;


}
