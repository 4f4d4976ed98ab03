package com.wellebex.report.event;

/**
 * Fieldless EventBus signal posted after each selection toggle.
 */
public class SelectionChangedEvent {

    public SelectionChangedEvent() {
    }
}
