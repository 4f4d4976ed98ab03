/*
 * Holds a two-constant enum whose int codes are 1 for SEND and 2 for RECEIVE, returned by getCode.
 */
package com.wellebex.bridge.enums;

public class VideoEnums {

    public enum  VideoSourceFlag {
        SEND(1), RECEIVE(2);

        private int code;

        private VideoSourceFlag(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
