/*
 * Gives Java code the show callbacks stored on a MaterialDialog and the helper that runs them, so
 * a caller can read the list with showListeners and replay it on the same dialog through
 * invokeAll.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reaches material-dialogs' own list of show callbacks and its invokeAll, which are internal to
 * Kotlin callers and public to Java ones.
 */
public final class DialogCallbacks {
    /**
     * Static helpers only; no instances are made.
     */
    private DialogCallbacks() {
    }

    /** The callbacks that MaterialDialog.onShow registered on the dialog. */
    public static List<Function1<MaterialDialog, Unit>> showListeners(MaterialDialog dialog) {
        return dialog.getShowListeners$core();
    }

    /** Calls each callback with the dialog, as material-dialogs does when the dialog shows. */
    public static void invokeAll(List<Function1<MaterialDialog, Unit>> callbacks, MaterialDialog dialog) {
        DialogCallbackExtKt.invokeAll(callbacks, dialog);
    }
}
