/*
 * Holds a flag with a Long time; getGroupCallState sets the time to 0 when the flag is false.
 */
package app.chat.groupcall

class TimedFlag(val flag: Boolean, val time: Long)
