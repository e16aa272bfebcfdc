/*
 * Sets up the process-wide state when the app starts: network client, Dagger component, push
 * service, RxJava error routing and the default network error handler. The component is stored in
 * a companion field, so code anywhere can reach it once onCreate has run. onCreate has a required
 * order: the component must be built before this object is injected, and the injected handler must
 * exist before it is registered. The class also serves as Coil's image loader factory, adding SVG
 * decoding and crossfade.
 */
package ru.valbelia.spclub.app

import android.app.Application
import android.util.Log
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import com.onesignal.OneSignal
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.di.AppModule
import ru.valbelia.spclub.di.DaggerAppComponent
import ru.valbelia.spclub.di.NetworkModule
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network.processors.DefaultErrorHandler
import ru.valbelia.spclub.network.processors.NetworkErrorHandlers

class App : Application(), ImageLoaderFactory {

    /**
     * Shared by the instance property below and by static access from other code; reading it
     * before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    companion object {
        @JvmStatic
        lateinit var component: AppComponent
    }

    @Inject
    lateinit var defaultErrorHandler: DefaultErrorHandler

    @Inject
    lateinit var resourceProvider: ResourceProvider

    var appComponent: AppComponent
        get() = component
        set(value) {
            component = value
        }

    override fun onCreate() {
        super.onCreate()
        ApiClient.init(this)
        // Built before inject(this), because the appComponent getter reads this lateinit field.
        component = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .networkModule(NetworkModule())
            .build()
        appComponent.inject(this)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_ID)
        // RxJava only logs UndeliverableException; any other error goes to the current thread's
        // uncaught handler, and if that handler is null the error is dropped.
        RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException) {
                Log.e("App", e.message.toString())
            } else {
                Thread.currentThread().also { t ->
                    t.uncaughtExceptionHandler?.uncaughtException(t, e)
                }
            }
        }
        // Must follow inject(this), because defaultErrorHandler is a lateinit field filled by the
        // injection.
        NetworkErrorHandlers.setDefaultErrorHandler(defaultErrorHandler)
    }

    /**
     * Coil calls this to build its loader; the SVG decoder lets SVG sources decode, and crossfade
     * animates each load.
     */
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .components {
            add(SvgDecoder.Factory())
        }
        .crossfade(true)
        .build()
}
