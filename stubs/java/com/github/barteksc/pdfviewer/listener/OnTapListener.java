// Stand-in for com.github.barteksc.pdfviewer.listener.OnTapListener (android-pdf-viewer), used with the
// PDFView stand-in of this directory: receives a tap on the page view.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
