/*
 * Singleton ActionResultBase that reports the signed-out state; match it with is checks or by
 * identity.
 */
package app.chat.model

object SignedOutState : ActionResultBase()
