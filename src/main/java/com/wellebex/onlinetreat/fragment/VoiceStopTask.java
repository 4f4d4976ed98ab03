/*
 * A Runnable posted on the fragment's voice handler with a clip's duration as its delay; when it
 * runs, it stops that clip's VoiceView.
 */
package com.wellebex.onlinetreat.fragment;

import com.wellebex.multimedia.view.VoiceView;

class VoiceStopTask implements Runnable {

    final ChatRoomActionListener listener;
    final VoiceView view;

    VoiceStopTask(ChatRoomActionListener listener, VoiceView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        listener.stopVoicePlayback(view);
    }
}
