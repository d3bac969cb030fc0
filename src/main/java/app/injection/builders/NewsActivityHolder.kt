/*
 * Carries a NewsActivity so that its injector can be built around that activity.
 */
package app.injection.builders

import net.dorviria.component.main.ui.news.NewsActivity

class NewsActivityHolder(val activity: NewsActivity)
