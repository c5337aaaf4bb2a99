/*
 * A Toggle whose isOn reads false on every access.
 */
package e.a.l.t2.toggles

class DisabledToggle : Toggle {
    override val isOn: Boolean
        get() = false
}
