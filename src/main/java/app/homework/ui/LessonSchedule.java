/*
 * Holder for one lesson's schedule. Each string field starts with its own key name as placeholder
 * text, and selectedIndex starts at -1, below any valid list index.
 */
package app.homework.ui;

public class LessonSchedule {
    public String classSectionKey = "classSection";
    public String datesKey = "dates";
    public String timesKey = "times";
    public String dayKey = "day";
    public String lessonNameKey = "lessonName";
    public String subjectKey = "subject";
    public String sessionKey = "session";
    public int selectedIndex = -1;
    public String lessonNumberKey = "lessonNumber";

    public LessonSchedule() {
    }

    public String getDayKey() {
        return this.dayKey;
    }
}
