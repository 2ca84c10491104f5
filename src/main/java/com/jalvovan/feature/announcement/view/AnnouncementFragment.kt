/*
 * Hosts the announcement screen. It binds the layout's toolbar and Compose view, and passes
 * refresh clicks, first creation and each resume to the view model. The toolbar gets its title and
 * menu, and is handed to the host activity for the drawer only when that activity is a
 * MainActivityWrapper. Destination events from the view model are collected only while the view
 * lifecycle is at least STARTED. They either open a URL in an external app or show a short
 * connection-error toast.
 */
package com.jalvovan.feature.announcement.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.utility.ExternalAppLauncher
import com.jalvovan.feature.announcement.R
import com.jalvovan.feature.announcement.databinding.FragmentAnnouncementBinding
import com.jalvovan.feature.announcement.viewmodel.AnnouncementViewModel
import com.jalvovan.feature.common.utility.MainActivityWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class AnnouncementFragment : Hilt_AnnouncementFragment(R.layout.fragment_announcement) {
    companion object {
        fun newInstance(): AnnouncementFragment =
            AnnouncementFragment()
    }

    @Inject lateinit var externalAppLauncher: ExternalAppLauncher
    private val viewModel: AnnouncementViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.run {
            val binding = FragmentAnnouncementBinding.bind(this)
            binding.toolbar.run {
                title = getString(R.string.announcement_title)
                inflateMenu(R.menu.announcement_menu)
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.announcement_menu_refresh) {
                        viewModel.onClickRefresh()
                    }
                    // Returning true marks every menu click as handled, even for items other than
                    // refresh.
                    true
                }
            }

            (requireActivity() as? MainActivityWrapper)?.run {
                setupDrawer(binding.toolbar)
            }

            binding.composeView.setContent {
                AnnouncementScreen(viewModel)
            }
        }

        // Collection is scoped to viewLifecycleOwner rather than the fragment, so it ends when the
        // view is destroyed and a new view starts its own collector instead of stacking a second
        // one.
        viewModel.destination
            .onEach {
                when (it) {
                    is AnnouncementViewModel.Destination.ExternalApp -> {
                        externalAppLauncher.open(it.url)
                    }
                    is AnnouncementViewModel.Destination.Error -> {
                        Toast.makeText(
                            requireContext(),
                            com.jalvovan.feature.common.R.string.common_error_connection_failed,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // On a configuration change or restore, savedInstanceState is non-null, so the view model
        // kept by viewModels() is not asked to start again.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is forwarded on every resume, unlike onCreate, which runs only on first creation.
        viewModel.onResume()
    }
}
