/*
 * Static setters that each write one dependency directly into a field of a
 * ConfirmAccountInteractor, so those fields must be reachable from this package.
 * CallScreenStateFactory calls all four after constructing the interactor.
 */
package app.account.confirm;

import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.account.reconfirm.VerificationGateway;
import app.prefs.AppSettings;

public final class CallScreenStateInjector {
    /**
     * Stores the MessengerGateway in chatRepository, while setCallHistory puts the
     * ContactRepository in coreStateRepository2.
     */
    public static void setCallerInfo(ConfirmAccountInteractor p, MessengerGateway userRepository) {
        p.chatRepository = userRepository;
    }

    public static void setCallHistory(ConfirmAccountInteractor p, ContactRepository callHistoryRepository) {
        p.coreStateRepository2 = callHistoryRepository;
    }

  public static void setSettings(ConfirmAccountInteractor p, AppSettings settings) {
      p.preferences = settings;
  }

  public static void setRingtone(ConfirmAccountInteractor confirmAccountInteractor, VerificationGateway userCredentialsRepository) {
      confirmAccountInteractor.userCredentialsRepository = userCredentialsRepository;
  }
}
