/*
 * Hosts the activation flow. onCreate inflates the layout, marks activation as running on the
 * session manager and shows ActivationFragment with the launching intent's extras. onDestroy
 * clears that flag. Activation state checks ask the view model for a result only when no session
 * is active.
 */
package com.evnorix.rbcz.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.evnorix.rbcz.fragment.raipay.ActivationFragment
import com.evnorix.rbcz.utils.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivationBinding
import viewmodel.ActivationViewModel
import viewmodel.ActivationViewModelFactory

@AndroidEntryPoint
class RaiPayActivationActivity : BaseActivity() {

    /**
     * Lazy, so the view model is first built when checkActivationState needs it. The provider
     * keeps the same instance across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ActivationViewModelFactory(ActivationViewModelInitializer(this@RaiPayActivationActivity))
        ).get(ActivationViewModel::class.java)
    }

    private lateinit var binding: ActivationBinding

    private fun openFragmentWithIntentExtras() {
        val extras = Bundle()
        extras.putAll(intent.extras)
        showFragment(ActivationFragment::class.java, extras)
    }

    /**
     * Uses the default handling while the session is active. Otherwise the view model's
     * activation result decides: true opens the home screen and finishes, false finishes,
     * no result falls back to the default handling.
     */
    override fun checkActivationState() {
        if (getSessionManager().isSessionActive())
            return super.checkActivationState()

        when (viewModel.getActivationResult()) {
            true -> {
                ActivityUtils.openHome(this)
                finish()
            }
            false -> {
                finish()
            }
            null -> {
                 super.checkActivationState()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivationBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The flag is set before the fragment opens and cleared in onDestroy before super, so it
        // covers the activity's whole lifetime.
        getSessionManager().setActivationRunning(true)
        setSupportActionBar(binding.toolbar)
        openFragmentWithIntentExtras()
    }

    override fun onDestroy() {
        getSessionManager().setActivationRunning(false)
        super.onDestroy()
    }

    companion object

}
