/*
 * On click, checks ResourceUtil.isOnline(). When it returns true, the listener makes the
 * activity's web view layout visible and loads the activity's revision url into it. Otherwise it
 * shows a toast with the noConnection string, read through the activity's context, and leaves the
 * web view layout as it was.
 */
package app.listeners;

import android.view.View;

import app.core.ResourceUtil;
import app.store.AppUtils;

import com.bradenor.dalbetro.activity.TutorialVideosActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class TutorialVideosClickListener implements View.OnClickListener {

    public final TutorialVideosActivity activity;

    public TutorialVideosClickListener(TutorialVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(ResourceUtil.isOnline()){
            activity.webViewLayout.setVisibility(View.VISIBLE);
            TutorialVideosActivity.loadWebPage(activity, TutorialVideosActivity.getRevisionUrl(activity));
        }else{
            AppUtils.showToast(activity, TutorialVideosActivity.getActivityContext(activity).getString(R.string.noConnection), 1, true);
        }
    }
}
