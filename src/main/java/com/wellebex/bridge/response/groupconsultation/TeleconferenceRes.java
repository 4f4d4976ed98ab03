/*
 * Holds two strings, maxDur and sessionId; maxDur is kept as text, so callers that need a number
 * must parse it.
 */
package com.wellebex.bridge.response.groupconsultation;

public class TeleconferenceRes {
    private String maxDur;
    private String sessionId;

    public String getMaxDur() {
        return maxDur;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setMaxDur(String maxDur) {
        this.maxDur = maxDur;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
