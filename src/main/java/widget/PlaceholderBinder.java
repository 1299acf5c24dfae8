package widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import placeholder.PlaceholderScreen;

/**
 * Puts a placeholder layout in place of a content view.
 */
public final class PlaceholderBinder {

    private PlaceholderBinder() {
    }

    /**
     * Inflates layoutRes into the content view's parent, right after the content view (with the
     * layout parameters its XML gives for that parent), and hides the content view, keeping its
     * space; in a FrameLayout the placeholder covers the content. The returned screen's hide()
     * undoes this. The content view must have a parent.
     */
    public static PlaceholderScreen bind(View content, int layoutRes) {
        ViewGroup parent = (ViewGroup) content.getParent();
        View placeholder = LayoutInflater.from(content.getContext()).inflate(layoutRes, parent, false);
        parent.addView(placeholder, parent.indexOfChild(content) + 1);
        content.setVisibility(View.INVISIBLE);
        return new PlaceholderScreen(content, placeholder);
    }
}
