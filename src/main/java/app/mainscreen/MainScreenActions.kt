package app.mainscreen

import app.base.Interactor
import io.reactivex.Observable
import io.reactivex.Single

interface MainScreenActions : Interactor {

    fun getUnreadCount(): Single<Int>

    fun observeUnreadCount(): Observable<Int>

    /** Something shared from another app waits for its chat */
    fun isSharing(): Boolean

    /** Notifications are off and the user has not asked to stop being told */
    fun isNotificationsPromptNeeded(): Boolean

    fun disableNotificationsPrompt()

    /** Drawing over other apps is not allowed and the user has not refused it */
    fun isOverlayPromptNeeded(): Boolean

    fun disableOverlayPrompt()
}
