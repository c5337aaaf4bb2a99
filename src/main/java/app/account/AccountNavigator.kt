package app.account

import app.base.Interactor
import app.chat.model.CoreChatType
import io.reactivex.Single

/**
 * Интерфейс с бизнес-логикой для перехода по маршруту
 */
interface AccountNavigator: Interactor {
    fun getTypeChat(chatId: Long): Single<CoreChatType>
    /**
     * Opens the container with the password, then calls one navigation callback, or showErrorState
     * if opening fails.
     */
    fun checkPasswordAndNavigate(
            currentPassword: String,
            navigateToReqChatBot: () -> Unit,
            navigateToMainScreen: () -> Unit,
            navigateToConfirmAccount: () -> Unit,
            navigateToImportData: () -> Unit,
            navigateToChat: (Long) -> Unit,
            navigateToLogout: () -> Unit,
            showErrorState: () -> Unit // called when the container cannot be opened
    )
}
