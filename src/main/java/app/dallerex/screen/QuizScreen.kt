/*
 * Runs a ten-question fill-in-the-blank quiz as a libGDX application, with one Stage holding the
 * question, 17 answer slots, a two-row A–Z keyboard, a DEL key, Submit, Next and Previous buttons,
 * three attempt icons and feedback labels. create builds every actor and wires listeners that
 * receive this screen, then shows the question at questionIndex. Listeners and the screen share
 * the public fields here, such as the per-question lists, the slot buttons and the labels.
 * showQuestion marks the slots an answer uses by naming them "dd", and readAnswer collects the
 * text of the slots with that name. render draws the stage each frame and runs a posted task when
 * ResourceUtil.speechEnabled is set.
 */
package app.dallerex.screen

import app.core.ResourceUtil

import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable
import com.badlogic.gdx.utils.Align

/**
 * Lifecycle is the libGDX one: create once, then render every frame, resize on size changes and
 * dispose at the end; every lateinit field below is assigned in create, so touching one earlier
 * throws.
 */
class QuizScreen : ApplicationAdapter() {

    lateinit var assets: Assets

    lateinit var stage: Stage

    lateinit var questionLabel: Label
    lateinit var questionNumberLabel: Label
    lateinit var scoreLabel: Label
    lateinit var submitButton: TextButton
    private lateinit var nextButton: TextButton
    lateinit var previousButton: TextButton
    private lateinit var correctLabel: Label
    private lateinit var incorrectLabel: Label
    /**
     * Zero-based position in questions and answers; create shows this question first and labels it
     * as questionIndex + 1.
     */
    @JvmField var questionIndex: Int = 0
    lateinit var correctAnswerLabel: Label
    lateinit var correctAnswerCaptionLabel: Label

    @JvmField var finished: Boolean = false

    /**
     * One entry per question, parallel to questions, so its ten entries must stay in step with the
     * ten questions.
     */
    @JvmField var attemptsPerQuestion: MutableList<Int> = arrayOf(2, 2, 2, 2, 2, 2, 2, 2, 2, 2).toMutableList()

    /**
     * Per-question flags, parallel to questions, starting with none done.
     */
    @JvmField var questionDone: MutableList<Boolean> = arrayOf(false, false, false, false, false, false, false, false, false, false).toMutableList()

    /**
     * Starts empty; showTypedAnswer reads typedAnswers[index], so an entry must exist for that
     * index before it is called, or it throws IndexOutOfBoundsException.
     */
    @JvmField var typedAnswers: MutableList<String> = ArrayList()

    /**
     * Filled with exactly three icons by create, in left-to-right order.
     */
    @JvmField val attemptIcons: MutableList<ImageButton> = ArrayList()

    /**
     * The 17 answer slots, filled in left-to-right order by create; showQuestion and
     * showTypedAnswer index into it by slot number.
     */
    @JvmField val letterButtons: MutableList<TextButton> = ArrayList()

    /**
     * Each string is one keyboard row of 13 letters; create makes one button per character, named
     * after that letter.
     */
    val keyRows = arrayOf("ABCDEFGHIJKLM", "NOPQRSTUVWXYZ").toMutableList()

    /**
     * Question i is answered by answers[i]; both lists must keep the same order and size.
     */
    @JvmField val questions = arrayOf(
        "What is the name of the blood component which is mostly water in nature?",
        "Name the body part where the three components of blood are produced?",
        "Name the vessel which connects arterioles to venules.",
        "Which component of blood carries oxygen  and carbon dioxide to all parts of the body?",
        "The oxygen rich blood is carried from the heart to the _________.",
        "Name the pigment which gives blood its colour.",
        "Platelets control bleeding by ________.",
        " __________ take  the oxygen deficient blood back to the heart.",
        "Which component of blood provides protection against diseases?",
        "The blood that flows in the veins, back towards the heart is rich in _______."
    ).toMutableList()

