/*
 * Enumerates container states: absent, closed three ways, opened, or unsupported.
 */
package app.container

enum class ContainerState {
    NOT_CREATED,
    CLOSED_BY_PASS,
    CLOSED_BY_PIN,
    CLOSED_BY_AUTO,
    OPENED,
    UNSUPPORTED_CONTAINER
}
