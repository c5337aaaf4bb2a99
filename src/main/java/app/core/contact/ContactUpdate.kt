/*
 * Contact update outcome, and the constructor that takes only a type puts -1 in the id.
 */
package app.core.contact

data class ContactUpdate(val id: Long, val type: ContactUpdateResult) {
    constructor(type: ContactUpdateResult) : this(-1, type)
}
