package app.photodata

import android.content.Context
import app.sqlite.PhotoDataStore
import net.dorviria.datasource.sqlite.Card

/**
 * Drops the profile card photos taken so far (rows and image files), so that a capture started in
 * another shot mode does not carry them over. [context] goes unused: the store knows the files.
 */
@Suppress("UNUSED_PARAMETER")
fun resetPhotoData(context: Context, photoDataDao: PhotoDataStore) {
    photoDataDao.deletePhotosByCardKind(Card.CardKind.Profile)
}
