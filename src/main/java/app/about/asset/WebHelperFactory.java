/*
 * Supplies AssetWebViewPresenterImpl to Dagger through its no-argument constructor; each get()
 * returns a new instance.
 */
package app.about.asset;

import dagger.internal.Factory;

public final class WebHelperFactory implements Factory<AssetWebViewPresenterImpl> {
  public static AssetWebViewPresenterImpl newInstance() {
    return new AssetWebViewPresenterImpl();
  }

  @Override
  public AssetWebViewPresenterImpl get() {
    return newInstance();
  }
}
