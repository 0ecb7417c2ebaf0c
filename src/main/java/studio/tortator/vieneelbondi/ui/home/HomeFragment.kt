/*
 * Drives a map screen that searches for buses, draws them as markers, and shows details and routes
 * on demand. A search can start from typed text, a picked suggestion or a resume, and it goes to
 * HomeViewModel through search or onSearchSelected. The fragment reacts only through the LiveData
 * observed in observeViewModel: bus state becomes snackbars and markers, route info becomes a
 * polyline, and errors open a dialog. The map arrives asynchronously, so googleMap may be null,
 * and results that come first wait in pendingBondis. Location permission is handled once the map
 * loads, and the last known position is sent along with searches.
 */
package studio.tortator.vieneelbondi.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.perf.performance
import org.koin.androidx.viewmodel.ext.android.viewModel
import studio.tortator.vieneelbondi.R
import studio.tortator.vieneelbondi.data.Bondi
import studio.tortator.vieneelbondi.data.LineInfo
import studio.tortator.vieneelbondi.data.MarkersUtil
import businfo.ErrorType
import businfo.HomeState
import businfo.HomeViewModel
import databinding.FragmentHomeBinding
import app.favorites.SuggestionAdapter
import logging.Logger
import mapconfig.MapDefaults
import mapconfig.applyMapStyle
import app.search.SearchInput

/**
 * The deprecation suppression covers calls such as the one-argument resources.getColor in
 * drawRoute. The fragment overrides onRouteSelected, onRetry and onDismiss for the host and
 * dialog-listener interfaces it implements.
 */
@Suppress("DEPRECATION")
class HomeFragment : Fragment(), BusInfoFragment.Host, ErrorDialogFragment.ErrorDialogListener {

    /**
     * Kept only after enableMyLocation has obtained it with permission granted.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Set in the getMapAsync callback and cleared in onDestroyView. Map calls go through ?. or an
     * early return, so they are skipped while it is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Null until the fused client reports a last known location. Searches are sent with it even
     * while it is null.
     */
    private var lastLocation: LatLng? = null
    /**
     * The route line currently drawn, so a new route or a marker click can remove it first.
     */
    private var routePolyline: Polyline? = null
    /**
     * Results that arrived before the map was ready. They are replayed and cleared once
     * getMapAsync delivers the map.
     */
    private var pendingBondis: List<Bondi>? = null
    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment does not keep old views
     * after they are torn down.
     */
    private var binding: FragmentHomeBinding? = null

    private val viewModel: HomeViewModel by viewModel()
    private val analytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Last text submitted with the keyboard's Done key, used to skip repeated searches for
     * unchanged text. Only the IME handler updates it.
     */
    private var lastQuery: String = ""

