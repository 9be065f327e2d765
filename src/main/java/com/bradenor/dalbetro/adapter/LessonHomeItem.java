/*
 * Builds the lesson lists and home-screen rows of a subject from the local SQLite content
 * database; each row pairs a lesson with its topics and a numbered title. Lessons come from
 * LessonDataSource. For each lesson, TopicDao supplies the topics, and each topic's screen rows
 * are counted and written to Prefs with setTotalScreen, so building rows also refreshes those
 * counts. Results are kept in static fields split only by whether the subject id is 1, so all
 * other subject ids share one pair of caches. The cached loaders fill a field only while it is
 * null, loadFilteredHomeItems overwrites the home-item caches on every call, and buildHomeItems
 * never touches them.
 */
package com.bradenor.dalbetro.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.gdx.helpers.ViewHelper;
import app.dao.LessonDataSource;
import app.dao.TopicDao;
import app.database.MsSystemDbHelper;
import app.database.MsSystemDbManager;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Lesson;
import com.bradenor.dalbetro.db.bean.Topic;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One home-screen row: the lesson, its topics as an array and the display title. Only the instance
 * fields take part in Java serialization, so the static caches below stay in the process, and
 * serializing an item also serializes the Lesson and Topic objects it points to.
 */
public class LessonHomeItem implements Serializable {

    public Lesson lesson;
    public Topic[] topics;
    public String title;

    /**
     * Lesson cache for every subject id other than 1. It is not keyed by subject, so all non-1
     * subjects read whichever list filled it first. It is filled by loadLessons or
     * loadLessonsFiltered, and only while it is null.
     */
    public static ArrayList<Lesson> lessons;
    /**
     * Home-item cache for subject ids other than 1. It is built once by loadCachedHomeItems,
     * replaced on each non-maths loadFilteredHomeItems call, and set to null when the
     * issue-resolution preference reads 0.
     */
    public static List<LessonHomeItem> homeItems;

    /**
     * Subject id 1 counterpart of lessons, with the same fill rule.
     */
    public static ArrayList<Lesson> mathsLessons;
    /**
     * Subject id 1 counterpart of homeItems, with the same fill, replace and clear rules.
     */
    public static List<LessonHomeItem> mathsHomeItems;

