/*
 * Holds one assessment's id, title, number, score and enabled flag, plus whether it is a pre-test
 * or post-test. The full constructor fills every field from its arguments; the empty constructor
 * leaves Java defaults.
 */
package app.assessment.model;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.util.MSConstants;

public class Assessment {

	public String title;
	public int number;
	public int assessmentId;
	public int score;

	public MSConstants.AssessmentType type;

	public boolean enabled;

	public Assessment() {
	}

	public Assessment(int aId, String description, int aNumber, int aScore, boolean enabled, int i) {
		ViewHelper.concatStringIntStringInt("", aNumber, "  ", aScore);
		this.assessmentId = aId;
		this.title = description;
		this.number = aNumber;
		this.score = aScore;
		this.enabled = enabled;
		// The last argument picks the type: 0 gives PRE_TEST, and any other value, such as 1 or
		// -1, gives POST_TEST.
		this.type = i == 0? MSConstants.AssessmentType.PRE_TEST : MSConstants.AssessmentType.POST_TEST;
	}

	@Override
	public String toString() {
		return ViewHelper.appendTwoStrings(ViewHelper.newBuilderWithString("assessment [assessmentId=").append(assessmentId).append(", title=") , title, "]");
	}

    
}
