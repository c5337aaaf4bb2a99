package com.taldanex.host

import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Does the work; answers the last code the stand-in core printed as sent meanwhile (by SMS or e-mail). */
fun codeSentDuring(work: () -> Unit): String {
    val out = ByteArrayOutputStream()
    val console = System.out
    System.setOut(PrintStream(out, true))
    try { work() } finally { System.setOut(console) }
    return Regex("your code is (\\d+)").findAll(out.toString()).last().groupValues[1]
}
