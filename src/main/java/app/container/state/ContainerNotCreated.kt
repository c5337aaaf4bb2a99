package app.container.state

/**
 * Stateless singleton ContainerStatus case with no fields or behavior.
 */
object ContainerNotCreated : ContainerStatus()
