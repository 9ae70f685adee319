/*
 * Shows a card while the view model reports location service as disabled. Retry goes to the view
 * model, which emits a dialog event. The dialog's positive button runs a Play services location
 * settings check. The view model is told through consumeLocationRequest when the settings check
 * succeeds or when the resolution screen returns.
 */
package app.location.ui

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.source.Sourced
import com.lorletia.eaglesecurity_unlim.R
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import databinding.LocationBinding
import com.google.android.gms.location.LocationServices
import reactive.Emission
import ui.events.bindEvents
import ui.events.bindLiveState
import view.setVisible
import com.google.android.gms.location.LocationSettingsRequest
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LocationFragment : Fragment(), Sourced {

    private val eventBus = Emission()
    override val source: Emission
        get() = eventBus
    /**
     * NONE mode skips locking, so the view model must first be touched from one thread. It is
     * resolved on first access, here in onCreateView.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(LocationViewModel::class, null, null)
    }

    private fun requestLocationUpdates() {
        // The request only describes the needed settings to checkLocationSettings. Intervals are
        // in milliseconds: 10 s normal, 5 s fastest.
        val locationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = 100
        }
        val fusedLocationProviderClient = LocationServices.getSettingsClient(requireContext())
        fusedLocationProviderClient
            .checkLocationSettings(
                LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
            )
            .apply {
                // Binding the listeners to the activity ties their lifetime to it, so a result
                // arriving after the activity stops is not delivered.
                addOnSuccessListener(requireActivity()) {
                    viewModel.consumeLocationRequest()
                }
                // Only resolvable failures start the system resolution screen. Any other failure
                // leaves the screen unchanged with no callback to the view model.
                addOnFailureListener(requireActivity()) { exception ->
                    if (exception is ResolvableApiException) {
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        try {
                            val sendIntent = exception.resolution.intentSender
                            // Request code 101 must match the branch in onActivityResult. Calling
                            // this on the fragment routes the result back to this fragment.
                            startIntentSenderForResult(sendIntent, 101, null, 0, 0, 0, null)
                        } catch (sendEx: IntentSender.SendIntentException) {
                            // Ignore the error.
                        }
                    }
                }
            }
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose. Cancel only
     * closes it, and Enable starts the settings check.
     */
    private fun showLocationDialog() {
        AlertDialog.Builder(requireContext())
            .run {
                setTitle(getString(R.string.dialog_title))
                setCancelable(false)
                setPositiveButton(
                    getString(R.string.enable)
                ) { p0, p1 -> requestLocationUpdates() }
                setNegativeButton(
                    getString(R.string.cancel)
                ) { pi, p1 -> pi.cancel() }
                create()
            }
            .show()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): CardView {
        val binding = LocationBinding.inflate(inflater, group, false).apply {
            retry.text = getString(R.string.retry)
            message.text = getString(R.string.message)
        }
        // The whole card's visibility follows the disabled flag, shown while true and hidden while
        // false.
        bindLiveState(viewModel.locationDisabledState) {
            binding.root.setVisible(it)
        }
        bindEvents(viewModel.showDialogEvent) { showLocationDialog() }
        binding.retry.setOnClickListener {
            viewModel.retry()
        }
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The view model is notified whatever the resultCode, so declining the resolution
            // screen also triggers consumeLocationRequest.
            101 -> viewModel.consumeLocationRequest()
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposeSource()
    }

    companion object
}
