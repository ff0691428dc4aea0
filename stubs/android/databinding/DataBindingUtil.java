package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data binding runtime (not served): inflates a layout and binds its root through
 * the app's registry, DataBinderMapperImpl.
 */
public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(final LayoutInflater inflater, final int layoutId,
                                                        final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        // attached, inflate returns the parent: the new root is its last child
        final View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        // Binds only the last new child. The library binds every child the layout added.
        return (T) MAPPER.getDataBinder(null, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(final Activity activity, final int layoutId) {
        activity.setContentView(layoutId);
        final ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) MAPPER.getDataBinder(null, content.getChildAt(0), layoutId);
    }
}
