/*
 * Holds the two buttons of the delete confirmation layout and builds that layout with its binding
 * in one call; callers inflate it, wire cancel and confirmDelete, and show its root as the dialog
 * content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnevia.videomaker.effectsforpictures.R;

/**
 * Binding of delete_video_dialog: the confirmation asked before a saved video or a draft is
 * deleted.
 */
public abstract class DeleteVideoDialogBinding extends ViewDataBinding {
    public final Button cancel;
    public final Button confirmDelete;

    public DeleteVideoDialogBinding(Object bindingComponent, View root, int localFieldCount,
            Button cancel, Button confirmDelete) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.confirmDelete = confirmDelete;
    }

    /**
     * inflateInternal inflates the layout and returns the binding registered for its id, using the
     * default DataBindingComponent.
     */
    public static DeleteVideoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.delete_video_dialog, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root's layout params are not resolved and nothing is attached, so the
     * caller adds the root view itself.
     */
    public static DeleteVideoDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
