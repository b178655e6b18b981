/*
 * Initialises Firebase for the app when the analytics start-up did not.
 */
package app.display

import android.content.Context
import com.google.firebase.FirebaseApp

object AppInitializer {

    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
