package unnamed

import android.content.Context
import android.content.ContextWrapper

/**
 * The context from which BaseActivity builds a configuration context in the app's locale.
 */
class LocaleContextWrapper(base: Context) : ContextWrapper(base)
