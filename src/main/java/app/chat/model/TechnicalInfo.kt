package app.chat.model

import java.io.Serializable

data class TechnicalInfo(
    val isTestContour: Boolean,
    val serverText: String,
    val textCoreVersion: String,
    val textAppVersion: String
) : Serializable
