package app.permission.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.source.Sourced
import databinding.PermissionFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import permission.AndroidPermission
import permission.toPermissionString
import relay.Emission
import relay.bind
import view.setVisible

/**
 * Permission fragment responsible for displaying a button with a permission request and an
 * optional hint. The fragment's view is only visible while at least one of the permissions
 * is not granted.
 */
class PermissionFragment() : Fragment(), Sourced {

    /**
     * Permissions are kept as strings in arguments, with the label and hint IDs, which survive when
     * the system recreates the fragment through the empty constructor.
     */
    constructor(
        permissions: List<AndroidPermission>,
        @StringRes labelResId: Int? = PermissionDefaults.LABEL_RES_ID,
        @StringRes hintResId: Int?,
    ) : this() {
        arguments = bundleOf(
            ARG_PERMISSIONS to permissions.map { it.toPermissionString() },
            ARG_LABEL to labelResId,
            ARG_HINT to hintResId,
        )
    }

    override val source: Emission = Emission()

    /** The view model associated with the displayed permissions */
    private val viewModel: PermissionViewModel by viewModel {
        // Fails fast when the fragment was built without the permissions argument.
        val permissions = requireArguments().getStringArrayList(ARG_PERMISSIONS)
            ?: error("no permissions parameter provided")

        // Becomes the definition parameter that PermissionModule's viewModel block destructures
        // into the list.
        parametersOf(
            permissions.map { permission -> AndroidPermission.fromPermission(permission) }
        )
    }

    /** The string resource ID for the button label */
    @get:StringRes
    private val labelResId: Int? get() = arguments?.get(ARG_LABEL) as Int?

    /** The string resource ID for the hint text */
    @get:StringRes
    private val hintResId: Int? get() = arguments?.get(ARG_HINT) as Int?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): CardView {
        val binding = PermissionFragmentBinding.inflate(inflater, container, false)

        // A null resource ID leaves the text empty rather than failing.
        binding.button.text = labelResId?.let(::getString)
        binding.hint.text = hintResId?.let(::getString)

        // Show the view only while permissions are missing
        bind(source, viewModel.isShowingDialog) { binding.root.setVisible(it) }

        binding.button.setOnClickListener { viewModel.requestPermissions() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView binds to source again for every new view, so this runs with each destroyed
        // view.
        disposeSource()
    }

    companion object {
        /** The key for [PermissionFragment] bundle arguments containing a list of permissions */
        private const val ARG_PERMISSIONS = "permissions"
        private const val ARG_LABEL = "label"
        private const val ARG_HINT = "hint"
    }
}
