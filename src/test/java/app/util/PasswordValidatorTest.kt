package app.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordValidatorTest {
    @Test
    fun passwordNeedsLengthBothCasesAndASpecialCharacter() {
        assertTrue(PasswordValidator.isPasswordValid("Secret1"))
        assertFalse(PasswordValidator.isPasswordValid("secret1"))
        assertFalse(PasswordValidator.isPasswordValid("SECRET1"))
        assertFalse(PasswordValidator.isPasswordValid("Secret"))
        assertFalse(PasswordValidator.isPasswordValid("Se1"))
        assertFalse(PasswordValidator.isPasswordValid("S1" + "e".repeat(31)))
    }
}
