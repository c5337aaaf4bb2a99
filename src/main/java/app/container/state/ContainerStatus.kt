package app.container.state

/**
 * Sealed status root, so a when over its subtypes needs no else.
 */
sealed class ContainerStatus
