package app.container.state

import app.base.BaseGatewayScope
import app.container.ContainerState
import com.taldanex.apigen.enums.ContainerCreationResult
import com.taldanex.apigen.enums.OpenContainerResult

class ContainerManagerImpl : BaseGatewayScope(), ContainerApi {

    override fun openWithPassword(password: String, onResult: OpenResultCallbacks) {
        gateway.containerService().openByPassword(password) { result ->
            handleOpenResult(result, onResult)
        }
    }

    override fun createAutoContainer(onResult: CreateResultCallbacks) {
        createContainer("auto", onResult)
    }

    private fun createContainer(password: String, onResult: CreateResultCallbacks) {
        gateway.containerService().create(
            password,
            50L * 1024 * 1024,
            { result ->
                handleCreationResult(result, onResult)
            },
            { /* no-op progress */ }
        )
    }

    override fun getContainerState(): ContainerState {
        val result = when {
            gateway.containerService().isUnsupported() -> ContainerState.UNSUPPORTED_CONTAINER
            !gateway.containerService().exists() -> ContainerState.NOT_CREATED
            gateway.containerService().isOpened() -> ContainerState.OPENED
            gateway.containerService().isLockedByPin() -> ContainerState.CLOSED_BY_PIN
            gateway.containerService().matchesPassword("auto") -> ContainerState.CLOSED_BY_AUTO
            else -> ContainerState.CLOSED_BY_PASS
        }
        return result
    }

    override fun openWithPin(pin: String, onResult: OpenResultCallbacks) {
        gateway.containerService().openByPin(pin) { result ->
            handleOpenResult(result, onResult)
        }
    }

    override fun getContainerSizeLimit(): Long {
        return gateway.containerService().sizeLimit()
    }

    override fun openWithAuthData(authData: String, onResult: OpenResultCallbacks) {
        gateway.containerService().openByAuthData(authData) { result ->
            handleOpenResult(result, onResult)
        }
    }

    override fun moveContainerFile(from: String, to: String): Boolean {
        return gateway.containerService().move(from, to)
    }

    override fun checkPassword(password: String): Boolean {
        return gateway.containerService().matchesPassword(password)
    }

    override fun openWithAuto(onResult: OpenResultCallbacks) {
        gateway.containerService().openByPassword("auto") { result ->
            handleOpenResult(result, onResult)
        }
    }

    private fun handleCreationResult(containerCreationResult: ContainerCreationResult, onResult: CreateResultCallbacks) {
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
