/*
 * Base data binding that keeps the MenuLayout view in a final field and hands the binding
 * component, root view and field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belnevia.videomaker.effectsforpictures.view.MenuLayout;

public abstract class MenuLayoutBinding extends ViewDataBinding {

    public final MenuLayout menuLayout;

    public MenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MenuLayout menuLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuLayout = menuLayout;
    }
}
