/*
 * Lets Android rebuild AssessmentResultData from a Parcel: createFromParcel hands the parcel to
 * that class's constructor, and newArray returns a typed array of the requested size.
 */
package app.quiz.assessment;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradenor.dalbetro.interaction.common.AssessmentResultData;

public class AssessmentResultDataCreator implements Parcelable.Creator{
    
    @Override
    public Object[] newArray(final int size) {
        return new AssessmentResultData[size];
    }
    
    @Override
    public AssessmentResultData createFromParcel(final Parcel source) {
        return new AssessmentResultData(source);
    }

    /**
     * The data argument is ignored, and no state is kept.
     */
    public AssessmentResultDataCreator(AssessmentResultData data) {}
}
