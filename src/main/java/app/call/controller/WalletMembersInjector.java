/*
 * Writes dependencies into a CallManager's fields one at a time, in the style of Dagger members
 * injectors, after the object has been constructed. Each static method assigns a single field
 * without any check, so a null argument is stored as is. Fields stay unset until the matching
 * method runs.
 */
package app.call.controller;

import android.os.PowerManager;

import app.sensor.proximity.ProximitySource;
import app.vibration.VibratorControl;
import app.chat.ChatProfileRepository;
import app.signal.call.SignalCallService;
import app.sound.CallSounds;
import app.core.call.CallStore;

public final class WalletMembersInjector {
  public static void injectCallSingleEntity(CallManager instance, CallStore callSingleEntity) {
    instance.callSingleEntity = callSingleEntity;
  }

  public static void injectCallsRepository(CallManager instance,
      SignalCallService callsRepository) {
    instance.callsRepository = callsRepository;
  }

  public static void injectChatProfileRepository(CallManager instance,
      ChatProfileRepository chatProfileRepository) {
    instance.chatProfileRepository = chatProfileRepository;
  }

  /**
   * The wake lock arrives already created; assigning it here neither acquires nor releases it.
   */
  public static void injectWakeLock(CallManager instance, PowerManager.WakeLock wakeLock) {
    instance.wakeLock = wakeLock;
  }

  public static void injectMediaPlayerManager(CallManager instance,
      CallSounds mediaPlayerManager) {
    instance.mediaPlayerManager = mediaPlayerManager;
  }

  public static void injectVibrator(CallManager instance, VibratorControl vibrator) {
    instance.vibrator = vibrator;
  }

  public static void injectProximitySensor(CallManager instance,
      ProximitySource proximitySensor) {
    instance.proximitySensor = proximitySensor;
  }
}
