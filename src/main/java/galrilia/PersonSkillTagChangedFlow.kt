package galrilia

import app.webview.ValueSource

/**
 * Boolean source for whether a person's skill tag selection differs from the saved taggings.
 */
interface PersonSkillTagChangedFlow : ValueSource<Boolean>