    /**
     * Returns the lesson list for a subject and queries the database only when the matching cache
     * is null. Later calls return the very same list object, so a change a caller makes to it is
     * seen by every later caller. If the query throws SQLException the cache stays null, null is
     * returned and the next call queries again.
     */
    public static ArrayList<Lesson> loadLessons(Context context, int subjectId) {
        if (subjectId == 1) {
            if (mathsLessons == null) {
                MsSystemDbManager dbManager = null;
                try {
                    dbManager = new MsSystemDbManager(context);
                    dbManager.open(false);

                    LessonDataSource lessonDataSource = new LessonDataSource(dbManager.db);

                    Prefs prefs = Prefs.getInstance(context);
                    // The country check uses equalsIgnoreCase, so "INDIA" or "india" also select
                    // the grade 8 query; any other code takes every lesson of the subject.
                    if (prefs.getCountryCode().equalsIgnoreCase("India")) {
                        mathsLessons = lessonDataSource.getLessonsBySubjectAndGrade(subjectId, 8);
                    } else {
                        mathsLessons = lessonDataSource.getLessonsBySubject(subjectId);
                    }
                } catch (SQLException e) {
                    ViewHelper.newBuilderWithString("")
                            .append(e.getMessage())
                            .toString();
                    try {
                        dbManager.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                dbManager.close();
            }
            // Either the list from this call's query or the one cached by an earlier call; null
            // when no query has succeeded yet.
            return mathsLessons;
        } else {
            // Same steps as the subject 1 branch, working on the shared non-maths cache.
            if (lessons == null) {
                MsSystemDbManager dbManager = null;
                try {
                    dbManager = new MsSystemDbManager(context);
                    dbManager.open(false);

                    LessonDataSource lessonDataSource = new LessonDataSource(dbManager.db);

                    Prefs prefs = Prefs.getInstance(context);
                    if (prefs.getCountryCode().equalsIgnoreCase("India")) {
                        lessons = lessonDataSource.getLessonsBySubjectAndGrade(subjectId, 8);
                    } else {
                        lessons = lessonDataSource.getLessonsBySubject(subjectId);
                    }
                } catch (SQLException e) {
                    ViewHelper.newBuilderWithString("")
                            .append(e.getMessage())
                            .toString();
                    try {
                        dbManager.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                dbManager.close();
            }
            return lessons;
        }
    }

    /**
     * Keeps the references it is given; the topic array is not copied, so later writes to that
     * array show through the item.
     */
    public LessonHomeItem(Lesson Lesson, Topic[] topics, int iconResId, String title) {
        this.lesson = Lesson;
        this.topics = topics;
        this.title = title;
    }

    /**
     * Returns the home items for a subject from the static cache and builds them on first use. A
     * build runs one lesson query, then a topic query per lesson and a screen count per topic, so
     * after a build every listed topic has a freshly stored count. If the lesson query throws
     * SQLException, a new empty list is returned and the cache stays null, so the next call tries
     * again.
     */
    public static List<LessonHomeItem> loadCachedHomeItems(Context context, int subjectId) {
        Prefs prefs = Prefs.getInstance(context);
        // A stored value of 0 (also after log out cleared the preferences) forces one rebuild of both
        // caches, which writes each topic's screen count again; setting it to 1 keeps later calls on the cache.
        if (prefs.getIssueResolution() == 0) {
            mathsHomeItems = null;
            homeItems = null;
            prefs.setIssueResolution(1);
        }

        // Subject id 1 uses the maths cache and the maths icon array; any other id goes to the
        // shared branch below.
        if (subjectId == 1) { //Maths
            if (mathsHomeItems == null) {
                List<Lesson> lessonList = new ArrayList<>();
                MsSystemDbManager dbManager = null;
                try {
                    dbManager = new MsSystemDbManager(context);
                    dbManager.open(false);

                    LessonDataSource lessonDataSource = new LessonDataSource(dbManager.db);
                    // Same country rule as loadLessons: a code of "India" restricts the query to
                    // grade 8.
                    if (Prefs.getInstance(context).getCountryCode().equalsIgnoreCase("India")) {
                        lessonList = lessonDataSource.getLessonsBySubjectAndGrade(subjectId, 8);
                    } else {
                        lessonList = lessonDataSource.getLessonsBySubject(subjectId);
                    }
                    String message = "lessonList: " + lessonList.size();
                } catch (SQLException e) {
                    ViewHelper.newBuilderWithString("")
                            .append(e.getMessage())
                            .toString();
                    try {
                        dbManager.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return new ArrayList<>();
                }
                // Reached only after a successful lesson query, because the catch above returns.
                dbManager.close();
                // The icon array is read by lesson position minus one for each item below.
                TypedArray typedArray = context.getResources().obtainTypedArray(R.array.lesson_icons_maths);
                // The cache is assigned before the loop, so items go straight into the cached list
                // in the order the lesson query returned them.
                mathsHomeItems = new ArrayList<>();
                // Each lesson opens and closes its own MsSystemDbManager for the topic query.
                for (Lesson Lesson : lessonList) {
                    ArrayList<Topic> topicList = new ArrayList<>();
                    // If the topic query throws SQLException, topicList stays the empty list
                    // created above. The lesson still gets an item, with an empty topic array, and
                    // no screen counts are written for it.
                    try {
                        dbManager = new MsSystemDbManager(context);
                        dbManager.open(false);

                        TopicDao topicDao = new TopicDao(dbManager.db);
                        topicList = topicDao.getTopicsByLesson(Lesson.lessonId);

                        dbManager.close();
                    } catch (SQLException e) {
                        ViewHelper.newBuilderWithString("")
                                .append(e.getMessage())
                                .toString();
                        try {
                            dbManager.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // Screen counts use a separate readable database from MsSystemDbHelper, opened
                    // once per lesson and closed after all of its topics.
                    MsSystemDbHelper msdb = new MsSystemDbHelper(context);
                    SQLiteDatabase mydb = null;
                    try {
                        mydb = msdb.getReadableDatabase();
                        for (Topic topic : topicList) {
                            int topicId = topic.topicId;

                            // The table name is "screen" plus the suffix returned for this lesson
                            // id, so every topic of one lesson is counted in the same table.
                            String tableSuffix = MSConstants.getTableSuffix(Lesson.lessonId);

                            // The int topic id is written into the SQL text. The count is the
                            // cursor's row count, which is the number of screen rows for this
                            // topic, so a topic with no rows stores 0.
                            String sql = "SELECT * FROM screen" + tableSuffix + " WHERE topic_id = " + topicId;
                            Cursor cursor = mydb.rawQuery(sql, null);
                            cursor.moveToFirst();
                            int count = cursor.getCount();
                            cursor.close();
                            // Written per topic id and replaces any count stored earlier for that
                            // id.
                            prefs.setTotalScreen(topic.topicId, count);
                        }
                        mydb.close();
                        msdb.close();
                    } catch (Exception e) {
                        ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString(""));
                        try {
                            mydb.close();
                            msdb.close();
                        } catch (Exception ex) {
                            e.printStackTrace();
                        }
                    }
                    // Positions below 10 go through the helper that is also given "0", and
                    // positions 10 and up go through the one given only the number and ". ". Both
                    // return a builder that the lesson name is appended to. For example, position
                    // 7 takes the first helper and position 12 the second.
                    int lessonPosition = Lesson.position;
                    String sectionTitle = ((lessonPosition < 10) ? ViewHelper.concatStringIntSuffix("0", lessonPosition, ". ") : ViewHelper.concatIntWithSuffix(lessonPosition, ". "))
                            .append(Lesson.lessonName)
                            .toString();
                    // The icon index is the 1-based position minus one, so position 1 reads entry
                    // 0, with -1 as the default when that entry holds no resource. toArray with a
                    // presized Topic array returns an array of exactly topicList.size() elements.
                    mathsHomeItems.add(new LessonHomeItem(Lesson, topicList.toArray(new Topic[topicList.size()]), typedArray.getResourceId(lessonPosition - 1, -1), sectionTitle));
                }
            }
            return mathsHomeItems;
        } else {
            // Non-maths branch: the same build steps on homeItems with the general icon array. The
            // country check uses the prefs read at the top of the method.
            if (homeItems == null) {
                List<Lesson> lessonList = new ArrayList<>();
                MsSystemDbManager dbManager = null;
                try {
                    dbManager = new MsSystemDbManager(context);
                    dbManager.open(false);

                    LessonDataSource lessonDataSource = new LessonDataSource(dbManager.db);
                    if (prefs.getCountryCode().equalsIgnoreCase("India")) {
                        lessonList = lessonDataSource.getLessonsBySubjectAndGrade(subjectId, 8);
                    } else {
                        lessonList = lessonDataSource.getLessonsBySubject(subjectId);
                    }
                } catch (SQLException e) {
                    ViewHelper.newBuilderWithString("")
                            .append(e.getMessage())
                            .toString();
                    try {
                        dbManager.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // As in the maths branch, a failed lesson query returns a fresh empty list and
                    // leaves homeItems null for a retry.
                    return new ArrayList<>();
                }
                dbManager.close();
                TypedArray typedArray = context.getResources().obtainTypedArray(R.array.lesson_icons);
                homeItems = new ArrayList<>();
                // One topic query and one pass of screen counting per lesson, in lesson order.
                for (Lesson Lesson : lessonList) {
                    ArrayList<Topic> topicList = new ArrayList<>();
                    try {
                        dbManager = new MsSystemDbManager(context);
                        dbManager.open(false);

                        TopicDao topicDao = new TopicDao(dbManager.db);
                        topicList = topicDao.getTopicsByLesson(Lesson.lessonId);

                        dbManager.close();
                    } catch (SQLException e) {
                        ViewHelper.newBuilderWithString("")
                                .append(e.getMessage())
                                .toString();
                        try {
                            dbManager.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // A new helper and readable database per lesson, closed once all of its topics
                    // are counted.
                    MsSystemDbHelper msdb = new MsSystemDbHelper(context);
                    SQLiteDatabase mydb = null;
                    try {
                        mydb = msdb.getReadableDatabase();
                        for (Topic topic : topicList) {
                            int topicId = topic.topicId;

                            Cursor cursor;
                            String sql;

                            String tableSuffix = MSConstants.getTableSuffix(Lesson.lessonId);

                            sql = "SELECT * FROM screen" + tableSuffix + " WHERE topic_id = " + topicId;
                            cursor = mydb.rawQuery(sql, null);
                            cursor.moveToFirst();
                            int count = cursor.getCount();
                            cursor.close();

                            int topicId2 = topic.topicId;

                            sql = "SELECT * FROM screen" + MSConstants.getTableSuffix(Lesson.lessonId) + " WHERE topic_id = " + topicId2;
                            cursor = mydb.rawQuery(sql, null);
                            cursor.moveToFirst();
                            count = cursor.getCount();
                            cursor.close();
                            // The count stored is the row count of the query just above, for this
                            // topic's id.
                            prefs.setTotalScreen(topic.topicId, count);
                        }
                        mydb.close();
                        msdb.close();
                    } catch (Exception e) {
                        ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString(""));
                        try {
                            mydb.close();
                            msdb.close();
                        } catch (Exception ex) {
                            e.printStackTrace();
                        }
                    }
                    int lessonPosition = Lesson.position;
                    // Same zero-padding rule as the maths titles: positions under 10 use the
                    // helper given "0".
                    String sectionTitle = ((lessonPosition < 10) ? ViewHelper.concatStringIntSuffix("0", lessonPosition, ". ") : ViewHelper.concatIntWithSuffix(lessonPosition, ". ")).append(Lesson.lessonName).toString();
                    // Same icon index rule: position minus one, with -1 as the default.
                    homeItems.add(new LessonHomeItem(Lesson, topicList.toArray(new Topic[topicList.size()]), typedArray.getResourceId(lessonPosition - 1, -1), sectionTitle));
                }
            }
            return homeItems;
        }
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public Topic[] getTopics() {
        return topics;
    }

    /**
     * Runs one topic query for the lesson id on its own connection and returns the result. On
     * SQLException it returns the empty list created here. The null check before close covers a
     * failure in the MsSystemDbManager constructor, before any connection exists.
     */
    public static ArrayList<Topic> loadTopicsForHome(Context context, int lessonId) {
        ArrayList<Topic> topicList = new ArrayList<>();
        MsSystemDbManager dbManager = null;
        try {
            dbManager = new MsSystemDbManager(context);
            dbManager.open(false);

            TopicDao topicDao = new TopicDao(dbManager.db);
            topicList = topicDao.getTopicsByLesson(lessonId);

            dbManager.close();
        } catch (SQLException e) {
            ViewHelper.newBuilderWithString("")
                    .append(e.getMessage())
                    .toString();
            if(dbManager!=null)
                dbManager.close();
        }
        return topicList;
    }

    /**
     * Builds a new home-item list on every call, with no caching. It uses getAllLessonsBySubject,
     * applies no country rule and never reads or writes the static fields. Like the cached
     * builder, it still writes every topic's screen count to preferences.
     */
    public static List<LessonHomeItem> buildHomeItems(Context context, int subjectId) {
        Prefs prefs = Prefs.getInstance(context);
        // Subject id 1 selects the maths icon array; other ids use the general one below.
        if (subjectId == 1) { //Maths
            List<Lesson> lessonList = new ArrayList<>();
            MsSystemDbManager dbManager = null;
            try {
                dbManager = new MsSystemDbManager(context);
                dbManager.open(false);

                LessonDataSource lessonDataSource = new LessonDataSource(dbManager.db);
                // If this query throws SQLException, lessonList keeps its empty value, the loop
                // below does nothing and an empty list is returned.
                lessonList = lessonDataSource.getAllLessonsBySubject(subjectId);
                String message = "lessonList: " + lessonList.size();
            } catch (SQLException e) {
                ViewHelper.newBuilderWithString("")
                        .append(e.getMessage())
                        .toString();
                try {
                    dbManager.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            dbManager.close();
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.lesson_icons_maths);
            // A local list, so each caller gets its own result and the caches are untouched.
            List<LessonHomeItem> homeItemList = new ArrayList<>();
            // Per lesson: a topic query on a fresh connection, then screen counts, then the item.
            for (Lesson Lesson : lessonList) {
                ArrayList<Topic> topicList = new ArrayList<>();
                try {
                    dbManager = new MsSystemDbManager(context);
                    dbManager.open(false);

                    TopicDao topicDao = new TopicDao(dbManager.db);
                    topicList = topicDao.getTopicsByLesson(Lesson.lessonId);

                    dbManager.close();
                } catch (SQLException e) {
                    ViewHelper.newBuilderWithString("")
                            .append(e.getMessage())
                            .toString();
                    try {
                        dbManager.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Counting reads through a separate helper database, opened and closed once per
                // lesson.
                MsSystemDbHelper msdb = new MsSystemDbHelper(context);
                SQLiteDatabase mydb = null;
                try {
                    mydb = msdb.getReadableDatabase();
                    for (Topic topic : topicList) {
                        int topicId = topic.topicId;

                        String sql = "SELECT * FROM screen" + MSConstants.getTableSuffix(Lesson.lessonId) + " WHERE topic_id = " + topicId;
                        Cursor cursor = mydb.rawQuery(sql, null);
                        cursor.moveToFirst();
                        int count = cursor.getCount();
                        cursor.close();
                        // Each stored count is the number of rows in the lesson's screen table for
                        // this topic id.
                        prefs.setTotalScreen(topic.topicId, count);
                    }
                    mydb.close();
                    msdb.close();
                } catch (Exception e) {
                    ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString(""));
                    try {
                        mydb.close();
                        msdb.close();
                    } catch (Exception ex) {
                        e.printStackTrace();
                    }
                }
                // Same title rule as the cached builder, for example position 3 takes the helper
                // given "0" and position 15 the other.
                int lessonPosition = Lesson.position;
                String sectionTitle = ((lessonPosition < 10) ? ViewHelper.concatStringIntSuffix("0", lessonPosition, ". ") : ViewHelper.concatIntWithSuffix(lessonPosition, ". "))
                        .append(Lesson.lessonName)
                        .toString();
                homeItemList.add(new LessonHomeItem(Lesson, topicList.toArray(new Topic[topicList.size()]), typedArray.getResourceId(lessonPosition - 1, -1), sectionTitle));
            }
            return homeItemList;
        } else {
            // Other subject ids: the same steps with the general icon array and no cache.
            List<Lesson> lessonList = new ArrayList<>();
            MsSystemDbManager dbManager = null;
            try {
                dbManager = new MsSystemDbManager(context);
                dbManager.open(false);

                LessonDataSource lessonDataSource = new LessonDataSource(dbManager.db);
                // Unfiltered and without the country rule, just like the maths branch above.
                lessonList = lessonDataSource.getAllLessonsBySubject(subjectId);
            } catch (SQLException e) {
                ViewHelper.newBuilderWithString("")
                        .append(e.getMessage())
                        .toString();
                try {
                    dbManager.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            dbManager.close();
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.lesson_icons);
            List<LessonHomeItem> homeItemList = new ArrayList<>();
            // One topic query and one counting pass per lesson, in lesson order.
            for (Lesson Lesson : lessonList) {
                ArrayList<Topic> topicList = new ArrayList<>();
                try {
                    dbManager = new MsSystemDbManager(context);
                    dbManager.open(false);

                    TopicDao topicDao = new TopicDao(dbManager.db);
                    topicList = topicDao.getTopicsByLesson(Lesson.lessonId);

                    dbManager.close();
                } catch (SQLException e) {
                    ViewHelper.newBuilderWithString("")
                            .append(e.getMessage())
                            .toString();
                    try {
                        dbManager.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Separate readable database per lesson for the screen counts.
                MsSystemDbHelper msdb = new MsSystemDbHelper(context);
                SQLiteDatabase mydb = null;
                try {
                    mydb = msdb.getReadableDatabase();
                    for (Topic topic : topicList) {
                        int topicId = topic.topicId;

                        Cursor cursor;
                        String sql;

                        sql = "SELECT * FROM screen" + MSConstants.getTableSuffix(Lesson.lessonId) + " WHERE topic_id = " + topicId;
                        cursor = mydb.rawQuery(sql, null);
                        cursor.moveToFirst();
                        int count = cursor.getCount();
                        cursor.close();

                        int topicId2 = topic.topicId;

                        sql = "SELECT * FROM screen" + MSConstants.getTableSuffix(Lesson.lessonId) + " WHERE topic_id = " + topicId2;
                        cursor = mydb.rawQuery(sql, null);
                        cursor.moveToFirst();
                        count = cursor.getCount();
                        cursor.close();
                        // Stored per topic id, replacing any earlier count for that id.
                        prefs.setTotalScreen(topic.topicId, count);
                    }
                    mydb.close();
                    msdb.close();
                } catch (Exception e) {
                    ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString(""));
                    try {
                        mydb.close();
                        msdb.close();
                    } catch (Exception ex) {
                        e.printStackTrace();
                    }
                }
                int lessonPosition = Lesson.position;
                String sectionTitle = ((lessonPosition < 10) ? ViewHelper.concatStringIntSuffix("0", lessonPosition, ". ") : ViewHelper.concatIntWithSuffix(lessonPosition, ". ")).append(Lesson.lessonName).toString();
                // Icon index is position minus one; the title follows the same padding rule as
                // above.
                homeItemList.add(new LessonHomeItem(Lesson, topicList.toArray(new Topic[topicList.size()]), typedArray.getResourceId(lessonPosition - 1, -1), sectionTitle));
            }
            return homeItemList;
        }
    }

    /**
     * Like loadLessons, but it queries getLessonsBySubjectAndIds with the filter string. It shares
     * the same cache fields and queries only while the field is null, so once either loader has
     * filled it, the filter of a later call does not change the result.
     */
    public static ArrayList<Lesson> loadLessonsFiltered(Context context, int subjectId, String filter) {
        if (subjectId == 1) {
            if (mathsLessons == null) {
                MsSystemDbManager dbManager = null;
                try {
                    dbManager = new MsSystemDbManager(context);
                    dbManager.open(false);

                    LessonDataSource lessonDataSource = new LessonDataSource(dbManager.db);
                    // The filter string is passed as given to the data source.
                    mathsLessons = lessonDataSource.getLessonsBySubjectAndIds(subjectId, filter);
                } catch (SQLException e) {
                    ViewHelper.newBuilderWithString("")
                            .append(e.getMessage())
                            .toString();
                    try {
                        dbManager.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                dbManager.close();
            }
            // Null when no query has succeeded yet, otherwise the cached list, which may come from
            // an unfiltered loadLessons call.
            return mathsLessons;
        } else {
            // Non-maths branch, same rule on the shared lessons field.
            if (lessons == null) {
                MsSystemDbManager dbManager = null;
                try {
                    dbManager = new MsSystemDbManager(context);
                    dbManager.open(false);

                    LessonDataSource lessonDataSource = new LessonDataSource(dbManager.db);
                    // Stored into the same field that loadLessons fills.
                    lessons = lessonDataSource.getLessonsBySubjectAndIds(subjectId, filter);
                } catch (SQLException e) {
                    ViewHelper.newBuilderWithString("")
                            .append(e.getMessage())
                            .toString();
                    try {
                        dbManager.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                dbManager.close();
            }
            // Returns the shared non-maths list, filtered or not depending on which loader filled
            // it.
            return lessons;
        }
    }

    /**
     * Rebuilds the home items for the lessons the filter selects on every call and stores the
     * result in the static cache, replacing what loadCachedHomeItems built. A later
     * loadCachedHomeItems call then returns this filtered list unless the issue-resolution flag
     * reads 0. Screen counts are written per topic, as in the other builders.
     */
    public static List<LessonHomeItem> loadFilteredHomeItems(Context context, int subjectId, String filter) {
        if (subjectId == 1) { //Maths
            List<Lesson> lessonList = new ArrayList<>();
            MsSystemDbManager dbManager = null;
            try {
                dbManager = new MsSystemDbManager(context);
                dbManager.open(false);

                LessonDataSource lessonDataSource = new LessonDataSource(dbManager.db);
                // If this throws SQLException, lessonList stays empty, and the cache below is set
                // to an empty list.
                lessonList = lessonDataSource.getLessonsBySubjectAndIds(subjectId, filter);
            } catch (SQLException e) {
                ViewHelper.newBuilderWithString("")
                        .append(e.getMessage())
                        .toString();
                try {
                    dbManager.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            dbManager.close();
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.lesson_icons_maths);
            // The old cached items are dropped here, before any new item is built.
            mathsHomeItems = new ArrayList<>();
            // Per lesson: topic query, screen counts, then the item added to the cache.
            for (Lesson Lesson : lessonList) {
                ArrayList<Topic> topicList = new ArrayList<>();
                try {
                    dbManager = new MsSystemDbManager(context);
                    dbManager.open(false);

                    TopicDao topicDao = new TopicDao(dbManager.db);
                    topicList = topicDao.getTopicsByLesson(Lesson.lessonId);

                    dbManager.close();
                } catch (SQLException e) {
                    ViewHelper.newBuilderWithString("")
                            .append(e.getMessage())
                            .toString();
                    try {
                        dbManager.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Counting reads through a separate helper database, opened and closed per lesson.
                MsSystemDbHelper msdb = new MsSystemDbHelper(context);
                SQLiteDatabase mydb = null;
                try {
                    mydb = msdb.getReadableDatabase();
                    // Preferences are fetched here because this method has no earlier handle; the
                    // same instance is used for every topic of the lesson.
                    Prefs prefs = Prefs.getInstance(context);
                    for (Topic topic : topicList) {
                        int topicId = topic.topicId;

                        String sql = "SELECT * FROM screen" + MSConstants.getTableSuffix(Lesson.lessonId) + " WHERE topic_id = " + topicId;
                        Cursor cursor = mydb.rawQuery(sql, null);
                        cursor.moveToFirst();
                        int count = cursor.getCount();
                        cursor.close();
                        // Stored per topic id, replacing any earlier count for that id.
                        prefs.setTotalScreen(topic.topicId, count);
                    }
                    mydb.close();
                    msdb.close();
                } catch (Exception e) {
                    ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString(""));
                    try {
                        mydb.close();
                        msdb.close();
                    } catch (Exception ex) {
                        e.printStackTrace();
                    }
                }
                int lessonPosition = Lesson.position;
                // Zero-padded numbering for positions below 10, as in the other builders.
                String sectionTitle = ((lessonPosition < 10) ? ViewHelper.concatStringIntSuffix("0", lessonPosition, ". ") : ViewHelper.concatIntWithSuffix(lessonPosition, ". ")).append(Lesson.lessonName).toString();
                // Icon index is position minus one, so position 1 reads entry 0.
                mathsHomeItems.add(new LessonHomeItem(Lesson, topicList.toArray(new Topic[topicList.size()]), typedArray.getResourceId(lessonPosition - 1, -1), sectionTitle));
            }
            return mathsHomeItems;
        } else {
            // Non-maths branch: replaces homeItems with the filtered build.
            List<Lesson> lessonList = new ArrayList<>();
            MsSystemDbManager dbManager = null;
            try {
                dbManager = new MsSystemDbManager(context);
                dbManager.open(false);

                LessonDataSource lessonDataSource = new LessonDataSource(dbManager.db);
                // Same filter query, run on this subject id.
                lessonList = lessonDataSource.getLessonsBySubjectAndIds(subjectId, filter);
            } catch (SQLException e) {
                ViewHelper.newBuilderWithString("")
                        .append(e.getMessage())
                        .toString();
                try {
                    dbManager.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            dbManager.close();
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.lesson_icons);
            // Old non-maths items are dropped before rebuilding, so a later loadCachedHomeItems
            // sees only this filtered list.
            homeItems = new ArrayList<>();
            // One topic query and one counting pass per lesson, in lesson order.
            for (Lesson Lesson : lessonList) {
                ArrayList<Topic> topicList = new ArrayList<>();
                try {
                    dbManager = new MsSystemDbManager(context);
                    dbManager.open(false);

                    TopicDao topicDao = new TopicDao(dbManager.db);
                    topicList = topicDao.getTopicsByLesson(Lesson.lessonId);

                    dbManager.close();
                } catch (SQLException e) {
                    ViewHelper.newBuilderWithString("")
                            .append(e.getMessage())
                            .toString();
                    try {
                        dbManager.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Separate readable database per lesson for the counts.
                MsSystemDbHelper msdb = new MsSystemDbHelper(context);
                SQLiteDatabase mydb = null;
                try {
                    mydb = msdb.getReadableDatabase();
                    Prefs prefs = Prefs.getInstance(context);
                    for (Topic topic : topicList) {
                        int topicId = topic.topicId;

                        String sql = "SELECT * FROM screen" + MSConstants.getTableSuffix(Lesson.lessonId) + " WHERE topic_id = " + topicId;
                        Cursor cursor = mydb.rawQuery(sql, null);
                        cursor.moveToFirst();
                        int count = cursor.getCount();
                        cursor.close();

                        int topicId2 = topic.topicId;

                        sql = "SELECT * FROM screen" + MSConstants.getTableSuffix(Lesson.lessonId) + " WHERE topic_id = " + topicId2;
                        cursor = mydb.rawQuery(sql, null);
                        cursor.moveToFirst();
                        count = cursor.getCount();
                        cursor.close();
                        // The count stored comes from the query just above, for this topic id.
                        prefs.setTotalScreen(topic.topicId, count);
                    }
                    mydb.close();
                    msdb.close();
                } catch (Exception e) {
                    ViewHelper.appendExceptionMessage(e, ViewHelper.newBuilderWithString(""));
                    try {
                        mydb.close();
                        msdb.close();
                    } catch (Exception ex) {
                        e.printStackTrace();
                    }
                }
                int lessonPosition = Lesson.position;
                // Title numbering follows the same position rule as above.
                String sectionTitle = ((lessonPosition < 10) ? ViewHelper.concatStringIntSuffix("0", lessonPosition, ". ") : ViewHelper.concatIntWithSuffix(lessonPosition, ". ")).append(Lesson.lessonName).toString();
                homeItems.add(new LessonHomeItem(Lesson, topicList.toArray(new Topic[topicList.size()]), typedArray.getResourceId(lessonPosition - 1, -1), sectionTitle));
            }
            // The same list object now held in homeItems, so a caller's changes to it are also
            // seen through the cache.
            return homeItems;
        }
    }
}
