/*
 * Injector for WelroVelFragment members; its nested Builder creates one per fragment instance.
 */
package app.mainscreen;

import app.welrovel.presenter.WelroVelFragment;
import dagger.android.AndroidInjector;

public interface MainScreenComponent extends AndroidInjector<WelroVelFragment> {

    interface Builder extends AndroidInjector.Factory<WelroVelFragment> {}
}
