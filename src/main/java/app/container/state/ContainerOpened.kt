package app.container.state

/**
 * Singleton subtype of ContainerStatus; identity is its only distinguishing trait.
 */
object ContainerOpened : ContainerStatus()
