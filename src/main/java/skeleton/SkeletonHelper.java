package skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.SkeletonScreen;

/**
 * Loading placeholders for lists: while a list's data loads, the list shows a number of grey
 * placeholder rows instead of its own adapter.
 */
public final class SkeletonHelper {

    private SkeletonHelper() {
    }

    /**
     * Swaps the list's adapter for count rows of itemLayout and returns the screen that puts
     * the real adapter back.
     */
    public static SkeletonScreen show(RecyclerView list, RecyclerView.Adapter<?> adapter, int itemLayout, int count) {
        SkeletonScreen screen = new ListSkeletonScreen(list, adapter, itemLayout, count);
        screen.show();
        return screen;
    }

    /**
     * Puts the list's own adapter back; null does nothing.
     */
    public static void hide(SkeletonScreen screen) {
        if (screen != null) {
            screen.hide();
        }
    }

    private static final class ListSkeletonScreen implements SkeletonScreen {

        private final RecyclerView list;
        private final RecyclerView.Adapter<?> adapter;
        private final PlaceholderAdapter placeholders;

        ListSkeletonScreen(RecyclerView list, RecyclerView.Adapter<?> adapter, int itemLayout, int count) {
            this.list = list;
            this.adapter = adapter;
            this.placeholders = new PlaceholderAdapter(itemLayout, count);
        }

        @Override
        public void show() {
            list.setAdapter(placeholders);
            // Placeholder rows are not items: they take no touches.
            list.suppressLayout(true);
        }

        @Override
        public void hide() {
            list.suppressLayout(false);
            list.setAdapter(adapter);
        }
    }

    private static final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int itemLayout;
        private final int count;

        PlaceholderAdapter(int itemLayout, int count) {
            this.itemLayout = itemLayout;
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
