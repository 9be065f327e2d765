package app.assessment.model;

/**
 * One bookmarked screen, as BookmarkNoteDao reads it from table_bookmark.
 */
public class BookmarkItem {
    public int screenId;
    public int subjectId;
    public int topicId;
    public int lessonId;
    /** Lesson number (column "lesson"). */
    public int lesson;
    /** Topic number inside the lesson. */
    public int chapterNum;
    public String topicName;
    public String lessonName;
    /** Screen number of the bookmarked screen. */
    public int lastVisited;
    /** Header icon 1 to 6. */
    public int icon;
    /** Node path of the screen, "[a, b, c]" (column "node"). */
    public String options;

    /** Indicator text of the row for the quick scroll: the lesson name. */
    public String getSummary() {
        return lessonName;
    }

    public int getBookmarkType() {
        return icon;
    }
}
