/*
 * Shows a screen for choosing bus lines to save as favorites and for managing the saved ones.
 * onCreateView wires two lists: a searchable list fed by bondisLiveData, where a tap adds the line
 * as a favorite through the view model, and the saved list fed by favoriteLinesLiveData, where a
 * tap opens a bottom sheet for that line. The fragment also implements FavoriteLineListener, whose
 * callbacks either open the route map or remove the favorite. The binding exists only between
 * onCreateView and onDestroyView.
 */
package studio.tortator.vieneelbondi.ui.about.favorite

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import databinding.FragmentFavoriteBinding
import favorite.BusLineAdapter
import favorite.FavoriteViewModel
import favorite.OptionsAdapter
import app.favorites.FavoriteLine
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteFragment : Fragment(), FavoriteLineFragment.FavoriteLineListener {

    private var binding: FragmentFavoriteBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, when binding
     * is null.
     */
    private val requireBinding get() = binding!!
    /**
     * Supplied by Koin and scoped to this fragment.
     */
    private val viewModel: FavoriteViewModel by viewModel()
    private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }
    /**
     * Both adapters are assigned in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var favoriteAdapter: OptionsAdapter
    private lateinit var addFavoriteAdapter: BusLineAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        
        favoriteAdapter = OptionsAdapter { line ->
            val bottomSheet = FavoriteLineFragment.newInstance(line)
            bottomSheet.show(childFragmentManager, "bottom_sheet")
        }

        addFavoriteAdapter = BusLineAdapter { line ->
            analytics.logEvent("add_favorite", Bundle())
            viewModel.addFavoriteLine(line)
        }

        requireBinding.linesRecyclerView.layoutManager = LinearLayoutManager(context)
        requireBinding.linesRecyclerView.adapter = addFavoriteAdapter

        requireBinding.backButton.setOnClickListener { 
            navigateHome(it)
        }

        requireBinding.favoritesRecyclerView.layoutManager = LinearLayoutManager(context)
        requireBinding.favoritesRecyclerView.adapter = favoriteAdapter

        requireBinding.searchFavorite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on every keystroke using the whole current text, not just the changed
                // characters.
                addFavoriteAdapter.filter(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Observers use viewLifecycleOwner so they stop when the view is destroyed, the same point
        // where binding becomes null; a null list throws at the !! below.
        viewModel.favoriteLinesLiveData.observe(viewLifecycleOwner) { suggestions ->
            favoriteAdapter.setSuggestions(suggestions!!)
            // Runs after setSuggestions so the empty-state check sees this update's item count.
            updateEmptyState()
        }

        viewModel.bondisLiveData.observe(viewLifecycleOwner) { suggestions ->
            addFavoriteAdapter.setSuggestions(suggestions!!)
        }

        // Back closes the suggestions list first, otherwise leaves the screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (requireBinding.searchSuggestionsContainer.visibility == View.VISIBLE) {
                requireBinding.searchSuggestionsContainer.visibility = View.GONE
            } else {
                findNavController().navigateUp()
            }
        }

        // Each finger lift toggles the suggestions panel; returning false leaves the event
        // unconsumed so the text field still handles focus and cursor placement.
        requireBinding.searchFavorite.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (requireBinding.searchSuggestionsContainer.visibility == View.VISIBLE) {
                    requireBinding.searchSuggestionsContainer.visibility = View.GONE
                } else {
                    requireBinding.searchSuggestionsContainer.visibility = View.VISIBLE
                }
            }
            false
        }

        // Tapping the panel closes it and hides the soft keyboard; flag 0 adds no extra hide
        // options.
        requireBinding.searchSuggestionsContainer.setOnClickListener {
            requireBinding.searchSuggestionsContainer.visibility = View.GONE
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireBinding.searchSuggestionsContainer.windowToken, 0)
        }

        return requireBinding.root
    }

    private fun navigateHome(view: View) {
        val directions = FavoriteFragmentDirections.actionFavoriteFragmentToHomeFragment()
        findNavController().navigate(directions)
    }

    override fun onFavoriteAdded(favoriteLine: FavoriteLine) {
        // first() throws NoSuchElementException if the result has no filters. A null minCount
        // falls back to code 0; category "121" with detail "Centro" gives the name "121 Centro".
        val entry = favoriteLine.toResult().filters.first()
        val preselectedLineCode = entry.minCount ?: 0
        val preselectedLineName = "${entry.category} ${entry.detail}"
        
        val bundle = Bundle().apply {
            putString("origin", "favorite_fragment")
            putString("linea", preselectedLineCode.toString())
            putString("ruta", preselectedLineName)
        }
        // Logs the same code and name passed to the route map, tagged with this screen as the
        // origin.
        analytics.logEvent("route_clicked", bundle)
        
        val directions = FavoriteFragmentDirections.actionFavoriteFragmentToRouteMapFragment(preselectedLineCode, preselectedLineName)
        findNavController().navigate(directions)
    }

    override fun onFavoriteRemoved(favoriteLine: FavoriteLine) {
        analytics.logEvent("delete_favorite", Bundle())
        viewModel.removeFavoriteLine(favoriteLine)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding because the fragment can outlive its view.
        binding = null
    }

    private fun updateEmptyState() {
        // For example, zero saved favorites shows the message and one or more hides it.
        requireBinding.textNoFavorites.visibility = if (favoriteAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}
