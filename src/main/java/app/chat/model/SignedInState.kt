/*
 * Singleton ActionResultBase that reports the signed-in state; match it with is checks or by
 * identity.
 */
package app.chat.model

object SignedInState : ActionResultBase()
