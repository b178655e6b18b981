/*
 * Context of a view binding's root.
 */
package app.bindings

import android.content.Context
import androidx.viewbinding.ViewBinding

val ViewBinding.context: Context
    get() = root.context
