// Stand-in for the country data class of the unidentified in-house UI library the app ships obfuscated as e.i.*
// (country picker, input mask, language settings), which no registry serves: a country's name and dialling code.
package e.i.a

class Country(val name: String, val dialCode: String) {
    companion object {
        fun getAllCountries(): List<Country> =
            com.mukesh.countrypicker.Country.getAllCountries().map { Country(it.name, it.dialCode) }
    }
}
