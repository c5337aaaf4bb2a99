/*
 * Declares an empty interface that adds no members to implementers.
 */
package app.di.marker

interface Marker
