/*
 * Pages through a list of images, one ImageFragment per page, starting at a chosen image, with a
 * position title in the toolbar. createIntent stores the sources as a string array and the current
 * source on its own. onCreate turns the array back into a list and finds the starting position by
 * value. It then gives that same list to the pager adapter and to the title helper. On each page
 * change, the toolbar fragment is found by tag and its title is updated.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.Arrays;
import java.util.List;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.fragment.ImageFragment;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;

public class ImageGalleryActivity extends ActionBarActivity {

    private static final String IMAGES_SRC = "IMAGES_SRC";
    private static final String CURRENT_IMAGE_SRC = "CURRENT_IMAGE_SRC";

    @InjectView(R.id.image_gallery_pager)
    ViewPager viewPager;

    private List<String> imagesSrc;

    public static Intent createIntent(Context context, List<String> imagesSrc, String currentImageSrc) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);

        intent.putExtra(CURRENT_IMAGE_SRC, currentImageSrc);
        // The list is copied into a String array, which is the form the intent extras take and the
        // form onCreate reads back.
        intent.putExtra(IMAGES_SRC, imagesSrc.toArray(new String[imagesSrc.size()]));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] inputArray = getIntent().getStringArrayExtra(IMAGES_SRC);

        this.imagesSrc = Arrays.asList(inputArray);
        String currentImageSrc = getIntent().getStringExtra(CURRENT_IMAGE_SRC);
        // indexOf compares by equals, so if the same source appears more than once the gallery
        // opens at its first occurrence.
        final int currentPosition = imagesSrc.indexOf(currentImageSrc);

        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.image_gallery_activity);
        ButterKnife.inject(this);

        ImageSlidePagerAdapter imageSlidePagerAdapter = new ImageSlidePagerAdapter(getSupportFragmentManager(), imagesSrc);
        viewPager.setAdapter(imageSlidePagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The fragment is looked up by tag on each change instead of being captured,
                // because it is only added later in onCreate with an asynchronous commit.
                ToolbarFragment toolbarFragment = (ToolbarFragment) getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
                toolbarFragment.updateTitle(getTitleWithPosition(position));
            };
        });
        // The first title is set on the activity; titles for later pages go through the toolbar
        // fragment.
        this.setTitle(getTitleWithPosition(currentPosition));

        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager().beginTransaction().add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG).commit();
        }
    }

    private String getTitleWithPosition(int position) {
        // A single image gets an empty title; otherwise positions are shown starting from one. For
        // example, position 1 of 5 images gives "2 из 5".
        return imagesSrc.size() == 1 ? "" : (position + 1) + " из " + imagesSrc.size();
    }

    /**
     * As a static nested class it keeps no reference to the activity. It shares the activity's
     * list, so the page count and the title's total always match.
     */
    private static final class ImageSlidePagerAdapter extends FragmentPagerAdapter {

        private final List<String> imagesSrc;

        ImageSlidePagerAdapter(FragmentManager fm, List<String> imagesSrc) {
            super(fm);
            this.imagesSrc = imagesSrc;
        }

        @Override
        public Fragment getItem(int position) {

            String imageSrc = imagesSrc.get(position);

            // FragmentPagerAdapter calls this only for pages it has not created yet and keeps
            // created fragments in the fragment manager.
            return ImageFragment.createFragment(imageSrc);
        }

        @Override
        public int getCount() {
            return imagesSrc.size();
        }
    }

}
