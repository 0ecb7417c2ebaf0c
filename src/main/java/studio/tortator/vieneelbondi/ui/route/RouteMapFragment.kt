/*
 * Shows one bus line on a Google map: the route polyline, its stop markers, live bus markers and a
 * banner ad, with a back button that navigates home. onViewCreated asks RouteMapViewModel to load
 * the route and stops and fetch buses, starts the asynchronous map load, then observes three
 * LiveData streams. Those streams can emit before the map exists, so each draw method checks
 * googleMap, and setupGoogleMap replays the latest route, stops and buses once the map arrives.
 * When permission is granted, the last known location is stored in userLatLng and included in
 * later camera fits. onDestroyView removes the map objects and nulls googleMap so later callbacks
 * make no map calls.
 */
package studio.tortator.vieneelbondi.ui.route

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import databinding.FragmentRouteMapBinding
import logging.Logger
import mapconfig.MapDefaults
import mapconfig.applyMapStyle
import org.koin.androidx.viewmodel.ext.android.viewModel
import studio.tortator.vieneelbondi.R
import routemap.RouteMapFragmentArgs
import routemap.RouteMapFragmentDirections
import app.routemap.RouteMapViewModel
import studio.tortator.vieneelbondi.data.Bondi
import studio.tortator.vieneelbondi.data.LineInfo
import studio.tortator.vieneelbondi.data.MarkersUtil
import app.transit.StopCoordinates

class RouteMapFragment : Fragment() {

    /**
     * Set only in setupGoogleMap and nulled in onDestroyView; each draw method treats null as "map
     * not ready" and defers or skips.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Filled by LocationCenterHandler. It stays null without permission or a fix, and the draw
     * methods then fit the camera without it.
     */
    private var userLatLng: LatLng? = null
    /**
     * Empty until onViewCreated copies the bus arg into it.
     */
    private var busId: String = ""

    private var _binding: FragmentRouteMapBinding? = null
    /**
     * Valid only between inflation in onCreateView and onDestroyView, which sets _binding to null;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: RouteMapViewModel by viewModel()
    private val busMarkers = mutableListOf<Marker>()
    /**
     * Kept so drawRoute can remove the previous line before adding a new one.
     */
    private var routePolyline: Polyline? = null
    private val stopMarkers = mutableListOf<Marker>()
    /**
     * Bus list that arrived before the map; setupGoogleMap draws it and then resets this to null.
     */
    private var pendingBondis: List<Bondi>? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRouteMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // AdMob implementation
        setupAds()

        // bus is the line id, used for the buses, the title and scheduled updates; variante
        // selects which route and stops to load.
        val args = RouteMapFragmentArgs.fromBundle(requireArguments())
        val lineId = args.bus
        val direction = args.variante
        viewModel.loadRouteAndStops(direction)
        viewModel.fetchBondis(lineId)
        // Must be set before observeViewModel below, which passes busId to scheduleUpdate.
        busId = args.bus

        // getMapAsync answers later, so emissions from the observers registered next can meet a
        // null googleMap.
        setupMap()
        observeViewModel()

        // Back button listener
        binding.header.backButton.setOnClickListener { onHomeButtonClick(it) }

