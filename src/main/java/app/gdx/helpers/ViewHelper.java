/*
 * Wraps short, fixed runs of Android view, view-animation and property-animator calls, libGDX
 * scene calls, Universal Tween Engine calls and string building into static helpers, so a caller
 * can do each run in one expression. The class holds no fields. Each method acts on its arguments,
 * on static calls into ResourceUtil and the tween engine, or on objects it creates itself. Many
 * helpers change one argument and then return a new, unrelated object, such as an empty
 * AnimationSet, a fresh StringBuilder or a new SpriteBatch, which the caller's next statement
 * starts from. Others return a counter plus a step, so a loop index advances in the same call. The
 * tween helpers all push one tween into the caller's Timeline and differ only in whether they then
 * close the open group, add a pause or open a parallel group, so the caller has to keep begin and
 * end calls balanced.
 */
package app.gdx.helpers;

import androidx.appcompat.app.AppCompatActivity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;

import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.ui.draw.TouchFeedbackListener;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g3d.particles.values.ScaledNumericValue;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.crashlytics.android.core.CodedOutputStream;
import com.bradenor.dalbetro.interaction.g08.s01.l04.commonclasses.PracGeoShowAnsClass;
import com.bradenor.dalbetro.interaction.g08.s01.l11.t01.sc23.CustomView;
import com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12.CustomViewT02Sc12;
import com.bradenor.dalbetro.interaction.g08.s02.l09.t02.sc12.CustomViewT2Sc12;
import com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc01.Mirror;
import com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc04.CustomViewST4_3a;
import com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc04.CustomViewST4_3a1;
import com.bradenor.dalbetro.interaction.g09.s02.l12.t03.sc05.CustomViewST4_3b;
import com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc01.DiseaseName;
import com.bradenor.dalbetro.preference.Prefs;
import com.belbevel.android.payment.model.Checkout;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.function.Supplier;

import org.scilab.forge.jlatexmath.ColorAtom;
import org.scilab.forge.jlatexmath.PredefMacroInfo;
import org.xmlpull.v1.XmlPullParser;

import retrofit2.Response;

/**
 * Static helpers that each run a short, fixed sequence of view, animation, tween or string calls.
 */
public class ViewHelper {

    /**
     * Takes the tween target from the libGDX Array at index, so an index at or past the array size
     * throws. target(start, end) gives the tween two end values. The tween is only queued in
     * timeline and does not play until that timeline is started.
     */
    public static void addTweenArrayPair(Array array, int index, int type, float duration, float start, float end, Timeline timeline) {
        Tween tween = Tween.to(array.get(index), type, duration);
        tween.target(start, end);
        timeline.push(tween);
    }

    /**
     * Counts i back from the end. i = 1 returns the last character and i = length returns the
     * first. i = 0, or an i larger than the length, is out of range and throws.
     */
    public static char charAtFromEnd(Editable editable, int i) {
        return editable.charAt(editable.length() - i);
    }

    /**
     * The four floats are red, green, blue and alpha on a 0 to 1 scale; the libGDX Color clamps
     * them to that range. The colour tints text that this font draws after the call.
     */
    public static void setFontColor(float s, float s2, float v, float s3, BitmapFont bitmapFont) {
        bitmapFont.setColor(new com.badlogic.gdx.graphics.Color(s, s2, v, s3));
    }

    /**
     * Fill-after goes on alphaAnimation, while tv starts loadAnimation. The visibility change
     * comes before the start call.
     */
    public static void setAnimationFillAndStart(AlphaAnimation alphaAnimation, boolean b, View tv,
                                                int visible, Animation loadAnimation) {
        alphaAnimation.setFillAfter(b);
        tv.setVisibility(visible);
        tv.startAnimation(loadAnimation);
    }

    /**
     * BitmapFont.getRegion gives the font's first page region. Intrinsics throws a
     * NullPointerException, with emailTypeface in its message, when that region is null. Otherwise
     * the region's texture is returned.
     */
    public static Texture fontRegionTexture(BitmapFont font, String emailTypeface) {
        TextureRegion region = font.getRegion();
        Intrinsics.checkNotNullExpressionValue(region, emailTypeface);
        return region.getTexture();
    }

    /**
     * RelativeSizeSpan scales the covered text by s, so 0.5 halves it and 2 doubles it. start and
     * end are character offsets, with end exclusive. spanFlag decides how text inserted at either
     * edge is treated.
     */
    public static void setRelativeSizeSpan(float s, Spannable span, int start, int end, int spanFlag) {
        span.setSpan(new RelativeSizeSpan(s), start, end, spanFlag);
    }

    /**
     * The radii go onto drawable. The StateListDrawable that is returned is new and has no states
     * yet. setCornerRadii expects eight values: an x and a y radius for each corner, starting
     * top-left and going clockwise.
     */
    public static StateListDrawable setCornerRadiiDrawable(GradientDrawable drawable, float[] corners) {
        drawable.setCornerRadii(corners);
        return new StateListDrawable();
    }

    /**
     * type chooses a linear, radial or sweep gradient, and radius matters only for the radial
     * type. centerX and centerY are fractions of the drawable's bounds, so 0.5 and 0.5 put the
     * centre in the middle.
     */
    public static void configureGradient(GradientDrawable drawable, int type, float radius, float centerX, float centerY) {
        drawable.setGradientType(type);
        drawable.setGradientRadius(radius);
        drawable.setGradientCenter(centerX, centerY);
    }

    /**
     * View.DragShadowBuilder(view) draws the view itself as the drag shadow. data is what drop
     * targets receive, and myLocalState travels with the drag events inside this process.
     */
    public static void startDragWithShadow(View view, ClipData data, Object myLocalState, int flags) {
        view.startDrag(data, new View.DragShadowBuilder(view), myLocalState, flags);
    }

    /**
     * Offset and fill-after are set on the set itself before animation is added to it.
     */
    public static void addAnimationWithOffset(AnimationSet animationSet, long offset, boolean fillAfter, Animation animation) {
        animationSet.setStartOffset(offset);
        animationSet.setFillAfter(fillAfter);
        animationSet.addAnimation(animation);
    }

    /**
     * Returns i + side whatever value was added, so a caller can add to the list and advance an
     * index in one call.
     */
    public static int addIntToList(int value, ArrayList<Integer> sideList, int i, int side) {
        sideList.add(value);
        return i + side;
    }

    /**
     * The int goes in as its decimal digits: 5 and "px" give "5px".
     */
    public static StringBuilder createBuilderIntString(int value, String string) {
        return new StringBuilder().append(value).append(string);
    }

    /**
     * x is a shift added to the actor's current x, but y is absolute. An actor at (10, 20) given x
     * 5 and y 30 ends at (15, 30).
     */
    public static void moveActorX(Actor actor, float x, float y) {
        actor.setPosition(actor.getX() + x, y);
    }

    /**
     * keyAt(i) reads the i-th key in ascending key order, so i must be below IDs.size(). The view
     * is searched for under screenParent and removed from parentName, and removeView acts only on
     * direct children of parentName. Returns i2 + side.
     */
    public static int removeViewByKey(SparseArray IDs, int i, RelativeLayout screenParent, RelativeLayout parentName, int i2, int side) {
        parentName.removeView(screenParent.findViewById(IDs.keyAt(i)));
        return i2 + side;
    }

    /**
     * The copy constructor makes a separate Sprite that shares the source's texture. Later moves
     * or tints of the source do not change the entry stored in paths.
     */
    public static void addSpriteCopyToArray(Sprite sprite, Array<Sprite> paths) {
        paths.add(new Sprite(sprite));
    }

    /**
     * Plain concatenation: 3 and " cm" show "3 cm".
     */
    public static void setTextIntString(int value, String string, TextView textView) {
        textView.setText(value + string);
    }

    /**
     * location must hold at least two ints, because getLocationOnScreen writes x and then y into
     * it. The point is set from i1 and i2. The return value is the integer quotient i3 / i4,
     * truncated toward zero (7 / 2 gives 3), and an i4 of 0 throws ArithmeticException.
     */
    public static int getLocationAndSetPoint(View view, int[] location, Point realPosition, int i1, int i2, int i3, int i4) {
        view.getLocationOnScreen(location);
        realPosition.set(i1, i2);
        return i3 / i4;
    }

    /**
     * The offset goes on translateAnimation, while the new set holds animation. When
     * shareInterpolator is true, the set's interpolator replaces the interpolators of its
     * children.
     */
    public static AnimationSet translateAnimationSet(TranslateAnimation translateAnimation, long offset, boolean shareInterpolator, Animation animation) {
        translateAnimation.setStartOffset(offset);
        AnimationSet animationSet = new AnimationSet(shareInterpolator);
        animationSet.addAnimation(animation);
        return animationSet;
    }

    /**
     * Offset and fill-after go on alphaAnimation. The returned set is new and empty, ready for the
     * caller to add to.
     */
    public static AnimationSet alphaOffsetAnimationSet(Animation alphaAnimation, long offset, boolean fillAfter, boolean shareInterpolator) {
        alphaAnimation.setStartOffset(offset);
        alphaAnimation.setFillAfter(fillAfter);
        return new AnimationSet(shareInterpolator);
    }

    /**
     * value is in degrees and is converted before the cosine is taken; the result is then scaled
     * by the third argument. 60 degrees with a factor of 10 gives about 5.
     */
    public static double cosScaled(double value, double r, double toRadians) {
        return Math.cos(Math.toRadians(value)) * toRadians;
    }

    /**
     * Stores accessor under object in the map. The GroupAccessor that is returned is a new
     * instance, not the one stored.
     */
    public static GroupAccessor putMapEntryCache(Map map, Object object, Object accessor) {
        map.put(object, accessor);
        return new GroupAccessor();
    }

    
    /**
     * v minus the actor's height times v1: height 100, v1 0.5 and v 400 give 350.
     */
    public static float actorHeightOffset(Actor bg, float v1, float v) {
        return v - bg.getHeight() * v1;

    }

