/*
 * Single-method callback that hands a Bundle to the implementer on a register event.
 */
package com.wellebex.user.listener;

import android.os.Bundle;

public interface RegisterEventListener {

    void onDoRegisterEvent(Bundle bundle);

}
