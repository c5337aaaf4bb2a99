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

public class RegistrationChatPresenter
  extends BasePresenter<RegistrationBotScreenView, RegistrationBotInteractor>
  implements RegistrationBotView {
  private static final int MSG_CHECK_LOGIN = 1;
  private static final int LOGIN_CHECK_DELAY = 1250;
  private static final int SHOW_MESSAGE_DELAY = 500;
  private static final String AUTO_PASS = "auto";
  public final ArrayList<ChatMessage> messages = new ArrayList<>();
  public final HashSet<DelayedTasks.DelayedTask> pendingTasks = new HashSet<>();
  public final Handler handler = createHandler();
  public RegistrationState state = RegistrationState.WAITING;
  public String loginName;
  public String containerPassword;
  public boolean contactsOnly;
  public com.mukesh.countrypicker.Country account;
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
  public ResourceProvider resources;
  public ContainerApi containerOpener;
  public MessageAction createContainerOption;
  public MessageAction skipContainerOption;
  public MessageAction newAccountOption;
  public MessageAction signInOption;
  public MessageAction phoneOption;
  public MessageAction loginNameOption;
  public MessageAction usernameSignInOption;
  public MessageAction emailOption;

  @Override public void refreshCaptcha() {
    getGateway().refreshCaptcha(
      (result, bytes, requestCode) -> handleOpResultWithBytes(result, bytes));
  }

  private void handleOpResultWithBytes(OpResult result, byte[] bytes) {
    switch (result) {
      case Ok:
        attachImageToLastMessage(bytes);
        getView().scrollToMessage(messages.size() - 1);
        break;
      case Fail:
        getView().showRequestFailed();
        break;
      case TooOften:
        getView().showRequestTooOften();
        break;
      case Expired:
        getView().showRequestExpired();
        break;
    }
  }

  @Override public void onPasswordHelpClicked(boolean isLogin) {
    getView().showFullPasswordDialog(isLogin);
  }

  @Override public void resendEmailCode() {
    getGateway().resendEmailCode((result, requestCode) -> handleRequestFailure(result, requestCode));
  }

  private void handleRequestFailure(OpResult result, int requestCode) {
    switch (result) {
      case Fail:
        getView().showRequestFailed();
        break;
      case TooOften:
        getView().showRequestTooOften();
        break;
      case Expired:
        getView().showRequestExpired();
        break;
    }
  }

  @Override public void resendPhoneCode() {
    getGateway().resendPhoneCode(
      (result, requestCode) -> handleRequestFailureRetry(result, requestCode));
  }

  private void handleRequestFailureRetry(OpResult result, int requestCode) {
    switch (result) {
      case Fail:
        getView().showRequestFailed();
        break;
      case TooOften:
        getView().showRequestTooOften();
        break;
      case Expired:
        getView().showRequestExpired();
        break;
    }
  }

  @Override public void setProgressVisible(boolean visible) {
    getView().setLoadingVisible(visible);
  }

  @Override public void onResume4() {
    state = RegistrationState.WAITING;
    getView().setContinueEnabled(false);
    getView().hideKeyboard();
    getView().clearErrors();
    getView().hideInputs();
    getGateway().observeRestart(this::restartRegistration);
    resetInputHints();
    getView().clearInputText();
  }

  private void restartRegistration(OpResult result) {
    cancelPendingTasks();
    clearMessages();
    startGreetings();
  }

  @Override
  public void resumeRegistration() {
    initMessages();
    getView().addHistory(messages);
    getView().clearMessagesView();
    boolean isContainerCreated = interactor.getContainerState() != ContainerState.NOT_CREATED;
    boolean isContainerOpen = interactor.getContainerState() == ContainerState.OPENED;
    boolean isContainerClosedByAuto =
      interactor.getContainerState() == ContainerState.CLOSED_BY_AUTO;
    if (!isContainerCreated) {
      startGreetings();
    } else if (!isContainerOpen && isContainerClosedByAuto) {
      restoreGreetingsHistory();
      openContainer(AUTO_PASS);
    } else {
      restoreGreetingsHistory();
      routeByAccountState();
    }
  }

  public final void startGreetings() {
    getView().hideInputs();
    getView().setInputEnabled(false);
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

  private void askGreetingsOptions() {
    state = RegistrationState.GREETINGS;
    getView().showOptions(skipContainerOption, createContainerOption);
  }

  private void onGreetingsLinkClicked() {
    getView().openGreetingsLink();
  }

  private void onCreateContainerClicked(View v) {
    getView().clearErrors();
    postUserMessage(createContainerMessage, this::postCreateContainerPassword);
  }

  private void onSkipContainerClicked(View v) {
    state = RegistrationState.SKIP_CONTAINER_PASSWORD;
    getView().setStep(1);
    getView().clearErrors();
    postUserMessage(skipMessage, this::postAutoCreateContainer);
  }

  private void postAutoCreateContainer() {
    postBotMessage(placeholderMessage, this::createContainerAuto);
  }

  private void createContainerAuto() {
    createContainer(AUTO_PASS);
  }

  public final void postCreateContainerPassword() {
    postBotMessage(newPasswordMessage, this::askCreateContainerPassword);
  }

  private void askCreateContainerPassword() {
    state = RegistrationState.CREATE_CONTAINER_PASSWORD;
    getView().showPasswordRules();
    getView().showTextInput();
  }

  private void postCreateContainer() {
    postBotMessage(placeholderMessage, this::createContainerWithPassword);
  }

  private void createContainerWithPassword() {
    createContainer(containerPassword);
  }

  public final void postConfirmContainerPassword() {
    postBotMessage(confirmPasswordMessage, this::askConfirmContainerPassword);
  }

  private void askConfirmContainerPassword() {
    state = RegistrationState.CONFIRM_CONTAINER_PASSWORD;
    getView().clearInputText();
    getView().showTextInput();
  }

  private void onSignInClicked(View v) {
    contactsOnly = false;
    getView().clearErrors();
    postUserMessage(signInMessage, this::askChooseSignInFlow);
  }

  public final void askChooseSignInFlow() {
    getView().hideInputs();
    getView().setInputEnabled(false);
    postBotMessage(signInTypeMessage, this::askChooseSignIn);
  }

  private void onNewAccountClicked(View v) {
    contactsOnly = true;
    getView().clearErrors();
    postUserMessage(newAccountMessage, this::startNewAccountRegistrationFlow);
  }

  public final void startNewAccountRegistrationFlow() {
    getView().hideInputs();
    getView().setInputEnabled(false);
    postBotMessage(signUpTypeMessage, this::askChooseSignUp);
  }

  private void onPhoneClicked(View v) {
    getView().setStep(2);
    getView().clearErrors();
    postUserMessage(phoneMessage, this::askPhoneNumberFlow);
  }

  public final void askPhoneNumberFlow() {
    postBotMessage(phoneHintMessage, this::askPhoneNumber);
  }

  private void onEmailClicked(View v) {
    getView().setStep(2);
    getView().clearErrors();
    postUserMessage(emailMessage, this::postEmailPrompt);
  }

  public final void postEmailPrompt() {
    postBotMessage(emailHintMessage, this::askEmailId);
  }

  private void onLoginNameClicked(View v) {
    getView().setStep(2);
    getView().clearErrors();
    postUserMessage(usernameMessage, this::postLoginNamePrompt);
  }

  public final void postLoginNamePrompt() {
    postBotMessage(usernameHintMessage, this::askLoginName);
  }

  public final void postPhoneCodeRequest() {
    postBotMessage(phoneCodeMessage, this::postConfirmPhonePrompt);
  }

  private void postConfirmPhonePrompt() {
    postBotMessage(resendCodeMessage, this::askConfirmPhoneNumber);
  }

  private void showResendCodeHint() {
    getView().showResendHint();
  }

  private void onPasswordHintClicked() {
    getView().setLoadingVisible(false);
  }

  private void askChooseSignIn() {
    state = RegistrationState.CHOOSE_SIGN_IN;
    getView().showOptions(phoneOption, usernameSignInOption, emailOption);
  }

  private void onUsernameSignInClicked(View v) {
    getView().setStep(2);
    getView().clearErrors();
    postUserMessage(usernameMessage, this::postUsernameSignIn);
  }

  public final void postEmailCodePrompt() {
    postBotMessage(emailCodeMessage, this::askConfirmEmailCode);
  }

  public final void postUsernameSignIn() {
    postBotMessage(signInHintMessage1, this::askUsernameSignIn);
  }

  private void askUsernameSignIn() {
    state = RegistrationState.USERNAME_SIGN_IN;
    getView().showInputPrompt();
  }

  @Override public void onTextSubmitted(String text) {
    getView().setContinueEnabled(false);
    getView().hideInputs();
    getView().hideKeyboard();
    ChatMessage text1 = new ChatMessage(text.trim(), false);
    switch (state) {
      case CREATE_CONTAINER_PASSWORD:
        postUserMessage(hideMessage, this::postConfirmContainerPassword);
        break;
      case CONFIRM_CONTAINER_PASSWORD:
        getView().setStep(1);
        getView().setInputEnabled(false);
        postUserMessage(hideMessage, this::postCreateContainer);
        break;
      case PHONE_NUMBER_ID:
        registerPhoneNumber("+" + text.trim());
        break;
      case CONFIRM_PHONE_NUMBER_ID:
        startPhoneCodeVerification(text.trim());
        break;
      case LOGIN_NAME_ID:
        postUserMessage(text1, this::postCreatePasswordPrompt);
        break;
      case CREATE_LOGIN_PASSWORD_ID:
        postUserMessage(hideMessage, this::postLoginPasswordRetype);
        break;
      case CONFIRM_LOGIN_PASSWORD_ID:
        getView().setInputEnabled(false);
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
        postUsernameSignInConfirm();
        break;
      case USERNAME_SIGN_IN:
        postUserMessage(text1, this::postUsernameSignInConfirm);
        break;
      case USERNAME_SIGN_IN_CONFIRM:
        startUsernameSignIn(loginName, text.trim());
        break;
    }
    state = RegistrationState.WAITING;
  }

  public final void startUsernameSignIn(String loginName, String password) {
    getView().clearErrorState();
    getGateway().signInWithUsername(loginName, password, this::handleSignInResult);
  }

  private void handleSignInResult(SignInResult result) {
    switch (result) {
      case Ok:
        getView().hideKeyboard();
        postUserMessage(hideMessage, this::finishRegistration);
        break;
      case WrongLogin:
        view.showWrongLogin();
        state = RegistrationState.USERNAME_SIGN_IN_CONFIRM;
        break;
      case WrongPassword:
        view.showWrongPassword();
        state = RegistrationState.USERNAME_SIGN_IN_CONFIRM;
        break;
      case CertNotFound:
        getView().showCertNotFound(result.name());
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

  public final void finishRegistration() {
    getView().setStep(3);
    getView().hideInputs();
    getView().setInputEnabled(false);
    getView().showRegistrationDone();
    postBotMessage(signInSuccessMessage, this::scheduleOpenAccount);
  }

  public final void postUsernameSignInConfirm() {
    getView().setStep(2);
    postBotMessage(signInHintMessage2, this::askUsernameSignInConfirm);
  }

  private void askUsernameSignInConfirm() {
    state = RegistrationState.USERNAME_SIGN_IN_CONFIRM;
    getView().showTextInput();
  }

  private void scheduleOpenAccount() {
    DeviceUtils.runDelayed(this::openNextAccountScreen, 1000L);
  }

  private void openNextAccountScreen() {
    beginAccountCheck();
    addDisposable(getInteractor().checkNeedsSetup()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::onSetupChecked));
  }

  private void onSetupChecked(Boolean needsSetup) throws Exception {
    if (needsSetup) {
      getView().openSetupScreen();
    } else {
      getView().openMainScreen(contactsOnly ? "contacts" : "chats");
    }
  }

  public void beginAccountCheck() {
    getGateway().setAccountChecking(true);
  }

  private void handleEmailCodeVerification(String code, CodeVerificationResult result) {
    switch (result) {
      case Ok:
        getView().hideKeyboard();
        postUserMessage(new ChatMessage(code, false), this::finishRegistration);
        break;
      case WrongCode:
        view.showWrongCode();
        state = RegistrationState.CONFIRM_EMAIL_ID;
        break;
      case TimeoutExpired:
        view.showCodeExpired();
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
        view.showWrongCode();
        state = RegistrationState.CONFIRM_PHONE_NUMBER_ID;
        break;
      case TimeoutExpired:
        view.showCodeExpired();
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

  private void handleCaptchaVerification(String code, CodeVerificationResult result,
      byte[] captchaImg) {
    switch (result) {
      case Ok:
        getView().hideKeyboard();
        postUserMessage(new ChatMessage(code, false), this::finishRegistration);
        break;
      case WrongCode:
        view.showWrongCaptcha();
        attachImageToLastMessage(captchaImg);
        state = RegistrationState.CONFIRM_CAPTCHA_ID;
        break;
      case TimeoutExpired:
        view.showCodeExpired();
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

  public final void createContainer(final String pass) {
    getGateway().createContainerRequest(pass, result -> handleContainerCreation(pass, result),
      requestCode -> Timber.d("%s", requestCode));
  }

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

  private Unit onContainerOpened() {
    routeByAccountState();
    return Unit.INSTANCE;
  }

  private Unit onContainerOpenRetry() {
    routeByAccountState();
    return Unit.INSTANCE;
  }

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

  public final void startRegistrationByType() {
    CredentialType type = getGateway().getCredentialType();
    String credential = getGateway().getCredential();
    long elapsedTime = getGateway().getElapsedTime();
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
    getView().hideInputs();
    getView().setInputEnabled(false);
    postBotMessage(signInOrUpMessage, this::askSignInOrSignUp2);
  }

  private void askSignInOrSignUp2() {
    state = RegistrationState.SIGN_IN_OR_SIGN_UP_ID;
    getView().showOptions(newAccountOption, signInOption);
  }

  private void askChooseSignUp() {
    state = RegistrationState.CHOOSE_SIGN_UP_ID;
    getView().showOptions(phoneOption, loginNameOption, emailOption);
  }

  private void askEmailId() {
    state = RegistrationState.EMAIL_ID;
    getView().showInputPrompt();
  }

  private void askConfirmEmailCode() {
    state = RegistrationState.CONFIRM_EMAIL_ID;
    getView().showCodeInput();
  }

  private void askPhoneNumber() {
    state = RegistrationState.PHONE_NUMBER_ID;
    account = getGateway().getAccount();
    getView().showAccount(account);
  }

  public final void postCreatePasswordPrompt() {
    postBotMessage(passwordMessage, this::askCreateLoginPassword);
  }

  private void askCreateLoginPassword() {
    state = RegistrationState.CREATE_LOGIN_PASSWORD_ID;
    getView().showTextInput();
    getView().showPasswordRules();
  }

  private void askLoginName() {
    state = RegistrationState.LOGIN_NAME_ID;
    getView().showInputPrompt();
  }

  private void askConfirmLoginPassword() {
    state = RegistrationState.CONFIRM_LOGIN_PASSWORD_ID;
    getView().clearInputText();
    getView().showTextInput();
  }

  private void askConfirmPhoneNumber() {
    state = RegistrationState.CONFIRM_PHONE_NUMBER_ID;
    getView().showCodeInput();
  }

  public final Handler createHandler() {
    return new Handler(this::handleHandlerMessage);
  }

  private boolean handleHandlerMessage(Message msg) {
    switch (msg.what) {
      case MSG_CHECK_LOGIN:
        getGateway().checkLogin(loginName, this::handleLoginCheckResult);
        break;
    }
    return true;
  }

  private void handleLoginCheckResult(CheckLoginResult result) {
    switch (result) {
      case Free:
        getView().showLoginAvailable();
        getView().setContinueEnabled(true);
        break;
      case Taken:
        getView().showLoginTaken();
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
        getView().showTooOftenError();
        break;
    }
  }

  public final void addMessages(ChatMessage... messages) {
    this.messages.addAll(Arrays.asList(messages));
    getView().refreshMessages();
  }

  private void updateLoginButton(NameValidationResult result) throws Exception {
    view.setContinueEnabled(result == NameValidationResult.Ok);
  }

  public final void startPhoneCodeVerification(String code) {
    getView().clearErrorState();
    getGateway().verifyPhoneCode(code, result -> handlePhoneCodeVerification(code, result));
  }

  public final void startEmailCodeVerification(String code) {
    getView().clearErrorState();
    if (interactor.isAccountImporting()
        && interactor.getContainerState() == ContainerState.OPENED) {
      getGateway().verifyEmailCode(code, result -> handleEmailCodeVerification(code, result));
    } else {
      navigator.openNextScreen();
    }
  }

  public final void attachImageToLastMessage(byte[] image) {
    messages.get(messages.size() - 1).setImage(image);
    getView().scrollToMessage(messages.size() - 1);
  }

  public final void startLoginRegistration(final String loginName, long elapsedTime) {
    restoreGreetingsHistory();
    addMessages(signInOrUpMessage, newAccountMessage, signUpTypeMessage, usernameMessage,
      usernameHintMessage, new ChatMessage(loginName, false), passwordMessage);
    this.loginName = loginName;
    state = RegistrationState.CREATE_LOGIN_PASSWORD_ID;
    getView().setStep(1);
    getView().setContinueEnabled(false);
  }

  public final void startPhoneRegistration(String credential, long elapsedTime) {
    restoreGreetingsHistory();
    addMessages(signInOrUpMessage, newAccountMessage, signUpTypeMessage, phoneMessage,
      phoneHintMessage, new ChatMessage(credential, false), phoneCodeMessage, resendCodeMessage);
    state = RegistrationState.CONFIRM_PHONE_NUMBER_ID;
    getView().setStep(2);
    getView().showCodeInput();
    getView().setContinueEnabled(false);
  }

  public final void startEmailRegistration(String credential, long elapsedTime) {
    restoreGreetingsHistory();
    addMessages(signInOrUpMessage, newAccountMessage, signUpTypeMessage, emailMessage,
      emailHintMessage, new ChatMessage(credential, false), emailCodeMessage);
    state = RegistrationState.CONFIRM_EMAIL_ID;
    getView().setStep(2);
    getView().showCodeInput();
    getView().setContinueEnabled(false);
  }

  public final void startCaptchaVerification(String code) {
    getView().clearErrorState();
    getGateway().verifyCaptcha(code,
      (result, captchaImg, requestCode) -> handleCaptchaVerification(code, result, captchaImg));
  }

  public final void postLoginPasswordRetype() {
    view.setInputEnabled(false);
    postBotMessage(confirmLoginPasswordMessage, this::askConfirmLoginPassword);
  }

  public final void submitCreateLogin(String password) {
    getGateway().createLogin(loginName, password,
      (result, captchaImg, requestCode) -> handleLoginNameResult(result, captchaImg));
  }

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
    getView().openUsernameHint();
  }

  private void askConfirmCaptcha() {
    state = RegistrationState.CONFIRM_CAPTCHA_ID;
    getView().showInputPrompt();
  }

  public final void startNewAccountRegistration(String account) {
    getGateway().registerEmail(account,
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
    getView().resetResendTimer();
  }

  private void onPhoneHintClicked() {
    getView().openPhoneHint();
  }

  public final void registerPhoneNumber(String phoneNumber) {
    getGateway().registerPhone(phoneNumber,
      (result, requestCode) -> handlePhoneRegistrationResult(phoneNumber, result, requestCode));
  }

  private void handlePhoneRegistrationResult(String phoneNumber, NewAccountResult result,
      int requestCode) {
    switch (result) {
      case Ok:
        postUserMessage(new ChatMessage(phoneNumber, false), this::postPhoneCodeRequest);
        break;
      case UnknownError:
        getView().showUnknownError();
        getView().showAccount(account);
        state = RegistrationState.PHONE_NUMBER_ID;
        break;
      case InvalidFormatError:
        getView().showInvalidFormatError();
        getView().showAccount(account);
        state = RegistrationState.PHONE_NUMBER_ID;
        break;
      case NetworkError:
        getView().showNetworkError();
        getView().showAccount(account);
        state = RegistrationState.PHONE_NUMBER_ID;
        break;
    }
  }

  public final void applyAccount(com.mukesh.countrypicker.Country account) {
    this.account = account;
    getView().showAccountCode(this.account.getDialCode());
  }

  @Override public void onAccountPicked(String code) {
    getView().hideAccountPicker();
    applyAccount(getGateway().findAccount(code));
  }

  @Override public void onAccountPickerClicked() {
    getView().showAccountPicker();
  }

  @Override public void onTextChanged(String text) {
    if (TextUtils.isEmpty(text)) {
      getView().setContinueEnabled(false);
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
            getView().setContinueEnabled(true);
            getView().setConfirmMatch(true);
          } else {
            getView().setContinueEnabled(false);
            getView().setConfirmMatch(false);
          }
          break;
        case PHONE_NUMBER_ID:
          getView().setContinueEnabled(!TextUtils.isEmpty(text));
          break;
        case CONFIRM_PHONE_NUMBER_ID:
          getView().setContinueEnabled(text.length() == 6);
          break;
        case LOGIN_NAME_ID:
          scheduleLoginCheck(text);
          break;
        case CREATE_LOGIN_PASSWORD_ID:
          containerPassword = text;
          updatePasswordRules(text);
          break;
        case CONFIRM_LOGIN_PASSWORD_ID:
          if (TextUtils.equals(containerPassword, text)) {
            getView().setContinueEnabled(true);
            getView().setConfirmMatch(true);
          } else {
            getView().setContinueEnabled(false);
            getView().setConfirmMatch(false);
          }
          break;
        case CONFIRM_CAPTCHA_ID:
          getView().setContinueEnabled(text.length() == 5);
          break;
        case EMAIL_ID:
          addDisposable(interactor.checkEmail2(text)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateLoginButton, Timber::e));
          break;
        case CONFIRM_EMAIL_ID:
          getView().setContinueEnabled(text.length() == 6);
          break;
        case USERNAME_SIGN_IN:
          loginName = text;
          getView().setContinueEnabled(true);
          break;
        case USERNAME_SIGN_IN_CONFIRM:
          containerPassword = text;
          getView().setContinueEnabled(true);
          break;
        default:
          break;
      }
    }
  }

  public final void updatePasswordRules(String text) {
    PasswordValidator validator = PasswordValidator.INSTANCE;
    if (validator.isLengthValid(text)) {
      getView().markLengthOk();
    } else {
      getView().markLengthBad();
    }
    if (validator.hasUppercase(text)) {
      getView().markUpperOk();
    } else {
      getView().markUpperBad();
    }
    if (validator.hasLowercase(text)) {
      getView().markLowerOk();
    } else {
      getView().markLowerBad();
    }
    if (validator.hasSpecialChar(text)) {
      getView().markSpecialOk();
    } else {
      getView().markSpecialBad();
    }
    if (validator.isAlwaysValid(text)) {
      getView().markRuleOk();
    } else {
      getView().markRuleBad();
    }
    if (validator.isPasswordValid(containerPassword)) {
      getView().setContinueEnabled(true);
    } else {
      getView().setContinueEnabled(false);
    }
  }

  public final void resetInputHints() {
    getView().markLowerBad();
    getView().markUpperBad();
    getView().markLengthBad();
    getView().markSpecialBad();
    getView().markRuleBad();
  }

  private void disableContinue() {
    getView().setLoadingVisible(false);
  }

  public final void cancelPendingTasks() {
    for (DelayedTasks.DelayedTask task : pendingTasks) {
      task.cancel();
    }
    pendingTasks.clear();
  }

  public final void scheduleLoginCheck(String input) {
    getView().clearErrorState();
    getView().setContinueEnabled(false);
    loginName = input;
    handler.removeMessages(MSG_CHECK_LOGIN);
    handler.sendEmptyMessageDelayed(MSG_CHECK_LOGIN, LOGIN_CHECK_DELAY);
  }

  public final void scheduleTask(Runnable task, int delay) {
    DelayedTasks.DelayedTask delayedTask = DelayedTasks.schedule(task, delay);
    delayedTask.onFinished(pendingTasks::remove);
    pendingTasks.add(delayedTask);
  }

  // Shows a typing placeholder first, then replaces it with the message.
  public final void postBotMessage(ChatMessage message, ChatAction action) {
    messages.add(new ChatMessage());
    getView().scrollToMessage(messages.size() - 1);
    getView().showTypingIndicator();
    scheduleTask(() -> completeBotMessage(message, action), SHOW_MESSAGE_DELAY);
  }

  public final void postUserMessage(ChatMessage message, ChatAction action) {
    message.setTimestamp(new Date().getTime());
    messages.add(message);
    getView().scrollToMessage(messages.size() - 1);
    scheduleTask(action::invoke, 0);
  }

  public final void clearMessages() {
    messages.clear();
    getView().refreshMessages();
  }

  // Rebuilds the already finished greetings and container steps of the chat.
  public final void restoreGreetingsHistory() {
    clearMessages();
    addMessages(greetingsMessage1, greetingsMessage2, greetingsMessage3, greetingsLinkMessage);
    if (interactor.getContainerState() == ContainerState.CLOSED_BY_AUTO) {
      addMessages(skipMessage);
    } else {
      addMessages(createContainerMessage, newPasswordMessage, hideMessage, confirmPasswordMessage,
        hideMessage);
    }
    addMessages(placeholderMessage, containerCompleteMessage);
  }

  private void completeBotMessage(ChatMessage chatMessage, ChatAction chatAction) {
    messages.get(messages.size() - 1).fillFrom(chatMessage);
    getView().scrollToMessage(messages.size() - 1);
    scheduleTask(chatAction::invoke, 400);
  }

  public final void initMessages() {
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

  public interface ChatAction {
    void invoke();
  }

  public enum RegistrationState {
    WAITING, GREETINGS, CREATE_CONTAINER_PASSWORD, CONFIRM_CONTAINER_PASSWORD, SKIP_CONTAINER_PASSWORD,
    SIGN_IN_OR_SIGN_UP_ID, CHOOSE_SIGN_UP_ID, PHONE_NUMBER_ID, CONFIRM_PHONE_NUMBER_ID, LOGIN_NAME_ID,
    CREATE_LOGIN_PASSWORD_ID, CONFIRM_LOGIN_PASSWORD_ID, CONFIRM_CAPTCHA_ID, EMAIL_ID, CONFIRM_EMAIL_ID,
    CHOOSE_SIGN_IN, USERNAME_SIGN_IN, USERNAME_SIGN_IN_CONFIRM
  }
}
