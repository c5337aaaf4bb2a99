/*
 * Implements ContainerApi by forwarding each call to gateway.containerController. Open and create
 * calls pass the controller a lambda that turns its result enum into a call on the matching
 * callback bundle via handleOpenResult or handleCreationResult. The literal "auto" is the password
 * for createAutoContainer, openWithAuto and the CLOSED_BY_AUTO check, so these three must change
 * together.
 */
package app.container.state

import app.base.BaseGatewayScope
import app.container.ContainerState
import com.taldanex.apigen.enums.ContainerCreationResult
import com.taldanex.apigen.enums.OpenContainerResult

class ContainerManagerImpl : BaseGatewayScope(), ContainerApi {

    override fun openWithPassword(password: String, onResult: OpenResultCallbacks) {
        gateway.containerController.openContainer(password) { result ->
            handleOpenResult(result, onResult)
        }
    }

    override fun createAutoContainer(onResult: CreateResultCallbacks) {
        createContainer("auto", onResult)
    }

    /**
     * Passes a fixed size of 50L * 1024 * 1024 = 52,428,800, computed as Long, plus an empty
     * progress lambda, so callers only learn the final result.
     */
    private fun createContainer(password: String, onResult: CreateResultCallbacks) {
        gateway.containerController.createContainer(
            password,
            50L * 1024 * 1024,
            { result ->
                handleCreationResult(result, onResult)
            },
            { /* no-op progress */ }
        )
    }

    override fun getContainerState(): ContainerState {
        // Checks run in order and the first true one wins: a container needing recreation reports
        // UNSUPPORTED_CONTAINER before existence is tested, and an opened container reports OPENED
        // even if canOpenByPinCode would also hold; only when nothing matches does it fall back to
        // CLOSED_BY_PASS.
        val result = when {
            gateway.containerController.needRecreateContainer() -> ContainerState.UNSUPPORTED_CONTAINER
            !gateway.containerController.isContainerExists() -> ContainerState.NOT_CREATED
            gateway.containerController.isContainerOpened() -> ContainerState.OPENED
            gateway.containerController.canOpenByPinCode() -> ContainerState.CLOSED_BY_PIN
            gateway.containerController.isPasswordValid("auto") -> ContainerState.CLOSED_BY_AUTO
            else -> ContainerState.CLOSED_BY_PASS
        }
        return result
    }

    override fun openWithPin(pin: String, onResult: OpenResultCallbacks) {
        gateway.containerController.openContainerByPinCode(pin) { result ->
            handleOpenResult(result, onResult)
        }
    }

    override fun getContainerSizeLimit(): Long {
        return gateway.containerController.containerSize
    }

    override fun openWithAuthData(authData: String, onResult: OpenResultCallbacks) {
        gateway.containerController.openContainerByBiometricKey(authData) { result ->
            handleOpenResult(result, onResult)
        }
    }

    override fun moveContainerFile(from: String, to: String): Boolean {
        // Forwards both strings to the controller's changePassword and returns its Boolean
        // unchanged.
        return gateway.containerController.changePassword(from, to)
    }

    override fun checkPassword(password: String): Boolean {
        return gateway.containerController.isPasswordValid(password)
    }

    override fun openWithAuto(onResult: OpenResultCallbacks) {
        gateway.containerController.openContainer("auto") { result ->
            handleOpenResult(result, onResult)
        }
    }

    private fun handleCreationResult(containerCreationResult: ContainerCreationResult, onResult: CreateResultCallbacks) {
        // Calls the same-named lambda for each listed creation result; any other value reaches the
        // else branch and no callback runs.
        when (containerCreationResult) {
            ContainerCreationResult.Ok -> onResult.Ok()
            ContainerCreationResult.IncorrectPassword -> onResult.IncorrectPassword()
            ContainerCreationResult.NotEnoughtSpace -> onResult.NotEnoughtSpace()
            ContainerCreationResult.AlreadyExist -> onResult.AlreadyExist()
            ContainerCreationResult.UnknownError -> onResult.UnknownError()
            else -> {}
        }
    }

    private fun handleOpenResult(openContainerResult: OpenContainerResult, onResult: OpenResultCallbacks) {
        // At most one lambda runs per result: the five listed values call their same-named lambda,
        // anything else hits else and calls nothing.
        when (openContainerResult) {
            OpenContainerResult.Ok -> onResult.Ok()
            OpenContainerResult.OpeningInProgress -> onResult.OpeningInProgress()
            OpenContainerResult.AlreadyOpened -> onResult.AlreadyOpened()
            OpenContainerResult.WrongPass -> onResult.WrongPass()
            OpenContainerResult.UnknownError -> onResult.UnknownError()
            else -> {}
        }
    }
}