    /**
     * Each answer, spaces included, must be at most 17 characters long, or showQuestion computes a
     * negative slot offset and indexes outside letterButtons.
     */
    @JvmField val answers = arrayOf(
        "PLASMA",
        "BONE MARROW",
        "CAPILLARIES",
        "RED BLOOD CELLS",
        "ARTERIES",
        "HAEMOGLOBIN",
        "CLOTTING",
        "VEINS",
        "WHITE BLOOD CELLS",
        "CARBON DIOXIDE"
    ).toMutableList()

    @JvmField var initialized = true

    /**
     * Only sets state on the slots the answer covers, so it must run after create has filled
     * letterButtons.
     */
    fun showQuestion(index: Int) {
        questionNumberLabel.setText("${index + 1}/${questions.size}")
        questionNumberLabel.isVisible = true
        questionLabel.setText(questions[index])
        questionLabel.isVisible = true
        // Every slot is first cleared to unchecked and empty, so a shorter answer does not leave
        // checked slots from a longer previous one.
        for (letterButton in letterButtons) {
            letterButton.isChecked = false
            letterButton.setText("")
        }
        // The answer is centred in the 17 letter slots; spaces stay as blank slots
        val letterOffset = (17 - answers[index].length) / 2
        // For "PLASMA" the offset is (17 - 6) / 2 = 5, so slots 5 to 10 are used; "WHITE BLOOD
        // CELLS" has 17 characters and fills slots 0 to 16.
        for (i in answers[index].indices) {
            // A letter position is shown as a checked slot with no text, while a space keeps the
            // unchecked look and holds the text " ".
            if (answers[index][i].toString() == " ") {
                letterButtons[letterOffset + i].setText(" ")
            } else {
                letterButtons[letterOffset + i].isChecked = true
            }
            // The "dd" name is what ButtonNameFilter matches, so readAnswer only reads slots that
            // carry this name.
            letterButtons[letterOffset + i].name = "dd"
        }
    }


