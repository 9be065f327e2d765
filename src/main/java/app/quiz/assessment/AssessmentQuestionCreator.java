/*
 * A Parcelable creator that rebuilds AssessmentQuestionData objects from a Parcel and allocates
 * arrays of that type. The constructor ignores its argument, so every instance behaves the same.
 */
package app.quiz.assessment;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradenor.dalbetro.interaction.common.AssessmentQuestionData;

public class AssessmentQuestionCreator implements Parcelable.Creator {
    public AssessmentQuestionCreator(AssessmentQuestionData question) {

    }

    @Override
    public Object createFromParcel(Parcel in) {
        return new AssessmentQuestionData(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new AssessmentQuestionData[size];
    }

}
