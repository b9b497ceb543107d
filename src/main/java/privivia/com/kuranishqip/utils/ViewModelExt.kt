/*
 * Kodein helpers for ViewModels: activities and fragments lazily get one through the Kodein-bound
 * ViewModelProvider.Factory, and bindViewModel tags each binding with the class's simple name, the
 * tag ViewModelFactory looks up.
 */
package privivia.com.kuranishqip.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

inline fun <reified VM : ViewModel, T> T.kodeinViewModel(): Lazy<VM> where T : AppCompatActivity, T : KodeinAware {
    // Resolved on first read, so Kodein must be ready by then; the ViewModel is scoped to this
    // activity.
    return lazy { ViewModelProvider(this, this.direct.dkodein.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)).get(VM::class.java) }
}

/**
 * Same as the activity variant, but the ViewModel is scoped to the fragment.
 */
inline fun <reified VM : ViewModel, T> T.kodeinViewModel(): Lazy<VM> where T : Fragment, T : KodeinAware {
    return lazy { ViewModelProvider(this, this.direct.dkodein.Instance(TT(object :
        TypeReference<ViewModelProvider.Factory>() {}), null)).get(VM::class.java) }
}

/**
 * Binding is keyed by ViewModel subtype plus simple-name tag.
 */
inline fun <reified T : ViewModel> Kodein.Builder.bindViewModel(overrides: Boolean? = null) = Bind<T>(
    TT(object : TypeReference<T>() {}), T::class.java.simpleName, overrides)
