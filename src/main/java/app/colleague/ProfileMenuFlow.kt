/*
 * ValueSource of an optional menu-item list, so a missing menu is distinct from an empty one.
 */
package app.colleague

import app.webview.ValueSource
import core.option.Option
import net.dorviria.domain.person.detail.ProfileCardDetailMenuItem

interface ProfileMenuFlow : ValueSource<Option<List<ProfileCardDetailMenuItem>>>
