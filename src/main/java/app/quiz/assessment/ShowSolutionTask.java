/*
 * Runnable that reveals the FormativeTestFragment's solution panel and fills its quizSolutionView
 * with the solution text. The text is unescaped by HtmlUtils first and then parsed by
 * Html.fromHtml. The solution string is fixed when the task is created.
 */
package app.quiz.assessment;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import common.text.HtmlUtils;

public class ShowSolutionTask implements Runnable {

    public final FormativeTestFragment host;
    public final String solution;

    public ShowSolutionTask(FormativeTestFragment host, String solution) {
        this.host = host;
        this.solution = solution;
    }

    @Override
    public void run() {
        host.solutionPanel.setVisibility(View.VISIBLE);
        ((TextView) host.solutionPanel.findViewById(R.id.quizSolutionView))
                .setText(Html.fromHtml(HtmlUtils.unescapeHtml(solution)));
    }
}
