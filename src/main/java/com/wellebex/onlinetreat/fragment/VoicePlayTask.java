/*
 * Runnable posted on the room's voiceHandler; when it runs it stops the clip of the view it was
 * built with, through the listener's stopVoice.
 */
package com.wellebex.onlinetreat.fragment;

import com.wellebex.multimedia.view.VoiceView;

class VoicePlayTask implements Runnable {

    final ChatMessageActionListener listener;
    final VoiceView view;

    public VoicePlayTask(ChatMessageActionListener listener, VoiceView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        listener.stopVoice(view);
    }
}
