/*
 * Receives student results with a total count, loaded names, filtered results or an error message,
 * each through its own method.
 */
package app.callbacks;

import com.bradenor.dalbetro.models.StudentResultModel;

import java.util.ArrayList;

public interface StudentResultsCallback {
    void onError(String errorMessage);
    void onResultsLoaded(ArrayList<StudentResultModel> studentResultsArray, int totalCount);
    void onNamesLoaded(ArrayList<String> modulesArray);
    void onResultsFiltered(ArrayList<StudentResultModel> studentResultsArray);
}
