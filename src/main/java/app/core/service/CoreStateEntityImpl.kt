/*
 * Default entity: the unread flag starts false and the stop delay is fixed at 10,000 ms, ten
 * seconds.
 */
package app.core.service

class CoreStateEntityImpl: CoreStateEntity {
    override var hasUnreadMessages = false

    override val stopDelayMillis = 10_000L
}
