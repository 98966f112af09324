/*
 * Reads the guide image ids once. With none it marks the guide as seen and closes straight away;
 * otherwise it builds a ViewPager in code with an inline adapter that creates one center-cropped
 * image page per id. Pages are added and removed as the pager requests them, and only the last
 * page closes the guide when tapped.
 */
package com.ralrotix.savemoney.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrotix.savemoney.main.bean.GuideConfig;

/**
 * First-start guide: the images set in GuideConfig, one per page; a tap on the last page marks the
 * guide as seen and closes it.
 */
public class ViewPagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int[] images = GuideConfig.getIntance().getGuideImage();
        // A null or empty list shows nothing but still marks the guide as seen, the same call the
        // last-page tap makes, so this path also ends the guide.
        if (images == null || images.length == 0) {
            GuideConfig.setNotFirst(this);
            finish();
            return;
        }
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's ImageView is also its key object, so identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(images[position]);
                // Only the final page gets a click listener; earlier pages have to be swiped past.
                if (position == images.length - 1) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GuideConfig.setNotFirst(ViewPagerActivity.this);
                            finish();
                        }
                    });
                }
                // The view must be added to the container before it is returned, because the pager
                // expects instantiateItem to attach it.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages the pager no longer keeps are removed and rebuilt later through
                // instantiateItem.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }
}
