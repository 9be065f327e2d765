/*
 * Runs as a Runnable against a QuizScreen and resets the controls for the current question. Before
 * the last question it re-enables the next button. On the last question it marks the quiz finished
 * and re-enables the previous button instead. In both cases it hides the question labels, records
 * attempts, clears the done flag and unchecks every letter button.
 */
package app.dallerex.screen

import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.TextButton

class QuizReset(private val quiz: QuizScreen) : Runnable {

    override fun run() {
        quiz.initialized = true

        // With 5 questions, indexes 0 to 3 take this branch and index 4 takes the else.
        if (quiz.questionIndex < quiz.questions.size - 1) {
            QuizScreen.getNextButton(quiz).isChecked = false
            QuizScreen.getNextButton(quiz).touchable = Touchable.enabled
        } else {
            quiz.finished = true
            quiz.previousButton.isChecked = false
            quiz.previousButton.touchable = Touchable.enabled
        }
        quiz.questionLabel.isVisible = false
        quiz.questionNumberLabel.isVisible = false
        // Stores the number of checked attempt icons minus one. Three checked icons store 2, and
        // none stores -1.
        quiz.attemptsPerQuestion[quiz.questionIndex] = quiz.attemptIcons.count { it.isChecked } - 1
        quiz.questionDone[quiz.questionIndex] = false
        (quiz.letterButtons.asSequence().filter { it.isChecked }).forEach { b: TextButton ->
            b.isChecked = false
        }
    }
}
