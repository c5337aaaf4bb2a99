package app.network.info

/** NetworkModule's name for the push host API (ClientFactory hands it out as the MediaHelper). */
typealias StunService = MediaHelper
