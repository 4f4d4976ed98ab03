// Stand-in for the NetEase IM SDK (not served by any registry): subscriptions to publishers' events, kept in memory.
package com.netease.nimlib.sdk.event;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventSubscribeService {
    private final Set<String> subscriptions = new HashSet<String>();

    /** Answers the publishers that could not be followed: none. */
    public AbortableFuture<List<String>> subscribeEvent(EventSubscribeRequest request) {
        update(request, true);
        return AbortableFuture.success((List<String>) new ArrayList<String>());
    }

    public AbortableFuture<List<String>> unSubscribeEvent(EventSubscribeRequest request) {
        update(request, false);
        return AbortableFuture.success((List<String>) new ArrayList<String>());
    }

    synchronized boolean follows(Event event) {
        return subscriptions.contains(event.getEventType() + "/" + event.getPublisherAccount());
    }

    /**
     * Subscriptions here never lapse, because the request's expiry is not read, unlike the NetEase
     * SDK, where each subscription ends once its expiry has passed.
     */
    private synchronized void update(EventSubscribeRequest request, boolean subscribe) {
        if (request.getPublishers() == null) {
            return;
        }
        for (String publisher : request.getPublishers()) {
            if (subscribe) {
                subscriptions.add(request.getEventType() + "/" + publisher);
            } else {
                subscriptions.remove(request.getEventType() + "/" + publisher);
            }
        }
    }
}
