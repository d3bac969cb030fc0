/*
 * A marker interface with no members.
 */
package app.zalmevo

interface MemoTag
