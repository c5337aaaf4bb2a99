/*
 * Exposes a single read-only on/off state, isOn, for implementations to report.
 */
package e.a.l.t2.toggles

interface Toggle {
    val isOn: Boolean
}
