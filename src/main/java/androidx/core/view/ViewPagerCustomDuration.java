/*
 * Replaces ViewPager's private scroller with one that stretches or shrinks every page-change
 * animation by a settable factor. Both constructors install it right after the superclass is
 * built. Callers then tune the speed through setScrollDurationFactor.
 */
package androidx.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager whose page-change scroll lasts setScrollDurationFactor times its usual duration.
 */
public class ViewPagerCustomDuration extends ViewPager {

	private ScrollerCustomDuration mScroller;

	public ViewPagerCustomDuration(Context context) {
		super(context);
		postInitViewPager();
	}

	public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
		super(context, attrs);
		postInitViewPager();
	}

	/** Puts a scroller with a duration factor in place of ViewPager's own. */
	private void postInitViewPager() {
		// The swap reaches ViewPager's private fields by name; if either lookup or the set fails,
		// the exception is printed, mScroller stays null and the pager keeps its stock scroller.
		try {
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
			interpolator.setAccessible(true);
			// Reusing ViewPager's static interpolator keeps the easing curve unchanged, so only
			// the timing differs.
			mScroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolator.get(null));
			scroller.set(this, mScroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setScrollDurationFactor(double scrollFactor) {
		// Without a working scroller the factor has nowhere to go, so the call does nothing.
		if (mScroller != null) {
			mScroller.scrollFactor = scrollFactor;
		}
	}

	static class ScrollerCustomDuration extends Scroller {
		double scrollFactor = 1;

		ScrollerCustomDuration(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			// The requested duration is scaled and truncated, e.g. 250 ms with factor 1.5 becomes
			// 375 ms; the default factor 1 leaves it as ViewPager asked.
			super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
		}
	}
}
