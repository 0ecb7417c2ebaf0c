/*
 * Shows the details of one bus taken from the argument bundle and lets the user toggle its line as
 * a favorite or open its route. Text comes straight from the bus properties. The view model
 * receives the bus once through loadBusInfo and drives the accessibility, trips and favorite icons
 * through LiveData observed for the view's lifetime. A route tap logs an analytics event, then
 * passes the route variant to the parent fragment, which must implement Host.
 */
package studio.tortator.vieneelbondi.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import businfo.BusInfoViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import org.koin.androidx.viewmodel.ext.android.viewModel
import studio.tortator.vieneelbondi.R
import studio.tortator.vieneelbondi.data.Bondi
import studio.tortator.vieneelbondi.data.extension.BondiKt
import studio.tortator.vieneelbondi.databinding.BusInfoBinding

class BusInfoFragment : Fragment() {

    private val viewModel: BusInfoViewModel by viewModel()
    private var _binding: BusInfoBinding? = null
    private val binding get() = _binding!!
    private var host: Host? = null
    private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }

    companion object {
        fun newInstance(bondi: Bondi): BusInfoFragment {
            val fragment = BusInfoFragment()
            val args = Bundle()
            args.putSerializable("arg_feature", bondi)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Attachment fails with a ClassCastException when the parent fragment is not a Host.
            host = parentFragment as Host
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnFilterSelectedListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this argument the views stay as inflated, and loading, the favorite toggle and
        // the observers are all skipped.
        val feature = arguments?.getSerializable("arg_feature") as Bondi?

        if (feature != null) {
            // Set bus info
            binding.lineaTextView.text =
                feature.properties.linea.toString() + " - " + feature.properties.destinoDesc
            binding.sublineaTextView.text = feature.properties.sublinea.toString()
            // A blank sublinea hides the field instead of showing an empty line.
            binding.sublineaTextView.isVisible = !feature.properties.sublinea.isBlank()
            binding.codigoBusTextView.text = getString(
                R.string.bus_code,
                feature.properties.codigoBus.toString()
            )
            binding.favoriteImageView.setOnClickListener {
                onFavoriteClicked(feature)
            }

            viewModel.loadBusInfo(feature)

            // Observe ViewModel LiveData
            viewModel.accessibleLiveData.observe(viewLifecycleOwner) {
                // Each value is force-unwrapped, so a null emission from the view model throws
                // here.
                binding.routeImageView.isVisible = it!!
            }

            viewModel.hasTripsLiveData.observe(viewLifecycleOwner) {
                binding.tripsImageView.isVisible = it!!
            }

            viewModel.favoriteLiveData.observe(viewLifecycleOwner) {
                // True shows ic_favorite and false shows ic_favorite_border, so the icon follows
                // toggleFavorite without any local state.
                val resId = if (it!!) R.drawable.ic_favorite else R.drawable.ic_favorite_border
                binding.favoriteImageView.setImageResource(resId)
            }
        }

        // Set even when there is no bus; onRouteClicked then logs the event but does not notify
        // the host.
        binding.routeImageView.setOnClickListener(::onRouteClicked)
    }

    private fun onFavoriteClicked(feature: Bondi) {
        viewModel.toggleFavorite(BondiKt.toFavoriteLine(feature))
    }

    private fun onRouteClicked(view: View) {
        // Reads the bus again from arguments instead of capturing it, so this handler does not
        // depend on onViewCreated's local value.
        val feature = arguments?.getSerializable("arg_feature") as Bondi?
        val varianteId = feature?.properties?.variante
        val bundle = Bundle().apply {
            putString("origin", "bus_info_fragment")
            // Missing values are logged as empty strings, so the event always carries both keys.
            putString("linea", feature?.properties?.linea ?: "")
            putString("ruta", feature?.properties?.destinoDesc ?: "")
        }
        analytics.logEvent("route_clicked", bundle)
        if (feature != null && varianteId != null)
            // Only a bus with a non-null variante is passed to the host.
            host?.onRouteSelected(varianteId, feature.properties.linea, feature.properties.destinoDesc)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BusInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers are bound to viewLifecycleOwner, so they stop before this point and never
        // touch the null binding.
        _binding = null
    }

    interface Host {
        fun onRouteSelected(varianteId: Int, linea: String, destino: String)
    }
}
