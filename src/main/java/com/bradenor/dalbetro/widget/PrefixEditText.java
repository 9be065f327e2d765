/*
 * Draws a prefix string, held in the view's tag, before the edit text. The first measure widens
 * the left padding by the prefix width, and each draw paints the prefix in that gap.
 */
package com.bradenor.dalbetro.widget;

import android.content.Context;
import android.graphics.Canvas;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;

public class PrefixEditText extends AppCompatEditText {
    /**
     * -1 means the padding is not widened yet; afterwards it holds the x where the prefix is
     * drawn.
     */
    public float mOriginalLeftPadding = -1;

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.editTextStyle);
    }

    public PrefixEditText(Context context) {
        super(context);
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void calculatePrefix() {
        if (mOriginalLeftPadding == -1) {
            String prefix = (String) getTag();
            float[] widths = new float[prefix.length()];
            getPaint().getTextWidths(prefix, widths);
            float textWidth = 0;
            for (float w : widths) {
                textWidth += w;
            }
            // Saved before setPadding, so 10 px padding and a 40 px prefix give 50 px padding and
            // a draw x of 10.
            mOriginalLeftPadding = getCompoundPaddingLeft();
            setPadding((int) (mOriginalLeftPadding + textWidth), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String prefix = (String) getTag();
        // getLineBounds returns the first line's baseline, the y for drawText.
        canvas.drawText(prefix, mOriginalLeftPadding, getLineBounds(0, null), getPaint());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        calculatePrefix();
    }
}
