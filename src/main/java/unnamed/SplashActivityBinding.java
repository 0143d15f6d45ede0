/*
 * Keeps no view fields; SplashActivityBindingImpl just ties the inflated root to this binding.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of splash_activity.
 */
public abstract class SplashActivityBinding extends ViewDataBinding {
    public SplashActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
