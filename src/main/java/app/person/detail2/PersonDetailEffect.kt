/*
 * Has no members, so it only marks the types that implement it.
 */
package app.person.detail2

interface PersonDetailEffect
