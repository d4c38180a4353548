/*
 * Gives the ViewModelProvider an AdsSdkDebugViewModel built from the debug settings and two
 * callbacks that open the debug screens.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class RepositoryViewModelFactory(
    private val repository: DebugAdSettings,
    private val onOpenApplovinDebug: () -> Unit,
    private val onOpenApplovinCreativeDebug: () -> Unit
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted, so every request gets this same view model type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        return AdsSdkDebugViewModel(
            repository,
            onOpenApplovinDebug,
            onOpenApplovinCreativeDebug
        ) as T
    }
}
