/*
 * Holds a UserItemRenderer as service and takes an Int tag.
 */
package holder

import app.ui3.UserItemRenderer

class WrapperHolder(val service: UserItemRenderer, tag: Int)