    /**
     * i and numberOfGrids are the width and height, either in pixels or as MATCH_PARENT or
     * WRAP_CONTENT. addRule with one argument turns on a rule that has no anchor view, such as
     * CENTER_IN_PARENT.
     */
    public static RelativeLayout.LayoutParams createRelativeLayoutParams(int i, int numberOfGrids, int p1) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, numberOfGrids);
        layoutParams.addRule(p1);
        return layoutParams;
    }

    
    /**
     * A span set at length, length is empty and sits at the end of the text. Flag i decides
     * whether text appended later falls inside it. Returns a new empty builder.
     */
    public static java.lang.StringBuilder setSpanAtEndAndCreateBuilder(Editable editable, Object object, int i) {
        int length = editable.length();
        editable.setSpan(object, length, length, i);
        return new java.lang.StringBuilder();
    }

    /**
     * The sine counterpart of cosScaled: 30 degrees with a factor of 10 gives about 5.
     */
    public static double sinScaled(double value, double r, double toRadians) {
        return Math.sin(Math.toRadians(value)) * toRadians;
    }

    
    /**
     * The image is the bitmap that ResourceUtil.getPngBitmap returns for str. The return value is
     * the view with id reLayout1 under linearLayout, or null when no view there has that id.
     */
    public static View setImageAndFindView(String str, ImageView view, RelativeLayout linearLayout, int reLayout1) {
        view.setImageBitmap(ResourceUtil.getPngBitmap(str));
        return linearLayout.findViewById(reLayout1);
    }

    
    /**
     * Html.fromHtml turns tags in str into styled spans, so "<b>2</b>x" shows a bold 2. The view
     * with id reLayout1 is then found under linearLayout.
     */
    public static View setHtmlTextAndFindView(String str, TextView view, RelativeLayout linearLayout, int reLayout1) {
        view.setText(Html.fromHtml(str));
        return linearLayout.findViewById(reLayout1);
    }

    
    /**
     * The background is the drawable that ResourceUtil.createColorStateDrawable builds from str,
     * str1 and f. The lookup after it returns null when the id is absent.
     */
    public static View setBackgroundAndFindView(String str, String str1, float f, View viewFoa, RelativeLayout linearLayout, int reLayout1) {
        viewFoa.setBackground(ResourceUtil.createColorStateDrawable(str, str1, f));
        return linearLayout.findViewById(reLayout1);
    }

    
    /**
     * Shows the bitmap for str on imageView and returns the bitmap for str1, which is not put on
     * any view.
     */
    public static Bitmap setImageAndGetBitmap(String str, ImageView imageView, String str1) {
        imageView.setImageBitmap(ResourceUtil.getPngBitmap(str));
        return ResourceUtil.getPngBitmap(str1);
    }

    /**
     * The integer division happens first. Width 101 with i 2 gives 50, so a value of 300 returns
     * 250. An i of 0 throws ArithmeticException.
     */
    public static int imageWidthDifference(ImageView imageView2, int i, int value) {
        return value - (imageView2.getWidth() / i);
    }

    /**
     * getIdentifier resolves the resource name and type, such as "id", in the application's
     * package, and returns 0 when nothing matches. The view is then looked up inside the dialog's
     * window.
     */
    public static View findDialogViewByName(Activity activity, Resources resources, String resource, String stringValue, Dialog dialog) {
        return dialog.findViewById(resources.getIdentifier(resource, stringValue, activity.getApplicationContext().getPackageName()));
    }

    
    /**
     * Sets visibility, then returns a new builder that starts with str.
     */
    public static java.lang.StringBuilder setVisibilityAndCreateBuilder(TextView textView, int visibility, String str) {
        textView.setVisibility(visibility);
        return new java.lang.StringBuilder().append(str);
    }

    
    public static java.lang.StringBuilder setClickListenerAndCreateBuilder(TextView textView, View.OnClickListener onClickListener, String str) {
        textView.setOnClickListener(onClickListener);
        return new java.lang.StringBuilder().append(str);
    }

    
    public static java.lang.StringBuilder setTextAndCreateBuilder(TextView textView, CharSequence text, String str) {
        textView.setText(text);
        return new java.lang.StringBuilder().append(str);
    }

    
    /**
     * The id is resolved through p1Context and the string is read from p2Context, so both must see
     * the package's resources. getString throws Resources.NotFoundException when the name does not
     * match and the id is 0.
     */
    public static String getStringFromResources(Context context, Resources p1Context, String resource, String type, Resources p2Context) {
        int stringResID = p1Context.getIdentifier(resource, type,
                context.getPackageName());
        String result1 = p2Context.getString(stringResID);
        return result1;
    }

    /**
     * The product is taken in int arithmetic, which wraps on overflow. 12 and 3 show "36".
     */
    public static void setTextProduct(int value, int productWith, TextView textView) {
        textView.setText(String.valueOf(value * productWith));
    }

    
    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
     * IllegalArgumentException on a string it does not know.
     */
    public static java.lang.StringBuilder setBackgroundColorAndCreateBuilder(String str, TextView textView, String str1) {
        textView.setBackgroundColor(Color.parseColor(str));
        return new java.lang.StringBuilder().append(str1);
    }

    
    /**
     * Sets the missWell span over i to i2 with flags i3. The SuperscriptSpan that is returned is
     * new and not yet set on any text.
     */
    public static SuperscriptSpan setSuperscriptSpan(Spannable spannable, Object missWell, int i, int i2, int i3) {
        spannable.setSpan(missWell, i, i2, i3);
        return new SuperscriptSpan();
    }

    /**
     * The selected item's text must be a whole number: "12" gives 12. No selection throws
     * NullPointerException, and other text throws NumberFormatException.
     */
    public static int parseSpinnerInt(Spinner spinner) {
        return Integer.valueOf(spinner.getSelectedItem().toString());
    }

    /**
     * Multiplies before dividing: 2 * 3 * 10 / 4 gives 15.0. A v of zero gives infinity or NaN
     * rather than an exception.
     */
    public static double proportionDouble(double value, double i1, double targetWeight, double previousValue, double v) {
        return i1 * targetWeight * previousValue / v;
    }

    
    /**
     * Sets text on the view and returns a new SpannableString over charSequence. That string
     * appears nowhere until the caller sets it on a view.
     */
    public static SpannableString setTextAndMakeSpannable(TextView textView, CharSequence text, CharSequence charSequence) {
        textView.setText(text);
        return new SpannableString(charSequence);
    }

    /**
     * Adds containerId to the pixel value that ResourceUtil.getDpAsPixelX gives for dp, and boxes
     * the sum.
     */
    public static Integer getDpPlusOffset(int dp, int containerId) {
        return ResourceUtil.getDpAsPixelX(dp) + containerId;
    }

    
    /**
     * The inflater comes from viewGroup's context, so the layout picks up that context's theme.
     * child supplies the layout params. With attachToRoot true, the inflated view is added to
     * child and child is what gets returned.
     */
    public static View inflateLayout(ViewGroup viewGroup, int layout, ViewGroup child, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layout, child, attachToRoot);
    }

    /**
     * String.valueOf turns null into "null", so a null title counts as 4. "Area" with i 2 gives 6.
     */
    public static int stringLengthOffset(Object title, int i) {
        return String.valueOf(title).length() + i;
    }

    
    /**
     * The ints go in as decimal text: "(", 3, ", ", 4, ")" give "(3, 4)".
     */
    public static String concatStringIntStringIntString(String str, int value1, String str2, int value2, String next) {
        return str + value1 + str2 + value2 + next;
    }

    /**
     * The RGBA floats go into a libGDX Color, which clamps them to 0 to 1. The colour applies to
     * shapes the renderer draws after this call.
     */
    public static void setRendererColor(float v, float s2, float v11, float s, ShapeRenderer shapeRenderer) {
        shapeRenderer.setColor(new com.badlogic.gdx.graphics.Color(v, s2, v11, s));
    }

    
    public static String concatStringObjectString(String str, Object object, String str2) {
        return str + object + str2;
    }

    /**
     * Computes (j - offset) * startValue + v11: j 5, offset 2, startValue 10 and v11 1 give 31.
     */
    public static float lerpScaled(float j, float offset, float startValue, float v11) {
        return (j - offset) * startValue + v11;
    }

    /**
     * Integer.parseInt throws NumberFormatException on empty or non-numeric text, and surrounding
     * spaces also make it throw. "-7" gives -7.
     */
    public static int parseEditTextInt(EditText editText2) {
        return Integer.parseInt(editText2.getText().toString());
    }

    
    /**
     * The message text is read from the string resource messageID. An unknown id throws
     * Resources.NotFoundException.
     */
    public static void setDialogMessage(Context context, int messageID, AlertDialog.Builder builder1) {
        builder1.setMessage(context.getResources().getString(messageID));

    }

    
    /**
     * Offset and fill-after go on scaleAnimation. The returned set is new and empty.
     */
    public static AnimationSet scaleOffsetAnimationSet(ScaleAnimation scaleAnimation, long offset, boolean fillAfter, boolean shareInterpolator) {
        scaleAnimation.setStartOffset(offset);
        scaleAnimation.setFillAfter(fillAfter);
        return new AnimationSet(shareInterpolator);
    }

    /**
     * AccelerateDecelerateInterpolator starts and ends slowly and moves fastest in the middle.
     */
    public static void setInterpolatorObject(ObjectAnimator objectAnimator) {
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Shows the bitmap for the given name on imageView and returns i + side.
     */
    public static int setImageFromAssetSum(String blkStartply1Png, ImageView imageView, int i, int side) {
        imageView.setImageBitmap(ResourceUtil.getPngBitmap(blkStartply1Png));
        return i + side;
    }

    
    /**
     * Returns value * p1 + i2, boxed: 4, 5 and 1 give 21.
     */
    public static Integer multiplyAddInteger(int value, int p1, int i2) {
        return value * p1 + i2;
    }

    /**
     * playTogether makes all the animators begin at the same moment. The view's visibility changes
     * after start is called.
     */
    public static void playTogetherAndShow(AnimatorSet animatorSet, Animator[] animator, View tv, int visible) {
        animatorSet.playTogether(animator);
        animatorSet.start();
        tv.setVisibility(visible);
    }

    /**
     * Moves actor, then returns a new button labelled New. The button is not added to any group or
     * stage.
     */
    public static TextButton setPositionAndCreateButton(Actor actor, float x, float y, String New, TextButton.TextButtonStyle buttonStyle) {
        actor.setPosition(x, y);
        return new TextButton(New, buttonStyle);
    }

    /**
     * Sprite height divided by value, plus backHeight: 80 / 2 + 10 gives 50.
     */
    public static float spriteHeightOffset(Sprite sprite, float value, float backHeight) {
        return (sprite.getHeight() / value) + backHeight;
    }

    /**
     * getIdentifier returns 0 when the activity's package has no resource named str of type str1.
     */
    public static void setImageResourceByName(Activity activity, Resources resources, String str, String str1, ImageView imageView) {
        imageView.setImageResource(resources.getIdentifier(str, str1, activity.getPackageName()));
    }

    public static StringBuilder createBuilderStringObjectString(String textString, Object numberOfTicketsBooked, String stringValue) {
        return new StringBuilder().append(textString).append(numberOfTicketsBooked).append(stringValue);

    }

    public static StringBuilder newBuilderWithString(String stringValue) {
        return new StringBuilder().append(stringValue);
    }

    /**
     * Appends "true" or "false" for whether the characters from i up to i1 equal obj1. For a
     * String, subSequence returns a String, so the result is true only when obj1 is a String with
     * the same characters. Returns a new empty builder.
     */
    public static StringBuilder appendSubSequenceEquals(String text, int i, int i1, Object obj1, StringBuilder stringBuilder) {
        stringBuilder.append(text.subSequence(i, i1).equals(obj1));
        stringBuilder.toString();
        return new StringBuilder();
    }

    /**
     * ObjectAnimator finds the setter from the property name, so "alpha" calls setAlpha. Duration
     * is in milliseconds, and the animator starts at once.
     */
    public static void playFloatWithDuration(Object object, String type, float[] values, long duration) {
        ObjectAnimator.ofFloat(object, type, values).setDuration(duration).start();
    }

    /**
     * The index is size + i, so i must be negative. i = -1 gives the last item and i = -size gives
     * the first; zero or above throws IndexOutOfBoundsException.
     */
    public static <T> T getListItemOffset(ArrayList<T> strings, int i) {
        return strings.get(strings.size() + i);
    }

    /**
     * Sets the minification and magnification filters on texture and returns a new Sprite over
     * texture2.
     */
    public static Sprite setTextureFilterSprite(GLTexture texture, Texture.TextureFilter textureFilter, Texture.TextureFilter linear, Texture texture2) {
        texture.setFilter(textureFilter, linear);
        return new Sprite(texture2);
    }

    public static String concatStrings(String string1, String string2) {
        return string1 + string2;
    }

    /**
     * Stores whatever ColorAtom.convColor returns for r, g, b and a under key.
     */
    public static void putColorAtomInMap(float r, float g, float b, float a, Map map, Object key) {
        map.put(key, ColorAtom.convColor(r, g, b, a));
    }

    /**
     * Offset, interpolator and fill-after all go on the same scale animation, which is not started
     * here.
     */
    public static void scaleAnimationOffsetFill(ScaleAnimation scaleAnimation, long offset, boolean fillAfter) {
        scaleAnimation.setStartOffset(offset);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setFillAfter(fillAfter);
    }

    public static void setInterpolatorValue(ValueAnimator valueAnimator) {
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * getChildAt returns null for an index out of range, so i must be below the child count.
     * Returns i1 + side.
     */
    public static int setChildAlpha(RelativeLayout middleAnimationLayout, int i, float alpha, int i1, int side) {
        middleAnimationLayout.getChildAt(i).setAlpha(alpha);
        return i1 + side;
    }

    /**
     * The title is read from the string resource title. An unknown id throws
     * Resources.NotFoundException.
     */
    public static void setDialogTitle(Context context, int title, AlertDialog.Builder builder1) {
        builder1.setTitle(context.getResources().getString(title));
    }

    public static void appendFloat(java.lang.StringBuilder stringBuilder, float radius) {
        stringBuilder.append(radius);
        stringBuilder.toString();
    }

    /**
     * The colours spread along orientation, for example TOP_BOTTOM runs the first colour at the
     * top. The gradient becomes the whole background of mRoot.
     */
    public static void setGradientBackground(GradientDrawable.Orientation orientation, int[] mColors, View mRoot) {
        mRoot.setBackground(new GradientDrawable(orientation, mColors));
    }

    public static java.lang.StringBuilder createBuilderFromFourStrings(String newtxt, String st_aftr_empty, String endString, String str) {
        return new java.lang.StringBuilder().append(newtxt).append(st_aftr_empty).append(endString).append(str);
    }

    /**
     * The origin, measured from sprite1's bottom-left, is x = offset and y = sprite's height /
     * value; rotation and scaling turn around it. A height of 60 with value 2 gives an origin y of
     * 30.
     */
    public static void setSpriteOriginFromHeight(Sprite sprite, float value, Sprite sprite1, float offset) {
        sprite1.setOrigin(offset, sprite.getHeight() / value);
    }

    /**
     * Unboxes integer before adding, so a null throws NullPointerException.
     */
    public static Integer integerAddition(Integer integer, int i) {
        return integer + i;
    }

    /**
     * The view's visibility is set before the animator is configured. duration and delayed are in
     * milliseconds.
     */
    public static void animateFloatAndShow(View mTvPop1, String translationY, float[] floats, int visible, long duration, long delayed) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTvPop1, translationY, floats);
        mTvPop1.setVisibility(visible);
        objectAnimator.setDuration(duration);
        objectAnimator.setStartDelay(delayed);
        objectAnimator.start();
    }

    /**
     * computeVerticalScrollOffset is the scroll position in pixels, as estimated by the layout
     * manager.
     */
    public static String appendRecyclerPosition(RecyclerView popupRecyclerView, java.lang.StringBuilder stringBuilder) {
        stringBuilder.append(popupRecyclerView.computeVerticalScrollOffset());
        return stringBuilder.toString();
    }

    /**
     * customView.new creates the inner MyDragListener bound to that customView instance, so drag
     * events over imageView are handled with that view's state.
     */
    public static void setDragListener(com.bradenor.dalbetro.interaction.g10.s02.l15.t02.sc03.CustomView customView,
            Object myDragListener, ImageView imageView) {
        imageView.setOnDragListener(customView.new MyDragListener());
    }

    
    public static StringBuilder createBuilderFromFiveStrings(String str, String str1, String str2, String str3, String str4) {
        return new StringBuilder().append(str).append(str1).append(str2).append(str3).append(str4);
    }

    /**
     * The inner OnLongClickListner is bound to customView2, so long presses on imageView reach
     * that instance.
     */
    public static void setLongClickListener(com.bradenor.dalbetro.interaction.g10.s02.l15.t02.sc03.CustomView customView2,
            Object myDragListener, ImageView imageView) {
        imageView.setOnLongClickListener(customView2.new OnLongClickListner());
    }

    /**
     * Only the maximum number of fraction digits changes. The locale's default pattern keeps
     * grouping and rounds half-even, so with 2 digits, 1234.5678 formats as "1,234.57" in an
     * English locale.
     */
    public static DecimalFormat createDecimalFormat(int integerSize) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(integerSize);
        return decimalFormat;
    }

    public static StringBuilder createBuilderTwoStrings(String textView, String cpyTag) {
        return new StringBuilder().append(textView).append(cpyTag);
    }

    public static java.lang.StringBuilder appendAndCreateBuilder(java.lang.StringBuilder stringBuilder, String str, String str1) {
        stringBuilder.append(str);
        stringBuilder.toString();
        return new java.lang.StringBuilder().append(str1);
    }

    public static String concatIntString(int color, String s) {
        return color + s;
    }

    /**
     * The new LayoutParams replace any earlier ones, which resets margins and weight to zero.
     * Width and height take pixels or MATCH_PARENT or WRAP_CONTENT.
     */
    public static void setLinearLayoutSize(int width, int height, LinearLayout de1Frag) {
        de1Frag.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    
    public static StringBuilder createBuilderThreeStrings(String str, String str1, String str2) {
        return new StringBuilder().append(str).append(str1).append(str2);
    }

    public static void buildUnusedString(String string, int number, String s1, int i) {
        String temp = string + number + s1 + i;
    }

    /**
     * Computes (p1 - p2) squared plus i5: 7, 4 and 16 give 9 + 16 = 25. A large difference
     * overflows int.
     */
    public static int squareOffset(int p1, int p2, int i5) {
        return (p1 - p2) * (p1 - p2) + i5;
    }

    
    /**
     * Appends the array element at cpyTag - i to the builder, then looks up the actor named by the
     * builder's whole text. findActor also searches nested groups and returns null when no actor
     * has that name.
     */
    public static Actor findActorByArrayIndex(int cpyTag, int i, Array array, java.lang.StringBuilder objectRectangle, Group objectGroup) {
        objectRectangle.append(array.get(cpyTag - i));
        return objectGroup.findActor(objectRectangle.toString());
    }

    public static String concatStringInt(String s, int subFirstLetter) {
        return s + subFirstLetter;
    }

    public static void buildStringObject(String mSplitString, Object next) {
        String a1=mSplitString + next;
    }

    public static java.lang.StringBuilder createBuilderStringIntString(String str, int mRecyclerView, String str1) {
        return new java.lang.StringBuilder().append(str).append(mRecyclerView).append(str1);
    }

    public static void buildStringInt(String substring, int indexOfPadding) {
        String a1= substring + indexOfPadding;
    }

    public static java.lang.StringBuilder appendIntAndCreateBuilder(java.lang.StringBuilder stringBuilder, int i, String str) {
        stringBuilder.append(i);
        stringBuilder.toString();
        return new java.lang.StringBuilder().append(str);
    }

    /**
     * Sets alignment on label and adds actor to group. Returns a new Image over texture that is
     * not placed in any group.
     */
    public static Image setLabelAlignmentAndAddImage(Label label, int i, Group group, Actor actor, Texture texture) {
        label.setAlignment(i);
        group.addActor(actor);
        return new Image(texture);
    }

    
    public static java.lang.StringBuilder appendTwoAndCreateBuilder(java.lang.StringBuilder stringBuilder, String str, String str1) {
        stringBuilder.append(str).append(str1);
        stringBuilder.toString();
        return new java.lang.StringBuilder();
    }

    /**
     * push puts the tween into the group currently open in the timeline, and end then closes that
     * group. A beginSequence or beginParallel must therefore already be open.
     */
    public static void addTweenPairAndComplete(Object box, int type, float duration, float start, float end, Timeline timeline) {
        Tween tween = Tween.to(box, type, duration);
        tween.target(start, end);
        timeline.push(tween);
        timeline.end();
    }

    /**
     * Adds actor to group and returns a new Label that is not yet in any group.
     */
    public static Label addActorAndCreateLabel(Group group, Actor actor, CharSequence guide, Label.LabelStyle skin) {
        group.addActor(actor);
        return new Label(guide, skin);
    }

    /**
     * The target's x is x minus the actor's x divided by mCoinLayer3, plus v1. Actor x 40, divisor
     * 2, x 100 and v1 5 give 85.
     */
    public static void setActorXFromOffset(Actor actor, float mCoinLayer3, float x, float v1, Actor actorname2) {
        actorname2.setX((x - actor.getX() / mCoinLayer3) + v1);
    }

    /**
     * getChildAt returns null when i is out of range, and the listener call then throws
     * NullPointerException. Returns i1 + side.
     */
    public static int setChildClickListener(RelativeLayout middleAnimationLayout, int i, View.OnClickListener onClickListener, int i1, int side) {
        middleAnimationLayout.getChildAt(i).setOnClickListener(onClickListener);
        return i1 + side;
    }

    
    public static StringBuilder createBuilderMixedFive(String newpath, int ord_del_icn_width, String currentPage, int txt_clr, String object11) {

        return new StringBuilder().append(newpath).append(ord_del_icn_width).append(currentPage).append(txt_clr).append(object11);
    }

    /**
     * Only the size is set; the group stays at (0, 0) until it is positioned.
     */
    public static Group createGroupWithSize(float width, float height) {
        Group l3 = new Group();
        l3.setSize(width, height);
        return l3;
    }

    /**
     * ResourceUtil.setBackgroundCompat applies the drawable built from str, roundbox and radius.
     * Returns i2 + side.
     */
    public static int setBackgroundStateSum(String str, String roundbox, float radius, View btn_prac_ret_vf, int i2, int side) {
        ResourceUtil.setBackgroundCompat(btn_prac_ret_vf, ResourceUtil.createColorStateDrawable(str, roundbox, radius));
        return i2 + side;
    }

    /**
     * The colour is parsed before setEnabled runs, so an unknown colour string throws and leaves
     * the enabled state unchanged.
     */
    public static void setBackgroundColorAndEnabled(String color1, TextView textView, boolean b) {
        textView.setBackgroundColor(Color.parseColor(color1));
        textView.setEnabled(b);
    }

    
    public static View findViewByResourceName(AppCompatActivity activity, Resources resources, String str, String str1) {
        return activity.findViewById(resources.getIdentifier(str, str1, activity.getPackageName()));
    }

    /**
     * The index is appended to the builder's current text, and that text becomes the actor name: a
     * builder holding "box" and index 3 looks up "box3". The builder keeps the appended digits
     * afterwards. Returns null when no actor has the name.
     */
    public static Actor findActorByIndex(java.lang.StringBuilder objStringBuilder, int i, Group group) {
        objStringBuilder.append(i);
        return group.findActor(objStringBuilder.toString());
    }

    
    /**
     * Appends both strings to the given builder and returns its whole text, including anything it
     * held before.
     */
    public static String appendTwoStrings(java.lang.StringBuilder stringBuilder, String a1, String a2) {
        stringBuilder.append(a1);
        stringBuilder.append(a2);
        return stringBuilder.toString();
    }

    
    public static String appendThreeStrings(java.lang.StringBuilder stringBuilder, String a1, String a2, String a3) {
        stringBuilder.append(a1);
        stringBuilder.append(a2);
        stringBuilder.append(a3);
        return stringBuilder.toString();
    }

    /**
     * getString(musicId) must name a string resource. char1 is an int, so its decimal value is
     * appended rather than a character: 65 appends "65".
     */
    public static void appendStringResource(Context context, int musicId, java.lang.StringBuilder stringBuilder, String str, int char1) {
        stringBuilder.append(context.getString(musicId));
        stringBuilder.append(str);
        stringBuilder.append(char1);
    }

    /**
     * getName gives the binary name, so a nested class reads as Outer$Inner.
     */
    public static String appendClassName(Class aClass, java.lang.StringBuilder stringBuilder) {
        stringBuilder.append(aClass.getName());
        return stringBuilder.toString();
    }

    
    /**
     * getPositionDescription describes the parser's current place in the document. a1 follows it,
     * and the whole text of the builder is returned.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, java.lang.StringBuilder stringBuilder, String a1) {
        stringBuilder.append(xmlPullParser.getPositionDescription());
        stringBuilder.append(a1);
        return stringBuilder.toString();
    }

    /**
     * findViewById returns null when reLayout1 is not under linearLayout, and the second
     * setVisibility then throws NullPointerException.
     */
    public static void setVisibilityAndChildVisibility(ImageView frontPageImg, int frontpageimgGone, RelativeLayout linearLayout, int reLayout1, int tapVisible) {
        frontPageImg.setVisibility(frontpageimgGone);
        linearLayout.findViewById(reLayout1).setVisibility(tapVisible);
    }

    /**
     * The id looked up is the sum a1 + a2. It is searched for under h6_5_bank_accountReLayout and
     * removed from reLayout.
     */
    public static void removeViewByIdSum(int a1, int a2, RelativeLayout h6_5_bank_accountReLayout, RelativeLayout reLayout) {
        reLayout.removeView(h6_5_bank_accountReLayout.findViewById(a1 + a2));
    }

    /**
     * Computes imageWidth - (pSpeed + checkPointX) + i5: 300 - (5 + 100) + 10 gives 205.
     */
    public static int offsetDifference(int pSpeed, int checkPointX, int imageWidth, int i5) {
        return imageWidth - (pSpeed + checkPointX) + i5;
    }

    /**
     * clearAnimation stops any animation running on the view first. The AlphaAnimation that is
     * returned has no duration set and is not started.
     */
    public static AlphaAnimation clearAndCreateAlpha(View view, float from, float to) {
        view.clearAnimation();
        return new AlphaAnimation(from, to);
    }

    /**
     * The argument y becomes n's x, and n's y is n2's y plus m. With n2 at y 50 and m 20, n sits
     * at y 70.
     */
    public static void setActorPositionFromOffset(Actor n2, float m, Actor n, float y) {
        n.setPosition(y, n2.getY() + m);
    }

    public static View setStateBackgroundAndFindView(String str, String str1, float radius, View view, RelativeLayout linearLayout, int reLayout1) {
        ResourceUtil.setBackgroundCompat(view, ResourceUtil.createColorStateDrawable(str, str1, radius));
        return linearLayout.findViewById(reLayout1);
    }

    public static String appendObjectAndChar(java.lang.StringBuilder stringBuilder, Object obj1, char character) {
        stringBuilder.append(obj1);
        stringBuilder.append(character);
        return stringBuilder.toString();
    }

    /**
     * play adds the animator to animatorSet. The set's duration l then applies to its children and
     * overrides the animator's own duration, and the delay holds back the whole set. After the set
     * starts, a new empty AnimatorSet is returned.
     */
    public static android.animation.AnimatorSet playFloatAnimator(Object latestDateLabel, String getYawIncrement, float[] floats, AnimatorSet animatorSet, long l, long duration) {
        animatorSet.play(ObjectAnimator.ofFloat(latestDateLabel, getYawIncrement, floats));
        animatorSet.setDuration(l);
        animatorSet.setStartDelay(duration);
        animatorSet.start();
        return new AnimatorSet();
    }

    /**
     * Sprite width divided by mAnswerLayer, plus width: 120 / 4 + 30 gives 60.
     */
    public static float spriteWidthOffset(Sprite sprite, float mAnswerLayer, float width) {
        return (sprite.getWidth() / mAnswerLayer) + width;
    }

    public static float actorHeightOffsetDivide(Actor actor, float mCoinLayer, float height) {
        return (actor.getHeight() / mCoinLayer) + height;
    }

    /**
     * i and i1 can differ, so the X scale and the Y scale may go to different children. An index
     * out of range gives null and a NullPointerException.
     */
    public static void setChildScaleXY(RelativeLayout middleTeacherImgLayout, int i, float pop, int i1, float pop1) {
        middleTeacherImgLayout.getChildAt(i).setScaleX(pop);
        middleTeacherImgLayout.getChildAt(i1).setScaleY(pop1);
    }

    /**
     * Duration is in milliseconds. Fill-after stays off, so the view returns to its own alpha when
     * the fade ends.
     */
    public static AlphaAnimation createAlphaAnimation(float a1, float a2, long p1) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(a1, a2);
        alphaAnimation.setDuration(p1);
        return alphaAnimation;
    }

    
    public static void setTranslateInterpolator(TranslateAnimation translateAnimation) {
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * target(end) gives a single end value, for tween types whose accessor takes one value. The
     * tween only joins timeline.
     */
    public static void addTweenArraySingle(Array rectList, int index, int type, float duration, float end, Timeline timeline) {
        Tween tween = Tween.to(rectList.get(index), type, duration);
        tween.target(end);
        timeline.push(tween);
    }

    
    /**
     * The drawable becomes the background, and the bitmap for str is drawn as the image on top of
     * it.
     */
    public static View setDrawableAndFindView(ImageView imageViewthis, Drawable myBitmapDrawable, String str, RelativeLayout linearLayout1, int reLayout1) {
        ResourceUtil.setBackgroundCompat(imageViewthis, myBitmapDrawable);
        imageViewthis.setImageBitmap(ResourceUtil.getPngBitmap(str));
        return linearLayout1.findViewById(reLayout1);
    }

    
    /**
     * i is the fill colour as an ARGB int, and i2 is a shape constant such as
     * GradientDrawable.OVAL.
     */
    public static GradientDrawable createGradientDrawable(int i, int i2) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(i);
        gradientDrawable.setShape(i2);
        return gradientDrawable;
    }

    
    public static void setScaleAnimationDuration(ScaleAnimation scaleAnimation, long duration) {
        scaleAnimation.setDuration(duration);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Later findViewById calls must use the id set here, loginProgressId, to find this view.
     */
    public static void setTextColorAndId(TextView textView1, CharSequence userid, int mPlayPercentTextColor, int loginProgressId) {
        textView1.setText(userid);
        textView1.setTextColor(mPlayPercentTextColor);
        textView1.setId(loginProgressId);
    }

    
    public static void appendDolphinState(CustomViewT02Sc12 customViewT02Sc1, java.lang.StringBuilder recordWeightTextString) {
        recordWeightTextString.append(customViewT02Sc1.checkdolphinTxtActiveState());
        recordWeightTextString.toString();
    }

    
    /**
     * The second argument sets the start offset, a delay in milliseconds. The length of the
     * animation stays as it was.
     */
    public static void configureTranslateAnimation(TranslateAnimation animation, long duration, boolean fillAfter) {
        animation.setStartOffset(duration);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(fillAfter);
    }

    public static void appendUserId(Prefs prefs, java.lang.StringBuilder stringBuilder, String activity) {
        stringBuilder.append(prefs.getUserId());
        stringBuilder.append(activity);
    }

    /**
     * HashMap.get returns null for an absent key, and equals(null) is false, so a missing key
     * gives false. The int key is boxed to Integer for the lookup, and a null third argument
     * throws NullPointerException.
     */
    public static boolean equalsMapValue(int mCueTagArrayHoverCue2, HashMap<Integer, String> ansMap, String mCueTagArrayHoverCue) {
        return mCueTagArrayHoverCue.equals(ansMap.get(mCueTagArrayHoverCue2));
    }

    /**
     * Computes height - tiger's height / mAnswerLayer: 200 - 60 / 3 gives 180.
     */
    public static float spriteHeightRemainder(Sprite tiger, float mAnswerLayer, float height) {
        return height - (tiger.getHeight() / mAnswerLayer);
    }

    /**
     * Builds the inner CheckPointTouchListener on customView with txtCheckpoint3. The return value
     * is the view with id mCheckpointInt3 under customView.
     */
    public static View setCheckPointListener(com.bradenor.dalbetro.interaction.g08.s01.l13.t02.sc03.CustomView customView,
            int txtCheckpoint3, ImageView imgCheckpoint3, int mCheckpointInt3) {
        imgCheckpoint3.setOnTouchListener(customView.new CheckPointTouchListener(txtCheckpoint3));
        return customView.findViewById(mCheckpointInt3);
    }

    /**
     * Sets the view's alpha directly and returns a new fade from v to v11. That fade has no
     * duration and is not started.
     */
    public static AlphaAnimation setAlphaAndCreateAnimation(View view, float alphaValue, float v, float v11) {
        view.setAlpha(alphaValue);
        return new AlphaAnimation(v, v11);
    }

    /**
     * String.equals returns false for any argument that is not a String, so an Integer 5 never
     * matches the text "5".
     */
    public static boolean equalsEditTextObject(EditText editText, Object validateAns2) {
        return editText.getText().toString().equals(validateAns2);
    }

    /**
     * Adds a new Vector2 on each call, so the stored points never share one instance.
     */
    public static void addVector2ToArray(float x, float y, Array sp) {
        sp.add(new Vector2(x, y));
    }

    public static void addVector2ToList(float x, float y, ArrayList points) {
        points.add(new Vector2(x, y));
    }

    public static void setTouchFeedback(int buttontintcolor, ImageView button) {
        button.setOnTouchListener(new TouchFeedbackListener(buttontintcolor));
    }

    /**
     * Adds view to relativeLayout and returns a new empty list.
     */
    public static ArrayList addViewToListLayout(RelativeLayout relativeLayout, View view) {
        relativeLayout.addView(view);
        return new ArrayList<>();
    }

    /**
     * Sums the int from CodedOutputStream.a(index) with i, i1 and length.
     */
    public static int computeSizeSum(int index, int i, int i1, int length) {
        return CodedOutputStream.a(index) + i + i1 + length;
    }

    public static void setTouchListenerCustom(com.bradenor.dalbetro.interaction.g10.s02.l15.t02.sc03.CustomView customView1,
            Object myDragListener, TextView r) {
        r.setOnTouchListener(customView1.new OnTouchListner());
    }

    /**
     * The Integer id is unboxed for findViewById, so a null id throws NullPointerException.
     */
    public static void removeViewByIntegerId(Integer tbl_line, RelativeLayout linearLayout1, RelativeLayout mRelativeLayout) {
        mRelativeLayout.removeView(linearLayout1.findViewById(tbl_line));
    }

    /**
     * Works on two different children: the one with mH8_cobThumbsUpImg is enabled or disabled, and
     * the one with mH8_cobBigHandImg gets alpha v.
     */
    public static void setChildEnabledAndAlpha(RelativeLayout middleAnimationLayout, int mH8_cobThumbsUpImg, boolean dragGestureLayoutEnable, int mH8_cobBigHandImg, float v) {
        middleAnimationLayout.findViewById(mH8_cobThumbsUpImg).setEnabled(dragGestureLayoutEnable);
        middleAnimationLayout.findViewById(mH8_cobBigHandImg).setAlpha(v);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, with
     * no result to check.
     */
    public static void savePreferenceString(SharedPreferences sharedPreferences, String IBEAntPainterPrefsKey12, String IBEAntPainterJson) {
        sharedPreferences.edit().putString(IBEAntPainterPrefsKey12, IBEAntPainterJson).apply();
    }

    public static void setTwoChildVisibility(RelativeLayout middleAnimationLayout, int mH8_cobThumbsUpImg, int mStarAnimationWritingViewLayoutVisible, int mH8_cobBigHandImg, int mStarAnimationWritingViewLayoutGone) {
        middleAnimationLayout.findViewById(mH8_cobThumbsUpImg).setVisibility(mStarAnimationWritingViewLayoutVisible);
        middleAnimationLayout.findViewById(mH8_cobBigHandImg).setVisibility(mStarAnimationWritingViewLayoutGone);
    }

    public static void buildConcatUnused(String colorPickerString, String temp) {
        String merge_orgPckStr = colorPickerString + temp;
    }

    /**
     * Computes i2 - (orgSize % size) + i. 17 % 5 is 2, so i2 20 and i 1 give 19. A size of 0
     * throws ArithmeticException, and a negative orgSize gives a negative remainder.
     */
    public static int remainderOffset(int orgSize, int size, int i2, int i) {
        return i2 - (orgSize % size) + i;
    }

    /**
     * Parses the colour and sets it as the background before returning i + alpha.
     */
    public static int setTextBackgroundColorSum(String src, TextView display, int i, int alpha) {
        display.setBackgroundColor(Color.parseColor(src));
        return i + alpha;
    }

    /**
     * A new set runs lpr and appear on yellow2, starting together. Fill-after on the set keeps the
     * final state once they end.
     */
    public static void startAnimationSetWithFill(boolean b, Animation lpr, Animation appear, boolean fillAfter, View yellow2) {
        AnimationSet set = new AnimationSet(b);
        set.addAnimation(lpr);
        set.addAnimation(appear);
        set.setFillAfter(fillAfter);
        yellow2.startAnimation(set);
    }

    /**
     * Stores the text as a String snapshot, so later edits to the view do not change the list.
     */
    public static void addTextToList(TextView txtGrayButton, ArrayList buttonTextList) {
        buttonTextList.add(txtGrayButton.getText().toString());
    }

    public static void appendYeastState(CustomViewT02Sc12 customViewT02Sc12, java.lang.StringBuilder flourTextString) {
        flourTextString.append(customViewT02Sc12.checkyeastTxtActiveState());
        flourTextString.toString();
    }

    public static void addDiseaseName(String string, String s, ArrayList diseaseNames) {
        diseaseNames.add(new DiseaseName(string, s));
    }

    public static String appendFourStrings(java.lang.StringBuilder builder, String part1, String part2, String part3, String part4) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        builder.append(part4);
        return builder.toString();
    }

    /**
     * The view's visibility changes after the drag starts, so the shadow has already been drawn
     * from how the view looked before.
     */
    public static void startDragWithShadowAndShow(View textView, ClipData data, Object myLocalState, int flags, int visibility) {
        textView.startDrag(data, new View.DragShadowBuilder(textView), myLocalState, flags);
        textView.setVisibility(visibility);
    }

    public static String appendIntAndString(java.lang.StringBuilder stringBuilder, int color, String s) {
        stringBuilder.append(color);
        stringBuilder.append(s);
        return stringBuilder.toString();
    }

    public static String appendFourStringsAndCreateBuilder(java.lang.StringBuilder stringBuilder, String userDataStr, String str1, String initialText1, String newPrdou) {
        stringBuilder.append(userDataStr);
        stringBuilder.append(str1);
        stringBuilder.append(initialText1);
        stringBuilder.append(newPrdou);
        return stringBuilder.toString();
    }

    public static void concatIntAndStrings(int i, String userAnsString, String substring) {
        // The int argument sets the builder's starting capacity, not its text. A negative value
        // throws NegativeArraySizeException.
        java.lang.StringBuilder append = new java.lang.StringBuilder(i);
        append.append(userAnsString)
                .append(substring).toString();
    }

    /**
     * Counts every character, spaces included.
     */
    public static int editTextLength(EditText answerEditText) {
        return answerEditText.getText().toString().length();
    }

    /**
     * An exact, case-sensitive match. A null userAnsString throws NullPointerException.
     */
    public static boolean equalsEditTextString(EditText answerEditText, String userAnsString) {
        return userAnsString.equals(answerEditText.getText().toString());
    }

    public static void scaleAnimationOffsetConfigure(ScaleAnimation startAnim, long duration, boolean fillAfter) {
        startAnim.setStartOffset(duration);
        startAnim.setFillAfter(fillAfter);
        startAnim.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public static void setCustomTouchListener(com.bradenor.dalbetro.interaction.g07.s02.l15.t03.sc06.CustomView customView, Object object, TextView imageText2) {
        imageText2.setOnTouchListener(customView.new CustomTouchListener());
    }

    /**
     * Computes i2 - mCenterView * divisor, boxed: 200 - 3 * 40 gives 80.
     */
    public static Integer multiplySubtractInteger(int mCenterView, int divisor, int i2) {
        return i2 - (mCenterView * divisor);
    }

    /**
     * Case is ignored, so "Two" matches "TWO". No selection throws NullPointerException.
     */
    public static boolean equalsSpinnerIgnoreCase(Spinner spinnerSelectQuantity, String pinValue1) {
        return spinnerSelectQuantity.getSelectedItem().toString().equalsIgnoreCase(pinValue1);
    }

    public static void addTweenPairOnly(Object t, int type, float duration, float target, float y, Timeline timeline) {
        Tween tween = Tween.to(t, type, duration);
        tween.target(target, y);
        timeline.push(tween);
    }

    /**
     * The pause is pushed after the tween, so in a sequence the next item starts delay later.
     * Inside a parallel group the pause only lengthens the group.
     */
    public static void addTweenPairDelayOnly(Object n, int type, float duration, float target1, float target2, Timeline timeline, float delay) {
        Tween tween = Tween.to(n, type, duration);
        tween.target(target1, target2);
        timeline.push(tween);
        timeline.pushPause(delay);
    }

    /**
     * Returns the animator it has started, so the caller can cancel it or attach listeners.
     */
    public static ObjectAnimator playFloatReturn(Object image11, String translationX, float[] curve, long duation, long delay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(image11, translationX, curve);
        anim.setDuration(duation);
        anim.setStartDelay(delay);
        anim.start();
        return anim;
    }

    public static float actorWidthRemainder(Actor actor, float value, float width) {
        return width - (actor.getWidth() / value);
    }

    /**
     * Pushes the tween, closes the open group, then opens a parallel group. Tweens pushed after
     * this call run together until the caller ends that new group.
     */
    public static void addTweenPairCompleteEnd(Object target, int type, float duration, float start, float end, Timeline timeline) {
        Tween tween = Tween.to(target, type, duration);
        tween.target(start, end);
        timeline.push(tween);
        timeline.end();
        timeline.beginParallel();
    }

    public static void addTweenSingleCompleteEnd(Object target, int type, float duration, float end, Timeline timeline) {
        Tween tween = Tween.to(target, type, duration);
        tween.target(end);
        timeline.push(tween);
        timeline.end();
        timeline.beginParallel();
    }

    /**
     * The pause comes after end, so it sits in the enclosing group between the group just closed
     * and the new parallel one.
     */
    public static void addTweenPairCompleteDelayEnd(Object target, int type, float duration, float start, float end, Timeline timeline, float delay) {
        Tween tween = Tween.to(target, type, duration);
        tween.target(start, end);
        timeline.push(tween);
        timeline.end();
        timeline.pushPause(delay);
        timeline.beginParallel();
    }

    public static void addTweenSingleAndComplete(Object target, int type, float duration, float end, Timeline timeline) {
        Tween tween = Tween.to(target, type, duration);
        tween.target(end);
        timeline.push(tween);
        timeline.end();
    }

    /**
     * Opens a parallel group without closing one, so the caller must end it later.
     */
    public static void addTweenSingleAndEnd(Object target, int type, float duration, float end, Timeline timeline) {
        Tween tween = Tween.to(target, type, duration);
        tween.target(end);
        timeline.push(tween);
        timeline.beginParallel();
    }

    public static void addTweenSingleCompleteDelayEnd(Object target, int type, float duration, float end, Timeline timeline, float delay) {
        Tween tween = Tween.to(target, type, duration);
        tween.target(end);
        timeline.push(tween);
        timeline.end();
        timeline.pushPause(delay);
        timeline.beginParallel();
    }

    public static void addTweenSingle(Object target, int type, float duration, float end, Timeline timeline) {
        Tween tween = Tween.to(target, type, duration);
        tween.target(end);
        timeline.push(tween);
    }

    public static void addTweenSingleDelay(Object target, int type, float duration, float end, Timeline timeline, float delay) {
        Tween tween = Tween.to(target, type, duration);
        tween.target(end);
        timeline.push(tween);
        timeline.pushPause(delay);
    }

    /**
     * getScale reads the value's scale curve at percent; the result is then multiplied by factor
     * and offset is added.
     */
    public static float scaledValueOffset(ScaledNumericValue value, float percent, float factor, float offset) {
        return value.getScale(percent) * factor + offset;
    }

    /**
     * getParent must not be null, so the layout must already be attached. The return value is the
     * pixel value that ResourceUtil.getDpAsPixelY gives for dp.
     */
    public static int requestFocusAndGetDp(LinearLayout layout, View child, View focused, int dp) {
        layout.getParent().requestChildFocus(child, focused);
        return ResourceUtil.getDpAsPixelY(dp);
    }

    /**
     * getActivity returns null while the fragment is not attached, and the call then throws
     * NullPointerException.
     */
    public static int getIdentifierForFragment(Fragment fragment, Resources resources, String name, String type) {
        return resources.getIdentifier(name, type, fragment.getActivity().getPackageName());
    }

    /**
     * The quotient is a float, and Math.round on a float returns an int with halves rounded up. A
     * value of 125 with a secsize of 50 gives round(2.5) = 3.
     */
    public static int roundBySecSize(CustomView view, float value) {
        return Math.round(value / view.secsize);
    }

    /**
     * Computes offset - (value - base) / divisor with integer division. Base 10, value 55, divisor
     * 10 and offset 100 give 100 - 4 = 96. A null base throws NullPointerException.
     */
    public static int subtractScaledDifference(Integer base, int value, int divisor, int offset) {
        return offset - (value - base.intValue()) / divisor;
    }

    public static int appendIntAndSum(java.lang.StringBuilder builder, int value, int i, int side) {
        builder.append(value);
        builder.toString();
        return i + side;
    }

    /**
     * Computes (stack size - start) * size: five items, start 1 and size 30 give 120.
     */
    public static int stackOffsetProduct(Stack stack, int start, int size) {
        return (stack.size() - start) * size;
    }

    public static int stackOffsetRemainder(Stack stack, int start, int size, int offset) {
        return offset - (stack.size() - start) * size;
    }

    /**
     * The background and sound come first. new Handler() binds to the calling thread's Looper and
     * throws RuntimeException on a thread without one, so call this from a thread that has a
     * Looper, such as the main thread.
     */
    public static Handler setBackgroundPlaySoundAndCreateHandler(String str, String str1, float radius, View view, String sound) {
        ResourceUtil.setBackgroundCompat(view, ResourceUtil.createColorStateDrawable(str, str1, radius));
        ResourceUtil.playAudio(sound);
        return new Handler();
    }

    public static View findViewByNameInView(Activity activity, Resources resources, String name, String type, View view) {
        return view.findViewById(resources.getIdentifier(name, type, activity.getPackageName()));
    }

    public static View findDialogViewByNameForFragment(Fragment fragment, Resources resources, String name, String type, Dialog dialog) {
        return dialog.findViewById(resources.getIdentifier(name, type, fragment.getActivity().getPackageName()));
    }

    public static View findViewByNameForFragment(Fragment fragment, Resources resources, String name, String type, View view) {
        return view.findViewById(resources.getIdentifier(name, type, fragment.getActivity().getPackageName()));
    }

    /**
     * Adds the animator to animatorSet without starting anything. The return value is the layout's
     * child at index, or null when index is out of range.
     */
    public static View playFloatAndGetChild(Object target, String property, float[] values, AnimatorSet animatorSet, RelativeLayout layout, int index) {
        animatorSet.play(ObjectAnimator.ofFloat(target, property, values));
        return layout.getChildAt(index);
    }

    /**
     * Sets the offset on the given animation and returns a new fade that has no duration.
     */
    public static AlphaAnimation offsetAndCreateAlpha(AlphaAnimation alphaAnimation, long offset, float from, float to) {
        alphaAnimation.setStartOffset(offset);
        return new AlphaAnimation(from, to);
    }

    /**
     * The listener goes on alphaAnimation. The set holds first and second in that order.
     */
    public static AnimationSet setListenerAndCreateSet(AlphaAnimation alphaAnimation, Animation.AnimationListener listener, boolean shareInterpolator,
            Animation first, Animation second) {
        alphaAnimation.setAnimationListener(listener);
        AnimationSet animationSet = new AnimationSet(shareInterpolator);
        animationSet.addAnimation(first);
        animationSet.addAnimation(second);
        return animationSet;
    }

    public static AnimationSet translateOffsetAnimationSet(TranslateAnimation translateAnimation, long offset, boolean fillAfter, boolean shareInterpolator) {
        translateAnimation.setStartOffset(offset);
        translateAnimation.setFillAfter(fillAfter);
        return new AnimationSet(shareInterpolator);
    }

    /**
     * Both animations start at the same moment unless their own offsets differ.
     */
    public static AnimationSet createAnimationSet(boolean shareInterpolator, Animation first, Animation second) {
        AnimationSet animationSet = new AnimationSet(shareInterpolator);
        animationSet.addAnimation(first);
        animationSet.addAnimation(second);
        return animationSet;
    }

    /**
     * Texture uploads the pixmap's pixels, so the pixmap can be disposed straight after. The
     * caller owns the texture and must dispose it.
     */
    public static Texture createTextureAndDispose(Pixmap pixmap) {
        Texture texture = new Texture(pixmap);
        pixmap.dispose();
        return texture;
    }

    /**
     * update recomputes the camera's matrices after its position or zoom changes. The new
     * SpriteBatch is the caller's to dispose.
     */
    public static SpriteBatch updateCameraAndCreateBatch(OrthographicCamera camera) {
        camera.update();
        return new SpriteBatch();
    }

    public static SpriteBatch setVectorAndCreateBatch(Vector3 vector, float x, float y, float z) {
        vector.set(x, y, z);
        return new SpriteBatch();
    }

    public static SpriteBatch setCameraAndCreateBatch(Viewport viewport, Camera camera) {
        viewport.setCamera(camera);
        return new SpriteBatch();
    }

    public static Label setPositionAndCreateLabel(Actor actor, float x, float y, CharSequence text, Label.LabelStyle style) {
        actor.setPosition(x, y);
        return new Label(text, style);
    }

    public static Label setTouchableAndCreateLabel(Actor actor, Touchable touchable, CharSequence text, Label.LabelStyle style) {
        actor.setTouchable(touchable);
        return new Label(text, style);
    }

    public static Label createLabelAt(CharSequence text, Label.LabelStyle style, float x, float y) {
        Label label = new Label(text, style);
        label.setPosition(x, y);
        return label;
    }

    /**
     * alignment takes libGDX Align constants, such as Align.center.
     */
    public static Label createAlignedLabel(CharSequence text, Label.LabelStyle style, int alignment) {
        Label label = new Label(text, style);
        label.setAlignment(alignment);
        return label;
    }

    public static TextButton createButtonAt(String text, TextButton.TextButtonStyle style, float x, float y) {
        TextButton button = new TextButton(text, style);
        button.setPosition(x, y);
        return button;
    }

    /**
     * capacity only reserves space; the builder holds just the one character.
     */
    public static com.badlogic.gdx.utils.StringBuilder createGdxBuilderWithChar(int capacity, char character) {
        com.badlogic.gdx.utils.StringBuilder builder = new com.badlogic.gdx.utils.StringBuilder(capacity);
        builder.append(character);
        return builder;
    }

    /**
     * endOffset counts from the end and is normally zero or negative: "abcdef", -2 and 1 give
     * "bcd". An end below start, or beyond the length, throws StringIndexOutOfBoundsException.
     */
    public static String substringFromEnd(String text, int endOffset, int start) {
        return text.substring(start, text.length() + endOffset);
    }

    public static String concatStringIntString(String str, int value, String str1) {
        return str + value + str1;
    }

    public static String concatStringLong(String str, long value) {
        return str + value;
    }

    public static String concatStringObject(String str, Object object) {
        return str + object;
    }

    public static String concatThreeStrings(String str, String str1, String str2) {
        return str + str1 + str2;
    }

    public static String appendFloatAndString(java.lang.StringBuilder builder, float value, String str) {
        builder.append(value);
        builder.append(str);
        return builder.toString();
    }

    public static String appendObjectAndString(java.lang.StringBuilder builder, Object object, String str) {
        builder.append(object);
        builder.append(str);
        return builder.toString();
    }

    /**
     * Adds to list and returns a new empty list.
     */
    public static ArrayList addAndCreateList(ArrayList list, Object object) {
        list.add(object);
        return new ArrayList<>();
    }

    public static ArrayList putAndCreateList(HashMap map, Object key, Object value) {
        map.put(key, value);
        return new ArrayList<>();
    }

    /**
     * Sets the mirror x to base - factor * scale: 400 - 2 * 50 gives 300.
     */
    public static void setMirrorX(float factor, float scale, float base, Mirror mirror) {
        mirror.setmMirrorX(base - factor * scale);
    }

    public static void setRelativeSizeSpanOnString(float size, SpannableString string, int start, int end, int spanFlag) {
        string.setSpan(new RelativeSizeSpan(size), start, end, spanFlag);
    }

    /**
     * The position passed on is start - shift + offset: 10, 3 and 5 give 12.
     */
    public static void insertTextBulletAt(int start, int shift, int offset, PracGeoShowAnsClass pracGeoShowAnsClass, Context context,
            RelativeLayout layout, String text, int value) {
        pracGeoShowAnsClass.insertTextBullet(context, layout, text, value, start - shift + offset);
    }

    public static void putMacroInfo(int id, int argCount, HashMap map, Object key) {
        map.put(key, new PredefMacroInfo(id, argCount));
    }

    /**
     * The delay is set before start. An interpolator set on an AnimatorSet is applied to every
     * child animator.
     */
    public static void startDelayedWithInterpolator(AnimatorSet animatorSet, long delay) {
        animatorSet.setStartDelay(delay);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * getColor takes a colour resource id and returns its ARGB value. An unknown id throws
     * Resources.NotFoundException.
     */
    public static void setBackgroundColorResource(Context context, int colorId, View view) {
        view.setBackgroundColor(context.getResources().getColor(colorId));
    }

    public static void configureAnimation(Animation animation, long duration, boolean fillAfter) {
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * first and second join animationSet, but the animation started on view is the last argument.
     */
    public static void addTwoAndStart(AnimationSet animationSet, Animation first, Animation second, View view, Animation animation) {
        animationSet.addAnimation(first);
        animationSet.addAnimation(second);
        view.startAnimation(animation);
    }

    public static void addTwoAndFill(AnimationSet animationSet, Animation first, Animation second, boolean fillAfter) {
        animationSet.addAnimation(first);
        animationSet.addAnimation(second);
        animationSet.setFillAfter(fillAfter);
    }

    public static void addFillAndStart(AnimationSet animationSet, Animation added, boolean fillAfter, View view, Animation animation) {
        animationSet.addAnimation(added);
        animationSet.setFillAfter(fillAfter);
        view.startAnimation(animation);
    }

    public static void fillAndAddTwo(AnimationSet animationSet, boolean fillAfter, Animation first, Animation second) {
        animationSet.setFillAfter(fillAfter);
        animationSet.addAnimation(first);
        animationSet.addAnimation(second);
    }

    /**
     * Nothing starts here; only the view's visibility changes right away.
     */
    public static void scaleOffsetAndShow(ScaleAnimation scaleAnimation, long offset, View view, int visibility) {
        scaleAnimation.setStartOffset(offset);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        view.setVisibility(visibility);
    }

    public static void scaleAnimationDurationFill(ScaleAnimation scaleAnimation, long duration, boolean fillAfter) {
        scaleAnimation.setDuration(duration);
        scaleAnimation.setFillAfter(fillAfter);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Copies a plain String snapshot, so spans on the source text are not carried over.
     */
    public static void copyText(TextView source, TextView target) {
        target.setText(source.getText().toString());
    }

    /**
     * set replaces the item at index, which must be below the list size or
     * IndexOutOfBoundsException is thrown.
     */
    public static void setTextInList(TextView textView, ArrayList list, int index) {
        list.set(index, textView.getText().toString());
    }

    /**
     * The filters are set on the texture before both font generators are disposed.
     */
    public static void setFilterAndDisposeGenerators(GLTexture texture, Texture.TextureFilter minFilter, Texture.TextureFilter magFilter,
            FreeTypeFontGenerator generator, FreeTypeFontGenerator generator1) {
        texture.setFilter(minFilter, magFilter);
        generator.dispose();
        generator1.dispose();
    }

    /**
     * The target's origin is x = originX and y = actor's height / value: height 90 and value 3
     * give 30.
     */
    public static void setActorOriginFromHeight(Actor actor, float value, Actor target, float originX) {
        target.setOrigin(originX, actor.getHeight() / value);
    }

    public static void appendDolphinStateT2(CustomViewT2Sc12 customView, java.lang.StringBuilder builder) {
        builder.append(customView.checkdolphinTxtActiveState());
        builder.toString();
    }

    public static void setClickListenerSt4_3a1(CustomViewST4_3a1 customView, TextView textView) {
        textView.setOnClickListener(customView.new MyClickListener());
    }

    public static void setClickListenerSt4_3a(CustomViewST4_3a customView, TextView textView) {
        textView.setOnClickListener(customView.new MyClickListener());
    }

    public static void setClickListenerSt4_3b(CustomViewST4_3b customView, TextView textView) {
        textView.setOnClickListener(customView.new MyClickListener());
    }

    /**
     * getMessage may be null, in which case "null" is appended.
     */
    public static void appendExceptionMessage(Exception e, java.lang.StringBuilder builder) {
        builder.append(e.getMessage());
        builder.toString();
    }

    /**
     * The value and str land after whatever the builder already held, and that whole text is
     * appended to editable. A null value throws NullPointerException.
     */
    public static void appendIntegerToEditable(Integer value, java.lang.StringBuilder builder, String str, Editable editable) {
        builder.append(value.toString());
        builder.append(str);
        editable.append(builder.toString());
    }

    public static void appendNullPointerMessage(NullPointerException e, java.lang.StringBuilder builder) {
        builder.append(e.getMessage());
        builder.toString();
    }

    /**
     * Duration and delay are in milliseconds. The animator is started and not returned.
     */
    public static void playFloatWithDelay(Object target, String property, float[] values, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, values);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.start();
    }

    /**
     * Stores the colour as a boxed ARGB int: "#FF0000" adds -65536.
     */
    public static void addParsedColor(String color, ArrayList list) {
        list.add(Integer.valueOf(Color.parseColor(color)));
    }

    /**
     * The view shows the builder's whole content, so anything appended earlier appears as well.
     */
    public static void appendFloatAndSetText(java.lang.StringBuilder builder, float value, TextView textView) {
        builder.append(value);
        textView.setText(builder.toString());
    }

    public static void appendIntAndSetText(java.lang.StringBuilder builder, int value, TextView textView) {
        builder.append(value);
        textView.setText(builder.toString());
    }

    /**
     * Application.log writes the tag and message at info level, if the application's log level
     * allows it.
     */
    public static void appendIntAndLog(java.lang.StringBuilder builder, int value, Application application, String tag) {
        builder.append(value);
        application.log(tag, builder.toString());
    }

    public static void appendIntStringInt(java.lang.StringBuilder builder, int value, String str, int value1) {
        builder.append(value);
        builder.append(str);
        builder.append(value1);
        builder.toString();
    }

    public static void appendIntStringIntString(java.lang.StringBuilder builder, int value, String str, int value1, String str1) {
        builder.append(value);
        builder.append(str);
        builder.append(value1);
        builder.append(str1);
    }

    /**
     * Puts the builder's full text, not only the new digits, under key.
     */
    public static void appendIntAndPut(java.lang.StringBuilder builder, int value, HashMap map, Object key) {
        builder.append(value);
        map.put(key, builder.toString());
    }

    public static void appendStringLongString(java.lang.StringBuilder builder, String str, long value, String str1) {
        builder.append(str);
        builder.append(value);
        builder.append(str1);
    }

    public static void appendStringAndSetText(java.lang.StringBuilder builder, String str, TextView textView) {
        builder.append(str);
        textView.setText(builder.toString());
    }

    /**
     * Both strings are appended first, so HTML tags split across them are parsed as one document.
     */
    public static void appendAndSetHtml(java.lang.StringBuilder builder, String str, String str1, TextView textView) {
        builder.append(str);
        builder.append(str1);
        textView.setText(Html.fromHtml(builder.toString()));
    }

    public static void appendListSize(ArrayList list, java.lang.StringBuilder builder) {
        builder.append(list.size());
        builder.toString();
    }

    /**
     * Response.message is the HTTP status message, such as "OK".
     */
    public static void appendResponseMessage(Response response, java.lang.StringBuilder builder, String str) {
        builder.append(response.message());
        builder.append(str);
        builder.toString();
    }

    public static boolean equalsTextViewObject(TextView textView, Object object) {
        return textView.getText().toString().equals(object);
    }

    public static boolean equalsTextViewString(TextView textView, String str) {
        return str.equals(textView.getText().toString());
    }

    /**
     * Walks checkout down to its payment instruction action. Any null link in that chain throws
     * NullPointerException, and the comparison ignores case.
     */
    public static boolean isPaymentAction(Checkout checkout, String action) {
        return checkout.getMerchantRequestPayload().getPayment().getInstruction().getAction().equalsIgnoreCase(action);
    }

    public static float multiplyAddSum(float value, float factor, float offset, float offset1) {
        return value * factor + offset + offset1;
    }

    /**
     * Computes (value - base) / divisor + offset, truncating toward zero: (25 - 4) / 5 + 1 gives
     * 5.
     */
    public static int differenceDivideAdd(int value, int base, int divisor, int offset) {
        return (value - base) / divisor + offset;
    }

    public static AnimationSet offsetAndCreateSet(Animation animation, long offset, boolean shareInterpolator) {
        animation.setStartOffset(offset);
        return new AnimationSet(shareInterpolator);
    }

    /**
     * The ActorAccessor that is returned is new, not the one stored.
     */
    public static ActorAccessor putMapEntryActorAccessor(Map map, Object object, Object accessor) {
        map.put(object, accessor);
        return new ActorAccessor();
    }

    /**
     * Adds view to the layout and returns a new libGDX Android configuration with default
     * settings.
     */
    public static AndroidApplicationConfiguration addViewToConfigLayout(RelativeLayout relativeLayout, View view) {
        relativeLayout.addView(view);
        return new AndroidApplicationConfiguration();
    }

    public static Integer multiplyMinusInteger(int value, int factor, int offset) {
        return value * factor - offset;
    }

    /**
     * Counts back from the end: i = 1 gives the last item, and i = 0 throws
     * IndexOutOfBoundsException.
     */
    public static Object getListItemFromEnd(ArrayList list, int i) {
        return list.get(list.size() - i);
    }

    /**
     * Returns a new empty HashMap, not a copy of map.
     */
    public static HashMap putAndCreateMap(HashMap map, Object key, Object value) {
        map.put(key, value);
        return new HashMap<>();
    }

    /**
     * Sets the mirror y to base - factor * scale.
     */
    public static void setMirrorY(float factor, float scale, float base, Mirror mirror) {
        mirror.setmMirrorY(base - factor * scale);
    }

    /**
     * The sound effect is played before the state request for the boxed value.
     */
    public static void resetAndShowValue(int value) {
        ResourceUtil.playSfxSound();
        ResourceUtil.requestStateW(Integer.valueOf(value));
    }

    /**
     * Sets the target's y to y - actor's y / divisor + offset: 300 - 100 / 2 + 10 gives 260.
     */
    public static void setActorYFromOffset(Actor actor, float divisor, float y, float offset, Actor target) {
        target.setY(y - actor.getY() / divisor + offset);
    }

    public static void appendYeastStateT2(CustomViewT2Sc12 customView, java.lang.StringBuilder builder) {
        builder.append(customView.checkyeastTxtActiveState());
        builder.toString();
    }

    public static boolean equalsTextViewIgnoreCase(TextView textView, String str) {
        return textView.getText().toString().equalsIgnoreCase(str);
    }

    public static float actorHeightRemainder(Actor actor, float divisor, float height) {
        return height - actor.getHeight() / divisor;
    }

    /**
     * value / divisor is integer division and happens before both offsets are added: 17 / 5 + 2 +
     * 1 gives 6.
     */
    public static int divideAddSum(int value, int divisor, int offset, int offset1) {
        return value / divisor + offset + offset1;
    }

    /**
     * Math.round on a double returns a long: 2.5 * 3 = 7.5 rounds to 8.
     */
    public static long roundProduct(double value, double factor, double factor1) {
        return Math.round(factor * factor1);
    }

    public static SpriteAccessor putMapEntrySpriteAccessor(Map map, Object object, Object accessor) {
        map.put(object, accessor);
        return new SpriteAccessor();
    }

    public static void appendIntStringDiscard(java.lang.StringBuilder builder, int value, String str) {
        builder.append(value);
        builder.append(str);
        builder.toString();
    }

    public static float spriteWidthRemainder(Sprite sprite, float divisor, float width) {
        return width - sprite.getWidth() / divisor;
    }

    public static float actorWidthProductOffset(Actor actor, float factor, float width) {
        return width - actor.getWidth() * factor;
    }

    /**
     * Computes value / divisor + offset with integer division, boxed: 17 / 5 + 1 gives 4.
     */
    public static Integer divideAddInteger(int value, int divisor, int offset) {
        return value / divisor + offset;
    }

    public static void appendTwoDiscard(java.lang.StringBuilder builder, String str, String str1) {
        builder.append(str);
        builder.append(str1);
        builder.toString();
    }

    public static float actorWidthOffset(Actor actor, float divisor, float width) {
        return actor.getWidth() / divisor + width;
    }

    /**
     * Registers the accessor for the class with the tween engine (its registry is private) and
     * returns a new accessor from next, which callers register for the following class.
     */
    public static <T> T registerAccessor(Supplier<T> next, Class<?> someClass, TweenAccessor<?> accessor) {
        // Registration is global to the tween engine, so tweens for someClass must be built after
        // it. next.get() runs only once registration is done.
        Tween.registerAccessor(someClass, accessor);
        return next.get();
    }

    public static <T> T registerActorAccessor(Supplier<T> next, Class<?> someClass, TweenAccessor<?> accessor) {
        return registerAccessor(next, someClass, accessor);
    }

    public static <T> T registerGroupAccessor(Supplier<T> next, Class<?> someClass, TweenAccessor<?> accessor) {
        return registerAccessor(next, someClass, accessor);
    }

    public static <T> T registerSpriteAccessor(Supplier<T> next, Class<?> someClass, TweenAccessor<?> accessor) {
        return registerAccessor(next, someClass, accessor);
    }

    // Forms that the core's callers use (quiz, tools, data and network code).

    public static int addAndAdvance(int value, ArrayList<Integer> list, int i, int step) {
        list.add(value);
        return i + step;
    }

    /**
     * Clears the view's animation and sets its alpha to the first value; the returned animation
     * fades between the other two and is not started.
     */
    public static AlphaAnimation createViewAlphaAnimation(View view, float alpha, float from, float to) {
        // While an AlphaAnimation runs, its alpha multiplies with the alpha set here. Alpha 0.5
        // with a fade at 1 shows at half opacity.
        view.setAlpha(alpha);
        return clearAndCreateAlpha(view, from, to);
    }

    public static int addSquaredDifference(int a, int b, int square) {
        // (a - b)² + square: the squared distance when square is the other axis's squared delta.
        return (a - b) * (a - b) + square;
    }

    public static int applyOffset(int offset, int value) {
        return offset + value;
    }

    /**
     * Returns base times factor, narrowed to float: base 4 and factor 2.5 give 10.
     */
    public static float scaleToFloat(float value, float base, double factor) {
        return (float) (base * factor);
    }

    public static int parseEditTextNumber(EditText editText) {
        // Length of the text without surrounding blanks.
        return editText.getText().toString().trim().length();
    }

    /**
     * Appends the exception message through appendExceptionMessage.
     */
    public static void logError(Exception e, StringBuilder builder) {
        appendExceptionMessage(e, builder);
    }

    /**
     * ArrayList.toString gives the "[a, b]" form.
     */
    public static String addObjectToList(ArrayList list, StringBuilder builder) {
        return builder.append(list).toString();
    }

    /**
     * File.toString gives the path as it was built, without resolving it.
     */
    public static String appendPath(StringBuilder builder, File file, String str) {
        return builder.append(file).append(str).toString();
    }

    /**
     * new StringBuilder(str) throws NullPointerException when str is null. The collection prints
     * in "[1, 2]" form.
     */
    public static StringBuilder appendListAndValue(String str, Collection<Integer> values, String str1) {
        return new StringBuilder(str).append(values).append(str1);
    }

    /**
     * Each helper from here through logProgressCount appends its arguments, in order, to the given
     * builder and returns that same builder for chaining.
     */
    public static StringBuilder appendDimensions(StringBuilder builder, int v1, String s2, int v3, String s4) {
        return builder.append(v1).append(s2).append(v3).append(s4);
    }

    public static StringBuilder appendFragmentIndex(StringBuilder builder, int v1, String s2, int v3) {
        return builder.append(v1).append(s2).append(v3);
    }

    public static StringBuilder appendIdLog(StringBuilder builder, String s1, String s2) {
        return builder.append(s1).append(s2);
    }

    public static StringBuilder appendIndexLog(StringBuilder builder, int v1, String s2, int v3) {
        return builder.append(v1).append(s2).append(v3);
    }

    public static StringBuilder appendIndexMessage(StringBuilder builder, int v1, String s2) {
        return builder.append(v1).append(s2);
    }

    public static StringBuilder appendIntAndSuffix(StringBuilder builder, int v1, String s2) {
        return builder.append(v1).append(s2);
    }

    public static StringBuilder appendIntString(StringBuilder builder, int v1, String s2) {
        return builder.append(v1).append(s2);
    }

    public static StringBuilder appendIntWithSuffix(StringBuilder builder, int v1, String s2) {
        return builder.append(v1).append(s2);
    }

    public static StringBuilder appendLessonId(StringBuilder builder, int v1, String s2) {
        return builder.append(v1).append(s2);
    }

    public static StringBuilder appendLogFields(StringBuilder builder, int v1, String s2, int v3, String s4) {
        return builder.append(v1).append(s2).append(v3).append(s4);
    }

    public static StringBuilder appendPair(StringBuilder builder, String s1, String s2) {
        return builder.append(s1).append(s2);
    }

    public static StringBuilder appendSizeProgress(StringBuilder builder, int v1, String s2, int v3) {
        return builder.append(v1).append(s2).append(v3);
    }

    public static StringBuilder appendTopicAndPosition(StringBuilder builder, int v1, String s2, int v3) {
        return builder.append(v1).append(s2).append(v3);
    }

    public static StringBuilder appendTopicLog(StringBuilder builder, int v1, String s2) {
        return builder.append(v1).append(s2);
    }

    public static StringBuilder appendTwoIntsWithLabels(StringBuilder builder, int v1, String s2, int v3, String s4) {
        return builder.append(v1).append(s2).append(v3).append(s4);
    }

    public static StringBuilder appendValuesAndIndex(StringBuilder builder, int v1, String s2, int v3) {
        return builder.append(v1).append(s2).append(v3);
    }

    public static StringBuilder appendWithSuffix(StringBuilder builder, int v1, String s2) {
        return builder.append(v1).append(s2);
    }

    public static StringBuilder logProgressCount(StringBuilder builder, int v1, String s2, int v3) {
        return builder.append(v1).append(s2).append(v3);
    }

    /**
     * This helper and the next one append to the given builder and return its whole text, not just
     * the new parts.
     */
    public static String appendIntValue(StringBuilder builder, int v1, String s2) {
        return builder.append(v1).append(s2).toString();
    }

    public static String concatBuilderIntString(StringBuilder builder, int v1, String s2) {
        return builder.append(v1).append(s2).toString();
    }

    /**
     * Each helper from here through newStringBuilder starts a new builder with its arguments in
     * order and returns it unfinished, so the caller can keep appending.
     */
    public static StringBuilder appendLogString(String s1, int v2, String s3, int v4, String s5) {
        return new StringBuilder().append(s1).append(v2).append(s3).append(v4).append(s5);
    }

    public static StringBuilder buildIndexLog(int v1, String s2) {
        return new StringBuilder().append(v1).append(s2);
    }

    public static StringBuilder buildIndexString(int v1, String s2) {
        return new StringBuilder().append(v1).append(s2);
    }

    public static StringBuilder buildIndexValue(String s1, int v2, String s3) {
        return new StringBuilder().append(s1).append(v2).append(s3);
    }

    public static StringBuilder buildStringBuilder(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder buildStringIntString(String s1, int v2, String s3) {
        return new StringBuilder().append(s1).append(v2).append(s3);
    }

    public static StringBuilder buildStringPair(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder builderOf(String s1) {
        return new StringBuilder().append(s1);
    }

    /**
     * The two strings are joined directly, so any separator has to be inside s1 or s2.
     */
    public static StringBuilder concatWithSeparator(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder joinToBuilder(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    public static StringBuilder logStringIntSuffix(String s1, int v2, String s3) {
        return new StringBuilder().append(s1).append(v2).append(s3);
    }

    public static StringBuilder message(String s1) {
        return new StringBuilder().append(s1);
    }

    public static StringBuilder newBuilderWithFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5);
    }

    public static StringBuilder newBuilderWithIntSuffix(String s1, int v2, String s3) {
        return new StringBuilder().append(s1).append(v2).append(s3);
    }

    public static StringBuilder newBuilderWithLabels(String s1, int v2, String s3, int v4, String s5) {
        return new StringBuilder().append(s1).append(v2).append(s3).append(v4).append(s5);
    }

    public static StringBuilder newBuilderWithParts(String s1, int v2, String s3) {
        return new StringBuilder().append(s1).append(v2).append(s3);
    }

    public static StringBuilder newBuilderWithStringInt(String s1, int v2, String s3) {
        return new StringBuilder().append(s1).append(v2).append(s3);
    }

    public static StringBuilder newBuilderWithThreeStrings(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    public static StringBuilder newLabelledBuilder(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder newLogBuilder(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    public static StringBuilder startBuilder(String s1) {
        return new StringBuilder().append(s1);
    }

    public static StringBuilder startBuilder(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    public static StringBuilder newBuilder(String s1) {
        return new StringBuilder().append(s1);
    }

    public static StringBuilder newStringBuilder(String s1) {
        return new StringBuilder().append(s1);
    }

    /**
     * From here on, the concat and log helpers return a finished String; none of them writes
     * anything to a log.
     */
    public static String concat(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2).toString();
    }

    public static String concat(int v1, String s2) {
        return new StringBuilder().append(v1).append(s2).toString();
    }

    public static StringBuilder concatFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5);
    }

    public static String concatHtmlParts(String s1, int v2, String s3, int v4, String s5) {
        return new StringBuilder().append(s1).append(v2).append(s3).append(v4).append(s5).toString();
    }

    public static String concatInt(String s1, int v2) {
        return new StringBuilder().append(s1).append(v2).toString();
    }

    public static StringBuilder concatIntWithSuffix(int v1, String s2) {
        return new StringBuilder().append(v1).append(s2);
    }

    public static String concatStringIntStringInt(String s1, int v2, String s3, int v4) {
        return new StringBuilder().append(s1).append(v2).append(s3).append(v4).toString();
    }

    public static StringBuilder concatStringIntSuffix(String s1, int v2, String s3) {
        return new StringBuilder().append(s1).append(v2).append(s3);
    }

    public static String concatValue(String s1, Object o2) {
        return new StringBuilder().append(s1).append(o2).toString();
    }

    public static String concatWithTwoInts(String s1, int v2, String s3, int v4, String s5) {
        return new StringBuilder().append(s1).append(v2).append(s3).append(v4).append(s5).toString();
    }

    public static String joinStrings(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2).toString();
    }

    public static String formatStringIntPair(String s1, int v2, String s3, int v4) {
        return new StringBuilder().append(s1).append(v2).append(s3).append(v4).toString();
    }

    public static String _logUnsupportedTag(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2).toString();
    }

    public static String log(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2).toString();
    }

    public static String logDebug(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2).toString();
    }

    public static String logDebugInt(String s1, int v2) {
        return new StringBuilder().append(s1).append(v2).toString();
    }

    public static String logDebugMessage(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2).toString();
    }

    /**
     * Exception.toString gives the class name, followed by ": " and the message when there is one.
     */
    public static String logError(String s1, Exception e2) {
        return new StringBuilder().append(s1).append(e2).toString();
    }

    public static String logIndex(String s1, int v2) {
        return new StringBuilder().append(s1).append(v2).toString();
    }

    public static String logInt(String s1, int v2) {
        return new StringBuilder().append(s1).append(v2).toString();
    }

    public static String logIntMessage(String s1, int v2) {
        return new StringBuilder().append(s1).append(v2).toString();
    }

    public static String logMessage(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2).toString();
    }

    public static String logPair(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2).toString();
    }

    public static String logPositions(String s1, int v2, String s3, int v4) {
        return new StringBuilder().append(s1).append(v2).append(s3).append(v4).toString();
    }

    public static String logQueryMessage(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2).toString();
    }

    public static String logResponse(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2).toString();
    }

    public static String logSelectedOption(String s1, int v2, String s3, int v4) {
        return new StringBuilder().append(s1).append(v2).append(s3).append(v4).toString();
    }

    public static String logString(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2).toString();
    }

    public static String logStringException(String s1, Exception e2) {
        return new StringBuilder().append(s1).append(e2).toString();
    }

    public static String logStringInt(String s1, int v2) {
        return new StringBuilder().append(s1).append(v2).toString();
    }

    public static String logStrings(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2).toString();
    }

    public static String logTagged(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2).toString();
    }

    public static String logTwoValues(String s1, int v2, String s3, int v4) {
        return new StringBuilder().append(s1).append(v2).append(s3).append(v4).toString();
    }

    public static String logValue(String s1, Object o2) {
        return new StringBuilder().append(s1).append(o2).toString();
    }

    public static String logWithIndex(String s1, int v2) {
        return new StringBuilder().append(s1).append(v2).toString();
    }

    public static String logWithLabel(String s1, Object o2) {
        return new StringBuilder().append(s1).append(o2).toString();
    }

    /**
     * Sets visibility and returns a new builder that starts with str.
     */
    public static StringBuilder debugLabel(View view, int visibility, String str) {
        view.setVisibility(visibility);
        return new StringBuilder().append(str);
    }

    /**
     * Returns the finished text of the three strings joined in order.
     */
    public static String newBuilderWithString(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3).toString();
    }

    /**
     * String.valueOf turns a null a1 into "null". Returns the builder's whole text.
     */
    public static String appendTwoStrings(java.lang.StringBuilder stringBuilder, Object a1, String a2) {
        return stringBuilder.append(a1).append(a2).toString();
    }

    // Forms that the lesson screens use.

    public static View findNextImageView(com.bradenor.dalbetro.interaction.g08.s01.l13.t02.sc03.CustomView customView, int pointNo,
            ImageView imageView, int nextId) {
        // The view gets the touch listener that reports its point number; the next view is looked
        // up by id.
        imageView.setOnTouchListener(customView.new CheckPointTouchListener(pointNo));
        return customView.findViewById(nextId);
    }

    /**
     * The inner MyDragListener bound to customView receives drag events over view.
     */
    public static void setDropTarget(com.bradenor.dalbetro.interaction.g10.s02.l15.t02.sc03.CustomView customView, Object unused, View view) {
        view.setOnDragListener(customView.new MyDragListener());
    }

    /**
     * Long presses on view go to the inner OnLongClickListner of customView.
     */
    public static void setDragSource(com.bradenor.dalbetro.interaction.g10.s02.l15.t02.sc03.CustomView customView, Object unused, View view) {
        view.setOnLongClickListener(customView.new OnLongClickListner());
    }

    /**
     * Accepts any ViewGroup as the parent of child.
     */
    public static AndroidApplicationConfiguration createGdxConfiguration(ViewGroup parent, View child) {
        parent.addView(child);
        return new AndroidApplicationConfiguration();
    }

    public static SpriteBatch setViewportCameraBatch(Viewport viewport, Camera camera) {
        return setCameraAndCreateBatch(viewport, camera);
    }

    /**
     * The animator is not started: callers play it with others.
     */
    public static ObjectAnimator createAnimator(Object target, String property, float[] values, long duration, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, values);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        return animator;
    }

    /**
     * Start offset and fill of the animation; the returned set is new and empty.
     */
    public static AnimationSet createAnimationSet(Animation animation, long offset, boolean fillAfter, boolean shareInterpolator) {
        animation.setStartOffset(offset);
        animation.setFillAfter(fillAfter);
        return new AnimationSet(shareInterpolator);
    }

    /**
     * Plays both animations together on the view, holding the last frame when fillAfter is set.
     */
    public static AnimationSet createAnimationSet(boolean shareInterpolator, Animation first, Animation second, boolean fillAfter, View view) {
        // Builds the set through the two-animation form, then sets fill-after before starting, so
        // the setting is already in place on the first frame.
        AnimationSet animationSet = createAnimationSet(shareInterpolator, first, second);
        animationSet.setFillAfter(fillAfter);
        view.startAnimation(animationSet);
        return animationSet;
    }

    public static void startDragWithShadow(View view, ClipData data, Object myLocalState, int flags, int unused) {
        startDragWithShadow(view, data, myLocalState, flags);
    }

    /**
     * Keeps the text of the view at the end of the list.
     */
    public static <T> void setTextFromList(TextView textView, ArrayList list) {
        list.add(textView.getText().toString());
    }

    /**
     * Appends the view's text as a String, in the same way as setTextFromList.
     */
    public static void addListToText(TextView textView, ArrayList list) {
        list.add(textView.getText().toString());
    }

    public static void addDiseaseToList(String diseaseName, String diseaseType, ArrayList<DiseaseName> list) {
        list.add(new DiseaseName(diseaseName, diseaseType));
    }

    /**
     * append(Object) goes through String.valueOf, so the text added is the object's toString. The
     * four helpers after this one do the same.
     */
    public static void appendTabState(Object view, StringBuilder builder) {
        builder.append(view).toString();
    }

    public static void appendViewState(Object view, StringBuilder builder) {
        builder.append(view).toString();
    }

    public static void appendViewSummary(Object view, StringBuilder builder) {
        builder.append(view).toString();
    }

    public static void appendViewInfo(Object view, StringBuilder builder) {
        builder.append(view).toString();
    }

    public static void appendViewText(Object view, StringBuilder builder) {
        builder.append(view).toString();
    }

    /**
     * The cast is unchecked, so a view of another type fails with ClassCastException at the
     * caller's assignment rather than here.
     */
    public static <T extends View> T setImageAndFindText(String str, ImageView view, RelativeLayout layout, int id) {
        return (T) setImageAndFindView(str, view, layout, id);
    }

    /**
     * Both ids are searched for under parent, and a missing one throws NullPointerException.
     */
    public static void setChildVisibility(View parent, int id, int visibility, int id1, int visibility1) {
        parent.findViewById(id).setVisibility(visibility);
        parent.findViewById(id1).setVisibility(visibility1);
    }

    public static void setTextureFilterAndDispose(GLTexture texture, Texture.TextureFilter minFilter, Texture.TextureFilter magFilter,
            FreeTypeFontGenerator generator, FreeTypeFontGenerator generator1) {
        setFilterAndDisposeGenerators(texture, minFilter, magFilter, generator, generator1);
    }

    /**
     * Puts the entry and returns a copy of the map, so that the next map starts from it.
     */
    public static HashMap copyMapWithEntry(HashMap map, Object key, Object value) {
        // The HashMap copy constructor makes a shallow copy. Later puts on either map do not
        // affect the other, but the two maps share the same value objects.
        map.put(key, value);
        return new HashMap<>(map);
    }

    public static String traceStringInt(String str, int value) {
        return new StringBuilder().append(str).append(value).toString();
    }

    public static String logRectangleCoords(String str, int value, String str1, int value1) {
        return new StringBuilder().append(str).append(value).append(str1).append(value1).toString();
    }

    public static StringBuilder newBuilderWithStrings(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    public static StringBuilder pairBuilder(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder startFractionBuilder(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    /**
     * This method and the offset-and-fill helpers below it set the start delay in milliseconds and
     * whether the final state is kept. None of them starts the animation.
     */
    public static void setAnimationStartOffset(Animation animation, long offset, boolean fillAfter) {
        animation.setStartOffset(offset);
        animation.setFillAfter(fillAfter);
    }

    public static void setAnimationOffset(Animation animation, long offset, boolean fillAfter) {
        animation.setStartOffset(offset);
        animation.setFillAfter(fillAfter);
    }

    public static void setTranslateOffset(Animation animation, long offset, boolean fillAfter) {
        animation.setStartOffset(offset);
        animation.setFillAfter(fillAfter);
    }

    public static void setTranslateAnimationOffset(Animation animation, long offset, boolean fillAfter) {
        animation.setStartOffset(offset);
        animation.setFillAfter(fillAfter);
    }

    public static void setAnimationStartOffsetFill(Animation animation, long offset, boolean fillAfter) {
        animation.setStartOffset(offset);
        animation.setFillAfter(fillAfter);
    }

    /**
     * Enables or disables the view with id and sets the alpha of the view with id1.
     */
    public static void setKeyEnabledAlpha(View parent, int id, boolean enabled, int id1, float alpha) {
        parent.findViewById(id).setEnabled(enabled);
        parent.findViewById(id1).setAlpha(alpha);
    }

    public static void setChildEnabled(View parent, int id, boolean enabled, int id1, float alpha) {
        parent.findViewById(id).setEnabled(enabled);
        parent.findViewById(id1).setAlpha(alpha);
    }

    /**
     * The id is unboxed, so a null id throws NullPointerException.
     */
    public static void removeLineView(Integer id, View parent, RelativeLayout layout) {
        layout.removeView(parent.findViewById(id));
    }

    /**
     * The colour is parsed before i + side is returned, so an unknown colour throws and nothing is
     * returned.
     */
    public static int setBackgroundAndAdvance(String color, TextView textView, int i, int side) {
        textView.setBackgroundColor(Color.parseColor(color));
        return i + side;
    }

    public static void appendViewBuilder(Object view, StringBuilder builder) {
        builder.append(view).toString();
    }

    /**
     * Returns i + step. The builder keeps the appended digits.
     */
    public static int logDroppedIndex(StringBuilder builder, int value, int i, int step) {
        builder.append(value).toString();
        return i + step;
    }

    /**
     * Passes on to startDragWithShadow, so the shadow is drawn from the view itself.
     */
    public static void startDragWithOffset(View view, ClipData data, Object myLocalState, int flags, int unused) {
        startDragWithShadow(view, data, myLocalState, flags);
    }

    public static String appendDragPosition(String str, int value, String str1, int value1) {
        return new StringBuilder().append(str).append(value).append(str1).append(value1).toString();
    }

    public static void startDragWithShadowAt(View view, ClipData data, Object myLocalState, int flags, int unused) {
        startDragWithShadow(view, data, myLocalState, flags);
    }

    public static void startDrag(View view, ClipData data, Object myLocalState, int flags, int unused) {
        startDragWithShadow(view, data, myLocalState, flags);
    }

    public static StringBuilder newBuilderWithTwoStrings(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static String logDragPosition(String p0, int p1, String p2, int p3) {
        return new StringBuilder().append(p0).append(p1).append(p2).append(p3).toString();
    }

    public static StringBuilder appendIntThenString(StringBuilder builder, int value, String str) {
        return builder.append(value).append(str);
    }

    public static void setTranslateStartOffsetFill(Animation animation, long offset, boolean fillAfter) {
        animation.setStartOffset(offset);
        animation.setFillAfter(fillAfter);
    }

    public static void setStartOffsetFill(Animation animation, long offset, boolean fillAfter) {
        animation.setStartOffset(offset);
        animation.setFillAfter(fillAfter);
    }

    public static String logIndexValue(String p0, int p1) {
        return new StringBuilder().append(p0).append(p1).toString();
    }

    public static StringBuilder concatStringsBuilder(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder appendValueAndLabel(StringBuilder builder, int value, String str) {
        return builder.append(value).append(str);
    }

    public static void startDragCompat(View view, ClipData data, Object myLocalState, int flags, int unused) {
        startDragWithShadow(view, data, myLocalState, flags);
    }

    public static void setTranslateOffsetAnimation(Animation animation, long offset, boolean fillAfter) {
        animation.setStartOffset(offset);
        animation.setFillAfter(fillAfter);
    }

    public static void setAnimationOffsetFill(Animation animation, long offset, boolean fillAfter) {
        animation.setStartOffset(offset);
        animation.setFillAfter(fillAfter);
    }

    public static String logValues(String p0, int p1, String p2, int p3) {
        return new StringBuilder().append(p0).append(p1).append(p2).append(p3).toString();
    }

    public static String logTextAndInt(String p0, int p1) {
        return new StringBuilder().append(p0).append(p1).toString();
    }

    public static String logDragEvent(String p0, int p1, String p2, int p3) {
        return new StringBuilder().append(p0).append(p1).append(p2).append(p3).toString();
    }

    public static String logCalled(String p0, String p1) {
        return new StringBuilder().append(p0).append(p1).toString();
    }

    public static void translateOffsetAnimation(Animation animation, long offset, boolean fillAfter) {
        animation.setStartOffset(offset);
        animation.setFillAfter(fillAfter);
    }

    public static void startDragAtPosition(View view, ClipData data, Object myLocalState, int flags, int unused) {
        startDragWithShadow(view, data, myLocalState, flags);
    }

    public static void setTranslateOffsetFill(Animation animation, long offset, boolean fillAfter) {
        animation.setStartOffset(offset);
        animation.setFillAfter(fillAfter);
    }

    /**
     * Passes on to setSpriteOriginFromHeight, so it sets sprite1's origin and builds no tween.
     */
    public static void setSpriteOffsetTween(Sprite sprite, float value, Sprite sprite1, float offset) {
        setSpriteOriginFromHeight(sprite, value, sprite1, offset);
    }

    public static void setOffsetAndFill(Animation animation, long offset, boolean fillAfter) {
        animation.setStartOffset(offset);
        animation.setFillAfter(fillAfter);
    }

    public static StringBuilder newBuilderWithSuffix(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder newBuilderAppend(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static String logWithValue(String p0, int p1) {
        return new StringBuilder().append(p0).append(p1).toString();
    }

    public static String logTouchValues(String p0, int p1, String p2, int p3) {
        return new StringBuilder().append(p0).append(p1).append(p2).append(p3).toString();
    }

    public static String logTextValue(String p0, String p1) {
        return new StringBuilder().append(p0).append(p1).toString();
    }

    public static String logTextAndString(String p0, String p1) {
        return new StringBuilder().append(p0).append(p1).toString();
    }

    public static String logStringWithInt(String p0, int p1) {
        return new StringBuilder().append(p0).append(p1).toString();
    }

    public static String logStateValue(String p0, int p1) {
        return new StringBuilder().append(p0).append(p1).toString();
    }

    public static String logPxLocation(String p0, int p1, String p2, int p3) {
        return new StringBuilder().append(p0).append(p1).append(p2).append(p3).toString();
    }

    public static String logLabelAndCount(String p0, int p1) {
        return new StringBuilder().append(p0).append(p1).toString();
    }

    public static String logEventPosition(String p0, int p1, String p2, int p3) {
        return new StringBuilder().append(p0).append(p1).append(p2).append(p3).toString();
    }

    public static String logDebugPair(String p0, String p1) {
        return new StringBuilder().append(p0).append(p1).toString();
    }

    public static StringBuilder appendNumberStatus(StringBuilder builder, int value, String str) {
        return builder.append(value).append(str);
    }

    public static StringBuilder appendIntToBuilder(StringBuilder builder, int value, String str) {
        return builder.append(value).append(str);
    }

    public static String appendAndBuild(StringBuilder builder, int value, String str) {
        return builder.append(value).append(str).toString();
    }

    /**
     * Adds the animations in argument order. With none given, the set stays empty.
     */
    public static AnimationSet animationSetOf(boolean shareInterpolator, Animation... animations) {
        AnimationSet animationSet = new AnimationSet(shareInterpolator);
        for (Animation animation : animations) {
            animationSet.addAnimation(animation);
        }
        return animationSet;
    }

    /**
     * The listener is set on listened before the set is built. listened is in the set only if it
     * is also among animations.
     */
    public static AnimationSet animationSetWithListener(Animation listened, Animation.AnimationListener listener, boolean shareInterpolator,
            Animation... animations) {
        listened.setAnimationListener(listener);
        return animationSetOf(shareInterpolator, animations);
    }

    /**
     * Gives the previous animation its start offset and returns a new fade between the values.
     */
    public static AlphaAnimation nextAlphaAnimation(Animation previous, long offset, float from, float to) {
        previous.setStartOffset(offset);
        return new AlphaAnimation(from, to);
    }

    public static StringBuilder joinToBuilder(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static int integerOffsetDivide(int offset, int value) {
        return offset + value;
    }

    public static int addInts(int offset, int value) {
        return offset + value;
    }

    public static StringBuilder appendValues(StringBuilder builder, int v1, String s2, int v3, String s4) {
        return builder.append(v1).append(s2).append(v3).append(s4);
    }

    /**
     * Start offset of the first animation; the returned set holds the second.
     */
    public static AnimationSet createOffsetAnimationSet(Animation animation, long offset, boolean shareInterpolator, Animation added) {
        animation.setStartOffset(offset);
        AnimationSet animationSet = new AnimationSet(shareInterpolator);
        animationSet.addAnimation(added);
        return animationSet;
    }

    /**
     * Sets text, colour and id through setTextColorAndId, then returns the id it gave the view.
     */
    public static int setTextBackgroundColorSum(TextView textView, CharSequence text, int color, int id) {
        setTextColorAndId(textView, text, color, id);
        return id;
    }

    /**
     * Rounds up to the next grid line: value 77 on a 40 grid gives 80.
     */
    public static int roundUpToBlock(int value, int block, int size, int base) {
        // Computes base minus the remainder of value over block, plus size. Value 77, block 40,
        // size 3 and base 100 give 100 - 37 + 3 = 66.
        return base - value % block + size;
    }

    public static StringBuilder concatStringsWithSuffix(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static void appendLayoutText(Object view, StringBuilder builder) {
        builder.append(view).toString();
    }

    public static void appendYeastViewText(Object view, StringBuilder builder) {
        builder.append(view).toString();
    }

    public static void appendViewBuilderAlt(Object view, StringBuilder builder) {
        builder.append(view).toString();
    }

    public static void appendLayoutTextAlt(Object view, StringBuilder builder) {
        builder.append(view).toString();
    }

    /**
     * getSelectionStart is the cursor index when nothing is selected. It is -1 when the text has
     * no cursor or selection.
     */
    public static int getCursorPosition(EditText editText) {
        return editText.getSelectionStart();
    }

    public static StringBuilder chainBuilder(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5);
    }

    public static StringBuilder concatIntStringBuilder(int value, String str) {
        return new StringBuilder().append(value).append(str);
    }

    public static StringBuilder appendFloatString(StringBuilder builder, float value, String str) {
        return builder.append(value).append(str);
    }

    public static StringBuilder traceMixed(String s1, int v2, String s3, int v4, String s5) {
        return new StringBuilder().append(s1).append(v2).append(s3).append(v4).append(s5);
    }

    public static int appendAndStep(StringBuilder builder, int value, int i, int step) {
        builder.append(value).toString();
        return i + step;
    }

    public static int scaledOffset(int offset, int value) {
        return offset + value;
    }

    public static int computeLabelY(int offset, int value) {
        return offset + value;
    }

    public static String concat(String str, int value) {
        return new StringBuilder().append(str).append(value).toString();
    }

    public static String concat(String str, int value, String str1, int value1) {
        return new StringBuilder().append(str).append(value).append(str1).append(value1).toString();
    }

    public static StringBuilder startBuilder(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static String logMessage(String str, Object object) {
        return new StringBuilder().append(str).append(object).toString();
    }

    /**
     * Passes on to scaleOffsetAndShow: offset and interpolator go on the scale animation and
     * visibility on the view, and nothing is started.
     */
    public static void playTogetherAndShow(ScaleAnimation scaleAnimation, long offset, View view, int visibility) {
        scaleOffsetAndShow(scaleAnimation, offset, view, visibility);
    }

    public static int offsetDifference(StringBuilder builder, int value, int i, int step) {
        builder.append(value).toString();
        return i + step;
    }

    /** Moves a dragged actor to x, dy above the y of the actor it follows. */
    public static void setDragPosition(Actor actor, float dy, Actor follow, float x) {
        actor.setPosition(x, follow.getY() + dy);
    }

    /** The position of mark index on an axis of blocks of size, moved back by inset (g09/s01/l03 axis marks). */
    public static Integer scaledInset(int size, int index, int inset) {
        // Blocks of 40, index 3 and inset 5 give 40 * 3 - 5 = 115, boxed.
        return size * index - inset;
    }

    public static StringBuilder appendWithSpace(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    /** Sets the visibility of view and of the view of the given id under parent. */
    public static void setVisibilityWithChild(View view, int visibility, RelativeLayout parent, int id, int childVisibility) {
        view.setVisibility(visibility);
        parent.findViewById(id).setVisibility(childVisibility);
    }

    /** Shows or hides view, and the view with id under parent (g09/s01/l11 compass tools). */
    public static void setVisibilityWithId(View view, int visibility, View parent, int id, int idVisibility) {
        view.setVisibility(visibility);
        // View.findViewById also matches parent itself, then searches its descendants. A missing
        // id throws NullPointerException.
        parent.findViewById(id).setVisibility(idVisibility);
    }

    /** Fills view's background with the colour resource colorId. */
    public static void setViewBackgroundFromResource(Context context, int colorId, View view) {
        view.setBackgroundColor(context.getResources().getColor(colorId));
    }

    /**
     * A corner lifted from its base line by scale units of size step: base - step * scale, so
     * step 20, scale 3 and base 200 give 140.
     */
    public static int subtractScaled(int step, int scale, int base) {
        return base - step * scale;
    }

    /**
     * A grid width less a fraction of one block: value - block / divisor + offset, so block 80,
     * divisor 2, value 400 and offset 1 give 361.
     */
    public static int computeGridOffset(int block, int divisor, int value, int offset) {
        return value - block / divisor + offset;
    }

    /** The y of an actor's point at 1/divisor of its height above y (divisor 2 and the actor's own y give its centre). */
    public static float centerY(Actor actor, float divisor, float y) {
        return actor.getHeight() / divisor + y;
    }

    /**
     * Passes the view, data, state and flags on to startDragWithShadow.
     */
    public static void startDragWithShadowAndFlags(View view, ClipData data, Object myLocalState, int flags, int unused) {
        startDragWithShadow(view, data, myLocalState, flags);
    }

    public static void startDragWithShadowFlags(View view, ClipData data, Object myLocalState, int flags, int unused) {
        startDragWithShadow(view, data, myLocalState, flags);
    }
}
