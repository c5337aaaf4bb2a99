/*
 * Static setters that assign date utilities, a PowerManager and its wake lock, a notifier, and
 * three more collaborators to the fields of an existing ChatPresenter. Each call writes one field
 * without any check, so a null is stored as given and a later call overwrites an earlier one.
 */
package app.chat.presenter;

import android.os.PowerManager;

import app.notification.AppNotifier;
import app.di.audio.StickerDownloader;
import app.di.audio.StickerPanel;
import app.di.cache.StickerRepository;
import app.core.util.time.DateTimeUtils;

public final class PowerViewInjector {
    public static <V extends MediaEditorView, I extends ChatDataSource> void setDateTimeUtils(ChatPresenter<V, I> instance, DateTimeUtils dateTimeUtils) {
        instance.dateTimeUtils = dateTimeUtils;
    }

    public static <V extends MediaEditorView, I extends ChatDataSource> void setPowerManager(ChatPresenter<V, I> instance, PowerManager powerManager) {
        instance.powerManager = powerManager;
    }

    public static <V extends MediaEditorView, I extends ChatDataSource> void setNotificationProvider(ChatPresenter<V, I> instance, AppNotifier notificationProvider) {
        instance.notificationProvider = notificationProvider;
    }

    /**
     * Only the WakeLock reference is stored here; the setter neither acquires nor releases it.
     */
    public static <V extends MediaEditorView, I extends ChatDataSource> void setWakeLock(ChatPresenter<V, I> instance, PowerManager.WakeLock proximityWakeLock) {
        instance.proximityWakeLock = proximityWakeLock;
    }

    /**
     * The field audioPlayer receives a StickerRepository, so read its uses by this type rather
     * than by the field name.
     */
    public static <V extends MediaEditorView, I extends ChatDataSource> void setAudioPlayer(ChatPresenter<V, I> instance, StickerRepository audioPlayer) {
        instance.audioPlayer = audioPlayer;
    }

    /**
     * messageListState is typed as a StickerPanel.
     */
    public static <V extends MediaEditorView, I extends ChatDataSource> void setMessageListState(ChatPresenter<V, I> instance, StickerPanel messageListState) {
        instance.messageListState = messageListState;
    }

    /**
     * voiceRecorder receives a StickerDownloader; the names of the setter and its parameter follow
     * the field, not the type.
     */
    public static <V extends MediaEditorView, I extends ChatDataSource> void setVoiceRecorder(ChatPresenter<V, I> instance, StickerDownloader voiceRecorder) {
        instance.voiceRecorder = voiceRecorder;
    }
}
