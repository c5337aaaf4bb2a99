/*
 * A two-value state with no extra data: Original or Changed.
 */
package app.comments

enum class ChangeState {
    Original,
    Changed
}
