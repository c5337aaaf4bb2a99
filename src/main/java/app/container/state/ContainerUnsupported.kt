package app.container.state

/**
 * Singleton ContainerStatus subtype without state, matched by identity alone.
 */
object ContainerUnsupported : ContainerStatus()
