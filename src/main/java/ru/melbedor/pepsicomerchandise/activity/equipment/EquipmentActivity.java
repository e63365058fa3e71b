/*
 * Shows one piece of equipment, with a tab strip that switches the body between a description
 * fragment and a comments fragment. onCreate injects services, binds views, loads the Equipment
 * whose id came in the intent, and then sets up the tabs. The tab listener calls updateBody, which
 * replaces whatever sits in equipment_body with a fragment built from the loaded equipment. The
 * equipment must therefore be loaded before any tab is clicked.
 */
package ru.melbedor.pepsicomerchandise.activity.equipment;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.entity.Equipment;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class EquipmentActivity extends ActionBarActivity {
    private static final String BODY_FRAGMENT_TAG = "bodyFragment";
    /**
     * Intent extra key under which callers pass the equipment id as a long.
     */
    public static final String EQUIPMENT_ID = "EQUIPMENT_ID";
    private static final String MENU_FRAGMENT_TAG = "menuFragment";
    /**
     * Container that updateBody fills with the fragment for the selected tab.
     */
    @InjectView(R.id.equipment_body) FrameLayout view;
    @Inject DataBaseService dataBaseService;
    private Equipment equipment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.equipment_activity);
        ButterKnife.inject(this);
        initializeEquipment();
        initializeTabs();
    }

    private void initializeTabs() {
        EquipmentTabsFragment equipmentTabsFragment = (EquipmentTabsFragment) getFragmentManager().findFragmentByTag(MENU_FRAGMENT_TAG);
        if(equipmentTabsFragment == null) {
            equipmentTabsFragment = EquipmentTabsFragment.createFragment();
            // The toolbar with a back button is added only in this branch, when no tabs fragment
            // exists yet; otherwise the fragment manager restores it.
            getFragmentManager().beginTransaction().add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG).commit();
        }
        // The listener is set on both new and restored tabs fragments because it must call this
        // activity's updateBody.
        equipmentTabsFragment.setOnTabClickListener(new EquipmentTabsFragment.OnTabClickListener() {
            @Override
            public void onTabClick(EquipmentTabsFragment.Tab tab) {
                updateBody(tab);
            }
        });
        // replace runs on both paths, so equipment_menu ends up holding this tabs fragment under
        // MENU_FRAGMENT_TAG.
        getFragmentManager().beginTransaction().replace(R.id.equipment_menu, equipmentTabsFragment, MENU_FRAGMENT_TAG).commit();
    }

    private void initializeEquipment() {
        // Callers must supply extras; a missing EQUIPMENT_ID yields getLong's default of 0, which
        // is then used for the lookup.
        Long id = getIntent().getExtras().getLong(EQUIPMENT_ID);
        equipment = dataBaseService.getDatabaseCompartment().get(Equipment.class, id);
    }

    private void updateBody(EquipmentTabsFragment.Tab tab) {
        // Each case builds a fresh fragment and replaces the body under one tag, so only one body
        // fragment is present at a time; a tab without a case throws instead of leaving the body
        // unchanged.
        switch (tab){
            case DESCRIPTION:
                getFragmentManager().beginTransaction().replace(R.id.equipment_body, EquipmentDescriptionFragment.createFragment(equipment), BODY_FRAGMENT_TAG).commit();
                break;
            case COMMENTS:
                getFragmentManager().beginTransaction().replace(R.id.equipment_body, EquipmentCommentsFragment.createFragment(equipment), BODY_FRAGMENT_TAG).commit();
                break;
            default:
                throw new RuntimeException("unknown tab = `" + tab + "`");
        }
    }
}
