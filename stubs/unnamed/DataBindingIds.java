// Stand-in for the data-binding runtime's own ids (not served here): the view tag key under which
// a root view keeps its binding (an app resource id, as View.setTag(int, Object) requires).
package unnamed;

import com.belnevia.videomaker.effectsforpictures.R;

public final class DataBindingIds {
    public static final int dataBinding = R.id.dataBinding;

    private DataBindingIds() {
    }
}
