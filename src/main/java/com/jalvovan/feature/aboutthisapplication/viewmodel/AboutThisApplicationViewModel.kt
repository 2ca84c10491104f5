/*
 * Turns clicks on the about screen into one-shot navigation events. Each handler launches a
 * coroutine that emits a Destination on a shared flow. The screen collects destination and then
 * finishes, opens an external page or shows the application version.
 */
package com.jalvovan.feature.aboutthisapplication.viewmodel

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AboutThisApplicationViewModel @Inject constructor() : ViewModel() {
    // Navigation events emitted to the screen.
    sealed interface Destination {
        data object ApplicationVersion : Destination
        data object Finish : Destination

        data class ExternalWeb(val url: Uri) : Destination
    }

    /**
     * With default settings there is no replay and no buffer, so emit suspends until current
     * collectors take the event, and an event sent while nothing collects is lost.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    /**
     * Returns the launched Job so callers can wait for or cancel the emission.
     */
    fun onClickBack(): Job =
        viewModelScope.launch {
            _destination.emit(Destination.Finish)
        }

    fun onClickTermsOfService(): Job =
        viewModelScope.launch {
            _destination.emit(Destination.ExternalWeb(Uri.parse("https://help.vendor.example/terms/index.html")))
        }

    fun onClickPrivacyPolicy(): Job =
        viewModelScope.launch {
            _destination.emit(Destination.ExternalWeb(Uri.parse("https://corporate.vendor.example/application_privacy/")))
        }

    fun onClickVersion(): Job =
        viewModelScope.launch {
            _destination.emit(Destination.ApplicationVersion)
        }
}
