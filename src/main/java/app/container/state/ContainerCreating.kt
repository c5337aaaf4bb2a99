package app.container.state

/**
 * Another stateless ContainerStatus singleton; a when can match it directly.
 */
object ContainerCreating : ContainerStatus()
