/*
 * Runs a chat-style registration bot screen and passes user input to the presenter returned by
 * getPresenter(). setupViews binds the fields and wires the message list, the text watcher and the
 * send button, then calls onViewCreated so the presenter can start driving the screen. From then
 * on the presenter calls back through the RegistrationBotScreenView methods. Through them it
 * switches the single input field between name, password, numeric code and phone modes, colours
 * the password-rule rows and the hint line, shows choice buttons, dialogs and the country picker,
 * and navigates away. Text edits, send taps, dialog confirmations, menu taps and country picks all
 * go back to the presenter as calls.
 */
package com.taldanex.features.registration_bot;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.taldanex.R;
import com.taldanex.features.container_screen.ContainerInfoActivity;
import com.taldanex.features.main_screen.MainScreenActivity;
import com.taldanex.features.single.SingleActivity;
import com.taldanex.ui.view.EditTextOnlyText;

import app.base.BaseActivity;
import app.chat.message.ChatMessage;
import app.chat.message.MessageAction;
import app.network.info.NetworkInfos;
import app.cydabex.di.BotMessagesAdapter;
import app.cydabex.di.CydaBexTextWatcher;
import app.cydabex.di.RegistrationBotScreenView;
import app.cydabex.di.RegistrationBotView;
import app.dialog.PasswordInfoDialog;
import app.chat.util.BotTextWatcher;
import app.chat.util.CountryFlagDrawable;
import app.util.ContextExtensionsKt;
import app.util.ViewUtils;

