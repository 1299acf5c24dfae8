package com.tortetix.sgch.module.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * Full-screen image pages: one ImageView per image source (URL, file or Uri), fitted to the
 * screen and loaded through the given RequestManager. A tap on an image goes to the item click
 * listener.
 */
public class SamplePagerAdapter extends PagerAdapter {

    /**
     * Told about a tap on any image; the view is the tapped ImageView.
     */
    public interface ItemClickListener {
        void onItemClick(View view);
    }

    private final List images;
    private final RequestManager requestManager;
    private ItemClickListener itemClickListener;

    public SamplePagerAdapter(List images, RequestManager requestManager) {
        this.images = images;
        this.requestManager = requestManager;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        requestManager.load(images.get(position)).into(imageView);
        imageView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
