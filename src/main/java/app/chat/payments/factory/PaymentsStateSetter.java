/*
 * Static helper that stores an AlsatoGateway into an AlsaToInteractorImpl's alsaToRepository
 * field.
 */
package app.chat.payments.factory;

import app.alsato.AlsatoGateway;

public final class PaymentsStateSetter {
  public static void setPaymentState(AlsaToInteractorImpl instance, AlsatoGateway paymentState) {
    instance.alsaToRepository = paymentState;
  }
}
