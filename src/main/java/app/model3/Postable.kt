/*
 * Marker interface with no members; resolvePost returns its lookups typed as this.
 */
package app.model3

interface Postable
