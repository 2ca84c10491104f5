// Stand-in for com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer): the real view renders through
// pdfium's native library, which cannot load under Robolectric. This plain view renders nothing: it keeps
// what the Configurator was given, paints a blank page and hands the canvas to the onDraw listener (so the
// reader's links and highlights are drawn over it) and passes taps to the onTap listener.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;

public class PDFView extends View {
    private File file;
    private int[] pages = new int[0];
    private OnDrawListener onDrawListener;
    private OnTapListener onTapListener;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public float getCurrentXOffset() {
        return 0f;
    }

    public float getCurrentYOffset() {
        return 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (file == null) return;
        canvas.drawColor(Color.WHITE);
        if (onDrawListener != null) {
            onDrawListener.onLayerDrawn(canvas, getWidth(), getHeight(), pages.length > 0 ? pages[0] : 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onTapListener != null) {
            return onTapListener.onTap(event);
        }
        return true;
    }

    public class Configurator {
        private final File file;
        private int[] pages = new int[0];
        private OnDrawListener onDrawListener;
        private OnTapListener onTapListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator pages(int... pageNumbers) {
            this.pages = pageNumbers;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator onDraw(OnDrawListener onDrawListener) {
            this.onDrawListener = onDrawListener;
            return this;
        }

        public Configurator onTap(OnTapListener onTapListener) {
            this.onTapListener = onTapListener;
            return this;
        }

        public void load() {
            PDFView.this.file = file;
            PDFView.this.pages = pages;
            PDFView.this.onDrawListener = onDrawListener;
            PDFView.this.onTapListener = onTapListener;
            invalidate();
        }
    }
}
