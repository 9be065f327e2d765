package app.homework.ui;

/**
 * Mutable per-student record. Its ints default to 0 except position, which starts at -1. Its
 * strings start with placeholder text, and getScore returns score unchanged.
 */
public class StudentRecord {
    public int studentId;
    public int classId;
    public int sectionId;
    public int score;
    public int status;
    public String name = "name";
    public String rollNumber = "rollNumber";
    public int position = -1;
    public int homeworkId;
    public int schoolId;
    public int userId;
    public int submissionId;

    public StudentRecord() {
    }

    public int getScore() {
        return this.score;
    }
}
