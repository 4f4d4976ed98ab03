/*
 * Holds two ints set at construction; only getters expose them, so a pair never changes
 * afterwards.
 */
package com.wellebex.message.pair;

public class IntPair {

    private int first;

    private int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
