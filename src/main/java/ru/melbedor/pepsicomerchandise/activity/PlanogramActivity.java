/*
 * Shows one planogram layout: its title, its description and a horizontal strip of images loaded
 * from assets, with arrows that show whether more images lie to either side. The layout id travels
 * in the intent built by createIntent. onCreate injects the services, binds the views and adds the
 * toolbar once, then loads the Layout from the database and fills the views. Tapping an image
 * opens the gallery on the same image list, starting at the tapped image.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import org.lucasr.twowayview.TwoWayView;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.entity.Layout;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class PlanogramActivity extends ActionBarActivity {
	private static String LAYOUT_ID = "LAYOUT_ID";
	@Inject
	DataBaseService dataBaseService;
	@Inject
	AssetService assetService;
	@InjectView(R.id.planogram_title)
	TextView titleTextView;
	@InjectView(R.id.planogram_description)
	TextView descriptionTextView;
	@InjectView(R.id.planogram_info_images_container)
	View imagesContainer;
	@InjectView(R.id.planogram_info_images)
	TwoWayView twoWayView;
	@InjectView(R.id.scroll_left)
	ImageView scrollLeftView;
	@InjectView(R.id.scroll_right)
	ImageView scrollRightView;
	private Layout layout;

	/**
	 * Only the layout's id goes into the intent, and the activity reloads the full Layout from the
	 * database in onCreate.
	 */
	public static Intent createIntent(Context context, Layout layout) {
		Intent intent = new Intent(context, PlanogramActivity.class);
		intent.putExtra(LAYOUT_ID, layout.getId());
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PepsicoApplication.injectActivity(this);
		setContentView(R.layout.planogram_activity);
		ButterKnife.inject(this);

		FragmentManager fragmentManager = getFragmentManager();
		// The tag lookup stops a toolbar restored after recreation from being added a second time.
		if (fragmentManager.findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
			fragmentManager.
					beginTransaction().
					add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG).
					commit();
		}


		// Loading must come after injection, which supplies dataBaseService. updateUi must come
		// after loading and after ButterKnife.inject, because it reads layout and the bound views.
		initializeLayout();
		updateUi();
	}

	private void initializeLayout() {
		// getLong yields 0 when the extra is absent, so the activity expects an intent built by
		// createIntent.
		Long id = getIntent().getExtras().getLong(LAYOUT_ID);
		layout = dataBaseService.getDatabaseCompartment().get(Layout.class, id);
	}

	private void updateUi() {
		titleTextView.setText(layout.getTitle());
		descriptionTextView.setText(layout.getDescription());

		twoWayView.setAdapter(new ArrayAdapter<String>(this, R.layout.planograms_info_image, layout.getImageAsList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				String imageSrc = getItem(position);
				ImageView view;
				// A recycled ImageView is reused when the list offers one; otherwise a new one is
				// inflated without attaching it to the parent.
				if (convertView == null) {
					LayoutInflater inflater = (LayoutInflater) getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
					view = (ImageView) inflater.inflate(R.layout.planograms_info_image, parent, false);
				} else {
					view = (ImageView) convertView;
				}
				// Picasso loads the file that assetService maps the image source to and sets it
				// into the view asynchronously.
				Picasso.with(PlanogramActivity.this).
						load(assetService.getImageFile(imageSrc)).
						into(view);
				return view;
			}
		});
		twoWayView.setOnScrollListener(new TwoWayView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(TwoWayView view, int scrollState) {
			}

			@Override
			public void onScroll(TwoWayView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Example: with 5 images, 3 visible and the first at 0, the left arrow hides and
				// the right one shows, since 0 + 3 < 5. With the first at 2, 2 + 3 = 5, so the
				// right arrow hides and the left one shows.
				if (firstVisibleItem == 0) {
					scrollLeftView.setVisibility(View.GONE);
				} else {
					scrollLeftView.setVisibility(View.VISIBLE);
				}
				if ((firstVisibleItem + visibleItemCount) < totalItemCount) {
					scrollRightView.setVisibility(View.VISIBLE);
				} else {
					scrollRightView.setVisibility(View.GONE);
				}
			}
		});
	}

	@OnItemClick(R.id.planogram_info_images)
	public void onImageClick(AdapterView<?> parent, View view, int position, long id) {
		String imageSrc = (String) parent.getAdapter().getItem(position);
		Intent intent = ImageGalleryActivity.createIntent(PlanogramActivity.this, layout.getImageAsList(), imageSrc);
		startActivity(intent);
	}
}
