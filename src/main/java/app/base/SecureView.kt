/*
 * Hook for views to mark their window secure; it does nothing by default.
 */
package app.base

interface SecureView {
    fun applySecureFlag() {
    }
}
