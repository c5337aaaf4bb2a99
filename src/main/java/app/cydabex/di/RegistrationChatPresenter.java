/*
 * Runs a scripted registration chat. The presenter adds bot and user messages to a shared list
 * that the view shows, and each step ends by setting a RegistrationState. That state tells
 * onSendClick and onInputChanged how to treat the next input. A bot message first appears as a
 * placeholder that is filled in after a delay, and each follow-up step runs as a tracked delayed
 * task, so starting over can cancel the whole chain. The flow goes from greetings, through
 * creating or skipping a local container, to sign-up by phone, email or login name, or sign-in by
 * login name, with gateway callbacks choosing the next step. When the screen is created again,
 * onViewCreated rebuilds the earlier messages without delays and resumes at the matching step.
 */
package app.cydabex.di;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.base.BasePresenter;
import app.chat.message.ChatMessage;
import app.chat.message.MessageAction;
import app.chat.model.NameValidationResult;
import app.chat.signals.AccountState;
import app.container.ContainerState;
import app.container.state.ContainerApi;
import app.container.state.OpenResultCallbacks;
import app.context.injection.ResourceProvider;
import app.util.DelayedTasks;
import app.util.DeviceUtils;
import app.util.PasswordValidator;

import com.taldanex.R;
import com.taldanex.apigen.enums.CheckLoginResult;
import com.taldanex.apigen.enums.CodeVerificationResult;
import com.taldanex.apigen.enums.ContainerCreationResult;
import com.taldanex.apigen.enums.CredentialType;
import com.taldanex.apigen.enums.NewAccountResult;
import com.taldanex.apigen.enums.OpResult;
import com.taldanex.apigen.enums.SignInResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

/**
 * Also implements RegistrationBotView, whose callbacks (send, input change, country pick, start
 * over, resends) the view calls. Most progress lives in public fields that these callbacks read
 * and write.
 */
