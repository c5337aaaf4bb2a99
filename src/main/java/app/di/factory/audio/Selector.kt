package app.di.factory.audio

/**
 * Selector holds a selected position and receives an email address
 */
interface Selector {
    /**
     * The selected position
     */
    var position: Int

    /**
     * Receives an email address
     * @param email the email to check
     */
    fun checkEmail(email: String)
}