import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CydaBexActivity extends BaseActivity<RegistrationBotView> implements RegistrationBotScreenView {

    @BindView(R.id.root_layout) public LinearLayout rootLayout;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.rv_reg_bot) public RecyclerView rvCydaBex;
    @BindView(R.id.tv_hint) public TextView tvHint;
    @BindView(R.id.textRulesLongPasswordRulesLayout) public TextView tvRulesLong;
    @BindView(R.id.textRulesUppercasePasswordRulesLayout) public TextView tvRulesUppercase;
    @BindView(R.id.textRulesLowercasePasswordRulesLayout) public TextView tvRulesLowercase;
    @BindView(R.id.textRulesSpecialPasswordRulesLayout) public TextView tvRulesSpecial;
    @BindView(R.id.textRulesCompromisedPasswordRulesLayout) public TextView tvRulesCompromised;
    @BindView(R.id.textRulesHelpPasswordRulesLayout) public TextView tvRulesHelp;
    @BindView(R.id.img_send) public ImageView imgSendMessage;
    @BindView(R.id.ed_message) public EditTextOnlyText editBotInput;
    @BindView(R.id.linear_bot_choice) public LinearLayout linearBotChoice;
    @BindView(R.id.linearPasswordRulesLayout) public LinearLayout linearPasswordRules;
    /**
     * Progress bars in id order; setStep colours them by array position, so this order decides
     * which bar lights first.
     */
    @BindViews({R.id.step_1, R.id.step_2, R.id.step_3}) public View[] stepViews;
    @BindColor(R.color.color_13) public int colorRed;
    @BindColor(R.color.color_6) public int colorOrange;
    @BindColor(R.color.color_14) public int colorGreen;
    @BindColor(R.color.color_3) public int colorGray;
    @BindColor(R.color.color_1) public int botButtonTextColor;
    @BindColor(R.color.color_4) public int botButtonColor;
    @BindColor(R.color.color_8) public int stepDisable;
    @BindColor(R.color.accent) public int stepEnable;
    @BindDrawable(R.drawable.arrowleft_24_light) public Drawable imgBack;
    /**
     * Left-hand icons for the password-rule rows: each mark*RuleBad method pairs icPassBad with
     * colorRed, and each mark*RuleOk method pairs icPassGood with colorGreen.
     */
    @BindDrawable(R.drawable.exit_24_light) public Drawable icPassBad;
    @BindDrawable(R.drawable.ok_24_light) public Drawable icPassGood;

    public BotMessagesAdapter adapter;
    public CountryPicker countryPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    /**
     * Runs after super.onCreate. The presenter is told last, so any view method it calls from
     * onViewCreated finds the bound fields and listeners already in place.
     */
    public final void setupViews() {
        // Fills every @Bind* field; all view access below depends on this coming first.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Rows fill from the bottom of the list, as in a chat, instead of from the top.
        manager.setStackFromEnd(true);

        rvCydaBex.setLayoutManager(manager);
        rvCydaBex.setAdapter(adapter);
        rvCydaBex.setItemAnimator(new DefaultItemAnimator());

        editBotInput.addTextChangedListener(textWatcher);
        imgSendMessage.setOnClickListener(this::onSendClicked);
        // Send stays disabled until the presenter turns it on through setSendEnabled.
        imgSendMessage.setEnabled(false);

        getPresenter().onViewCreated();
        //noinspection Convert2MethodRef
        tvRulesHelp.setOnClickListener(v -> onHelpClicked(v));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.registration_bot_activity;
    }

    @Override
    public boolean canRunWithoutCore() {
        return true;
    }

    /**
     * Created during construction, so it already exists when setupViews attaches it. resetInput
     * removes and re-adds this exact instance, which is why it is held in a final field.
     */
    public final BotTextWatcher textWatcher = new CydaBexTextWatcher(this);

    /**
     * Takes the raw Editable and passes it unchanged to onInputChanged, which hands the presenter
     * a String copy of the text.
     */
    public void onEditableChanged(Editable text) {
        onInputChanged(text);
    }

    private void onSendClicked(View v) {
        // No checks are made here; the presenter receives the field's text as is, which may be an
        // empty string.
        getPresenter().onSendClick(editBotInput.getText().toString());
    }

    private void onHelpClicked(View v) {
        getPresenter().onPasswordHelpClicked(true);
    }

    private void onInputChanged(Editable editable) {
        getPresenter().onInputChanged(editable.toString());
    }

    @Override
    public void scrollToLastMessage() {
        rvCydaBex.smoothScrollToPosition(adapter.getItemCount());
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        imgSendMessage.setEnabled(enabled);
    }

    @Override
    public void setMessages(ArrayList<ChatMessage> messages) {
        adapter.setItems(messages);
    }

    @Override
    public void hidePasswordRules() {
        linearPasswordRules.setVisibility(View.GONE);
    }

    @Override
    public void showPasswordRules() {
        linearPasswordRules.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPhoneText(String phone) {
        // showCountryCode draws the plus as a flag drawable, so the text holds only digits:
        // "+4912345" becomes "4912345". Every plus sign is removed, not only the leading one.
        editBotInput.setText(phone.replace("+", ""));
        // Moves the cursor past the last character so further typing appends.
        editBotInput.setSelection(editBotInput.getText().length());
    }

    /**
     * Each password rule has an Ok/Bad pair. Ok sets green text with icPassGood on the left, and
     * Bad sets red text with icPassBad; both drawables are drawn at their intrinsic size.
     */
    @Override
    public void markCompromisedRuleOk() {
        tvRulesCompromised.setTextColor(colorGreen);
        tvRulesCompromised.setCompoundDrawablesWithIntrinsicBounds(icPassGood, null, null, null);
    }

    @Override
    public void markCompromisedRuleBad() {
        tvRulesCompromised.setTextColor(colorRed);
        tvRulesCompromised.setCompoundDrawablesWithIntrinsicBounds(icPassBad, null, null, null);
    }

    @Override
    public void markLongRuleOk() {
        tvRulesLong.setTextColor(colorGreen);
        tvRulesLong.setCompoundDrawablesWithIntrinsicBounds(icPassGood, null, null, null);
    }

    @Override
    public void markLongRuleBad() {
        tvRulesLong.setTextColor(colorRed);
        tvRulesLong.setCompoundDrawablesWithIntrinsicBounds(icPassBad, null, null, null);
    }

    @Override
    public void markLowercaseRuleOk() {
        tvRulesLowercase.setTextColor(colorGreen);
        tvRulesLowercase.setCompoundDrawablesWithIntrinsicBounds(icPassGood, null, null, null);
    }

    @Override
    public void markLowercaseRuleBad() {
        tvRulesLowercase.setTextColor(colorRed);
        tvRulesLowercase.setCompoundDrawablesWithIntrinsicBounds(icPassBad, null, null, null);
    }

    @Override
    public void markSpecialRuleOk() {
        tvRulesSpecial.setTextColor(colorGreen);
        tvRulesSpecial.setCompoundDrawablesWithIntrinsicBounds(icPassGood, null, null, null);
    }

    @Override
    public void markSpecialRuleBad() {
        tvRulesSpecial.setTextColor(colorRed);
        tvRulesSpecial.setCompoundDrawablesWithIntrinsicBounds(icPassBad, null, null, null);
    }

    @Override
    public void markUppercaseRuleOk() {
        tvRulesUppercase.setTextColor(colorGreen);
        tvRulesUppercase.setCompoundDrawablesWithIntrinsicBounds(icPassGood, null, null, null);
    }

    @Override
    public void markUppercaseRuleBad() {
        tvRulesUppercase.setTextColor(colorRed);
        tvRulesUppercase.setCompoundDrawablesWithIntrinsicBounds(icPassBad, null, null, null);
    }

    @Override
    public void refreshItem(int i) {
        adapter.notifyItemChanged(i);
    }

    @Override
    public void openMainScreen(String fragment) {
        Intent intent = new Intent(this, MainScreenActivity.class);
        intent.putExtra("fragment_id", fragment);
        // NEW_TASK together with CLEAR_TASK empties the current task, so Back from the main screen
        // cannot return to this bot screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
    }

    @Override
    public void hideKeyboard() {
        ContextExtensionsKt.hideKeyboard(this);
    }

    @Override
    public void showKeyboard() {
        ViewUtils.showKeyboard(editBotInput);
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        editBotInput.setEnabled(enabled);
    }

    @Override
    public void updateToolbarStatus() {
        // Connectivity is read once per call; nothing here listens for network changes, so the
        // title only changes when this method runs again.
        if (NetworkInfos.hasInternetConnection(this)) {
            toolbar.setTitle(R.string.taldanex_bot);
            toolbar.setSubtitle(R.string.online);
        } else {
            toolbar.setTitle(R.string.waiting_for_network);
            toolbar.setSubtitle(R.string.connecting_status);
        }
    }

    @Override
    public void openContainerInfo() {
        startActivity(new Intent(this, ContainerInfoActivity.class));
    }

    @Override
    public void showFailToast() {
        showToast(getString(R.string.toast_fail));
    }

    @Override
    public void showExpiredToast() {
        showToast(getString(R.string.toast_expired));
    }

    @Override
    public void showSendingCodeToast() {
        showToast(getString(R.string.reconfirm_content_sending_code_message));
    }

    @Override
    public void openSingleScreen() {
        SingleActivity.Navigator.startImportData(this);
    }

    @Override
    public void resetInput() {
        // Removes any flag drawable left by showCountryCode.
        editBotInput.setCompoundDrawables(null, null, null, null);
        // The watcher is detached while the text is cleared so the reset does not reach the
        // presenter as an input change, then re-attached.
        editBotInput.removeTextChangedListener(textWatcher);
        editBotInput.setText(null);
        editBotInput.setHint("");
        editBotInput.addTextChangedListener(textWatcher);
    }

    @Override
    public void enableTextInput() {
        editBotInput.setEnabled(true);
        // setInputType installs the key listener for the new type, which replaces a digits-only
        // listener left over from code or phone input.
        editBotInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        // setFilters replaces the whole filter list, so an earlier 6- or 24-character limit is
        // dropped and the cap becomes 256 characters.
        editBotInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(256)});
        editBotInput.setSelection(editBotInput.getText().length());
        editBotInput.requestFocus();
        ViewUtils.showKeyboard(editBotInput);
    }

    @Override
    public void enableCodeInput() {
        editBotInput.setEnabled(true);
        // The digits listener is set after setInputType because setInputType would replace it.
        // Only 0-9 are accepted, and the length filter caps the code at 6: typing "1234567" leaves
        // "123456".
        editBotInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editBotInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        editBotInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        editBotInput.requestFocus();
        ViewUtils.showKeyboard(editBotInput);
    }

    @Override
    public void enablePasswordInput() {
        editBotInput.setEnabled(true);
        // The password variation masks the typed characters; the 256-character cap is the same as
        // for text input.
        editBotInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editBotInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(256)});
        editBotInput.requestFocus();
        ViewUtils.showKeyboard(editBotInput);
    }

    /**
     * Every hint method sets visibility, text and colour together, so a hint never keeps the
     * colour of the previous one. Gray means checking, green means success, and red is used for
     * everything else.
     */
    @Override
    public void showCheckingHint() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.checking);
        tvHint.setTextColor(colorGray);
    }

    @Override
    public void showTimeoutHint() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.toast_TimeoutExpired);
        tvHint.setTextColor(colorRed);
    }

    @Override
    public void showCorrectHint() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.correct);
        tvHint.setTextColor(colorGreen);
    }

    /**
     * Shows text supplied by the caller, always in red.
     */
    @Override
    public void showHint(String hint) {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(hint);
        tvHint.setTextColor(colorRed);
    }

    @Override
    public void showInvalidCaptchaHint() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.invalid_captcha);
        tvHint.setTextColor(colorRed);
    }

    @Override
    public void showInvalidFormatError() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.toast_InvalidFormatError);
        tvHint.setTextColor(colorRed);
    }

    @Override
    public void showLoginTakenHint() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.login_taken);
        tvHint.setTextColor(colorRed);
    }

    @Override
    public void showNetworkError() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.network_error);
        tvHint.setTextColor(colorRed);
    }

    @Override
    public void showTooOftenRequestHint() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.to_often_request);
        tvHint.setTextColor(colorRed);
    }

    @Override
    public void showUnknownError() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.unknown_error);
        tvHint.setTextColor(colorRed);
    }

    @Override
    public void hideHint() {
        tvHint.setVisibility(View.GONE);
    }

    /**
     * One hint line serves both outcomes: a match gives green text, a mismatch gives red.
     */
    @Override
    public void showPasswordsMatchHint(boolean match) {
        tvHint.setVisibility(View.VISIBLE);
        if (match) {
            tvHint.setText(R.string.reg_hint_passwords_equals);
            tvHint.setTextColor(colorGreen);
        } else {
            tvHint.setText(R.string.reg_hint_passwords_not_equals);
            tvHint.setTextColor(colorRed);
        }
    }

    @Override
    public void showWrongCodeHint() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.wrong_code);
        tvHint.setTextColor(colorRed);
    }

    @Override
    public void showWrongLoginHint() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.WrongLogin);
        tvHint.setTextColor(colorRed);
    }

    @Override
    public void showWrongPassword() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.wrong_password);
        tvHint.setTextColor(colorRed);
    }

    @Override
    public void showChoices(MessageAction... choices) {
        for (MessageAction choice : choices) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A weight of 1 on every button shares the container's spare space equally among them
            // along its orientation.
            params.weight = 1;
            // The four-argument constructor applies R.style.ButtonCydaBex as the default style,
            // with no theme attribute.
            Button button = new Button(this, null, 0, R.style.ButtonCydaBex);
            button.setText(choice.getLabel());
            button.setOnClickListener(choice.getClickListener());
            button.setLayoutParams(params);
            linearBotChoice.addView(button);
        }
        linearBotChoice.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearChoices() {
        // Hides the container and then removes its children, so the next showChoices starts from
        // an empty container.
        linearBotChoice.setVisibility(View.GONE);
        linearBotChoice.removeAllViews();
    }

    @Override
    public void showFullPasswordDialog(boolean isLogin) {
        // Each call shows a new dialog under the tag "full_password_fragment", with isLogin passed
        // through to it.
        DialogFragment dialogFragment = PasswordInfoDialog.Companion.newInstance(isLogin);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        dialogFragment.show(transaction, "full_password_fragment");
    }

    @Override
    public void showCountryCode(Country country) {
        editBotInput.setEnabled(true);
        editBotInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editBotInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Phone entry accepts digits only, up to 24 characters; the plus lives in the flag
        // drawable, so it never counts toward the limit.
        editBotInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});

        CountryFlagDrawable flag = new CountryFlagDrawable(this);
        flag.setText("+");
        editBotInput.setCompoundDrawablesWithIntrinsicBounds(flag, null, null, null);
        // Prefills the dial code without its plus, so "+44" becomes "44", and leaves the cursor
        // after it for the local number.
        editBotInput.setText(country.getDialCode().replace("+", ""));
        editBotInput.setSelection(editBotInput.getText().length());
        editBotInput.requestFocus();
        ViewUtils.showKeyboard(editBotInput);
    }

    @Override
    public void showResendEmailDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.resend_email_code)
                .setMessage(R.string.wanna_resend_email_code)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    // The negative button only closes the dialog; the presenter is not told.
                    dialog.cancel();
                })
                .setPositiveButton(R.string.uppercase_resend, (dialog, which) -> {
                    onResendEmailConfirmed(dialog, which);
                })
                .show();
    }

    private void onResendEmailConfirmed(DialogInterface dialogInterface, int i) {
        getPresenter().resendEmailCode();
    }

    @Override
    public void showResendPhoneDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.resend_phone_code)
                .setMessage(R.string.wanna_resend_phone_code)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.cancel();
                })
                .setPositiveButton(R.string.uppercase_resend, (dialog, which) -> {
                    onResendPhoneConfirmed(dialog, which);
                })
                .show();
    }

    private void onResendPhoneConfirmed(DialogInterface dialogInterface, int i) {
        getPresenter().resendPhoneCode();
    }

    @Override
    public void showResendCaptchaDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.resend_captcha)
                .setMessage(R.string.wanna_resend_captcha)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.cancel();
                })
                .setPositiveButton(R.string.uppercase_resend, (dialog, which) -> {
                    onResendCaptchaConfirmed(dialog, which);
                })
                .show();
    }

    private void onResendCaptchaConfirmed(DialogInterface dialogInterface, int i) {
        getPresenter().refreshCaptcha();
    }

    @Override
    public void showCountryPicker() {
        // Copied into a new list so the removals below do not touch the list returned by
        // Country.getAllCountries().
        List<Country> countries = new LinkedList<>(Country.getAllCountries());
        // Hong Kong, Macao and Taiwan are left out of the picker
        for (int i = 0; i < countries.size(); i++) {
            Country country = countries.get(i);

            if (country.getName().equals("Hong Kong") || country.getName().equals("Macao") || country.getName().equals("Taiwan")) {
                countries.remove(i);
            }
        }

        countryPicker.setCountriesList(countries);

        countryPicker.setListener((name, code, dialCode, flagDrawableResID) -> {
            // Only the country code reaches the presenter; the name, dial code and flag resource
            // are dropped.
            onCountrySelected(name, code, dialCode, flagDrawableResID);
        });

        countryPicker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
    }

    @Override
    public void dismissCountryPicker() {
        countryPicker.dismiss();
    }

    private void onCountrySelected(String name, String code, String dialCode, int flagDrawableResID) {
        getPresenter().onCountrySelected(code);
    }

    @Override
    public void showStartOverDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.start_over_title)
                .setMessage(R.string.all_data_encrypted_container_deleted)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    // Cancel dismisses without telling the presenter; only the positive button
                    // starts over.
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.menu_start_over, (dialog, which) -> {
                    onStartOverConfirmed(dialog, which);
                })
                .show();
    }

    private void onStartOverConfirmed(DialogInterface dialogInterface, int i) {
        getPresenter().onStartOverConfirmed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bot_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, including items other than start-over, because true
        // is returned unconditionally.
        if (item.getItemId() == R.id.menu_bot_start_over) {
            getPresenter().onStartOverClick();
        }
        return true;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refreshMessages() {
        // Rebinds every row, then scrolls to the last index; the count check avoids scrolling to
        // -1 when the list is empty.
        adapter.notifyDataSetChanged();

        if (adapter.getItemCount() != 0) {
            rvCydaBex.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void setStep(int stepNum) {
        // All bars are reset first, so moving to a lower step turns the later ones off. For
        // example, stepNum 2 lights step_1 and step_2 and leaves step_3 off, and 0 lights none. A
        // value above 3 indexes past the array and throws.
        for (View view : stepViews) {
            view.setBackgroundColor(stepDisable);
        }

        for (int i = 0; i < stepNum; i++) {
            stepViews[i].setBackgroundColor(stepEnable);
        }
    }
}
