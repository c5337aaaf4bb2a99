package app.di.context3

interface PermissionRequester {
    fun checkPermission(
        permission: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit = {},
        onDeniedForever: () -> Unit = onDenied
    )
}
