/*
 * Collects the pieces of referral requests and assembles them into org.json request bodies.
 * Callers set scalar fields through setters, add patient entries with putPatientInfo and convert
 * tickets, diagnoses and transfers into JSON arrays with the fill methods. They then call one of
 * three build methods, each of which starts a fresh requestBody and returns it. Tickets are kept
 * unique by resource URL through updateTickets and receive server ids through the merge methods.
 * getInstance hands out one lazily created shared builder; reset returns every part to empty.
 */
package com.wellebex.referral.session;

import com.wellebex.bridge.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.bridge.response.referral.ReferralTicketRes;
import com.wellebex.bridge.response.referral.ReferralTransfer;
import com.wellebex.core.util.InputValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReferralRequestBuilder {
	private static ReferralRequestBuilder instance;

	private JSONObject requestBody;
	private JSONArray toDoctors;
	private JSONObject patientInfo;
	private JSONArray diagnoses;
	private JSONArray refResources;
	
	/**
	 * Stays null until updateTickets or setTickets supplies a list.
	 */
	private List<ReferralTicketRes> tickets;
	private String conditionDesc;
	private String treatSummary;
	private String treatPlan;
	private String validity;
	private String referralReason;
	private String criticality;
	private String illStability;
	private String remark;
	private Integer invitePat;
	private Integer referralType;
	
	public static ReferralRequestBuilder getInstance() {
		if (instance == null)
			instance = new ReferralRequestBuilder();
		return instance;
	}
	
	public ReferralRequestBuilder() {
		requestBody = new JSONObject();
		toDoctors = new JSONArray();
		patientInfo = new JSONObject();
		diagnoses = new JSONArray();
		refResources = new JSONArray();
	}
	
	/**
	 * Scalars become null; org.json's put with a null value removes the key, so the build methods
	 * then leave those fields out.
	 */
	public void reset() {
		referralType = null;
		invitePat = null;
		
		conditionDesc = null;
		validity = null;
		referralReason = null;
		criticality = null;
		remark = null;
		illStability = null;
		treatSummary = null;
		treatPlan = null;
		// The list is cleared in place, so a list handed in through setTickets is emptied as well.
		if (!InputValidator.isListEmpty(tickets))
			tickets.clear();
		
		requestBody = new JSONObject();
		toDoctors = new JSONArray();
		patientInfo = new JSONObject();
		diagnoses = new JSONArray();
		refResources = new JSONArray();
	}
	
	/**
	 * The array is rebuilt from the current tickets; with no tickets it is left empty. Each ticket
	 * becomes {resUrl, resType}.
	 */
	public void fillResources() {
		refResources = new JSONArray();
		if (!InputValidator.isListEmpty(tickets)) {
			for (ReferralTicketRes ticket : tickets) {
				JSONObject jsObject = new JSONObject();

				putSafely(jsObject, "resUrl", ticket.getResUrl());
				putSafely(jsObject, "resType", ticket.getResType());
				refResources.put(jsObject);
			}
		}
	}
	
	/**
	 * Each diagnosis becomes {icdCode, icdName}; a null or empty list leaves the array empty.
	 */
	public void fillDiagnoses(ArrayList<PrescriptionDiagnosisListRes> diaglist) {
		diagnoses = new JSONArray();
		if (InputValidator.isListEmpty(diaglist)) {
			return;
		}
		for (PrescriptionDiagnosisListRes diagRes : diaglist) {
			JSONObject jsObject = new JSONObject();
			putSafely(jsObject, "icdCode", diagRes.getIcdCode());
			putSafely(jsObject, "icdName", diagRes.getIcdName());
			diagnoses.put(jsObject);
		}
	}
	
	public void fillTransfers(List<ReferralTransfer> toDoctorList) {
		toDoctors = new JSONArray();
		if (InputValidator.isListEmpty(toDoctorList))
			return;
		for (ReferralTransfer transfer : toDoctorList) {
		
			JSONObject toDoctor = new JSONObject();
			if (transfer.getToDocId() != null) {
				JSONArray toDocs = new JSONArray();
				for (Long docId : transfer.getToDocId()) {
					JSONObject docIdObj = new JSONObject();
					putSafely(docIdObj, "docId", docId);
					toDocs.put(docIdObj);
				}
				putSafely(toDoctor, "toDocs", toDocs);
			}
			putSafely(toDoctor, "hosId", transfer.getToHosId());
			putSafely(toDoctor, "sectId", transfer.getToSectId());
			putSafely(toDoctor, "consSectId", transfer.getToConsSectId2());
			toDoctors.put(toDoctor);
		}
	}
	
	/**
	 * Copies ctrId onto every held ticket whose resUrl matches an entry in ctrIds; it does nothing
	 * if either list is empty.
	 */
	public void mergeCtrIds(List<ReferralTicketRes> ctrIds) {
		if (InputValidator.isListEmpty(tickets) || InputValidator.isListEmpty(ctrIds))
			return;
		for (ReferralTicketRes cr : ctrIds) {
			for (ReferralTicketRes ticket : tickets) {
				if (cr.getResUrl().equals(ticket.getResUrl())) {
					ticket.setCtrId(cr.getCtrId());
				}
			}
		}
	}
	
	/**
	 * Same matching as mergeCtrIds, but copies rtrId.
	 */
	public void mergeRtrIds(List<ReferralTicketRes> rtrIds) {
		if (InputValidator.isListEmpty(tickets) || InputValidator.isListEmpty(rtrIds))
			return;
		for (ReferralTicketRes rr : rtrIds) {
			for (ReferralTicketRes ticket : tickets) {
				if (rr.getResUrl().equals(ticket.getResUrl())) {
					ticket.setRtrId(rr.getRtrId());
				}
			}
		}
	}
	
	public JSONObject buildDoctorsJson() {
		requestBody = new JSONObject();
		
		putRequestField("toDoctors", toDoctors);
		putRequestField("patInfo", patientInfo);
		putRequestField("referralType", referralType);
		putRequestField("isInvitePat", invitePat);
		return requestBody;
	}
	
	/**
	 * Unlike buildCtJson, this does not call fillResources; refResources holds whatever the last
	 * fillResources or clearResources left.
	 */
	public JSONObject buildReferralJson(Long rtId) {
		requestBody = new JSONObject();
		
		putRequestField("rtId", rtId);
		putRequestField("diagnosis", diagnoses);
		putRequestField("treatSummary", treatSummary);
		putRequestField("treatPlan", treatPlan);
		putRequestField("refResources", refResources);
		putRequestField("referralReason", referralReason);
		putRequestField("criticality", criticality);
		putRequestField("remark", remark);
		putRequestField("validity", validity);
		putRequestField("illStability", illStability);
		putRequestField("conditionDesc", conditionDesc);
		return requestBody;
	}
	
	public JSONObject buildCtJson(Long ctId) {
		requestBody = new JSONObject();
		
		putRequestField("ctId", ctId);
		// Rebuilding here means the body always reflects the current ticket list.
		fillResources();
		putRequestField("refResources", refResources);
		return requestBody;
	}
	
	/**
	 * Writes into the current requestBody, which the next build call replaces.
	 */
	public void putRequestField(String key, Object value) {
		putSafely(requestBody, key, value);
	}
	
	public void putPatientInfo(String key, Object value) {
		putSafely(patientInfo, key, value);
	}
	
	/**
	 * With add, src is appended unless a ticket with the same resUrl is already held; without add,
	 * every ticket with that resUrl is removed. A null list is first created, and receives src
	 * only when add is true.
	 */
	synchronized public void updateTickets(ReferralTicketRes src, boolean add) {
		if (src == null)
			return;
		if (this.tickets == null) {
			this.tickets = new ArrayList<ReferralTicketRes>();
			if (add)
				this.tickets.add(src);
			return;
		}
		boolean isNew = true;
		Iterator<ReferralTicketRes> iterator = this.tickets.iterator();
		while (iterator.hasNext()) {
			ReferralTicketRes ticket = iterator.next();
			
			if (!add) {
				// Removal goes through the iterator so the loop can continue and drop every match
				// without breaking the iteration.
				if (ticket.getResUrl().equals(src.getResUrl()))
					iterator.remove();
			} else {
				if (ticket.getResUrl().equals(src.getResUrl())) {
					isNew = false;
					break;
				}
			}
		}
		if (add && isNew) {
			this.tickets.add(src);
		}
	}
	
	/**
	 * A JSONException, such as one for a NaN or infinite number, is printed and that key is
	 * skipped, leaving the rest of the object intact.
	 */
	private void putSafely(JSONObject target, String key, Object object) {
		try {
			target.put(key, object);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public List<ReferralTicketRes> getTickets() {
		return tickets;
	}
	
	public void setTickets(List<ReferralTicketRes> tickets) {
		this.tickets = tickets;
	}
	
	public void setReferralType(Integer referralType) {
		this.referralType = referralType;
	}
	
	/**
	 * Drops tickets and the resource array but leaves the scalar fields and the other arrays as
	 * they are.
	 */
	public void clearResources() {
		if (!InputValidator.isListEmpty(tickets))
			tickets.clear();
		refResources = new JSONArray();
	}
	
	public void setConditionDesc(String conditionDesc) {
		this.conditionDesc = conditionDesc;
	}
	
	public void setTreatSummary(String summary) {
		this.treatSummary = summary;
	}
	
	public void setTreatPlan(String treatPlan) {
		this.treatPlan = treatPlan;
	}
	
	public void setValidity(String validity) {
		this.validity = validity;
	}
	
	public void setReferralReason(String referralReason) {
		this.referralReason = referralReason;
	}
	
	public String getCriticality() {
		return criticality;
	}
	
	public void setCriticality(String criticality) {
		this.criticality = criticality;
	}
	
	public String getIllStability() {
		return illStability;
	}
	
	public void setIllStability(String illStability) {
		this.illStability = illStability;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public void setInvitePat(Integer invite) {
		this.invitePat = invite;
	}
	
	public Integer getInvitePat() {
		return invitePat;
	}
	
	public String getReferralReason() {
		return referralReason;
	}
	
	public String getValidity() {
		return validity;
	}
}
