package app.container.state

typealias ContainerState = ContainerStatus
