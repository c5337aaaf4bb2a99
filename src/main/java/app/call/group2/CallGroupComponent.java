/*
 * Dagger-Android subcomponent contract for injecting an IncomingCallFragment, with its builder
 * declared as an AndroidInjector.Factory.
 */
package app.call.group2;

import app.call.incoming.IncomingCallFragment;

import dagger.android.AndroidInjector;

public interface CallGroupComponent extends AndroidInjector<IncomingCallFragment> {
  public interface CallGroupComponentBuilder extends AndroidInjector.Factory<IncomingCallFragment> {}
}
