/*
 * Holds a quiz's question list along with its level, formative flag, topic id and topic number,
 * plus a comparator that orders quizzes by level.
 */
package com.bradenor.dalbetro.interaction.common.components;

import java.util.Comparator;
import java.util.List;

public class Quizs {

	/**
	 * Null after the no-argument constructor, so addQuestions throws until setQuestions or the
	 * other constructor supplies a list.
	 */
	public List<Question> quiz = null;

	public int formative;
	public int level;
	public int topicId;
	public int topicNum;
	
	public Quizs(){
		
	}

	public Quizs(List<Question> q, int level, int forma, int topid, int tn) {
		quiz = q;
		this.level = level;
		this.formative = forma;
		this.topicId = topid;
		this.topicNum = tn;

	}

	public void addQuestions(Question q) {
		quiz.add(q);

	}

	public void addQuestions(List<Question> questions) {
		quiz.addAll(questions);
	}

	public int getFormative() {
		return formative;
	}

	public int getLevel() {
		return level;
	}

	public List<Question> getQuestions() {
		return quiz;
	}

	/**
	 * Copies the int fields but passes the same list reference, so adding questions to the copy
	 * also changes this quiz.
	 */
	public Quizs getQuizsClone() {
		return new Quizs(quiz, level, formative, topicId, topicNum);
	}

	public int getTopicId() {
		return topicId;
	}

	public int getTopicNum() {
		return topicNum;
	}

	public void setFormative(int flag) {
		formative = flag;
	}

	public void setLevel(int level) {
		this.level = level;

	}

	public void setQuestions(List<Question> questions) {
		quiz = questions;

	}

	public void setTopicId(int tid) {
		this.topicId = tid;
	}

	public void setTopicNum(int tn) {
		this.topicNum = tn;
	}
	
	
	/**
	 * Orders by level, ascending. As an inner class, it needs an existing Quizs to be created, as
	 * in quizs.new QuizLevelComparator().
	 */
	public class QuizLevelComparator  implements Comparator<Quizs> {

		@Override
		public int compare(Quizs lhs, Quizs rhs) {
			if(lhs.getLevel()>rhs.getLevel())
				return 1;
			else if(lhs.getLevel()<rhs.getLevel())
				return -1;
			else 
				return 0;
		}
	
		
	}

}
