/*
 * Holds referral tickets and a JSON array of business codes in one shared instance, created on the
 * first getInstance call. updateTicket adds or removes tickets by resource URL, and clear empties
 * both collections.
 */
package com.wellebex.prescription.cache;

import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.core.util.InputValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * 存储转诊单的公共类
 */

public class ReferralTicketCache {

    /**
     * Public and static, so code can also read or replace it without going through getInstance.
     */
    public static ReferralTicketCache instance;

    private List<ReferralTicketRes> referralTickets;

    private JSONArray bizCodes;

    public ReferralTicketCache() {
        bizCodes = new JSONArray();
    }

    public static ReferralTicketCache getInstance() {
        if (instance == null) {
            instance = new ReferralTicketCache();
        }
        return instance;
    }

    /**
     * Empties the existing list in place, so a list returned earlier by getReferralTickets also
     * becomes empty; the codes array is replaced.
     */
    public void clear() {
        if (!InputValidator.isListEmpty(referralTickets)) {
            referralTickets.clear();
        }
        bizCodes = new JSONArray();
    }

    /**
     * Returns the live list, or null if no ticket or list has been set yet.
     */
    public List<ReferralTicketRes> getReferralTickets() {
        return referralTickets;
    }

    public synchronized void updateTicket(ReferralTicketRes ticket, boolean isAdd) {
        if (ticket == null) {
            return;
        }
        // With no list yet, an add creates one holding only this ticket; a remove leaves an empty
        // list, and the loop below finds nothing.
        if (referralTickets == null) {
            referralTickets = new ArrayList<>();
            if (isAdd) {
                referralTickets.add(ticket);
                return;
            }

        }

        // adding skips tickets with the same resource url, removing drops every match
        boolean isHave = false;
        // With tickets A(u1) and B(u2), adding C(u1) finds A and leaves the list as it is, while
        // removing C(u1) drops A and keeps B.
        Iterator<ReferralTicketRes> it = referralTickets.iterator();
        while (it.hasNext()) {
            ReferralTicketRes ticketRes = it.next();
            if (isAdd) {
                if (ticketRes.getResUrl().equals(ticket.getResUrl())) {
                    isHave = true;
                    break;
                }
            } else {
                if (ticketRes.getResUrl().equals(ticket.getResUrl())) {
                    it.remove();
                }
            }
        }
        if (isAdd && !isHave) {
            referralTickets.add(ticket);
        }
    }

    /**
     * Adopts the caller's list itself, so later updates change that list.
     */
    public void setReferralTickets(List<ReferralTicketRes> referralTickets) {
        this.referralTickets = referralTickets;
    }
}
