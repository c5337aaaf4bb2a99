package app.container.state

/**
 * Singleton ContainerStatus subtype with no properties, equal only to itself.
 */
object ContainerLocked : ContainerStatus()
