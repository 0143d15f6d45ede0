/*
 * Resolves a layout resource id to the ViewDataBinding built for that layout. layoutIds turns the
 * resource id into a local number from 1 to 24. getDataBinder switches on that number, compares
 * the root view's tag with the accepted variant strings and constructs the matching binding class.
 * A missing tag or an unknown variant throws, while a layout absent from the table yields null.
 * collectDependencies lists BaseAdaptersBinderMapper as the single dependency mapper.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnevia.videomaker.effectsforpictures.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the local numbers used as switch cases.
     * SparseIntArray.get returns 0 for a missing key, and 0 is never assigned, so 0 means
     * unmapped.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(24);

    static {
        // Each number here must equal the case that handles the same layout below; a mismatch
        // would build the wrong binding class or fail the tag check.
        layoutIds.put(R.layout.change_language_dialog, 1);
        layoutIds.put(R.layout.change_language_item, 2);
        layoutIds.put(R.layout.delete_video_dialog, 3);
        layoutIds.put(R.layout.drag_drop_activity, 4);
        layoutIds.put(R.layout.drag_drop_image_item, 5);
        layoutIds.put(R.layout.editor_activity, 6);
        layoutIds.put(R.layout.editor_image_selected_item, 7);
        layoutIds.put(R.layout.editor_magic_item, 8);
        layoutIds.put(R.layout.editor_music_cutter_dialog, 9);
        layoutIds.put(R.layout.editor_music_dialog, 10);
        layoutIds.put(R.layout.editor_music_item, 11);
        layoutIds.put(R.layout.export_activity, 12);
        layoutIds.put(R.layout.home_activity, 13);
        layoutIds.put(R.layout.home_draft_item, 14);
        layoutIds.put(R.layout.home_saved_item, 15);
        layoutIds.put(R.layout.menu_layout, 16);
        layoutIds.put(R.layout.my_draft_activity, 17);
        layoutIds.put(R.layout.my_draft_item, 18);
        layoutIds.put(R.layout.my_saved_activity, 19);
        layoutIds.put(R.layout.my_saved_item, 20);
        layoutIds.put(R.layout.player_activity, 21);
        layoutIds.put(R.layout.rate_us_dialog, 22);
        layoutIds.put(R.layout.select_type_export_dialog, 23);
        // The 24 entries match the initial size given to the array, which is only a starting
        // capacity. A further layout needs a new key here and a new case below.
        layoutIds.put(R.layout.splash_activity, 24);
    }

    /**
     * Returns a new list on each call, holding one new BaseAdaptersBinderMapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new BaseAdaptersBinderMapper());
        return result;
    }

    /**
     * Resolves the binding for a single root view; bindingComponent is handed unchanged to the
     * chosen constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Example: R.layout.editor_music_item looks up 11, case 11 matches the tag
        // layout/editor_music_item_0 and returns EditorMusicItemBindingImpl. An id not in the
        // table gives 0 and falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the values 1 to 24 pass this check, and each is handled by one case.
        if(localizedLayoutId > 0) {
            // The tag is read only for mapped layouts, so views of unmapped layouts need no tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A mapped layout whose root has no tag fails here, before any case runs.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case calls equals on the string literal, so a tag that is not a String
                // never matches and reaches the IllegalArgumentException.
                case  1: {
                    if ("layout/change_language_dialog_0".equals(tag)) {
                        return new ChangeLanguageDialogBindingImpl(bindingComponent, view);
                    }
                    // The message includes the received tag, which shows the variant string that
                    // was actually found on the view.
                    throw new IllegalArgumentException("The tag for change_language_dialog is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/change_language_item_0".equals(tag)) {
                        return new ChangeLanguageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for change_language_item is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/delete_video_dialog_0".equals(tag)) {
                        return new DeleteVideoDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for delete_video_dialog is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/drag_drop_activity_0".equals(tag)) {
                        return new DragDropActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for drag_drop_activity is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/drag_drop_image_item_0".equals(tag)) {
                        return new DragDropImageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for drag_drop_image_item is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/editor_activity_0".equals(tag)) {
                        return new EditorActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for editor_activity is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/editor_image_selected_item_0".equals(tag)) {
                        return new EditorImageSelectedItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for editor_image_selected_item is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/editor_magic_item_0".equals(tag)) {
                        return new EditorMagicItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for editor_magic_item is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/editor_music_cutter_dialog_0".equals(tag)) {
                        return new EditorMusicCutterDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for editor_music_cutter_dialog is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/editor_music_dialog_0".equals(tag)) {
                        return new EditorMusicDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for editor_music_dialog is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/editor_music_item_0".equals(tag)) {
                        return new EditorMusicItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for editor_music_item is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/export_activity_0".equals(tag)) {
                        return new ExportActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for export_activity is invalid. Received: " + tag);
                }
                case  13: {
                    // home_activity has two variants: the layout-ro tag is tested first and
                    // selects HomeActivityRoBindingImpl, otherwise the default tag selects
                    // HomeActivityBindingImpl.
                    if ("layout-ro/home_activity_0".equals(tag)) {
                        return new HomeActivityRoBindingImpl(bindingComponent, view);
                    }
                    // Any tag other than these two throws, including the tag of a different
                    // layout.
                    if ("layout/home_activity_0".equals(tag)) {
                        return new HomeActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/home_draft_item_0".equals(tag)) {
                        return new HomeDraftItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_draft_item is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/home_saved_item_0".equals(tag)) {
                        return new HomeSavedItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_saved_item is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/menu_layout_0".equals(tag)) {
                        return new MenuLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_layout is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/my_draft_activity_0".equals(tag)) {
                        return new MyDraftActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for my_draft_activity is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/my_draft_item_0".equals(tag)) {
                        return new MyDraftItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for my_draft_item is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/my_saved_activity_0".equals(tag)) {
                        return new MySavedActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for my_saved_activity is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/my_saved_item_0".equals(tag)) {
                        return new MySavedItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for my_saved_item is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/player_activity_0".equals(tag)) {
                        return new PlayerActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for player_activity is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/rate_us_dialog_0".equals(tag)) {
                        return new RateUsDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for rate_us_dialog is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/select_type_export_dialog_0".equals(tag)) {
                        // The default variant of select_type_export_dialog is built as
                        // SelectExportTypeDialogBinding, and the sw600dp variant as
                        // SelectTypeExportDialogSw600dpBindingImpl.
                        return new SelectExportTypeDialogBinding(bindingComponent, view);
                    }
                    if ("layout-sw600dp/select_type_export_dialog_0".equals(tag)) {
                        return new SelectTypeExportDialogSw600dpBindingImpl(bindingComponent, view);
                    }
                    // The two accepted tags differ only in their folder prefix, so the prefix
                    // alone selects the class.
                    throw new IllegalArgumentException("The tag for select_type_export_dialog is invalid. Received: " + tag);
                }
                case  24: {
                    // splash_activity holds the highest number, 24; a layout added after it needs
                    // 25 in both the table and a new case.
                    if ("layout/splash_activity_0".equals(tag)) {
                        return new SplashActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in layoutIds, since every case either returns or
        // throws.
        return null;
    }

    /**
     * Handles layouts built from several root views; only views[0] is checked for a tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Returning early on null or empty keeps views[0] from throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table lookup as the single-view overload to decide whether the tag is
        // checked.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // views[0] is the first root; the other views in the array are not inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // null is returned whenever no exception is thrown, so no binding is built from a view
        // array here.
        return null;
    }
}
