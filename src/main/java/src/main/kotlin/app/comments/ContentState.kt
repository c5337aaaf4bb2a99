/*
 * Four content states: original, original but empty, changed and cleared.
 */
package app.comments

enum class ContentState {
    Original,
    OriginalEmpty,

    Changed,
    Cleared
}
