/*
 * Static setters that write six fields of a CallSinglePresenter directly; CallScreenFactory calls
 * each one once after building the presenter. Each setter only assigns and has no null check, so a
 * null value from a provider is stored as it is.
 */
package app.call.errors;

import android.media.AudioManager;

import app.core.call.CallStore;
import app.signal.call.SignalCallService;
import app.container.state.ContainerApi;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;

public final class CallScreenMembers {
    /**
     * The CallStore argument is kept under the field name callSingleEntity; in the same way,
     * setCallsRepository stores a SignalCallService.
     */
    public static void setCallSingleEntity(CallSinglePresenter instance, CallStore callSingleEntity) {
        instance.callSingleEntity = callSingleEntity;
    }

    public static void setCallsRepository(CallSinglePresenter instance,
            SignalCallService callsRepository) {
        instance.callsRepository = callsRepository;
    }

    public static void setChatProfileRepository(CallSinglePresenter instance,
            ChatProfileRepository chatProfileRepository) {
        instance.chatProfileRepository = chatProfileRepository;
    }

    public static void setContactProfileRepository(CallSinglePresenter instance,
            ContactProfileRepository contactProfileRepository) {
        instance.contactProfileRepository = contactProfileRepository;
    }

    public static void setContainerRepository(CallSinglePresenter instance,
            ContainerApi containerRepository) {
        instance.containerRepository = containerRepository;
    }

    public static void setAudioManager(CallSinglePresenter instance, AudioManager audioManager) {
        instance.audioManager = audioManager;
    }
}
