/*
 * Gathers the app's static helpers in one object: bundle and intent formatting, network and
 * package checks, sign-out notifications, argument checks, file and storage lookups, view
 * animations, and SQLite reads of assessment data. The database readers open an AssessmentDbHelper
 * or AssessmentDao, walk cursors row by row, build question, option and answer models, and close
 * what they opened. The two adaptive loaders pass one cursor at a time to the collect methods and
 * share the questionIds, questionList and idsCsv fields with them. The collect methods reset only
 * idsCsv and append to the other two, so the loaders assign fresh lists per level and per topic.
 */
package app.store

import android.annotation.TargetApi
import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.core.app.NotificationCompat
import app.core.ResourceUtil
import app.dialogs.DownloadDialogFragment
import app.gdx.helpers.ViewHelper
import app.quiz.assessment.FadeOutEndListener
import assessment.db.AssessmentDao
import assessment.db.AssessmentDbHelper
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.components.Component
import com.google.firebase.platforminfo.LibraryVersion
import com.mixpanel.android.util.MPLog
import com.google.firebase.FirebaseApp
import com.joanzapata.android.iconify.Iconify
import com.bradenor.dalbetro.account.GenericAccountService
import com.bradenor.dalbetro.activity.StartActivity
import com.bradenor.dalbetro.cbse.g08.s02.R
import com.bradenor.dalbetro.models.AttemptedQuestionDetailsModel
import com.bradenor.dalbetro.models.AttemptedQuizSetModel
import com.bradenor.dalbetro.models.OptionsModel
import com.bradenor.dalbetro.models.QuestionDetailsModel
import com.bradenor.dalbetro.models.RightAnswerModel
import com.bradenor.dalbetro.preference.Prefs
import androidx.fragment.app.FragmentActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URLEncoder
import java.util.Scanner
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object AppUtils {

    /** The lock that the logging helpers share, so their output runs one call at a time. */
    private val logLock = Any()

    /** Whether initLogger writes its messages. */
    @JvmField
    var logEnabled = false

    /**
     * Question ids picked so far at the current level. The adaptive loaders replace it at the
     * start of each level and the collect methods append to it, so the reserved-question walks can
     * skip ids already chosen.
     */
    @JvmField
    var questionIds: ArrayList<Int>? = null
    /**
     * Questions picked for the current topic or question id. The loaders assign a new list before
     * each collect call, then subtract its size from 3 to see how many slots are still empty.
     */
    @JvmField
    var questionList: ArrayList<QuestionDetailsModel>? = null
    /**
     * Comma-separated ids picked by the most recent collect call only, because every collect
     * method starts it afresh. The loaders pass it to the DAO to reset reservation status or to
     * the random top-up queries.
     */
    @JvmField
    var  idsCsv: StringBuilder?= null

    /**
     * Shows a toast only when condition is true. Length values 1 and 2 are both passed to Toast as
     * 2, and any other value, such as 0, goes through unchanged.
     */
    @JvmStatic
    fun showToast(context: Context, message: String, length: Int, condition: Boolean) {

        if (condition) {
            Toast.makeText(context,
                    message,
                    if ((length == 2 || length == 1)) 2 else length)
                    .show()
        }
    }

    /**
     * Printing under logLock keeps traces from calls made on different threads from interleaving
     * in the output.
     */
    @JvmStatic
    fun logException(ex: Exception) {
        synchronized(logLock) {
            ex.printStackTrace()
        }
    }

    /**
     * Example: a bundle with q = "a b" and n = "1&2" gives q=a+b&n=1%262, because URLEncoder
     * applies form encoding. Pairs come in the bundle's keySet order, and an empty bundle gives an
     * empty string. Any exception while reading or encoding is logged and makes the whole result
     * null rather than a partial string.
     */
    @JvmStatic
    fun bundleToUrlEncodedString(bundle: Bundle): String? {
        // keys and values are URL encoded and joined as KEY=VALUE&KEY=VALUE
        synchronized(logLock) {
            try {
                initLogger("Extracting Strings from Bundle...")
                // first suppresses the separator before the first pair, so the result never starts
                // or ends with &.
                var first = true
                val stringBuffer = StringBuffer()
                for (key in bundle.keySet()) {
                    if (first) {
                        first = false
                    } else {
                        stringBuffer.append("&")
                    }
                    stringBuffer.append(URLEncoder.encode(key, "UTF-8"))
                    stringBuffer.append("=")
                    stringBuffer.append(URLEncoder.encode(bundle.getString(key), "UTF-8"))
                }

                initLogger("URL encoded String is $stringBuffer")
                return stringBuffer.toString()
            } catch (e: Exception) {
                logException(e)
                return null
            }
        }
    }

    /**
     * Returns true only when the connectivity service exists and reports an active network that is
     * connected. A missing service or no active network both give false. The check runs under
     * logLock, like the logging helpers.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        synchronized(logLock) {
            val connectivityManager = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                if (networkInfo == null) {
                    return false
                }
                return networkInfo.isConnected
            }
        }
        return false
    }

    /**
     * Whether the message carries the analytics flag (google.c.a.e == "1").
     * Direct boot messages never do.
     */
    @JvmStatic
    fun isFcmMessage(intent: Intent?): Boolean {

        if (intent == null) {
            return false
        }
        return if ("com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) {
            false
        } else {
            "1" == intent.getStringExtra("google.c.a.e")
        }
    }

    /**
     * Determines if the layout is RTL (Right to Left).
     */
    @TargetApi(17)
    @JvmStatic
    fun isRtlLayout(resources: Resources): Boolean {
        return resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Gates opening a lesson on its stored download status for topicId. Status 0 or 2 shows the
     * download dialog and returns true, 1 or 4 shows the downloading toast and returns true, and
     * any other status, such as 3, returns false. The activity must be a FragmentActivity, because
     * the dialog is shown through its supportFragmentManager.
     */
    @JvmStatic
    fun handleDownloadState(activity: Activity, v: View, topicId: Int): Boolean {

        val prefs = Prefs.getInstance(activity)

        if (prefs.getDownloadStatus(topicId) == 0) {
            DownloadDialogFragment("Download", "Please download the lesson first",
                    "Download", "Not Now", R.drawable.ic_download, 10, -1, topicId)
                    .show((activity as FragmentActivity).supportFragmentManager, "buy")
            return true
        }
        // Reached only for statuses other than 0. Statuses 1 and 4 skip this block and fall
        // through to the toast below.
        if (prefs.getDownloadStatus(topicId) != 1 && prefs.getDownloadStatus(topicId) != 4) {
            if (prefs.getDownloadStatus(topicId) == 2) {
                DownloadDialogFragment("Download", "Please download the lesson first",
                        "Download", "Not Now", R.drawable.ic_download, 10, -1, topicId)
                        .show((activity as FragmentActivity).supportFragmentManager, "buy")
                return true
            }
            return false
        }
        Toast.makeText(v.context, "This lesson is downloading...", Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * Copies FCM analytics extras from the message intent into a Bundle under short parameter
     * names. It then logs the bundle as event eventName, with origin fcm, through the Firebase
     * AnalyticsConnector.
     */
    @JvmStatic
    fun logNotificationEvent(eventName: String, intent: Intent) {

        val params = Bundle()
        val id = intent.getStringExtra("google.c.a.c_id")
        // Message id and campaign are copied whenever they are present, even if empty, whereas
        // label and channel below are skipped when empty.
        if (id != null) {
            params.putString("_nmid", id)
        }

        val campaign = intent.getStringExtra("google.c.a.c_l")
        if (campaign != null) {
            params.putString("_nmn", campaign)
        }

        val analyticsLabel = intent.getStringExtra("google.c.a.m_l")
        if (!TextUtils.isEmpty(analyticsLabel)) {
            params.putString("label", analyticsLabel)
        }

        val messageChannel = intent.getStringExtra("google.c.a.m_c")
        if (!TextUtils.isEmpty(messageChannel)) {
            params.putString("message_channel", messageChannel)
        }

        // only topic senders are reported
        var topic = intent.getStringExtra("from")
        // Example: from = "/topics/news" is sent as _nt, while a plain sender id or a missing from
        // leaves _nt out.
        if (topic == null || !topic.startsWith("/topics/")) {
            topic = null
        }
        if (topic != null) {
            params.putString("_nt", topic)
        }

        // Timestamps arrive as strings. One that does not parse as an Int, such as "12a" or a
        // value beyond Int range, is left out silently while the other parameters are still sent.
        if (intent.hasExtra("google.c.a.ts")) {
            try {
                params.putInt("_nmt", Integer.parseInt(intent.getStringExtra("google.c.a.ts")))
            } catch (e: NumberFormatException) {
            }
        }

        if (intent.hasExtra("google.c.a.udt")) {
            try {
                params.putInt("_ndt", Integer.parseInt(intent.getStringExtra("google.c.a.udt")))
            } catch (e: NumberFormatException) {
            }
        }

        // Only the _nr and _nf events carry the message type. It is display when the extras mark a
        // display notification, and data otherwise, including when there are no extras.
        if ("_nr" == eventName || "_nf" == eventName) {
            params.putString("_nmc",
                    if (intent.extras != null && isDisplayNotification(intent.extras!!)) "display" else "data")
        }

        // getInstance needs the default FirebaseApp to be initialised, or it throws
        // IllegalStateException. get returns null when no analytics component is registered, and
        // then nothing is logged.
        val analytics = FirebaseApp.getInstance().get(AnalyticsConnector::class.java)
        if (analytics != null) {
            analytics.logEvent("fcm", eventName, params)
        }
    }

    /**
     * Walks the bundle the same way as bundleToUrlEncodedString but writes raw keys and values: {a
     * = "x", b = "y z"} gives a=x&b=y z. A key whose value is not a string reads as null from
     * getString and appears as key=null. Any exception makes the whole result null.
     */
    @JvmStatic
    fun bundleToString(bundle: Bundle): String? {
        // the Bundle is converted into a String.
        synchronized(logLock) {
            try {
                initLogger("Extracting Strings from Bundle...")
                var first = true
                val stringBuffer = StringBuffer()
                for (key in bundle.keySet()) {
                    if (first) {
                        first = false
                    } else {
                        stringBuffer.append("&")
                    }
                    stringBuffer.append(key)
                    stringBuffer.append("=")
                    stringBuffer.append(bundle.getString(key))
                }

                initLogger("Extracted String is $stringBuffer")
                return stringBuffer.toString()
            } catch (e: Exception) {
                logException(e)
                return null
            }

        }

    }

    /**
     * Compares length characters starting at thisOffset and otherOffset. ("Hello", 1, "ELL", 0, 3,
     * true) gives true, and with ignoreCase false it gives false. Offsets or lengths that run past
     * either string give false instead of throwing.
     */
    @JvmStatic
    fun regionMatches(thisRegion: String, thisOffset: Int, other: String, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
        return thisRegion.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)
    }

    /**
     * Derives a dark, translucent tint from what the activity currently shows. It renders the root
     * view into its drawing cache, then shrinks that bitmap to 1x1 without filtering, so a single
     * sampled pixel stands for the screen. It falls back to black if the cache is empty or if
     * scaling runs out of memory.
     */
    @JvmStatic
    fun getScreenTintColor(activity: Activity): Int {

        val view = activity.findViewById<View>(android.R.id.content)
        val rootView = view!!.rootView

        val isDrawingCacheEnabled = rootView.isDrawingCacheEnabled
        rootView.isDrawingCacheEnabled = true
        rootView.buildDrawingCache(true)
        // Bitmap Drawn from Canvas
        var bitmap: Bitmap? = rootView.drawingCache

        if (bitmap != null && bitmap.width > 0 && bitmap.height > 0) {
            bitmap = try {
                Bitmap.createScaledBitmap(bitmap, 1, 1, false)
            } catch (e: OutOfMemoryError) {
                MPLog.log(4)
                null
            }

        } else {
            // 使用黑色充当默认背景
            bitmap = null
        }

        // The cache is turned off again only if it was off before, so a view that already had it
        // enabled keeps it.
        if (!isDrawingCacheEnabled) {
            rootView.isDrawingCacheEnabled = false
        }

        // Keeps hue and saturation but forces value (brightness) to 0.3 and alpha to 0xF2, which
        // is 242 of 255. A white screen, with saturation 0, therefore gives a near-opaque dark
        // grey, and a pure red screen gives a dark red.
        val color = bitmap?.getPixel(0, 0) ?: Color.BLACK
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] = 0.3f
        return Color.HSVToColor(0xF2, hsv)
    }

    /**
     * 通知授权 失败后需要重新登录
     */
    @JvmStatic
    fun showAuthNotification(activity: Activity, error: String) {
        // EXISTING USER NEEDS TO BE LOGGED OUT
        ViewHelper.logDebug("ResourceUtil-:", error)
        val builder: NotificationCompat.Builder
        val notBuilder: NotificationManager
        // error must be JSON object text with an exception field. If it is not JSON, or the field
        // is missing, getString throws JSONException, which is caught, and nothing else happens.
        // So the Existing User branch runs only when the field exists without the
        // authenticated-access text, and that branch searches the whole error string, not just the
        // field.
        try {
            val jsonObject = JSONObject(error)
            val exception = jsonObject.getString("exception")
            if (exception.contains("Authenticated access required")) {
                // Clears stored preferences, then resets the Prefs instance and sets its
                // insert-data-in-db flag before alerting the user.
                Prefs.getInstance(activity).clearPrefs()
                Prefs.resetInstance(activity).setInsertDataInDb(true)
                builder = NotificationCompat.Builder(activity, "alerts")
                builder.setSmallIcon(R.drawable.ic_notification_bar)
                builder.setContentTitle(activity.getString(R.string.notificationAlert))
                builder.setContentText(activity.getString(R.string.change_password))
                builder.setAutoCancel(true)
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(activity.getString(R.string.passwordChangedDescription))
                builder.setStyle(bigTextStyle)
                builder.setLargeIcon(BitmapFactory.decodeResource(activity.resources, R.drawable.alert_notify))
                notBuilder = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val mainIntent = Intent(activity, StartActivity::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                mainIntent.putExtra("NOTIFICATION", true)
                mainIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // StartActivity is launched immediately with NEW_TASK and CLEAR_TASK, which
                // replaces the current task. The same intent is also wrapped as the notification's
                // tap target.
                activity.startActivity(mainIntent)
                val saveIntent = PendingIntent.getActivity(activity, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                builder.setContentIntent(saveIntent)
                val verificationNotification = builder.build()
                // Both branches post under id 9, so a later alert replaces an earlier one instead
                // of stacking.
                notBuilder.notify(9, verificationNotification)
            } else if (error.contains("Existing User")) {
                // Runs the same sign-out steps and builds the same kind of notification as above,
                // but uses the loginAgain text as both the content and the expanded text.
                Prefs.getInstance(activity).clearPrefs()
                Prefs.resetInstance(activity).setInsertDataInDb(true)
                builder = NotificationCompat.Builder(activity, "alerts")
                builder.setSmallIcon(R.drawable.ic_notification_bar)
                builder.setContentTitle(activity.getString(R.string.notificationAlert))
                builder.setContentText(activity.getString(R.string.loginAgain))
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(activity.getString(R.string.loginAgain))
                builder.setStyle(bigTextStyle)
                builder.setAutoCancel(true)
                builder.setLargeIcon(BitmapFactory.decodeResource(activity.resources, R.drawable.alert_notify))
                notBuilder = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val mainIntent = Intent(activity, StartActivity::class.java)
                mainIntent.putExtra("NOTIFICATION", true)
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                mainIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(mainIntent)
                val activityPendingIntent = PendingIntent.getActivity(activity, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                builder.setContentIntent(activityPendingIntent)
                val notification = builder.build()
                notBuilder.notify(9, notification)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces every occurrence, not just the first. replaceText("aXbx", "x", "-", true) gives
     * "a-b-", and with ignoreCase false it gives "aXb-".
     */
    @JvmStatic
    fun replaceText(string: String, findSubString: String, newSubString: String, ignoreCase: Boolean = false): String {
        return string.replace(findSubString, newSubString, ignoreCase);
    }

    /**
     * 将dp转换为px像素
     */
    @JvmStatic
    fun dpToPixelsF(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // densityDpi / 160 is the density scale, so 10 dp on a 480 dpi screen becomes 10 * 3 = 30f
        // px. The result is not rounded.
        return dp * (metrics.densityDpi / 160f)
    }

    /**
     * Truncates toward zero rather than rounding, so 3 dp at density 1.5 gives 4.5, returned as 4.
     */
    @JvmStatic
    fun dpToPixels(resources: Resources, dp: Float): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Sorts an HTTP status into 0 or 1 by range. 2xx and 4xx give 0 (for example 204 and 404), and
     * 3xx gives 1 (for example 302). Every other code, including 1xx, 5xx and negative values,
     * also gives 1.
     */
    @JvmStatic
    fun classifyHttpCode(response: Int): Int {
        if ((response in 200..299)) {
            return 0
        } else if ((response in 300..399)) {
            return 1
        } else if ((response in 400..499)) {
            return 0
        } else {
            return 1
        }
    }

    /**
     * Kotlin's % keeps the sign of the dividend, so -7 % 3 is -1, and adding base lifts it to 2.
     * base is expected to be positive, and a base of 0 throws ArithmeticException.
     */
    @JvmStatic
    fun positiveMod(value: Int, base: Int): Int {
        val mod = value % base
        return if (mod < 0) mod + base else mod
    }

    /**
     * Counts forward steps from old to current on a ring of arraySize slots, after wrapping both
     * into range. Current 1, old 8 and size 10 give (1 - 8) mod 10 = 3, while current 8 and old 1
     * give 7. Equal positions give 0.
     */
    @JvmStatic
    fun circularDistance(current: Int, old: Int, arraySize: Int): Int {

        val positiveCurrent: Int = positiveMod(current, arraySize)
        val positiveOld: Int = positiveMod(old, arraySize)
        return positiveMod(positiveCurrent - positiveOld, arraySize)
    }

    /**
     * Copies the whole stream into output, creating or truncating the file. The buffer is
     * DEFAULT_BUFFER_SIZE (8 KiB), or larger if available() reports more. Both streams are closed
     * in every case and close errors are swallowed, but read and write IOExceptions still reach
     * the caller.
     */
    @JvmStatic
    fun copyStreamToFile(stream: InputStream, output: File) {
        var bufferedOutputStream: BufferedOutputStream? = null
        try {
            val buffer = ByteArray(maxOf(stream.available(), DEFAULT_BUFFER_SIZE))
            bufferedOutputStream = BufferedOutputStream(output.outputStream())
            while (true) {
                val read = stream.read(buffer)
                // read returns -1 at end of stream. The buffer is never empty, so 0 cannot come
                // back, and the loop ends only when the data runs out.
                if (read <= 0) break
                bufferedOutputStream.write(buffer, 0, read)
            }
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close()
                } catch (_: IOException) {
                }

            }

            try {
                stream.close()
            } catch (_: IOException) {
            }

        }
    }

    @JvmStatic
    fun initLogger(message: String) {

        synchronized(logLock) {
            if (logEnabled) {
            }
        }
    }

    /**
     * Wraps a library name and version in a Firebase component that adds a LibraryVersion to the
     * set of such components.
     */
    @JvmStatic
    fun buildComponent(libraryName: String, sdkVersion: String): Component<*> {

        return Component.intoSet(LibraryVersion.create(libraryName, sdkVersion), LibraryVersion::class.java)

    }

    /**
     * Registers a JVM shutdown hook that drains service. An interruption while waiting also forces
     * shutdownNow, so the hook never waits beyond the timeout below.
     */
    @JvmStatic
    fun addDelayedShutdownHook(serviceName: String, service: ExecutorService) {
        val unit = TimeUnit.SECONDS
        Runtime.getRuntime()
                .addShutdownHook(Thread({
                    // Waits up to 2 seconds for running tasks, then stops the rest.
                    service.shutdown()
                    try {
                        if (!service.awaitTermination(2L, unit)) {
                            service.shutdownNow()
                        }
                    } catch (e: InterruptedException) {
                        service.shutdownNow()
                    }
                }, "Crashlytics Shutdown Hook for $serviceName"))
    }

    /**
     * Each factory counts from 1 on its own: namedThreadFactory("io-") names its threads io-1,
     * io-2 and so on. The threads are daemons, so they do not keep the JVM alive.
     */
    @JvmStatic
    fun namedThreadFactory(threadName: String): ThreadFactory {
        val count = AtomicLong(1L)
        return ThreadFactory { runnable ->
            val thread = Thread(runnable, threadName + count.getAndIncrement())
            thread.isDaemon = true
            thread
        }
    }

    /**
     * Inserts one row into previous_posttest through a fresh AssessmentDbHelper and always closes
     * the helper. Exceptions are printed and swallowed, and the insert's row id is discarded, so
     * the caller gets no result back.
     */
    @JvmStatic
    fun insertPreviousPostTest(values: ContentValues, context: Context) {
        val databaseHelper = AssessmentDbHelper(context)
        try {
            databaseHelper.openDatabase().insert("previous_posttest", null, values)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            databaseHelper.close()
        }
    }

    /**
     * Asks the sync framework to sync the app's generic account for the msjobprovider authority.
     * force and expedited are ContentResolver's extra keys that request an immediate run.
     */
    @JvmStatic
    fun requestJobSync() {
        val bundle = Bundle()
        bundle.putBoolean("force", true)
        bundle.putBoolean("expedited", true)
        ContentResolver.requestSync(
                GenericAccountService.getAccount(),
                "com.bradenor.dalbetro.provider.msjobprovider", bundle)
    }


    /**
     * Returns null both for a missing key and for an explicit JSON null. Otherwise getString
     * returns the value as text, so a number 5 comes back as "5".
     */
    @JvmStatic
    fun getStringOrNull(obj: JSONObject, str: String): String? {
        return if (!obj.has(str) || obj.isNull(str)) {
            null
        } else obj.getString(str)
    }

    /**
     * Rejects zero and every negative speed.
     */
    @JvmStatic
    fun checkSpeed(speed: Float) {
        if (speed <= 0f) {
            throw IllegalArgumentException("Speed must be >= 0")
        }
    }

    /**
     * Zero passes; only values below it throw. The message formats value with %f, giving for
     * example "width -1.000000 must be positive".
     */
    @JvmStatic
    fun checkPositive(value: Float, name: String) {
        if (value < 0) {
            throw IllegalArgumentException(String.format("%s %f must be positive", name, value))
        }
    }

    /**
     * Makes sure the font file named by expectedLocations exists under icon_tmp and returns it.
     * icon_tmp sits in the files directory, or the cache directory when filesDir is null. Text up
     * to the first colon is dropped, so "asset:fonts.ttf" becomes fonts.ttf. An existing file is
     * returned as is. Names starting with asset: are read from the app's assets; any other name
     * comes from Iconify's class loader.
     */
    @JvmStatic
    fun getIconifyFontFile(context: Context, expectedLocations: String): File {

        val dir: File
        dir = if (context.filesDir == null) {
            File(context.cacheDir, "icon_tmp")
        } else {
            File(context.filesDir, "icon_tmp")
        }
        // Checked only when the directory is absent, because mkdirs also reports false for a
        // directory that already exists.
        if (!dir.exists() && !dir.mkdirs()) {
            throw IllegalStateException("Cannot create Iconify font destination folder")
        }

        var fileName = expectedLocations
        val colonIndex = expectedLocations.indexOf(':')
        if (colonIndex != -1) {
            fileName = expectedLocations.substring(colonIndex + 1)
        }

        val output = File(dir, fileName)
        if (output.exists()) return output


        var stream: InputStream? = null
        try {
            if (expectedLocations.startsWith("asset:")) {
                stream = context.assets.open(fileName)
                copyStreamToFile(stream, output)
            } else {
                stream = Iconify::class.java.classLoader.getResourceAsStream(fileName)
                copyStreamToFile(stream, output)
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close()
                } catch (_: IOException) {
                }

            }
        }

        return output
    }

    /**
     * Returns null for a null or empty array. Otherwise the drawable paints a top-to-bottom
     * gradient that is rebuilt on every resize. Colours are spread evenly because positions is
     * null, and CLAMP repeats the last colour below the gradient's end. A radius of 0 or less
     * makes the gradient span the full height instead.
     */
    @JvmStatic
    fun getGradientDrawable(colors: IntArray?, radius: Float): Drawable? {
        if (colors != null && colors.size != 0) {
            val drawable = ShapeDrawable()
            // A vertical gradient over the shape's height; radius is the height in pixels that
            // the colours span.
            drawable.shaderFactory = object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader =
                        LinearGradient(0f, 0f, 0f, if (radius > 0f) radius else height.toFloat(), colors, null, Shader.TileMode.CLAMP)
            }
            return drawable
        }
        return null
    }

    /**
     * Returns the continuation wrapped by its context's ContinuationInterceptor, such as a
     * dispatcher, or the same continuation when there is none.
     */
    @JvmStatic
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        return continuation.intercepted()
    }

    /**
     * The filter is lazy: the predicate runs only as the returned sequence is iterated.
     */
    @JvmStatic
    fun <T> filterSequence(sequence: Sequence<T>, predicate: (T) -> Boolean): Sequence<T> {
        return sequence.filter(predicate)
    }

    /**
     * Reports false only when the package manager throws NameNotFoundException for packageName;
     * any lookup that succeeds counts as installed.
     */
    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        var installed = true
        try {
            packageManager.getPackageInfo(packageName, 1)
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }
        return installed
    }

    /**
     * Null and blank input get different messages. requireNotBlank(null, "name") throws "name may
     * not be null", and "  \t" throws "name may not be blank". On success the same instance comes
     * back, typed non-null, so the call can be used inline.
     */
    @JvmStatic
    fun <T : CharSequence> requireNotBlank(value: T?, message: String): T {
        if (value == null) {
            throw IllegalArgumentException("$message may not be null")
        } else if (AppUtils.isBlank(value)) {
            throw IllegalArgumentException("$message may not be blank")
        }
        return value
    }

    @JvmStatic
    fun isBlank(charSequence: CharSequence?): Boolean {

        if (charSequence == null) return true
        for (element in charSequence) {
            if (!Character.isWhitespace(element)) {
                return false
            }
        }
        return true
    }

    /**
     * Returns the value typed non-null, so a call can wrap an argument inline; only null throws.
     */
    @JvmStatic
    fun <T> checkNotNullArg(value: T?, message: String): T {
        if (value == null) {
            throw IllegalArgumentException("$message may not be null")
        }
        return value
    }

    /**
     * Zero passes; any negative value throws, with the name in the message.
     */
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        if (value < 0) {
            throw IllegalArgumentException("$name may not be negative")
        }
        return value
    }

    /**
     * Reads old_record_id through the lesson query when chapterId is 1 and through the topic query
     * otherwise. Every row is visited but each one overwrites the last, so the result is the last
     * row's value. No rows, or any exception, gives 0.
     */
    @JvmStatic
    fun getOldRecordId(subtopicId: Int, chapterId: Int, dao: AssessmentDao): Int {
        var oldRecordId = 0
        var exception: Cursor
        try {
            exception = if (chapterId == 1) {
                dao.getLessonOldRecordId(subtopicId)
            } else {
                dao.getTopicOldRecordIds(subtopicId)
            }
            if (exception.count > 0) {
                exception.moveToFirst()
                while (!exception.isAfterLast) {
                    oldRecordId = exception.getInt(exception.getColumnIndex("old_record_id"))
                    exception.moveToNext()
                }
            }
            exception.close()
        } catch (t: Exception) {
            t.printStackTrace()
        }
        return oldRecordId
    }

    /**
     * Maps old topic ids to current topic ids. [3, 7] becomes the condition old_record_id In
     * (3,7), and the ids of all matching rows come back in cursor order. The result can be shorter
     * or longer than the input, because one old id may match no row or several. A query error is
     * printed and gives an empty array; the helper is always closed.
     */
    @JvmStatic
    public fun getNewTopicIds(topicIds: IntArray, context: Context): IntArray {
        var foo: IntArray
        foo = IntArray(0)
        var oldRecordIds = StringBuilder()
        val sqLiteDatabase: SQLiteDatabase
        val databaseHelper = AssessmentDbHelper(context)
        sqLiteDatabase = databaseHelper.openDatabase()
        var itemCount = 0
        for (topicId in topicIds) {
            if (oldRecordIds.isNotEmpty()) {
                oldRecordIds.append(",")
            }
            oldRecordIds.append(topicId)
        }
        try {
            val query = "Select id from topics WHERE old_record_id In (" + oldRecordIds.toString() + ");"
            val cursor = sqLiteDatabase.rawQuery(query, null)
            itemCount = cursor.count
            if (itemCount > 0) {
                foo = IntArray(itemCount)
                cursor.moveToFirst()
                // The loop is bounded both by the count read earlier and by isAfterLast, so the
                // array is never overrun.
                for (index in 0 until itemCount) {
                    if (cursor.isAfterLast) break
                    foo[index] = cursor.getInt(cursor.getColumnIndex("id"))

                    cursor.moveToNext()
                }
            }
            cursor.close()

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            databaseHelper.close()
        }
        return foo
    }

    /**
     * Collects the id column of every row that getPreviousIdsByQuizset returns, in cursor order,
     * into an array sized from the cursor count. The query runs before the try, so its exceptions
     * reach the caller. An error while reading rows is printed and leaves the values filled so
     * far, with zeros after them.
     */
    @JvmStatic
    fun getIdsByColumn(subtopicId: Int, risk: String, dao: AssessmentDao): IntArray {
        var questionIds = IntArray(0)
        val previousSubtopicIds = dao.getPreviousIdsByQuizset(subtopicId, risk)
        try {
            if (previousSubtopicIds.count > 0) {
                questionIds = IntArray(previousSubtopicIds.count)
                previousSubtopicIds.moveToFirst()
                var index = 0
                while (!previousSubtopicIds.isAfterLast) {
                    questionIds[index] = previousSubtopicIds.getInt(previousSubtopicIds.getColumnIndex("id"))
                    index += 1
                    previousSubtopicIds.moveToNext()
                }
            }
            previousSubtopicIds.close()
        } catch (t: Exception) {
            t.printStackTrace()
        }
        return questionIds
    }

    /**
     * Works like getNewTopicIds but for a single old lesson id, matched with = against lessons. No
     * match, or an error, gives an empty array.
     */
    @JvmStatic
    fun getNewLessonIds(oldSubtopicId: Int, context: Context): IntArray {
        var trigoObj4: IntArray
        trigoObj4 = IntArray(0)
        val sqLiteDatabase: SQLiteDatabase
        val databaseHelper = AssessmentDbHelper(context)
        sqLiteDatabase = databaseHelper.openDatabase()

        try {
            val query = "Select id from lessons WHERE old_record_id = " + oldSubtopicId + ";"

            val cursor = sqLiteDatabase.rawQuery(query, null)
            val itemCount = cursor.count
            if (itemCount > 0) {
                trigoObj4 = IntArray(itemCount)
                cursor.moveToFirst()
                for (index in 0 until itemCount) {
                    if (cursor.isAfterLast) break
                    trigoObj4[index] = cursor.getInt(cursor.getColumnIndex("id"))

                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            databaseHelper.close()
        }
        return trigoObj4
    }

    /**
     * Rebuilds the post-test attempt history for subtopicId. Each quiz set row becomes one attempt
     * holding its questions. Each question holds its options (answer type 1), right answers (type
     * 2), chosen option ids and status. Attempts are numbered in cursor order and the list is
     * reversed at the end, so three quiz sets read Attempt 3, Attempt 2, Attempt 1. An empty
     * cursor gives an empty list.
     */
    @JvmStatic
    fun getAttemptedQuizSets(subtopicId: Int, dao: AssessmentDao): ArrayList<AttemptedQuizSetModel> {
        val quizSets = ArrayList<AttemptedQuizSetModel>()
        val quizSetCursor = dao.getQuizsetIdsByChapter(subtopicId)
        quizSetCursor.moveToFirst()
        var attempt = 0
        while (!quizSetCursor.isAfterLast) {
            val quizSetId = quizSetCursor.getString(quizSetCursor.getColumnIndex("quizset_id"))
            attempt += 1
            val questionCursor = dao.getPreviousPosttestDetails(quizSetId)
            val questions = ArrayList<AttemptedQuestionDetailsModel>()
            questionCursor.moveToFirst()
            while (!questionCursor.isAfterLast) {
                val questionId = questionCursor.getInt(questionCursor.getColumnIndex("question_id"))
                val rightAnswerModels = ArrayList<RightAnswerModel>()
                val optionsCursor = dao.getAnswersByType(questionId, 1)
                val optionsModels = ArrayList<OptionsModel>()
                if (optionsCursor.count > 0) {
                    optionsCursor.moveToFirst()
                    while (!optionsCursor.isAfterLast) {
                        val optionsModel = OptionsModel()
                        optionsModel.setId(optionsCursor.getInt(optionsCursor.getColumnIndex("option_id")))
                        optionsModel.setText(optionsCursor.getString(optionsCursor.getColumnIndex("option")))
                        optionsModels.add(optionsModel)
                        optionsCursor.moveToNext()
                    }
                }
                optionsCursor.close()
                val rightAnswersCursor = dao.getAnswersByType(questionId, 2)
                if (rightAnswersCursor.count > 0) {
                    rightAnswersCursor.moveToFirst()
                    while (!rightAnswersCursor.isAfterLast) {
                        val rightAnswerModel = RightAnswerModel()
                        rightAnswerModel.setAnswerId(rightAnswersCursor.getInt(rightAnswersCursor.getColumnIndex("correctoption_id")))
                        rightAnswerModels.add(rightAnswerModel)
                        rightAnswersCursor.moveToNext()
                    }
                }
                rightAnswersCursor.close()
                val questionModel = AttemptedQuestionDetailsModel()
                questionModel.setQuestion(questionCursor.getString(questionCursor.getColumnIndex("question")))
                questionModel.setStatus(questionCursor.getInt(questionCursor.getColumnIndex("attempted_ans_staus")))
                var attemptedAnswerIds = arrayOf<String>()
                try {
                    // attempted_ans_ids holds a JSON array whose items are read as strings, so
                    // [12, 15] becomes ["12", "15"]. Text that is not a JSON array is printed and
                    // leaves the selection empty.
                    val answerIds = JSONArray(questionCursor.getString(questionCursor.getColumnIndex("attempted_ans_ids")))
                    if (answerIds.length() > 0) {
                        attemptedAnswerIds = Array(answerIds.length()) { "" }
                        for (index in 0 until answerIds.length()) {
                            attemptedAnswerIds[index] = answerIds.optString(index)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                questionModel.setSelectedOptionIds(attemptedAnswerIds)
                questionModel.setOptions(optionsModels)
                questionModel.setRightAnswers(rightAnswerModels)
                questionModel.setQuestionId(questionId)
                questionModel.setTopicId(questionCursor.getInt(questionCursor.getColumnIndex("topic_id")))
                questionModel.setSolution(questionCursor.getString(questionCursor.getColumnIndex("solution")))
                questions.add(questionModel)
                questionCursor.moveToNext()
            }
            questionCursor.close()
            var correctCount = 0
            var wrongCount = 0
            var skippedCount = 0
            // Status 1 counts as correct, 2 as wrong and 0 as skipped. Any other status counts
            // only toward the total, so the three counts can add up to less than totalQuestions.
            for (index in 0 until questions.size) {
                if (questions[index].getStatus() == 1) {
                    correctCount += 1
                } else if (questions[index].getStatus() == 2) {
                    wrongCount += 1
                } else if (questions[index].getStatus() == 0) {
                    skippedCount += 1
                }
            }
            val quizSet = AttemptedQuizSetModel()
            // quizset_id is stored as text and converted through Long to Int. A non-numeric id
            // throws NumberFormatException out of this method, and a value beyond Int range keeps
            // only its low 32 bits.
            quizSet.setQuizSetId(quizSetId.toLong().toInt())
            quizSet.setCorrectCount(correctCount)
            quizSet.setWrongCount(wrongCount)
            quizSet.setSkippedCount(skippedCount)
            quizSet.setTotalQuestions(questions.size)
            quizSet.setQuizName("Attempt $attempt")
            quizSet.setQuestions(questions)
            quizSets.add(quizSet)
            quizSetCursor.moveToNext()
        }
        quizSetCursor.close()
        quizSets.reverse()
        return quizSets
    }

    /**
     * Wraps the throwable in a failed Result, which gives Java callers a way to build one.
     */
    @JvmStatic
    fun failure(exception: Throwable): Result<Nothing> {
        return Result.failure(exception)
    }

    @JvmField
     var appContext: Context?=null
    /**
     * Builds the adaptive post-test for the given old topic ids, mapping each level from 1 to 3 to
     * the questions chosen per topic id. [4, 9] becomes the id list "4,9" for the DAO queries.
     * Each level first queries with flag 0 and retries with flag 1 if that finds nothing.
     * collectQuestions takes up to 3 rows per topic and reserves them; a topic with all 3 enters
     * the map, and a short one is topped up from reserved questions. An exception stops the
     * loading and returns the levels already finished.
     */
    @JvmStatic
    fun loadAdaptiveQuestions(oldTopicIds: IntArray, context: Context): HashMap<Int, SparseArray<ArrayList<QuestionDetailsModel>>> {

        val questionsByLevel = HashMap<Int, SparseArray<ArrayList<QuestionDetailsModel>>>()
        // ids taken from the reserved questions, kept over all levels
        val reservedIds = StringBuilder()
        var selected_old_question_ids = StringBuilder()
        for (id in oldTopicIds) {
            if (selected_old_question_ids.isNotEmpty()) {
                selected_old_question_ids.append(",")
            }
            selected_old_question_ids.append(id)

        }
        var assessmentDao: AssessmentDao
        var database: SQLiteDatabase?
        assessmentDao = AssessmentDao(context)
        assessmentDao.open()
        database = assessmentDao.database
        var i = 1
        try {
            while (i <= 3) {
                val adaptiveQuestionLevelMap = SparseArray<ArrayList<QuestionDetailsModel>>()
                // These are reset per level, so the reserved-question walks below skip only ids
                // already picked at this level.
                idsCsv = StringBuilder()
                questionIds = ArrayList()
                var selectedQuestionsCursor = assessmentDao.getPostTestQuestions(selected_old_question_ids.toString(), i.toString() + "", 3, 0)

                // One cursor serves every topic, because collectQuestions rewinds it and keeps
                // only rows whose topic_id matches.
                if (selectedQuestionsCursor!!.count > 0) {
                    for (id in oldTopicIds) {
                        var ids = ArrayList<Int>()
                        questionList = ArrayList()
                        collectQuestions(selectedQuestionsCursor, id, i, database, assessmentDao)
                        var askedQuestions = 0
                        // askedQuestions is the number of the 3 slots that are still empty; 0
                        // means the topic is complete.
                        askedQuestions = 3 - questionList!!.size
                        if (askedQuestions == 0) {
                            adaptiveQuestionLevelMap.append(id, questionList)
                        } else {
                            // Walks the reserved questions for this topic and level. It appends
                            // unpicked ids to reservedIds until ids holds askedQuestions of them.
                            // Example: with 2 slots left, reserved rows 5, 6 and 7, and 5 already
                            // picked, it adds 6 and 7 and then stops.
                            val reservedCursor = assessmentDao.getReservedAdaptiveQuestions(id.toString() + "", i, 1)
                            if (reservedCursor.count > 0) {
                                reservedCursor.moveToFirst()
                                while (!reservedCursor.isAfterLast) {
                                    if (!questionIds!!.contains(reservedCursor.getInt(0))) {
                                        if (reservedIds.isNotEmpty()) {
                                            reservedIds.append(",")
                                            reservedIds.append(reservedCursor.getInt(0))
                                        } else {
                                            reservedIds.append(reservedCursor.getInt(0))
                                        }

                                        ids.add(reservedCursor.getInt(0))
                                    }

                                    if (ids.size == askedQuestions) {
                                        break
                                    }
                                    reservedCursor.moveToNext()
                                }

                                // Sets status 1 for the ids that the first collectQuestions call
                                // picked for this topic, which idsCsv still holds at this point.
                                assessmentDao.resetReservedAdaptiveStatus(idsCsv!!.toString() + "", i, 1)

                                // reservedIds holds every id reserved so far at any level, so this
                                // query can return rows for other topics. collectQuestions keeps
                                // only this topic's rows and, when it runs, replaces idsCsv with
                                // them.
                                val reservedQuestionsCursor = assessmentDao.getPostTestQuestionsById(selected_old_question_ids.toString(), i.toString() + "", 3, reservedIds.toString())

                                if (reservedQuestionsCursor.count > 0) {
                                    collectQuestions(reservedQuestionsCursor, id, i, database, assessmentDao)
                                }
                                reservedQuestionsCursor.close()

                                // Sets status 0 for whatever idsCsv now holds. That is the newly
                                // collected ids if the reserved query had rows, or otherwise the
                                // same ids marked with status 1 above.
                                assessmentDao.resetReservedAdaptiveStatus(idsCsv!!.toString() + "", i, 0)

                            }
                            reservedCursor.close()
                        }

                    }


                } else {
                    // The flag 0 query found nothing, so its cursor is closed and the level is
                    // retried with flag 1.
                    selectedQuestionsCursor.close()
                    selectedQuestionsCursor = assessmentDao.getPostTestQuestions(selected_old_question_ids.toString(), i.toString() + "", 3, 1)
                    if (selectedQuestionsCursor.count > 0) {
                        for (id in oldTopicIds) {
                            var ids = ArrayList<Int>()
                            questionList = ArrayList()
                            collectQuestions(selectedQuestionsCursor, id, i, database, assessmentDao)
                            var askedQuestions = 3 - questionList!!.size
                            if (askedQuestions == 0) {
                                adaptiveQuestionLevelMap.append(id, questionList)
                                // In this branch a complete topic also has its picked ids set to
                                // status 1.
                                assessmentDao.resetReservedAdaptiveStatus(idsCsv!!.toString() + "", i, 1)
                            } else {
                                val reservedCursor = assessmentDao.getReservedAdaptiveQuestions(id.toString() + "", i, 1)
                                if (reservedCursor.count > 0) {
                                    reservedCursor.moveToFirst()
                                    while (!reservedCursor.isAfterLast) {
                                        // Unlike the branch above, ids counts every reserved row,
                                        // picked or not, while reservedIds gains only unpicked
                                        // ids. With 2 slots left and rows 5, 6 and 7, where 5 is
                                        // already picked, the walk stops after 5 and 6 and adds
                                        // only 6.
                                        if (!questionIds!!.contains(reservedCursor.getInt(0))) {
                                            if (reservedIds.isNotEmpty()) {
                                                reservedIds.append(",")
                                            }
                                            reservedIds.append(reservedCursor.getInt(0))
                                        }
                                        ids.add(reservedCursor.getInt(0))
                                        if (ids.size == askedQuestions) {
                                            break
                                        }
                                        reservedCursor.moveToNext()
                                    }
                                    assessmentDao.resetReservedAdaptiveStatus(idsCsv!!.toString() + "", i, 1)
                                    val reservedQuestionsCursor = assessmentDao.getPostTestQuestionsById(selected_old_question_ids.toString(), i.toString() + "", 3, reservedIds.toString())
                                    if (reservedQuestionsCursor.count > 0) {
                                        collectQuestions(reservedQuestionsCursor, id, i, database, assessmentDao)
                                    }
                                    reservedQuestionsCursor.close()
                                    assessmentDao.resetReservedAdaptiveStatus(idsCsv!!.toString() + "", i, 0)

                                }
                                reservedCursor.close()
                            }

                        }

                    }


                }

                // Closes whichever cursor the level ended with, which is the flag 1 cursor if the
                // retry ran.
                selectedQuestionsCursor.close()
                questionsByLevel[i] = adaptiveQuestionLevelMap
                i += 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The DAO's helper is closed whether or not a level threw.
            assessmentDao.helper?.close()
        }

        return questionsByLevel

    }

    /**
     * Walks the cursor from its first row and keeps at most 3 rows whose topic_id equals id. Each
     * kept question is added to questionIds and idsCsv and reserved with a
     * reserved_adaptive_questions row (topic_id, level i, status 0, question id). It is then built
     * into a model with its options (type 1) and right answers (type 2) and appended to
     * questionList. idsCsv is emptied first, but questionIds and questionList are not, so the
     * caller must set them up.
     */
    @JvmStatic
    fun collectQuestions(selectedQuestionsCursor: Cursor, id: Int, i: Int, database: SQLiteDatabase?, assessmentDao: AssessmentDao?) {
        var count = 0
        idsCsv = StringBuilder()
        selectedQuestionsCursor.moveToFirst()
        while (!selectedQuestionsCursor.isAfterLast) {
            val mcqEntry = QuestionDetailsModel()
            val id_ = selectedQuestionsCursor.getInt(selectedQuestionsCursor.getColumnIndex("id"))
            val topicId = selectedQuestionsCursor.getInt(selectedQuestionsCursor.getColumnIndex("topic_id"))
            // Rows for other topics are skipped and do not count toward the 3.
            if (topicId == id) {
                questionIds!!.add(id_)
                if (idsCsv!!.isNotEmpty()) {
                    idsCsv!!.append(",")

                }
                idsCsv!!.append(id_)
                mcqEntry.setId(selectedQuestionsCursor.getInt(selectedQuestionsCursor.getColumnIndex("id")))
                mcqEntry.setText(selectedQuestionsCursor.getString(selectedQuestionsCursor.getColumnIndex("question")))
                mcqEntry.setExplanation(selectedQuestionsCursor.getString(selectedQuestionsCursor.getColumnIndex("solution")))

                val optionsModels = ArrayList<OptionsModel>()
                val contentValues = ContentValues()
                contentValues.put("topic_id", topicId)
                contentValues.put("level", i)
                contentValues.put("status", 0)
                contentValues.put("questions", selectedQuestionsCursor.getInt(selectedQuestionsCursor.getColumnIndex("id")))
                database!!.insert("reserved_adaptive_questions", null, contentValues)
                val rightAnswerModels = ArrayList<RightAnswerModel>()
                val optionsCursor = assessmentDao!!.getAnswersByType(id_, 1)

                if (optionsCursor.count > 0) {
                    optionsCursor.moveToFirst()
                    while (!optionsCursor.isAfterLast) {
                        val optionsModel = OptionsModel()
                        optionsModel.setId(optionsCursor.getInt(optionsCursor.getColumnIndex("option_id")))
                        optionsModel.setText(optionsCursor.getString(optionsCursor.getColumnIndex("option")))
                        optionsModels.add(optionsModel)
                        optionsCursor.moveToNext()
                    }
                }

                optionsCursor.close()
                val rightAnswersCursor = assessmentDao.getAnswersByType(id_, 2)
                if (rightAnswersCursor.count > 0) {
                    rightAnswersCursor.moveToFirst()

                    while (!rightAnswersCursor.isAfterLast) {
                        val rightAnswerModel = RightAnswerModel()
                        rightAnswerModel.setAnswerId(rightAnswersCursor.getInt(rightAnswersCursor.getColumnIndex("correctoption_id")))
                        rightAnswerModels.add(rightAnswerModel)
                        rightAnswersCursor.moveToNext()

                    }
                }

                rightAnswersCursor.close()
                mcqEntry.setOptions(optionsModels)
                mcqEntry.setRightAnswers(rightAnswerModels)
                questionList!!.add(mcqEntry)
                count += 1
                if (count == 3) {
                    break
                }

            }
            selectedQuestionsCursor.moveToNext()
        }
    }

    /**
     * Lesson variant of loadAdaptiveQuestions. For each level and each id in oldQuestionIds, it
     * queries questions excluding oldQuestionIds (flag 0, or flag 1 when that finds nothing) and
     * takes up to 3. It tops up shortfalls from getRandomPostTestQuestionsLimited and then from
     * getRandomPostTestQuestions. A list that reaches 3 is stored under that id. If the top-ups
     * still leave it short, the loop over ids stops for that level, but the level is still stored.
     */
    @JvmStatic
    public  fun loadAdaptiveQuestionsByLesson(topicIds: IntArray, oldQuestionIds: IntArray, context: Context): HashMap<Int, SparseArray<ArrayList<QuestionDetailsModel>>> {
        val questionsByLevel = HashMap<Int, SparseArray<ArrayList<QuestionDetailsModel>>>()
        var selected_old_question_ids = StringBuilder()
        for (id in topicIds) {
            if (selected_old_question_ids.isNotEmpty()) {
                selected_old_question_ids.append(",")
            }
            selected_old_question_ids.append(id)
        }
        var assessmentDao = AssessmentDao(context)
        assessmentDao.open()

        var database = assessmentDao.database

        var selectedQuestionsCursor: Cursor?
        selectedQuestionsCursor = null
        var i = 1
        try {
            while (i <= 3) {

                val adaptiveQuestionLevelMap = SparseArray<ArrayList<QuestionDetailsModel>>()
                idsCsv = StringBuilder()
                questionIds = ArrayList()
                for (id in oldQuestionIds) {
                    // Only one cursor is open at a time, because each requery first closes the
                    // previous one.
                    selectedQuestionsCursor?.close()
                    selectedQuestionsCursor = assessmentDao.getPostTestQuestionsExcluding(selected_old_question_ids.toString(), i.toString() + "", 0, oldQuestionIds)

                    if (selectedQuestionsCursor.count > 0) {
                        questionList = ArrayList()
                        // Takes the first 3 rows with no topic filter and reserves each one under
                        // this id.
                        collectAdaptiveQuestionsInsert(selectedQuestionsCursor, id, i, database, assessmentDao)
                        var askedQuestions = 0

                        askedQuestions = 3 - questionList!!.size
                        if (askedQuestions == 0) {
                            adaptiveQuestionLevelMap.append(id, questionList)

                        } else {
                            selectedQuestionsCursor?.close()
                            // idsCsv holds only the ids picked by the previous collect step,
                            // because every collect method starts it afresh. askedQuestions caps
                            // how many rows the top-up requests. Example: picking 101 and 102
                            // gives "101,102" and a request for 1 more.
                            selectedQuestionsCursor = assessmentDao.getRandomPostTestQuestionsLimited(selected_old_question_ids.toString(), i.toString() + "", 0, oldQuestionIds, 1, idsCsv.toString() + "", askedQuestions)
                            // Appends to the same questionList, so the count is recomputed right
                            // after.
                            collectAdaptiveQuestions(selectedQuestionsCursor, i, assessmentDao, 1)
                            askedQuestions = 3 - questionList!!.size
                            if (askedQuestions == 0) {
                                adaptiveQuestionLevelMap.append(id, questionList)
                                assessmentDao.resetReservedAdaptiveStatus(idsCsv.toString() + "", i, 0)
                            } else {
                                selectedQuestionsCursor?.close()
                                selectedQuestionsCursor = assessmentDao.getRandomPostTestQuestions(selected_old_question_ids.toString(), i.toString() + "", 0, oldQuestionIds, 0, idsCsv.toString() + "", askedQuestions)
                                collectAdaptiveQuestions(selectedQuestionsCursor, i, assessmentDao, 0)
                                askedQuestions = 3 - questionList!!.size
                                if (askedQuestions == 0) {
                                    adaptiveQuestionLevelMap.append(id, questionList)
                                    assessmentDao.resetReservedAdaptiveStatus(idsCsv.toString() + "", i, 1)
                                } else {
                                    // Stops the loop over ids for this level only. The level's
                                    // map, with entries for the earlier ids, is still stored
                                    // below.
                                    break
                                }
                            }
                        }
                    } else {
                        selectedQuestionsCursor?.close()
                        selectedQuestionsCursor = assessmentDao.getPostTestQuestionsExcluding(selected_old_question_ids.toString(), i.toString() + "", 1, oldQuestionIds)

                        if (selectedQuestionsCursor.count > 0) {
                            questionList = ArrayList()
                            collectAdaptiveQuestionsInsert(selectedQuestionsCursor, id, i, database, assessmentDao)
                            var askedQuestions = 0
                            askedQuestions = 3 - questionList!!.size
                            if (askedQuestions == 0) {
                                adaptiveQuestionLevelMap.append(id, questionList)

                            } else {
                                selectedQuestionsCursor?.close()
                                selectedQuestionsCursor = assessmentDao.getRandomPostTestQuestionsLimited(selected_old_question_ids.toString(), i.toString() + "", 0, oldQuestionIds, 1, idsCsv.toString() + "", askedQuestions)
                                // In this branch the status values passed to the two top-up
                                // collects are swapped: 0 after the limited query and 1 after the
                                // random one.
                                collectAdaptiveQuestions(selectedQuestionsCursor, i, assessmentDao, 0)
                                askedQuestions = 3 - questionList!!.size
                                if (askedQuestions == 0) {
                                    adaptiveQuestionLevelMap.append(id, questionList)

                                    assessmentDao.resetReservedAdaptiveStatus(idsCsv.toString() + "", i, 0)
                                } else {
                                    selectedQuestionsCursor?.close()
                                    selectedQuestionsCursor = assessmentDao.getRandomPostTestQuestions(selected_old_question_ids.toString(), i.toString() + "", 0, oldQuestionIds, 0, idsCsv.toString() + "", askedQuestions)
                                    collectAdaptiveQuestions(selectedQuestionsCursor, i, assessmentDao, 1)
                                    askedQuestions = 3 - questionList!!.size

                                    if (askedQuestions == 0) {
                                        adaptiveQuestionLevelMap.append(id, questionList)
                                        assessmentDao.resetReservedAdaptiveStatus(idsCsv.toString() + "", i, 1)

                                    } else {
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                questionsByLevel[i] = adaptiveQuestionLevelMap
                i += 1
            }
            // This runs only when all three levels finish without an exception.
            selectedQuestionsCursor?.close()
            assessmentDao.helper!!.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return questionsByLevel
    }

    /**
     * Takes up to the first 3 rows with no topic check and reserves each one with topic_id set to
     * the given id, level i and status 0. The local topicId is read from the id column. It is the
     * value that goes into questionIds, idsCsv, the option and answer lookups, and the model id.
     * stringBuilder is the same object as idsCsv, so appends land in the field.
     */
    @JvmStatic
    fun collectAdaptiveQuestionsInsert(selectedQuestionsCursor: Cursor, id: Int, i: Int, database: SQLiteDatabase?, assessmentDao: AssessmentDao?) {
        var count = 0
        idsCsv = StringBuilder()
        selectedQuestionsCursor.moveToFirst()
        var stringBuilder = idsCsv
        var question: String
        var questionSolution: String
        var topicId: Int
        while (!selectedQuestionsCursor.isAfterLast) {
            topicId = selectedQuestionsCursor.getInt(selectedQuestionsCursor.getColumnIndex("id"))
            question = selectedQuestionsCursor.getString(selectedQuestionsCursor.getColumnIndex("question"))
            questionSolution = selectedQuestionsCursor.getString(selectedQuestionsCursor.getColumnIndex("solution"))
            questionIds!!.add(topicId)
            if (stringBuilder!!.isNotEmpty()) {
                stringBuilder.append(",")
            }
            stringBuilder.append(topicId)
            val contentValues = ContentValues()
            contentValues.put("topic_id", id)
            contentValues.put("level", i)
            contentValues.put("status", 0)
            contentValues.put("questions", selectedQuestionsCursor.getInt(selectedQuestionsCursor.getColumnIndex("id")))
            database!!.insert("reserved_adaptive_questions", null, contentValues)
            val optionsModels = ArrayList<OptionsModel>()
            val optionCursor = assessmentDao!!.getAnswersByType(topicId, 1)

            if (optionCursor.count > 0) {
                optionCursor.moveToFirst()
                while (!optionCursor.isAfterLast) {
                    val optionsModel = OptionsModel()
                    optionsModel.setId(optionCursor.getInt(optionCursor.getColumnIndex("option_id")))
                    optionsModel.setText(optionCursor.getString(optionCursor.getColumnIndex("option")))
                    optionsModels.add(optionsModel)
                    optionCursor.moveToNext()
                }
            }

            optionCursor.close()
            val rightAnswerModels = ArrayList<RightAnswerModel>()
            val answerCursor = assessmentDao.getAnswersByType(topicId, 2)

            if (answerCursor.count > 0) {
                answerCursor.moveToFirst()
                while (!answerCursor.isAfterLast) {
                    val rightAnswerModel = RightAnswerModel()
                    rightAnswerModel.setAnswerId(answerCursor.getInt(answerCursor.getColumnIndex("correctoption_id")))
                    rightAnswerModels.add(rightAnswerModel)
                    answerCursor.moveToNext()
                }
            }

            answerCursor.close()
            val mcqEntry = QuestionDetailsModel()
            mcqEntry.setId(topicId)
            mcqEntry.setText(question)
            mcqEntry.setExplanation(questionSolution)
            mcqEntry.setOptions(optionsModels)
            mcqEntry.setRightAnswers(rightAnswerModels)
            questionList!!.add(mcqEntry)
            count += 1
            if (count == 3) {
                break
            }
            selectedQuestionsCursor.moveToNext()
        }
    }

    /**
     * Works like collectAdaptiveQuestionsInsert but inserts no reservation rows. Instead, after
     * each pick it calls resetReservedAdaptiveStatus with level i and value i2 for all ids picked
     * so far in this call. With picks 103 and then 104, it passes "103" and then "103,104".
     */
    @JvmStatic
    fun collectAdaptiveQuestions(selectedQuestionsCursor: Cursor, i: Int, assessmentDao: AssessmentDao, i2: Int) {
        var count = 0
        idsCsv = StringBuilder()
        selectedQuestionsCursor.moveToFirst()
        var stringBuilder = idsCsv
        var question: String
        var questionSolution: String
        var id: Int
        while (!selectedQuestionsCursor.isAfterLast) {
            id = selectedQuestionsCursor.getInt(selectedQuestionsCursor.getColumnIndex("id"))
            question = selectedQuestionsCursor.getString(selectedQuestionsCursor.getColumnIndex("question"))
            questionSolution = selectedQuestionsCursor.getString(selectedQuestionsCursor.getColumnIndex("solution"))
            questionIds!!.add(id)
            if (stringBuilder!!.isNotEmpty()) {
                stringBuilder.append(",")
            }
            stringBuilder.append(id)
            assessmentDao.resetReservedAdaptiveStatus(stringBuilder.toString() + "", i, i2)
            val optionsModels = ArrayList<OptionsModel>()
            val optionCursor = assessmentDao.getAnswersByType(id, 1)
            if (optionCursor.count > 0) {
                optionCursor.moveToFirst()
                while (!optionCursor.isAfterLast) {
                    val optionsModel = OptionsModel()
                    optionsModel.setId(optionCursor.getInt(optionCursor.getColumnIndex("option_id")))
                    optionsModel.setText(optionCursor.getString(optionCursor.getColumnIndex("option")))
                    optionsModels.add(optionsModel)
                    optionCursor.moveToNext()
                }
            }

            optionCursor.close()
            val rightAnswerModels = ArrayList<RightAnswerModel>()
            val answerCursor = assessmentDao.getAnswersByType(id, 2)
            if (answerCursor.count > 0) {
                answerCursor.moveToFirst()
                while (!answerCursor.isAfterLast) {
                    val rightAnswerModel = RightAnswerModel()
                    rightAnswerModel.setAnswerId(answerCursor.getInt(answerCursor.getColumnIndex("correctoption_id")))
                    rightAnswerModels.add(rightAnswerModel)
                    answerCursor.moveToNext()
                }
            }

            answerCursor.close()
            val mcqEntry = QuestionDetailsModel()
            mcqEntry.setId(id)
            mcqEntry.setText(question)
            mcqEntry.setExplanation(questionSolution)
            mcqEntry.setOptions(optionsModels)
            mcqEntry.setRightAnswers(rightAnswerModels)
            questionList!!.add(mcqEntry)
            count += 1
            if (count == 3) {
                break
            }
            selectedQuestionsCursor.moveToNext()
        }
    }

    /**
     * Lists writable storage roots, starting from /mnt/sdcard. It adds mount points from
     * /proc/mounts whose lines begin with /dev/block/vold/, /dev/fuse /storage/ or
     * /mnt/media_rw/extSdCard/. Keys are sdCard for the first directory kept, externalSdCard for
     * the second, then sdCard_2, sdCard_3 and so on. If none qualifies, sdCard maps to
     * Environment's external storage directory.
     */
    @JvmStatic
    fun getStorageDirectories(): Map<String, File> {
        val storageMap = HashMap<String, File>(10)
        val mountPoints = ArrayList<String>(10)
        mountPoints.add("/mnt/sdcard")
        try {
            val mountsFile = File("/proc/mounts")
            if (mountsFile.exists()) {
                val scanner = Scanner(mountsFile)
                while (scanner.hasNext()) {
                    val line = scanner.nextLine()
                    if (!line.startsWith("/dev/block/vold/") && !line.startsWith("/dev/fuse /storage/")
                            && !line.startsWith("/mnt/media_rw/extSdCard/")) {
                        continue
                    }
                    // The second space-separated field is the mount point, with /media_rw removed.
                    // "/dev/fuse /storage/emulated fuse rw 0 0" gives /storage/emulated, and
                    // /mnt/media_rw/extSdCard becomes /mnt/extSdCard.
                    val mountPoint = line.split(" ")[1].replace("/media_rw", "")
                    if (mountPoint != "/mnt/sdcard") {
                        mountPoints.add(mountPoint)
                    }
                }
                scanner.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // directories with the same content listing are counted once
        val fingerprints = ArrayList<String>(10)
        for (path in mountPoints) {
            var key = "sdCard"
            val directory = File(path)
            // Only existing, writable directories are considered. The fingerprint lists each
            // entry's name hash and length, so two empty directories both give "[]" and only the
            // first is kept.
            if (directory.exists() && directory.isDirectory && directory.canWrite()) {
                val files = directory.listFiles()
                var fingerprint = "["
                if (files != null) {
                    for (file in files) {
                        fingerprint = fingerprint + file.name.hashCode() + ":" + file.length() + ", "
                    }
                }
                fingerprint = "$fingerprint]"
                if (!fingerprints.contains(fingerprint)) {
                    // The key depends on how many directories are already kept: 0 gives sdCard, 1
                    // gives externalSdCard and 2 gives sdCard_2.
                    val indexedKey = "sdCard_" + storageMap.size
                    if (storageMap.size != 0) {
                        key = if (storageMap.size == 1) "externalSdCard" else indexedKey
                    }
                    fingerprints.add(fingerprint)
                    storageMap[key] = directory
                }
            }
        }
        mountPoints.clear()
        if (storageMap.isEmpty()) {
            storageMap["sdCard"] = Environment.getExternalStorageDirectory()
        }
        return storageMap
    }

    /**
     * Scales and fades view together. Pivot type 1 is Animation.RELATIVE_TO_SELF, so pivotX and
     * pivotY are fractions of the view's size, and 0.5f, 0.5f is its centre. Alpha arrives as Int,
     * so it can only express whole steps such as 0 and 1. The set shares one interpolator, and its
     * duration applies to its children.
     */
    @JvmStatic
    fun scaleFadeView(view: View, fromX: Float, toX: Float, fromY: Float, toY: Float, pivotX: Float, pivotY: Float,
                      fromAlpha: Int, toAlpha: Int, duration: Int, startOffset: Int) {
        val scaleAnimation = ScaleAnimation(fromX, toX, fromY, toY, 1, pivotX, 1, pivotY)
        val alphaAnimation = AlphaAnimation(fromAlpha.toFloat(), toAlpha.toFloat())
        val set = AnimationSet(true)
        set.duration = duration.toLong()
        ViewHelper.addAnimationWithOffset(set, startOffset.toLong(), true, alphaAnimation)
        set.addAnimation(scaleAnimation)
        view.startAnimation(set)
    }

    /**
     * Visibility is set as soon as the fade starts, not when it ends. It becomes VISIBLE only when
     * toAlpha is exactly 1.0f, and INVISIBLE for any other target, even 0.5f.
     */
    @JvmStatic
    fun fadeView(view: View, fromAlpha: Float, toAlpha: Float, duration: Int, startOffset: Int) {
        val animation = AlphaAnimation(fromAlpha, toAlpha)
        animation.duration = duration.toLong()
        animation.startOffset = startOffset.toLong()
        view.startAnimation(animation)
        view.visibility = if (toAlpha == 1.0f) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Fades view and moves it by pixel offsets, with both animations sharing duration and start
     * offset. fillAfter keeps the last frame once the animation ends. Visibility changes only for
     * a toAlpha of exactly 1.0f (VISIBLE) or 0.0f (INVISIBLE); any other target leaves it as it
     * was.
     */
    @JvmStatic
    fun fadeTranslateView(view: View, fromAlpha: Float, toAlpha: Float, fromX: Int, fromY: Int, toX: Int, toY: Int,
                          duration: Int, startOffset: Int, fillAfter: Boolean) {
        val alphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
        val durationMillis = duration.toLong()
        alphaAnimation.duration = durationMillis
        val offsetMillis = startOffset.toLong()
        alphaAnimation.startOffset = offsetMillis
        val translateAnimation = TranslateAnimation(fromX.toFloat(), toX.toFloat(), fromY.toFloat(), toY.toFloat())
        translateAnimation.duration = durationMillis
        translateAnimation.startOffset = offsetMillis
        val set = ViewHelper.animationSetOf(false, translateAnimation, alphaAnimation)
        if (fillAfter) {
            set.fillAfter = true
        }
        view.startAnimation(set)
        if (toAlpha == 1.0f) {
            view.visibility = View.VISIBLE
        } else if (toAlpha == 0.0f) {
            view.visibility = View.INVISIBLE
        }
    }

    /**
     * Scales both axes from fromScale to toScale around a pivot given in absolute pixels, as this
     * ScaleAnimation constructor expects, while fading over the same duration. Visibility is set
     * at the start: VISIBLE only for a toAlpha of exactly 1.0f, otherwise INVISIBLE.
     */
    @JvmStatic
    fun scaleFadeViewAt(view: View, pivotX: Int, pivotY: Int, fromScale: Float, toScale: Float, fromAlpha: Float,
                        toAlpha: Float, duration: Int) {
        val scaleAnimation = ScaleAnimation(fromScale, toScale, fromScale, toScale, pivotX.toFloat(), pivotY.toFloat())
        val durationMillis = duration.toLong()
        scaleAnimation.duration = durationMillis
        val alphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
        alphaAnimation.duration = durationMillis
        val set = AnimationSet(false)
        set.addAnimation(scaleAnimation)
        set.addAnimation(alphaAnimation)
        view.startAnimation(set)
        if (toAlpha == 1.0f) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    /**
     * Int form of fadeView: VISIBLE only when toAlpha is 1, and INVISIBLE for every other value,
     * including 2.
     */
    @JvmStatic
    fun fadeViewInt(view: View, fromAlpha: Int, toAlpha: Int, duration: Int, startOffset: Int) {
        val animation = AlphaAnimation(fromAlpha.toFloat(), toAlpha.toFloat())
        animation.duration = duration.toLong()
        animation.startOffset = startOffset.toLong()
        view.startAnimation(animation)
        view.visibility = if (toAlpha == 1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Runs one blink: a fade-in over duration, then a fade-out over duration that starts
     * startDelay + gap after the set begins. The listener on the fade-out receives repeat <
     * repeatCount, the view, the next round number and the timing. Round 2 of 3 passes true and 3;
     * round 3 of 3 passes false and 4.
     */
    @JvmStatic
    fun blinkView(view: View, startDelay: Int, repeat: Int, repeatCount: Int, duration: Int, gap: Int) {
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        val durationMillis = duration.toLong()
        fadeIn.duration = durationMillis
        val fadeOut = ViewHelper.nextAlphaAnimation(fadeIn, startDelay.toLong(), 1.0f, 0.0f)
        fadeOut.duration = durationMillis
        fadeOut.startOffset = (startDelay + gap).toLong()
        view.startAnimation(ViewHelper.setListenerAndCreateSet(fadeOut,
                FadeOutEndListener(repeat < repeatCount, view, repeat + 1, repeatCount, duration, gap), false,
                fadeIn, fadeOut))
    }

    /**
     * Moves view by pixel offsets and always keeps it at the end position once the animation
     * finishes.
     */
    @JvmStatic
    fun translateView(view: View, fromX: Int, toX: Int, fromY: Int, toY: Int, duration: Int, startOffset: Int) {
        val animation = TranslateAnimation(fromX.toFloat(), toX.toFloat(), fromY.toFloat(), toY.toFloat())
        animation.startOffset = startOffset.toLong()
        animation.duration = duration.toLong()
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    /**
     * Same as fadeTranslateView, except that each of the four offsets first goes through
     * ResourceUtil.getDpAsPixelX, so callers pass dp-based values.
     */
    @JvmStatic
    fun fadeTranslateViewScaled(view: View, fromAlpha: Float, toAlpha: Float, fromX: Int, fromY: Int, toX: Int, toY: Int,
                                duration: Int, startOffset: Int, fillAfter: Boolean) {
        val alphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
        val durationMillis = duration.toLong()
        alphaAnimation.duration = durationMillis
        val offsetMillis = startOffset.toLong()
        alphaAnimation.startOffset = offsetMillis
        val translateAnimation = TranslateAnimation(ResourceUtil.getDpAsPixelX(fromX).toFloat(), ResourceUtil.getDpAsPixelX(toX).toFloat(),
                ResourceUtil.getDpAsPixelX(fromY).toFloat(), ResourceUtil.getDpAsPixelX(toY).toFloat())
        translateAnimation.duration = durationMillis
        translateAnimation.startOffset = offsetMillis
        val set = ViewHelper.animationSetOf(false, translateAnimation, alphaAnimation)
        if (fillAfter) {
            set.fillAfter = true
        }
        view.startAnimation(set)
        if (toAlpha == 1.0f) {
            view.visibility = View.VISIBLE
        } else if (toAlpha == 0.0f) {
            view.visibility = View.INVISIBLE
        }
    }

    /**
     * from and to serve both as scale factors and as alpha, so going from 0 to 1 grows the view
     * from nothing while fading it in. Pivots go through ResourceUtil.getDpAsPixelX and are used
     * as absolute pixels. Visibility is VISIBLE only when to is 1.
     */
    @JvmStatic
    fun scaleFadeViewScaled(view: View, pivotX: Int, pivotY: Int, from: Int, to: Int, duration: Int) {
        val scaleAnimation = ScaleAnimation(from.toFloat(), to.toFloat(),
                from.toFloat(), to.toFloat(),
                ResourceUtil.getDpAsPixelX(pivotX).toFloat(), ResourceUtil.getDpAsPixelX(pivotY).toFloat())
        val durationMillis = duration.toLong()
        scaleAnimation.duration = durationMillis
        scaleAnimation.fillAfter = true
        val alphaAnimation = AlphaAnimation(from.toFloat(), to.toFloat())
        alphaAnimation.duration = durationMillis
        val set = AnimationSet(false)
        set.addAnimation(scaleAnimation)
        set.addAnimation(alphaAnimation)
        view.startAnimation(set)
        if (to == 1) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    /** Whether an FCM message's extras carry a display notification ("gcm.n.e" set to "1"). */
    private fun isDisplayNotification(extras: Bundle): Boolean {
        // The gcm.notification.e key is checked too, so either key set to "1" marks a display
        // notification.
        return "1" == extras.getString("gcm.n.e") || "1" == extras.getString("gcm.notification.e")
    }

    // The forms under which callers name the helpers above.

    @JvmStatic
    fun getServerTopicIds(oldTopicIds: IntArray, context: Context): IntArray = getNewTopicIds(oldTopicIds, context)

    @JvmStatic
    fun getServerLessonIds(oldLessonId: Int, context: Context): IntArray = getNewLessonIds(oldLessonId, context)

    /**
     * savePostTestAttempt and savePreviousPosttest both insert into previous_posttest and behave
     * identically.
     */
    @JvmStatic
    fun savePostTestAttempt(values: ContentValues, context: Context) = insertPreviousPostTest(values, context)

    @JvmStatic
    fun savePreviousPosttest(values: ContentValues, context: Context) = insertPreviousPostTest(values, context)

    /**
     * Of the ten-argument aliases, only this one forwards to fadeTranslateViewScaled and so takes
     * dp values; the eight that follow take pixel offsets.
     */
    @JvmStatic
    fun slideFadeViewDp(view: View, fromAlpha: Float, toAlpha: Float, fromX: Int, fromY: Int, toX: Int, toY: Int,
                        duration: Int, startOffset: Int, fillAfter: Boolean) =
            fadeTranslateViewScaled(view, fromAlpha, toAlpha, fromX, fromY, toX, toY, duration, startOffset, fillAfter)

    @JvmStatic
    fun slideFadeView(view: View, fromAlpha: Float, toAlpha: Float, fromX: Int, fromY: Int, toX: Int, toY: Int,
           duration: Int, startOffset: Int, fillAfter: Boolean) =
            fadeTranslateView(view, fromAlpha, toAlpha, fromX, fromY, toX, toY, duration, startOffset, fillAfter)

    @JvmStatic
    fun animateView(view: View, fromAlpha: Float, toAlpha: Float, fromX: Int, fromY: Int, toX: Int, toY: Int,
           duration: Int, startOffset: Int, fillAfter: Boolean) =
            fadeTranslateView(view, fromAlpha, toAlpha, fromX, fromY, toX, toY, duration, startOffset, fillAfter)

    @JvmStatic
    fun animateAlphaTranslate(view: View, fromAlpha: Float, toAlpha: Float, fromX: Int, fromY: Int, toX: Int, toY: Int,
           duration: Int, startOffset: Int, fillAfter: Boolean) =
            fadeTranslateView(view, fromAlpha, toAlpha, fromX, fromY, toX, toY, duration, startOffset, fillAfter)

    @JvmStatic
    fun fadeTranslateAnimation(view: View, fromAlpha: Float, toAlpha: Float, fromX: Int, fromY: Int, toX: Int, toY: Int,
           duration: Int, startOffset: Int, fillAfter: Boolean) =
            fadeTranslateView(view, fromAlpha, toAlpha, fromX, fromY, toX, toY, duration, startOffset, fillAfter)

    @JvmStatic
    fun alphaTranslateAnimation(view: View, fromAlpha: Float, toAlpha: Float, fromX: Int, fromY: Int, toX: Int, toY: Int,
           duration: Int, startOffset: Int, fillAfter: Boolean) =
            fadeTranslateView(view, fromAlpha, toAlpha, fromX, fromY, toX, toY, duration, startOffset, fillAfter)

    @JvmStatic
    fun alphaTranslateAnim(view: View, fromAlpha: Float, toAlpha: Float, fromX: Int, fromY: Int, toX: Int, toY: Int,
           duration: Int, startOffset: Int, fillAfter: Boolean) =
            fadeTranslateView(view, fromAlpha, toAlpha, fromX, fromY, toX, toY, duration, startOffset, fillAfter)

    @JvmStatic
    fun fadeAndSlide(view: View, fromAlpha: Float, toAlpha: Float, fromX: Int, fromY: Int, toX: Int, toY: Int,
           duration: Int, startOffset: Int, fillAfter: Boolean) =
            fadeTranslateView(view, fromAlpha, toAlpha, fromX, fromY, toX, toY, duration, startOffset, fillAfter)

    @JvmStatic
    fun fadeTranslate(view: View, fromAlpha: Float, toAlpha: Float, fromX: Int, fromY: Int, toX: Int, toY: Int,
           duration: Int, startOffset: Int, fillAfter: Boolean) =
            fadeTranslateView(view, fromAlpha, toAlpha, fromX, fromY, toX, toY, duration, startOffset, fillAfter)

    /**
     * These four aliases of fadeView share its rule that visibility becomes VISIBLE only for a
     * target of exactly 1.0f.
     */
    @JvmStatic
    fun animateAlpha(view: View, fromAlpha: Float, toAlpha: Float, duration: Int, startOffset: Int) =
            fadeView(view, fromAlpha, toAlpha, duration, startOffset)

    @JvmStatic
    fun alphaAnimation(view: View, fromAlpha: Float, toAlpha: Float, duration: Int, startOffset: Int) =
            fadeView(view, fromAlpha, toAlpha, duration, startOffset)

    @JvmStatic
    fun fadeAnimation(view: View, fromAlpha: Float, toAlpha: Float, duration: Int, startOffset: Int) =
            fadeView(view, fromAlpha, toAlpha, duration, startOffset)

    @JvmStatic
    fun alphaAnim(view: View, fromAlpha: Float, toAlpha: Float, duration: Int, startOffset: Int) =
            fadeView(view, fromAlpha, toAlpha, duration, startOffset)

    /**
     * These four aliases of scaleFadeViewScaled pass the same from and to values, which drive both
     * scale and alpha.
     */
    @JvmStatic
    fun scaleFadeViewDp(view: View, pivotX: Int, pivotY: Int, from: Int, to: Int, duration: Int) =
            scaleFadeViewScaled(view, pivotX, pivotY, from, to, duration)

    @JvmStatic
    fun scaleAnimation(view: View, pivotX: Int, pivotY: Int, from: Int, to: Int, duration: Int) =
            scaleFadeViewScaled(view, pivotX, pivotY, from, to, duration)

    @JvmStatic
    fun scaleView(view: View, pivotX: Int, pivotY: Int, from: Int, to: Int, duration: Int) =
            scaleFadeViewScaled(view, pivotX, pivotY, from, to, duration)

    @JvmStatic
    fun animateScale(view: View, pivotX: Int, pivotY: Int, from: Int, to: Int, duration: Int) =
            scaleFadeViewScaled(view, pivotX, pivotY, from, to, duration)

    /**
     * This scaleFadeView overload is told apart by its Int pivots and eight parameters. It
     * forwards to scaleFadeViewAt, whose pivots are absolute pixels rather than the fractions used
     * by the eleven-parameter scaleFadeView.
     */
    @JvmStatic
    fun scaleFadeView(view: View, pivotX: Int, pivotY: Int, fromScale: Float, toScale: Float, fromAlpha: Float,
           toAlpha: Float, duration: Int) =
            scaleFadeViewAt(view, pivotX, pivotY, fromScale, toScale, fromAlpha, toAlpha, duration)

    @JvmStatic
    fun scaleAlphaAnim(view: View, pivotX: Int, pivotY: Int, fromScale: Float, toScale: Float, fromAlpha: Float,
           toAlpha: Float, duration: Int) =
            scaleFadeViewAt(view, pivotX, pivotY, fromScale, toScale, fromAlpha, toAlpha, duration)

    @JvmStatic
    fun animateScaleFade(view: View, fromX: Float, toX: Float, fromY: Float, toY: Float, pivotX: Float, pivotY: Float,
           fromAlpha: Int, toAlpha: Int, duration: Int, startOffset: Int) =
            scaleFadeView(view, fromX, toX, fromY, toY, pivotX, pivotY, fromAlpha, toAlpha, duration, startOffset)

    @JvmStatic
    fun animateScaleAndAlpha(view: View, fromX: Float, toX: Float, fromY: Float, toY: Float, pivotX: Float, pivotY: Float,
           fromAlpha: Int, toAlpha: Int, duration: Int, startOffset: Int) =
            scaleFadeView(view, fromX, toX, fromY, toY, pivotX, pivotY, fromAlpha, toAlpha, duration, startOffset)

    /**
     * animateScale is overloaded as well: this eleven-parameter form goes to scaleFadeView with
     * self-relative pivots, while the six-parameter form above goes to scaleFadeViewScaled.
     */
    @JvmStatic
    fun animateScale(view: View, fromX: Float, toX: Float, fromY: Float, toY: Float, pivotX: Float, pivotY: Float,
           fromAlpha: Int, toAlpha: Int, duration: Int, startOffset: Int) =
            scaleFadeView(view, fromX, toX, fromY, toY, pivotX, pivotY, fromAlpha, toAlpha, duration, startOffset)

    /**
     * The two overloads named a differ by parameter count: five arguments fade the view through
     * fadeViewInt, and six start a blink through blinkView.
     */
    @JvmStatic
    fun a(view: View, fromAlpha: Int, toAlpha: Int, duration: Int, startOffset: Int) =
            fadeViewInt(view, fromAlpha, toAlpha, duration, startOffset)

    @JvmStatic
    fun a(view: View, startDelay: Int, repeat: Int, repeatCount: Int, duration: Int, gap: Int) =
            blinkView(view, startDelay, repeat, repeatCount, duration, gap)

    /** The next round of a blink (FadeOutEndListener hands on repeat, repeatCount, duration and gap). */
    @JvmStatic
    fun fadeInThenOut(view: View, startDelay: Int, repeat: Int, repeatCount: Int, duration: Int, gap: Int) =
            blinkView(view, startDelay, repeat, repeatCount, duration, gap)
}
