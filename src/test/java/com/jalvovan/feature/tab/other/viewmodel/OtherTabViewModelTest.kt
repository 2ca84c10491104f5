package com.jalvovan.feature.tab.other.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvovan.domain.eop.logger.OtherEopLogger
import com.jalvovan.feature.tab.Fakes
import com.jalvovan.feature.tab.idle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The Other tab: the spread-page switch (on unless stored otherwise) and the bundled help page.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class OtherTabViewModelTest {

    private val fakes = Fakes().apply { answers["getEnqueteLink"] = { MutableStateFlow<Any?>(null) } }
    private val viewModel = OtherTabViewModel(
        fakes.fake(), fakes.fake(), fakes.fake(),
        OtherEopLogger(fakes.fake(), CoroutineScope(Dispatchers.Unconfined), EmptyCoroutineContext),
    )

    @Test
    fun spreadPageIsOnUntilSwitchedOffAndTheSwitchIsStored() {
        viewModel.onResume(); idle()
        assertTrue(viewModel.state.value.isSpreadPageOn)

        viewModel.onClickSpreadSetting(); idle()
        assertFalse(viewModel.state.value.isSpreadPageOn)
        assertTrue(fakes.calls.contains("setSpreadPageOn(false)"))
    }

    @Test
    fun helpOpensTheBundledHelpPage() {
        val destinations = mutableListOf<OtherTabViewModel.Destination>()
        CoroutineScope(Dispatchers.Main.immediate).launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.destination.collect { destinations += it }
        }
        viewModel.onClickHelp(); idle()

        val web = destinations.single() as OtherTabViewModel.Destination.Web
        assertEquals("file:///android_asset/help.html", web.url.toString())
        val assets = ApplicationProvider.getApplicationContext<Application>().assets
        assertTrue(assets.open(web.url.lastPathSegment!!).reader().readText().contains("<h1>"))
    }
}
