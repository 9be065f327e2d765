/*
 * Shows a result card with either a quiz score or a lesson completion percentage, and lets the
 * user share it as an image. Tapping the share area hands the root layout to
 * ShareScoreClickListener3. The static helpers captureView, saveBitmap and triggerShare let a
 * caller snapshot the screen, write the snapshot as a JPEG under the lesson's folder, and share
 * it. saveBitmap must run before shareImage, because it sets imageFileName, which shareImage uses
 * to build the file Uri.
 */
package com.bradenor.dalbetro.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.core.ResourceUtil;
import app.listeners.ShareScoreClickListener3;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class ShareScoreActivity extends AppCompatActivity {

	public Context context;
	public int lessonId;
	/**
	 * Set by saveBitmap and read by shareImage; it stays null until an image has been saved.
	 */
	public String imageFileName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_score);
		context = this;
		
		LinearLayout rootview = (LinearLayout) findViewById(R.id.rootview);
		TextView score = (TextView) findViewById(R.id.text_Score);
		TextView lessonName = (TextView) findViewById(R.id.text_lessonName);
		TextView grade = (TextView) findViewById(R.id.text_grade);
		RelativeLayout shareScreenshot = (RelativeLayout) findViewById(R.id.share_lay);

		Bundle bundle = getIntent().getExtras();
		String qLessonName = (String) bundle.get("quizset_description");

		String text = "";
		String activity = (String)bundle.get("activity");
		lessonId = bundle.getInt("lessonId");
		// The activity extra must be present. "quiz" reads txt_result as a ready score string; any
		// other value reads txt_result as an Integer percentage and takes the lesson name from the
		// lessonName extra instead.
		if(activity.equals("quiz")){
			text = (String) bundle.get("txt_result");
			score.setText("You've scored "+text);
		}else{
			qLessonName = (String) bundle.get("lessonName");
			int percent = (Integer)bundle.get("txt_result");
			score.setText("You've completed "+percent+"% of this lesson.");
		}
		
		lessonName.setText("Lesson : "+qLessonName);
		grade.setText(context.getString(R.string.grade)+" 8");

		shareScreenshot
		.setOnClickListener(new ShareScoreClickListener3(this,rootview));
	}

	@Override
	public void onBackPressed()
	{
		finish();
	}

	public static Bitmap captureView(View view) {
		View screenView = view.getRootView();
		screenView.setDrawingCacheEnabled(true);
		// The cache is copied into a new Bitmap before caching is switched off, so the returned
		// image does not depend on the cache.
		Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
		screenView.setDrawingCacheEnabled(false);
		return bitmap;
	}

	public static void saveBitmap(ShareScoreActivity activity,Bitmap bitmap){
		String cbsePath = ResourceUtil.getCbsePath(
				activity.getExternalFilesDir(null)
				.toString(),
				activity.lessonId);
		File imagePath = new File(cbsePath + "/saved_images");
		imagePath.mkdirs();
		// The random name ranges from Image-0.jpg to Image-9999.jpg; an existing file with the
		// same name is deleted and replaced.
		activity.imageFileName = "Image-" + new Random().nextInt(10000) + ".jpg";
		File newFile = new File(imagePath, activity.imageFileName);
		if(newFile.exists()){
			newFile.delete();
		}

		try {
			FileOutputStream outputStream = new FileOutputStream(newFile);
			try {
				int quality = 90;
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
				outputStream.flush();
			} finally {
				// close sits in finally, so the stream is released even if compress or flush
				// throws; any failure is only logged.
				outputStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void triggerShare(ShareScoreActivity activity){
		activity.shareImage();
	}

	public final void shareImage() {
		// default VM policy so that a file:// Uri can be shared
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		String cbsePath = ResourceUtil.getCbsePath(
				getExternalFilesDir(null)
				.toString(),
				lessonId);
		// Rebuilds the same folder path that saveBitmap used, from lessonId, so the file is found
		// only if lessonId has not changed between saving and sharing.
		Uri uri = Uri.fromFile(new File(cbsePath + "/saved_images/" + imageFileName));
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("image/jpeg");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "");
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		try {
			startActivity(Intent.createChooser(shareIntent, "Share Screenshot"));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
		}
	}
}
