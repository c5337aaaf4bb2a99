/*
 * Contact edit event, and the constructor that takes only a type fills the id with -1.
 */
package app.core.contact

data class ContactEdited(val id: Long, val type: ContactEditType) {
    constructor(type: ContactEditType) : this(-1, type)
}
