/*
 * Sends the given parameters to the shared analytics manager under the event name "Buried".
 */
package com.wellebex.bridge.analytics;

import com.wellebex.log.AnalyticsManager;
import com.wellebex.message2.ParamMap;

public class BuriedPointReporter {

    public static void report(ParamMap paramMap) {
        AnalyticsManager.getInstance().report("Buried", paramMap);
    }

}
