/*
 * Assigns the given AnalyticsTracker to a ContainerPresenter's analytics field, replacing any
 * earlier value.
 */
package app.injection.detail;

import app.analytics.AnalyticsTracker;

public final class StateMembersInjector {
  public static void injectService(ContainerPresenter instance,
      AnalyticsTracker service) {
    instance.analytics = service;
  }
}
