/*
 * Holds the single setter PageViewModelFactory uses to store an AlsatoGateway in
 * PaymentsConsentInteractorImpl.paymentsRepository.
 */
package app.feature.page;

import app.alsato.AlsatoGateway;

public final class PageViewModelInjector {
  public static void setEntity(PaymentsConsentInteractorImpl instance, AlsatoGateway paymentsRepository) {
    instance.paymentsRepository = paymentsRepository;
  }
}
