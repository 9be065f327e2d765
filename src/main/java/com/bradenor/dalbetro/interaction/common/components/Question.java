/*
 * Holds one question's text, options, answers, feedback, hint, solution, type, id and image
 * references as public fields. Several string lists sit beside FBMap key/value lists.
 */
package com.bradenor.dalbetro.interaction.common.components;

import java.util.List;

public class Question {
	public List<String> cfeedback;

	public List<FBMap> cfbi;

	public String cfimage;

	public List<String> ifeedback;

	public List<FBMap> ifbi;

	public String ifimage;

	public List<String> answers;

	public List<FBMap> ansImages;

	public List<String> answerItems;

	public List<FBMap> fbilist;

	public String qimage;

	public String question;

	public List<String> options;

	public List<FBMap> optImages;

	public String solution;

	public String type;

	public String hint;

	public String id;

}
