/*
 * Lists the sample papers for one subject. The names come from a JSON string kept in Prefs, and
 * only entries whose subjectId equals this screen's subject are kept. Each kept name becomes a
 * SamplePaperModel with the PDF icon and is shown in a vertical RecyclerView through
 * SamplePaperAdapter, which also receives the subject id.
 */
package com.bradenor.dalbetro.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.SamplePaperAdapter;
import app.listeners.DeviceSessionActivity;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.SamplePaperModel;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SamplePaperActivity extends DeviceSessionActivity {

    public Context context;

    public ArrayList<String> paperNames = new ArrayList<>();

    public RecyclerView recyclerView;
    public SamplePaperAdapter adapter;
    /**
     * Defaults to 2, which shows the science title. Extras without the key give 0, which also
     * shows the science title.
     */
    public int subjectId = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_paper);
        this.context = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewSamplePaper);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Fixed size is allowed because the list is built once here and not changed afterwards in
        // this class.
        recyclerView.setHasFixedSize(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.subjectId = bundle.getInt("SUBJECT_ID");
        }

        this.getSupportActionBar().setTitle(this.subjectId == 1 ? "Maths Sample Papers" : "Science Sample Papers");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Context context = this.context;

        // loadPaperNames appends to this same field and returns it, so calling it a second time
        // would repeat every name.
        paperNames = loadPaperNames();
        ArrayList<SamplePaperModel> samplePapers = new ArrayList<>();

        for (int i = 0; i < paperNames.size(); i++) {

            SamplePaperModel model = new SamplePaperModel();
            // Every model gets the same PDF icon drawable id as its paper id.
            model.setPaperId(R.drawable.pdficon);
            model.setTitle(paperNames.get(i));
            samplePapers.add(model);

        }

        adapter = new SamplePaperAdapter(context, samplePapers, this.subjectId);
        recyclerView.setAdapter(adapter);
        recyclerView.scheduleLayoutAnimation();

    }

    /**
     * Expects an object with a "samplePapers" array of items that each have "subjectId" and
     * "name". With subjectId 2 and items (1, "A") and (2, "B"), only "B" is added. On any parse
     * error the exception is logged and the names gathered so far are returned.
     */
    public ArrayList<String> loadPaperNames() {
        try {
            Prefs prefs = Prefs.getInstance(this);
            JSONObject jsonObject = new JSONObject(prefs.getSamplePaperContent());
            JSONArray jsonArray = jsonObject.getJSONArray("samplePapers");

            for (int i = 0; i < jsonArray.length(); i++) {
                if (this.subjectId == jsonArray.getJSONObject(i).getInt("subjectId")) {
                    paperNames.add(jsonArray.getJSONObject(i).getString("name"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paperNames;

    }


}
