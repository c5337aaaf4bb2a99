/*
 * Marks a sign-in as the first stage, the second, or unknown.
 */
package app.chat.model

enum class SignInStage {
    FirstSignIn,
    SecondSignIn,
    Unknown
}
