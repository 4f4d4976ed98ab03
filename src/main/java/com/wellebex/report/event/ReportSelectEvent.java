/*
 * EventBus message that pairs a tab position with a list of selected report items.
 * ReportSelectInspectFragment adopts the list and reloads only when the position equals its own
 * tab.
 */
package com.wellebex.report.event;

import com.wellebex.bridge.response.report.ReportItemTypeRes;

import java.util.ArrayList;

public class ReportSelectEvent {
    private int position;
    private ArrayList<ReportItemTypeRes> selectedList;

    public ReportSelectEvent(int position, ArrayList<ReportItemTypeRes> selectedList) {
        this.position = position;
        this.selectedList = selectedList;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<ReportItemTypeRes> getSelectedList() {
        return selectedList;
    }
}
