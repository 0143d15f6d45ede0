/*
 * Reuses the slot table, casts and tag handling of HomeActivityBindingImpl unchanged, so both home
 * layouts must keep identical view ids and types.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout-ro variant of home_activity; that variant holds the same views, so it maps
 * them as HomeActivityBindingImpl does.
 */
public class HomeActivityRoBindingImpl extends HomeActivityBindingImpl {

    public HomeActivityRoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
