/*
 * Supplies AssetWebViewFragmentComponent to Dagger through its no-argument constructor; each get()
 * returns a new, uncached instance.
 */
package app.about.asset;

import dagger.internal.Factory;

public final class WebFactory implements Factory<AssetWebViewFragmentComponent> {
  public static AssetWebViewFragmentComponent newInstance() {
    return new AssetWebViewFragmentComponent();
  }

  @Override
  public AssetWebViewFragmentComponent get() {
    return newInstance();
  }
}
