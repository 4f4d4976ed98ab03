package com.wellebex.patient.callback;

import android.view.View;

public interface ObjectClickListener {
    void onObjectClicked(Object obj, View v);
}
