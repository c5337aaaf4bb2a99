/*
 * Declares the contract for recording an analytics event with optional properties.
 */
package app.analytics.events

interface AnalyticsEventSink {
    fun addAnalyticsEvent(event: AnalyticsEventKind, properties: String = "")
}
