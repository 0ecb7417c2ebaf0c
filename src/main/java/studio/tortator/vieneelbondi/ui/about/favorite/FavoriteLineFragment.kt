/*
 * Shows one saved favorite line in a bottom sheet and lets the user open or delete it. The line
 * comes from the argument bundle built by newInstance and is read lazily on first use. Both
 * actions go to the parent fragment through FavoriteLineListener. Deleting first asks for
 * confirmation in an alert dialog, and each completed action closes the sheet.
 */
package studio.tortator.vieneelbondi.ui.about.favorite

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import studio.tortator.vieneelbondi.R
import studio.tortator.vieneelbondi.databinding.FavoriteLineBinding
import app.favorites.FavoriteLine

class FavoriteLineFragment : BottomSheetDialogFragment() {

    private var _binding: FavoriteLineBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Requires the argument set by newInstance; the non-null cast throws on first access if the
     * bundle or the key is missing.
     */
    private val favoriteLine: FavoriteLine by lazy {
        arguments?.getSerializable(FAVORITE_KEY) as FavoriteLine
    }

    companion object {
        private const val FAVORITE_KEY = "favoriteLinea"

        fun newInstance(favoriteLinea: FavoriteLine): FavoriteLineFragment {
            return FavoriteLineFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FAVORITE_KEY, favoriteLinea)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lineaTextView.text = favoriteLine.label

        binding.deleteButton.setOnClickListener {
            showDeleteDialog()
        }

        binding.openButton.setOnClickListener {
            // Opening reports the line through onFavoriteAdded; if the parent does not listen, the
            // sheet still closes.
            findListener()?.onFavoriteAdded(favoriteLine)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FavoriteLineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references because the fragment can outlive its view.
        _binding = null
    }

    // The parent fragment receives the favorite actions, if it listens for them
    private fun findListener(): FavoriteLineListener? {
        return (parentFragment as? FavoriteLineListener)
    }

    private fun showDeleteDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setMessage(getString(R.string.favorite_delete_message, favoriteLine.label))
        builder.setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        // Only the positive button removes the favorite and closes the sheet; cancelling closes
        // just the dialog and leaves the sheet open.
        builder.setPositiveButton(getString(R.string.delete)) { _: DialogInterface, _: Int ->
            findListener()?.onFavoriteRemoved(favoriteLine)
            dismiss()
        }

        builder.create().show()
    }

    interface FavoriteLineListener {
        fun onFavoriteAdded(favoriteLine: FavoriteLine)
        fun onFavoriteRemoved(favoriteLine: FavoriteLine)
    }
}