    override fun create() {
        assets = Assets()

        // The stage shares ViewportHolder.viewport, so resize updates that shared viewport.
        stage = Stage(ViewportHolder.viewport)
        stage.addActor(Image(assets.backgroundTexture))
        val topPanel: Actor = QuizHeader(
            "Check Your Understanding",
            assets.accentColor,
            assets.bold16Font,
            (960).toFloat(),
            (50).toFloat(),
            Color.WHITE,
            true
        )
        // Pins the header to the top edge of the world by subtracting its own height from the
        // world height.
        topPanel.setPosition(0f, ViewportHolder.viewport.worldHeight - topPanel.height)
        stage.addActor(topPanel)

        val scoreTitleLabelStyle = Label.LabelStyle(assets.bold16Font, Color.valueOf("#412200"))
        val scoreTitleLabel: Actor = Label("Score", scoreTitleLabelStyle)
        scoreTitleLabel.setPosition(130f, 203f - scoreTitleLabel.height)
        stage.addActor(scoreTitleLabel)
        val scoreLabelStyle = Label.LabelStyle(assets.bold36Font, Color.valueOf("#412200"))
        scoreLabel = Label("00", scoreLabelStyle)
        scoreLabel.setPosition(185f, 203f - scoreLabel.height + 15)
        stage.addActor(scoreLabel)

        // TextButtonStyle takes the up, down and checked drawables in that order, then the font.
        val submitButtonStyle = TextButton.TextButtonStyle(
            SpriteDrawable(Sprite(assets.inCorrectTexture)),
            SpriteDrawable(Sprite(assets.optionTexture)),
            SpriteDrawable(Sprite(assets.optionTexture)),
            assets.bold16Font
        )
        submitButtonStyle.fontColor = assets.brownColor
        // A copy of brownColor is made so that setting its alpha to 0.2 below does not also change
        // the shared brownColor used by other styles.
        submitButtonStyle.checkedFontColor = Color(assets.brownColor)
        submitButtonStyle.checkedFontColor.a = 0.2f
        submitButton = TextButton("Submit", submitButtonStyle)
        submitButton.setPosition((449).toFloat(), 229f - submitButton.height + 10)
        stage.addActor(submitButton)
        // Starting checked draws the checked drawable with the faded font, and Touchable.disabled
        // makes the button ignore input; Submit, Next and Previous all start this way.
        submitButton.isChecked = true
        submitButton.touchable = Touchable.disabled
        submitButton.addListener(SubmitClickListener(this))

        val nextButtonStyle = TextButton.TextButtonStyle(
            SpriteDrawable(Sprite(assets.selectedTexture)),
            SpriteDrawable(Sprite(assets.selectedTexture)),
            SpriteDrawable(Sprite(assets.unselectedTexture)),
            assets.bold16Font
        )
        nextButtonStyle.fontColor = assets.brownColor
        nextButtonStyle.checkedFontColor = Color(assets.brownColor)
        nextButtonStyle.checkedFontColor.a = 0.2f
        nextButton = TextButton("Next", nextButtonStyle)
        nextButton.setPosition((514).toFloat(), 213f - nextButton.height + 10)
        stage.addActor(nextButton)
        nextButton.isChecked = true
        nextButton.touchable = Touchable.disabled
        nextButton.addListener(NextClickListener(this))

        val prevButtonStyle = TextButton.TextButtonStyle(
            SpriteDrawable(Sprite(assets.flippedSelectedRegion)),
            SpriteDrawable(Sprite(assets.flippedUnselectedRegion)),
            SpriteDrawable(Sprite(assets.flippedUnselectedRegion)),
            assets.bold16Font
        )
        prevButtonStyle.fontColor = assets.brownColor
        prevButtonStyle.checkedFontColor = Color(assets.brownColor)
        prevButtonStyle.checkedFontColor.a = 0.2f
        previousButton = TextButton("Previous", prevButtonStyle)
        previousButton.setPosition((365).toFloat(), 213f - previousButton.height + 10)
        stage.addActor(previousButton)
        previousButton.isChecked = true
        previousButton.touchable = Touchable.disabled
        previousButton.addListener(PrevClickListener(this))


        val attemptsLabelStyle = Label.LabelStyle(assets.bold16Font, Color.valueOf("#412200"))
        val attemptsLabel: Actor = Label("Attempts", attemptsLabelStyle)
        attemptsLabel.setPosition((746).toFloat(), 210f - attemptsLabel.height + 25)
        stage.addActor(attemptsLabel)
        // Three icons, 30 units apart from x = 739, each starting checked and not touchable.
        for (k in 0..2) {
            val attemptIcon = ImageButton(
                SpriteDrawable(Sprite(assets.previousTexture)),
                SpriteDrawable(Sprite(assets.correctTexture)),
                SpriteDrawable(Sprite(assets.correctTexture))
            )
            attemptIcon.setPosition((739 + k * 30).toFloat(), 197 - attemptIcon.height + 10)
            stage.addActor(attemptIcon)
            attemptIcon.isChecked = true
            attemptIcon.touchable = Touchable.disabled
            attemptIcons.add(attemptIcon)
        }

        val correctLabelStyle = Label.LabelStyle(assets.regular24Font, Color.WHITE)
        correctLabel = Label("That's Correct!", correctLabelStyle)
        correctLabel.setPosition((385).toFloat(), 295f - correctLabel.height + 40)
        stage.addActor(correctLabel)
        correctLabel.isVisible = false

        val incorrectLabelStyle = Label.LabelStyle(assets.regular24Font, Color.WHITE)
        incorrectLabel = Label("That's Incorrect!", incorrectLabelStyle)
        incorrectLabel.setPosition((385).toFloat(), 295f - incorrectLabel.height + 40)
        stage.addActor(incorrectLabel)
        incorrectLabel.isVisible = false

        val questionLabelStyle = Label.LabelStyle(assets.regular22Font, Color.WHITE)
        questionLabel = Label("", questionLabelStyle)
        questionLabel.setWrap(true)
        questionLabel.setAlignment(Align.center)
        questionLabel.width = (600).toFloat()
        // Align.center makes 480 the label's centre, with the 600-wide text wrapped and centred
        // around it.
        questionLabel.setPosition((480).toFloat(), 447f - questionLabel.height - 25, Align.center)
        stage.addActor(questionLabel)

        val questionNumberLabelStyle = Label.LabelStyle(assets.bold16Font, Color.valueOf("#412200"))
        val questionNumberLabelText = "${questionIndex + 1}/${questions.size}"
        questionNumberLabel = Label(questionNumberLabelText, questionNumberLabelStyle)
        questionNumberLabel.setPosition(140f, 447f - questionNumberLabel.height, Align.center)
        stage.addActor(questionNumberLabel)

        val correctAnswerCaptionLabelStyle = Label.LabelStyle(assets.bold24Font, assets.brownColor)
        correctAnswerCaptionLabel = Label("Correct answer is:", correctAnswerCaptionLabelStyle)
        correctAnswerCaptionLabel.setPosition(200f, 260f)
        stage.addActor(correctAnswerCaptionLabel)
        correctAnswerCaptionLabel.isVisible = false

        // The label starts with the answer to the current question and stays hidden.
        val correctAnswerLabelText = answers[questionIndex]
        val correctAnswerLabelStyle = Label.LabelStyle(assets.specialFont, Color.WHITE)
        correctAnswerLabel = Label(correctAnswerLabelText, correctAnswerLabelStyle)
        correctAnswerLabel.setPosition((410).toFloat(), 295f - correctAnswerLabel.height)
        stage.addActor(correctAnswerLabel)
        correctAnswerLabel.isVisible = false

        val letterButtonStyle = TextButton.TextButtonStyle(
            SpriteDrawable(Sprite(assets.submitTexture)),
            SpriteDrawable(Sprite(assets.submitTexture)),
            SpriteDrawable(Sprite(assets.nextTexture)),
            assets.bold24Font
        )
        for (l in 0..16) {
            val letterButton = TextButton("", letterButtonStyle)
            letterButtons.add(letterButton)
            letterButton.touchable = Touchable.disabled
            // x = 131 + 38 * l + 5 * (l + 1) - 21 gives 115 for slot 0 and a step of 43 per slot,
            // so slot 16 sits at 803.
            letterButton.setPosition((131 + 38 * l + 5 * (l + 1) - 21).toFloat(), 382f - letterButton.height)
            stage.addActor(letterButton)
        }

        val buttonStyle = TextButton.TextButtonStyle(
            SpriteDrawable(Sprite(assets.questionNumberTexture)),
            SpriteDrawable(Sprite(assets.scoreTexture)),
            SpriteDrawable(Sprite(assets.questionNumberTexture)),
            assets.bold24Font
        )
        buttonStyle.fontColor = assets.darkBrownColor

        // x = 133 + 50 * i + 3 * (i + 1) - 30 gives 106 for the first key and a step of 53; the
        // second row sits 53 units lower than the first.
        for (j in 0 until keyRows.size) {
            val keyRow = keyRows[j]
            for (i in 0 until keyRow.length) {
                val button = TextButton(keyRow[i].toString(), buttonStyle)
                button.name = keyRow[i].toString()
                button.setPosition(
                    (133 + i * 50 + (i + 1) * 3 - 30).toFloat(),
                    142f - button.height - j * 50 - (j + 1) * 3
                )
                // With its label not touchable, a press on the letter hits the button itself.
                button.label.touchable = Touchable.disabled
                // Each key's listener gets this screen, its row string, the shared style and the
                // row index.
                button.addListener(AnswerClickListener(this, keyRow, buttonStyle, j))
                stage.addActor(button)
            }
        }

        val deleteButtonStyle = TextButton.TextButtonStyle(
            SpriteDrawable(Sprite(assets.panelTexture)),
            SpriteDrawable(Sprite(assets.bannerTexture)),
            SpriteDrawable(Sprite(assets.panelTexture)),
            assets.bold22Font
        )
        deleteButtonStyle.fontColor = assets.darkBrownColor
        val deleteButton: Actor = TextButton("DEL", deleteButtonStyle)
        deleteButton.setPosition(795f, 89f - deleteButton.height / 2 - 1)
        deleteButton.addListener(DeleteListener(this))
        stage.addActor(deleteButton)


        // Runs after all actors exist, because showQuestion writes to the labels and slots made
        // above.
        showQuestion(questionIndex)
        // The completion listener is set before playMusic starts playback, so the end of the track
        // cannot be missed.
        assets.backgroundMusic.setOnCompletionListener(MusicCompletionListener(this))
        ResourceUtil.playMusic(assets.backgroundMusic, "cbse_g07_s02_l11_12")
        ResourceUtil.setScreenDestroyListener(ScreenDestroyHandler(this))
        ResourceUtil.forceGcAndNotify()
    }

