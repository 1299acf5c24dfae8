/*
 * Displays a swipeable full-screen gallery of images passed in through the launching intent.
 * initView reads the list under "imgList" and the start index under "position". It hands the list,
 * with a Glide RequestManager bound to this activity, to SamplePagerAdapter and then jumps to the
 * start page. A page-change listener keeps the "n/total" counter in step with scrolling. Tapping
 * an image or the back area closes the activity.
 */
package com.tortetix.sgch.module.image.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.HackyViewPager;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.common.adapter.SamplePagerAdapter;

import java.util.List;

/**
 * 功能：显示大图
 */
public class ShowFullImageActivity extends BaseMVVMActivity<NoOpViewModel> {
    /**
     * Raw list read from the intent extra. It must be present, because its size is used both to
     * check the start index and to build the counter text.
     */
    public List imageList;
    public int position;
    public HackyViewPager viewPager;
    public TextView counterText, hintText;
    public RelativeLayout backLayout;

    public RequestManager requestManager;


    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.activity_photo, null);
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.activity_photo_viewpager);
        counterText = findViewById(R.id.counterText);
        backLayout = findViewById(R.id.activity_photo_back);

        hintText = (TextView) findViewById(R.id.title_text);

        //设置沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // 获取图片加载实例
        requestManager = Glide.with(this);

        imageList = (List) getIntent().getSerializableExtra("imgList");
        position = getIntent().getIntExtra("position", 0);

        SamplePagerAdapter adapter = new SamplePagerAdapter(imageList,requestManager);
        viewPager.setAdapter(adapter);
        // An out-of-range start index falls back to the first page. For example, position 5 with
        // three images (last index 2) opens page 0, while position 2 opens the third image.
        if (position != 0) {
            if (position > imageList.size()-1) {// 下标从0开始
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(position);
            }
        } else {
            viewPager.setCurrentItem(0);
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int flag) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // arg0 is the index of the leftmost visible page, so it is shifted to count from
                // one: page index 1 of 4 shows "2/4".
                counterText.setText((arg0 + 1) + "/"
                        + imageList.size());
            }

            @Override
            public void onPageSelected(int arg0) {
            }

        });

        adapter.setOnItemClickListener(new SamplePagerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view) {
                finish();
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }

}
