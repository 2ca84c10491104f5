/*
 * Declares one void method that receives a ReaderActivity to inject.
 */
package reader.old;

public interface ReaderActivity_GeneratedInjector {
  void injectReaderActivity(ReaderActivity readerActivity);
}
