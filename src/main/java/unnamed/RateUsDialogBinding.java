/*
 * Keeps no view fields; RateUsDialogBindingImpl only ties the inflated root to this binding.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of rate_us_dialog.
 */
public abstract class RateUsDialogBinding extends ViewDataBinding {
    public RateUsDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
