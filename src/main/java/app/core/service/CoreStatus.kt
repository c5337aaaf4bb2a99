/*
 * Four named states of the core: waiting, active, without a connection, and importing data.
 */
package app.core.service

enum class CoreStatus {
    CORE_WAITING,
    CORE_ACTIVE,
    CORE_NO_CONNECTION,
    CORE_IMPORT_DATA
}
