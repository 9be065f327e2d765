/*
 * Shows a chat screen that greets the stored user and loads chatbot questions from a remote JSON
 * file. onCreate sets up the toolbar and a vertical message list, shows a non-cancelable loading
 * dialog, and enqueues the GET request with a ChatResponseCallback holding this activity. The
 * static accessors let that callback reach the activity's fields, and setKeyQuestionsFrom hands
 * the response text to parseQuestions. Parsing fills keyQuestions with every question and builds
 * messages holding a single welcome entry that lists the root questions.
 */
package com.bradenor.dalbetro.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ProgressDialog2;
import app.listeners.ChatResponseCallback;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.User;
import com.bradenor.dalbetro.models.AutoJSONMessageList;
import com.bradenor.dalbetro.models.AutoRecyclerMessage;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoChatActivity extends AppCompatActivity {
	public ProgressDialog2 loadingDialog;
	public RecyclerView messageList;
	public ArrayList<AutoJSONMessageList> keyQuestions;
	public ArrayList<AutoRecyclerMessage> messages;
	public String userName;
	public Prefs prefs;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_chat);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		prefs = Prefs.getInstance(this);
		User user = prefs.loadUser();
		// The greeting uses the user's last name; the user loaded from preferences is
		// dereferenced, so it must be non-null.
		userName = user.getLastName();
		user.getAddress();
		// getSupportActionBar is dereferenced here outside the null check above, so this relies on
		// the toolbar having been installed.
		getSupportActionBar().setTitle("Hello " + userName);
		messageList = findViewById(R.id.reyclerview_message_list);
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				AutoChatActivity.this, LinearLayoutManager.VERTICAL, false);
		messageList.setLayoutManager(layoutManager);
		loadingDialog = new ProgressDialog2(this,
				getResources().getString(R.string.pleaseWaitSolvedQuestions));
		loadingDialog.setCancelable(false);
		// The dialog can't be cancelled by the user. It is exposed through getLoadingDialog, so
		// dismissing it is left to whatever handles the response.
		loadingDialog.show();
		HTTPRequestCommunicator service = HTTPRequestGenerator.getInstance()
				.createService(HTTPRequestCommunicator.class);
		String url = "https://files.example/common/chat_bot_questions.json";

		service.getResponseGETRequest(url).enqueue(new ChatResponseCallback(this));
	}

	public static void setKeyQuestionsFrom(AutoChatActivity autoChatActivity, String result) {
		autoChatActivity.parseQuestions(result);
	}

	public final void parseQuestions(String result) {
		keyQuestions = new ArrayList<>();
		try {

			JSONObject jsonObject = new JSONObject(result);
			// optJSONArray returns null for a missing key and length is then called on the result,
			// so the response must contain both rootQuestion and keyQuestions.
			JSONArray rootIdsArr = jsonObject.optJSONArray("rootQuestion");

			int[] rootIds = new int[rootIdsArr.length()];
			for (int i = 0; i < rootIdsArr.length(); i++) {
				JSONObject rootIdsObj = rootIdsArr.getJSONObject(i);
				rootIds[i] = rootIdsObj.optInt("rootId");
			}

			JSONArray keyQuestionsArr = jsonObject.optJSONArray("keyQuestions");
			for (int i = 0; i < keyQuestionsArr.length(); i++) {
				JSONObject keyQuesObj = keyQuestionsArr.getJSONObject(i);
				AutoJSONMessageList questionObj = new AutoJSONMessageList();
				questionObj.setPlaceholder(keyQuesObj.optInt("quesId"));
				String questionText = keyQuesObj.optString("question");
				questionObj.setBody(questionText);
				questionObj.setTitle(keyQuesObj.optString("answer"));

				// getJSONArray throws JSONException when subQuestion is missing. The catch below
				// then leaves keyQuestions holding only the entries parsed so far, and messages
				// untouched by this call.
				JSONArray subQuestionArr = keyQuesObj.getJSONArray("subQuestion");
				int[] subQuesIds = new int[subQuestionArr.length()];
				for (int j = 0; j < subQuestionArr.length(); j++) {
					JSONObject subQuesObj = subQuestionArr.getJSONObject(j);
					subQuesIds[j] = subQuesObj.optInt("subQId");
				}
				questionObj.setIds(subQuesIds);

				keyQuestions.add(questionObj);
			}

			// messages is replaced only after every key question has parsed.
			messages = new ArrayList<>();

			AutoRecyclerMessage message = new AutoRecyclerMessage();
			message.setIds(rootIds);
			message.setCount(rootIds.length);
			String[] rootQuestions = new String[rootIds.length];
			for (int i = 0; i < rootQuestions.length; i++) {
				// Root ids are 1-based positions in keyQuestions, so rootId 3 picks
				// keyQuestions.get(2). An id outside 1 to the list size throws
				// IndexOutOfBoundsException, which the JSONException catch doesn't handle.
				int index = rootIds[i];
				index--;
				rootQuestions[i] = keyQuestions.get(index).getBody();
			}
			message.setItems(rootQuestions);
			message.setTitle(getString(R.string.welcomeMessageChat));
			message.setFlag(false);
			String[] ids = new String[]{"defaultVal", "defaultVal",
					"defaultVal"};
			message.setNames(ids);
			messages.add(message);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static ArrayList getKeyQuestions(AutoChatActivity autoChatActivity) {
		return autoChatActivity.keyQuestions;
	}

	public static ArrayList getMessages(AutoChatActivity autoChatActivity) {
		return autoChatActivity.messages;
	}

	public static ProgressDialog2 getLoadingDialog(AutoChatActivity autoChatActivity) {
		return autoChatActivity.loadingDialog;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case android.R.id.home:
				// The toolbar's home button behaves exactly like the back key.
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
