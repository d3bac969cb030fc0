/*
 * Combines a query listener with the selection control list, so one object takes queries and
 * exposes controls.
 */
package app.chat4

interface ChatMemberSelectionScreen : ChatQueryListener, ChatMemberSelectionObservable
