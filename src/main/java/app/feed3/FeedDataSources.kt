package app.feed3

import api.client.ApiProvider
import api.client.FeedApi
import api.client.PostApi
import net.dorviria.datasource.sqlite.PersonDao

/**
 * Groups the post, feed and person sources so they are passed around as one constructor argument.
 */
internal class FeedDataSources(
        val postsApiProvider: ApiProvider<PostApi>,
        val feedApiProvider: ApiProvider<FeedApi>,
        val personDao: PersonDao
)
