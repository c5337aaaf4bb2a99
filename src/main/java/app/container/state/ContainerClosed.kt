package app.container.state

/**
 * Data-free singleton ContainerStatus subtype, compared by identity in when branches.
 */
object ContainerClosed : ContainerStatus()
