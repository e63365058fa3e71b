/*
 * One page of the image gallery. It shows the stored image named in its arguments and, on tap,
 * opens that image full screen. The name travels only in the fragment arguments, so a fragment
 * recreated by the framework still knows its image. Injection and view binding both happen in
 * onCreateView before Picasso loads the file, because the load needs both assetService and
 * imageView.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.activity.FullImageActivity;
import ru.melbedor.pepsicomerchandise.services.AssetService;

/**
 * One page of the image gallery; tapping the image opens it full screen.
 */
public class ImageFragment extends Fragment {
    /**
     * Bundle key for the image name set by createFragment and read by getImageSrc.
     */
    public static String IMAGE_SRC = "IMAGE_SRC";

    @Inject
    AssetService assetService;

    @InjectView(R.id.image_fragment_image)
    ImageView imageView;

    /**
     * Pass the bare file name the database holds; AssetService turns it into a file in its images
     * folder.
     */
    public static ImageFragment createFragment(String imageSrc) {
        ImageFragment fragment = new ImageFragment();
        Bundle arguments = new Bundle();
        arguments.putString(IMAGE_SRC, imageSrc);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PepsicoApplication.injectFragment(this);
        View view = inflater.inflate(R.layout.image_fragment, container, false);
        ButterKnife.inject(this, view);
        // Picasso loads from the local file in the store, so the image must already have been
        // copied there by AssetService.copyDump.
        Picasso.with(getActivity()).load(assetService.getImageFile(getImageSrc())).into(imageView);
        return view;
    }

    @OnClick(R.id.image_fragment_image)
    public void onImageClick() {
        // Passes on the name, not the file, so the full-image screen resolves it the same way.
        startActivity(FullImageActivity.createIntent(getActivity(), getImageSrc()));
    }

    private String getImageSrc() {
        return getArguments().getString(IMAGE_SRC);
    }
}
