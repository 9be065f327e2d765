/*
 * Quiz data mapped by Gson: the question list plus level, formative, topic id and topic number,
 * each read from the JSON key of the same name.
 */
package app.assessment.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizPayload {

	@SerializedName("quiz")
	@Expose
	public List<QuestionData> quiz = null;
	@SerializedName("level")
	@Expose
	public int level;
	@SerializedName("formative")
	@Expose
	public int formative;
	@SerializedName("topicId")
	@Expose
	public int topicId;
	@SerializedName("topicNum")
	@Expose
	public int topicNum;
	
	public QuizPayload(){}
	
	public QuizPayload(List<QuestionData> quiz, int level, int formative,
			int topicId, int topicNum) {
		super();
		this.quiz = quiz;
		this.level = level;
		this.formative = formative;
		this.topicId = topicId;
		this.topicNum = topicNum;
	}

	/**
	 * A shallow copy: the new payload shares the same question list object, so changes to that
	 * list show in both.
	 */
	public QuizPayload copy(){
		return new QuizPayload(quiz, level, formative, topicId, topicNum);
	}
	
	

}
