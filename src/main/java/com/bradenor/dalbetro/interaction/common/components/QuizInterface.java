/*
 * Declares question-list access for quiz holders. quiz is implicitly public static final, so every
 * implementer shares that one list instance.
 */
package com.bradenor.dalbetro.interaction.common.components;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public interface QuizInterface extends Serializable {
	static List<Question> quiz = new ArrayList<Question>();

	public abstract void addQuestions(Question q);

	public abstract void addQuestions(List<Question> questions);

	public abstract List<Question> getQuestions();

	public abstract void setQuestions(List<Question> questions);

}
