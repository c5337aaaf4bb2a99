package app.container.state

/**
 * One more stateless singleton case in the sealed ContainerStatus hierarchy.
 */
object ContainerPinClosed : ContainerStatus()
