/*
 * Displays one piece of equipment's id, title, size, description and large image, and opens a
 * full-screen image on tap. createFragment stores the equipment id in the arguments. onCreateView
 * injects the services, binds the views, reloads the Equipment by that id from the database and
 * fills the views. onImageClick then reuses the loaded equipment.
 */
package ru.melbedor.pepsicomerchandise.activity.equipment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import ru.melbedor.pepsicomerchandise.entity.Equipment;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class EquipmentDescriptionFragment extends Fragment implements TabFragment {
    public static String EQUIPMENT_ID = "EQUIPMENT_ID";

    @InjectView(R.id.equipment_info_id)
    TextView idTextView;
    @InjectView(R.id.equipment_info_title)
    TextView titleTextView;
    @InjectView(R.id.equipment_info_description)
    TextView descriptionTextView;
    @InjectView(R.id.equipment_info_size)
    TextView sizeTextView;
    @InjectView(R.id.equipment_description_image)
    ImageView imageView;

    @Inject
    DataBaseService dataBaseService;
    @Inject
    AssetService assetService;

    private Equipment equipment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.equipment_description_fragment, container, false);
        // Injection has to come before the dataBaseService and assetService calls below, and view
        // binding has to come before the setText calls.
        PepsicoApplication.injectFragment(this);
        ButterKnife.inject(this, view);

        // A missing argument reads as 0, because Bundle.getLong defaults to zero.
        final Long id = getArguments().getLong(EQUIPMENT_ID);
        this.equipment = dataBaseService.getDatabaseCompartment().get(Equipment.class, id);

        // Picasso loads the file that AssetService resolves for the big image name into imageView.
        Picasso.with(getActivity()).load(assetService.getImageFile(equipment.getImageBig())).into(imageView);

        // Concatenation turns the numeric id into text for setText.
        idTextView.setText("" + equipment.getId());
        titleTextView.setText(equipment.getTitle());
        sizeTextView.setText(equipment.getSize());
        descriptionTextView.setText(equipment.getDescription());

        return view;
    }

    @OnClick(R.id.equipment_description_image)
    public void onImageClick(View v) {
        // equipment is set in onCreateView, and the listener is attached there too, so equipment
        // is already loaded whenever this runs.
        startActivity(FullImageActivity.createIntent(getActivity(), equipment.getImageBig()));
    }

    static Fragment createFragment(Equipment equipment) {
        EquipmentDescriptionFragment fragment = new EquipmentDescriptionFragment();

        final Bundle bundle = new Bundle();
        bundle.putLong(EQUIPMENT_ID, equipment.getId());
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public EquipmentTabsFragment.Tab getTab() {
        return EquipmentTabsFragment.Tab.DESCRIPTION;
    }
}
