/*
 * Converts a 0 to 100 percent into a sample count, e.g. 25 of 8000 gives 2000.
 */
package app.audio

fun Number.percentOfLength(samplesCount: Int) = scaledByPercent(percent = samplesCount)

private fun <T : Number> T.scaledByPercent(percent: Int) = this.toDouble() * percent / 100
