/*
 * Declares no members, so any type can implement it as a marker.
 */
package app.person.detail2

interface PersonDetailCommand
