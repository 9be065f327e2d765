/*
 * Builds the list of question groups (Quizs, one per topic and level) for an assessment and fills
 * each group with questions, using per-level counts from the assessment_level table and question
 * pools from QuizDao. The constructor does every step in order. It raises the stored level for the
 * lesson, loads the counts, then loads and filters the groups. For type 1 it also rebuilds the
 * list so each topic walks its levels, topping up short groups with getQuestionsbyTopicIdAndLevel,
 * which prefers reserved and pre-test ids, then unseen questions, then seen ones, and records new
 * picks in seen_questions. Callers then read groups through setParam.
 */
package com.bradenor.dalbetro.interaction.common.components;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.TextView;

import app.dao.PretestQuestionDataSource;
import app.dao.QuizDao;
import app.dao.ReserveQuestionDataSource;
import app.database.QuizDatabaseHelper;
import app.database.QuizDbManager;
import app.database.QuizDbOpener;

import com.google.gson.Gson;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class QuestionsDistributor2 {
	/**
	 * questionMetaData is the working list that setParam serves. questionMetaDataTmp holds clones
	 * made at load time, is the pool findSuitableQuestionCollections searches, and is matched to
	 * questionMetaData by index. questionMetaDataTmp1 collects the rebuilt list for type 1.
	 */
	public ArrayList<Quizs> questionMetaData,questionMetaDataTmp,questionMetaDataTmp1;
	public NextQuestionDecider decider;
	public boolean nextTopic=false;
	/**
	 * Starts as the lesson's stored level plus one; setParam later overwrites it with the
	 * requested level.
	 */
	public int level=0;
	/**
	 * Index in questionMetaData of the first group of the current topic; setParam advances it by
	 * LEVEL_COUNT.
	 */
	public int currTopic=0;
	public int round=0;
	/**
	 * Level the type 1 rebuild expects next; addUntillMatchedLevel reads it and advances it while
	 * inserting groups.
	 */
	public int ACT_LEVEL=1;
	/**
	 * For each level, the number of questions a group should hold, read from assessment_level and
	 * passed on as remizz; level L uses slot L - 1.
	 */
	public int currtype_level[]=null;
	/**
	 * Ids already placed in the group being topped up; reset for each level tried and filled by
	 * findSuitableQuestionCollections.
	 */
	public ArrayList<String> usedIds;
	
	/**
	 * Must be open whenever the six-argument getQuestionsbyTopicIdAndLevel runs, because that
	 * method reads its db field directly.
	 */
	public QuizDbManager qComponentsDBManager=null;

	public QuestionsDistributor2(Context context, int type, int[] topicIds,int lessonIndex) {
		Prefs prefs = Prefs.getInstance(context);
		level = prefs.getPtLevel(lessonIndex);
		// The stored level rises by one on every construction, so each new distributor for the
		// same lesson sees the next value.
		level+=1;
		prefs.setPtLevel(lessonIndex, level);
		try
		{
			qComponentsDBManager=new QuizDbManager(context);
			qComponentsDBManager.open();
			SQLiteDatabase db=qComponentsDBManager.db;
			currtype_level=new int[MSConstants.LEVEL_COUNT];
			for(int i=0;i<MSConstants.LEVEL_COUNT;i++)
			{
				// A count stays 0 when the query returns no row; with several rows, the last row
				// read wins.
				currtype_level[i]=0;
				String selectQuery = "SELECT  level_"+(i+1)+" FROM  assessment_level WHERE type = "+type+" and round = 1";
				String level_key=(type+"level_"+(i+1));
				Cursor cursor= db.rawQuery(selectQuery,null);
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					currtype_level[i]= cursor.getInt(0);
					cursor.moveToNext();
				}
				cursor.close();
			}
		} finally {
			try {
				qComponentsDBManager.close();
			} catch (Exception e) {
			}
		}
		
		// Type 3 loads formative groups and never fills questionMetaDataTmp; every other type goes
		// through the post-test loader, which builds that clone pool.
		if(type!=3){
			preparePostTestMetaData(context, round, type, topicIds,lessonIndex); 
		} else {
			prepareFormativeMetaData(context, round, type, topicIds);
		}

		
        // Only type 1 is rebuilt. The original list is walked in order while new groups go to
        // questionMetaDataTmp1, so index lookups into questionMetaData inside the loop still see
        // the original layout until the swap below.
        if (type == 1) {
             
        	
        	questionMetaDataTmp1=new ArrayList<Quizs>();
			ListIterator<Quizs> iterator = questionMetaData.listIterator();

			try
			{
				// Reopened because the picking calls below read qComponentsDBManager.db; it stays
				// open for the whole walk and is closed in the finally block.
				qComponentsDBManager=new QuizDbManager(context);
				qComponentsDBManager.open();
				// levels cycle through 1 to 3
				for(ACT_LEVEL=1;iterator.hasNext();ACT_LEVEL++)
				{
					if(ACT_LEVEL==4)
					{
						ACT_LEVEL=1;
					}
					int index = iterator.nextIndex();
					Quizs element = iterator.next();
					// Missing levels come before this element. Example: with ACT_LEVEL 1 and an
					// element at level 3, groups for levels 1 and 2 are added and ACT_LEVEL ends
					// at 3. With ACT_LEVEL 3 and an element at level 1, groups for levels 2 and 3
					// are added ahead of the element.
					addUntillMatchedLevel(context, element.getLevel(),element.getTopicId(),element.getTopicNum(),element.getFormative(),type);
					questionMetaDataTmp1.add(element);

					// The top-up asks for the difference from the configured count. For example, a
					// count of 5 with 3 questions asks for 2 more; a null result leaves the group
					// unchanged.
					int remizz=currtype_level[element.getLevel()-1];

					if(element.getQuestions().size()!=remizz){
						ArrayList<Question> extra = getQuestionsbyTopicIdAndLevel(element.getTopicId(), element.getLevel(),element.getFormative(), context,remizz -element.getQuestions().size(),type);
						if(extra != null){
							element.getQuestions().addAll(extra);
						}
						
					}
					//checking last index or not
					if((index + 1) < questionMetaData.size()){
						//if the next element belongs to another topic, fill the current topic up to level 3
						if(element.getTopicId()!=questionMetaData.get(index + 1).getTopicId() && element.getLevel()<ACT_LEVEL+1 && ACT_LEVEL < 3 ){
							// When the topic ends early, ACT_LEVEL jumps to 3 so that
							// addUntillMatchedLevel appends the higher levels. Example: a topic
							// holding only a level 1 group at ACT_LEVEL 1 gets groups for levels 2
							// and 3, and the loop's increment then wraps ACT_LEVEL to 1 for the
							// next topic.
							ACT_LEVEL = 3;
							int level = element.getLevel();
							int topicId = element.getTopicId();
							int topicnumber = element.getTopicNum();
							int formative = element.getFormative();
							addUntillMatchedLevel(context, level, topicId, topicnumber, formative, type);
						}
					}else if((index + 1) == questionMetaData.size()){

						// For the last element, trailing levels are filled only when ACT_LEVEL is
						// 2 and the element's level is at most 2; this adds a single level 3
						// group.
						if(element.getLevel()<ACT_LEVEL+1 && ACT_LEVEL+1==3){
							ACT_LEVEL++;
							int level = element.getLevel();
							int topicId = element.getTopicId();
							int topicnumber = element.getTopicNum();
							int formative = element.getFormative();
							addUntillMatchedLevel(context,level,topicId,topicnumber,formative,type);
						}
					}
				}
				// Undoes the last increment's overflow so ACT_LEVEL stays within 1 to 3 after the
				// walk.
				if(ACT_LEVEL==4)
				{
					ACT_LEVEL=1;
				}
			} finally {
				try {
					qComponentsDBManager.close();
				} catch (Exception e) {
				}
			}
        	
        	
        	
        	

            // From here on, setParam and any later index lookups see the rebuilt order.
            questionMetaData = questionMetaDataTmp1;
            
            // Questions borrowed from another level get the level part of their id rewritten to
            // the level of the group they now sit in.
            ListIterator<Quizs> it = questionMetaData.listIterator();
            while(it.hasNext()){
              Quizs e = it.next();
             editQuestionIdAsPerTopic_Level(e.getTopicId(),e.getLevel(),e);
            }
            
        }
	}

	/**
	 * For POST_TEST with a non-null tmp, tmp[1] gives the level and a tmp[0] of "next" moves on
	 * one topic block. The group index is currTopic + level - 1, which assumes LEVEL_COUNT
	 * consecutive groups per topic. Example: with currTopic 0, {"next","2"} sets currTopic to
	 * LEVEL_COUNT and returns group LEVEL_COUNT + 1. An index past the end returns null. Other
	 * cases return the first group, or null when the list is empty or unset.
	 */
	public Quizs setParam(String [] tmp,TextView view, MSConstants.AssessmentType type) {
		if(type == MSConstants.AssessmentType.POST_TEST && tmp != null){
			int ind1 = 0;
			level=Integer.parseInt(tmp[1]);
			if(tmp[0].equals("next")){
				currTopic=	currTopic+MSConstants.LEVEL_COUNT;
			}
			ind1 = currTopic + level - 1;
			for (int i = 0; i < questionMetaData.size(); i++) {
				Quizs q = questionMetaData.get(i);
			}
			if(ind1 >= questionMetaData.size()){
				return null;
			}else{
				// A marquee needs a single-line view that is selected before its text scrolls.
				view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				view.setSelected(true);
				view.setSingleLine(true);
				view.setText("Topic:"+ questionMetaData.get(ind1).getTopicNum() + " Level:"+questionMetaData.get(ind1).getLevel());
				return questionMetaData.get(ind1);
			}
		} else {
			if(questionMetaData != null && questionMetaData.size() > 0){
				return questionMetaData.get(0);
			}
		}
		return null;
	}
	
	public int getCurrentLevel() {
		return level;
	}

	/**
	 * Removes the excluded ids from every group. Type 1 keeps each group's filtered list in place.
	 * Any other type merges all filtered questions into group 0 and empties the other groups;
	 * clearing them leaves the merged questions intact because filterDND_CLS1 returns new lists.
	 * Callers run this only on a non-empty list, since group 0 is used.
	 */
	public void filterQuestions(Context context,int[] topicsOrLessonsIds,int round,int type){

		ArrayList<Question> filteredQuestions = new ArrayList<Question>();
		for(int i=0;i<questionMetaData.size();i++){
			ArrayList<Question> tmpQuestions = (ArrayList<Question>) questionMetaData.get(i).getQuestions();
			tmpQuestions = filterDND_CLS1(tmpQuestions);

			QuizDbOpener qComponentsDBManager=new QuizDbOpener(context);
			qComponentsDBManager.open();
			
			int remizz=currtype_level[questionMetaData.get(i).getLevel()-1];
			qComponentsDBManager.db.close();
			if(type==1){
				questionMetaData.get(i).setQuestions(tmpQuestions);
			}else{
				filteredQuestions.addAll(tmpQuestions);
				questionMetaData.get(i).getQuestions().clear();
			}
		}
		if(type!=1){
			questionMetaData.get(0).setQuestions(filteredQuestions);
		}
	}

	/**
	 * Picks questions of a topic, trying its levels in turn: reserved, pre-test and unseen questions
	 * come first and the picked unseen ones are stored in the seen table.
	 */
	public ArrayList<Question> getQuestionsbyTopicIdAndLevel(int tpicId,int level,int formative,Context context,int remizz,int type) {
		// If LEVEL_COUNT is 3, level 2 gives the order 1, 3, 2, so the given level is tried last.
		int [] setLevel=new int[MSConstants.LEVEL_COUNT];
		/**
		 * levels to look in, starting one below the given level and wrapping from 1 to 3
		 */
		for(int i=0;i < setLevel.length;i++){
			level = level - 1;
			if(level == 0) level = 3;
			setLevel[i]=level;
		}
		// questions carries over across the levels tried, so picks from earlier levels count
		// toward remizz in later ones.
		ArrayList<Question> questions=new ArrayList<Question>();
		ArrayList<Question> tmpQuestions = null;
		ArrayList<String> qCode = new ArrayList<String>();
		
		SQLiteDatabase db=qComponentsDBManager.db;
		
		ReserveQuestionDataSource rds = new ReserveQuestionDataSource(qComponentsDBManager.db);

		PretestQuestionDataSource pds = new PretestQuestionDataSource(qComponentsDBManager.db);
		

			for(int levels : setLevel){
				level = levels;
				usedIds = new ArrayList<String>();
				
				// Candidates are a copy from the clone pool; null means the pool has no group for
				// this topic and level, and that level is skipped.
				tmpQuestions=findSuitableQuestionCollections(tpicId,level);
				if(tmpQuestions != null){
					// tmpQuestions1 is narrowed to fresh candidates, while tmpQuestions stays the
					// full pool for the final fill.
					ArrayList<Question> tmpQuestions1 = new ArrayList<Question>(tmpQuestions);
					//retriving reserved questions from database
					ArrayList<String> rqIds = rds.getPostTestReserveQuestions(tpicId,level);
					if (rqIds.size() > 0){
						if(type==1){
							// count starts from the questions already picked and only grows with
							// reserved questions found in the pool, and each one taken is deleted
							// from the reserve table. If remizz is 0, nothing is taken.
							int count = questions.size();
							for(String qid :rqIds){
								if(count>=remizz)break;
								//it will return corresponding questions as per reserve question id from actual collection of questions
								Question q = getQuestionById(qid,tmpQuestions);
								// A reserved id counts only if the pool holds it and the group
								// being topped up does not already hold it.
								if(q!=null && !isUsedId(usedIds, qid)){
									questions.add(q);
									count++;
									//delete the reserved question once it is taken
									rds.deleteReserveQuestion(qid);
								}
							}
							if(questions.size()==remizz)return questions;     
						} else if(type==0){
							// Pre-test ids are read only when reserved ids also exist. count rises
							// for every id examined, found or not, so at most remizz ids are
							// looked at.
							ArrayList<String> pqIds = pds.getPreTestQuestions(tpicId,level);
							if (pqIds.size() > 0){
								int count = 0;
								for(String qid : pqIds){
									if(count>=remizz) break;
									if (!isUsedId(usedIds, qid)) {
										Question q = getQuestionById(qid,tmpQuestions);
										if(q!=null){
											questions.add(q);
										}
									}
									count++;
								}
								if(questions.size() == remizz) return questions;
							}
						}
						ArrayList<Question>reQuestions = new ArrayList<Question>();  
						//reserved questions found in the actual collection of questions
						for(String qid :rqIds){
							if (!isUsedId(usedIds, qid)) {
								Question q=getQuestionById(qid,tmpQuestions);
								if(q!=null){
									reQuestions.add(q);
								}
							}
						}
						// reserved questions are not picked as fresh ones
						tmpQuestions1.removeAll(reQuestions);
					}

					
					// getting list of seen questions From the seen_questions table
					ArrayList<Question>seenQuestions = new ArrayList<Question>();
					// In LIKE, _ matches exactly one character and % any run. This matches ids
					// whose first part is the topic, whose second part is one character and whose
					// third part is the level.
					String selectQuery = "SELECT  q_id FROM  seen_questions WHERE q_id LIKE '"+tpicId+"-_-"+level+"-%'";
					Cursor cursor= db.rawQuery(selectQuery,null);
		    		ArrayList<String> tmpseen=new ArrayList<String>();

	    			cursor.moveToFirst();
	    			while (!cursor.isAfterLast()) {
	    				tmpseen.add(cursor.getString(0));
	    				cursor.moveToNext();
	    			}
	    			cursor.close();
			        // seen questions present in the actual collection of questions
					for(String id : tmpseen){
						Question q =  getQuestionById(id,tmpQuestions);
						if(q!=null){
							seenQuestions.add(q);	
						}	
					}
					//removing seen questions            
					tmpQuestions1.removeAll(seenQuestions);
					
					// Continues from the questions already held, including picks from earlier
					// levels.
					int count = questions.size();
					 if(tmpQuestions1.size()>0){
						Collections.shuffle(tmpQuestions1);

						for( Question q : tmpQuestions1){
							if(count < remizz ){
								if (!isUsedIdf(usedIds, q.id)) {
									questions.add(q);
									count++;
									// Each fresh pick is marked as seen so later calls favour
									// other questions; for type 0 it is also stored as a pre-test
									// question.
									ContentValues cv=new ContentValues();
									cv.put("q_id", q.id);
									db.insert("seen_questions",null, cv);
									if (type==0) 
										pds.insertPreTestQuestion(q.id);
								}
							}
						}
						 
						if(questions.size()==remizz)return questions;   
					}
					// Dropping every fresh candidate, picked or not, leaves the seen and reserved
					// questions for the final fill.
					tmpQuestions.removeAll(tmpQuestions1);
	
					// fill up from the remaining, already seen questions
						Collections.shuffle(tmpQuestions);
	
						for( Question q : tmpQuestions){
							if(count>=remizz)break;
							if (!isUsedId(usedIds, q.id)) {
								questions.add(q);
								count++;
							}
						}
						if(questions.size()==remizz)return questions;   
				}
			}
		// Null when no level brought the total to exactly remizz.
		return null;    
	}

	/**
	 * Linear search by exact id that returns the first match, or null.
	 */
	private Question getQuestionById(String id, ArrayList<Question> questionList) {
		for(Question question : questionList){
			if(question.id.equals(id)){
				return question;
			}
		}
		return null;
	}

	/**
	 * Recursively inserts groups into questionMetaDataTmp1 until level lines up with ACT_LEVEL.
	 * Above ACT_LEVEL, it adds a group for ACT_LEVEL with its configured count picked, then
	 * advances ACT_LEVEL. Below it, it adds a group for level + 1 and recurses with that level,
	 * leaving ACT_LEVEL unchanged. A group whose pick fails keeps an empty list.
	 */
	public void addUntillMatchedLevel(Context context, int level, int topicId, int topicNum, int formative, int type) {
		if(level == ACT_LEVEL) {
			return;
		} else if(level > ACT_LEVEL) {
			int rem = currtype_level[ACT_LEVEL-1];
			ArrayList<Question> qList = new ArrayList<Question>();
			Quizs tmpElement = new Quizs();
			tmpElement.setLevel(ACT_LEVEL);
			tmpElement.setTopicId(topicId);
			tmpElement.setTopicNum(topicNum);
			tmpElement.setFormative(formative);
			ArrayList<Question> picked = getQuestionsbyTopicIdAndLevel(topicId, ACT_LEVEL,formative, context,rem,type);
			tmpElement.setQuestions(picked != null ? new ArrayList<Question>(picked) : qList);
			
			questionMetaDataTmp1.add(tmpElement);
			ACT_LEVEL++;
			addUntillMatchedLevel(context, level, topicId, topicNum, formative,type);
		} else {
			int tmpCount = level + 1;
			int rem = currtype_level[tmpCount-1];
			ArrayList<Question> qList = new ArrayList<Question>();
			Quizs tmpElement = new Quizs();
			tmpElement.setLevel(tmpCount);
			tmpElement.setTopicId(topicId);
			tmpElement.setTopicNum(topicNum);
			tmpElement.setFormative(formative);
			tmpElement.setQuestions(qList);
			// This group is added before its questions are picked, unlike the branch above; its
			// list is replaced only when the pick succeeds.
			questionMetaDataTmp1.add(tmpElement);
			ArrayList<Question> picked = getQuestionsbyTopicIdAndLevel(topicId, tmpCount,formative, context,rem,type);
			if(picked != null){
				tmpElement.setQuestions(picked);
			}
			addUntillMatchedLevel(context, tmpCount, topicId, topicNum, formative,type);
		}
	}

	/**
	 * Splits the id on '-' and sets the third part to level when it differs. For example, level 3
	 * turns 4-1-2-abc into 4-1-3-abc. Interior empty parts survive the split, so a double dash is
	 * rebuilt unchanged. The id changes on the Question object itself, so every list holding that
	 * object sees it.
	 */
	public void editQuestionIdAsPerTopic_Level(int tpicId , int level , Quizs e){

		for(Question q  : e.getQuestions()){
			String [] codes = q.id.split("-");
			if(Integer.parseInt(codes[2]) != level){
				codes[2] = level+"";
				String tmp = ""; 
				for(int j=0;j<codes.length;j++){
					tmp=tmp+codes[j]+"-";
				}
				q.id = tmp.substring(0,tmp.length()-1);
			}
		}
	}

	/**
	 * Returns one new Question per input; each keeps its own id but copies every other field from
	 * a single question parsed by Gson from the embedded JSON literal on each call. The copies
	 * hold the same field objects, so changing a list on one copy shows in all of them. The input
	 * list is not changed.
	 */
	public ArrayList<Question> filterDND_CLS(List<Question> remizz){
		Iterator<Question> it = remizz.iterator();

		ArrayList<Question> tmpQuestion = new ArrayList<Question>();

		Question q = new Gson().fromJson("{quiz:[{\"type\":\"5\",\"question\":\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-GB; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot; lang=&quot;EN-GB&quot;&gt;Jeet wants to buy trekking material. Drag and drop the given objects to help him choose the right things from the list.&lt;/span&gt;&lt;/p&gt;\",\"options\":[\"&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;He should take&amp;nbsp;&lt;/span&gt;\",\"&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;He should not take&lt;/span&gt;\"],\"answers\":[\"0:0\",\"0:1\",\"0:2\",\"0:3\",\"0:4\",\"0:5\",\"1:6\",\"1:7\",\"1:8\"],\"answerItems\":[\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Nylon rope&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Polyester jacket&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Nylon parachute&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Acrylic blanket&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Rayon clothes&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Nylon umbrella&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Cotton umbrella&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Silk clothes&lt;/span&gt;&lt;/p&gt;\",\"&lt;p&gt;&lt;span style=&quot;font-size%3A 13.0pt; line-height%3A 115%; font-family%3A &#39;Calibri&#39;,&#39;sans-serif&#39;; mso-fareast-font-family%3A &#39;Times New Roman&#39;; mso-bidi-font-family%3A &#39;Times New Roman&#39;; mso-ansi-language%3A EN-US; mso-fareast-language%3A EN-US; mso-bidi-language%3A AR-SA;&quot;&gt;Woollen blanket&lt;/span&gt;&lt;/p&gt;\"],\"qimage\":\"\",\"optImages\":[{\"key\":\"0\",\"value\":\"\"},{\"key\":\"1\",\"value\":\"\"}],\"ansImages\":[{\"key\":\"0\",\"value\":\"\"},{\"key\":\"1\",\"value\":\"\"},{\"key\":\"2\",\"value\":\"\"},{\"key\":\"3\",\"value\":\"\"},{\"key\":\"4\",\"value\":\"\"},{\"key\":\"5\",\"value\":\"\"},{\"key\":\"6\",\"value\":\"\"},{\"key\":\"7\",\"value\":\"\"},{\"key\":\"8\",\"value\":\"\"}],\"cfimage\":\"\",\"ifimage\":\"\",\"solution\":\"\",\"id\":\"11-0-3-2-53e49eb9c2707\"}]}",Quizs.class).getQuestions().get(0);

		while(it.hasNext()){
			Question e = it.next();
			Question tmpQ = new Question();
			tmpQ.id = e.id;
			tmpQ.type = q.type;
			tmpQ.question = q.question;
			tmpQ.options = q.options;
			tmpQ.answerItems = q.answerItems;
			tmpQ.ansImages = q.ansImages;
			tmpQ.answers = q.answers;
			tmpQ.cfeedback = q.cfeedback;
			tmpQ.ifeedback = q.ifeedback;
			tmpQ.cfbi = q.cfbi;
			tmpQ.ifbi = q.ifbi;
			tmpQ.qimage = q.qimage;
			tmpQ.cfimage = q.cfimage;
			tmpQ.ifimage = q.ifimage;
			tmpQ.solution = q.solution;
			tmpQ.optImages = q.optImages;
			tmpQ.hint = q.hint;
			tmpQuestion.add(tmpQ);
		}
		return tmpQuestion;
	}
	/**
	 * Returns a new list without the three ids listed here, matched by exact equality; the input
	 * is left unchanged.
	 */
	public ArrayList<Question> filterDND_CLS1(List<Question> remizz){
		ArrayList<String> qCode = new ArrayList<String>();
		qCode.add("1-1-2-5-54080769ba29f");
		qCode.add("2-1-3--541033c624445");
		qCode.add("2-1-3--541032ea66f43");
		
		ArrayList<Question> tmpQuestion = new ArrayList<Question>();
		for(Question qu : remizz){
			if (!isUsedId(qCode, qu.id)) {
				tmpQuestion.add(qu);
			}
		}
		return tmpQuestion;
	}
	/**
	 * Returns a copy of the questions in the pool group with the same topic and level, so callers
	 * can remove from it freely; null if none matches. It also adds to usedIds the ids in the
	 * group at the same index in questionMetaData, which relies on both lists sharing one order as
	 * preparePostTestMetaData builds them. usedIds must be set beforehand.
	 */
	public ArrayList<Question> findSuitableQuestionCollections(int tpicId, int level) {
		ListIterator<Quizs> iterator = questionMetaDataTmp.listIterator();
		
        while (iterator.hasNext()) {
           int index = iterator.nextIndex();
           Quizs element = iterator.next();
           if(tpicId == element.getTopicId() && level == element.getLevel()){
        	   Iterator<Question> it = questionMetaData.get(index).getQuestions().iterator();
        	   while(it.hasNext()){
        		   usedIds.add(it.next().id);
        	   }
        	   return new ArrayList<Question>(questionMetaDataTmp.get(index).getQuestions());
           }
        }
		return null;
	}
	

	/**
	 * Linear exact-match search; isUsedIdf below performs the same check and serves the fresh
	 * pick.
	 */
	public boolean isUsedId(ArrayList<String> usedIds, String qid) {
		for(String id : usedIds){
			if(id.equals(qid)){
				return true;
			}
		}
		return false;
	}
	
	public boolean isUsedIdf(ArrayList<String> usedIds, String qid) {
		for(String id : usedIds){
			if(id.equals(qid)){
				return true;
			}
		}
		return false;
	}

	/**
	 * Loads formative groups, closes the connection, then filters them; filterQuestions opens its
	 * own connection for each group.
	 */
	public void prepareFormativeMetaData(Context context, int round, int type, int[] topicIds) {
		QuizDatabaseHelper qdbhelper = new QuizDatabaseHelper(context);
		qdbhelper.getWritableDatabase();
		SQLiteDatabase db = null;
		try {
			db = qdbhelper.openDatabase();
			QuizDao quizDao = new QuizDao(db);
			questionMetaData = quizDao.getFormativeQuizzes(topicIds);
			qdbhelper.close();
			db.close();
			if(questionMetaData.size()>0){
				filterQuestions(context, topicIds, round, type);
			}
		} catch (SQLException e) {
		} finally {
			try {
				qdbhelper.close();
				db.close();
			} catch (NullPointerException e) {
			}
		}
	}

	public void preparePostTestMetaData(Context context, int round, int type, int[] topicIds,int lessonIndex) {
		QuizDatabaseHelper qdbhelper = new QuizDatabaseHelper(context);
		qdbhelper.getWritableDatabase();
		SQLiteDatabase db = null;
		try {
			db = qdbhelper.openDatabase();
			QuizDao quizDao = new QuizDao(db);
			questionMetaData = quizDao.getQuizzesForTopics(type, topicIds);
			// The clones are taken before filterQuestions runs, which replaces (type 1) or clears
			// (other types) the lists on the groups in questionMetaData.
			questionMetaDataTmp=new ArrayList<Quizs>();
			for(Quizs quiz : questionMetaData)
				questionMetaDataTmp.add(quiz.getQuizsClone());
			qdbhelper.close();
			db.close();
			if(questionMetaData.size()>0){
				filterQuestions(context, topicIds, round, type);
			}
		} catch (SQLException e) {
			e.getMessage();
		} finally {
			try {
				qdbhelper.close();
				db.close();
			} catch (NullPointerException e) {
			}
		}
	}
	
	/**
	 * When the lesson's topics have no reserved questions yet, reserves up to four random
	 * questions from each group, skipping the excluded ids. For example, a group of 6 gives 4
	 * reserved ids and a group of 2 gives both. Shuffling an index list picks distinct positions,
	 * so no question is reserved twice from one group.
	 */
	public void reserveQuestionsForPostTestAsPerLesson(Context context, int type, int[] lessonTopicIds) {
		for (int i = 0; i < questionMetaData.size(); i++) {
			Quizs q = questionMetaData.get(i);
		}
		QuizDbOpener quizDbOpener = new QuizDbOpener(context);
		SQLiteDatabase db = quizDbOpener.open();

		ReserveQuestionDataSource reserveQuestionDataSource = new ReserveQuestionDataSource(
				db);
		if (!reserveQuestionDataSource.hasReserveQuestions(lessonTopicIds)) {
			for (int i = 0; i < questionMetaData.size(); i++) {
				List<Question> tmpQuestions = filterDND_CLS1(questionMetaData
						.get(i).getQuestions());
				final int n = tmpQuestions.size() > 4 ? 4 : tmpQuestions
						.size();
				List<Integer> randomTmp = new ArrayList<Integer>(
						tmpQuestions.size());
				for (int j = 0; j < tmpQuestions.size(); j++)
					randomTmp.add(j);
				Collections.shuffle(randomTmp);
				for (int j = 0; n > j; j++) {
					reserveQuestionDataSource.insertReserveQuestion(tmpQuestions
							.get(randomTmp.get(j)).id);
				}
			}
		}
		quizDbOpener.db.close();
	}
	
	/**
	 * Picks up to remizz questions for one topic and level from the caller's candidate list rqIds,
	 * using its own connection. For POST_TEST with reserved ids, it returns only reserved
	 * candidates and deletes each one taken. For PRE_TEST with reserved and pre-test ids, it
	 * returns only pre-test candidates. Otherwise it sets reserved candidates aside, then picks
	 * unseen ones first and seen ones after. It never returns null and can return fewer than
	 * remizz.
	 */
	public ArrayList<Question> getQuestionsbyTopicIdAndLevel(int tpicId,int level,int formative,Context context,ArrayList<Question> rqIds,int remizz,MSConstants.AssessmentType type) {
		ArrayList<Question> questions=new ArrayList<Question>();
		ArrayList<Question> tmpQuestions = new ArrayList<Question>(rqIds);
		ArrayList<String> qCode = new ArrayList<String>();
		QuizDbOpener quizDbOpener=new QuizDbOpener(context);
		try{
			SQLiteDatabase db=quizDbOpener.open();
			ReserveQuestionDataSource rds = new ReserveQuestionDataSource(db);
			ArrayList<String> rqids = rds.getPostTestReserveQuestions(tpicId,level);

			PretestQuestionDataSource prds = new PretestQuestionDataSource(db);

			if (rqids.size() > 0) {
				if (type == MSConstants.AssessmentType.POST_TEST) {
					// use reserved questions
					for (String qid : rqids) {
						if (questions.size() >= remizz)
							break;
						for (Question q : rqIds) {
							if (q.id.equals(qid)){
								questions.add(q);
								rds.deleteReserveQuestion(qid);
								break;
							}
						}
					}
					// Returns here even with fewer than remizz questions, without falling back to
					// unseen ones.
					return questions;
				}else if (type == MSConstants.AssessmentType.PRE_TEST) {
					ArrayList<String> prqids = prds.getPreTestQuestions(tpicId, level);
					if(prqids.size()>0){
							for (String qid : prqids) {
								if (questions.size() >= remizz)
									break;
								for (Question q : rqIds) {
									if (q.id.equals(qid)) {
										questions.add(q);
										break;
									}
								}
							}
							return questions;
						}
				}
				ArrayList<Question>tmrsqustion=new ArrayList<Question>();
				for(String drsid:rqids){
					Question q=getQuestionById(drsid,rqIds);
					if(q!=null)tmrsqustion.add(q);
				}
				// Keeps reserved candidates out of the fresh pick.
				tmpQuestions.removeAll(tmrsqustion);
			}
			
			//slicing out questions of this topic level found in the seen table from the candidate questions
			ArrayList<Question>seenSubSet=new ArrayList<Question>();
			String selectQuery = "SELECT  q_id FROM  seen_questions WHERE q_id LIKE '"+tpicId+"-_-"+level+"-%'";
			Cursor cursor= db.rawQuery(selectQuery,null);
    		ArrayList<String> tmpseen=new ArrayList<String>();
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				tmpseen.add(cursor.getString(0));
				cursor.moveToNext();
			}
			cursor.close();
			//slicing from seen subset.
			for(String s:tmpseen){
				Question d=getQuestionById(s,rqIds);
				if(d!=null)seenSubSet.add(d);
			}
			tmpQuestions.removeAll(seenSubSet);
			if(tmpQuestions.size()>0){
				Collections.shuffle(tmpQuestions);
				for( Question q : tmpQuestions){
					if(questions.size() < remizz ){
						questions.add(q);
						String sId=q.id;
						ContentValues cv=new ContentValues();
						cv.put("q_id", sId);
						db.insert("seen_questions",null, cv);

						if(type==MSConstants.AssessmentType.PRE_TEST) {
							prds.insertPreTestQuestion(q.id);
						}
					}
				}
				if(questions.size()==remizz)return questions;   
			}
			// Changes the caller's list: removes the fresh candidates from rqIds and shuffles the
			// rest in place, so only seen and reserved questions remain for the fill.
			rqIds.removeAll(tmpQuestions);
			// fill up from the remaining, already seen questions
			Collections.shuffle(rqIds);
			Iterator<Question> iterator = rqIds.iterator();
			while(iterator.hasNext() && questions.size() < remizz){
				questions.add(iterator.next());
			}
		}catch(SQLException e){
		}finally {
			try {
			quizDbOpener.db.close();
			} catch (NullPointerException e) {
			}
		}
		return questions;
	}
}
