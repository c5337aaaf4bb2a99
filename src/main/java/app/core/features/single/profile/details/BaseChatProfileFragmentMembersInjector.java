/*
 * Sets the clipboard field, typed SettingsSource, on a BaseChatProfileFragment for any presenter
 * type P; the value is stored as given, with no check.
 */
package app.core.features.single.profile.details;

import app.call.settings.SettingsSource;
import app.chat.profile.details.BaseChatProfileFragment;
import app.chat.profile.details.BasePresenter;

public final class BaseChatProfileFragmentMembersInjector {
  public static <P extends BasePresenter> void injectClipboard(BaseChatProfileFragment<P> instance,
      SettingsSource clipboard) {
    instance.clipboard = clipboard;
  }
}
