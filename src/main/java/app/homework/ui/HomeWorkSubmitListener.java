/*
 * Click listener that hands a tap to HomeWorkTeacherActivity.applySearchFilters, along with the
 * views captured at construction. The subject and section spinners, description field,
 * multi-select item and AlertDialog are fixed when the listener is built. A listener made before
 * those views are replaced therefore keeps passing the old ones. The tapped view goes through as
 * the last argument.
 */
package app.homework.ui;

import androidx.appcompat.app.AlertDialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.bradenor.dalbetro.myschool.HomeWorkTeacherActivity;
import com.bradenor.dalbetro.myschool.MultiSelectSpinnerItem;

public final class HomeWorkSubmitListener implements View.OnClickListener {
    private final HomeWorkTeacherActivity homeWorkActivity;
    private final Spinner subjectSpinner;
    private final Spinner sectionSpinner;
    private final EditText descriptionInput;
    private final MultiSelectSpinnerItem multiSelect;
    private final AlertDialog dueDateHolder;

    public HomeWorkSubmitListener(HomeWorkTeacherActivity homeWorkActivity, Spinner subjectSpinner, Spinner sectionSpinner, EditText descriptionInput, MultiSelectSpinnerItem multiSelect, AlertDialog dueDateHolder) {
        this.homeWorkActivity = homeWorkActivity;
        this.subjectSpinner = subjectSpinner;
        this.sectionSpinner = sectionSpinner;
        this.descriptionInput = descriptionInput;
        this.multiSelect = multiSelect;
        this.dueDateHolder = dueDateHolder;
    }

    @Override
    public final void onClick(View view) {
        this.homeWorkActivity.applySearchFilters(this.subjectSpinner, this.sectionSpinner, this.descriptionInput, this.multiSelect, this.dueDateHolder, view);
    }
}
