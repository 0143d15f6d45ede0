/*
 * Holds the views of the photo reorder screen so its activity can reach them without lookups;
 * DragDropActivityBindingImpl creates it from the inflated tree.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of drag_drop_activity: the photo grid to reorder and its buttons.
 */
public abstract class DragDropBinding extends ViewDataBinding {
    public final Button btnBack;
    public final Button btnNext;
    public final RecyclerView rvImages;
    public final ProgressBar progressPreparing;

    /**
     * Fields are final and set once; DragDropActivityBindingImpl passes 0 for localFieldCount
     * because it watches no observable fields.
     */
    public DragDropBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnBack,
            Button btnNext,
            RecyclerView rvImages,
            ProgressBar progressPreparing) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.rvImages = rvImages;
        this.progressPreparing = progressPreparing;
    }
}
