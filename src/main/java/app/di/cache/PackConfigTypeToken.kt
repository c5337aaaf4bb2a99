/*
 * Carries the generic map type Gson needs to parse pack configs.
 */
package app.di.cache

import com.google.gson.reflect.TypeToken

class PackConfigTypeToken : TypeToken<Map<String, PackConfig>>()
