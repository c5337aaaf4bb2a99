/*
 * Declares the container screen's interactor steps as RxJava sources: container and core state,
 * navigation targets, saving shared data, app-open analytics, and the registration mode the
 * presenter uses when no account exists.
 */
package app.injection.detail

import app.audio.share.SharedData
import app.base.Interactor
import app.chat.messages.Navigations
import app.container.ContainerState
import app.registration.EnterScreenType
import io.reactivex.Completable
import io.reactivex.Single

interface ContainerInteractor : Interactor {
    fun openAndNavigateToScreen(): Single<Navigations>

    fun defineScreenState(): Single<ContainerState>

    fun getCurrentCoreStateAndGetChatId(): Single<Navigations>

    fun saveSharedState(sharedData: SharedData): Completable

    fun sendAnalyticsOpenApp(): Completable

    fun handleCoreState(): Completable

    val registrationMode: EnterScreenType
}
