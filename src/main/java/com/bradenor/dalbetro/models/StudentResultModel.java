/*
 * Holds one student's exam result and contact details as strings. Every field starts empty, so
 * getters return empty text rather than null until set. Some setters use other names for a field:
 * setStudentContactNo writes contactNumber, setStudentSection writes section, setCorrectAns writes
 * marksObtained and setIncorrectAns writes marksLost. getRollNo and getRollNumber both return
 * rollNumber, and getName returns studentName.
 */
package com.bradenor.dalbetro.models;

public class StudentResultModel {
	/**
	 * All values are strings, so percentage and grade carry no numeric or range checks here.
	 */
	public String studentName = "",examName ="",rollNumber = "",
			subject = "",schoolName = "",grade = "",percentage ="" ,remarks =""
					,status ="",session = "", className = "";

	
	public String getStatus() {
		return status;
	}
	public void setUnusedStatus(String status) {
	}
	public String getStudentName() {
		return studentName;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getSession() {
		return session;
	}
	public void setUnusedSession(String session) {
	}
	public String getClassName() {
		return className;
	}
	public void setUnusedClassName(String className) {
	}
	public String getExamName() {
		return examName;
	}
	public void setUnusedExamName(String examName) {
	}
	public String getGrade() {
		return grade;
	}
	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}
	public String getSchoolName() {
		return schoolName;
	}
	public void setUnusedSchoolName(String schoolName) {
	}
	public String getPercentage() {
		return percentage;
	}
	public void setSession(String session) {
		this.session = session;
	}
	public String getSubject() {
		return subject;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public String getRollNumber() {
		return rollNumber;
	}
	public void setExamName(String examName) {
		this.examName = examName;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
	public void setUnusedRemarks(String remarks) {
	}
	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setRollNumber(String rollNumber) {
		this.rollNumber = rollNumber;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * id, customerName, customerNumber, schoolPinCode, city and createdOn have setters but no
	 * getters; only the public fields expose them.
	 */
	public String id = "", customerName = "", customerNumber = "", email = "", contactNumber = "", section = "",
			schoolCode = "", schoolPinCode = "", city = "", marksObtained = "", marksLost = "", schoolRank = "", createdOn = "";

	public void setId(String value) {
		this.id = value;
	}

	public void setCustomerName(String value) {
		this.customerName = value;
	}

	public void setCustomerNumber(String value) {
		this.customerNumber = value;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String value) {
		this.email = value;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setStudentContactNo(String value) {
		this.contactNumber = value;
	}

	/**
	 * Writes the same className field as setClassName, so the later call wins.
	 */
	public void setStudentClass(String value) {
		this.className = value;
	}

	public String getSection() {
		return section;
	}

	public void setStudentSection(String value) {
		this.section = value;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public void setSchoolCode(String value) {
		this.schoolCode = value;
	}

	public void setSchoolPinCode(String value) {
		this.schoolPinCode = value;
	}

	public void setCity(String value) {
		this.city = value;
	}

	public String getMarksObtained() {
		return marksObtained;
	}

	/**
	 * The correct-answer value lands in marksObtained, so getMarksObtained returns what was passed
	 * here.
	 */
	public void setCorrectAns(String value) {
		this.marksObtained = value;
	}

	public String getMarksLost() {
		return marksLost;
	}

	/**
	 * The incorrect-answer value lands in marksLost and is read back with getMarksLost.
	 */
	public void setIncorrectAns(String value) {
		this.marksLost = value;
	}

	public String getSchoolRank() {
		return schoolRank;
	}

	/**
	 * Stores the rank in schoolRank, which getSchoolRank reads back.
	 */
	public void setRank(String value) {
		this.schoolRank = value;
	}

	public void setCreatedOn(String value) {
		this.createdOn = value;
	}

	public String getRollNo() {
		return rollNumber;
	}

	public String getName() {
		return studentName;
	}
}
