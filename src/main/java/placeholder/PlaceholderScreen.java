package placeholder;

import android.view.View;
import android.view.ViewGroup;

/**
 * A placeholder view (such as "no data") shown in place of a content view until the content is
 * ready. The content view keeps its space, hidden, while the placeholder shows.
 */
public class PlaceholderScreen {

    private final View content;
    private final View placeholder;

    public PlaceholderScreen(View content, View placeholder) {
        this.content = content;
        this.placeholder = placeholder;
    }

    /**
     * Removes the placeholder and shows the content view again. Calling it again does nothing.
     */
    public void hide() {
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        if (parent != null) {
            parent.removeView(placeholder);
        }
        content.setVisibility(View.VISIBLE);
    }
}
