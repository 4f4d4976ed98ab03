/*
 * Sink that uploads a batch of decoded lines for one app name.
 */
package com.wellebex.log.api;

import java.util.List;

public interface LogAppender {
    public boolean uploadLines(String appName, List<String> lines);
}