    // Writes the letters typed so far for the given question into its centred slots
    fun showTypedAnswer(index: Int) {
        // Uses the same offset as showQuestion, so typed letter i lands in the slot showQuestion
        // marked for answer letter i; for "VEINS" that is (17 - 5) / 2 = 6.
        val letterOffset = (17 - answers[index].length) / 2
        val typed = typedAnswers[index]
        // A typed string longer than 17 minus the offset runs past the last slot and throws.
        for (i in typed.indices) {
            letterButtons[letterOffset + i].setText(typed[i].toString())
        }
    }

    // Joins the texts of the slots that belong to the current answer
    fun readAnswer(): String {
        var answer = ""
        // Slots are visited in list order, so the text reads left to right; empty slots add
        // nothing and space slots add " ", so for "BONE MARROW" with nothing typed the result is "
        // ".
        for (button in letterButtons.asSequence().filter(ButtonNameFilter)) {
            answer += button.text
        }
        return answer
    }

    override fun render() {
        Gdx.gl.glClearColor(0.14901961f, 0.19607843f, 0.21960784f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        stage.act()
        stage.draw()
        // The flag is cleared before the task is posted, so each time it is set the runnable is
        // posted once, and it runs on the render thread at the start of a later frame.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false
            Gdx.app.postRunnable(PostedTask.runnable)
        }
    }

