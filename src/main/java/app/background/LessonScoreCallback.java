/*
 * Retrofit callback that passes the lesson-score response body to
 * GetInitialDataService.parseLessonScore. Network failure, a non-2xx status or an IOException
 * while reading report a failed sync with step number 2, the number this class uses for its step.
 */
package app.background;

import com.bradenor.dalbetro.service.GetInitialDataService;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LessonScoreCallback implements Callback<ResponseBody> {
    public final GetInitialDataService service;

    public LessonScoreCallback(GetInitialDataService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        service.updateSyncState(false, 2, "com.bradenor.dalbetro.initialdata");
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // The body can be read only once. A successful read is handed on, and only this
                // callback's failure paths call updateSyncState.
                String initialData = response.body().string();
                String logmessage = "getLessonScoreResponse > onResponse: " + initialData;
                service.parseLessonScore(initialData);
            } catch (IOException e) {
                e.printStackTrace();
                service.updateSyncState(false, 2, "com.bradenor.dalbetro.initialdata");
            }
        } else service.updateSyncState(false, 2, "com.bradenor.dalbetro.initialdata");
    }
}
