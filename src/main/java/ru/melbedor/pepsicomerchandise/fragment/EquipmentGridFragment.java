/*
 * Lists equipment of one type as a grid of titled preview images. The list can be limited to a
 * sales channel and filtered by search text. onCreateView injects the services, resolves the
 * channel from the arguments and binds the grid. onActivityCreated then finds or adds the type
 * menu fragment and listens to it, keeping the TypeProvider the menu hands over. initializeGrid
 * rebuilds the grid when a menu type is selected or the search text changes, combining the current
 * type with the current text. Tapping an item opens EquipmentActivity for that equipment's id.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentActivity;
import ru.melbedor.pepsicomerchandise.entity.Equipment;
import ru.melbedor.pepsicomerchandise.entity.SalesChannel;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class EquipmentGridFragment extends SaleChannelBodyFragment {

    /**
     * The same tag is used to find an existing menu fragment in onActivityCreated and to remove it
     * in removeBody.
     */
    private static final String EQUIPMENT_MENU_FRAGMENT_TAG = "EQUIPMENT_MENU_FRAGMENT_TAG";

    /**
     * Arguments key holding the sales channel id, written by createFragment(SalesChannel) and read
     * by initializeSaleChannel.
     */
    public static String SALE_CHANNEL_ID = "SALE_CHANNEL_ID";
    @InjectView(R.id.equipments_grid)
    GridView gridView;

    @Inject
    DataBaseService dataBaseService;
    @Inject
    AssetService assetService;

    @Nullable
    private SalesChannel salesChannel;
    /**
     * The menu sets this through the listener's setTypeProvider. onSearchStringChanged reads the
     * current type from it, so it has to be set before search changes arrive.
     */
    private EquipmentGridMenuFragment.TypeProvider typeProvider;
    /**
     * Set by the host through setSearchStringProvider. The menu selection callback reads the
     * current search text from it.
     */
    private SearchStringProvider searchStringProvider;

    public static EquipmentGridFragment createFragment() {
        return new EquipmentGridFragment();
    }

    /**
     * Only the channel id is stored, and the channel is reloaded from the database in
     * onCreateView. The argument must not be null.
     */
    public static EquipmentGridFragment createFragment(SalesChannel salesChannel) {
        EquipmentGridFragment equipmentGridFragment = new EquipmentGridFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(SALE_CHANNEL_ID, salesChannel.getId());
        equipmentGridFragment.setArguments(arguments);
        return equipmentGridFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes before initializeSaleChannel because that method queries through
        // dataBaseService.
        PepsicoApplication.injectFragment(this);

        initializeSaleChannel();

        View view = inflater.inflate(R.layout.equipment_grid_fragment, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looking the menu up by tag first means a menu already held by the fragment manager is
        // reused and not added a second time.
        EquipmentGridMenuFragment equipmentGridMenuFragment = (EquipmentGridMenuFragment) getFragmentManager()
                .findFragmentByTag(EQUIPMENT_MENU_FRAGMENT_TAG);

        if (equipmentGridMenuFragment == null) {
            // The menu's mode comes from getMode, and replace puts the menu into the
            // equipments_grid_menu container.
            equipmentGridMenuFragment = EquipmentGridMenuFragment.createFragment(getMode());

            getFragmentManager().beginTransaction()
                    .replace(R.id.equipments_grid_menu, equipmentGridMenuFragment, EQUIPMENT_MENU_FRAGMENT_TAG).commit();
        }

        // The listener is attached whether the menu was just created or found, so this fragment
        // receives its selections in both cases.
        equipmentGridMenuFragment.setOnMenuItemSelectedListener(new EquipmentGridMenuFragment.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(EquipmentGridMenuFragment.Type type) {
                initializeGrid(type, searchStringProvider.getSearchString());
            }

            @Override
            public void setTypeProvider(EquipmentGridMenuFragment.TypeProvider typeProvider) {
                EquipmentGridFragment.this.typeProvider = typeProvider;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expects a ToolbarFragment under FRAGMENT_TAG in the same fragment manager.
        // Search text is shown because this body requires search.
        ToolbarFragment toolbarFragment = (ToolbarFragment) getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
        toolbarFragment.toggleSearchText(true);

    }

    @Override
    public void removeBody() {
        // Removes the menu fragment added in onActivityCreated, located by the same tag.
        EquipmentGridMenuFragment fragment = (EquipmentGridMenuFragment) getFragmentManager().findFragmentByTag(
                EQUIPMENT_MENU_FRAGMENT_TAG);
        getFragmentManager().beginTransaction().remove(fragment).commit();

    }

    @Override
    public boolean isSearchRequired() {
        return true;
    }

    @Override
    public void onSearchStringChanged(String searchString) {
        // Keeps the type currently chosen in the menu and applies the new search text to it.
        initializeGrid(typeProvider.getType(), searchString);
    }

    @Override
    public void setSearchStringProvider(SearchStringProvider searchStringProvider) {
        this.searchStringProvider = searchStringProvider;
    }

    @OnItemClick(R.id.equipments_grid)
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped adapter item is cast to Equipment, and its id goes to EquipmentActivity under
        // EQUIPMENT_ID.
        Equipment equipment = (Equipment) parent.getAdapter().getItem(position);

        Intent i = new Intent(getActivity(), EquipmentActivity.class);
        i.putExtra(EquipmentActivity.EQUIPMENT_ID, equipment.getId());
        getActivity().startActivity(i);
    }

    /**
     * Picks one of four queries, none of which return rows marked deleted, and all sorted by
     * E_ORDER. With a channel, _id must appear in Equipment2SaleChannel rows for the channel id.
     * With search text, TITLE or LOWER_CASE_TITLE must contain it. For example, "Cooler" binds
     * "%Cooler%" and "%cooler%". The selected type's getValueInDb is put straight into the
     * selection text.
     */
    private void initializeGrid(EquipmentGridMenuFragment.Type selectedType, String searchString) {
        List<Equipment> equipments;
        if (salesChannel != null) {
            // A null search string and an empty one both count as no search.
            if (searchString == null || searchString.isEmpty()) {
                equipments = dataBaseService.getDatabaseCompartment().query(Equipment.class)
                        .withSelection(
                                "E_DELETED = 0 and "
                                        + " _id"
                                        + " in (select e2sc.EQUIPMENT_ID from Equipment2SaleChannel e2sc where e2sc.SALE_CHANNEL_ID = ?)"
                                        + " and TYPE = '" + selectedType.getValueInDb() + "' ", salesChannel.getId() + "")
                        .orderBy("E_ORDER").list();
            } else {
                equipments = dataBaseService.getDatabaseCompartment().query(Equipment.class)
                        .withSelection(
                                "E_DELETED = 0 and "
                                        + " _id"
                                        + " in (select e2sc.EQUIPMENT_ID from Equipment2SaleChannel e2sc where e2sc.SALE_CHANNEL_ID = ?)"
                                        + " and ((TITLE like ?) or (LOWER_CASE_TITLE like ?))"
                                        + " and TYPE = '" + selectedType.getValueInDb() + "' ",
                                salesChannel.getId() + "",
                                "%" + searchString + "%",
                                "%" + searchString.toLowerCase() + "%")
                        .orderBy("E_ORDER").list();
            }

        } else {
            // Without a channel, rows are not limited to any channel's Equipment2SaleChannel
            // entries.
            if (searchString == null || searchString.isEmpty()) {
                equipments = dataBaseService.getDatabaseCompartment().query(Equipment.class)
                        .withSelection("E_DELETED = 0 and " + " _id" + " and TYPE = '" + selectedType.getValueInDb() + "' ")
                        .orderBy("E_ORDER").list();
            } else {
                equipments = dataBaseService.getDatabaseCompartment().query(Equipment.class)
                        .withSelection(
                                "E_DELETED = 0 and "
                                        + " _id"
                                        + " and ((TITLE like ?) or (LOWER_CASE_TITLE like ?))"
                                        + " and TYPE = '" + selectedType.getValueInDb() + "' ",
                                "%" + searchString + "%",
                                "%" + searchString.toLowerCase() + "%")
                        .orderBy("E_ORDER").list();
            }
        }
        // Each call builds a new adapter, which replaces whatever the grid showed before.
        ArrayAdapter<Equipment> adapter = new ArrayAdapter<Equipment>(getActivity(), R.layout.equipment_grid_item, equipments) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Equipment equipment = getItem(position);

                View view;

                // A recycled cell is reused when the grid passes one. Otherwise a new one is
                // inflated from equipment_grid_item.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.equipment_grid_item, parent, false);
                } else {
                    view = convertView;
                }

                // The image and title views are looked up again on each bind, because nothing is
                // cached on the cell.
                ImageView imageView = (ImageView) view.findViewById(R.id.equipment_item_image);
                TextView textView = (TextView) view.findViewById(R.id.equipment_item_title);

                textView.setText(equipment.getTitle());

                // Picasso loads the preview file that assetService resolves into the cell's image
                // view asynchronously.
                Picasso.with(getActivity()).load(assetService.getImageFile(equipment.getImagePreview())).into(imageView);

                return view;
            }
        };

        gridView.setAdapter(adapter);
    }

    private void initializeSaleChannel() {
        Bundle arguments = getArguments();

        // A fragment made with the no-arg createFragment has no arguments, so its channel stays
        // null.
        if (arguments == null) {
            salesChannel = null;
        } else {
            long salesChannelId = arguments.getLong(SALE_CHANNEL_ID);
            salesChannel = dataBaseService.getDatabaseCompartment().get(SalesChannel.class, salesChannelId);
        }
    }

    public interface EquipmentSelectedListener {
        void equipmentSelected(Equipment equipment);
    }

    /**
     * For example, no channel gives ALL, a channel of type foodservice gives FOOD_SERVICE_ONLY,
     * and any other channel gives EXCLUDE_FOOD_SERVICE.
     */
    private Mode getMode() {
        if (salesChannel == null) {
            return Mode.ALL;
        } else {
            if (salesChannel.getType() == SalesChannel.SalesChanelType.foodservice) {
                return Mode.FOOD_SERVICE_ONLY;
            }
            return Mode.EXCLUDE_FOOD_SERVICE;
        }
    }

    /**
     * The mode is handed to EquipmentGridMenuFragment.createFragment when the menu is first added.
     */
    public enum Mode {
        ALL,
        EXCLUDE_FOOD_SERVICE,
        FOOD_SERVICE_ONLY;
    }
}
