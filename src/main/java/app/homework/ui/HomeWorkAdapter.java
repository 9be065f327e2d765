/*
 * Binds a teacher's list of homework tasks to RecyclerView cards, one card per HomeworkTask. Each
 * bind fills in the title, the HTML description, the created date, the subject and an optional
 * expiry, and colours the subject badge. The task's status and submission id decide which actions
 * the card shows. Actions either start HomeworkRequestTask with an operation code, or open the
 * student submission list with the section JSON and school id kept by the adapter. The item list
 * is the caller's own list object, so the caller must notify the adapter after changing it.
 */
package app.homework.ui;

import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceUtil;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.myschool.StudentHWSubmissiontListActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.HomeWorkViewHolder> {

	/**
	 * The constructor replaces this with the caller's list; the empty list exists only until then.
	 */
	public ArrayList<HomeworkTask> items = new ArrayList<HomeworkTask>();
	public Activity activity;
	public String sectionJson;
	public int schoolId;

	public HomeWorkAdapter(Activity activity, ArrayList<HomeworkTask> items, String sectionJson, int schoolId,
			int[] sections) {
		this.items = items;
		this.activity = activity;
		this.sectionJson = sectionJson;
		this.schoolId = schoolId;
	}

	@Override
	public HomeWorkAdapter.HomeWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false so the item XML's layout params apply while RecyclerView itself
		// adds the view to the parent.
		View view = LayoutInflater.from(activity).inflate(R.layout.homework_teacher_list_item, parent, false);
		return new HomeWorkViewHolder(view, null);
	}

	@Override
	public void onBindViewHolder(HomeWorkAdapter.HomeWorkViewHolder holder, int position) {
		// The description is stored as HTML, so its tags are rendered as formatting rather than
		// shown as text.
		holder.descriptionView.setText(android.text.Html.fromHtml(items.get(position).description));
		holder.titleView.setText(items.get(position).title);
		holder.dateView.setText(items.get(position).getCreatedDateKey());
		holder.dateView.setText(items.get(position).getCreatedDateKey());

		// expirationDate must be non-null because equals is called on it. An empty string uses
		// INVISIBLE rather than GONE, so the row keeps its space and cards stay the same height.
		if (items.get(position).expirationDate.equals("")) {
			holder.expiryDateLayout.setVisibility(View.INVISIBLE);
		} else {
			holder.expiryDateLayout.setVisibility(View.VISIBLE);
			holder.expiryDateView.setText(items.get(position).expirationDate);
		}

		holder.subjectNameView.setText(items.get(position).getSubjectNameKey());

		// The match ignores case, so "science" and "SCIENCE" get the first colour; every other
		// subject, including an empty name, gets the second.
		if (items.get(position).getSubjectNameKey().equalsIgnoreCase("Science")) {
			final String color = "#014c40";
			ResourceUtil.setBackgroundCompat(holder.subjectIconWrap,
					ResourceUtil.createColorStateDrawable(color, color, 180.0F));
		} else {
			final String color = "#eb1d65";
			ResourceUtil.setBackgroundCompat(holder.subjectIconWrap,
					ResourceUtil.createColorStateDrawable(color, color, 180.0F));
		}

		// Status 1 hides the status view and status 2 shows it with a tap handler. Any other
		// status leaves the visibility, enabled state and listener that the recycled holder last
		// had.
		if (items.get(position).getStatus() == 1) {
			holder.statusView.setVisibility(View.INVISIBLE);
			holder.statusView.setEnabled(false);
		} else if (items.get(position).getStatus() == 2) {
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setEnabled(true);
			holder.statusView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The click uses the index captured at bind time, so the list must not be
					// reordered between binding and the click unless the adapter is notified.
					new HomeworkRequestTask(activity, items.get(position).id, 110, position)
							.execute(new JSONObject[0]);
				}
			});
		}

		// A submissionId of 0 hides the submissions card and shows the edit and delete buttons
		// below; any other value shows the card and hides both buttons.
		if (items.get(position).submissionId == 0) {
			holder.viewSubmissionButton.setVisibility(View.GONE);
		} else {
			holder.viewSubmissionButton.setVisibility(View.VISIBLE);
			holder.viewSubmissionButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					double capturedTime = items.get(position).expirationMillis;
					// expiry is 1 while the deadline is still ahead, else 0; for example,
					// expirationMillis 2000 against a current time of 1500 gives 1.
					int expiry = capturedTime > System.currentTimeMillis() ? 1 : 0;

					Intent intent = new Intent(activity, StudentHWSubmissiontListActivity.class);
					intent.putExtra("homeWorkId", items.get(position).id);
					intent.putExtra("sectionId", items.get(position).sectionId);
					intent.putExtra("sectionJson", sectionJson);
					intent.putExtra("schoolId", schoolId);
					intent.putExtra("teacherId", items.get(position).createdBy);
					intent.putExtra("expiry", expiry);
					activity.startActivity(intent);
				}
			});
		}

		if (items.get(position).submissionId == 0) {
			holder.editButton.setVisibility(View.VISIBLE);
			holder.editButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					AppUtils.showToast(activity, "Please go to web app to edit homework ", Toast.LENGTH_LONG, true);
				}
			});
		} else {
			holder.editButton.setVisibility(View.GONE);
		}

		if (items.get(position).submissionId == 0) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.deleteButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(final View v) {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
					alertDialog.setMessage("Are you sure you want to delete this homework");
					alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Runs only after the user taps Yes, and sends request code 109 for
							// the item at the bound position.
							new HomeworkRequestTask(activity, items.get(position).id, 109, position)
									.execute(new JSONObject[0]);
						}
					});
					alertDialog.setNegativeButton("Cancel", DismissListener.INSTANCE);

					Dialog alertD = alertDialog.create();
					// The dialog is not cancelable, so the back key or a tap outside cannot close
					// it; only Yes or Cancel, which uses the shared DismissListener, ends it.
					alertD.setCancelable(false);
					alertD.show();
				}
			});
		} else {
			holder.deleteButton.setVisibility(View.GONE);
		}

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Looks up each child view once per inflated card, so later binds reuse these references
	 * instead of searching the view tree.
	 */
	static class HomeWorkViewHolder extends RecyclerView.ViewHolder {

		public TextView titleView, dateView, descriptionView, editButton, deleteButton;
		public TextView statusView, subjectNameView, expiryDateView;
		public CardView viewSubmissionButton;
		public LinearLayout expiryDateLayout;
		public RelativeLayout buttonLayout,subjectIconWrap;

		public HomeWorkViewHolder(View itemView, HolderConstructorMarker m) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.title);
			dateView = (TextView) itemView.findViewById(R.id.date);
			descriptionView = (TextView) itemView.findViewById(R.id.description);
			editButton = (TextView) itemView.findViewById(R.id.edit);
			viewSubmissionButton = (CardView) itemView.findViewById(R.id.viewSubmission);
			buttonLayout = (RelativeLayout) itemView.findViewById(R.id.buttonLay);
			deleteButton = (TextView) itemView.findViewById(R.id.deleteButton);
			statusView = (TextView) itemView.findViewById(R.id.status);
			subjectNameView = (TextView) itemView.findViewById(R.id.subjectName);
			expiryDateView = (TextView) itemView.findViewById(R.id.expiryDate);
			expiryDateLayout = (LinearLayout) itemView.findViewById(R.id.expiryDateLay);
			subjectIconWrap = (RelativeLayout) itemView.findViewById(R.id.subjectIconWrap);
			// The button row is shown once when the holder is created; binding then toggles only
			// the individual buttons inside it.
			buttonLayout.setVisibility(View.VISIBLE);
		}
	}

}
