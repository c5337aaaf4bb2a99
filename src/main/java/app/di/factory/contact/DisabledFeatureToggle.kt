/*
 * Toggle whose isEnabled always returns false, which turns the feature off.
 */
package app.di.factory.contact

class DisabledFeatureToggle : FeatureToggle {
    override fun isEnabled(): Boolean = false
}
