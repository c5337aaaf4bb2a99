package app.di.factory.sync

/* A Sized that is never empty */
class NotEmpty : Sized {
    /**
     * This function returns a boolean indicating whether the object is empty or not.
     *
     * @return false
     */
    override val isEmpty: Boolean = false
}
