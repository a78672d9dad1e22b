/*
 * Creates Handlers for a Looper, optionally asynchronous so that their messages are not held back
 * by synchronization barriers. The async variants are reached through reflection. A public factory
 * is used on API 28 and above, and a hidden constructor on older releases. If that constructor is
 * missing, a plain handler is returned instead.
 */
package handlers

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {

    const val NONE: Int = 0

    @Volatile private var choreographer: Choreographer? = null

    init {
        // Builds a holder around an async main-thread handler; any failure is swallowed
        runCatching {
            val main = createHandler(Looper.getMainLooper(), true)
            HandlerHolder(main, null, false)
        }.getOrNull()
    }

    @Suppress("PrivateApi")
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            // API 28+ offers createAsync; older versions fall back to the (Looper, Callback, boolean) constructor
            if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            } else {
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
                }catch (noSuchMethodError: NoSuchMethodException) {
                    Handler(looper)
                }
            }

        } else {
            Handler(looper)
        }
    }
}
