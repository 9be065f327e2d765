/*
 * Carries one assessment question (its number, answer index, text and image URL) across Android
 * Parcels. writeToParcel and the Parcel constructor must keep the same field order, number,
 * answerIndex, text, imageUrl, or values land in the wrong fields. Every constructor first passes
 * this to a new AssessmentQuestionCreator.
 */
package com.bradenor.dalbetro.interaction.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.quiz.assessment.AssessmentQuestionCreator;

public class AssessmentQuestionData implements Parcelable {
 
	public Integer number;
	public Integer answerIndex;
	public String text;
	public String imageUrl;

	public static final Parcelable.Creator<AssessmentQuestionData> CREATOR = new Parcelable.Creator<AssessmentQuestionData>() {
		@Override
		public AssessmentQuestionData createFromParcel(Parcel source) {
			return new AssessmentQuestionData(source);
		}

		@Override
		public AssessmentQuestionData[] newArray(int size) {
			return new AssessmentQuestionData[size];
		}
	};
	              
	
	public AssessmentQuestionData() {
		new AssessmentQuestionCreator(this);
	}
	
	public AssessmentQuestionData(Integer number,Integer answerIndex, String text, String imageUrl) {
		new AssessmentQuestionCreator(this);
		this.number = number;
		this.answerIndex = answerIndex;
		this.text = text;
		this.imageUrl = imageUrl;
		
	}

	public AssessmentQuestionData(Parcel source) {
		new AssessmentQuestionCreator(this);
		number = source.readInt();
		answerIndex = source.readInt();
		text = source.readString();
		imageUrl = source.readString();
		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeInt unboxes the Integer fields, so number and answerIndex must be non-null here or
		// a NullPointerException is thrown.
		dest.writeInt(number);
		dest.writeInt(answerIndex);
		dest.writeString(text);
		dest.writeString(imageUrl);
	}
}
