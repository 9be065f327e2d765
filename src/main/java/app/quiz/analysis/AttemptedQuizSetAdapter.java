/*
 * Shows one row per attempt of a quiz set, with its overall counts and a nested list that breaks
 * the attempt down by topic. For each bound row it groups the attempt's questions by the ids in
 * topicIds, looks up each topic's name in the local topics table, and hands the per-topic tallies
 * to TopicAnalysisAdapter in a map keyed "Topic 1", "Topic 2" and so on. The hosting context must
 * implement AnalysisActionListener, which receives review requests from both this adapter and the
 * nested one. Clicks on the switch area are handled by AnalysisToggleListener through the static
 * getters at the end.
 */
package app.quiz.analysis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import assessment.db.AssessmentDbHelper;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.AttemptedQuestionDetailsModel;
import com.bradenor.dalbetro.models.AttemptedQuizSetModel;

import java.util.ArrayList;
import java.util.HashMap;

public class AttemptedQuizSetAdapter extends RecyclerView.Adapter
{

	/**
	 * Caches the row's views and sends clicks on the review text or layout to onClick; the fields
	 * are public so the static getters and AnalysisToggleListener can reach them.
	 */
	public class AttemptViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{

		public TextView totalQuestionsText;
		public TextView correctText;
		public TextView incorrectText;
		public TextView skippedText;
		public TextView toggleMessageText;
		public TextView analysisText;
		public TextView analysisMessageText;
		public TextView attemptNumberText;
		public TextView reviewText;
		public LinearLayout questionWiseToggle;
		public LinearLayout topicWiseToggle;
		public LinearLayout switchLayout;
		public LinearLayout questionWiseLayout;
		public LinearLayout topicWiseLayout;
		public LinearLayout reviewLayout;
		public RecyclerView topicRecyclerView;

		public AttemptViewHolder(View itemView)
		{
			super(itemView);

			totalQuestionsText = (TextView) itemView.findViewById(R.id.txt_totalquestions);
			correctText = (TextView) itemView.findViewById(R.id.txt_correct);
			incorrectText = (TextView) itemView.findViewById(R.id.txt_incorrect);
			skippedText = (TextView) itemView.findViewById(R.id.txt_skipped);
			attemptNumberText = (TextView) itemView.findViewById(R.id.txt_attemptno);
			toggleMessageText = (TextView) itemView.findViewById(R.id.txt_togglemsg);
			reviewText = (TextView) itemView.findViewById(R.id.txt_review);
			reviewLayout = (LinearLayout) itemView.findViewById(R.id.ll_review);
			questionWiseLayout = (LinearLayout) itemView.findViewById(R.id.ll_questionwise);
			topicWiseLayout = (LinearLayout) itemView.findViewById(R.id.ll_topicwise);
			questionWiseToggle = (LinearLayout) itemView.findViewById(R.id.toggle_qwa);
			topicWiseToggle = (LinearLayout) itemView.findViewById(R.id.toggle_twa);
			switchLayout = (LinearLayout) itemView.findViewById(R.id.ll_switch);
			analysisText = (TextView) itemView.findViewById(R.id.txt_analysis);
			analysisMessageText = (TextView) itemView.findViewById(R.id.txt_analysismsg);
			topicRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_topicwiseanalysis);

			reviewText.setOnClickListener(this);
			reviewLayout.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Both review views share one action. The label repeats the numbering from
			// onBindViewHolder; getAdapterPosition returns -1 when the row is no longer bound, so
			// the list lookup throws and the exception is only printed.
			switch (v.getId()) {
				case R.id.ll_review:
				case R.id.txt_review:
					try {
						listener.openTopicReview(attempts.get(getAdapterPosition()).getQuestions(), "Attempt " + (attempts.size() - getAdapterPosition()));
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
			}
		}
	}

	public ArrayList<AttemptedQuizSetModel> attempts;
	public Context context;
	/**
	 * Topic ids that define the nested list: one entry per id, in this order, whether or not the
	 * attempt has questions on it.
	 */
	public int[] topicIds;
	public AnalysisActionListener listener;
	/**
	 * The value 2 shows only the question-wise view on bind; any other value starts on the
	 * topic-wise view.
	 */
	public int analysisMode;

