/*
 * Three tagging states, each produced by mapping a skill tag's select status.
 */
package galrilia

enum class EditingGalriLiaState {
    TAGGED,
    NOT_TAGGED,
    TAGGED_AND_CANT_EDIT
}