        // Update label
        binding.header.title.text = lineId
    }

    private fun setupAds() {
        val adView: AdView = binding.adViewRoute
        val adRequest = AdRequest.Builder().build()
        adView.setAdListener(RouteAdListener())
        adView.loadAd(adRequest)
    }

    private fun setupMap() {
        // The unchecked cast throws if the child fragment manager has no SupportMapFragment with
        // id R.id.map.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync { map ->
            setupGoogleMap(map)
        }
    }

    private fun setupGoogleMap(map: GoogleMap) {
        googleMap = map
        val context = requireContext()
        applyMapStyle(map, context)
        // Starts at the default location at zoom 17; LocationCenterHandler and the draw methods
        // may move the camera afterwards.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(MapDefaults.defaultLocation(), 17f))
        googleMap?.uiSettings?.isMyLocationButtonEnabled = true
        googleMap?.uiSettings?.isZoomControlsEnabled = false

        // isMyLocationEnabled is set only after this check, because the Maps SDK throws a
        // SecurityException when location permission is missing.
        val hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            googleMap?.isMyLocationEnabled = true

            // Request the last known location and center the map on it
            val client = LocationServices.getFusedLocationProviderClient(context)
            fusedLocationClient = client

            client.lastLocation.addOnSuccessListener(
                LocationCenterHandler(this@RouteMapFragment)
            )
        }

        // Draw the route polyline, the stops and the buses that came before the map
        val routeLine = viewModel.getRouteLiveData().value
        // The current LiveData values are read directly because observer calls that ran before the
        // map existed drew nothing.
        if (routeLine != null) drawRoute(routeLine)
        viewModel.getStopsLiveData().value?.let { drawStopMarkers(it) }
        pendingBondis?.let { drawBusMarkers(it) }
        // Cleared so the deferred list is drawn once; from now on drawBusMarkers draws directly
        // because googleMap is set.
        pendingBondis = null
    }

    private fun navigateToHome(view: View) {
        val action = RouteMapFragmentDirections.actionRouteMapFragmentToHomeFragment()
        findNavController().navigate(action)
    }

    private fun onHomeButtonClick(view: View) {
        navigateToHome(view)
    }

    /**
     * Emissions can come before getMapAsync delivers a map. Without a map, drawRoute skips,
     * drawBusMarkers keeps the list in pendingBondis, and drawStopMarkers removes old markers and
     * stops; setupGoogleMap draws them when the map comes.
     */
    private fun observeViewModel() {
        // A null route still reaches drawRoute, which then removes the old polyline and draws
        // nothing.
        viewModel.getRouteLiveData().observe(viewLifecycleOwner) { route ->
            drawRoute(route)
        }
        viewModel.getStopsLiveData().observe(viewLifecycleOwner) { stops ->
            if (stops != null) drawStopMarkers(stops)
        }
        // Each emission must be a non-null list; a null throws at the !!.
        viewModel.getBondisLiveData().observe(viewLifecycleOwner) { bondis ->
            drawBusMarkers(bondis!!)
        }

        viewModel.scheduleUpdate(busId)
    }

    private fun drawStopMarkers(stops: List<StopCoordinates>) {
        // Old stop markers are removed even when the map is null, so no stale stops are left
        // behind.
        stopMarkers.forEach { it.remove() }
        stopMarkers.clear()

        val coordinates = ArrayList<LatLng>(stops.size)
        stops.forEach { stopCoordinates ->
            coordinates.add(LatLng(stopCoordinates.stopLat, stopCoordinates.stopLon))
        }

        // Without a map, the stops are drawn by setupGoogleMap when the map comes.
        val googleMap = googleMap ?: return
        val boundsBuilder = LatLngBounds.Builder()
        // Null when the fragment has no context or the drawable can't be loaded. One descriptor is
        // shared by all stop markers.
        val stopIcon = context?.let { bitmapDescriptorFromDrawable(it, R.drawable.ic_stop) }

        // Add stop markers
        coordinates.forEach { latLng ->
            val markerOptions = MarkerOptions().apply {
                position(latLng)
                icon(stopIcon)
            }
            val marker = googleMap.addMarker(markerOptions)
            // addMarker can return null; only non-null markers are tracked for later removal.
            marker?.let { stopMarkers.add(it) }
            boundsBuilder.include(latLng)
        }

        // Fit the camera to the stops when there are several, or one stop and a known user location
        if (stops.size > 1 || (userLatLng != null && stops.isNotEmpty())) {
            if (stops.size == 1) userLatLng?.let { boundsBuilder.include(it) }
            val bounds = boundsBuilder.build()
            // The 100 is padding in pixels kept between the bounds and the map edges.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100)
            googleMap.animateCamera(cameraUpdate)
        } else if (stops.size == 1) {
            // If only one stop, center on it without fitting to bounds
            val singleStop = LatLng(stops[0].stopLat, stops[0].stopLon)
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(singleStop, 17f)
            googleMap.animateCamera(cameraUpdate)
        } else {
            // No stops, center on user location if available
            userLatLng?.let {
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(it, 17f)
                googleMap.animateCamera(cameraUpdate)
            } ?: run {
                Logger.error("nothing to show or center")
            }
        }
    }

    /**
     * Each call replaces all bus markers. Without a map, the list overwrites any older
     * pendingBondis and nothing else happens.
     */
    private fun drawBusMarkers(busInfoList: List<Bondi>) {
        if (googleMap == null) {
            pendingBondis = busInfoList
            return
        }
        busMarkers.forEach { it.remove() }
        busMarkers.clear()
        // A set counts buses at the same position once. With two buses at different spots, with or
        // without the user, the camera fits all points.
        val allPoints = mutableSetOf<LatLng>()
        busInfoList.forEach { busInfo ->
            val coordinates = busInfo.geometry.coordinates
            // Coordinates come in longitude, latitude order, so [-56.1, -34.9] becomes
            // LatLng(-34.9, -56.1).
            val latLng = LatLng(
                coordinates[1].toDouble(),  // lat
                coordinates[0].toDouble()   // lng
            )
            val markerOptions = MarkerOptions().apply {
                position(latLng)
                // Each bus position joins the set here, even if addMarker later returns null.
                allPoints.add(latLng)

                val empresa: String = busInfo.properties.codigoEmpresa.toString()
                val line: String = busInfo.properties.linea
                val context: Context = requireContext()
                // The icon is chosen from the bus's company code and line; a null descriptor is
                // passed to icon unchanged.
                val markerIcon: BitmapDescriptor? = MarkersUtil.getMarkerIcon(empresa, line, context)
                icon(markerIcon)
            }
            // forEach is inline, so this return leaves drawBusMarkers entirely, skipping the
            // camera step as well as this bus.
            val googleMap = googleMap ?: return
            val marker = googleMap.addMarker(markerOptions)
            marker?.let { busMarkers.add(it) }
            marker?.tag = busInfo
        }
        // Add user location if available
        userLatLng?.let { allPoints.add(it) }
        // Two or more distinct points are needed before fitting bounds.
        if (allPoints.size > 1) {
            // Zoom to fit all bus markers and user location
            val builder = LatLngBounds.Builder()
            allPoints.forEach { builder.include(it) }
            val bounds = builder.build()
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100)
            googleMap?.animateCamera(cameraUpdate)
        } else {
            // If only one bus, center on it
            if (busInfoList.size == 1) {
                val coordinates = busInfoList[0].geometry.coordinates
                val singleBus = LatLng(coordinates[1].toDouble(), coordinates[0].toDouble())
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(singleBus, 17f)
                googleMap?.animateCamera(cameraUpdate)
            } else {
                // Otherwise center on user location if available
                userLatLng?.let {
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(it, 17f)
                    googleMap?.animateCamera(cameraUpdate)
                } ?: run {
                    Logger.error("nothing to show or center")
                }
            }
        }
    }

    /**
     * With a null route the old line is removed and nothing replaces it; with a null map nothing
     * changes.
     */
    private fun drawRoute(route: LineInfo?) {
        if (googleMap == null) return
        // Remove previous polyline if it exists
        routePolyline?.remove()
        if (route != null) {
            val polylineOptions = PolylineOptions().apply {
                width(5f)
                color(resources.getColor(R.color.route_line))
            }
            polylineOptions.addAll(route.path)
            routePolyline = googleMap?.addPolyline(polylineOptions)
        }
    }

    private fun bitmapDescriptorFromDrawable(context: Context, drawableRes: Int): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return null
        // A drawable paints into its bounds, which start empty, so they are set to the intrinsic
        // size of the bitmap created below.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // ARGB_8888 keeps the alpha channel, so transparent parts of the icon stay transparent on
        // the map.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Stop and bus markers and the polyline are removed, the map and the ad view are released and
     * the binding is dropped.
     */
    override fun onDestroyView() {
        // binding is still valid here because _binding is nulled only at the end of this method.
        super.onDestroyView()
        stopMarkers.forEach { it.remove() }
        stopMarkers.clear()
        busMarkers.forEach { it.remove() }
        busMarkers.clear()
        routePolyline?.remove()
        // After this, a late lastLocation result reaches only null-safe map calls and moves no
        // camera.
        googleMap = null
        // The ad view is destroyed before the binding that holds it is dropped.
        binding.adViewRoute.destroy()
        _binding = null
    }

    /**
     * As an inner class it reads the outer googleMap directly; fragment refers to the same
     * RouteMapFragment and is used to store userLatLng.
     */
    private inner class LocationCenterHandler(
        private val fragment: RouteMapFragment
    ) : (Location?) -> Unit {
        /**
         * Example: a fix at (-34.9, -56.1) turns the compass on, stores that LatLng and jumps
         * there at zoom 15. A null fix jumps to MapDefaults.defaultLocation() at zoom 15 instead.
         */
        override fun invoke(loc: Location?) {
            if (loc != null) {
                googleMap?.uiSettings?.isCompassEnabled = true
                // Only draws that run after this point include the user in their camera fits.
                fragment.userLatLng = LatLng(loc.latitude, loc.longitude)
                googleMap?.let {
                    val userLatLng = fragment.userLatLng
                    if (userLatLng != null) {
                        val update = CameraUpdateFactory.newLatLngZoom(userLatLng, 15f)
                        it.moveCamera(update)
                    }
                }
            } else {
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(MapDefaults.defaultLocation(), 15f)
                googleMap?.moveCamera(cameraUpdate)
            }
        }
    }
}
