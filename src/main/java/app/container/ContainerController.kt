/*
 * Wraps a ContainerManager and passes each container operation to it unchanged, with one added
 * behaviour. When a password, pin or biometric open attempt succeeds, the CoreStateListener is
 * notified before the caller's delegate gets the result. mapOpenResult converts the manager's
 * OpenContainerResult into the LocalOpenResult the listener expects.
 */
package app.container

import app.component.injection.CoreStateListener
import app.container.state.LocalOpenResult
import com.taldanex.apigen.enums.OpenContainerResult
import com.taldanex.apigen.iface.ContainerManager

class ContainerController(
    private val containerManager: ContainerManager,
    private var applicationEvent: CoreStateListener
) {
    /**
     * Read from the manager on every access; nothing is cached.
     */
    val containerSize: Long get() = containerManager.containerSize

    /**
     * As a when expression over the enum, this must cover every OpenContainerResult value, so
     * adding a value to that enum breaks compilation here until it is mapped.
     */
    private fun mapOpenResult(result: OpenContainerResult): LocalOpenResult =
        when (result) {
            OpenContainerResult.Ok -> LocalOpenResult.Ok
            OpenContainerResult.OpeningInProgress -> LocalOpenResult.OpeningInProgress
            OpenContainerResult.AlreadyOpened -> LocalOpenResult.AlreadyOpened
            OpenContainerResult.WrongPass -> LocalOpenResult.WrongPass
            OpenContainerResult.UnknownError -> LocalOpenResult.UnknownError
        }

    fun canOpenByPinCode(): Boolean
        = containerManager.canBeOpenedByPinCode()

    fun changePassword(
        from: String,
        to: String
    ): Boolean {
        return containerManager.changePassword(from, to)
    }

    fun createContainer(
        password: String,
        size: Long,
        onResult: ContainerManager.ContainerCreationResultDelegate,
        onProgressChange: ContainerManager.ContainerCreationProgressDelegate
    ) {
        containerManager.createContainer(
            password,
            size,
            onResult,
            onProgressChange
        )
    }

    fun isContainerExists(): Boolean {
        return containerManager.isContainerExists
    }

    fun isContainerOpened(): Boolean
        = containerManager.isContainerOpened()

    fun isPasswordValid(password: String): Boolean {
        return containerManager.isContainerPasswordValid(password)
    }

    fun needRecreateContainer(): Boolean {
        return containerManager.needRecreateContainer()
    }

    /**
     * Only Ok reaches the listener, so mapOpenResult always yields LocalOpenResult.Ok on this
     * path. WrongPass, AlreadyOpened and the other results go straight to the delegate.
     */
    fun openContainer(
        password: String,
        delegate: ContainerManager.OpenContainerResultDelegate
    ) {
        containerManager.openContainer(
            password
        ) {
            // The listener runs first, then the delegate; callers of openContainer can rely on the
            // listener having been notified.
            if (it == OpenContainerResult.Ok) {
                applicationEvent.openContainer(mapOpenResult(it))
            }
            delegate.invoke(it)
        }
    }

    /**
     * Same notify-then-forward order as openContainer.
     */
    fun openContainerByBiometricKey(
        authData: String,
        delegate: ContainerManager.OpenContainerResultDelegate
    ) {
        containerManager.openContainerByBiometricKey(authData) {
            if (it == OpenContainerResult.Ok) {
                applicationEvent.openContainer(mapOpenResult(it))
            }
            delegate.invoke(it)
        }
    }

    /**
     * Same notify-then-forward order as openContainer.
     */
    fun openContainerByPinCode(
        pin: String,
        delegate: ContainerManager.OpenContainerResultDelegate
    ) {
        containerManager.openContainerByPinCode(pin) {
            if (it == OpenContainerResult.Ok) {
                applicationEvent.openContainer(mapOpenResult(it))
            }
            delegate.invoke(it)
        }
    }
}
