package app.di.factory.call.state

/* ClosedGate is a type of Gate object that is always closed */
class ClosedGate : Gate {
    /**
     * Overrides the isOpen method in the Gate interface, and always returns false
     *
     * @return false
     */
    override val isOpen: Boolean = false
}
