/*
 * Holds the server endpoint strings; most are assembled from the base URL that MSConstants
 * supplies plus fixed path pieces, while quizSetsUrl is a full literal.
 */
package app.quiz.analysis;

public class ApiUrls
{
	public static String quizSetsUrl= "http://quiz-server.example:4001/api/post_attempted_quiz_sets/getquizsets";

	public static String httpPrefix = "http://";
	public static String port = ":4001";
	public static String apiPath = "/api/";
	public static String host = "quiz-server.example";
	public static String quizSetsPath = "post_quiz_sets";
	public static String attemptedQuizSetsPath = "post_attempted_quiz_sets";
	public static String createSuffix = "/create";
	public static String attemptedSetsSuffix = "/getattemptedquizsets";
	public static String quizSetDetailsSuffix = "/getquizsetdetails";

	/**
	 * Static fields initialise in textual order, so baseUrl must stay above the URLs built from it
	 * or they would start with "null".
	 */
	public static String baseUrl = com.bradenor.dalbetro.util.MSConstants.getBaseUrl();
	public static String createQuizSetsUrl = baseUrl + apiPath + quizSetsPath + createSuffix;
	public static String createAttemptedUrl = baseUrl + apiPath + attemptedQuizSetsPath + createSuffix;
	public static String quizSetDetailsUrl2;

	static
	{
		String attemptedQuizSetsUrl = baseUrl + apiPath + attemptedQuizSetsPath + attemptedSetsSuffix;
		// Built in the static block, which runs after all the field initialisers above it.
		quizSetDetailsUrl2 = baseUrl + apiPath + attemptedQuizSetsPath + quizSetDetailsSuffix;
	}
}
