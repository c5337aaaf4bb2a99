/*
 * Shared holder for the unread-messages flag, which the controller writes, and for the fixed delay
 * before an idle core is stopped.
 */
package app.core.service

interface CoreStateEntity {
    var hasUnreadMessages: Boolean
    val stopDelayMillis: Long
}
