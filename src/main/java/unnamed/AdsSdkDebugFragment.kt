/*
 * Hosts a Compose debug screen for the ads SDK inside the ComposeView of this fragment's layout.
 * onAttach must run before getView, because the composition reads the repository and application
 * that onAttach stores in the lateinit fields. The view model factory receives the repository and
 * two callbacks that open the AppLovin mediation and creative debuggers. Each callback asks the
 * application for its ads SDK and shows a toast instead when none exists yet.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calldorado.CalldoradoApplication
import com.calldorado.android.R
import com.calldorado.ui.debug_dialog_items.debug_fragments.BaseDebugFragment

class AdsSdkDebugFragment : BaseDebugFragment() {

    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var calldoradoApplication: CalldoradoApplication

    /**
     * Created in onAttach from the attaching context and passed to the view model factory on first
     * composition.
     */
    private lateinit var adsDebugRepository: AdsDebugRepository

    override fun getFragmentName() = "AdsSdk"

    override fun getView(view: View): View? {
        // The layout returned by setLayout must contain compose_view, or this lookup fails.
        val composeView: ComposeView = view.findViewById(R.id.compose_view)
        composeView.apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    // viewModel returns an existing instance from the current ViewModelStoreOwner
                    // when there is one, so the factory and its callbacks are only used when the
                    // first instance is created.
                    val adsSdkDebugViewModel: AdsSdkDebugViewModel =
                        viewModel(
                            factory = RepositoryViewModelFactory(
                                repository = adsDebugRepository,
                                showApplovinMediationDebugger = this@AdsSdkDebugFragment::onOpenApplovinDebugActivity,
                                showApplovinCreativeDebugger = this@AdsSdkDebugFragment::onOpenApplovinCreativeDebugActivity
                            )
                        )

                    AdsSdkDebugScreen(
                        adsSdkDebugViewModel = adsSdkDebugViewModel,
                    )
                }
            }
        }
        // Returns the same view it was given, after filling its ComposeView.
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        adsDebugRepository = DebugAdSettingsImpl(context)
        calldoradoApplication = CalldoradoApplication.getInstance(context)
    }

    override fun setLayout() = R.layout.cdo_debug_ads_fragment

    override fun layoutReady(layout: View) {

    }

    /**
     * Checks getAdsSdk on each click, so the debugger opens once the SDK exists, without
     * rebuilding the screen.
     */
    private fun onOpenApplovinDebugActivity() {
        if (calldoradoApplication.getAdsSdk() == null) {
            Toast.makeText(
                context,
                "Please make a call first in order to start the ads sdk",
                Toast.LENGTH_LONG
            ).show()
        } else {
            calldoradoApplication.getAdsSdk()
                .showApplovinMediationDebugger()
        }
    }

    /**
     * Same null check and toast as the mediation debugger, but opens the creative debugger.
     */
    private fun onOpenApplovinCreativeDebugActivity() {
        if (calldoradoApplication.getAdsSdk() == null) {
            Toast.makeText(
                context,
                "Please make a call first in order to start the ads sdk",
                Toast.LENGTH_LONG
            ).show()
        } else {
            calldoradoApplication.getAdsSdk()
                .showApplovinCreativeDebugger()
        }
    }


    override fun onPageSelected() {

    }
}
