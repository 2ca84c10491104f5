/*
 * Declares the hook through which a PdfMyFragment receives its injected dependencies.
 */
package reader.pdf;

public interface PdfMyFragment_GeneratedInjector {
  void injectPdfMyFragment(PdfMyFragment pdfMyFragment);
}
