// Stand-in for the NetEase IM SDK (not served by any registry): observers of published events.
package com.netease.nimlib.sdk.event;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.event.model.Event;

import java.util.Collections;
import java.util.List;

public class EventSubscribeServiceObserver {
    private final ObserverList<List<Event>> changed = new ObserverList<List<Event>>();

    public void observeEventChanged(Observer<List<Event>> observer, boolean register) {
        changed.observe(observer, register);
    }

    /** A publisher's event as the IM server pushes it, when the account logged in follows that publisher. */
    public void deliverEvent(Event event) {
        if (NIMClient.getService(EventSubscribeService.class).follows(event)) {
            changed.notify(Collections.singletonList(event));
        }
    }
}
