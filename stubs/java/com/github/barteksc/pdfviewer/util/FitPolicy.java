// Stand-in for com.github.barteksc.pdfviewer.util.FitPolicy (android-pdf-viewer), used with the PDFView
// stand-in of this directory: how a page is fitted into the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    HEIGHT, BOTH
}
