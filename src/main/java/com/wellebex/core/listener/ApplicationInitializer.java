/*
 * Contract for a hook that sets up the Android Application object.
 */
package com.wellebex.core.listener;

import android.app.Application;

public interface ApplicationInitializer {

    public void initApplication(Application application);
}
