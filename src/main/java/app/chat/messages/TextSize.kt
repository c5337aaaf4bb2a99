/*
 * Three text sizes keyed 1 to 3; fromValue maps any other number, such as 7, to SMALL_TEXT.
 */
package app.chat.messages

enum class TextSize(val value: Int) {
  SMALL_TEXT(1), MEDIUM_TEXT(2), LARGE_TEXT(3);

  companion object {
    private val ALL = values()

    fun fromValue(value: Int): TextSize {
      return ALL.firstOrNull { value == it.value } ?: SMALL_TEXT
    }
  }
}
