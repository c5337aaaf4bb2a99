/*
 * Answers whether something is available; NoAvailability always answers false.
 */
package app.chat.stub

/**
 * Availability toggle
 */
interface Availability {

    fun isAvailable(): Boolean

}
