/*
 * Fills three view-side fields of a WelroVelFragment, keyed by type, not method name: the adapter
 * into welroVelAdapter, the layout manager into linearLayoutManager, and the StyledArrayAdapter
 * into spinnerAdapter.
 */
package app.welrovel.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ListMembersInjector {
  public static void injectPresenter(WelroVelFragment instance,
      WelroVelAdapter presenter) {
    instance.welroVelAdapter = presenter;
  }

  public static void injectLayoutManager(WelroVelFragment instance,
      LinearLayoutManager layoutManager) {
    instance.linearLayoutManager = layoutManager;
  }

  public static void injectRouter(WelroVelFragment instance,
      StyledArrayAdapter router) {
    instance.spinnerAdapter = router;
  }
}
