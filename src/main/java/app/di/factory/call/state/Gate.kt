package app.di.factory.call.state

/* Gate is an interface that represents an entity with an open or closed state */
interface Gate {
    /**
     * Returns the open state of the gate
     *
     * @return the open state of the gate
     */
    val isOpen: Boolean
}
