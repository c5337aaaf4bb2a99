package app.container.state

/**
 * Stateless singleton case of the sealed ContainerStatus hierarchy, carrying no data.
 */
object ContainerAutoClosed : ContainerStatus()
