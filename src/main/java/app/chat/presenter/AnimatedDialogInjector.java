/*
 * Static setters that write dialogs, adapters, a layout manager, a clipboard source and a value
 * animator directly into the fields of a BaseChatActivity that already exists. Each setter assigns
 * exactly one field and returns. None checks for null or depends on call order, so the caller
 * decides which fields get set and when. The type parameter P only ties each call to a
 * BaseChatActivity whose view type extends MediaListView.
 */
package app.chat.presenter;

import android.animation.ValueAnimator;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.factory.DialogFactory;
import app.call.settings.SettingsSource;
import app.chat.messages.MessageAdapter;
import app.chat.messages.ProgressDialog;
import sticker.ui.StickerPagerAdapter;
import app.ui.fullimage.FullImageDialog;
import dagger.Lazy;

public final class AnimatedDialogInjector {
    /**
     * The dialog lands in the field alertDialogSendingLargeText, so look for that field name, not
     * the setter name, when tracing its use.
     */
    public static <P extends MediaListView> void setDialog(BaseChatActivity<P> instance, AlertDialog dialog) {
        instance.alertDialogSendingLargeText = dialog;
    }

    public static <P extends MediaListView> void setClipboard(BaseChatActivity<P> instance, SettingsSource clipboard) {
        instance.clipboard = clipboard;
    }

    /**
     * The encryption and decryption dialogs are separate fields, so passing one ProgressDialog to
     * both setters makes the two fields share that instance.
     */
    public static <P extends MediaListView> void setDecryptionProgressDialog(BaseChatActivity<P> instance, ProgressDialog decryptionProgressDialog) {
        instance.decryptionProgressDialog = decryptionProgressDialog;
    }

    public static <P extends MediaListView> void setDialogFactory(BaseChatActivity<P> instance, DialogFactory dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }

    public static <P extends MediaListView> void setEncryptionProgressDialog(BaseChatActivity<P> instance, ProgressDialog encryptionProgressDialog) {
        instance.encryptionProgressDialog = encryptionProgressDialog;
    }

    /**
     * Stores the Lazy wrapper, not a dialog, so the FullImageDialog is built only when the
     * activity first calls get() on it.
     */
    public static <P extends MediaListView> void setImageViewerDialogProvider(BaseChatActivity<P> instance, Lazy<FullImageDialog> imageViewerDialogProvider) {
        instance.lazyImageViewerDialogFragment = imageViewerDialogProvider;
    }

    public static <P extends MediaListView> void setMessageAdapter(BaseChatActivity<P> instance, MessageAdapter messageAdapter) {
        instance.messageAdapter = messageAdapter;
    }

    public static <P extends MediaListView> void setMessageLayoutManager(BaseChatActivity<P> instance, LinearLayoutManager messageLayoutManager) {
        instance.messageLayoutManager = messageLayoutManager;
    }

    /**
     * The value is written to progressDialogViewerOpen, whose name differs from the setter's.
     */
    public static <P extends MediaListView> void setViewerProgressDialog(BaseChatActivity<P> instance, ProgressDialog viewerProgressDialog) {
        instance.progressDialogViewerOpen = viewerProgressDialog;
    }

    public static <P extends MediaListView> void setStickerPagerAdapter(BaseChatActivity<P> instance, StickerPagerAdapter stickerPagerAdapter) {
        instance.stickerPagerAdapter = stickerPagerAdapter;
    }

    /**
     * The animator is stored in voiceColorValueAnimator, and a second call replaces the stored
     * reference.
     */
    public static <P extends MediaListView> void setAnimator(BaseChatActivity<P> instance, ValueAnimator animator) {
        instance.voiceColorValueAnimator = animator;
    }
}
