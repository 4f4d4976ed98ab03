package com.wellebex.patient.callback;

import android.view.View;

import com.wellebex.bridge.response.tag.TagVoRes;

public interface TagClickListener {

    void onTagClicked(TagVoRes tagVoRes , View view);
}
