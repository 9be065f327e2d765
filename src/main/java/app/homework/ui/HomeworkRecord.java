/*
 * Mutable homework entry whose fields start as empty strings and zeros. Each setter stores its
 * argument unchanged, and subjectId stays 0 until setSubjectId is called.
 */
package app.homework.ui;

public class HomeworkRecord {
    public int subjectId;
    public String title = "";
    public String date = "";
    public String description = "";
    public String subjectName = "";
    public int typeId = 0;
    public int pageNumber = 0;
    public int position = 0;
    public int statusCode = 0;
    /**
     * count, visibility and messageType have no setters here, so they change only through direct
     * field writes.
     */
    public int count = 0;
    public int visibility = 0;
    public int messageType = 0;

    public HomeworkRecord() {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
