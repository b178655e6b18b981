/*
 * Gives the device's full display width and height in pixels, each read from the default display's
 * real size on first use and cached after that. Metrics.width forwards to the cached width. The
 * lazy values and the init block all need AppContext.get() to work when they first run.
 */
package app.display

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

object ScreenSize {

    val width = lazy {
        val windowManager =
            AppContext.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        point.x
    }

    val height = lazy {
        val windowManager =
            AppContext.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        point.y
    }

    val metrics = Metrics()

    class Metrics {
        val width: Int
            get() = ScreenSize.width.value
    }

    // Reads the current configuration once when the object is initialised.
    init {
        val orientation = AppContext.get().resources.configuration.orientation
        val currentOrientation = AppContext.get().resources.configuration.orientation
        val screenLayout = AppContext.get().resources.configuration.screenLayout
    }
}