public class RegistrationChatPresenter
  extends BasePresenter<RegistrationBotScreenView, RegistrationBotInteractor>
  implements RegistrationBotView {
  /**
   * Handler message code that triggers a login-name availability check; removeMessages uses it to
   * drop a check that is still waiting.
   */
  private static final int MSG_CHECK_LOGIN = 1;
  /**
   * Delay in milliseconds passed to sendEmptyMessageDelayed, measured from the latest change in
   * the login-name field to the availability request.
   */
  private static final int LOGIN_CHECK_DELAY = 1250;
  /**
   * Delay given to DelayedTasks.schedule between showing a bot placeholder and filling in its
   * text.
   */
  private static final int SHOW_MESSAGE_DELAY = 500;
  /**
   * Container password used when the user skips choosing one; onViewCreated also reopens a
   * container whose state is CLOSED_BY_AUTO with it.
   */
  private static final String AUTO_PASS = "auto";
  /**
   * Chat history handed to the view in onViewCreated; the methods here refresh by index, mostly
   * the last item, so the order of appends matters.
   */
  public final ArrayList<ChatMessage> messages = new ArrayList<>();
  /**
   * Delayed steps that have not run yet; each removes itself when finished, and cancelPendingTasks
   * cancels and clears the rest.
   */
  public final HashSet<DelayedTasks.DelayedTask> pendingTasks = new HashSet<>();
  /**
   * Created during field initialisation, so it binds to the looper of the thread that builds the
   * presenter; it handles only MSG_CHECK_LOGIN.
   */
  public final Handler handler = createHandler();
  /**
   * Current input step; WAITING has no case in onSendClick or onInputChanged, so input is ignored
   * while a reply or delayed prompt is pending.
   */
  public RegistrationState state = RegistrationState.WAITING;
  /**
   * Login name being checked, created or used for sign-in; it is written from the input before the
   * debounce fires, so the Handler reads the latest text.
   */
  public String loginName;
  /**
   * Holds the last typed password for the container, for the login-name account and while typing
   * the sign-in password; both confirmation steps compare against it.
   */
  public String containerPassword;
  /**
   * True after choosing a new account and false after choosing sign-in; it picks "contacts" or
   * "chats" as the tab the main screen opens on.
   */
  public boolean contactsOnly;
  /**
   * Country whose dial code fills the phone field; taken from the gateway when the phone prompt
   * appears and replaced when a country is selected.
   */
  public com.mukesh.countrypicker.Country account;
  /**
   * Message templates built once in initMessages from string resources; the same instances are
   * reused when history is restored.
   */
  public ChatMessage greetingsMessage1;
  public ChatMessage greetingsMessage2;
  public ChatMessage greetingsMessage3;
  public ChatMessage greetingsLinkMessage;
  public ChatMessage createContainerMessage;
  public ChatMessage newPasswordMessage;
  public ChatMessage confirmPasswordMessage;
  public ChatMessage containerCompleteMessage;
  public ChatMessage signInOrUpMessage;
  public ChatMessage signUpTypeMessage;
  public ChatMessage signInTypeMessage;
  public ChatMessage newAccountMessage;
  public ChatMessage signInMessage;
  public ChatMessage phoneMessage;
  public ChatMessage phoneHintMessage;
  public ChatMessage phoneCodeMessage;
  public ChatMessage resendCodeMessage;
  public ChatMessage usernameMessage;
  public ChatMessage usernameHintMessage;
  public ChatMessage passwordMessage;
  public ChatMessage confirmLoginPasswordMessage;
  public ChatMessage thanksMessage;
  public ChatMessage emailMessage;
  public ChatMessage emailHintMessage;
  public ChatMessage emailCodeMessage;
  public ChatMessage signInHintMessage1;
  public ChatMessage signInHintMessage2;
  public ChatMessage signInSuccessMessage;
  public ChatMessage hideMessage;
  public ChatMessage skipMessage;
  public ChatMessage placeholderMessage;
  /**
   * Must be set before onViewCreated, since initMessages reads every string from it.
   */
  public ResourceProvider resources;
  /**
   * Used by openContainer; it reports the outcome through OpenResultCallbacks.
   */
  public ContainerApi containerOpener;
  /**
   * Choice buttons built in initMessages; each click handler clears the choices and posts the
   * matching message as the user's reply.
   */
  public MessageAction createContainerOption;
  public MessageAction skipContainerOption;
  public MessageAction newAccountOption;
  public MessageAction signInOption;
  public MessageAction phoneOption;
  public MessageAction loginNameOption;
  public MessageAction usernameSignInOption;
  public MessageAction emailOption;

  /**
   * Asks the gateway for a new captcha; on success the image replaces the attachment of the last
   * message, which is the captcha prompt while the chat waits for its code.
   */
  @Override public void refreshCaptcha() {
    getGateway().resendCaptcha(
      (result, bytes, requestCode) -> handleOpResultWithBytes(result, bytes));
  }

  /**
   * Ok refreshes the last item; the other three results only show a toast or hint and leave the
   * chat unchanged, and any unlisted result does nothing.
   */
  private void handleOpResultWithBytes(OpResult result, byte[] bytes) {
    switch (result) {
      case Ok:
        attachImageToLastMessage(bytes);
        getView().refreshItem(messages.size() - 1);
        break;
      case Fail:
        getView().showFailToast();
        break;
      case TooOften:
        getView().showTooOftenRequestHint();
        break;
      case Expired:
        getView().showExpiredToast();
        break;
    }
  }

  /**
   * Only failures are reported; an Ok result, or any result the switch does not list, leaves the
   * view unchanged.
   */
  @Override public void resendEmailCode() {
    getGateway().resendCode((result, requestCode) -> handleRequestFailure(result, requestCode));
  }

  private void handleRequestFailure(OpResult result, int requestCode) {
    switch (result) {
      case Fail:
        getView().showFailToast();
        break;
      case TooOften:
        getView().showTooOftenRequestHint();
        break;
      case Expired:
        getView().showExpiredToast();
        break;
    }
  }

  @Override public void resendPhoneCode() {
    getGateway().resendVerificationCode(
      (result, requestCode) -> handleRequestFailureRetry(result, requestCode));
  }

  /**
   * Same mapping as handleRequestFailure, used for the phone code resend.
   */
  private void handleRequestFailureRetry(OpResult result, int requestCode) {
    switch (result) {
      case Fail:
        getView().showFailToast();
        break;
      case TooOften:
        getView().showTooOftenRequestHint();
        break;
      case Expired:
        getView().showExpiredToast();
        break;
    }
  }

  /**
   * Passes the visibility flag unchanged to the password dialog.
   */
  @Override public void onPasswordHelpClicked(boolean visible) {
    getView().showFullPasswordDialog(visible);
  }

  /**
   * Sets WAITING and locks input first, so nothing typed during the reset is handled; the gateway
   * operation's callback then rebuilds the chat.
   */
  @Override public void onStartOverConfirmed() {
    state = RegistrationState.WAITING;
    getView().setSendEnabled(false);
    getView().hideKeyboard();
    getView().clearChoices();
    getView().hidePasswordRules();
    // restartRegistration ignores the result, so the chat restarts whether the operation succeeds
    // or fails.
    getGateway().runOperation(this::restartRegistration);
    resetInputHints();
    getView().resetInput();
  }

  /**
   * Pending tasks are cancelled before clearing, so a step from the old chain cannot fill or
   * append to the new list.
   */
  private void restartRegistration(OpResult result) {
    cancelPendingTasks();
    clearMessages();
    startGreetings();
  }

  @Override
  public void onViewCreated() {
    initMessages();
    getView().setMessages(messages);
    getView().updateToolbarStatus();
    // Three checks on the container state choose how to start: a fresh greeting when no container
    // exists, restored history plus an automatic reopen when the state is CLOSED_BY_AUTO, and
    // otherwise restored history plus routing by account state.
    boolean isContainerCreated = interactor.getContainerState() != ContainerState.NOT_CREATED;
    boolean isContainerOpen = interactor.getContainerState() == ContainerState.OPENED;
    boolean isContainerClosedByAuto =
      interactor.getContainerState() == ContainerState.CLOSED_BY_AUTO;
    if (!isContainerCreated) {
      startGreetings();
    } else if (!isContainerOpen && isContainerClosedByAuto) {
      restoreGreetingsHistory();
      // Reopening with the automatic password leads through onContainerOpened to
      // routeByAccountState, the same place the last branch reaches directly.
      openContainer(AUTO_PASS);
    } else {
      restoreGreetingsHistory();
      routeByAccountState();
    }
  }

  /**
   * Starts the greeting chain, in which each postBotMessage step schedules the next; four messages
   * appear before askGreetingsOptions offers skip or create.
   */
  public final void startGreetings() {
    getView().hidePasswordRules();
    getView().setInputEnabled(false);
    // Step 0 of the progress shown by the view; later stages set 1, 2 and 3.
    getView().setStep(0);
    postBotMessage(greetingsMessage1, this::postGreetingsTwo);
  }

  private void postGreetingsTwo() {
    postBotMessage(greetingsMessage2, this::postGreetingsThree);
  }

  private void postGreetingsThree() {
    postBotMessage(greetingsMessage3, this::postGreetingsWithOptions);
  }

  private void postGreetingsWithOptions() {
    postBotMessage(greetingsLinkMessage, this::askGreetingsOptions);
  }

  /**
   * State is set only after the last greeting appears, so input before that point falls to no
   * case.
   */
  private void askGreetingsOptions() {
    state = RegistrationState.GREETINGS;
    getView().showChoices(skipContainerOption, createContainerOption);
  }

  /**
   * Link handler on the fourth greeting; opens the container information screen.
   */
  private void onGreetingsLinkClicked() {
    getView().openContainerInfo();
  }

  private void onCreateContainerClicked(View v) {
    getView().clearChoices();
    postUserMessage(createContainerMessage, this::postCreateContainerPassword);
  }

  /**
   * SKIP_CONTAINER_PASSWORD has no input case; the chain shows the placeholder and then creates
   * the container with AUTO_PASS.
   */
  private void onSkipContainerClicked(View v) {
    state = RegistrationState.SKIP_CONTAINER_PASSWORD;
    getView().setStep(1);
    getView().clearChoices();
    postUserMessage(skipMessage, this::postAutoCreateContainer);
  }

  private void postAutoCreateContainer() {
    postBotMessage(placeholderMessage, this::createContainerAuto);
  }

  private void createContainerAuto() {
    createContainer(AUTO_PASS);
  }

  /**
   * Create path: the new-password prompt, then CREATE_CONTAINER_PASSWORD, in which onInputChanged
   * stores the text and updates the rule marks.
   */
  public final void postCreateContainerPassword() {
    postBotMessage(newPasswordMessage, this::askCreateContainerPassword);
  }

  private void askCreateContainerPassword() {
    state = RegistrationState.CREATE_CONTAINER_PASSWORD;
    getView().showPasswordRules();
    getView().enablePasswordInput();
  }

  /**
   * Runs after the confirmation is sent; the placeholder stays visible while the container is
   * created from containerPassword as last typed.
   */
  private void postCreateContainer() {
    postBotMessage(placeholderMessage, this::createContainerWithPassword);
  }

  private void createContainerWithPassword() {
    createContainer(containerPassword);
  }

  /**
   * Confirmation step; the input is reset so the second entry starts empty, and each change is
   * compared with containerPassword.
   */
  public final void postConfirmContainerPassword() {
    postBotMessage(confirmPasswordMessage, this::askConfirmContainerPassword);
  }

  private void askConfirmContainerPassword() {
    state = RegistrationState.CONFIRM_CONTAINER_PASSWORD;
    getView().resetInput();
    getView().enablePasswordInput();
  }

  /**
   * Sign-in choice: contactsOnly is set to false, so the main screen later opens on "chats".
   */
  private void onSignInClicked(View v) {
    contactsOnly = false;
    getView().clearChoices();
    postUserMessage(signInMessage, this::askChooseSignInFlow);
  }

  /**
   * Input is disabled and the rules are hidden because the next step is a choice, not typed text.
   */
  public final void askChooseSignInFlow() {
    getView().hidePasswordRules();
    getView().setInputEnabled(false);
    postBotMessage(signInTypeMessage, this::askChooseSignIn);
  }

  /**
   * New-account choice sets contactsOnly, so a finished registration opens the main screen on
   * "contacts".
   */
  private void onNewAccountClicked(View v) {
    contactsOnly = true;
    getView().clearChoices();
    postUserMessage(newAccountMessage, this::startNewAccountRegistrationFlow);
  }

  public final void startNewAccountRegistrationFlow() {
    getView().hidePasswordRules();
    getView().setInputEnabled(false);
    postBotMessage(signUpTypeMessage, this::askChooseSignUp);
  }

  /**
   * The phone, email and login-name clicks each move the progress to step 2 and post the chosen
   * option as the user's reply before the bot prompt.
   */
  private void onPhoneClicked(View v) {
    getView().setStep(2);
    getView().clearChoices();
    postUserMessage(phoneMessage, this::askPhoneNumberFlow);
  }

  /**
   * Phone hint first; its link opens the country picker before the number is typed.
   */
  public final void askPhoneNumberFlow() {
    postBotMessage(phoneHintMessage, this::askPhoneNumber);
  }

  private void onEmailClicked(View v) {
    getView().setStep(2);
    getView().clearChoices();
    postUserMessage(emailMessage, this::postEmailPrompt);
  }

  public final void postEmailPrompt() {
    postBotMessage(emailHintMessage, this::askEmailId);
  }

  private void onLoginNameClicked(View v) {
    getView().setStep(2);
    getView().clearChoices();
    postUserMessage(usernameMessage, this::postLoginNamePrompt);
  }

  public final void postLoginNamePrompt() {
    postBotMessage(usernameHintMessage, this::askLoginName);
  }

  /**
   * Phone code prompt followed by the resend hint; CONFIRM_PHONE_NUMBER_ID, which takes the
   * six-character code, is set only after both appear.
   */
  public final void postPhoneCodeRequest() {
    postBotMessage(phoneCodeMessage, this::postConfirmPhonePrompt);
  }

  private void postConfirmPhonePrompt() {
    postBotMessage(resendCodeMessage, this::askConfirmPhoneNumber);
  }

  private void showResendCodeHint() {
    getView().showResendPhoneDialog();
  }

  /**
   * Link on the container password prompt; opens the rules dialog with false.
   */
  private void onPasswordHintClicked() {
    getView().showFullPasswordDialog(false);
  }

  /**
   * Offers phone, username and email; the username choice here leads to sign-in, unlike
   * loginNameOption in the sign-up choice.
   */
  private void askChooseSignIn() {
    state = RegistrationState.CHOOSE_SIGN_IN;
    getView().showChoices(phoneOption, usernameSignInOption, emailOption);
  }

  /**
   * Reuses usernameMessage as the reply but continues to postUsernameSignIn instead of the sign-up
   * prompt.
   */
  private void onUsernameSignInClicked(View v) {
    getView().setStep(2);
    getView().clearChoices();
    postUserMessage(usernameMessage, this::postUsernameSignIn);
  }

  public final void postEmailCodePrompt() {
    postBotMessage(emailCodeMessage, this::askConfirmEmailCode);
  }

  public final void postUsernameSignIn() {
    postBotMessage(signInHintMessage1, this::askUsernameSignIn);
  }

  /**
   * onInputChanged stores the typed login name on each change, and it is echoed as the user's
   * message on send.
   */
  private void askUsernameSignIn() {
    state = RegistrationState.USERNAME_SIGN_IN;
    getView().enableTextInput();
  }

  /**
   * Each send first disables sending and hides the keyboard; the trimmed text is wrapped as a user
   * message only for the steps that echo it.
   */
  @Override public void onSendClick(String text) {
    getView().setSendEnabled(false);
    getView().hidePasswordRules();
    getView().hideKeyboard();
    ChatMessage text1 = new ChatMessage(text.trim(), false);
    switch (state) {
      // Password steps post hideMessage in place of the typed text, so the password is not shown
      // in the chat; the value itself comes from containerPassword.
      case CREATE_CONTAINER_PASSWORD:
        postUserMessage(hideMessage, this::postConfirmContainerPassword);
        break;
      case CONFIRM_CONTAINER_PASSWORD:
        getView().setStep(1);
        getView().setInputEnabled(false);
        postUserMessage(hideMessage, this::postCreateContainer);
        break;
      case PHONE_NUMBER_ID:
        // A plus sign is prepended to the trimmed input: " 4415550 " becomes "+4415550".
        registerPhoneNumber("+" + text.trim());
        break;
      case CONFIRM_PHONE_NUMBER_ID:
        startPhoneCodeVerification(text.trim());
        break;
      case LOGIN_NAME_ID:
        // The trimmed login name is echoed; its availability was checked while it was typed.
        postUserMessage(text1, this::postCreatePasswordPrompt);
        break;
      case CREATE_LOGIN_PASSWORD_ID:
        postUserMessage(hideMessage, this::postLoginPasswordRetype);
        break;
      case CONFIRM_LOGIN_PASSWORD_ID:
        getView().setInputEnabled(false);
        // Passes containerPassword, which holds the first entry; the confirmation had to match it
        // before send was enabled.
        submitCreateLogin(containerPassword);
        break;
      case CONFIRM_CAPTCHA_ID:
        startCaptchaVerification(text.trim());
        break;
      case EMAIL_ID:
        startNewAccountRegistration(text.trim());
        break;
      case CONFIRM_EMAIL_ID:
        startEmailCodeVerification(text.trim());
        break;
      case CHOOSE_SIGN_IN:
        // A send from the sign-in choice state skips the username step and goes straight to the
        // password prompt.
        postUsernameSignInConfirm();
        break;
      case USERNAME_SIGN_IN:
        postUserMessage(text1, this::postUsernameSignInConfirm);
        break;
      case USERNAME_SIGN_IN_CONFIRM:
        // Uses the trimmed send text as the password, with the login name stored while typing in
        // USERNAME_SIGN_IN.
        startUsernameSignIn(loginName, text.trim());
        break;
    }
    // Reset after dispatch, so further sends do nothing until an ask step or a failure handler
    // sets the next state.
    state = RegistrationState.WAITING;
  }

  public final void startUsernameSignIn(String loginName, String password) {
    getView().showCheckingHint();
    getGateway().signIn(loginName, password, this::handleSignInResult);
  }

  /**
   * Ok posts hideMessage for the password and finishes. Each failure shows its hint and returns to
   * USERNAME_SIGN_IN_CONFIRM, so the password can be typed again without the prompt being posted
   * again.
   */
  private void handleSignInResult(SignInResult result) {
    switch (result) {
      case Ok:
        getView().hideKeyboard();
        postUserMessage(hideMessage, this::finishRegistration);
        break;
      case WrongLogin:
        view.showWrongLoginHint();
        state = RegistrationState.USERNAME_SIGN_IN_CONFIRM;
        break;
      case WrongPassword:
        view.showWrongPassword();
        state = RegistrationState.USERNAME_SIGN_IN_CONFIRM;
        break;
      case CertNotFound:
        getView().showHint(result.name());
        state = RegistrationState.USERNAME_SIGN_IN_CONFIRM;
        break;
      case UnknownError:
        view.showUnknownError();
        state = RegistrationState.USERNAME_SIGN_IN_CONFIRM;
        break;
      case NetworkError:
        view.showNetworkError();
        state = RegistrationState.USERNAME_SIGN_IN_CONFIRM;
        break;
    }
  }

  /**
   * Final stage: progress step 3, all input locked, hint hidden, then the success message and the
   * delayed account screen.
   */
  public final void finishRegistration() {
    getView().setStep(3);
    getView().hidePasswordRules();
    getView().setInputEnabled(false);
    getView().hideHint();
    postBotMessage(signInSuccessMessage, this::scheduleOpenAccount);
  }

  /**
   * Sets step 2 because this is also reached straight from the sign-in choice.
   */
  public final void postUsernameSignInConfirm() {
    getView().setStep(2);
    postBotMessage(signInHintMessage2, this::askUsernameSignInConfirm);
  }

  private void askUsernameSignInConfirm() {
    state = RegistrationState.USERNAME_SIGN_IN_CONFIRM;
    getView().enablePasswordInput();
  }

  /**
   * The 1000L delay goes through DeviceUtils instead of scheduleTask, so it is not in pendingTasks
   * and cancelPendingTasks does not stop it.
   */
  private void scheduleOpenAccount() {
    DeviceUtils.runDelayed(this::openNextAccountScreen, 1000L);
  }

  /**
   * Auto-login is switched on before the import check; the check runs on an IO thread and its
   * answer arrives on the main thread.
   */
  private void openNextAccountScreen() {
    beginAccountCheck();
    addDisposable(getInteractor().isImportDataState2()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::onSetupChecked));
  }

  /**
   * true opens the single setup screen; false opens the main screen on the tab chosen by
   * contactsOnly.
   */
  private void onSetupChecked(Boolean needsSetup) throws Exception {
    if (needsSetup) {
      getView().openSingleScreen();
    } else {
      getView().openMainScreen(contactsOnly ? "contacts" : "chats");
    }
  }

  public void beginAccountCheck() {
    getGateway().setAutoLogin(true);
  }

  /**
   * The email and phone code handlers share one shape. Ok echoes the code as the user's message
   * and finishes, and each failure shows a hint and restores the confirm state so the next send
   * verifies again.
   */
  private void handleEmailCodeVerification(String code, CodeVerificationResult result) {
    switch (result) {
      case Ok:
        getView().hideKeyboard();
        postUserMessage(new ChatMessage(code, false), this::finishRegistration);
        break;
      case WrongCode:
        view.showWrongCodeHint();
        state = RegistrationState.CONFIRM_EMAIL_ID;
        break;
      case TimeoutExpired:
        view.showTimeoutHint();
        state = RegistrationState.CONFIRM_EMAIL_ID;
        break;
      case UnknownError:
        view.showUnknownError();
        state = RegistrationState.CONFIRM_EMAIL_ID;
        break;
      case NetworkError:
        getView().showNetworkError();
        state = RegistrationState.CONFIRM_EMAIL_ID;
        break;
    }
  }

  private void handlePhoneCodeVerification(String code, CodeVerificationResult result) {
    switch (result) {
      case Ok:
        getView().hideKeyboard();
        postUserMessage(new ChatMessage(code, false), this::finishRegistration);
        break;
      case WrongCode:
        view.showWrongCodeHint();
        state = RegistrationState.CONFIRM_PHONE_NUMBER_ID;
        break;
      case TimeoutExpired:
        view.showTimeoutHint();
        state = RegistrationState.CONFIRM_PHONE_NUMBER_ID;
        break;
      case UnknownError:
        view.showUnknownError();
        state = RegistrationState.CONFIRM_PHONE_NUMBER_ID;
        break;
      case NetworkError:
        getView().showNetworkError();
        state = RegistrationState.CONFIRM_PHONE_NUMBER_ID;
        break;
    }
  }

  /**
   * Differs from the code handlers on WrongCode: the new captcha image is put on the last message,
   * which is still the captcha prompt because no user message is posted before verification.
   */
  private void handleCaptchaVerification(String code, CodeVerificationResult result,
      byte[] captchaImg) {
    switch (result) {
      case Ok:
        getView().hideKeyboard();
        postUserMessage(new ChatMessage(code, false), this::finishRegistration);
        break;
      case WrongCode:
        view.showInvalidCaptchaHint();
        attachImageToLastMessage(captchaImg);
        state = RegistrationState.CONFIRM_CAPTCHA_ID;
        break;
      case TimeoutExpired:
        view.showTimeoutHint();
        state = RegistrationState.CONFIRM_CAPTCHA_ID;
        break;
      case UnknownError:
        view.showUnknownError();
        state = RegistrationState.CONFIRM_CAPTCHA_ID;
        break;
      case NetworkError:
        getView().showNetworkError();
        state = RegistrationState.CONFIRM_CAPTCHA_ID;
        break;
    }
  }

  /**
   * The request-code callback only logs; the result callback receives the password again so the
   * container opens with the same value.
   */
  public final void createContainer(final String pass) {
    getGateway().createContainer(pass, result -> handleContainerCreation(pass, result),
      requestCode -> Timber.d("%s", requestCode));
  }

  /**
   * Only Ok continues, showing the completion message and opening the container; the other results
   * are logged and the chat stays at the placeholder.
   */
  private void handleContainerCreation(String pass, ContainerCreationResult result) {
    switch (result) {
      case Ok:
        postBotMessage(containerCompleteMessage, () -> openContainerWith(pass));
        break;
      case NotEnoughtSpace:
      case AlreadyExist:
      case UnknownError:
        Timber.e("CreateContainer UnknownError: %s", result.name());
        break;
    }
  }

  /**
   * These Kotlin callbacks must return Unit; both route by account state.
   */
  private Unit onContainerOpened() {
    routeByAccountState();
    return Unit.INSTANCE;
  }

  private Unit onContainerOpenRetry() {
    routeByAccountState();
    return Unit.INSTANCE;
  }

  /**
   * With no account, the chat offers sign-in or sign-up; an account that is incomplete, in process
   * or ready resumes the path that matches its credential type.
   */
  public final void routeByAccountState() {
    AccountState state = getInteractor().getAccountState();
    switch (state) {
      case NoAccountPresent:
        startSignInOrSignUp();
        break;
      case AccountRegistrationIncomplete:
      case AccountRegistrationInProcess:
      case Ready:
        startRegistrationByType();
        break;
    }
  }

  /**
   * Reads the stored credential type, login and server time from the gateway and rebuilds the chat
   * for that path; the time is logged and passed on.
   */
  public final void startRegistrationByType() {
    CredentialType type = getGateway().getCredentialType();
    String credential = getGateway().getLogin();
    long elapsedTime = getGateway().getServerTime();
    Timber.d("elapsedTime: %s", elapsedTime);
    switch (type) {
      case Phone:
        startPhoneRegistration(credential, elapsedTime);
        break;
      case Email:
        startEmailRegistration(credential, elapsedTime);
        break;
      case Login:
        startLoginRegistration(credential, elapsedTime);
        break;
    }
  }

  private void openContainerWith(final String pass) {
    openContainer(pass);
  }

  /**
   * Of the six callbacks, the first and third route by account state and the other four only log
   * an error.
   */
  public final void openContainer(final String pass) {
    containerOpener.openWithPassword(pass,
      new OpenResultCallbacks(this::onContainerOpened, () -> {
        Timber.e("OpenContainer OpeningInProgress");
        return Unit.INSTANCE;
      }, this::onContainerOpenRetry, () -> {
        Timber.e("OpenContainer OpeningInProgress");
        return Unit.INSTANCE;
      }, () -> {
        Timber.e("OpenContainer OpeningInProgress");
        return Unit.INSTANCE;
      }, () -> {
        Timber.e("OpenContainer OpeningInProgress");
        return Unit.INSTANCE;
      }));
  }

  public final void startSignInOrSignUp() {
    getView().hidePasswordRules();
    getView().setInputEnabled(false);
    postBotMessage(signInOrUpMessage, this::askSignInOrSignUp2);
  }

  /**
   * SIGN_IN_OR_SIGN_UP_ID has no send or input case, so only the two choices move the chat on.
   */
  private void askSignInOrSignUp2() {
    state = RegistrationState.SIGN_IN_OR_SIGN_UP_ID;
    getView().showChoices(newAccountOption, signInOption);
  }

  /**
   * Same three options as sign-in, but the username option here is loginNameOption, which leads to
   * creating an account.
   */
  private void askChooseSignUp() {
    state = RegistrationState.CHOOSE_SIGN_UP_ID;
    getView().showChoices(phoneOption, loginNameOption, emailOption);
  }

  /**
   * The email is checked remotely on each change while this state holds.
   */
  private void askEmailId() {
    state = RegistrationState.EMAIL_ID;
    getView().enableTextInput();
  }

  private void askConfirmEmailCode() {
    state = RegistrationState.CONFIRM_EMAIL_ID;
    getView().enableCodeInput();
  }

  /**
   * The country shown defaults to the gateway's key; it is kept in account so a failed
   * registration can show it again.
   */
  private void askPhoneNumber() {
    state = RegistrationState.PHONE_NUMBER_ID;
    account = getGateway().getKey();
    getView().showCountryCode(account);
  }

  public final void postCreatePasswordPrompt() {
    postBotMessage(passwordMessage, this::askCreateLoginPassword);
  }

  /**
   * Same rule marks as the container password; the typed value also goes into containerPassword.
   */
  private void askCreateLoginPassword() {
    state = RegistrationState.CREATE_LOGIN_PASSWORD_ID;
    getView().enablePasswordInput();
    getView().showPasswordRules();
  }

  private void askLoginName() {
    state = RegistrationState.LOGIN_NAME_ID;
    getView().enableTextInput();
  }

  /**
   * The input is reset so the retyped password is compared from empty against containerPassword.
   */
  private void askConfirmLoginPassword() {
    state = RegistrationState.CONFIRM_LOGIN_PASSWORD_ID;
    getView().resetInput();
    getView().enablePasswordInput();
  }

  /**
   * Code input accepts six characters, as enforced in onInputChanged.
   */
  private void askConfirmPhoneNumber() {
    state = RegistrationState.CONFIRM_PHONE_NUMBER_ID;
    getView().enableCodeInput();
  }

  /**
   * Uses the Handler callback form, so messages go to handleHandlerMessage without subclassing
   * Handler.
   */
  public final Handler createHandler() {
    return new Handler(this::handleHandlerMessage);
  }

  /**
   * Reads loginName when the message fires, so only the text current at that moment is checked;
   * returning true marks the message as handled.
   */
  private boolean handleHandlerMessage(Message msg) {
    switch (msg.what) {
      case MSG_CHECK_LOGIN:
        getGateway().checkLogin2(loginName, this::handleLoginCheckResult);
        break;
    }
    return true;
  }

  /**
   * Only Free enables sending; each other result leaves send disabled, as scheduleLoginCheck set
   * it.
   */
  private void handleLoginCheckResult(CheckLoginResult result) {
    switch (result) {
      case Free:
        getView().showCorrectHint();
        getView().setSendEnabled(true);
        break;
      case Taken:
        getView().showLoginTakenHint();
        break;
      case InvalidFormat:
        getView().showInvalidFormatError();
        break;
      case UnknownError:
        getView().showUnknownError();
        break;
      case NetworkError:
        getView().showNetworkError();
        break;
      case TooOftenError:
        getView().showTooOftenRequestHint();
        break;
    }
  }

  /**
   * Appends without delays or placeholders, then refreshes the whole list; used when rebuilding
   * history.
   */
  public final void addMessages(ChatMessage... messages) {
    this.messages.addAll(Arrays.asList(messages));
    getView().refreshMessages();
  }

  /**
   * Enables send only for an Ok validation; it runs on the main thread as the result of
   * checkEmail2.
   */
  private void updateLoginButton(NameValidationResult result) throws Exception {
    view.setSendEnabled(result == NameValidationResult.Ok);
  }

  public final void startPhoneCodeVerification(String code) {
    getView().showCheckingHint();
    getGateway().verifyPhoneCode(code, result -> handlePhoneCodeVerification(code, result));
  }

  /**
   * Verification goes ahead only when the interactor reports an account import and an opened
   * container; otherwise the launch screen opens and no result handler runs.
   */
  public final void startEmailCodeVerification(String code) {
    getView().showCheckingHint();
    if (interactor.isAccountImporting()
        && interactor.getContainerState() == ContainerState.OPENED) {
      getGateway().verifyEmailCode(code, result -> handleEmailCodeVerification(code, result));
    } else {
      navigator.openLaunchScreen();
    }
  }

  /**
   * Requires a non-empty list; with no messages, messages.get(-1) throws
   * IndexOutOfBoundsException.
   */
  public final void attachImageToLastMessage(byte[] image) {
    messages.get(messages.size() - 1).setAttachment(image);
    getView().refreshItem(messages.size() - 1);
  }

  /**
   * Resumes a login-name sign-up: restored history plus the sign-up messages with the saved name
   * echoed, then it waits in CREATE_LOGIN_PASSWORD_ID with send disabled.
   */
  public final void startLoginRegistration(final String loginName, long elapsedTime) {
    restoreGreetingsHistory();
    addMessages(signInOrUpMessage, newAccountMessage, signUpTypeMessage, usernameMessage,
      usernameHintMessage, new ChatMessage(loginName, false), passwordMessage);
    this.loginName = loginName;
    state = RegistrationState.CREATE_LOGIN_PASSWORD_ID;
    getView().setStep(1);
    getView().setSendEnabled(false);
  }

  /**
   * Resumes at the phone code: the saved number is echoed and code input is enabled in
   * CONFIRM_PHONE_NUMBER_ID.
   */
  public final void startPhoneRegistration(String credential, long elapsedTime) {
    restoreGreetingsHistory();
    addMessages(signInOrUpMessage, newAccountMessage, signUpTypeMessage, phoneMessage,
      phoneHintMessage, new ChatMessage(credential, false), phoneCodeMessage, resendCodeMessage);
    state = RegistrationState.CONFIRM_PHONE_NUMBER_ID;
    getView().setStep(2);
    getView().enableCodeInput();
    getView().setSendEnabled(false);
  }

  /**
   * Same as the phone case, but waiting for the emailed code in CONFIRM_EMAIL_ID.
   */
  public final void startEmailRegistration(String credential, long elapsedTime) {
    restoreGreetingsHistory();
    addMessages(signInOrUpMessage, newAccountMessage, signUpTypeMessage, emailMessage,
      emailHintMessage, new ChatMessage(credential, false), emailCodeMessage);
    state = RegistrationState.CONFIRM_EMAIL_ID;
    getView().setStep(2);
    getView().enableCodeInput();
    getView().setSendEnabled(false);
  }

  /**
   * The callback also carries a new image, which is used when the code is wrong.
   */
  public final void startCaptchaVerification(String code) {
    getView().showCheckingHint();
    getGateway().verifyCaptcha(code,
      (result, captchaImg, requestCode) -> handleCaptchaVerification(code, result, captchaImg));
  }

  /**
   * Input is locked until the retype prompt appears and askConfirmLoginPassword enables it.
   */
  public final void postLoginPasswordRetype() {
    view.setInputEnabled(false);
    postBotMessage(confirmLoginPasswordMessage, this::askConfirmLoginPassword);
  }

  /**
   * The result and captcha image go to handleLoginNameResult; the request code is dropped.
   */
  public final void submitCreateLogin(String password) {
    getGateway().createAccountWithLogin(loginName, password,
      (result, captchaImg, requestCode) -> handleLoginNameResult(result, captchaImg));
  }

  /**
   * Ok posts hideMessage for the password and moves to the captcha step with the image from this
   * response; failures return to LOGIN_NAME_ID.
   */
  private void handleLoginNameResult(NewAccountResult result, byte[] captchaImg) {
    switch (result) {
      case Ok:
        postUserMessage(hideMessage, () -> promptUsernameImage(captchaImg));
        break;
      case UnknownError:
        getView().showUnknownError();
        state = RegistrationState.LOGIN_NAME_ID;
        break;
      case InvalidFormatError:
        getView().showInvalidFormatError();
        state = RegistrationState.LOGIN_NAME_ID;
        break;
      case NetworkError:
        getView().showNetworkError();
        state = RegistrationState.LOGIN_NAME_ID;
        break;
    }
  }

  private void promptUsernameImage(byte[] captcha) {
    getView().hideKeyboard();
    postUsernameImagePrompt(captcha);
  }

  /**
   * Builds a new message on each call because it carries this response's captcha image; its link
   * opens the resend captcha dialog. The thanks message appears first, then the captcha, then the
   * input.
   */
  public final void postUsernameImagePrompt(byte[] captchaImg) {
    ChatMessage message = new ChatMessage(resources.getString(R.string.reg_bot_msg_username_5),
      resources.getString(R.string.reg_bot_msg_username_5_link), this::onUsernameHintClicked,
      captchaImg, true);
    postBotMessage(thanksMessage, () -> postThenCaptcha(message));
  }

  private void postThenCaptcha(ChatMessage message) {
    postBotMessage(message, this::askConfirmCaptcha);
  }

  private void onUsernameHintClicked() {
    getView().showResendCaptchaDialog();
  }

  /**
   * The captcha code is typed as text; send is enabled only at exactly five characters.
   */
  private void askConfirmCaptcha() {
    state = RegistrationState.CONFIRM_CAPTCHA_ID;
    getView().enableTextInput();
  }

  /**
   * The email is passed along for the echo, so only a successful request shows it in the chat.
   */
  public final void startNewAccountRegistration(String account) {
    getGateway().createAccountWithEmail(account,
      (result, requestCode) -> handleEmailRegistrationResult(account, result, requestCode));
  }

  private void handleEmailRegistrationResult(String email, NewAccountResult result,
      int requestCode) {
    switch (result) {
      case Ok:
        postUserMessage(new ChatMessage(email, false), this::postEmailCodePrompt);
        break;
      case UnknownError:
        getView().showUnknownError();
        state = RegistrationState.EMAIL_ID;
        break;
      case InvalidFormatError:
        getView().showInvalidFormatError();
        state = RegistrationState.EMAIL_ID;
        break;
      case NetworkError:
        getView().showNetworkError();
        state = RegistrationState.EMAIL_ID;
        break;
    }
  }

  private void onEmailResendClicked() {
    getView().showResendEmailDialog();
  }

  private void onPhoneHintClicked() {
    getView().showCountryPicker();
  }

  public final void registerPhoneNumber(String phoneNumber) {
    getGateway().createAccountWithPhone(phoneNumber,
      (result, requestCode) -> handlePhoneRegistrationResult(phoneNumber, result, requestCode));
  }

  /**
   * Failures restore the dial-code prefix from account and return to PHONE_NUMBER_ID, so the
   * number can be typed again.
   */
  private void handlePhoneRegistrationResult(String phoneNumber, NewAccountResult result,
      int requestCode) {
    switch (result) {
      case Ok:
        postUserMessage(new ChatMessage(phoneNumber, false), this::postPhoneCodeRequest);
        break;
      case UnknownError:
        getView().showUnknownError();
        getView().showCountryCode(account);
        state = RegistrationState.PHONE_NUMBER_ID;
        break;
      case InvalidFormatError:
        getView().showInvalidFormatError();
        getView().showCountryCode(account);
        state = RegistrationState.PHONE_NUMBER_ID;
        break;
      case NetworkError:
        getView().showNetworkError();
        getView().showCountryCode(account);
        state = RegistrationState.PHONE_NUMBER_ID;
        break;
    }
  }

  /**
   * The dial code of the new country replaces the phone field text.
   */
  public final void applyAccount(com.mukesh.countrypicker.Country account) {
    this.account = account;
    getView().setPhoneText(this.account.getDialCode());
  }

  /**
   * The picker returns a code, and the gateway turns it into the country object.
   */
  @Override public void onCountrySelected(String code) {
    getView().dismissCountryPicker();
    applyAccount(getGateway().deriveKey(code));
  }

  @Override public void onStartOverClick() {
    getView().showStartOverDialog();
  }

  @Override public void onCountryPickerClick() {
    getView().showCountryPicker();
  }

  /**
   * Empty text disables sending and resets all rule marks, whatever the state; otherwise the state
   * chooses the check.
   */
  @Override public void onInputChanged(String text) {
    if (TextUtils.isEmpty(text)) {
      getView().setSendEnabled(false);
      getView().hideKeyboard();
      resetInputHints();
    } else {
      switch (state) {
        case CREATE_CONTAINER_PASSWORD:
          containerPassword = text;
          updatePasswordRules(text);
          break;
        case CONFIRM_CONTAINER_PASSWORD:
          if (TextUtils.equals(containerPassword, text)) {
            getView().setSendEnabled(true);
            getView().showPasswordsMatchHint(true);
          } else {
            getView().setSendEnabled(false);
            getView().showPasswordsMatchHint(false);
          }
          break;
        case PHONE_NUMBER_ID:
          // The text is non-empty in this branch, so this always enables sending.
          getView().setSendEnabled(!TextUtils.isEmpty(text));
          break;
        case CONFIRM_PHONE_NUMBER_ID:
          // Codes must be exactly six characters: "12345" keeps send off, "123456" turns it on,
          // and "1234567" turns it off again.
          getView().setSendEnabled(text.length() == 6);
          break;
        case LOGIN_NAME_ID:
          // Each change restarts the debounce: typing "a", "ab", "abc" within the delay sends one
          // check, for "abc".
          scheduleLoginCheck(text);
          break;
        case CREATE_LOGIN_PASSWORD_ID:
          containerPassword = text;
          updatePasswordRules(text);
          break;
        case CONFIRM_LOGIN_PASSWORD_ID:
          if (TextUtils.equals(containerPassword, text)) {
            getView().setSendEnabled(true);
            getView().showPasswordsMatchHint(true);
          } else {
            getView().setSendEnabled(false);
            getView().showPasswordsMatchHint(false);
          }
          break;
        case CONFIRM_CAPTCHA_ID:
          // The captcha needs exactly five characters, one fewer than the phone and email codes.
          getView().setSendEnabled(text.length() == 5);
          break;
        case EMAIL_ID:
          // One check per change, run on the single-thread scheduler; errors are only logged and
          // leave send as it was.
          addDisposable(interactor.checkEmail2(text)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateLoginButton, Timber::e));
          break;
        case CONFIRM_EMAIL_ID:
          getView().setSendEnabled(text.length() == 6);
          break;
        case USERNAME_SIGN_IN:
          // No local validation here: any non-empty name enables send.
          loginName = text;
          getView().setSendEnabled(true);
          break;
        case USERNAME_SIGN_IN_CONFIRM:
          containerPassword = text;
          getView().setSendEnabled(true);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Each of the five rule marks is set from the validator. Send then depends on isPasswordValid
   * over containerPassword, which both callers set to text just before, so every check sees the
   * same string.
   */
  public final void updatePasswordRules(String text) {
    PasswordValidator validator = PasswordValidator.INSTANCE;
    if (validator.isLengthValid(text)) {
      getView().markLongRuleOk();
    } else {
      getView().markLongRuleBad();
    }
    if (validator.hasUppercase(text)) {
      getView().markUppercaseRuleOk();
    } else {
      getView().markUppercaseRuleBad();
    }
    if (validator.hasLowercase(text)) {
      getView().markLowercaseRuleOk();
    } else {
      getView().markLowercaseRuleBad();
    }
    if (validator.hasSpecialChar(text)) {
      getView().markSpecialRuleOk();
    } else {
      getView().markSpecialRuleBad();
    }
    if (validator.isAlwaysValid(text)) {
      getView().markCompromisedRuleOk();
    } else {
      getView().markCompromisedRuleBad();
    }
    if (validator.isPasswordValid(containerPassword)) {
      getView().setSendEnabled(true);
    } else {
      getView().setSendEnabled(false);
    }
  }

  /**
   * Marks all five rules as unmet, matching empty input.
   */
  public final void resetInputHints() {
    getView().markLowercaseRuleBad();
    getView().markUppercaseRuleBad();
    getView().markLongRuleBad();
    getView().markSpecialRuleBad();
    getView().markCompromisedRuleBad();
  }

  private void disableContinue() {
    getView().showFullPasswordDialog(false);
  }

  /**
   * Cancels each tracked step, then clears the set; work scheduled outside scheduleTask is not
   * affected.
   */
  public final void cancelPendingTasks() {
    for (DelayedTasks.DelayedTask task : pendingTasks) {
      task.cancel();
    }
    pendingTasks.clear();
  }

  /**
   * Send stays disabled until a Free result; a check already queued is removed before the new one
   * is queued.
   */
  public final void scheduleLoginCheck(String input) {
    getView().showCheckingHint();
    getView().setSendEnabled(false);
    loginName = input;
    handler.removeMessages(MSG_CHECK_LOGIN);
    handler.sendEmptyMessageDelayed(MSG_CHECK_LOGIN, LOGIN_CHECK_DELAY);
  }

  /**
   * The finish hook removes the task from pendingTasks, so the set holds only steps that have
   * neither run nor been cancelled.
   */
  public final void scheduleTask(Runnable task, int delay) {
    DelayedTasks.DelayedTask delayedTask = DelayedTasks.schedule(task, delay);
    delayedTask.onFinished(pendingTasks::remove);
    pendingTasks.add(delayedTask);
  }

  // Shows a typing placeholder first, then replaces it with the message.
  public final void postBotMessage(ChatMessage message, ChatAction action) {
    // The empty message is the typing placeholder; completeBotMessage later fills whatever is last
    // in the list, so nothing else may be appended in between.
    messages.add(new ChatMessage());
    getView().refreshItem(messages.size() - 1);
    getView().scrollToLastMessage();
    scheduleTask(() -> completeBotMessage(message, action), SHOW_MESSAGE_DELAY);
  }

  public final void postUserMessage(ChatMessage message, ChatAction action) {
    // A user reply appears at once with the current time; the follow-up still goes through
    // scheduleTask with zero delay, so it is tracked and can be cancelled like the bot steps.
    message.setTimestamp(new Date().getTime());
    messages.add(message);
    getView().refreshItem(messages.size() - 1);
    scheduleTask(action::invoke, 0);
  }

  public final void clearMessages() {
    messages.clear();
    getView().refreshMessages();
  }

  // Rebuilds the already finished greetings and container steps of the chat.
  public final void restoreGreetingsHistory() {
    // Clears first, so repeated calls do not duplicate. The auto-container case shows only the
    // skip reply; otherwise it shows the create reply, the password prompts and two hidden
    // password entries.
    clearMessages();
    addMessages(greetingsMessage1, greetingsMessage2, greetingsMessage3, greetingsLinkMessage);
    if (interactor.getContainerState() == ContainerState.CLOSED_BY_AUTO) {
      addMessages(skipMessage);
    } else {
      addMessages(createContainerMessage, newPasswordMessage, hideMessage, confirmPasswordMessage,
        hideMessage);
    }
    // Both paths end with the placeholder and the completion message, as after a live container
    // creation.
    addMessages(placeholderMessage, containerCompleteMessage);
  }

  /**
   * Copies into the existing last item instead of replacing it, then waits 400 before the next
   * step, so one bot step takes SHOW_MESSAGE_DELAY plus 400.
   */
  private void completeBotMessage(ChatMessage chatMessage, ChatAction chatAction) {
    messages.get(messages.size() - 1).copyFrom(chatMessage);
    getView().refreshItem(messages.size() - 1);
    scheduleTask(chatAction::invoke, 400);
  }

  public final void initMessages() {
    // Must run before any flow, since every template and choice is null until here; messages with
    // link text also take a click handler.
    this.placeholderMessage = new ChatMessage(resources.getString(R.string.dummy), true);
    this.hideMessage = new ChatMessage(resources.getString(R.string.reg_user_msg_hide), false);
    this.skipMessage = new ChatMessage(resources.getString(R.string.reg_user_msg_skip), false);
    this.greetingsMessage1 =
      new ChatMessage(resources.getString(R.string.reg_bot_msg_greetings_1), true);
    this.greetingsMessage2 =
      new ChatMessage(resources.getString(R.string.reg_bot_msg_greetings_2), true);
    this.greetingsMessage3 =
      new ChatMessage(resources.getString(R.string.reg_bot_msg_greetings_3), true);
    this.greetingsLinkMessage =
      new ChatMessage(resources.getString(R.string.reg_bot_msg_greetings_4),
        resources.getString(R.string.reg_bot_msg_greetings_link), this::onGreetingsLinkClicked,
        true);
    this.createContainerMessage =
      new ChatMessage(resources.getString(R.string.reg_user_msg_create_container), false);
    this.newPasswordMessage = new ChatMessage(resources.getString(R.string.think_new_password),
      resources.getString(R.string.hint_for_password_how_to_create), this::onPasswordHintClicked,
      true);
    this.confirmPasswordMessage =
      new ChatMessage(resources.getString(R.string.retype_password), true);
    this.containerCompleteMessage =
      new ChatMessage(resources.getString(R.string.reg_bot_container_complete), true);
    this.signInOrUpMessage =
      new ChatMessage(resources.getString(R.string.reg_bot_msg_sign_in_or_up), true);
    this.signUpTypeMessage =
      new ChatMessage(resources.getString(R.string.reg_bot_msg_sign_up_type), true);
    this.signInTypeMessage =
      new ChatMessage(resources.getString(R.string.reg_bot_msg_sign_in_type), true);
    this.newAccountMessage =
      new ChatMessage(resources.getString(R.string.reg_user_msg_new_account), false);
    this.signInMessage = new ChatMessage(resources.getString(R.string.reg_user_msg_sign_in), false);
    this.phoneMessage = new ChatMessage(resources.getString(R.string.phone), false);
    this.phoneHintMessage =
      new ChatMessage(resources.getString(R.string.reg_bot_msg_phone_1),
        resources.getString(R.string.reg_bot_msg_phone_1_link), this::onPhoneHintClicked, true);
    this.phoneCodeMessage = new ChatMessage(resources.getString(R.string.reg_bot_msg_phone_2), true);
    this.resendCodeMessage = new ChatMessage(resources.getString(R.string.reg_bot_msg_phone_3),
      resources.getString(R.string.resend_a_code), this::showResendCodeHint, true);
    this.usernameMessage = new ChatMessage(resources.getString(R.string.username), false);
    this.usernameHintMessage =
      new ChatMessage(resources.getString(R.string.reg_bot_msg_username_1), true);
    this.passwordMessage = new ChatMessage(resources.getString(R.string.think_new_password), true);
    this.passwordMessage = new ChatMessage(resources.getString(R.string.think_new_password),
      resources.getString(R.string.hint_for_password_how_to_create), this::disableContinue, true);
    this.confirmLoginPasswordMessage =
      new ChatMessage(resources.getString(R.string.retype_password), true);
    this.thanksMessage = new ChatMessage(resources.getString(R.string.thanks_msg), true);
    this.emailMessage = new ChatMessage(resources.getString(R.string.email), false);
    this.emailHintMessage =
      new ChatMessage(resources.getString(R.string.reg_bot_msg_email_1), true);
    this.emailCodeMessage = new ChatMessage(resources.getString(R.string.reg_bot_msg_email_2),
      resources.getString(R.string.resend_a_code), this::onEmailResendClicked, true);
    this.signInHintMessage1 =
      new ChatMessage(resources.getString(R.string.reg_bot_msg_sign_in_1), true);
    this.signInHintMessage2 =
      new ChatMessage(resources.getString(R.string.reg_bot_msg_sign_in_2), true);
    this.signInSuccessMessage =
      new ChatMessage(resources.getString(R.string.bot_message_sign_in_successfully), true);
    // Choice labels reuse the reply message text, so a button and its echoed reply read the same.
    this.createContainerOption =
      new MessageAction(createContainerMessage.getText(), this::onCreateContainerClicked);
    this.skipContainerOption =
      new MessageAction(skipMessage.getText(), this::onSkipContainerClicked);
    this.newAccountOption = new MessageAction(newAccountMessage.getText(), this::onNewAccountClicked);
    this.signInOption = new MessageAction(signInMessage.getText(), this::onSignInClicked);
    this.phoneOption = new MessageAction(phoneMessage.getText(), this::onPhoneClicked);
    this.loginNameOption = new MessageAction(usernameMessage.getText(), this::onLoginNameClicked);
    this.usernameSignInOption =
      new MessageAction(usernameMessage.getText(), this::onUsernameSignInClicked);
    this.emailOption = new MessageAction(emailMessage.getText(), this::onEmailClicked);
  }

  /**
   * Step callback for postBotMessage and postUserMessage; each step ends by posting the next
   * message or setting a state.
   */
  public interface ChatAction {
    void invoke();
  }

  /**
   * Values with no case in onSendClick, such as WAITING, GREETINGS, SKIP_CONTAINER_PASSWORD,
   * SIGN_IN_OR_SIGN_UP_ID and CHOOSE_SIGN_UP_ID, ignore sends; the chat leaves them through
   * choices or delayed steps.
   */
  public enum RegistrationState {
    WAITING, GREETINGS, CREATE_CONTAINER_PASSWORD, CONFIRM_CONTAINER_PASSWORD, SKIP_CONTAINER_PASSWORD,
    SIGN_IN_OR_SIGN_UP_ID, CHOOSE_SIGN_UP_ID, PHONE_NUMBER_ID, CONFIRM_PHONE_NUMBER_ID, LOGIN_NAME_ID,
    CREATE_LOGIN_PASSWORD_ID, CONFIRM_LOGIN_PASSWORD_ID, CONFIRM_CAPTCHA_ID, EMAIL_ID, CONFIRM_EMAIL_ID,
    CHOOSE_SIGN_IN, USERNAME_SIGN_IN, USERNAME_SIGN_IN_CONFIRM
  }
}
