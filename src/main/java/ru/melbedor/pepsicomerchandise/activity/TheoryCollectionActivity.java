/*
 * Shows every theory that is not marked deleted as a grid of its big image, and a tap opens the
 * image gallery over all theory images, starting at the tapped one. onCreate injects the services,
 * binds the grid and adds the toolbar fragment with a menu button if there is none yet. It then
 * calls initializeGrid, which queries the theories and sets the adapter. The list stays in a field
 * so that the click handler can build the gallery's image list from it.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.entity.Theory;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class TheoryCollectionActivity extends ActionBarActivity {

    @InjectView(R.id.grid_of_images) GridView gridview;

    @Inject AssetService assetService;
    @Inject DataBaseService dataBaseService;

    /**
     * Theories that are not deleted, in _id order; a position in this list is the same as the
     * position in the grid.
     */
    private List<Theory> theories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.theory_collection_activity);
        ButterKnife.inject(this);

        // The tag check adds the toolbar only once, so a recreated activity keeps a single toolbar
        // fragment.
        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(ToolbarFragment.withMenuButton(), ToolbarFragment.FRAGMENT_TAG)
                    .commit();
        }

        initializeGrid();
    }

    private void initializeGrid() {
        theories = dataBaseService.getDatabaseCompartment().query(Theory.class).withSelection("E_DELETED = 0").orderBy("_id").list();
        ArrayAdapter<Theory> adapter = new ArrayAdapter<Theory>(this, R.layout.grid_image_item_with_border, theories) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Theory theory = getItem(position);
                ImageView imageView;
                if (convertView == null)
                    imageView = (ImageView) ((LayoutInflater)getSystemService( LAYOUT_INFLATER_SERVICE )).inflate(
                            R.layout.grid_image_item_with_border, parent, false);
                else
                    imageView = (ImageView)convertView;
                // Each cell loads its theory's big image from the file the asset service returns
                // for that path.
                Picasso.with(TheoryCollectionActivity.this)
                        .load(assetService.getImageFile(theory.getImageBig()))
                        .into(imageView);
                return imageView;
            }
        };
        gridview.setAdapter(adapter);
    }

    @OnItemClick(value = R.id.grid_of_images)
    public void OnItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Theory theory = (Theory) adapterView.getAdapter().getItem(position);
        // The gallery list is rebuilt from theories on every tap, and the tapped theory's big
        // image sets the starting image.
        Intent intent = ImageGalleryActivity.createIntent(this, Theory.getBigImagesSrc(theories), theory.getImageBig());
        startActivity(intent);
    }
}
