/*
 * Mutable homework task record. Its string fields start with placeholder text, and pageNumber and
 * status start at 1. The getters return the created date, remarks, status and subject name fields
 * unchanged.
 */
package app.homework.ui;

public class HomeworkTask {
    public int id;
    public String title = "title";
    public String createdOn = "createdDate";
    public String remarks = "";
    public String description = "description";
    public String subjectName = "subjectName";
    public int subjectId = 0;
    public int pageNumber = 1;
    public int status = 1;
    public int position = 0;
    public int typeId = 0;
    public String expirationDate = "";
    /**
     * expirationMillis has no initializer, so it stays 0 until it is written.
     */
    public long expirationMillis;
    public int sectionId;
    public int createdBy;
    public int submissionId;

    public HomeworkTask() {
    }

    public String getCreatedDateKey() {
        return this.createdOn;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSubjectNameKey() {
        return this.subjectName;
    }
}
