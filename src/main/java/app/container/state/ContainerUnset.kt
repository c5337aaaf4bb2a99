package app.container.state

/**
 * Stateless singleton ContainerStatus value holding no data of its own.
 */
object ContainerUnset : ContainerStatus()
