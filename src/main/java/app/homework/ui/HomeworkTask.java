package app.homework.ui;

public class HomeworkTask {
    public long id;
    public String title = "title";
    public String createdDate = "createdDate";
    public String remarks = "";
    public String description = "description";
    public String subjectName = "subjectName";
    public int subjectId = 0;
    public int pageNumber = 1;
    public int status = 1;
    public int position = 0;
    public int typeId = 0;

    public HomeworkTask() {
    }

    public String getCreatedDateKey() {
        return this.createdDate;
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
