/*
 * Creates ViewModels from Kodein bindings tagged with the requested class's simple name.
 */
package privivia.com.kuranishqip.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import org.kodein.di.DKodein
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference

class ViewModelFactory(private val injector: DKodein) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Example: for a class SomeViewModel it asks for a ViewModel tagged "SomeViewModel"; with
        // no such binding it falls back to the no-argument constructor through reflection, which
        // throws if none exists.
        return ((injector as DKodeinAware).dkodein
            .InstanceOrNull<ViewModel>(
                TT(object : TypeReference<ViewModel>() {}),
                tag = modelClass.simpleName
            ) ?: modelClass.newInstance()) as T
    }
}
