/*
 * Holds details of the current referral in one shared instance, so that one screen can set them
 * and another read them: names for the patient, doctor, department and hospital, plus the ticket
 * and visit ids and an urgency flag. Values stay null, 0 or false until set.
 */
package com.wellebex.referral.session;

public class ReferralSession {
	private static ReferralSession instance;
	
	private String patientName;
	private String doctorName;
	private String deptName;
	private String hospitalName;
	private long ticketId;
	private long visitId;
	private boolean urgent;
	
	/**
	 * Created on the first call and never cleared, so values persist until they are overwritten.
	 */
	public static ReferralSession getInstance() {
		if (instance == null)
			instance = new ReferralSession();
		return instance;
	}
	
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	
	public String getPatientName() {
		return patientName;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public long getVisitId() {
		return visitId;
	}
	
	public void setVisitId(long visitId) {
		this.visitId = visitId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	
	public String getHospitalName() {
		return this.hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	
	public long getTicketId() {
		return ticketId;
	}

	public void setTicketId(long ticketId) {
		this.ticketId = ticketId;
	}

	public boolean isUrgent() {
		return urgent;
	}

	public void setUrgent(boolean urgent) {
		this.urgent = urgent;
	}
}
