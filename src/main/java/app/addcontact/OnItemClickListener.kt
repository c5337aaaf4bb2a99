/*
 * Callback the adapter calls with the id of a tapped contact row.
 */
package app.addcontact

interface OnItemClickListener {

    fun removeContact(id: Long)

}
