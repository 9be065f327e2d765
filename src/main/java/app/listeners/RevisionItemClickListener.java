/*
 * Opens the revision item chosen from a lesson's revision list. A subject ID of 2 opens the
 * science screen; any other value opens the maths screen and also passes LESSON_ID. Before the
 * start, the static GlossaryDbHelper.DB_NAME is set to the matching glossary database name, a
 * value shared with any later use of that class.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.gdx.helpers.ViewHelper;
import app.database.GlossaryDbHelper;

import com.bradenor.dalbetro.activity.LessonRevisionTerms;
import com.bradenor.dalbetro.activity.MathsRevisionOpenedActivity;
import com.bradenor.dalbetro.activity.ScienceRevisionOpenedActivity;

public class RevisionItemClickListener implements AdapterView.OnItemClickListener {
  public final LessonRevisionTerms terms;

  public RevisionItemClickListener(LessonRevisionTerms terms) {
    this.terms = terms;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View v, final int pos, long id) {
    ViewHelper.logInt("pos", pos);
    Intent lessonInt = null;

    if (terms.subjectId == 2) {
      GlossaryDbHelper.DB_NAME = "ms_glossary_revision.db";
      lessonInt = new Intent(terms, ScienceRevisionOpenedActivity.class);
      // pos indexes terms.revisions directly, so that list must hold the adapter's items in the
      // same order.
      lessonInt.putExtra("revision", terms.revisions.get(pos));
      lessonInt.putExtra("SUBJECT_ID", terms.subjectId);

    } else {
      // Every subject ID other than 2, for example 1 or 3, lands here.
      GlossaryDbHelper.DB_NAME = "ms_glossary_revision_math.db";
      lessonInt = new Intent(terms, MathsRevisionOpenedActivity.class);
      lessonInt.putExtra("revision", terms.revisions.get(pos));
      lessonInt.putExtra("SUBJECT_ID", terms.subjectId);
      lessonInt.putExtra("LESSON_ID", terms.lessonId);
    }
    terms.startActivity(lessonInt);
  }
}