    override fun resize(width: Int, height: Int) {
        // Passing true also re-centres the camera on the world for the new screen size.
        stage.viewport.update(width, height, true)
    }

    /**
     * Stage.dispose does not free the textures, music and fonts that actors use, so each one is
     * disposed here by hand, after the stage.
     */
    override fun dispose() {
        stage.dispose()
        assets.questionTexture.dispose()
        assets.questionNumberTexture.dispose()
        assets.scoreTexture.dispose()
        assets.submitTexture.dispose()
        assets.nextTexture.dispose()
        assets.previousTexture.dispose()
        assets.correctTexture.dispose()
        assets.inCorrectTexture.dispose()
        assets.optionTexture.dispose()
        assets.selectedTexture.dispose()
        assets.unselectedTexture.dispose()
        assets.backgroundTexture.dispose()
        assets.backgroundMusic.dispose()
        assets.panelTexture.dispose()
        assets.bannerTexture.dispose()
        assets.whitePixelTexture.dispose()
        assets.bold16Font.dispose()
        assets.bold24Font.dispose()
        assets.bold36Font.dispose()
        assets.bold22Font.dispose()
        assets.regular22Font.dispose()
        assets.regular24Font.dispose()
        assets.specialFont.dispose()
    }

    /**
     * A predicate used by readAnswer that keeps only slots named "dd" by showQuestion.
     */
    private object ButtonNameFilter: (TextButton) -> Boolean {

        override fun invoke(button: TextButton) = button.name == "dd"
    }

    companion object {

        @JvmStatic
        fun getCorrectLabel(screen: QuizScreen): Label = screen.correctLabel

        @JvmStatic
        fun getIncorrectLabel(screen: QuizScreen): Label = screen.incorrectLabel

        @JvmStatic
        fun getNextButton(screen: QuizScreen): TextButton = screen.nextButton
    }
}
