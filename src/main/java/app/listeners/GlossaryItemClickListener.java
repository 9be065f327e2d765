/*
 * Opens the detail screen for a tapped glossary term, and passes its title and definition plus the
 * lesson and subject ids through the intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.assessment.model.GlossaryItem;

import com.bradenor.dalbetro.activity.GlossaryOpen;
import com.bradenor.dalbetro.activity.LessonGlossaryTerms;

public class GlossaryItemClickListener implements AdapterView.OnItemClickListener {
	public final LessonGlossaryTerms terms;

	public GlossaryItemClickListener(LessonGlossaryTerms terms) {
		this.terms = terms;
	}

	@Override
	public void onItemClick(AdapterView<?> av, View view, int i, long id) {
		Intent glossaryforDetail = new Intent(terms.getApplicationContext(), GlossaryOpen.class);
		// The clicked row position indexes glossaryTerms directly, so the adapter's rows must
		// follow that list's order; position 3 opens the fourth term.
		GlossaryItem bean = terms.glossaryTerms.get(i);
		glossaryforDetail.putExtra("GLOSSARY_TITLE", bean.title);
		glossaryforDetail.putExtra("GLOSSARY_DEF", bean.definition);
		glossaryforDetail.putExtra("lessonId", terms.lessonId);
		glossaryforDetail.putExtra("subjectId", terms.subjectId);
		terms.startActivity(glossaryforDetail);
	}
}
