/*
 * Static setters, one per dependency, that write straight into the fields of a
 * GroupCallInteractor; AudioModuleFactory calls all ten right after it constructs the interactor.
 * Setter and parameter names often differ from the field they fill, so match by field: setSession
 * writes notificationProvider, setAnalytics writes soundRouter, setConnection writes gateway and
 * setRecorder writes coreApiRepository.
 */
package app.call.group;

import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;

import app.sound.SoundRouter;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.container.AccountApi;
import app.container.state.ContainerApi;
import app.core.control.CoreGateway;
import app.notification.AppNotifier;

public final class AudioModuleInjectors {
   public static void setAudioManager(GroupCallInteractor instance, AudioManager audioManager) {
      instance.audioManager = audioManager;
   }

   /**
    * Like every setter here, this one overwrites without a check, so a null argument leaves the
    * field null.
    */
   public static void setRinger(GroupCallInteractor instance, ChatProfileRepository ringer) {
      instance.chatProfileRepository = ringer;
   }

   public static void setVibrator(GroupCallInteractor instance, ContactProfileRepository vibrator) {
      instance.contactProfileRepository = vibrator;
   }

   public static void setRouter(GroupCallInteractor instance, ContainerApi router) {
      instance.containerRepository = router;
   }

   public static void setContext(GroupCallInteractor instance, Context context) {
      instance.context = context;
   }

   public static void setRecorder(GroupCallInteractor instance, CoreGateway recorder) {
      instance.coreApiRepository = recorder;
   }

   public static void setConnection(GroupCallInteractor instance, AccountApi connection) {
      instance.gateway = connection;
   }

   public static void setSession(GroupCallInteractor instance, AppNotifier session) {
      instance.notificationProvider = session;
   }

   public static void setAnalytics(GroupCallInteractor instance, SoundRouter analytics) {
      instance.soundRouter = analytics;
   }

   /**
    * The wake lock is only stored here; none of these setters acquires or releases it.
    */
   public static void setWakeLock(GroupCallInteractor instance, PowerManager.WakeLock wakeLock) {
      instance.wakeLock = wakeLock;
   }
}
