/*
 * Sets up the application at process start: it starts the ad SDK, records its consent setting and
 * turns off its splash and test ads, then declares a lazily built dependency graph. The graph
 * chains the user-agent interceptor into the API, one database into both DAOs, and those into the
 * repository, which both view models receive. Singleton bindings are created on first request and
 * reused.
 */
package privivia.com.kuranishqip

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import privivia.com.kuranishqip.data.db.PriviviaDatabase
import privivia.com.kuranishqip.data.db.dao.ReciterDao
import privivia.com.kuranishqip.data.db.dao.SureTextDao
import privivia.com.kuranishqip.data.http.API
import privivia.com.kuranishqip.data.http.UserAgentInterceptor
import privivia.com.kuranishqip.data.repository.Repo
import privivia.com.kuranishqip.ui.viewmodel.MainViewModel
import privivia.com.kuranishqip.ui.viewmodel.RecitersViewModel
import privivia.com.kuranishqip.utils.ViewModelFactory
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class App : Application(), KodeinAware {
    override fun onCreate() {
        super.onCreate()
        // Runs before the other SDK calls so they act on an initialised SDK; the app id comes from
        // a string resource.
        StartAppSDK.init(applicationContext, getString(R.string.startAppId))
        // The user is never asked, so no consent is recorded as given.
        StartAppSDK.setUserConsent(applicationContext, "pas", System.currentTimeMillis(), false)
        StartAppAd.disableSplash()
        StartAppSDK.setTestAdsEnabled(false)
    }

    /**
     * Kodein.lazy defers building the graph until kodein is first read, not when onCreate runs.
     */
    override val kodein = Kodein.lazy {
        import(androidXModule(this@App))

        bind<UserAgentInterceptor>() with singleton {
            UserAgentInterceptor(instance())
        }

        bind<API>() with singleton {
            API(instance())
        }

        bind<PriviviaDatabase>() with singleton {
            PriviviaDatabase(instance())
        }

        bind<ReciterDao>() with singleton {
            // Both DAOs come from the same database singleton.
            instance<PriviviaDatabase>().reciterDao()
        }

        bind<SureTextDao>() with singleton {
            instance<PriviviaDatabase>().sureTextDao()
        }

        bind<Repo>() with singleton {
            Repo(
                    instance(),
                    instance(),
                    instance()
            )
        }

        // A provider binding hands out a new factory on each lookup.
        bind() from provider { ViewModelProvider.NewInstanceFactory() }

        bind<ViewModelProvider.Factory>() with singleton {
            ViewModelFactory(
                    injector = kodein.direct
            )
        }

        // Tagged with the class's simple name, so any lookup must use that exact tag; each lookup
        // builds a new RecitersViewModel.
        bind<RecitersViewModel>(RecitersViewModel::class.java.simpleName) with provider {
            RecitersViewModel(
                    instance()
            )
        }

        // A singleton, so every lookup returns one shared MainViewModel.
        bind<MainViewModel>(MainViewModel::class.java.simpleName) with singleton {
            MainViewModel(
                    instance()
            )
        }
    }
}
