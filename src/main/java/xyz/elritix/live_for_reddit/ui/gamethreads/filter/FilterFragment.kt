/*
 * Shows a bottom sheet where the user toggles subreddit filter chips and can reset them. It gets
 * the GamethreadsViewModel held by the parent fragment, seeds the chip layout from the model's
 * filterable and selected subreddits, and passes each chip toggle to the model. The reset button
 * clears the model's filters and then the chips, in that order.
 */
package xyz.elritix.live_for_reddit.ui.gamethreads.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.di.Injector
import xyz.elritix.live_for_reddit.ui.gamethreads.GamethreadsViewModel

class FilterFragment : BottomSheetDialogFragment() {
    private lateinit var viewModel: GamethreadsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //INFO: shares the parent fragment's view model
        val owner: ViewModelStoreOwner = requireParentFragment()
        // The factory runs only if the parent's store holds no GamethreadsViewModel yet. Otherwise
        // the existing instance is returned, so this sheet and its parent read and change the same
        // filter state.
        viewModel = ViewModelProvider(owner, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return Injector.get().gamethreadsViewModel() as T
            }
        }).get(GamethreadsViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_filter, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is already set here because onCreate runs before onViewCreated. The chips
        // start out checked for subreddits that are already in selectedFilters.
        this.requireView().findViewById<SubredditFilterChipLayout>(R.id.filter_layout).setFilters(viewModel.filterableSubs, viewModel.selectedFilters)

        this.requireView().findViewById<SubredditFilterChipLayout>(R.id.filter_layout).setListener(object : SubredditFilterChipLayout.Listener{
           override fun onFilterSelected(filter : String){
               viewModel.onFilterSelected(filter)
           }

            override fun onFilterDeselected(filter: String) {
                viewModel.onFilterDeselected(filter)
            }
        })

        this.requireView().findViewById<MaterialButton>(R.id.filter_reset_button).setOnClickListener{
            // The model is reset directly, and clearSelections then unchecks the chips without
            // firing callbacks. That way the model gets a single reset instead of one deselect
            // event per chip.
            viewModel.onFiltersReset()
            this.requireView()
                .findViewById<SubredditFilterChipLayout>(R.id.filter_layout).clearSelections()

        }
    }
}
