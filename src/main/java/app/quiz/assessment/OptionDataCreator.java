/*
 * Parcelable creator that rebuilds each AssessmentOptionData through its Parcel constructor and
 * allocates typed arrays for unparceling; the constructor ignores its argument.
 */
package app.quiz.assessment;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradenor.dalbetro.interaction.common.AssessmentOptionData;

public class OptionDataCreator implements Parcelable.Creator<AssessmentOptionData>
{
	public OptionDataCreator(AssessmentOptionData data)
	{
	}

	@Override
	public AssessmentOptionData createFromParcel(Parcel in)
	{
		return new AssessmentOptionData(in);
	}

	@Override
	public AssessmentOptionData[] newArray(int size)
	{
		return new AssessmentOptionData[size];
	}
}
