/*
 * Binds the splash image view of AuthenticationActivity: inject finds R.id.splash_image_view in
 * the source, failing if it is absent, and stores it in imageView, while reset sets that field
 * back to null.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

public class AuthenticationActivity$$ViewInjector<T extends AuthenticationActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.splash_image_view, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.splash_image_view, "field 'imageView'");
    }

    @Override public void reset(T target) {
        target.imageView = null;
    }
}
