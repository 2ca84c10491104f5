// Stand-in for com.github.barteksc.pdfviewer.listener.OnDrawListener (android-pdf-viewer), used with the
// PDFView stand-in of this directory: called after a page is drawn, with the canvas to draw over it.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