    /**
     * Runs when a suggestion row is picked. It fills the field with the row's text, puts the
     * cursor at the end and closes the detail overlay. It then asks the view model for that
     * selection near lastLocation and hides the keyboard and the list.
     */
    private val resultsAdapter = SuggestionAdapter { query ->
        requireBinding().searchBar.busLineController.setText(query.toString())
        requireBinding().searchBar.busLineController.setSelection(query.toString().length)
        hideOverlay()
        viewModel.onSearchSelected(query, lastLocation)
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireBinding().searchBar.busLineController.windowToken, 0)
        requireBinding().hiddenRecyclerView.visibility = View.GONE
    }

    // Handle permission results
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionsResult(permissions)
        }

    companion object

    /**
     * Replaces all map content with one marker per bus. If the map is not ready, the list is
     * parked in pendingBondis. The rest still runs, but every map call is skipped through ?., so
     * only the trace is recorded and the progress bar hidden.
     */
    private fun showBondis(bondis: List<Bondi>) {
        if (googleMap == null) {
            pendingBondis = bondis
        }

        // Records marker-drawing time together with the number of buses as a metric.
        val bondisTrace = Firebase.performance.newTrace("markers_trace")
        bondisTrace.start()
        bondisTrace.putMetric("bondis", bondis.size.toLong())

        // clear removes earlier markers and any drawn polyline as well.
        googleMap?.clear()

        googleMap?.let { map ->
            for (bondi in bondis) {
                // Index 1 is read as latitude and index 0 as longitude, the GeoJSON order.
                val markerOptions = MarkerOptions()
                    .position(
                        LatLng(
                            bondi.geometry.coordinates[1],
                            bondi.geometry.coordinates[0]
                        )
                    )
                    .icon(
                        MarkersUtil.getMarkerIcon(
                            bondi.properties.codigoEmpresa.toString(),
                            bondi.properties.linea,
                            requireContext()
                        )
                    )
                val marker = map.addMarker(markerOptions)
                // The tag carries the Bondi to onMarkerClick, which casts it back. Markers are
                // only added here, so each one has this tag.
                marker?.tag = bondi
                map.setOnMarkerClickListener { onMarkerClick(it) }
            }
        }
        requireBinding().progressBar.visibility = View.GONE
        bondisTrace.stop()
    }

    /**
     * Logs the click, opens the detail panel, drops the current route line and asks for the route
     * of the bus's variant. The routeInfo observer draws that route when it arrives. Returning
     * false keeps the map's default marker behaviour, which centres the camera and shows the info
     * window.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        val bondi = marker.tag as Bondi
        analytics.logEvent("marker_clicked") {
            param("linea", bondi.properties.linea)
            param("ruta", "${bondi.properties.linea} ${bondi.properties.destinoDesc}")
        }
        showBondiDetail(bondi)
        routePolyline?.remove()
        routePolyline = null
        filterByVariant(bondi.properties.variante.toString())
        return false
    }

    private fun hideOverlay() {
        binding?.busInfoContainer?.visibility = View.GONE
    }

    /**
     * Picks one of three snackbars from the counts. Example: a total of 40 with 20 shown gives
     * "Mostrando 20 de 40 bondis encontrados" plus a Ver Mas action that calls showAllBondis. A
     * total of 0 gives the not-found message, and 20 of 20 gives "20 bondis encontrados".
     */
    private fun showResults(state: HomeState) {
        when {
            state.totalCount() == 0 -> {
                Snackbar.make(
                    requireBinding().coordinator, "No se encontraron bondis", Snackbar.LENGTH_SHORT
                ).show()
            }

            state.shownCount() < state.totalCount() -> {
                Snackbar.make(
                    requireBinding().coordinator,
                    "Mostrando ${state.shownCount()} de ${state.totalCount()} bondis encontrados",
                    Snackbar.LENGTH_SHORT
                )
                    .setAction("Ver Mas") { showMoreResults() }
                    .show()
            }

            else -> {
                Snackbar.make(
                    requireBinding().coordinator, "${state.shownCount()} bondis encontrados", Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun showMoreResults() {
        viewModel.showAllBondis()
    }

    /**
     * Replaces whatever detail fragment is in the container and pushes it on the child back stack
     * under the class name. commitAllowingStateLoss lets the commit proceed even after state is
     * saved, at the cost of the transaction possibly not being restored.
     */
    private fun showBondiDetail(bondi: Bondi) {
        val tag = BusInfoFragment::class.java.simpleName
        requireBinding().busInfoContainer.visibility = View.VISIBLE
        val busInfoFragment = BusInfoFragment.newInstance(bondi)
        childFragmentManager.beginTransaction()
            .replace(R.id.bus_info_container, busInfoFragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * The variant goes out as text, and the route comes back through routeInfo.
     */
    private fun filterByVariant(variante: String) {
        viewModel.fetchRoute(variante)
    }

    // --- Lifecycle ---

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they depend on the view that onCreateView
        // has just built.
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view gets its own map, so markers must not go to this one.
        googleMap = null
        // The ad view is destroyed before binding is dropped, since it is only reachable through
        // the binding.
        binding?.adView?.destroy()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Stops view-model updates while the screen is hidden; onResume starts a fresh search.
        viewModel.cancelUpdate()
    }

    override fun onResume() {
        super.onResume()
        // Repeats the search for the text already in the field. hideOverlay is false, so an open
        // detail panel stays up.
        search(SearchInput(requireBinding().searchBar.busLineController.text.toString()), false)
    }

    override fun onRetry() {
        // Closes the dialog first, then lets the view model repeat its request.
        dismissErrorDialog()
        viewModel.refresh()
    }

    override fun onDismiss() {
        dismissErrorDialog()
    }

    override fun onRouteSelected(routeId: Int, linea: String, destino: String) {
        val action = HomeFragmentDirections.actionHomeFragmentToRouteMapFragment(routeId, "$linea $destino")
        findNavController().navigate(action)
    }

    /**
     * Removes any previous line, then draws the new path in purple at width 5. A null lineInfo
     * only removes the old line.
     */
    private fun drawRoute(lineInfo: LineInfo?) {
        routePolyline?.remove()
        if (lineInfo != null) {
            val polylineOptions = PolylineOptions()
                .color(resources.getColor(R.color.purple_500))
                .width(5f)
            for (point in lineInfo.path) {
                polylineOptions.add(point)
            }
            // Null when no map is attached.
            routePolyline = googleMap?.addPolyline(polylineOptions)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = requireBinding().root

        // Setup map
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map is delivered later on the main thread. Location setup, the map click handler and
        // any results parked in pendingBondis all wait for this callback.
        mapFragment.getMapAsync { map ->
            googleMap = map
            applyMapStyle(map, requireContext())
            initLocation()
            map.setOnMapClickListener { onMapClick(it) }
            pendingBondis?.let {
                showBondis(it)
                // Cleared after drawing so the parked list is not drawn a second time.
                pendingBondis = null
            }
        }

        // Setup ads
        val adView = requireBinding().adView
        val adRequest = AdRequest.Builder().build()
        adView.adListener = AdListenerHolder()
        adView.loadAd(adRequest)

        // Setup suggestions list
        val recyclerView = requireBinding().hiddenRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The list starts hidden and is toggled by onSearchTouch. Picking a row runs the adapter
        // callback defined above.
        recyclerView.adapter = resultsAdapter

        requireBinding().searchBar.searchButton.setOnClickListener { onSearchSubmitClick(it) }
        requireBinding().searchBar.aboutButton.setOnClickListener { onAboutClick(it) }

        // Toggle visibility of the clear button based on the text of the search input
        requireBinding().searchBar.busLineController.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                requireBinding().searchBar.clearButton.visibility =
                    if (!sequence.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
            }
        })
        requireBinding().searchBar.clearButton.setOnClickListener { onClearClick(it) }

        // IME handlers
        requireBinding().searchBar.busLineController.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done only searches when the text differs from the last Done submission, but the
                // keyboard is hidden either way. Example: pressing Done twice on "60" searches
                // once.
                val currentQuery = requireBinding().searchBar.busLineController.text.toString()
                if (currentQuery != lastQuery) {
                    lastQuery = currentQuery
                    search(SearchInput(currentQuery), true)
                    requireBinding().hiddenRecyclerView.visibility = View.GONE
                }
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(requireBinding().searchBar.busLineController.windowToken, 0)
                // true consumes the action, so the default Done handling does not also run.
                true
            } else {
                false
            }
        }

        // Each finished tap on the field toggles the suggestion list.
        requireBinding().searchBar.busLineController.setOnTouchListener { v: View?, event: MotionEvent ->
            onSearchTouch(v, event)
        }

        requireBinding().searchBar.busLineController.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke narrows the suggestion list to the current text.
                resultsAdapter.filter(s.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Tied to the view's lifecycle, so the callback goes away with the view. Back first closes
        // the detail panel and leaves this screen only when the panel is already hidden.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (requireBinding().busInfoContainer.visibility == View.VISIBLE) {
                // Only the container is hidden; the detail fragment stays on the child back stack.
                hideOverlay()
            } else {
                findNavController().popBackStack()
            }
        }

        return root
    }

    // --- Observers ---

    private fun observeViewModel() {
        // For each new state, the progress bar follows loading and the map is cleared. Then the
        // counts snackbar shows, markers are redrawn and the view model is told the state is on
        // screen.
        viewModel.bondis.observe(viewLifecycleOwner) { state ->
            Logger.info("Home state changed: updating")
            requireBinding().progressBar.visibility =
                if (state.loading) View.VISIBLE else View.GONE

            googleMap?.clear()

            showResults(state)
            showBondis(state.bondis)
            Logger.info("Home state changed: updated")
            viewModel.onStateRendered()
        }

        viewModel.routeInfo.observe(viewLifecycleOwner) { lineInfo ->
            drawRoute(lineInfo)
        }

        viewModel.status.observe(viewLifecycleOwner) { favorites ->
            resultsAdapter.setFavorites(favorites)
        }

        // Both suggestion feeds use !!, which throws if a null value is posted.
        viewModel.lineDestinations.observe(viewLifecycleOwner) { destinations ->
            resultsAdapter.setBusSuggestions(destinations!!)
        }

        viewModel.favoriteLines.observe(viewLifecycleOwner) { filtered ->
            resultsAdapter.setSuggestions(filtered!!)
        }

        // Any error event hides the progress bar. A null error does only that and opens no dialog.
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            requireBinding().progressBar.visibility = View.GONE
            if (error != null) {
                showErrorDialog(error)
            }
        }
    }

    // --- Error dialog ---

    private fun showErrorDialog(error: ErrorType) {
        // Shown under the tag ERROR_DIALOG, which dismissErrorDialog looks up.
        val dialog = ErrorDialogFragment.companion.newInstance(error)
        dialog.show(childFragmentManager, "ERROR_DIALOG")
    }

    private fun dismissErrorDialog() {
        // Nothing happens when no fragment has the tag or it is of another type.
        val existing = childFragmentManager.findFragmentByTag("ERROR_DIALOG")
        if (existing is ErrorDialogFragment) {
            existing.dismiss()
        }
    }

    // --- Location Permission Logic ---

    private fun initLocation() {
        // Without permission, the camera starts at the default spot at zoom 15 while the request
        // is out. The answer arrives in onPermissionsResult.
        if (hasLocationPermission()) {
            enableMyLocation()
        } else {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(MapDefaults.defaultLocation(), 15f))
            requestLocationPermission()
        }
    }

    /**
     * The lint permission check is silenced because hasLocationPermission is tested just before
     * isMyLocationEnabled is set.
     */
    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        val map = googleMap ?: return
        // Positions the camera at once, before the last location is fetched.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(MapDefaults.defaultLocation(), 15f))
        map.uiSettings.isMyLocationButtonEnabled = true
        map.uiSettings.isZoomControlsEnabled = false
        if (hasLocationPermission()) {
            map.isMyLocationEnabled = true
            val locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            fusedLocationClient = locationClient
            // The last known location may be null, and then the camera goes back to the default
            // spot.
            locationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    map.uiSettings.isCompassEnabled = true
                    lastLocation = LatLng(location.latitude, location.longitude)
                    // The view model gets the position before the camera moves to it; the !! below
                    // reads the value assigned just above.
                    lastLocation?.let { viewModel.onLocationUpdated(it) }
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLocation!!, 15f))
                } else {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(MapDefaults.defaultLocation(), 15f))
                }
            }
        } else {
            // Permission is missing here, so this falls back to the default camera and a new
            // request.
            initLocation()
        }
    }

    /**
     * Either fine or coarse location is enough.
     */
    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    private fun requestLocationPermission() {
        permissionLauncher.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    /**
     * Return the HomeFragment binding.
     * This property is only valid between onCreateView and
     * onDestroyView.
     */
    private fun requireBinding() = binding!!

    /**
     * Only logs how the ad load went; nothing else reacts to a failed ad.
     */
    private class AdListenerHolder : AdListener() {
        override fun onAdLoaded() {
            Logger.debug("Ad loaded successfully.")
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            Logger.error("Ad failed to load. $adError")
        }
    }

    // --- Location Permission with ActivityResultContracts ---

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // The result map is not read. Permission is checked again instead, so a grant of coarse
        // access alone is enough.
        if (hasLocationPermission()) {
            enableMyLocation()
        } else {
            Logger.debug("Location permission denied")
        }
    }

    private fun onAboutClick(view: View) {
        analytics.logEvent("about_clicked", bundleOf())
        val navController = findNavController()
        // Skips navigation when help is already the current destination, for example after a fast
        // double tap.
        if (navController.currentDestination?.id != R.id.helpFragment) {
            navController.navigate(HomeFragmentDirections.actionHomeFragmentToHelpFragment())
        }
    }

    private fun onSearchSubmitClick(view: View) {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireBinding().searchBar.busLineController.windowToken, 0)
        requireBinding().hiddenRecyclerView.visibility = View.GONE
        search(SearchInput(requireBinding().searchBar.busLineController.text.toString()), true)
    }

    /**
     * If query.query does not contain the field's text, the field is overwritten with the query
     * and that query is used; otherwise a new SearchInput is built from the field. Example: field
     * "60" with query "152" replaces the field, while query "160" searches "60". It then shows the
     * progress bar and hands off with lastLocation.
     */
    private fun search(query: SearchInput?, hideOverlay: Boolean) {
        val finalQuery: SearchInput
        if (query != null && !query.query.contains(requireBinding().searchBar.busLineController.text.toString())) {
            val busLineField = requireBinding().searchBar.busLineController
            busLineField.setText(query.toString())
            busLineField.setSelection(query.toString().length)
            finalQuery = query
        } else {
            val queryText = requireBinding().searchBar.busLineController.text.toString()
            finalQuery = SearchInput(queryText)
        }
        if (hideOverlay) {
            hideOverlay()
        }
        Logger.info("Searching...")
        requireBinding().progressBar.visibility = View.VISIBLE
        viewModel.search(finalQuery, lastLocation)
    }

    /**
     * A tap on the map closes the detail panel, the keyboard and the suggestion list.
     */
    private fun onMapClick(latLng: LatLng) {
        hideOverlay()
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireBinding().searchBar.busLineController.windowToken, 0)
        requireBinding().hiddenRecyclerView.visibility = View.GONE
    }

    private fun onSearchTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (requireBinding().hiddenRecyclerView.visibility == View.VISIBLE) {
                requireBinding().hiddenRecyclerView.visibility = View.GONE
            } else {
                requireBinding().hiddenRecyclerView.visibility = View.VISIBLE
            }
        }
        // Returning false lets the field handle the touch too, so focus and cursor placement still
        // work.
        return false
    }

    private fun onClearClick(view: View) {
        // Setting null empties the field and fires both text watchers: the first hides this
        // button, the second refilters the suggestions. The line below sets the same visibility.
        requireBinding().searchBar.busLineController.text = null
        requireBinding().searchBar.clearButton.visibility = View.INVISIBLE
    }
}
