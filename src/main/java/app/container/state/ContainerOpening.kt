package app.container.state

/**
 * Data-free ContainerStatus singleton, usable as a when branch constant.
 */
object ContainerOpening : ContainerStatus()
