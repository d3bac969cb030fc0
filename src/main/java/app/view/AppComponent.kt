/*
 * An empty marker interface; AppComponentImpl implements it and carries an Android Context.
 */
package app.view

interface AppComponent
