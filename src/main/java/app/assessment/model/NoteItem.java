package app.assessment.model;

/**
 * One saved note of a screen, as BookmarkNoteDao reads it from table_notes and its note file.
 */
public class NoteItem {
    public String fileName;
    public int screenId;
    public int lessonId;
    public int topicId;
    /** Lesson number (column "lesson"). */
    public int lesson;
    public int subjectId;
    public String topicName;
    public String lessonName;
    public int lastVisited;
    /** The date the note was saved (column "date"). */
    public String options;
    /** Header icon 1 to 6. */
    public int icon;
    /** The note text, cut to 30 characters and "..." when longer. */
    public String content;
}
