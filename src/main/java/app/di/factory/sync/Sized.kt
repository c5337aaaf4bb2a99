package app.di.factory.sync

/* Sized exposes whether something is empty */
interface Sized {
    /**
     * Checks if the object is empty or not
     *
     * @return true if the object is empty, false otherwise
     */
    val isEmpty: Boolean
}
