/*
 * Inflates the account view and fills it asynchronously. A coroutine tied to the view lifecycle
 * fetches the user and writes the name. The logout button starts a second coroutine that logs out,
 * opens the login introduction and finishes the host activity. The generated base class injects
 * the dependencies in onAttach, so they are set before onCreateView runs. Fetch errors become
 * error dialogs, and both coroutines rethrow cancellation.
 */
package setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalvovan.R
import com.jalvovan.databinding.FragmentUserinfoBinding
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.eop.logger.UserInformationEopLogger
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.domain.repository.UserRepository
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import common.util.Util
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shows the signed-in account and logs out to the login introduction.
 */
@AndroidEntryPoint
class UserInfoFragment : Hilt_UserInfoFragment() {

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var todoRepository: TodoRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var loginIntroductionNavigator: LoginIntroductionNavigator

    @Inject
    lateinit var userInformationEopLogger: UserInformationEopLogger

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUserinfoBinding.inflate(inflater, container, false)

        // Launched in the view lifecycle scope, so the fetch is cancelled along with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A null user leaves the account text empty.
                userRepository.getUser()?.let {
                    binding.accountText.text = "${it.familyName} ${it.givenName} ${it.honorific}"
                }
            } catch (e: AppException.Api.Unauthorized) {
                Timber.e(e)
                Util.showErrorDialog(requireActivity(), R.string.TITLE_AUTH_ERR, R.string.BODY_AUTH_ERR)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                Util.showErrorDialog(requireActivity(), R.string.TITLE_CONNECTION_ERR, R.string.BODY_CONNECTION_ERR)
            }
        }

        binding.logoutBtn.setOnClickListener {
            userInformationEopLogger.tapLogoutButton()
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    authRepository.logout()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e)
                }
                // Runs whether logout succeeded or failed, because a failed logout is only logged.
                loginIntroductionNavigator.navigate(requireContext())
                requireActivity().finish()
            }
        }
        return binding.root
    }
}
