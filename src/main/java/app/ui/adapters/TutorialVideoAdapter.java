/*
 * Lists tutorial videos as cards. Each bind copies fields of the video model into three text views
 * and uses its id as the thumbnail drawable. A tap logs an ETutorialVideo event to Mixpanel when
 * the tracker is logged in and tracking is not opted out, then hands the video's duration value to
 * the MessageReceiver. An empty list raises an alert through DialogUtils.showAlertAndFinish, once
 * per adapter.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.core.DialogUtils;
import app.core.ResourceUtil;
import app.overlay.MessageReceiver;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.TutorialvideoModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class TutorialVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public Context context;
	public int subjectId;
	public Resources resources;
	public MessageReceiver listener;
	public ArrayList<TutorialvideoModel> videos;
	/**
	 * The flag is per instance, so a new adapter over an empty list alerts again.
	 */
	private boolean emptyAlertShown;

	public TutorialVideoAdapter(Context context, ArrayList<TutorialvideoModel> videos,
			MessageReceiver listener, int subjectId) {
		this.listener = listener;
		this.context = context;
		resources = context.getResources();
		this.videos = videos;
		this.subjectId = subjectId;
	}

	class TutorialVideoHolder extends RecyclerView.ViewHolder {
		public TextView lessonName, lessonNum, videoNo;
		public ImageView thumbnail;
		public CardView card;

		public TutorialVideoHolder(View v) {
			super(v);
			thumbnail = (ImageView) v.findViewById(R.id.img_lessonwise);
			lessonName = (TextView) v.findViewById(R.id.txt_lessonName);
			lessonNum = (TextView) v.findViewById(R.id.txt_lessonNum);
			videoNo = (TextView) v.findViewById(R.id.txt_videoNo);
			card = (CardView) v.findViewById(R.id.card_view);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.rowtutorialvideolessonlist, parent, false);
		return new TutorialVideoHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder2, final int position) {
		final TutorialVideoHolder holder = (TutorialVideoHolder) holder2;

		// The views take the model fields as mapped here: getVideoUrl into lessonName, getTitle
		// into lessonNum and getThumbnail into videoNo.
		holder.lessonName.setText(videos.get(position).getVideoUrl());
		holder.lessonNum.setText(videos.get(position).getTitle());
		holder.videoNo.setText(videos.get(position).getThumbnail());

		// getId is passed as a drawable resource id.
		holder.thumbnail.setImageResource(videos.get(position).getId());
		holder.card.setOnClickListener(v -> {
			AnalyticsTracker trck = AnalyticsTracker.getInstance(context);
			int subjectId = TutorialVideoAdapter.this.subjectId;
			// The logged LessonName is read back from the lessonName view, so it is the
			// getVideoUrl value set during binding.
			String videoName = holder.lessonName.getText().toString();

			if(trck.isLoggedIn()) {
				try{
					JSONObject data = new JSONObject();
					data.put("LongDate", System.currentTimeMillis());
					data.put("Date", trck.currentDateTime());
					data.put("DeviceId", ResourceUtil.getAndroidId(trck.context));
					data.put("LessonName", videoName);
					// subjectId 2 is logged as Science, and any other value as Maths.
					data.put("SubjectName", ((subjectId == 2) ? "Science" : "Maths"));
					MixpanelAPI mixpanel = AnalyticsTracker.mixpanel;
					// Opted-out users send no event, though the payload is still built.
					if (!mixpanel.hasOptedOutTracking())
						mixpanel.track("ETutorialVideo", data);
				} catch(Exception e){
					// A failure while building or sending the event is only printed, and the
					// listener below still runs.
					e.printStackTrace();
				}
			}
			// The listener is called whether or not the user is logged in.
			listener.onMessageReceived(videos.get(position).getDuration());
		});
	}

	@Override
	public int getItemCount() {
		// RecyclerView asks for the count on every layout pass, so an empty list raises the alert
		// only the first time it asks.
		if (videos.size() == 0 && !emptyAlertShown) {
			// The flag is set before the alert, so a count request made while the alert opens does
			// not raise a second one.
			emptyAlertShown = true;
			DialogUtils.showAlertAndFinish(context,
					resources.getString(R.string.no_etutor_video),
					resources.getString(R.string.no_video_title));
		}
		// An empty list still reports zero rows after the alert.
		return videos.size();
	}
}
