/*
 * Writes two dependencies straight into ChannelChatPresenter fields, which works because the
 * presenter sits in this package; ChatScreenFactory calls both setters after its other injectors.
 */
package app.chat.channel;

import app.chat.repository.ChatChannelRepository;
import app.core.verify.Verifier;

public final class ChatFieldInjector {
    public static void setCallbackF(ChannelChatPresenter presenter, Verifier verifier) {
        presenter.channelChatFeatureToggle = verifier;
    }

    public static void setCallbackE(ChannelChatPresenter presenter, ChatChannelRepository repository) {
        presenter.chatChannelRepository = repository;
    }
}
