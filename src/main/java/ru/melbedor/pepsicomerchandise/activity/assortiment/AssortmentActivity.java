/*
 * Shows one assortment item: it reads the item's id from the launching intent, loads the entity
 * through the database service, fills the text views and loads the large image with Picasso.
 * onCreate sets the order: services are injected before initializeAssortment uses them, and views
 * are bound before updateUi writes to them. The item must be loaded before updateUi runs or the
 * image can be clicked. Tapping the image opens FullImageActivity for the same big image.
 */
package ru.melbedor.pepsicomerchandise.activity.assortiment;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.activity.FullImageActivity;
import ru.melbedor.pepsicomerchandise.entity.Assortment;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class AssortmentActivity extends ActionBarActivity {

    /**
     * Intent extra key under which callers pass the item id as a long.
     */
    public static String ASSORTMENT_ID = "ASSORTMENT_ID";

    @Inject
    DataBaseService dataBaseService;
    @Inject
    AssetService assetService;
    @InjectView(R.id.assortment_info_id)
    TextView idTextView;
    @InjectView(R.id.assortment_info_title)
    TextView titleTextView;
    @InjectView(R.id.assortment_info_manufacturer)
    TextView manufacturerTextView;
    @InjectView(R.id.assortment_info_pack)
    TextView packTextView;
    @InjectView(R.id.assortment_info_size)
    TextView sizeTextView;
    @InjectView(R.id.assortment_image)
    ImageView imageView;
    private Assortment assortment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because initializeAssortment reads dataBaseService.
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.assortment_activity);
        ButterKnife.inject(this);
        initializeAssortment();
        // After recreation the fragment manager restores the toolbar under its tag, so the toolbar
        // is added only when absent and is never doubled.
        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager().beginTransaction().add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG).commit();
        }
        updateUi();
    }

    private void updateUi() {
        // Concatenating with an empty string turns the id into text, so setText receives a
        // CharSequence and not a number.
        idTextView.setText("" + assortment.getId());
        titleTextView.setText(assortment.getTitle());
        manufacturerTextView.setText(assortment.getManufacturer());
        packTextView.setText(assortment.getPack());
        sizeTextView.setText(assortment.getSize());
        // Picasso loads the file named by the asset service in the background and sets it into
        // imageView when it is ready.
        Picasso.with(this).load(assetService.getImageFile(assortment.getImageBig())).into(imageView);
    }

    private void initializeAssortment() {
        // Callers must put extras on the intent, because getExtras returns null otherwise and this
        // line throws; a missing ASSORTMENT_ID yields getLong's default of 0.
        Long id = getIntent().getExtras().getLong(ASSORTMENT_ID);
        assortment = dataBaseService.getDatabaseCompartment().get(Assortment.class, id);
    }

    @OnClick(R.id.assortment_image)
    public void onImageClick(View view){
        // Passes the same big-image name that updateUi displayed, so the full-screen view shows
        // the same picture.
        startActivity(FullImageActivity.createIntent(this, assortment.getImageBig()));
    }
}
