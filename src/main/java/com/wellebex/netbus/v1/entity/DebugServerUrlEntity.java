/*
 * Mutable pair of a server name and its URL. The no-argument constructor leaves both fields null
 * for filling through setters, while the two-argument one sets both at once. toString quotes both
 * fields, printing null as the text null.
 */
package com.wellebex.netbus.v1.entity;

public class DebugServerUrlEntity {
    private String serverName;
    private String serverUrl;
    public DebugServerUrlEntity(){};

    public String getServerName() {
        return serverName;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @Override
    public String toString() {
        return "DebugServerUrlEntity{" +
                "serverName='" + serverName + '\'' +
                ", serverUrl='" + serverUrl + '\'' +
                '}';
    }

    public DebugServerUrlEntity(String serverName, String serverUrl) {
        this.serverName = serverName;
        this.serverUrl = serverUrl;
    }
}
