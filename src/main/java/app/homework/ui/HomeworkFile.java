/*
 * Mutable holder for one homework attachment and its homework details. Most string fields start
 * with placeholder text such as "title" and "date" until they are filled. The two getters return
 * the file URL and the subject name unchanged.
 */
package app.homework.ui;

public class HomeworkFile {
    public String fileUrl;
    public int id;
    public String fileName;
    public int fileType;
    public String title = "title";
    public String date = "date";
    public String description = "description";
    public String subjectName = "subjectName";
    public int status = 1;
    public int position = 0;
    public String createdOn = "";
    public String dueDate = "";
    public long dueTime;
    public int createdBy;
    public int submissionId;
    public String teacherName = "";

    public HomeworkFile() {
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String getSubjectNameKey() {
        return this.subjectName;
    }
}
