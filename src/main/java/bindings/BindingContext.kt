/*
 * Context of a view binding's root.
 */
package bindings

import android.content.Context
import androidx.viewbinding.ViewBinding

fun getContext(binding: ViewBinding): Context = binding.root.context
