package app.navigation.api

/**
 * Watches the device's network connectivity.
 */
interface NetworkMonitor
