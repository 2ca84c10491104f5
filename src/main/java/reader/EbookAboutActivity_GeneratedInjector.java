/*
 * Declares the method through which a Dagger component injects the fields of an
 * EbookAboutActivity.
 */
package reader;

public interface EbookAboutActivity_GeneratedInjector {
  void injectEbookAboutActivity(EbookAboutActivity ebookAboutActivity);
}
