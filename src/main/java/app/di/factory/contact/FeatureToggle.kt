/*
 * A single on/off switch that implementations answer through isEnabled.
 */
package app.di.factory.contact

interface FeatureToggle {
    fun isEnabled(): Boolean
}
