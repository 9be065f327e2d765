/*
 * Carries an assessment result (the answer string, a float score and a count of correct answers)
 * across Android Parcels. Every constructor first passes this to a new
 * AssessmentResultDataCreator.
 */
package com.bradenor.dalbetro.interaction.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.quiz.assessment.AssessmentResultDataCreator;

public class AssessmentResultData implements Parcelable {
 
	public String answer;
	public float score;
	public int correctCount;

	public static final Parcelable.Creator<AssessmentResultData> CREATOR = new Parcelable.Creator<AssessmentResultData>() {
		@Override
		public AssessmentResultData createFromParcel(Parcel source) {
			return new AssessmentResultData(source);
		}

		@Override
		public AssessmentResultData[] newArray(int size) {
			return new AssessmentResultData[size];
		}
	};
	              
	
	public AssessmentResultData() {
		new AssessmentResultDataCreator(this);
	}
	
	public AssessmentResultData(String answer,float score, int correctCount) {
		new AssessmentResultDataCreator(this);
		this.answer = answer;
		this.score = score;
		this.correctCount = correctCount;
		
		
	}

	public AssessmentResultData(Parcel source) {
		new AssessmentResultDataCreator(this);
		// Reads in the same order that writeToParcel writes: answer, score, correctCount. Changing
		// one side without the other mixes up the values.
		answer = source.readString();
		score = source.readFloat();
		correctCount = source.readInt();
		
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(answer);
		dest.writeFloat(score);
		dest.writeInt(correctCount);
		
	}
}
