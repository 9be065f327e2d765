/*
 * Reads the topics of one lesson from the topic table into Topic beans, ordered by topic_num.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bradenor.dalbetro.db.bean.Topic;

import java.util.ArrayList;

public class TopicDao {

	public SQLiteDatabase db;

	public TopicDao(SQLiteDatabase db) {
		this.db = db;
	}

	public ArrayList<Topic> getTopicsByLesson(int lesson) {
		ArrayList<Topic> topics = new ArrayList<Topic>();
		String query = "SELECT A."+"id"+" , A."+
				"lesson_id"+" , A."+
				"topic_num"+" , A."+
				"title"+" , A."+
				"complete"+" , A."+
				"keywords"+
				" FROM "+"topic"+
				" AS A  WHERE A."+"lesson_id"+" = " + lesson +" order by "+
				"topic_num"+" ASC";
		Cursor cursor = db.rawQuery(query,null);
		cursor.moveToFirst();

		while(!cursor.isAfterLast()) {
			Topic topic = new Topic();
			// id fills both topicId and id, and topic_num fills both sortOrder and topicNum; the
			// complete column goes into duration and keywords goes into description, by position.
			topic.topicId = topic.id = cursor.getInt(0);
			topic.chapterId = cursor.getInt(1);
			topic.sortOrder = topic.topicNum = cursor.getInt(2);
			topic.topicName = cursor.getString(3);
			topic.duration = cursor.getInt(4);
			topic.description = cursor.getString(5);
			topics.add(topic);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return topics;
	}
}
