/*
 * Static helpers shared by the lesson screens and activities: they build file paths under rootPath
 * from the lessonPrefix folder pattern, decode bitmaps and draw libGDX textures, play sound
 * effects, media and music, drive one shared text-to-speech engine, scale sizes to the screen,
 * format dates and show a few dialogs. All state lives in public static fields, so every caller
 * sees the same engine, players, surface callback, destroy listener and pending states.
 * setAppContext has to run before anything that reads appContext, and setupLesson before lesson
 * paths are built, since rootPath is empty until then. When the selected language is not EN,
 * playSound, playMusic and setAudioSource silence the audio and speak its voice-over text from
 * vo.json through initSpeech instead. Screen lifetimes flow through setScreenDestroyListener,
 * onScreenDestroyEvent, forceGcAndNotify, notifyScreenDestroyed and mainHandler.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.Window;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.activity.StartActivity;
import com.bradenor.dalbetro.interaction.common.components.AttemptQuestion;
import com.bradenor.dalbetro.models.Model_TestPrepData;
import com.bradenor.dalbetro.models.Model_TestPrepHeader;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.service.TextToSpeechInitialization;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.widget.MkWidgetUtil;

import app.database.QuizDatabaseHelper;
import app.database.QuizDbOpener;
import app.session.SessionHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Util API
 */
public class ResourceUtil {


    /**
     * interface that needs to be implemented to execute a method when the
     * screen is destroyed
     */
    public interface ScreenDestroyListener {
        /**
         * onScreenDestroyEvent calls this and then clears screenListener, so a second destroy
         * event reaches no listener until setScreenDestroyListener registers one again.
         */
        abstract public void onScreenDestroy();
    }

    /**
     * TAG for logging debug
     */
    public static String TAG = "ResourceUtil";

    /**
     * Vibrator service for vibrating device
     */
    public static Vibrator vibrator;

    /**
     * sfx sound channel support
     */
    public static SoundPool soundPool;

    /**
     * positive sfx sound channel support
     */
    public static SoundPool positiveSfxPool;

    /**
     * positive sound effect id to play
     */
    public static int positiveSfxId;

    /**
     * negative sound effect id to play
     */
    public static int negativeSfxId;

    /**
     * negative sfx sound channel support
     */
    public static SoundPool negativeSfxPool;

    /**
     * variables for sfx sound play
     */
    public static int loadedSoundId, streamVolume;

    /**
     * The text to speech engine
     */
    public static TextToSpeech tts;

    /**
     * holds view which is translucent for showing tutorials
     */
    public static View overlayView;

    /**
     * Set when the screen has been destroyed
     */
    public static boolean screenDestroyed;

    /**
     * The current bitmap which should be nullified at the end of the screen.
     */
    public static Bitmap lastBitmap;

    /**
     * Target of the empty messages sent by forceGcAndNotify and notifyScreenDestroyed.
     * forceGcAndNotify skips the message when this is null, but notifyScreenDestroyed uses it
     * without a check, so it has to be set before a screen is reported destroyed.
     */
    public static Handler mainHandler;

    /**
     * initSpeech builds a new engine only while this is zero or less and ttsPending is false;
     * otherwise the text is sent to startTtsService.
     */
    public static int pendingCount;
    /**
     * ttsCompleted and ttsErrored mark the end of the current utterance. While both are false and
     * the engine is speaking, initSpeech treats it as busy and queues new text in pendingTexts;
     * initSpeech resets both to false before the next utterance.
     */
    public static boolean ttsCompleted;
    public static boolean ttsErrored;
    /**
     * Checked together with pendingCount before initSpeech creates a fresh engine; when true the
     * text goes to the speech service instead.
     */
    public static boolean ttsPending;

    /**
     * The single registered destroy listener; setScreenDestroyListener replaces it without
     * notifying the one it replaces.
     */
    public static ScreenDestroyListener screenListener;
    /**
     * mediaPlayer is the foreground player that playAudio, pauseAudio and applyStreamVolume act
     * on, bgMediaPlayer belongs to playBackgroundAudio and videoPlayer to createVideoPlayer. Each
     * release method nulls its field after releasing, so a second release call does nothing.
     */
    public static MediaPlayer mediaPlayer, bgMediaPlayer, videoPlayer;
    public static View tempView;
    public static AnimationDrawable loadingAnimation;
    /**
     * The holder and callback last wired by attachSurfaceCallback or playVideo. The stored
     * callback is removed from the next holder before the new one is added, so the same holder
     * does not run two of them.
     */
    public static SurfaceHolder surfaceHolder = null;
    public static SurfaceHolder.Callback surfaceCallback = null;
    /**
     * Base folder of all lesson paths. It stays empty until setupLesson sets it to the files
     * directory plus /msdata/CBSE, so paths built earlier start at the filesystem root.
     */
    public static String rootPath = "";
    public static int[] dimensionsPx, pixelSizes;
    /**
     * Set by setAppContext and read by many helpers here. requestStateW and requestStateX cast it
     * to ScreenBrowseActivity and the dialogs use it as their window context, so it has to be that
     * activity when those run.
     */
    public static Context appContext;
    public static boolean ttsStarting = false;
    public static AttemptQuestion attemptQuestion;
    public static Bitmap[] frameBitmaps;
    /**
     * Current lesson in the form cbse_gGG_sSS_lLL. The path builders split it on underscores and
     * use characters 1 and 2 of parts 1 to 3 as folder names; setLessonPrefix overwrites this
     * starting value.
     */
    public static String lessonPrefix = "cbse_g09_s02_l13";
    public static Long lastTimestamp;
    public static boolean speechEnabled;
    public static View screenView;
    /**
     * Texts that arrived while the engine was busy. initSpeech adds each text only once and clears
     * the list when it replaces the engine.
     */
    public static ArrayList<String> pendingTexts = new ArrayList<String>();
    /**
     * One-shot switch: when set, the next speakText or speakTextAtNormalRate call speaks nothing
     * and clears it again.
     */
    public static boolean skipNextSpeech = false;
    /**
     * Cleared by stopSpeech and by setScreenDestroyListener, so no text carries over from one
     * screen to the next.
     */
    public static String lastText = "";
    public static String currentText = "";
    public static Integer pendingStateW;
    public static Integer pendingStateX;
    /**
     * Last bitmap decoded by getStripBitmap, getPngBitmap or getJpgBitmap. Each call overwrites
     * it, and it holds null after a failed decode.
     */
    public static Bitmap cachedBitmap;
    public static boolean ttsPaused, ttsLocked;
    public static int screenIndex;

    /**
     * Set by forceGcAndNotify once a screen has been built. ScreenBrowseActivity moves to another
     * screen only while it is set, and clears it when it does.
     */
    public static boolean isScreenLoaded;
    public static boolean screenActive, nextScreenRequested;
    public static String currentUtterance = "";
    public static boolean ttsBusy, ttsReadyFlag, isTts, forceLandscape;
    public static int ttsRetryCount;
    public static View leftArrowView, rightArrowView;
    public static int[] reviewScores, answerCounts;

    /*
     * Other names under which screens register their destroy listener.
     */
    public interface OnScreenDestroyListener extends ScreenDestroyListener {
    }

    public interface onScreenDestroyListener extends ScreenDestroyListener {
    }

    public interface OnScreenDestroy extends ScreenDestroyListener {
    }

    public interface ScreenListener extends ScreenDestroyListener {
    }

    public interface Callback extends ScreenDestroyListener {
    }

    /**
     * Asks the package manager for the package's info. Only NameNotFoundException counts as not
     * installed; any other exception propagates to the caller.
     */
    public static boolean isPackageInstalled(String packagename,
                                             PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Call this first, since many methods here read appContext. It also hands the display width,
     * height and density to MkWidgetUtil, whose helpers getScaledTextSize, scaleBitmap and the
     * getDp methods call.
     */
    public static void setAppContext(Context context) {
        appContext = context;
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        MkWidgetUtil.findDimensionInDp(dm.widthPixels, dm.heightPixels,
                dm.density);
    }

    /**
     * Android Resolution / Dimension utilities
     *
     * @param defaultTextDpForResolution
     * @return
     */
    public static float getScaledTextSize(int defaultTextDpForResolution) {
        // MkWidgetUtil first adjusts the base size for the screen, then the app's display density
        // converts that dp value to pixels. For example, an adjusted 20 dp at density 2 gives 40
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                MkWidgetUtil
                        .calculateTextDpAsPerResolutionRatio(defaultTextDpForResolution),
                appContext.getResources().getDisplayMetrics());

    }

    /**
     * Decodes the strip image of the current lesson.
     *
     * @param assetText the image name without extension
     * @return the bitmap
     */
    public static Bitmap getStripBitmap(String assetText) {
        // RGB_565 uses half the memory of ARGB_8888 but has no alpha, so strip images cannot rely
        // on transparency. The purgeable and input-shareable flags are ignored on newer platform
        // versions.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        options.inPreferQualityOverSpeed = false;
        options.inInputShareable = false;
        options.inPurgeable = true;
        // Worked path: with lessonPrefix cbse_g09_s02_l13 the parts g09, s02 and l13 give 09, 02
        // and 13, so the file read is rootPath/09/02/13/STRIP/<assetText>.jpg. A prefix with fewer
        // than four parts, or a part shorter than three characters, throws here.
        String[] split = lessonPrefix.split("_");
        StringBuffer sb = new StringBuffer(rootPath);
        for (int i = 1; i < 4; i++) {
            sb.append("/" + split[i].substring(1, 3));
        }
        sb.append("/STRIP/" + assetText + ".jpg");
        // decodeFile returns null when the file is missing or cannot be decoded, and that null is
        // stored in cachedBitmap as well.
        cachedBitmap = BitmapFactory.decodeFile(sb.toString(), options);
        return cachedBitmap;
    }

