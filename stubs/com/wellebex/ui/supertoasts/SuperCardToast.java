// Stand-in for the repackaged SuperToasts library's card toasts. The app shows no card toast; it
// only hands the activity state on, so there is nothing to save or restore.
package com.wellebex.ui.supertoasts;

import android.app.Activity;
import android.os.Bundle;

public class SuperCardToast {

    public static void onRestoreState(Bundle bundle, Activity activity, Object wrappers) {
    }

    public static void onSaveState(Bundle bundle) {
    }
}
