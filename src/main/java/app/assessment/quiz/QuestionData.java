/*
 * Gson model of one quiz question; each field is bound to the JSON key named in its
 * @SerializedName, and @Expose keeps it included when Gson is set to skip fields without that
 * annotation.
 */
package app.assessment.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bradenor.dalbetro.interaction.common.components.FBMap;

import java.util.ArrayList;
import java.util.List;

public class QuestionData {

    @Expose
    @SerializedName("id")
    public String questionId;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("question")
    public String questionText;
    @Expose
    @SerializedName("answerItems")
    public List<String> answerItems;
    @Expose
    @SerializedName("answers")
    public List<String> answers;
    /**
     * Starts as an empty list, so JSON without an "options" key leaves it empty rather than null,
     * because the implicit no-argument constructor runs; an explicit null in the JSON still sets
     * null.
     */
    @Expose
    @SerializedName("options")
    public List<String> options = new ArrayList<String>();
    @Expose
    @SerializedName("solution")
    public String solution;
    @Expose
    @SerializedName("cfbi")
    public List<FBMap> cfbi;
    @Expose
    @SerializedName("ifbi")
    public List<FBMap> ifbi;
    @Expose
    @SerializedName("qimage")
    public String questionImage;
    @Expose
    @SerializedName("optImages")
    public List<FBMap> optionImages;
    @Expose
    @SerializedName("simage")
    public String solutionImage;
    /**
     * Absent int keys leave 0, and an absent optIndex leaves the array null.
     */
    @Expose
    @SerializedName("quesIndex")
    public int questionIndex;
    @Expose
    @SerializedName("optIndex")
    public int[] optionIndexes;
    @Expose
    @SerializedName("solIndex")
    public int solutionIndex;
    @Expose
    @SerializedName("cfeedback")
    public List<String> cfeedback;
    @Expose
    @SerializedName("ifeedback")
    public List<String> ifeedback;

}
