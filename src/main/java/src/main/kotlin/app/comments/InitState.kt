/*
 * Two initialization states, NEW and INIT; CommentsData starts at NEW.
 */
package app.comments

enum class InitState {
    NEW,
    INIT
}
