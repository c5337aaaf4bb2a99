// Stand-in for country-picker v1 (com.github.mukeshsolanki:country-picker-android 1.x), which no registry serves:
// what CountryPicker tells when a country is picked (flagDrawableResID is 0 when the app has no flag_<iso> drawable).
package com.mukesh.countrypicker;

public interface CountryPickerListener {
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
