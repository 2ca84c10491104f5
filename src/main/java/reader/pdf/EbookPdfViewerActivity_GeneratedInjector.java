/*
 * Declares the hook through which an EbookPdfViewerActivity receives its injected dependencies.
 */
package reader.pdf;

public interface EbookPdfViewerActivity_GeneratedInjector {
  void injectEbookPdfViewerActivity(EbookPdfViewerActivity ebookPdfViewerActivity);
}
