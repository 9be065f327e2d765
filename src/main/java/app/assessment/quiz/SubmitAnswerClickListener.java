/*
 * Scores the pre-test when submit is tapped. Each question's stored result is compared with its
 * expected value, the first two correct flags are written into the host's attempt map for the
 * current topic and level, attempts are saved per level in Prefs, and the correct total picks the
 * next question set before dialog 1 is shown.
 */
package app.assessment.quiz;

import android.view.View;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class SubmitAnswerClickListener implements View.OnClickListener {
    public final PreTestFragment host;

    public SubmitAnswerClickListener(PreTestFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // One slot per question for three questions: attempts holds 1 for correct, 0 for wrong or
        // -1 for unanswered, and corr holds 1 only for correct.
        int attempts[] = new int[3];
        int corr[] = new int[3];
        ViewHelper.startBuilder("currQNo--:").append(ResourceUtil.dimensionsPx.length).append(" ").append(PreTestFragment.getCurrentIndex(host)).toString();
        for (int i = 0; i < ResourceUtil.dimensionsPx.length; i++) {
            ViewHelper.startBuilder("scorechecking--:").append(ResourceUtil.dimensionsPx[i]).append("  ").append(ResourceUtil.pixelSizes[i]).toString();
            // A match with pixelSizes counts as correct, any other negative value as unanswered,
            // anything else as wrong; e.g. dimensionsPx {1, -1, 0} against pixelSizes {1, 1, 1}
            // gives attempts {1, -1, 0} and corr {1, 0, 0}.
            if (ResourceUtil.dimensionsPx[i] == ResourceUtil.pixelSizes[i]) {
                attempts[i] = 1;
                corr[i] = 1;
            } else if (ResourceUtil.dimensionsPx[i] < 0) {
                attempts[i] = -1;
                corr[i] = 0;
            } else {
                attempts[i] = 0;
                corr[i] = 0;
            }
        }


		/*pushing the scores in hashmap */
        int selectedTopic = host.topicIndex;
        int currLevel = host.level;

        // Levels count from 1, but the per-topic list of levels is indexed from 0.
        int index1 = currLevel - 1;
        ArrayList<Integer> newVls = host.attemptMap.get(selectedTopic).get(index1);
        // On the first submit the list is empty and the two scores are appended; later submits
        // overwrite them in place.
        if (newVls.size() > 0) {
            newVls.set(0, corr[0]);
            newVls.set(1, corr[1]);
        } else {
            newVls.add(0, corr[0]);
            newVls.add(1, corr[1]);
        }

        // This loop only builds text from every topic's stored scores and changes nothing.
        Iterator it12 = host.attemptMap.entrySet().iterator();
        while (it12.hasNext()) {
            Map.Entry pair = (Map.Entry) it12.next();
            ArrayList<ArrayList<Integer>> stamp = (ArrayList<ArrayList<Integer>>) pair.getValue();

            int i = 1;
            for (ArrayList<Integer> ac : stamp) {
                String s = "";
                for (Integer k : ac) {
                    s += k + ":";
                }
                ViewHelper.joinToBuilder("str____:", s, " level").append(i).append(" TOPICID:").append(selectedTopic).toString();
                i++;
            }

        }
        ViewHelper.startBuilder("totalAttempts:").append(attempts[0]).append("totalAttempts:").append(attempts[1]).toString();
        host.prefs = Prefs.getInstance(host.getActivity());
        // Attempts are stored under the current level before getPtLevels reads that level's values
        // back.
        host.prefs.savePtLevels(attempts, host.level);
        int nopToAdvance[] = host.prefs.getPtLevels(host
                .level);
        ViewHelper.appendWithSuffix(ViewHelper.appendWithSuffix(ViewHelper.startBuilder("1:").append(nopToAdvance[0]).append(" currLevel:"), host.level, "2:")
                .append(nopToAdvance[1]).append(" currLevel:"), host.level, "totalPoints[0]:").append(corr[0])
                .append(" totalPoints[1]:").append(corr[1]).toString();

        int level = host.questionLoader.attempt;

        // The raw score and the loader's current attempt choose the next set through the rule file.
        int total = PreTestFragment.sum(host, corr);
        host.currentSet = host.questionLoader.selectTopic(host.nextSetRule.findConditionValues(level, total), host.tickerText, 1);
        ViewHelper.appendWithSuffix(ViewHelper.startBuilder("quizSubmitBtn currLevel::"), host.level, "calculateTotalPoints(totalPoints))::")
                .append(PreTestFragment.sum(host, corr)).toString();
        host.showDialog(1);
    }
}
