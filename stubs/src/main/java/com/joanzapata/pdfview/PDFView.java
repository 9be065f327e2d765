// Stand-in for com.joanzapata.pdfview.PDFView (android-pdfview, a native PDF renderer that no
// served package provides). It keeps the file it was asked to show and its zoom/offset; it draws
// nothing. Only the members the app calls.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    public File loadedFile;
    public boolean swipeVertical;
    public float zoom = 1f;
    public float currentXOffset, currentYOffset;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void zoomCenteredTo(float zoom, PointF pivot) {
        this.zoom = zoom;
    }

    public void moveTo(float offsetX, float offsetY) {
        currentXOffset = offsetX;
        currentYOffset = offsetY;
    }

    public class Configurator {
        private final File file;
        private boolean swipeVertical;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator swipeVertical(boolean swipeVertical) {
            this.swipeVertical = swipeVertical;
            return this;
        }

        public void load() {
            PDFView.this.swipeVertical = swipeVertical;
            loadedFile = file;
            invalidate();
        }
    }
}
