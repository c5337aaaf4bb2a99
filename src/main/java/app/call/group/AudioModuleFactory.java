/*
 * Builds a GroupCallInteractor for Dagger by field injection. The ten providers passed to create
 * or to the constructor are held as they are. Each get call makes a new interactor with its
 * no-argument constructor and then fills it through the AudioModuleInjectors setters. Nothing is
 * cached, so every get returns a separate instance and asks every provider again.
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
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AudioModuleFactory implements Factory<GroupCallInteractor> {
   /**
    * Providers are stored rather than resolved up front, so their values are fetched only when get
    * runs. Several field names differ from what they supply: for example, notificationProvider
    * supplies a ChatProfileRepository and recorderProvider supplies a CoreGateway.
    */
   public final Provider<Context> contextProvider;
   public final Provider<AccountApi> connectionProvider;
   public final Provider<AudioManager> audioManagerProvider;
   public final Provider<SoundRouter> analyticsProvider;
   public final Provider<AppNotifier> sessionProvider;
   public final Provider<PowerManager.WakeLock> wakeLockProvider;
   public final Provider<ChatProfileRepository> notificationProvider;
   public final Provider<ContactProfileRepository> powerSettingsProvider;
   public final Provider<ContainerApi> routerProvider;
   public final Provider<CoreGateway> recorderProvider;

   public AudioModuleFactory(Provider<Context> contextProvider, Provider<AccountApi> connectionProvider, Provider<AudioManager> audioManagerProvider, Provider<SoundRouter> analyticsProvider, Provider<AppNotifier> sessionProvider, Provider<PowerManager.WakeLock> wakeLockProvider, Provider<ChatProfileRepository> notificationProvider, Provider<ContactProfileRepository> powerSettingsProvider, Provider<ContainerApi> routerProvider, Provider<CoreGateway> recorderProvider) {
      this.contextProvider = contextProvider;
      this.connectionProvider = connectionProvider;
      this.audioManagerProvider = audioManagerProvider;
      this.analyticsProvider = analyticsProvider;
      this.sessionProvider = sessionProvider;
      this.wakeLockProvider = wakeLockProvider;
      this.notificationProvider = notificationProvider;
      this.powerSettingsProvider = powerSettingsProvider;
      this.routerProvider = routerProvider;
      this.recorderProvider = recorderProvider;
   }

   @Override
   public GroupCallInteractor get() {
      // The instance is created before any dependency is fetched. If a provider throws, the partly
      // filled interactor is dropped and the exception propagates to the caller.
      GroupCallInteractor instance = new GroupCallInteractor();
      // Setters run in a fixed order, context first and recorder last. Setter names differ from
      // the fields they fill: for example, setRinger writes chatProfileRepository and setVibrator
      // writes contactProfileRepository.
      AudioModuleInjectors.setContext(instance, contextProvider.get());
      AudioModuleInjectors.setConnection(instance, connectionProvider.get());
      AudioModuleInjectors.setAudioManager(instance, audioManagerProvider.get());
      AudioModuleInjectors.setAnalytics(instance, analyticsProvider.get());
      AudioModuleInjectors.setSession(instance, sessionProvider.get());
      AudioModuleInjectors.setWakeLock(instance, wakeLockProvider.get());
      AudioModuleInjectors.setRinger(instance, notificationProvider.get());
      AudioModuleInjectors.setVibrator(instance, powerSettingsProvider.get());
      AudioModuleInjectors.setRouter(instance, routerProvider.get());
      AudioModuleInjectors.setRecorder(instance, recorderProvider.get());
      return instance;
   }

   /**
    * Static entry point that does the same as calling the constructor; the providers are stored as
    * given, with no null check.
    */
   public static AudioModuleFactory create(Provider<Context> contextProvider, Provider<AccountApi> connectionProvider, Provider<AudioManager> audioManagerProvider, Provider<SoundRouter> analyticsProvider, Provider<AppNotifier> sessionProvider, Provider<PowerManager.WakeLock> wakeLockProvider, Provider<ChatProfileRepository> notificationProvider, Provider<ContactProfileRepository> powerSettingsProvider, Provider<ContainerApi> routerProvider, Provider<CoreGateway> recorderProvider) {
      return new AudioModuleFactory(contextProvider, connectionProvider, audioManagerProvider, analyticsProvider, sessionProvider, wakeLockProvider, notificationProvider, powerSettingsProvider, routerProvider, recorderProvider);
   }
}