    /**
     * Speaks the text with the speech rate of the selected language.
     *
     * @param text the text
     */
    public static void speakText(String text) {
        // tts has to exist already. This method never creates it; initSpeech and createTts do.
        if (!skipNextSpeech) {
            Prefs prefs = Prefs.getInstance(appContext);
            // Rate and locale are read from the preferences of the selected language on every
            // call, so a language change applies from the next utterance.
            tts.setSpeechRate(prefs.getSpeechRate(prefs.getLanguage()));
            int result = tts.setLanguage(new Locale(prefs.getLocaleLanguage(prefs.getLanguage()),
                    prefs.getLocaleCountry(prefs.getLanguage())));
            // When the engine lacks voice data for the locale or does not support it, the language
            // falls back to English with the IND country code.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                tts.setLanguage(new Locale("en", "IND"));
            }
            // Parameters for the legacy speak signature. The fixed utteranceId is the id that an
            // UtteranceProgressListener on the engine receives for this utterance.
            HashMap<String, String> params = new HashMap<>();
            params.put("volume", "1");
            params.put("utteranceId", "270794");
            // Anything currently being spoken is cut off by this text.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        } else {
            // A skipped call uses up the flag, so only one request is skipped.
            skipNextSpeech = false;
        }
    }

    /**
     * Method used to format date eg. 2014-09-08 will be displayed as 08 Sep 2014.
     *
     * @param creationDate the creationDate.
     * @return the formated Date.
     */
    public static String formatDateDisplay(long creationDate) {
        // The millis are cut to whole seconds before formatting, so the fraction of a second is
        // dropped.
        long apiTimeStamp = (int) (creationDate / 1000);
        String time = null;
        TimeZone timezone = TimeZone.getDefault();
        SimpleDateFormat sdf;

        sdf = new SimpleDateFormat("dd-MM-yyyy");
        sdf.setTimeZone(timezone);
        // The date is formatted once as dd-MM-yyyy in the default time zone. It is then parsed
        // back and reformatted with the month abbreviation of the default locale, and the dashes
        // become spaces.
        String timeStamp = sdf.format(new Date(apiTimeStamp * 1000L));

        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat output = new SimpleDateFormat("dd-MMM-yyyy");

        try {
            Date oneWayTripDate = input.parse(timeStamp); // parse input

            time = output.format(oneWayTripDate);    // format output
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return time.replaceAll("-", " ");
    }

    /**
     * Sets the size in dp so the view applies the density itself, unlike getScaledTextSize, which
     * returns pixels.
     */
    public static void setScaledTextSize(TextView view, int defaultTextDp) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, MkWidgetUtil.calculateTextDpAsPerResolutionRatio(defaultTextDp));
    }

    /**
     * Notifies and clears the registered screen destroy listener.
     */
    public static void onScreenDestroyEvent() {
        Gdx.app.log("", "step onScreenDestroyEvent()");
        // The listener is read into a local, called, and then the field is cleared. If the
        // listener registers a new one during onScreenDestroy, the assignment that follows removes
        // it.
        ScreenDestroyListener listener = screenListener;
        if (listener != null) {
            listener.onScreenDestroy();
            screenListener = null;
        }
    }

    /**
     * Scales a dp length from a 1024 x 552 dp reference layout by the smaller of the width and
     * height ratios, so the result fits both directions, then converts it to pixels. The ratios
     * come from the system display metrics and the final conversion from appContext's metrics, so
     * appContext has to be set.
     */
    public static int scaleDimension(float dpVal) {
        Resources r = Resources.getSystem();
        DisplayMetrics dm = r.getDisplayMetrics();

        int pixels[] = new int[]{r.getDisplayMetrics().widthPixels,
                r.getDisplayMetrics().heightPixels};
        float densityDpi = dm.density;
        float dpWidth = pixels[0] / densityDpi;
        float dpHeight = pixels[1] / densityDpi;
        float ratioWidth = dpWidth / 1024.0f;
        float ratioHeight = dpHeight / 552.0f;
        // Example: a 1280 x 800 px screen at density 2 is 640 x 400 dp, giving ratios 0.625 and
        // about 0.725. The width ratio is smaller, so 100 dp becomes 62.5 dp, which is 125 px.
        if (ratioWidth < ratioHeight) {
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dpVal * ratioWidth,
                    appContext.getResources().getDisplayMetrics());
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal * ratioHeight, appContext.getResources()
                        .getDisplayMetrics());
    }

    /**
     * scale bitmap
     *
     * @param pngBitmap
     * @param widthPx
     * @param heightPx
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap pngBitmap, int widthPx, int heightPx) {
        // The target size is MkWidgetUtil's resolution mapping of the given pixel values, with
        // filtering on. createScaledBitmap can return the same object when the size already
        // matches, so check before recycling the source.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(pngBitmap,
                MkWidgetUtil.getDpAsPerResolutionX(widthPx),
                MkWidgetUtil.getDpAsPerResolutionY(heightPx), true);

        return resizedBitmap;
    }

    /**
     * get pixels for resolution
     *
     * @param defaultPixelSizes
     * @return
     */
    public static int getPixelsForResolution(int defaultPixelSizes) {
        return MkWidgetUtil.findNoPixelsAsPerResolution(defaultPixelSizes);
    }

    /**
     * get color for resource color id
     *
     * @param context
     * @param id
     * @return
     */

    @SuppressWarnings("deprecation")
    public static final int getColorCompat(Context context, int id) {
        // Resources.getColor(int) is deprecated from API 23, so the compat call is used there and
        // the old call below it.
        final int version = Build.VERSION.SDK_INT;
        if (version >= 23) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    public static int loadSfx(Context context, String worldName,
                              SoundPool soundPool) {
        try {
            // Reads sfx/<worldName>.ogg from the assets. openFd works only on assets stored
            // uncompressed in the package, and a failure of any kind returns 0.
            AssetFileDescriptor afd = context.getAssets().openFd("sfx" + "/" + worldName + ".ogg");
            // SoundPool loads asynchronously, so the id may not play right away. The id is also
            // stored in loadedSoundId, which playSfxSound uses; a failed load leaves the previous
            // id in place.
            loadedSoundId = soundPool.load(afd, 1);
            afd.close();
            return loadedSoundId;
        } catch (Exception ex) {
            return 0;
        }
    }

    public static void playSfxSound() {
        // soundPool has to be created and loaded before this call. It plays the most recently
        // loaded sample at streamVolume on both channels with priority 1, no loop and rate 2.0,
        // the fastest SoundPool allows.
        soundPool.play(loadedSoundId, streamVolume, streamVolume, 1, 0, 2.0f);
    }

    /**
     * string manipulation for the edit text
     *
     * @param value
     * @param position
     * @return
     */
    public static int deleteCharAt(EditText value, int position) {
        String finalString = "";
        int cursorPosition = position;
        String existingString = value.getText().toString();
        // Acts as backspace at the cursor: position 0 leaves the text as it is, and any other
        // position removes the character before it. Example: "abcd" at 2 becomes "acd" with the
        // cursor at 1; at 4, the end, it becomes "abc" with the cursor at 3. A position more than
        // one past the end throws.
        if (position == 0) {
            finalString = existingString.substring(0, existingString.length());
        } else if (position < existingString.length()) {
            String a = existingString.substring(0, position - 1);
            String b = existingString.substring(position);
            finalString = a + b;
        } else {
            finalString = existingString.substring(0,
                    (position - 1));
        }
        if (position > 0) {
            cursorPosition = position - 1;
        }
        value.setText(finalString.toString());
        // setText moves the cursor, so it is put back here. The returned value is the new cursor
        // position.
        value.setSelection(cursorPosition);

        return cursorPosition;
    }

    /**
     * insert text at the start of the existing text
     *
     * @param value
     * @param a
     * @param position
     * @return
     */
    public static int insertText(EditText value, String a, int position) {
        String finalString = "";
        int cursorPosition = position;
        String existingString = value.getText().toString();
        // The new text always goes in front of the existing text, whatever position is; the cursor
        // is set to position + 1. Example: "bc" with "a" at 0 gives "abc" and cursor 1.
        finalString = a + existingString;

        cursorPosition = position + 1;
        value.setText(finalString);
        value.setSelection(cursorPosition);

        return cursorPosition;
    }

    /**
     * Plays the sound, or speaks its voice over text when the language is not english.
     *
     * @param sound     the sound
     * @param assetText the voice over key
     * @param volume    the volume, 0 for the default one
     * @return the sound id
     */
    public static long playSound(Sound sound, String assetText, float volume) {
        // Any language other than EN tries the voice-over first. The sound is muted and the entry
        // for assetText is looked up in the language's vo.json object; if it has text, that text
        // is spoken through initSpeech and 0 is returned without playing.
        if (!Prefs.getInstance(appContext).getLanguage().equalsIgnoreCase("EN")) {
            sound.setVolume(0L, 0.0f);
            String json = readVoiceOverJson();
            JSONObject object;
            try {
                // readVoiceOverJson returns null when vo.json cannot be read and an empty string
                // on other errors. Both end up as an empty object, the empty string through the
                // JSONException, so the lookup finds nothing and the sound plays.
                object = new JSONObject(json != null ? json : "{}");
            } catch (JSONException e) {
                e.printStackTrace();
                object = new JSONObject();
            }
            String voiceText = object.optString(assetText);
            if (voiceText != null && !voiceText.equalsIgnoreCase("")) {
                initSpeech(appContext, voiceText, null, assetText);
                return 0L;
            }
            // No voice-over text, so the volume is restored and the sound plays normally. A volume
            // of 0 means play at the sound's default through play().
            sound.setVolume(1L, 1.0f);
            if (volume != 0.0f) {
                return sound.play(volume);
            }
        } else if (volume != 0.0f) {
            return sound.play(volume);
        }
        // Reached for EN with volume 0, and for other languages with no voice text and volume 0.
        return sound.play();
    }

    /**
     * Asset Utilities to get asset path, load asset based on its type
     *
     * @param assetText
     * @param type
     * @return
     */
    public static String buildAstPath(String assetText, int type) {
        String[] split = lessonPrefix.split("_");
        StringBuffer sb = new StringBuffer(rootPath);

        for (int i = 1; i < 4; i++) {
            sb.append("/" + split[i].substring(1, 3));
        }

        // Type 1 gives rootPath/<grade>/<subject>/<lesson>/AST/GFX/<assetText> with no extension
        // added, so assetText carries its own. Any other type returns the lesson folder alone.
        switch (type) {
            case 1: {
                sb.append("/AST/GFX/" + assetText);
                break;
            }
        }

        return sb.toString();
    }

    /**
     * Gets the file handle for type.
     *
     * @param assetText the asset text
     * @param type      the type
     * @return the file handle for type
     */
    public static FileHandle getFileHandleForType(String assetText, int type) {
        // Unlike buildAstPath, the folders come from assetText itself, so the name has to begin in
        // the lessonPrefix form. For example, cbse_g08_s02_l16_t02_x gives rootPath/08/02/16.
        String[] split = assetText.split("_");
        StringBuffer sb = new StringBuffer(rootPath);
        for (int i = 1; i < 4; i++) {
            sb.append("/" + split[i].substring(1, 3));
        }

        // The type picks folder and extension: 1 png and 5 jpg in GFX, 2 audio in AUD with
        // MSConstants.AUDIO_EXTENSION, 6 atlas, 7 bitmap font, 9 particle file, 10 the particle
        // folder itself, 8 a style json. An unlisted type gives the lesson folder.
        switch (type) {
            case 1: {
                sb.append("/GFX/" + assetText + ".png");
                break;
            }
            case 2: {
                sb.append("/AUD/" + assetText + MSConstants.AUDIO_EXTENSION);
                break;
            }
            case 5: {
                sb.append("/GFX/" + assetText + ".jpg");
                break;
            }
            case 6: {
                sb.append("/GFX/ATLAS/" + assetText + ".atlas");
                break;
            }
            case 7: {
                sb.append("/GFX/BITMAP_FONT/" + assetText + ".fnt");
                break;
            }
            case 9:
                sb.append("/GFX/PARTICAL/" + assetText + ".p");
                break;
            case 10:
                sb.append("/GFX/PARTICAL");
                break;
            case 8:
                sb.append("/STYLE/" + assetText + ".json");
                break;
        }
        // Gdx.files.absolute does not check that the file exists; a missing file shows up only
        // when the handle is read.
        return Gdx.files.absolute(sb.toString());
    }

    /**
     * Create circle texture texture.
     *
     * @param color    the color
     * @param widthRb  the width rb
     * @param heightRb the height rb
     * @param radius   the radius
     * @return the texture
     */
    public static Texture createCircleTexture(com.badlogic.gdx.graphics.Color color, int widthRb, int heightRb, int radius) {
        // Draws a filled rounded rectangle from a circle at each corner plus a horizontal and a
        // vertical band. Example: 100 x 40 with radius 10 puts circles at (10,10), (90,10),
        // (90,30) and (10,30), one band 100 wide from y 10 to 30 and one 80 wide from x 10 to 90
        // at full height. The bands are width - 2 * radius and height - 2 * radius, so radius
        // should stay within half of each side.
        int width = widthRb;
        int height = heightRb;
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);

        // Fill in the border and 4 corners
        pixmap.fillCircle(radius, radius, radius);
        pixmap.fillCircle(width - radius, radius, radius);
        pixmap.fillCircle(width - radius, height - radius, radius);
        pixmap.fillCircle(radius, height - radius, radius);

        pixmap.fillRectangle(0, radius, width, height - 2 * radius);
        pixmap.fillRectangle(radius, 0, width - 2 * radius, height);

        // The texture is created from the pixmap's pixels and the pixmap is disposed right after.
        // The caller owns the returned texture and has to dispose it.
        Texture texture = new Texture(pixmap);
        pixmap.dispose();
        return texture;
    }

    /**
     * Create triangle texture texture.
     *
     * @param color             the color
     * @param widthRb           the width rb
     * @param heightRb          the height rb
     * @param radius            the radius
     * @param triangleWidthRb   the triangle width rb
     * @param triangleHeightRb  the triangle height rb
     * @param triangleOffsetRb1 the triangle offset rb 1
     * @return the texture
     */
    public static Texture createTriangleTexture(com.badlogic.gdx.graphics.Color color, int widthRb, int heightRb, int radius, int triangleWidthRb, int triangleHeightRb, int triangleOffsetRb1) {
        // The canvas is widened by triangleWidthRb. The rounded body starts at x =
        // triangleWidthRb, and the triangle fills the strip to its left.
        int width = widthRb + triangleWidthRb, height = heightRb;
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);

        // Fill in the border and 4 corners
        pixmap.fillCircle(triangleWidthRb + radius, radius, radius);
        pixmap.fillCircle(width - radius, radius, radius);

        pixmap.fillCircle(width - radius, height - radius, radius);
        pixmap.fillCircle(triangleWidthRb + radius, height - radius, radius);

        // The body bands are shifted right by triangleWidthRb. The first is widthRb wide, and the
        // second stops radius short of each rounded end.
        pixmap.fillRectangle(triangleWidthRb, radius, widthRb, height - 2 * radius);
        pixmap.fillRectangle(triangleWidthRb + radius, 0, width -
                2 * radius - triangleWidthRb, height);

        // Fill the triangle
        pixmap.fillTriangle(0, height - triangleOffsetRb1,
                triangleWidthRb, height - triangleOffsetRb1 - triangleHeightRb / 2,
                triangleWidthRb, height - triangleOffsetRb1 - triangleHeightRb / 2 + triangleHeightRb);

        // The triangle drawn above has its tip at (0, height - offset) and its base on x =
        // triangleWidthRb, centred on the tip's row. Example: height 60, offset 20 and triangle
        // height 16 put the tip at y 40 and the base from y 32 to 48.
        Texture texture = new Texture(pixmap);
        pixmap.dispose();
        return texture;
    }

    /**
     * Gets the path of a scene video, if the file exists.
     *
     * @param subjectNum the subject number
     * @param lessonNum  the lesson number
     * @param topicNum   the topic number
     * @param sceneNum   the scene number
     * @param grade      the grade
     * @return the path, or null if the file does not exist
     */
    public static String getSceneVideoPath(int subjectNum, int lessonNum, int topicNum, int sceneNum, int grade) {
        // Builds rootPath/<grade folder>/<SS>/<LL>/VID/SCN/g<grade
        // folder>.s<SS>.l<LL>.t<TT>.sc<NN>.mp4, with numbers below 10 padded to two digits.
        // Subject 2, lesson 5, topic 3 and scene 12 end in .s02.l05.t03.sc12.mp4.
        StringBuffer sb = new StringBuffer(rootPath + "/");
        sb.append(MSConstants.getGradeFolder(grade) + "/");
        String subjNum = (subjectNum < 10 ? "0" : "") + subjectNum;
        sb.append(subjNum);
        sb.append("/");
        String lessNum = (lessonNum < 10 ? "0" : "") + lessonNum;
        sb.append(lessNum);
        sb.append("/VID/SCN/");
        sb.append("g" + MSConstants.getGradeFolder(grade) + ".s" + subjNum + ".l" + lessNum
                + ".t" + (topicNum < 10 ? "0" : "") + topicNum
                + ".sc" + (sceneNum >= 10 ? "" : "0") + sceneNum + ".mp4");
        File file = new File(sb.toString());
        System.out.println("Directory.. Path: " + sb.toString());
        // Returns null when the file is missing, so callers have to check before playing. The path
        // is printed to standard output in either case.
        if (file.exists()) {
            return sb.toString();
        }
        return null;
    }

    /**
     * Get cbse path string.
     *
     * @param root      the root
     * @param stdSelect the std select
     * @return the string
     */
    public static String getCbsePath(String root, int stdSelect) {
        // Returns root + /msdata/CBSE/<grade folder>/; getMsDataPath gives the same form with a
        // fixed 07 folder.
        String subPath = "/msdata/CBSE/" + MSConstants.getGradeFolder(stdSelect) + "/";
        String path = "";
        try {
            path = root + subPath;
        } catch (Exception s) {
            s.printStackTrace();
        }
        return path;
    }

    /**
     * Get ms data path string.
     *
     * @param root the root
     * @return the string
     */
    public static String getMsDataPath(String root) {
        String subPath = "/msdata/CBSE/07/";
        String path = "";
        try {
            path = root + subPath;
        } catch (Exception s) {
            s.printStackTrace();
        }
        return path;
    }

    /**
     * Gets the asset file handle.
     *
     * @param assetText the lesson prefix
     * @param root      the asset name
     * @param type      the type
     * @return the asset file handle
     */
    public static FileHandle getAssetFileHandle(String assetText, String root, int
            type) {
        // The folders come from assetText and the file name from root. It also has type 11, the
        // lesson's VALUES/strings.xml, which ignores root.
        String[] split = assetText.split("_");
        StringBuffer sb = new StringBuffer(rootPath);
        for (int i = 1; i < 4; i++) {
            sb.append("/" + split[i].substring(1, 3));
        }
        switch (type) {
            case 1: {
                sb.append("/GFX/" + root + ".png");
                break;
            }
            case 2: {
                sb.append("/AUD/" + root + MSConstants.AUDIO_EXTENSION);
                break;
            }
            case 5: {
                sb.append("/GFX/" + root + ".jpg");
                break;
            }
            case 6: {
                sb.append("/GFX/ATLAS/" + root + ".atlas");
                break;
            }
            case 7: {
                sb.append("/GFX/BITMAP_FONT/" + root + ".fnt");
                break;
            }
            case 9: {
                sb.append("/GFX/PARTICAL/" + root + ".p");
                break;
            }
            case 10: {
                sb.append("/GFX/PARTICAL");
                break;
            }
            case 8: {
                sb.append("/STYLE/" + root + ".json");
                break;
            }
            case 11: {
                sb.append("/VALUES/strings.xml");
                break;
            }
        }
        return Gdx.files.absolute(sb.toString());
    }

    /**
     * Save profile image string.
     *
     * @param finalBitmap the final bitmap
     * @param context     the context
     * @return the string
     */
    public static String saveProfileImage(Bitmap finalBitmap, Context context) {
        // The image goes into the app-private directory imageDir as profile.jpg, replacing any
        // earlier one. It is compressed as PNG, where the quality value has no effect because PNG
        // is lossless, and the path is returned even when writing fails.
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File myImagePath = new File(directory, "profile.jpg");

        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(myImagePath);
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (directory.getAbsolutePath() + "/" + "profile.jpg");
    }

    /**
     * City Support
     *
     * @param location
     * @return
     */

    public static String getCityName(Location location) {
        // Reverse-geocodes to the locality of the first address. With no context, no location, no
        // result or any exception the answer stays Unknown Location, and it is null when that
        // address has no locality. The lookup is synchronous and can block.
        String cityName = "Unknown Location";

        if (appContext != null) {
            try {
                Geocoder gCoder = new Geocoder(appContext, Locale.getDefault());

                if (location != null) {
                    List<Address> addresses = gCoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses.size() > 0) {
                        System.out.println(addresses.get(0).getLocality());
                        cityName = addresses.get(0).getLocality();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cityName;
    }

    /**
     * Adds a number of days to a date and formats it as yyyy-MM-dd.
     *
     * @param firstDate  the date.
     * @param secondDate the number of days to add.
     * @return the formated Date.
     */
    public static String formatDateOffset(Date firstDate, int secondDate) {
        // Calendar.add carries over into the next month or year as needed, and a negative count
        // moves back. Locale.US keeps the digits independent of the device locale.
        Calendar c = Calendar.getInstance();
        c.setTime(firstDate);
        c.add(Calendar.DATE, secondDate);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String date2 = df.format(c.getTime());

        return date2;
    }

    /**
     * Builds the test preparation sections.
     *
     * @return the headers
     */
    public static ArrayList<Model_TestPrepHeader> getTestPrepHeaders() {
        ArrayList<Model_TestPrepHeader> headers = new ArrayList<>();
        try {
            // The sections are a fixed inline list: two subjects with four items each and a tips
            // section with none. Status and image are string fields, and optInt converts them,
            // giving 0 for anything that is not numeric.
            JSONArray array = new JSONArray("[{\"subject\":\"Science\",\"subject_description\":\"\",\"subject_item\":[{\"item_name\":\"CBSE Board Sample Papers\",\"item_description\":\"Sample papers for CBSE Board will help you in your test preparations\",\"item_status\":\"0\",\"item_image\":\"1\"},{\"item_name\":\"Solved Questions\",\"item_description\":\"Solved questions based on NCERT pattern\",\"item_status\":\"0\",\"item_image\":\"2\"},{\"item_name\":\"Revision Tool\",\"item_description\":\"Here are some revision tools specially designed for your test preparations\",\"item_status\":\"0\",\"item_image\":\"3\"},{\"item_name\":\"Glossary\",\"item_description\":\"Important keywords collections for your quick revision\",\"item_status\":\"0\",\"item_image\":\"4\"}]},{\"subject\":\"Maths\",\"subject_description\":\"\",\"subject_item\":[{\"item_name\":\"CBSE Board Sample Papers\",\"item_description\":\"Sample papers for CBSE Board will help you in your test preparations\",\"item_status\":\"0\",\"item_image\":\"1\"},{\"item_name\":\"Solved Questions\",\"item_description\":\"Solved questions based on NCERT pattern\",\"item_status\":\"0\",\"item_image\":\"2\"},{\"item_name\":\"Revision Tool\",\"item_description\":\"Here are some revision tools specially designed for your test preparations\",\"item_status\":\"0\",\"item_image\":\"3\"},{\"item_name\":\"Glossary\",\"item_description\":\"Important keywords collections for your quick revision\",\"item_status\":\"0\",\"item_image\":\"4\"}]},{\"subject\":\"Exam Tips\",\"subject_description\":\"Exam time is the most stressful part of the school year. With so much riding on the outcome, there can be a high degree of pressure to perform well. Here are some exam preparation tips to help you excel in school.\",\"subject_item\":[]}]");
            for (int i = 0; i < array.length(); i++) {
                // Each entry is copied through toString into a new JSONObject. A failure anywhere
                // stops the loop, and the headers built so far are returned.
                JSONObject object = new JSONObject(array.optJSONObject(i).toString());
                Model_TestPrepHeader header = new Model_TestPrepHeader();
                header.setSubject(object.optString("subject"));
                header.setSubjectDescription(object.optString("subject_description"));
                JSONArray items = object.optJSONArray("subject_item");
                ArrayList<Model_TestPrepData> dataList = new ArrayList<>();
                for (int j = 0; j < items.length(); j++) {
                    JSONObject item = new JSONObject(items.optJSONObject(j).toString());
                    Model_TestPrepData data = new Model_TestPrepData();
                    data.setItemName(item.optString("item_name"));
                    data.setItemDescription(item.optString("item_description"));
                    data.setItemStatus(item.optInt("item_status"));
                    data.setItemImage(item.optInt("item_image"));
                    // the sample papers item is not shown in Indonesia
                    if (!Prefs.getInstance(appContext).getCountry().equalsIgnoreCase("Indonesia") || j != 0) {
                        dataList.add(data);
                    }
                }
                header.setItems(dataList);
                headers.add(header);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    // gradient for drawable
    public static android.graphics.drawable.GradientDrawable createRoundedDrawable(
            String bgColor, float x) {

        // top left, top right, bottom right, bottom left
        int x1 = 0;
        int y1 = 0;
        int x2 = 0;
        int y2 = 0;
        float[] radii = new float[]{x, x, x1, y1, x2, y2, x, x, y2};
        int[] highlightGradientColors = new int[]{Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE};
        GradientDrawable highlightGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, highlightGradientColors);
        highlightGradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        highlightGradient.setGradientRadius(200);
        highlightGradient.setGradientCenter(0, 0.45f);
        highlightGradient.setShape(GradientDrawable.OVAL);
        // bgColor has to be a string Color.parseColor accepts, such as #RRGGBB; anything else
        // throws IllegalArgumentException.
        highlightGradient.setColor(Color.parseColor(bgColor));
        highlightGradient.setCornerRadii(radii);
        return highlightGradient;
    }

    /**
     * Create pressed state drawable state list drawable.
     *
     * @param colorPressed  the color pressed
     * @param colorNormal   the color normal
     * @param cornerRadiius the corner radiius
     * @return the state list drawable
     */
    public static StateListDrawable createPressedStateDrawable(int colorPressed, int colorNormal, float cornerRadiius) {
        // Builds two drawables with the same radii and gradient settings: colorPressed for the
        // pressed state and colorNormal for every other state.
        int[] highlightGradientColors2 = new int[]{Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE};
        GradientDrawable highlightGradient2 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, highlightGradientColors2);
        highlightGradient2.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        highlightGradient2.setGradientRadius(200);
        highlightGradient2.setGradientCenter(0, 0.45f);
        highlightGradient2.setColor(colorPressed);
        highlightGradient2.setCornerRadii(new float[]{cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius});
        final int P_MASK = android.R.attr.state_pressed;
        //constants
        final int[] P_ON = {P_MASK};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, highlightGradientColors2);
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(200);
        gradientDrawable.setGradientCenter(0, 0.45f);
        gradientDrawable.setColor(colorNormal);
        gradientDrawable.setCornerRadii(new float[]{cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius});

        //create State List Drawable
        final StateListDrawable res = new StateListDrawable();
        // The pressed entry is added first because a StateListDrawable uses the first state set
        // that matches, and WILD_CARD matches every state.
        res.addState(P_ON, highlightGradient2);
        res.addState(StateSet.WILD_CARD, gradientDrawable);
        return res;
    }

    /**
     * Create color state drawable state list drawable.
     *
     * @param colorPressed  the color pressed
     * @param colorNormal   the color normal
     * @param cornerRadiius the corner radiius
     * @return the state list drawable
     */
    public static StateListDrawable createColorStateDrawable(String colorPressed, String colorNormal, float cornerRadiius) {
        // Same as createPressedStateDrawable, but the colors are strings parsed by
        // Color.parseColor, which throws on a bad value.
        int[] highlightGradientColors2 = new int[]{Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE};
        GradientDrawable highlightGradient2 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, highlightGradientColors2);
        highlightGradient2.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        highlightGradient2.setGradientRadius(200);
        highlightGradient2.setGradientCenter(0, 0.45f);
        highlightGradient2.setColor(Color.parseColor(colorPressed));
        highlightGradient2.setCornerRadii(new float[]{cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius});
        final int P_MASK = android.R.attr.state_pressed;
        //constants
        final int[] P_ON = {P_MASK};

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, highlightGradientColors2);
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(200);
        gradientDrawable.setGradientCenter(0, 0.45f);
        gradientDrawable.setColor(Color.parseColor(colorNormal));
        gradientDrawable.setCornerRadii(new float[]{cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius, cornerRadiius});

        //create State List Drawable
        final StateListDrawable res = new StateListDrawable();
        //add drawables

        res.addState(P_ON, highlightGradient2);
        res.addState(StateSet.WILD_CARD, gradientDrawable);
        //return state list
        return res;
    }

    /**
     * Create corner state drawable state list drawable.
     *
     * @param colorPressed       the color pressed
     * @param colorNormal        the color normal
     * @param cornerRadiiusTopTb the corner radiius top tb
     * @param cornerRadiiusBotTb the corner radiius bot tb
     * @param cornerRadiiusTopLb the corner radiius top lb
     * @param cornerRadiiusBotLb the corner radiius bot lb
     * @return the state list drawable
     */
    public static StateListDrawable createCornerStateDrawable(String colorPressed, String colorNormal, float cornerRadiiusTopTb, float cornerRadiiusBotTb, float cornerRadiiusTopLb, float cornerRadiiusBotLb) {
        int[] highlightGradientColors2 = new int[]{Color.BLUE, Color.rgb(255, 0, 0), Color.BLUE};
        GradientDrawable highlightGradient2 = new GradientDrawable(GradientDrawable.Orientation.TL_BR, highlightGradientColors2);
        highlightGradient2.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        highlightGradient2.setGradientRadius(140);
        highlightGradient2.setGradientCenter(0, 0.45f);
        highlightGradient2.setColor(Color.parseColor(colorPressed));
        // Corner radii go in x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so the four parameters set one corner each. The gradient radius here is
        // 140.
        highlightGradient2.setCornerRadii(new float[]{cornerRadiiusTopTb, cornerRadiiusTopTb, cornerRadiiusBotTb, cornerRadiiusBotTb, cornerRadiiusTopLb, cornerRadiiusTopLb, cornerRadiiusBotLb, cornerRadiiusBotLb});
        final int P_MASK = android.R.attr.state_pressed;
        //constants
        final int[] P_ON = {P_MASK};

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, highlightGradientColors2);
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(140);
        gradientDrawable.setGradientCenter(0, 0.45f);
        gradientDrawable.setColor(Color.parseColor(colorNormal));
        gradientDrawable.setCornerRadii(new float[]{cornerRadiiusTopTb, cornerRadiiusTopTb, cornerRadiiusBotTb, cornerRadiiusBotTb, cornerRadiiusTopLb, cornerRadiiusTopLb, cornerRadiiusBotLb, cornerRadiiusBotLb});

        //create State List Drawable
        final StateListDrawable res = new StateListDrawable();
        //add drawables

        res.addState(P_ON, highlightGradient2);
        res.addState(StateSet.WILD_CARD, gradientDrawable);
        //return state list
        return res;
    }

    /**
     * Round time long.
     *
     * @param millis the millis
     * @return the long
     */
    public static long roundTime(long millis) {
        // Rounds half up to whole seconds: 1499 gives 1000 and 1500 gives 2000.
        long round = 1000;

        long roundedSeconds = (millis / round) * round;
        if (round / 2 <= (millis - roundedSeconds)) {
            roundedSeconds += round;
        }
        return roundedSeconds;
    }

    /**
     * Format duration string as HH:mm:ss, rounded to the nearest second.
     *
     * @param millis the millis
     * @return the string
     */
    public static String formatDuration(long millis) {
        // The format becomes %02d, which pads each part to two digits. Example: 3,725,500 ms has
        // 500 ms left over, so it rounds up to 3726 s and gives 01:02:06; hours above 99 print in
        // full.
        String format = String.format("%%0%dd", 2);
        long seconds = millis / 1000L;
        if (millis - seconds * 1000L >= 500L) {
            seconds += 1L;
        }
        String secondsValue = String.format(format, seconds % 60L);
        String minutes = String.format(format, seconds % 3600L / 60L);
        return String.format(format, seconds / 3600L) + ":" + minutes + ":" + secondsValue;
    }

    /**
     * Copy stream to file.
     *
     * @param filePath         the file path
     * @param filename         the filename
     * @param inputStreamQuery the input stream query
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static void copyStreamToFile(String filePath, String filename,
                                        InputStream inputStreamQuery) throws IOException {
        // Overwrites any existing file. Both streams are closed, also when the copy fails.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath + "/" + filename);
            byte[] b1 = new byte[1024];

            int len = 0;
            // read returns -1 at the end of the stream; the loop also stops on a read of 0 bytes.
            while ((len = inputStreamQuery.read(b1)) > 0) {
                fos.write(b1, 0, len);
            }
            fos.flush();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } finally {
                inputStreamQuery.close();
            }
        }

    }

    /**
     * Read asset text string.
     *
     * @return the string
     */
    public static String readAssetText() {
        // Reads MSConstants.ASSET_DATA_FILE from the assets as one string in the platform default
        // charset. Any failure returns an empty string.
        try {

            InputStream is = appContext.getAssets().open(MSConstants.ASSET_DATA_FILE);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            return new String(buffer);


        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Gets the base download url for the subject.
     *
     * @param subjectId the subject id
     * @return the url
     */
    public static String getDeliveryBaseUrl(int subjectId) {
        // Subject id ranges pick the folder: 17-55 grade08-v2; 101-115 and 301-315 grade09;
        // 201-216 and 501-515 grade10-v2. Anything else, including 0 and negative ids, gets
        // grade07, and configureQuizDatabase uses the same ranges.
        if (subjectId >= 17 && subjectId <= 55) {
            return MSConstants.getBaseUrl() + "/delivery/grade08-v2/";
        }
        if (subjectId >= 101 && subjectId <= 115 || subjectId >= 301 && subjectId <= 315) {
            return MSConstants.getBaseUrl() + "/delivery/grade09/";
        }
        if (subjectId >= 201 && subjectId <= 216 || subjectId >= 501 && subjectId <= 515) {
            return MSConstants.getBaseUrl() + "/delivery/grade10-v2/";
        }
        return MSConstants.getBaseUrl() + "/delivery/grade07/";
    }

    /**
     * Format date time string.
     *
     * @param creationDate the creation date
     * @return result
     */
    public static String formatDateTime(long creationDate) {
        // The millis are cut to whole seconds first, then formatted with 24-hour time in the
        // default time zone.
        long apiTimeStamp = (int) (creationDate / 1000);

        TimeZone timezone = TimeZone.getDefault();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        sdf.setTimeZone(timezone);

        return sdf.format(new Date(apiTimeStamp * 1000L));
    }

    /**
     * common method
     *
     * @param baseString
     * @param assetText
     * @param type
     * @return
     */
    public static String buildResourcePath(String baseString, String assetText, int type) {
        // Same folder rule as getFileHandleForType, but the folders come from baseString and the
        // result is a plain path; the callers here pass lessonPrefix. Types 3 and 4 are .mp4 files
        // in VID/COM and VID/SCN.
        String[] split = baseString.split("_");
        StringBuffer sb = new StringBuffer(rootPath);
        for (int i = 1; i < 4; i++) {
            sb.append("/" + split[i].substring(1, 3));
        }

        switch (type) {
            case 1: {
                sb.append("/GFX/" + assetText + ".png");
                break;
            }
            case 2: {
                sb.append("/AUD/" + assetText + MSConstants.AUDIO_EXTENSION);
                break;
            }
            case 3: {
                sb.append("/VID/COM/" + assetText + ".mp4");
                break;
            }
            case 4: {
                sb.append("/VID/SCN/" + assetText + ".mp4");
                break;
            }
            case 5: {
                sb.append("/GFX/" + assetText + ".jpg");
                break;
            }
        }
        return sb.toString();
    }

    /**
     * prefix of lesson
     *
     * @param subjectNum
     * @param lessonNum
     * @param labelString
     */
    public static void setLessonPrefix(int subjectNum, int lessonNum, int labelString) {
        // Pads subject and lesson to two digits, so subject 2 and lesson 5 give cbse_g<grade
        // folder>_s02_l05. The path builders read characters 1 and 2 of each part, so the grade
        // folder needs at least two characters.
        String subjNum = subjectNum < 10 ? "0" + subjectNum : "" + subjectNum;
        String lessNum = lessonNum < 10 ? "0" + lessonNum : "" + lessonNum;
        lessonPrefix = "cbse_g" + MSConstants.getGradeFolder(labelString) + "_s" + subjNum + "_l" + lessNum;
    }

    /**
     * Copies the files of an asset folder into the database directory,
     * retrying the ones that could not be copied.
     *
     * @param assetDirPath the asset folder
     */
    public static void copyAssetFiles(String assetDirPath) {
        // Only files not yet in the database directory are copied, so existing files are never
        // overwritten. Any name that still does not exist afterwards is listed for retry.
        String dbDirPath = Prefs.getInstance(appContext).getDbDirPath();
        File dbDir = new File(dbDirPath);
        if (!dbDir.exists()) {
            dbDir.mkdirs();
        }
        ArrayList<String> failedFiles = new ArrayList<>();
        AssetManager assets = appContext.getAssets();
        try {
            // assets.list returns the names directly inside the folder. If listing fails, the
            // first pass ends with whatever has been gathered so far.
            for (String fileName : assets.list(assetDirPath)) {
                if (!new File(dbDirPath + "/" + fileName).exists()) {
                    try {
                        copyStreamToFile(dbDirPath, fileName, assets.open(assetDirPath + "/" + fileName));
                    } catch (Exception e) {
                        failedFiles.add(fileName);
                    }
                }
                if (!new File(dbDirPath + "/" + fileName).exists()) {
                    failedFiles.add(fileName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<Integer> copiedIndexes = new ArrayList<>();
        // Retries every failed file in full passes until each one exists on disk or a pass copies
        // none of them. There is no delay between passes.
        while (failedFiles.size() > 0) {
            try {
                Iterator<String> iterator = failedFiles.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    String fileName = iterator.next();
                    try {
                        // Each retry opens a fresh asset stream, because copyStreamToFile closes
                        // the stream it is given.
                        copyStreamToFile(dbDirPath, fileName, assets.open(assetDirPath + "/" + fileName));
                    } catch (Exception e) {
                    }
                    // An index is recorded only when the file exists after the attempt; exceptions
                    // from the copy itself are ignored here.
                    if (new File(dbDirPath + "/" + fileName).exists()) {
                        copiedIndexes.add(Integer.valueOf(index));
                    }
                    index++;
                }
            } catch (Exception e) {
            }
            // remove from the end so the remaining indexes stay valid
            for (int k = copiedIndexes.size() - 1; k >= 0; k--) {
                failedFiles.remove(copiedIndexes.get(k).intValue());
            }
            if (copiedIndexes.isEmpty()) {
                break;
            }
            copiedIndexes = new ArrayList<>();
        }
    }

    /**
     *
     * @param subjectNum
     * @param lessonNum
     */
    public static void setupLesson(int subjectNum, int lessonNum, int labelString) {
        // Prepares a lesson after setAppContext: it caches the vibrator service and the current
        // music volume, sets lessonPrefix, passes the display metrics to MkWidgetUtil again, and
        // points rootPath at files/msdata/CBSE.
        vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        saveStreamVolume();

        setLessonPrefix(subjectNum, lessonNum, labelString);
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        MkWidgetUtil.findDimensionInDp(dm.widthPixels, dm.heightPixels,
                dm.density);
        rootPath = appContext.getFilesDir().toString() + "/msdata/CBSE";

    }

    /**
     * Clears the preferences and goes back to the start screen.
     *
     * @param activity the activity
     */
    public static void logout(Activity activity) {
        // Clears the user preferences and marks the settings instance as logged out. StartActivity
        // is then started with NEW_TASK and CLEAR_TASK, which removes the old task's activities so
        // back cannot return to them.
        Prefs.getInstance(activity).clearPreferences();
        Prefs.getSettingsInstance(activity).setLoggedOut(true);
        Intent intent = new Intent(activity, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void shareFile(Activity activity, Uri uri, String mimeType) {
        try {
            // The stream intent is switched to ACTION_SEND and given a read grant, so the app
            // picked in the chooser can open the uri. Errors are only logged.
            ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(activity);
            builder.setStream(uri);
            builder.setType(mimeType);
            activity.startActivity(Intent.createChooser(builder.getIntent().setAction(Intent.ACTION_SEND)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), "Share File"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the session and restarts the application.
     *
     * @param context the context
     */
    public static void resetAndRestart(Context context) {
        // The cast requires an AppCompatActivity. Order: session and preferences are cleared, a
        // restart of the launch activity in a new task is started, then the process exits with
        // status 0.
        SessionHelper.clearSession((androidx.appcompat.app.AppCompatActivity) context, true);
        Prefs prefs = Prefs.getInstance(context);
        prefs.setUserId(-1L);
        prefs.clearPreferences();
        context.startActivity(Intent.makeRestartActivityTask(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent()));
        Runtime.getRuntime().exit(0);
    }

    /**
     * Speaks the text, queueing it while the engine is still busy.
     *
     * @param context  the context
     * @param text     the text
     * @param listener the utterance listener
     */
    public static void initSpeech(Context context, String text, UtteranceProgressListener listener) {
        // State machine for the shared engine. While an utterance is still running (neither
        // completed nor errored), the text is queued once, duplicates are skipped, and the call
        // returns. Otherwise the old engine is stopped, shut down and dropped, the flags are reset,
        // and a new engine is built only when nothing is pending. In every other case the text goes
        // to the speech service.
        if (tts != null && Prefs.getInstance(context).isTtsSpeaking()) {
            if (!ttsCompleted && !ttsErrored) {
                if (!pendingTexts.contains(text)) {
                    pendingTexts.add(text);
                }
                return;
            }
            pendingTexts.clear();
            TextToSpeech speech = tts;
            if (speech != null) {
                speech.stop();
                speech.shutdown();
                Prefs.getInstance(context).setTtsSpeaking(false);
                tts = null;
            } else {
                ttsCompleted = false;
                ttsErrored = false;
            }
            System.gc();
            ttsCompleted = false;
            ttsErrored = false;
            if (!ttsPending && pendingCount <= 0) {
                createTts(listener, text);
                return;
            }
        } else {
            ttsCompleted = false;
            ttsErrored = false;
            if (!ttsPending && pendingCount <= 0) {
                createTts(listener, text);
                return;
            }
        }
        startTtsService(text);
    }

    /**
     * Speaks the voice over text of an audio, queueing it while the engine is still busy.
     *
     * @param context   the context
     * @param text      the text
     * @param listener  the utterance listener
     * @param audioName the audio name
     */
    public static void initSpeech(Context context, String text, UtteranceProgressListener listener, String audioName) {
        // Unlike the three-argument form, an engine that has finished is shut down and dropped,
        // but no new one is built; the text goes to startTtsService. A new engine, given the audio
        // name, is built only when none is speaking, ttsPending is false and pendingCount is at
        // most zero.
        if (tts != null && Prefs.getInstance(context).isTtsSpeaking()) {
            if (!ttsCompleted && !ttsErrored) {
                if (!pendingTexts.contains(text)) {
                    pendingTexts.add(text);
                }
                return;
            }
            pendingTexts.clear();
            TextToSpeech speech = tts;
            if (speech != null) {
                speech.stop();
                speech.shutdown();
                Prefs.getInstance(context).setTtsSpeaking(false);
                tts = null;
            } else {
                ttsCompleted = false;
                ttsErrored = false;
            }
            System.gc();
            ttsCompleted = false;
            ttsErrored = false;
        } else {
            ttsCompleted = false;
            ttsErrored = false;
            if (!ttsPending && pendingCount <= 0) {
                createTts(listener, text, audioName);
                return;
            }
        }
        startTtsService(text);
    }

    /**
     * Writes to app-private storage in MODE_PRIVATE, which replaces existing contents; null
     * content leaves an empty file. Bytes use the platform default charset.
     */
    public static void writeInternalFile(Context context, String fileName, String content) {
        try {
            FileOutputStream stream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            if (content != null) {
                stream.write(content.getBytes());
            }
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the audio file as data source; for other languages than english the
     * player is muted and the voice over text is spoken instead.
     *
     * @param player    the media player
     * @param audioName the audio name
     * @throws IOException when the file can not be read
     */
    public static void setAudioSource(MediaPlayer player, String audioName) throws IOException {
        // The static mediaPlayer is repointed to whatever player is passed in; playBackgroundAudio
        // puts the foreground player back afterward.
        mediaPlayer = player;
        // The file is buildMediaPath type 2, so audioName has to be in the lesson prefix form that
        // yields the folders.
        FileInputStream stream = new FileInputStream(buildMediaPath(audioName, 2));
        try {
            // The player no longer needs the stream once setDataSource returns, so the stream is
            // closed in finally, including when the call throws.
            player.setDataSource(stream.getFD());
        } finally {
            stream.close();
        }
        // For languages other than EN the player is muted first. If vo.json has text for
        // audioName, that text is spoken and the player keeps its source but stays silent; without
        // text the volume goes back to 1.
        if (!Prefs.getInstance(appContext).getLanguage().equalsIgnoreCase("EN")) {
            mediaPlayer.setVolume(0.0f, 0.0f);
            player.setVolume(0.0f, 0.0f);
            String json = readVoiceOverJson();
            JSONObject object;
            try {
                object = new JSONObject(json != null ? json : "{}");
            } catch (JSONException e) {
                e.printStackTrace();
                object = new JSONObject();
            }
            String voiceText = object.optString(audioName);
            if (voiceText != null && !voiceText.equalsIgnoreCase("")) {
                initSpeech(appContext, voiceText, (UtteranceProgressListener) null);
                return;
            }
        } else {
            mediaPlayer.setVolume(1.0f, 1.0f);
        }
        player.setVolume(1.0f, 1.0f);
    }

    /**
     * Any existing engine is shut down before the field is replaced, which releases it. The new
     * engine initialises asynchronously, and the text and listener are handed to its init
     * listener.
     */
    public static void createTts(UtteranceProgressListener listener, String text) {
        if (tts != null) {
            tts.shutdown();
        }
        tts = new TextToSpeech(appContext, new TtsInitListener(listener, text));
    }

    /**
     * Same as the two-argument form, with the audio name also passed to the init listener.
     */
    public static void createTts(UtteranceProgressListener listener, String text, String audioName) {
        if (tts != null) {
            tts.shutdown();
        }
        tts = new TextToSpeech(appContext, new SynthesisInitListener(listener, audioName, text));
    }

    /**
     * Scales and fades the view between the two values.
     */
    public static void animateScaleFade(View view, int pivotX, int pivotY, int from, int to, int duration, int startOffset) {
        // from and to serve as both the scale factor and the alpha, so 0 to 1 grows in and fades
        // in, and 1 to 0 does the reverse. The pivots are absolute pixel positions in the view.
        ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, from, to, pivotX, pivotY);
        scaleAnimation.setStartOffset(startOffset);
        scaleAnimation.setDuration(duration);
        AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
        alphaAnimation.setStartOffset(startOffset);
        alphaAnimation.setDuration(duration);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        view.startAnimation(set);
        // Visibility is set when the animation starts: VISIBLE only when to is exactly 1,
        // INVISIBLE otherwise.
        if (to == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void setBackgroundCompat(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void showSnackbar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // The OK action dismisses the bar early; otherwise it disappears after LENGTH_LONG.
        snackbar.setAction("OK", v -> snackbar.dismiss());
        snackbar.show();
    }

    public static void resetTextZoom(WebView view) {
        // A text zoom of 100 keeps page text at normal size, so the system font scale does not
        // enlarge it.
        view.getSettings().setTextZoom(100);
    }

    /**
     * Calling surfaceCreated directly starts the callback's work without waiting for the holder to
     * report a surface. The holder can still report it later, so the callback has to cope with
     * being called twice.
     */
    public static void attachSurfaceCallback(VideoView view, SurfaceHolder.Callback callback) {
        view.setVisibility(View.VISIBLE);
        view.clearAnimation();
        surfaceHolder = view.getHolder();
        SurfaceHolder.Callback previous = surfaceCallback;
        if (previous != null) {
            surfaceHolder.removeCallback(previous);
        }
        surfaceCallback = callback;
        surfaceHolder.addCallback(surfaceCallback);
        // SURFACE_TYPE_PUSH_BUFFERS is ignored on newer platform versions, where the type is set
        // automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceCallback.surfaceCreated(surfaceHolder);
    }

    public static void playVideo(VideoView view, String videoPath) {
        view.setVisibility(View.VISIBLE);
        view.clearAnimation();
        surfaceHolder = view.getHolder();
        SurfaceHolder.Callback previous = surfaceCallback;
        if (previous != null) {
            surfaceHolder.removeCallback(previous);
        }
        // Same wiring as attachSurfaceCallback, using a VideoSurfaceCallback built from the path.
        surfaceCallback = new VideoSurfaceCallback(videoPath);
        surfaceHolder.addCallback(surfaceCallback);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceCallback.surfaceCreated(surfaceHolder);
    }

    public static void playVideo(VideoView view, String videoPath, MediaPlayer.OnCompletionListener listener) {
        view.setVisibility(View.VISIBLE);
        view.clearAnimation();
        view.refreshDrawableState();
        surfaceHolder = view.getHolder();
        SurfaceHolder.Callback previous = surfaceCallback;
        if (previous != null) {
            surfaceHolder.removeCallback(previous);
        }
        // Same wiring, with the completion listener passed to VideoSurfaceCallback2;
        // refreshDrawableState updates the view's state-based drawables first.
        surfaceCallback = new VideoSurfaceCallback2(videoPath, listener);
        surfaceHolder.addCallback(surfaceCallback);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceCallback.surfaceCreated(surfaceHolder);
    }

    public static void setScreenDestroyListener(ScreenDestroyListener listener) {
        Context context = appContext;
        // Before the new listener is registered, the speech service is stopped and the engine
        // silenced, so speech from the previous screen does not carry over. The previous listener
        // is replaced without being notified.
        context.stopService(new Intent(context, TextToSpeechInitialization.class));
        stopSpeech();
        lastText = "";
        screenListener = listener;
    }

    /**
     * Plays the music; for other languages than english the voice over text is spoken instead.
     *
     * @param music     the music
     * @param audioName the voice over key
     */
    public static void playMusic(Music music, String audioName) {
        // Same voice-over rule as playSound, but music.play() runs in every case, so with voice
        // text the music plays muted while the text is spoken.
        if (!Prefs.getInstance(appContext).getLanguage().equalsIgnoreCase("EN")) {
            music.setVolume(0.0f);
            String json = readVoiceOverJson();
            JSONObject object;
            try {
                object = new JSONObject(json != null ? json : "{}");
            } catch (JSONException e) {
                e.printStackTrace();
                object = new JSONObject();
            }
            String voiceText = object.optString(audioName);
            if (voiceText != null && !voiceText.equalsIgnoreCase("")) {
                initSpeech(appContext, voiceText, null, audioName);
            } else {
                music.setVolume(1.0f);
            }
        } else {
            music.setVolume(1.0f);
        }
        music.play();
    }

    public static void fetchProfilePic(String userId, Context context, boolean flag) {
        // Requests the profile picture details for userId using the stored auth token. The call is
        // enqueued, so the result arrives later in ImageUploadCallback along with context and
        // flag.
        HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class, Prefs.getInstance(context).getAuthToken())
                .getProfilePicDetails(userId)
                .enqueue(new ImageUploadCallback(context, flag));
    }

    public static void playAudio(String audioName, MediaPlayer.OnCompletionListener listener) {
        try {
            // The previous foreground player is released first, so only the newest request plays,
            // and setAudioSource may mute the new one for other languages. prepare is synchronous;
            // on any exception the player is released and mediaPlayer is left null.
            releaseMediaPlayer();
            mediaPlayer = new MediaPlayer();
            applyStreamVolume();
            setAudioSource(mediaPlayer, audioName);
            mediaPlayer.setOnPreparedListener(new PlaybackStartListener());
            mediaPlayer.setOnCompletionListener(listener);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaPlayer();
        }
    }

    public static void playAudio(String audioName, MediaPlayer.OnPreparedListener preparedListener,
                                 MediaPlayer.OnCompletionListener completionListener) {
        try {
            // Same steps as the single-listener form, with the caller's prepared listener in place
            // of PlaybackStartListener.
            releaseMediaPlayer();
            mediaPlayer = new MediaPlayer();
            applyStreamVolume();
            setAudioSource(mediaPlayer, audioName);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaPlayer();
        }
    }

    /**
     * Any existing file is deleted before writing, so the append flag never keeps old data.
     * content has to be non-null; errors, including a missing parent folder, are only logged.
     */
    public static void writeFile(String content, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            FileOutputStream stream = new FileOutputStream(file, true);
            stream.write(content.getBytes());
            stream.flush();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void writeExternalFile(String content, String subDir, String fileName) {
        // Same as writeFile, but in the app's external files directory plus subDir, which is
        // joined without a separator and so should start with a slash. getExternalFilesDir can
        // return null when external storage is unavailable.
        String dirPath = appContext.getExternalFilesDir(null).toString() + subDir;
        File file = new File(dirPath, fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            FileOutputStream stream = new FileOutputStream(file, true);
            stream.write(content.getBytes());
            stream.flush();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void handleNetworkError(Throwable e, Context context) {
        // An IOException shows an alert with network_problem; any other throwable shows
        // DialogUtils' generic error dialog. handleRequestError and handleServerError make the
        // same split with their own texts.
        if (e instanceof IOException) {
            DialogUtils.showAlert(context, context.getResources().getString(com.bradenor.dalbetro.cbse.g08.s02.R.string.network_problem));
        } else {
            DialogUtils.showErrorDialog(context);
        }
    }

    public static void handleRequestError(Throwable e, Context context) {
        if (e instanceof IOException) {
            DialogUtils.showAlert(context, context.getResources().getString(com.bradenor.dalbetro.cbse.g08.s02.R.string.ERR018));
        } else {
            DialogUtils.showErrorDialog(context);
        }
    }

    public static void handleServerError(Throwable e, Context context) {
        if (e instanceof IOException) {
            DialogUtils.showAlert(context, context.getResources().getString(com.bradenor.dalbetro.cbse.g08.s02.R.string.ERR048));
        } else {
            DialogUtils.showErrorDialog(context);
        }
    }

    public static void setMuted(boolean muted) {
        // Applies the same mute state to stream types 1 through 5; setStreamMute is deprecated on
        // newer platform versions.
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(5, muted);
        audioManager.setStreamMute(4, muted);
        audioManager.setStreamMute(3, muted);
        audioManager.setStreamMute(2, muted);
        audioManager.setStreamMute(1, muted);
    }

    /**
     * Stores the state under the class lock, then asks ScreenBrowseActivity to apply it and
     * returns its answer. appContext has to be that activity, or the cast throws
     * ClassCastException.
     */
    public static synchronized boolean requestStateW(Integer state) {
        pendingStateW = state;
        return ((ScreenBrowseActivity) appContext).applyPendingStateW();
    }

    public static int[] getDpAsPerResolutionXY(int x, int y) {
        return MkWidgetUtil.getDpAsPerResolutionXY(x, y);
    }

    /**
     * Gets the touch point relative to the view.
     *
     * @param event the touch event
     * @param view  the view
     * @return x and y
     */
    public static int[] getRelativeTouchPoint(MotionEvent event, View view) {
        int[] point = new int[2];
        // Raw coordinates are screen-absolute, so subtracting the view's screen position gives
        // view-local ones. Example: a touch at (300, 500) on a view at (100, 200) gives (200,
        // 300).
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        point[0] = rawX - location[0];
        point[1] = rawY - location[1];
        return point;
    }

    public static int getVersionCode(Context context) {
        try {
            // versionCode is deprecated from API 28 in favour of getLongVersionCode. Not finding
            // the app's own package is turned into a RuntimeException.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * insert text at particular position
     *
     * @param value
     * @param text
     * @param position
     * @return
     */
    public static int insertTextAt(EditText value, String text, int position) {
        String existingString = value.getText().toString();
        String finalString;
        // Inserts text at position and moves the cursor one place right, whatever the text's
        // length. Example: "abc" with "X" at 1 gives "aXbc" and cursor 2. A position equal to the
        // length appends, and a larger one throws.
        if (position < existingString.length()) {
            finalString = existingString.substring(0, position) + text + existingString.substring(position);
        } else {
            finalString = existingString.substring(0, position) + text;
        }
        int cursorPosition = position + 1;
        value.setText(finalString);
        value.setSelection(cursorPosition);
        return cursorPosition;
    }

    public static synchronized boolean requestStateX(Integer state) {
        pendingStateX = state;
        return ((ScreenBrowseActivity) appContext).applyPendingStateX();
    }

    public static int[] getXYByDp(int x, int y) {
        return MkWidgetUtil.getXYByDp(x, y);
    }

    public static Bitmap getPngBitmap(String assetText) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        options.inPreferQualityOverSpeed = false;
        options.inInputShareable = false;
        options.inPurgeable = true;
        // Decodes <lesson folder>/GFX/<assetText>.png with the same RGB_565 options as
        // getStripBitmap and stores the result in cachedBitmap; the result is null when the file
        // is missing.
        cachedBitmap = BitmapFactory.decodeFile(buildResourcePath(lessonPrefix, assetText, 1), options);
        return cachedBitmap;
    }

    /**
     * Maths data as per id
     *
     * @param gradeId
     * @return
     */
    public static String getMathsSubjectConstant(int gradeId) {
        // Id ranges: 40-55 give grade 8 maths, 301-315 grade 9, 501-515 grade 10, and anything
        // else grade 7.
        if (gradeId >= 40 && gradeId <= 55) {
            return MSConstants.GRADE08_MATHS;
        }
        if (gradeId >= 301 && gradeId <= 315) {
            return MSConstants.GRADE09_MATHS;
        }
        if (gradeId >= 501 && gradeId <= 515) {
            return MSConstants.GRADE10_MATHS;
        }
        return MSConstants.GRADE07_MATHS;
    }

    /**
     * Formats the time as dd-MM-yyyy.
     *
     * @param creationDate the time in millis
     * @return the formated Date.
     */
    public static String formatDateOnly(long creationDate) {
        // Formats in the default time zone; the time of day is dropped, not rounded.
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(creationDate);

        return df.format(cal.getTime());
    }

    public static String getAndroidId(Context context) {
        // Returns the platform's ANDROID_ID string for this device and user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Build media path string.
     *
     * @param assetText the asset text
     * @param type      the type
     * @return the string
     */
    public static String buildMediaPath(String assetText, int type) {
        // Same paths as buildResourcePath, with the folders taken from assetText itself;
        // setAudioSource calls it with type 2.
        String[] split = assetText.split("_");
        StringBuffer sb = new StringBuffer(rootPath);
        for (int i = 1; i < 4; i++) {
            sb.append("/" + split[i].substring(1, 3));
        }

        switch (type) {
            case 1: {
                sb.append("/GFX/" + assetText + ".png");
                break;
            }
            case 2: {
                sb.append("/AUD/" + assetText + MSConstants.AUDIO_EXTENSION);
                break;
            }
            case 3: {

                sb.append("/VID/COM/" + assetText + ".mp4");
                break;
            }
            case 4: {
                sb.append("/VID/SCN/" + assetText + ".mp4");
                break;
            }
            case 5: {
                sb.append("/GFX/" + assetText + ".jpg");
                break;
            }
        }
        return sb.toString();
    }

    /**
     * Only stores the state; unlike requestStateW, it does not ask the activity to apply it.
     */
    public static synchronized void setPendingStateW(Integer state) {
        pendingStateW = state;
    }

    public static Bitmap decodeAstBitmap(String assetText) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keeps the default ARGB_8888 config, unlike the RGB_565 decoders. Any Throwable,
        // OutOfMemoryError included, yields null; ThreadDeath is not printed.
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        try {
            // buildAstPath type 1 adds no extension, so assetText has to include it.
            return BitmapFactory.decodeFile(buildAstPath(assetText, 1), options);
        } catch (Throwable e) {
            if (!(e instanceof ThreadDeath)) {
                e.printStackTrace(System.err);
            }
            return null;
        }
    }

    /**
     * Science data as per id
     *
     * @param gradeId
     * @return
     */
    public static String getSubjectTypeConstant(int gradeId) {
        String subjectName = null;
        // Science ranges: 17-38 give grade 8, 101-115 grade 9, 201-216 grade 10, and anything else
        // grade 7.
        if (gradeId >= 17 && gradeId <= 38) {
            subjectName = MSConstants.GRADE08_SCIENCE;
        } else if (gradeId >= 101 && gradeId <= 115) {
            subjectName = MSConstants.GRADE09_SCIENCE;
        } else if (gradeId >= 201 && gradeId <= 216) {
            subjectName = MSConstants.GRADE10_SCIENCE;
        } else {
            subjectName = MSConstants.GRADE07_SCIENCE;
        }
        return subjectName;
    }

    public static void playNegativeSfx() {
        // Plays negativeSfxId at streamVolume and rate 2.0. loadNegativeSfx has to have run first,
        // or negativeSfxPool is null and this throws NullPointerException.
        negativeSfxPool.play(negativeSfxId, streamVolume, streamVolume, 1, 0, 2.0f);
    }

    public static synchronized void setPendingStateX(Integer state) {
        pendingStateX = state;
    }

    /**
     * Gets the ISO code of a country from its display name.
     *
     * @param countryName the country name
     * @return the code, or an empty string
     */
    public static String getCountryCode(String countryName) {
        // Compares against each ISO country's name in the device's default language, ignoring
        // case, so a name in another language matches nothing and yields an empty string.
        // countryName has to be non-null.
        for (String code : Locale.getISOCountries()) {
            if (countryName.equalsIgnoreCase(new Locale("", code).getDisplayCountry())) {
                return code;
            }
        }
        return "";
    }

    /**
     * Gets the date a number of months ago.
     *
     * @param firstDate the number of months
     * @return the date
     */
    public static Date getDateMonthsAgo(int firstDate) {
        // Subtracts firstDate months from now. Calendar clamps the day when the target month is
        // shorter, and a negative count moves forward.
        Date date = new Date();

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, firstDate * -1);
        date = c.getTime();

        return date;
    }

    public static void playPositiveSfx() {
        positiveSfxPool.play(positiveSfxId, streamVolume, streamVolume, 1, 0, 2.0f);
    }

    public static void loadNegativeSfx(Context context) {
        // A new pool with room for 10 streams on the music stream replaces any earlier one. A
        // failed asset open leaves negativeSfxId unchanged and is ignored, and since loading is
        // asynchronous a play right after may be silent.
        negativeSfxPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        try {
            AssetFileDescriptor afd = context.getAssets()
                    .openFd("sfx/cbse_g08_s02_l16_t02_sc06_negative_sfx_02_01.ogg");
            negativeSfxId = negativeSfxPool.load(afd, 1);
        } catch (Exception ex) {
        }
    }

    /**
     * Gets the millis months ago.
     *
     * @param firstDate the number of months
     * @return the millis months ago
     */
    public static long getMillisMonthsAgo(int firstDate) {
        // Same calculation as getDateMonthsAgo, returned as epoch millis.
        long date = 0;

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, firstDate * -1);
        date = c.getTimeInMillis();

        return date;
    }

    /**
     * Parse date to millis long.
     *
     * @param mDate the m date
     * @return the long
     */
    public static Long parseDateToMillis(String mDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            date = sdf.parse(String.valueOf(mDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A date that does not parse gives 0, the value the callers use for an empty field.
        return date != null ? date.getTime() : 0L;
    }

    public static void saveStreamVolume() {
        // Stores the current music stream volume as an integer step. Within this class only
        // setupLesson refreshes it; the players and sound pools here pass it on as their volume.
        streamVolume = ((AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static void loadPositiveSfx(Context context) {
        // Same as loadNegativeSfx for the positive sample and positiveSfxPool.
        positiveSfxPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        try {
            AssetFileDescriptor afd = context.getAssets()
                    .openFd("sfx/cbse_g08_s02_l16_t02_sc06_positive_sfx_02_01.ogg");
            positiveSfxId = positiveSfxPool.load(afd, 1);
        } catch (Exception ex) {
        }
    }

    public static int getDpAsPixelX(int defaultPixelsForResolution) {
        return MkWidgetUtil
                .getDpAsPerResolutionX(defaultPixelsForResolution);
    }

    /**
     * Type 6 of getFileHandleForType, so the name supplies both the folders and the file name.
     */
    public static FileHandle getAtlasFileHandle(String assetText) {
        return getFileHandleForType(assetText, 6);
    }

    /**
     * Reads under the class lock, pairing with requestStateX, setPendingStateX and
     * clearPendingStateX; null means nothing is pending.
     */
    public static synchronized Integer getPendingStateX() {
        return pendingStateX;
    }

    public static int getDpAsPixelY(int defaultPixelsForResolution) {
        return MkWidgetUtil
                .getDpAsPerResolutionX(defaultPixelsForResolution);
    }

    public static FileHandle getAudioFileHandle(String assetText) {
        return getFileHandleForType(assetText, 2);
    }

    /**
     * Reads the voice over texts of the selected language from vo.json.
     *
     * @return the json, null when the file can not be read, empty on other errors
     */
    public static String readVoiceOverJson() {
        try {
            // The lines are joined without separators, which JSON tolerates. The object under the
            // current language key is returned as a string.
            try (FileInputStream stream = appContext.openFileInput("vo.json");
                 BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                return new JSONObject(builder.toString()).optJSONObject(Prefs.getInstance(appContext).getLanguage()).toString();
            } catch (IOException e) {
                // The inner catch handles only IOException, a missing or unreadable vo.json, and
                // gives null. A parse error, or a language with no entry whose null object makes
                // toString throw, reaches the outer catch and gives an empty string.
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Util method to get dp for resolution
     *
     * @param defaultDpForResolution
     * @return
     */
    public static int getTextSizeForResolution(int defaultDpForResolution) {
        return MkWidgetUtil
                .calculateTextDpAsPerResolutionRatio(defaultDpForResolution);
    }

    public static FileHandle getBitmapFontHandle(String assetText) {
        return getFileHandleForType(assetText, 7);
    }

    /**
     * Returns rootPath/<grade>/<subject>/<lesson>/SLEAVE for the current lessonPrefix;
     * getExemplarPath and getNcertPath differ only in the last folder.
     */
    public static String getSleavePath() {

        String[] split = lessonPrefix.split("_");
        StringBuffer sb = new StringBuffer(rootPath);
        for (int i = 1; i < 4; i++) {
            sb.append("/" + split[i].substring(1, 3));
        }

        sb.append("/SLEAVE");
        return sb.toString();
    }

    public static FileHandle getImageFileHandle(String assetText) {
        return getAssetFileHandle(lessonPrefix, assetText, 5);
    }

    public static String getExemplarPath() {

        String[] split = lessonPrefix.split("_");
        StringBuffer sb = new StringBuffer(rootPath);
        for (int i = 1; i < 4; i++) {
            sb.append("/" + split[i].substring(1, 3));
        }

        sb.append("/EXEMPLAR");

        return sb.toString();
    }

    public static FileHandle getPngFileHandle(String assetText) {
        return getAssetFileHandle(lessonPrefix, assetText, 1);
    }

    public static String getNcertPath() {

        String[] split = lessonPrefix.split("_");
        StringBuffer sb = new StringBuffer(rootPath);
        for (int i = 1; i < 4; i++) {
            sb.append("/" + split[i].substring(1, 3));
        }

        sb.append("/NCERT");

        return sb.toString();
    }

    /**
     * Shows a dialog asking to set the right text to speech engine as default.
     *
     * @param type 2 for Punjabi
     */
    public static void showDefaultTtsEngineDialog(int type) {
        // Speech is stopped before the dialog appears. appContext is the dialog's context, so it
        // has to be an Activity, since an application context cannot show a dialog window.
        stopSpeech();
        Dialog dialog = new Dialog(appContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.bradenor.dalbetro.cbse.g08.s02.R.layout.dialog_defaultttsengine);
        // A transparent ColorDrawable lets the layout's own shape show as the dialog background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getAttributes().windowAnimations = com.bradenor.dalbetro.cbse.g08.s02.R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        // Back dismisses the dialog but a touch outside does not. The cancel text closes it, and
        // the settings text is handled by PlaybackClickListener.
        dialog.setCanceledOnTouchOutside(false);
        TextView cancelView = (TextView) dialog.findViewById(com.bradenor.dalbetro.cbse.g08.s02.R.id.txt_cncl);
        TextView settingsView = (TextView) dialog.findViewById(com.bradenor.dalbetro.cbse.g08.s02.R.id.txt_settings);
        ((TextView) dialog.findViewById(com.bradenor.dalbetro.cbse.g08.s02.R.id.txt_heading1))
                .setText(type == 2 ? "For Punjabi Language you have to set Hear2Read as a Default TextToSpeech Engine"
                        : "It seems like Google TextToSpeech Engine is not set as default");
        cancelView.setOnClickListener(new DismissDialogClickListener(dialog));
        settingsView.setOnClickListener(new PlaybackClickListener());
        dialog.show();
    }

    public static FileHandle getParticleFileHandle(String assetText) {
        return getFileHandleForType(assetText, 9);
    }

    public static synchronized Integer getPendingStateW() {
        return pendingStateW;
    }

    /**
     * Shows a dialog asking to install a text to speech engine or voice.
     *
     * @param type 2 for the Punjabi engine, 3 for the Punjabi voice
     */
    public static void showInstallTtsDialog(int type) {
        stopSpeech();
        // A one-element array serves as a mutable holder shared by the install click and dismiss
        // listeners, since a captured local int could not be changed from them.
        int[] state = {0};
        Dialog dialog = new Dialog(appContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.bradenor.dalbetro.cbse.g08.s02.R.layout.dialog_openplaystore);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getAttributes().windowAnimations = com.bradenor.dalbetro.cbse.g08.s02.R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView cancelView = (TextView) dialog.findViewById(com.bradenor.dalbetro.cbse.g08.s02.R.id.txt_cncl);
        TextView installView = (TextView) dialog.findViewById(com.bradenor.dalbetro.cbse.g08.s02.R.id.txt_install);
        TextView headingView = (TextView) dialog.findViewById(com.bradenor.dalbetro.cbse.g08.s02.R.id.txt_heading1);
        // Types 2 and 3 change the heading; any other type keeps the layout's own text.
        if (type == 2) {
            headingView.setText("For Punjabi language you have to Download Hear2Read TexttoSpeech Engine");
        } else if (type == 3) {
            headingView.setText("Also Download Hear2Read punjabi voice");
        }
        cancelView.setOnClickListener(new CloseDialogClickListener(dialog));
        installView.setOnClickListener(new StoreLinkClickListener(state, type, dialog));
        dialog.setOnDismissListener(new EngineDismissListener(state, type));
        dialog.show();
    }

    public static MediaPlayer createVideoPlayer() {
        // The previous videoPlayer is not released here, so call releaseVideoPlayer first when one
        // exists.
        videoPlayer = new MediaPlayer();
        return videoPlayer;
    }

    public static FileHandle getParticleDirHandle(String assetText) {
        return getFileHandleForType(assetText, 10);
    }

    /**
     * Selects the quiz databases of the grade of the subject.
     *
     * @param subjectId the subject id
     */
    public static void configureQuizDatabase(int subjectId) {
        String databaseName;
        if (subjectId >= 17 && subjectId <= 55) {
            // Sets static names read by the quiz database classes. Table and database follow the
            // grade, grades 8, 9 and 10 share one components database, and grade 7 has its own.
            QuizDatabaseHelper.quizTableName = "quiz_cbse_g08";
            QuizDbOpener.DB_NAME = "msquiz_components_g10.db";
            databaseName = "msquiz_g08.db";
        } else if (subjectId >= 101 && subjectId <= 115 || subjectId >= 301 && subjectId <= 315) {
            QuizDatabaseHelper.quizTableName = "quiz_cbse_g09";
            QuizDbOpener.DB_NAME = "msquiz_components_g10.db";
            databaseName = "msquiz_g09.db";
        } else if (subjectId >= 201 && subjectId <= 216 || subjectId >= 501 && subjectId <= 515) {
            QuizDatabaseHelper.quizTableName = "quiz_cbse_g10";
            QuizDbOpener.DB_NAME = "msquiz_components_g10.db";
            databaseName = "msquiz_g10.db";
        } else {
            QuizDatabaseHelper.quizTableName = "quiz_cbse_g07";
            QuizDbOpener.DB_NAME = "msquiz_components_g07.db";
            databaseName = "msquiz_g07.db";
        }
        QuizDatabaseHelper.databaseName = databaseName;
    }

    public static FileHandle getStyleFileHandle(String assetText) {
        return getFileHandleForType(assetText, 8);
    }

    /**
     * Subject
     *
     * @param subjectCode
     * @return
     */
    public static String getSubjectName(int subjectCode) {
        // Only code 1 is Maths; every other value, 0 included, is Science.
        if (subjectCode == 1) {
            return "Maths";
        }
        return "Science";
    }

    public static boolean isNetworkAvailable() {
        // isNetworkAvailable and isOnline both return true for any connection type other than
        // NetworkUtil.disconnectedType.
        return NetworkUtil.getConnectionType(appContext) != NetworkUtil.disconnectedType;
    }

    public static Bitmap getJpgBitmap(String assetText) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        options.inPreferQualityOverSpeed = false;
        options.inInputShareable = false;
        options.inPurgeable = true;
        cachedBitmap = BitmapFactory.decodeFile(buildResourcePath(lessonPrefix, assetText, 5), options);
        return cachedBitmap;
    }

    public static boolean isOnline() {
        return NetworkUtil.getConnectionType(appContext) != NetworkUtil.disconnectedType;
    }

    public static boolean isUserLoggedIn() {
        // A stored user id above 0 means logged in; resetAndRestart sets it to -1.
        return Prefs.getInstance(appContext).getUserId() > 0L;
    }

    /**
     * Decodes a lesson image given with its extension.
     *
     * @param fileName the file name with a png or jpg extension
     * @return the bitmap
     */
    public static Bitmap decodeAssetBitmap(String fileName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        // Picks png when "png" occurs after the first character and jpg otherwise, and strips the
        // last four characters as the extension. Example: map.png reads <lesson>/GFX/map.png and
        // photo.jpg reads <lesson>/GFX/photo.jpg.
        return BitmapFactory.decodeFile(fileName.indexOf("png") > 0
                ? buildResourcePath(lessonPrefix, fileName.substring(0, fileName.length() - 4), 1)
                : buildResourcePath(lessonPrefix, fileName.substring(0, fileName.length() - 4), 5), options);
    }

    public static void openTtsSettings() {
        Intent intent = new Intent();
        // The settings action is given as a string. NEW_TASK is needed because appContext may not
        // be an Activity.
        intent.setAction("com.android.settings.TTS_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public static void releaseBgMediaPlayer() {
        try {
            // With no background player the field is null, and the resulting NullPointerException
            // is swallowed, so this can be called at any time.
            bgMediaPlayer.release();
            bgMediaPlayer = null;
        } catch (Exception e) {
        }
    }

    public static void openUrl(String url) {
        try {
            // Only a missing handler is caught; Uri.parse does not validate, so any string reaches
            // startActivity.
            appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void releaseMediaPlayer() {
        // The field is nulled after release, so further calls do nothing until a new player is
        // made.
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.release();
            mediaPlayer = null;
            System.gc();
        }
    }

    public static void playAudio(String audioName) {
        try {
            // Same steps as the listener forms, with this class's MediaStartListener and
            // ReleaseOnCompletion attached.
            releaseMediaPlayer();
            mediaPlayer = new MediaPlayer();
            applyStreamVolume();
            setAudioSource(mediaPlayer, audioName);
            mediaPlayer.setOnPreparedListener(new MediaStartListener());
            mediaPlayer.setOnCompletionListener(new ReleaseOnCompletion());
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaPlayer();
        }
    }

    public static void noOp() {
    }

    public static void playBackgroundAudio(String audioName) {
        try {
            releaseBgMediaPlayer();
            bgMediaPlayer = new MediaPlayer();
            bgMediaPlayer.setVolume(streamVolume, streamVolume);
            // Without restoring the saved foreground player, pauseAudio, applyStreamVolume and
            // releaseMediaPlayer would act on the background player after this call.
            MediaPlayer foreground = mediaPlayer;
            try {
                setAudioSource(bgMediaPlayer, audioName);
            } finally {
                mediaPlayer = foreground;
            }
            bgMediaPlayer.setOnPreparedListener(new MediaStartOnPrepared());
            bgMediaPlayer.setOnCompletionListener(new PlaybackEndListener());
            bgMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            releaseBgMediaPlayer();
        }
    }

    public static void stopSpeech() {
        try {
            lastText = "";
            // The engine is stopped but not shut down, so initSpeech can reuse it. The speaking
            // flag is cleared, and errors are only logged.
            if (tts != null) {
                tts.stop();
                Prefs.getInstance(appContext).setTtsSpeaking(false);
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void releaseVideoPlayer() {
        MediaPlayer player = videoPlayer;
        if (player != null) {
            player.release();
            videoPlayer = null;
            System.gc();
        }
    }

    /**
     * Speaks the text at the normal speech rate.
     *
     * @param text the text
     */
    public static void speakTextAtNormalRate(String text) {
        if (!skipNextSpeech) {
            Prefs prefs = Prefs.getInstance(appContext);
            // Same as speakText, with the rate fixed at 1.0 instead of the language's rate.
            tts.setSpeechRate(1.0f);
            int result = tts.setLanguage(new Locale(prefs.getLocaleLanguage(prefs.getLanguage()),
                    prefs.getLocaleCountry(prefs.getLanguage())));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                tts.setLanguage(new Locale("en", "IND"));
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("volume", "1");
            params.put("utteranceId", "270794");
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        } else {
            skipNextSpeech = false;
        }
    }

    public static synchronized void clearPendingStateX() {
        pendingStateX = null;
    }

    public static void startTtsService(String text) {
        // Hands the text, plus the locale language and country of the selected language, to
        // TextToSpeechInitialization through intent extras named text, locale and localeCountry.
        Prefs prefs = Prefs.getInstance(appContext);
        Intent intent = new Intent(appContext, TextToSpeechInitialization.class);
        intent.putExtra("text", text);
        intent.putExtra("locale", prefs.getLocaleLanguage(prefs.getLanguage()));
        intent.putExtra("localeCountry", prefs.getLocaleCountry(prefs.getLanguage()));
        appContext.startService(intent);
    }

    public static synchronized void clearPendingStateW() {
        pendingStateW = null;
    }

    public static void applyStreamVolume() {
        // mediaPlayer has to be non-null; the integer volume is applied to both channels.
        MediaPlayer player = mediaPlayer;
        int volume = streamVolume;
        player.setVolume(volume, volume);
    }

    public static void notifyScreenDestroyed() {
        // Order: the listener runs first, garbage collection is requested, then screenDestroyed is
        // set and mainHandler, which has to be non-null here, gets its message.
        onScreenDestroyEvent();
        System.gc();
        System.gc();
        screenDestroyed = true;
        mainHandler.obtainMessage().sendToTarget();
    }

    /**
     * Marks the screen as built and tells the browse activity through mainHandler, which hides
     * the loading view and enables the navigation buttons. The garbage of the previous screen is
     * collected first.
     */
    public static void forceGcAndNotify() {
        System.gc();
        isScreenLoaded = true;
        if (mainHandler != null) {
            mainHandler.obtainMessage().sendToTarget();
        }
    }

    public static void setScreenMode(int mode) {
        // The mode is recorded in screenIndex before the screen is reported as loaded.
        screenIndex = mode;
        forceGcAndNotify();
    }

    /**
     * The vertical counterpart of getDpAsPixelX.
     */
    public static int getPixelsForDpX(int defaultPixelsForResolution) {
        return MkWidgetUtil.getDpAsPerResolutionY(defaultPixelsForResolution);
    }

    /**
     * png texture of the lesson: a name in the "cbse_gGG_sSS_lLL" form gives its own folder,
     * any other name is looked up in the current lesson's folder.
     */
    public static FileHandle getTextureFile(String assetText) {
        if (assetText.startsWith("cbse_")) {
            return getFileHandleForType(assetText, 1);
        }
        return getPngFileHandle(assetText);
    }

    /**
     * jpg texture, with the folder rule of getTextureFile.
     */
    public static FileHandle getJpegTextureFile(String assetText) {
        if (assetText.startsWith("cbse_")) {
            return getFileHandleForType(assetText, 5);
        }
        return getImageFileHandle(assetText);
    }

    /**
     * A name given with its extension is decoded as such (decodeAssetBitmap), a bare name as the
     * lesson's png.
     */
    public static Bitmap loadBitmapFromPathOrPng(String path) {
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            return decodeAssetBitmap(path);
        }
        return getPngBitmap(path);
    }

    public static void pauseAudio() {
        // A player released by its completion listener throws here, which is ignored.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Whether subscription time is left.
     */
    public static boolean hasPrefsTimestamp() {
        return Prefs.getInstance(appContext).getTimeLeftV2() > 0L;
    }

    /**
     * Clears the flag of a speech engine that is being started.
     */
    public static void resetHook() {
        ttsStarting = false;
    }

    public static void logoutUser(Context context) {
        // context has to be an Activity, because it is cast for logout.
        logout((Activity) context);
    }

    /**
     * Goes back to the launcher screen in a new task, keeping the preferences.
     */
    public static void openStartScreen(Activity activity) {
        Intent intent = new Intent(activity, StartActivity.class);
        // Same task reset as logout, but the preferences are kept.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Path of a video screen's file: the topic is the screen's parent and the scene its number.
     */
    public static String buildVideoPath(int subjectNum, int lessonNum, int grade, int topicNum, int sceneNum) {
        // Only reorders the arguments, moving grade to the last place that getSceneVideoPath
        // expects; the result is null when the file is missing.
        return getSceneVideoPath(subjectNum, lessonNum, topicNum, sceneNum, grade);
    }

    public static void prepareAudioSource(Music music, String audioName) {
        // Plays the music through playMusic, with its voice-over rule.
        playMusic(music, audioName);
    }

    public static void prepareAudioSource(MediaPlayer player, String audioName) throws IOException {
        setAudioSource(player, audioName);
    }

    public static void setScreenListener(ScreenDestroyListener listener) {
        setScreenDestroyListener(listener);
    }

    public static int getFontSize(int size) {
        // getFontSize, scaledTextSize and scaleText all truncate the pixel value from
        // getScaledTextSize to int, so 40.8 becomes 40.
        return (int) getScaledTextSize(size);
    }

    public static int scaledTextSize(int size) {
        return (int) getScaledTextSize(size);
    }

    public static int scaleText(int size) {
        return (int) getScaledTextSize(size);
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    // Lesson images by name (png of the lesson's GFX folder); null when the file is missing.
    public static Bitmap loadBitmapFromPath(String assetText) {
        return getPngBitmap(assetText);
    }

    public static void copyAssetsToInternal(String assetDirPath) {
        copyAssetFiles(assetDirPath);
    }
}
