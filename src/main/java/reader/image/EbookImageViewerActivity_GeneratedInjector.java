/*
 * Declares the hook through which an EbookImageViewerActivity receives its injected dependencies.
 */
package reader.image;

public interface EbookImageViewerActivity_GeneratedInjector {
  void injectEbookImageViewerActivity(EbookImageViewerActivity ebookImageViewerActivity);
}
