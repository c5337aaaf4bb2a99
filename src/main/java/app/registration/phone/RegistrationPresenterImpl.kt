/*
 * Runs the interactor's registration streams and turns each result into a view call. Every
 * operation subscribes on the io scheduler, delivers on the Android main thread, and passes its
 * disposable to trackDisposable. The account and container requests show a progress bar on
 * subscription and hide it on every result or error, while errors are only logged with Timber. The
 * view is read both at subscription and when results arrive.
 */
package app.registration.phone

import app.base.BasePresenter
import app.chat.model.ChatBadgeCount
import app.chat.model.NameValidationResult
import app.chat.model.NoChatSelected
import app.chat.model.SignedInState
import app.chat.model.SignedOutState
import app.container.state.ContainerAutoClosed
import app.container.state.ContainerClosed
import app.container.state.ContainerCreating
import app.container.state.ContainerNotCreated
import app.container.state.ContainerOpening
import app.container.state.ContainerPinClosed
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RegistrationPresenterImpl : BasePresenter<RegistrationView, RegistrationInteractor>(), RegistrationPresenter {
    override fun checkPhoneNumber3(phoneNumber: kotlin.String) {
        val d = interactor.checkPhoneNumber2(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<app.chat.model.NameValidationResult>({ validateResult -> if (validateResult == NameValidationResult.Ok) {
                    view.enableNext()
                }
                else {
                    view.disableNext()
                }
                }), Consumer<kotlin.Throwable>({ t -> Timber.e(t) }))
        trackDisposable(d)
    }

    override fun createAccount3(phoneNumber: kotlin.String) {
        val d = interactor.createAccount2(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable>({ view.showProgressBar() }))
                .subscribe(Consumer<app.chat.model.ActionResultBase>({ newAccount ->
                    view.hideProgress()
                    // The count inside ChatBadgeCount becomes the resend interval for the SMS
                    // screen; a result matching none of the four branches only hides the progress
                    // bar.
                    if (newAccount is ChatBadgeCount) {
                        view.navigateToConfirmSms(phoneNumber, newAccount.count)
                    }
                    else {
                        if (newAccount == SignedOutState) {
                            view.showInvalidFormatError()
                        }
                        else {
                            if (newAccount == NoChatSelected) {
                                view.showUnknownError()
                            }
                            else {
                                if (newAccount == SignedInState) {
                                    view.showNetworkError()
                                }
                            }
                        }
                    }
                }), Consumer<kotlin.Throwable>({ e -> view.hideProgress()
                    Timber.e(e)
                }))
        trackDisposable(d)
    }

    override fun createContainer4() {
        val d = interactor.createContainer3()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable>({ view.showProgressBar() }))
                .subscribe(Consumer<app.container.state.ContainerState>({ newKeyState ->
                    view.hideProgress()
                    // ContainerCreating and ContainerPinClosed both show the password error,
                    // ContainerOpening shows the space error, and ContainerClosed,
                    // ContainerAutoClosed and ContainerNotCreated show the unknown error.
                    if (newKeyState == ContainerCreating) {
                        view.showIncorrectPassword()
                    }
                    else {
                        if (newKeyState == ContainerOpening) {
                            view.showNotEnoughtSpace()
                        }
                        else {
                            if (newKeyState == ContainerClosed) {
                                view.showUnknownError()
                            }
                            else {
                                if (newKeyState == ContainerPinClosed) {
                                    view.showIncorrectPassword()
                                }
                                else {
                                    if (newKeyState == ContainerAutoClosed || newKeyState == ContainerNotCreated) {
                                        view.showUnknownError()
                                    }
                                    else {
                                        // Reached for every other state, such as ContainerOpened,
                                        // ContainerUnsupported, ContainerLocked or ContainerUnset.
                                        view.setCanLiveWithoutCore(false)
                                    }
                                }
                            }
                        }
                    }
                }), Consumer<kotlin.Throwable>({ e -> view.hideProgress()
                    Timber.e(e)
                }))
        trackDisposable(d)
    }

    override fun start() {
        // start does no loading; it only asks the view to close.
        view.closeView()
    }
}
