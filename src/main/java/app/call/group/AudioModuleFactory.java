package app.call.group;

import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;

import app.audio.SoundRouter;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.container.AccountApi;
import app.container.state.ContainerApi;
import app.core.control.CoreGateway;
import app.notification.AppNotifier;

public final class AudioModuleFactory implements f.c.c_2<GroupCallInteractor> {
   public final h.a.a<Context> contextProvider;
   public final h.a.a<AccountApi> connectionProvider;
   public final h.a.a<AudioManager> audioManagerProvider;
   public final h.a.a<SoundRouter> analyticsProvider;
   public final h.a.a<AppNotifier> sessionProvider;
   public final h.a.a<PowerManager.WakeLock> wakeLockProvider;
   public final h.a.a<ChatProfileRepository> notificationProvider;
   public final h.a.a<ContactProfileRepository> powerSettingsProvider;
   public final h.a.a<ContainerApi> routerProvider;
   public final h.a.a<CoreGateway> recorderProvider;

   public AudioModuleFactory(h.a.a<Context> contextProvider, h.a.a<AccountApi> connectionProvider, h.a.a<AudioManager> audioManagerProvider, h.a.a<SoundRouter> analyticsProvider, h.a.a<AppNotifier> sessionProvider, h.a.a<PowerManager.WakeLock> wakeLockProvider, h.a.a<ChatProfileRepository> notificationProvider, h.a.a<ContactProfileRepository> powerSettingsProvider, h.a.a<ContainerApi> routerProvider, h.a.a<CoreGateway> recorderProvider) {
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
      GroupCallInteractor instance = new GroupCallInteractor();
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

   public static AudioModuleFactory create(h.a.a<Context> contextProvider, h.a.a<AccountApi> connectionProvider, h.a.a<AudioManager> audioManagerProvider, h.a.a<SoundRouter> analyticsProvider, h.a.a<AppNotifier> sessionProvider, h.a.a<PowerManager.WakeLock> wakeLockProvider, h.a.a<ChatProfileRepository> notificationProvider, h.a.a<ContactProfileRepository> powerSettingsProvider, h.a.a<ContainerApi> routerProvider, h.a.a<CoreGateway> recorderProvider) {
      return new AudioModuleFactory(contextProvider, connectionProvider, audioManagerProvider, analyticsProvider, sessionProvider, wakeLockProvider, notificationProvider, powerSettingsProvider, routerProvider, recorderProvider);
   }
}
