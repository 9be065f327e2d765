package com.bradenor.dalbetro.interaction.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.quiz.assessment.OptionDataCreator;

/**
 * One answer option of an assessment question: its text, the feedback shown for it, whether it
 * is correct (1) or not (0), the box and indicator drawables shown once it is answered, and the
 * path of a feedback image ("" for none).
 */
public class AssessmentOptionData implements Parcelable {

	public static final Parcelable.Creator<AssessmentOptionData> CREATOR = new OptionDataCreator(null);

	public String optionText;
	public String hintText;
	public int correct;
	public int backgroundResId;
	public int indicatorResId;
	public String imagePath;

	public AssessmentOptionData(String optionText, String hintText, Integer correct, Integer backgroundResId,
			Integer indicatorResId, String imagePath) {
		this.optionText = optionText;
		this.hintText = hintText;
		this.correct = correct;
		this.backgroundResId = backgroundResId;
		this.indicatorResId = indicatorResId;
		this.imagePath = imagePath;
	}

	/** Reads the fields in the order writeToParcel writes them. */
	public AssessmentOptionData(Parcel source) {
		optionText = source.readString();
		hintText = source.readString();
		correct = source.readInt();
		backgroundResId = source.readInt();
		indicatorResId = source.readInt();
		imagePath = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(optionText);
		dest.writeString(hintText);
		dest.writeInt(correct);
		dest.writeInt(backgroundResId);
		dest.writeInt(indicatorResId);
		dest.writeString(imagePath);
	}
}
