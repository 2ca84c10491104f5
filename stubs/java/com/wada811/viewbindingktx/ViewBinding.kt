// Stand-in for the viewBinding property delegate of com.wada811:viewbinding-ktx (not served). It binds
// the activity's content view (the layout given to the activity's constructor or setContentView) on
// first read and keeps that binding for the rest of the activity's life.
package com.wada811.viewbindingktx

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : ViewBinding> ComponentActivity.viewBinding(bind: (View) -> T): ReadOnlyProperty<ComponentActivity, T> =
    object : ReadOnlyProperty<ComponentActivity, T> {
        private var binding: T? = null

        override fun getValue(thisRef: ComponentActivity, property: KProperty<*>): T =
            binding ?: bind(checkNotNull(thisRef.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)).also { binding = it }
    }
