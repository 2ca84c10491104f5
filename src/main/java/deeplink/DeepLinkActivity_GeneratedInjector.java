/*
 * Declares the single hook through which a component injects a DeepLinkActivity's members.
 */
package deeplink;

public interface DeepLinkActivity_GeneratedInjector {
  void injectDeepLinkActivity(DeepLinkActivity activity);
}
