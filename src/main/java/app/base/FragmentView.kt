package app.base

/**
 * Marker for fragment views; adds nothing to SecureView's secure-flag hook.
 */
interface FragmentView : SecureView
