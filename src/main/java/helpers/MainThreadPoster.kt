/*
 * Main-thread and screen helpers: posting to the main looper, lazies, showing dialog fragments,
 * creating fragments with their location argument, navigation-bar size, map camera updates, the
 * application of a context, and the result of a finished coroutine state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package helpers

import android.app.Application
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.internal.Contexts
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.IncompleteStateBox

object MainThreadPoster {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun postDelayed(action: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(action, delayMillis)
    }

    /** Wraps the action so that it runs on the main thread. */
    @JvmStatic
    fun onMainThread(action: Runnable): Runnable = Runnable {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /**
     * Shows a dialog fragment of the class, tagged with the class name, with the arguments; an
     * instance already in the manager is reused. [defaults] is the default-argument mask of the
     * original calls and changes nothing.
     */
    @JvmStatic
    fun <T : DialogFragment> showDialog(dialogClass: Class<T>, manager: FragmentManager, args: Bundle?, defaults: Int): T {
        val tag = dialogClass.name
        @Suppress("UNCHECKED_CAST")
        val existing = manager.findFragmentByTag(tag) as T?
        if (existing != null) return existing
        val dialog = dialogClass.getDeclaredConstructor().newInstance()
        if (args != null) dialog.arguments = args
        dialog.show(manager, tag)
        return dialog
    }

    @JvmStatic
    fun <T : DialogFragment> getOrCreateDialog(dialogClass: Class<T>, manager: FragmentManager, args: Bundle?, defaults: Int): T =
        showDialog(dialogClass, manager, args, defaults)

    /** A new fragment of the class carrying the location under "K_ARGS". */
    fun <T : Fragment> createFragment(fragmentClass: Class<T>, location: Parcelable): T {
        val fragment = fragmentClass.getDeclaredConstructor().newInstance()
        fragment.arguments = Bundle().apply { putParcelable("K_ARGS", location) }
        return fragment
    }

    @JvmStatic
    fun getApplication(context: Context): Application = Contexts.getApplication(context)

    /** Whether the screen reserves room for a navigation bar below the app's window. */
    @JvmStatic
    fun hasNavigationBar(context: Context): Boolean {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val real = Point()
        val usable = Point()
        display.getRealSize(real)
        display.getSize(usable)
        return real.y > usable.y || real.x > usable.x
    }

    @JvmStatic
    fun navigationBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = navigationBarHeight(context)

    @JvmStatic
    fun buildCameraUpdate(target: LatLng, zoom: Int): CameraUpdate =
        CameraUpdateFactory.newLatLngZoom(target, zoom.toFloat())

    /** The Result value a continuation resumes with for a finished coroutine state. */
    @JvmStatic
    fun unwrapResult(state: Any?): Any? = when (state) {
        is CompletedExceptionally -> Result.failure<Any?>(state.cause)
        is IncompleteStateBox -> state.state
        else -> state
    }
}