	public AttemptedQuizSetAdapter(ArrayList<AttemptedQuizSetModel> attempts, Context context, int[] topicIds, int analysisMode)
	{
		this.context = context;
		this.attempts = attempts;
		// This cast throws ClassCastException unless the context implements
		// AnalysisActionListener.
		listener = (AnalysisActionListener) context;
		this.topicIds = topicIds;
		this.analysisMode = analysisMode;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = ViewHelper.inflateLayout(parent, R.layout.row_previousposttest, parent, false);
		return new AttemptViewHolder(view);
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AttemptViewHolder attemptViewHolder = (AttemptViewHolder) holder;
    	// Any exception while binding is printed and leaves the row partly filled.
    	try
		{
			getSwitchLayout(attemptViewHolder).setVisibility(View.VISIBLE);
			AttemptedQuizSetModel model = attempts.get(position);
			getTotalQuestionsText(attemptViewHolder).setText(model.getTotalQuestions()+"");
			getCorrectText(attemptViewHolder).setText(model.getCorrectCount()+"");
			getIncorrectText(attemptViewHolder).setText(model.getWrongCount()+"");
			getSkippedText(attemptViewHolder).setText(model.getSkippedCount()+"");
			// Numbering counts down: with three attempts, position 0 reads Attempt 3 and position
			// 2 reads Attempt 1.
			getAttemptNumberText(attemptViewHolder).setText("Attempt "+(attempts.size()-position));

			ArrayList<AttemptedQuestionDetailsModel> questions = model.getQuestions();
			HashMap<String, AttemptedQuizSetModel> topicsResults = new HashMap<String, AttemptedQuizSetModel>();
			// The outer loop runs over topics and the inner one over all questions, and each
			// matching question opens and closes the database for its topic name lookup.
			for(int i=0; i<topicIds.length; i++)
			{
				ArrayList<AttemptedQuestionDetailsModel> list = new ArrayList<AttemptedQuestionDetailsModel>();
				String topicTitle = "";
				int total = 0, right = 0, wrong = 0, skipped = 0, tm = 0;
				for(int j=0; j<questions.size(); j++)
				{
					if(topicIds[i] == questions.get(j).getTopicId())
					{
						AttemptedQuestionDetailsModel questionDetails = questions.get(j);
						// Status 0, 1 and 2 count as skipped, right and wrong; any other status
						// still adds to total but to none of the three.
						int type = questionDetails.getStatus();
						total++;

						switch(type)
						{
							case 0://skipped
								skipped++; break;

							case 1://right
								right++; break;

							case 2://wrong
								wrong++; break;
						}

						list.add(questionDetails);

						AssessmentDbHelper dbHelper = new AssessmentDbHelper(context);
						SQLiteDatabase db = dbHelper.openDatabase();

						// tm ends as this topic's id when at least one question matches and stays
						// 0 otherwise; it travels to the nested adapter through the duration
						// field.
						tm = questions.get(j).getTopicId();
						String query = "SELECT * FROM topics WHERE old_record_id ="+questions.get(j).getTopicId()+";";
						Cursor cursor = db.rawQuery(query, null);
						topicTitle = "";
						try
						{
							if(cursor.getCount() > 0)
							{
								cursor.moveToFirst();
								// If several topics rows share old_record_id, the last row's name
								// wins; with no row the title stays empty.
								while (!cursor.isAfterLast())
								{
									topicTitle = cursor.getString(cursor.getColumnIndex("topic_name"));
									cursor.moveToNext();
								}
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}

						cursor.close();
						dbHelper.close();
					}
				}
				// keyed by position; TopicAnalysisAdapter reads results back as "Topic N"
				String topicKey = "Topic "+(i+1);
				AttemptedQuizSetModel quizSetModel = new AttemptedQuizSetModel();
				// The counts are stored in shifted fields, and TopicAnalysisAdapter reads them
				// back the same way: rightCount holds total, skippedCount holds right,
				// totalQuestions holds wrong, wrongCount holds skipped, quizName holds the topic
				// title and duration holds the topic id. Changing one side means changing the
				// other. For example a topic with 5 questions, 3 right, 1 wrong and 1 skipped is
				// stored as rightCount 5, skippedCount 3, totalQuestions 1, wrongCount 1.
				quizSetModel.setRightCount(total);
				quizSetModel.setSkippedCount(right);
				quizSetModel.setTotalQuestions(wrong);
				quizSetModel.setWrongCount(skipped);
				quizSetModel.setQuestions(list);
				quizSetModel.setQuizName(topicTitle);
				quizSetModel.setDuration(tm);
				topicsResults.put(topicKey, quizSetModel);
			}
			// A fresh layout manager and adapter are set on every bind, because the nested list
			// depends on this row's attempt.
			LinearLayoutManager layoutManager = new LinearLayoutManager(context);
			TopicAnalysisAdapter topicAnalysisAdapter = new TopicAnalysisAdapter(topicsResults, context);
			getTopicRecyclerView(attemptViewHolder).setLayoutManager(layoutManager);
			getTopicRecyclerView(attemptViewHolder).setAdapter(topicAnalysisAdapter);

			getQuestionWiseToggle(attemptViewHolder).setVisibility(View.GONE);
			getQuestionWiseLayout(attemptViewHolder).setVisibility(View.GONE);
			getTopicWiseToggle(attemptViewHolder).setVisibility(View.VISIBLE);
			getTopicWiseLayout(attemptViewHolder).setVisibility(View.VISIBLE);
			getToggleMessageText(attemptViewHolder).setText("Switch to check Question-Wise Analysis");
			getAnalysisText(attemptViewHolder).setText("Topic Wise Analysis");
			getAnalysisMessageText(attemptViewHolder).setText("Analyze your performance on specific topics");
			getReviewLayout(attemptViewHolder).setVisibility(View.GONE);

			// mode 2 shows only the question-wise analysis
			if(analysisMode == 2){
				getQuestionWiseToggle(attemptViewHolder).setVisibility(View.GONE);
				getQuestionWiseLayout(attemptViewHolder).setVisibility(View.VISIBLE);
				getTopicWiseToggle(attemptViewHolder).setVisibility(View.GONE);
				getTopicWiseLayout(attemptViewHolder).setVisibility(View.GONE);
				getAnalysisText(attemptViewHolder).setText("Question Wise Analysis");
				getAnalysisMessageText(attemptViewHolder).setText("Analyze your overall performance on all questions");
				getToggleMessageText(attemptViewHolder).setVisibility(View.GONE);
				getReviewLayout(attemptViewHolder).setVisibility(View.VISIBLE);
			} else {
				// This is the state AnalysisToggleListener reads as topic-wise: question-wise
				// toggle gone, topic-wise views shown, review link hidden.
				getQuestionWiseToggle(attemptViewHolder).setVisibility(View.GONE);
				getQuestionWiseLayout(attemptViewHolder).setVisibility(View.GONE);
				getTopicWiseToggle(attemptViewHolder).setVisibility(View.VISIBLE);
				getTopicWiseLayout(attemptViewHolder).setVisibility(View.VISIBLE);
				getToggleMessageText(attemptViewHolder).setText("Switch to check Question-Wise Analysis");
				getAnalysisText(attemptViewHolder).setText("Topic Wise Analysis");
				getAnalysisMessageText(attemptViewHolder).setText("Analyze your performance on specific topics");
				getReviewLayout(attemptViewHolder).setVisibility(View.GONE);
			}

			// A new listener is attached on each bind so it always points at this holder.
			getSwitchLayout(attemptViewHolder).setOnClickListener(new AnalysisToggleListener(this, attemptViewHolder));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	@Override
	public int getItemCount() {
		// One row per attempt in the list passed to the constructor.
		return attempts.size();
	}

	/**
	 * Static accessors over the holder's fields, shared with AnalysisToggleListener in the same
	 * package.
	 */
	static TextView getTotalQuestionsText(AttemptViewHolder holder) {
		return holder.totalQuestionsText;
	}

	static TextView getCorrectText(AttemptViewHolder holder) {
		return holder.correctText;
	}

	static TextView getIncorrectText(AttemptViewHolder holder) {
		return holder.incorrectText;
	}

	static TextView getSkippedText(AttemptViewHolder holder) {
		return holder.skippedText;
	}

	static TextView getToggleMessageText(AttemptViewHolder holder) {
		return holder.toggleMessageText;
	}

	static TextView getAnalysisText(AttemptViewHolder holder) {
		return holder.analysisText;
	}

	static TextView getAnalysisMessageText(AttemptViewHolder holder) {
		return holder.analysisMessageText;
	}

	static TextView getAttemptNumberText(AttemptViewHolder holder) {
		return holder.attemptNumberText;
	}

	static LinearLayout getQuestionWiseToggle(AttemptViewHolder holder) {
		return holder.questionWiseToggle;
	}

	static LinearLayout getTopicWiseToggle(AttemptViewHolder holder) {
		return holder.topicWiseToggle;
	}

	static LinearLayout getSwitchLayout(AttemptViewHolder holder) {
		return holder.switchLayout;
	}

	static LinearLayout getQuestionWiseLayout(AttemptViewHolder holder) {
		return holder.questionWiseLayout;
	}

	static LinearLayout getTopicWiseLayout(AttemptViewHolder holder) {
		return holder.topicWiseLayout;
	}

	static RecyclerView getTopicRecyclerView(AttemptViewHolder holder) {
		return holder.topicRecyclerView;
	}

	static LinearLayout getReviewLayout(AttemptViewHolder holder) {
		return holder.reviewLayout;
	}
}
