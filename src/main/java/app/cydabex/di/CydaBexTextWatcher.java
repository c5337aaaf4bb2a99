/*
 * Connects an EditText-style text listener to a CydaBexActivity. afterTextChanged forwards each
 * edited Editable to the activity's onEditableChanged. The other two callbacks run the
 * BotTextWatcher interface's default bodies instead of custom code.
 */
package app.cydabex.di;

import android.text.Editable;

import app.chat.util.BotTextWatcher;

import com.taldanex.features.registration_bot.CydaBexActivity;

public final class CydaBexTextWatcher implements BotTextWatcher {
  public final CydaBexActivity activity;

  public CydaBexTextWatcher(CydaBexActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable s) {
    activity.onEditableChanged(s);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Kotlin interface default bodies are reached from Java through DefaultImpls, with this
    // watcher passed as the receiver.
    BotTextWatcher.DefaultImpls.onTextChanged(this, s, start, before, count);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    BotTextWatcher.DefaultImpls.beforeTextChanged(this, s, start, count, after);
  }
}
