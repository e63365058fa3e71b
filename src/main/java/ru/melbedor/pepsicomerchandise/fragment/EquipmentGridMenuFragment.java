/*
 * Shows a two-level equipment category menu and reports which category is selected. The mode
 * passed in the arguments decides which rows are visible; each button click is mapped by view id
 * to a Type, which becomes the active type, repaints the buttons, switches the visible second row
 * and notifies the listener with the alias-resolved type. The active type survives recreation
 * through the saved-instance bundle. A listener set before onActivityCreated also gets the initial
 * type and a provider for reading the current type later.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.melbedor.pepsicomerchandise.R;

public class EquipmentGridMenuFragment extends Fragment {

    /**
     * One key serves two bundles: in the arguments it holds the mode name, in the saved state the
     * active type name.
     */
    private static final String MENU_MODE = "MENU_MODE";

    @InjectView(R.id.equipment_grid_menu_first)
    View firstMenuView;
    @InjectView(R.id.equipment_grid_menu_second_trading)
    View tradingSecondMenu;
    @InjectView(R.id.equipment_grid_menu_second_foodservice)
    View foodserviceSecondMenu;

    @InjectView(R.id.equipment_grid_menu_first_foodservice)
    View foodServiceSection;

    /**
     * Same ids and order as the click bindings; updateUI walks this list to restyle every button.
     */
    @InjectViews({
            R.id.equipment_grid_menu_first_trading, R.id.equipment_grid_menu_first_refrigeration, R.id.equipment_grid_menu_first_foodservice,
            R.id.equipment_grid_menu_first_other, //first
            R.id.equipment_grid_menu_second_trading_juice, R.id.equipment_grid_menu_second_trading_drinks, R.id.equipment_grid_menu_second_trading_snacks, //second
            R.id.equipment_grid_menu_second_foodservice_bottling, R.id.equipment_grid_menu_second_foodservice_refrigeration,
            R.id.equipment_grid_menu_second_foodservice_trading//third
    })
    List<Button> menuItems;

    private EquipmentGridFragment.Mode mode;
    /**
     * Holds the type of the last clicked button, or a default, and is not alias-resolved;
     * getActiveType applies the alias when reporting it.
     */
    private Type activeType;

    private OnMenuItemSelectedListener onMenuItemSelectedListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments written by createFragment; without them, or with an unknown name,
        // valueOf fails.
        mode = EquipmentGridFragment.Mode.valueOf(getArguments().getString(MENU_MODE));
        if(savedInstanceState != null && savedInstanceState.get(MENU_MODE) != null) {
            // The saved name is already alias-resolved, so a TRADE selection comes back as JUICE,
            // which updateUI still shows with TRADE highlighted as JUICE's parent.
            activeType = Type.valueOf(savedInstanceState.getString(MENU_MODE));
        } else {
            // Default selection: foodservice-only mode starts on FOODSERVICE_REFRIGERATION,
            // because the first row with TRADE is hidden in that mode.
            if(mode == EquipmentGridFragment.Mode.FOOD_SERVICE_ONLY) {
                activeType = Type.FOODSERVICE_REFRIGERATION;
            } else {
                activeType = Type.TRADE;
            }
        }

        View view = inflater.inflate(R.layout.equipment_grid_menu_fragment, container, false);
        // Injection has to come first because both UI methods read the injected fields; updateUI
        // then overrides the second-row visibility set from the mode, e.g. in ALL mode with TRADE
        // active the trading row is shown again.
        ButterKnife.inject(this, view);
        initialUpdateUI();
        updateUI();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sends the initial selection once, then hands over a provider that reads activeType live
        // on each call instead of a copy.
        if(onMenuItemSelectedListener != null) {
            onMenuItemSelectedListener.onMenuItemSelected(getActiveType());
            onMenuItemSelectedListener.setTypeProvider(new TypeProvider() {
                @Override
                public Type getType() {
                    return getActiveType();
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(MENU_MODE, getActiveType().name());
    }

    @OnClick({
            R.id.equipment_grid_menu_first_trading, R.id.equipment_grid_menu_first_refrigeration, R.id.equipment_grid_menu_first_foodservice,
            R.id.equipment_grid_menu_first_other, //first
            R.id.equipment_grid_menu_second_trading_juice, R.id.equipment_grid_menu_second_trading_drinks, R.id.equipment_grid_menu_second_trading_snacks, //second
            R.id.equipment_grid_menu_second_foodservice_bottling, R.id.equipment_grid_menu_second_foodservice_refrigeration,
            R.id.equipment_grid_menu_second_foodservice_trading//third
    })
    public void onMenuItemClick(View view) {
        // Buttons matching the active type, its parent or its alias are disabled by updateUI, so a
        // tap normally brings a different type. For example, with TRADE active, JUICE is also
        // disabled, so TRADE and JUICE cannot be tapped.
        Type newType = extractTypeFromView(view);
        if(newType != activeType) {
            if(onMenuItemSelectedListener != null) {
                // The listener is called before activeType changes and receives the resolved type,
                // e.g. tapping TRADE reports JUICE.
                onMenuItemSelectedListener.onMenuItemSelected(newType.getAliasOrSelf());
            }
            activeType = newType;
            updateUI();
        }
    }

    public Type getActiveType() {
        return activeType.getAliasOrSelf();
    }

    /**
     * Factory that stores the mode name in the arguments bundle, the only way onCreateView learns
     * the mode.
     */
    public static EquipmentGridMenuFragment createFragment(EquipmentGridFragment.Mode mode) {
        EquipmentGridMenuFragment fragment = new EquipmentGridMenuFragment();
        Bundle argumentsBundle = new Bundle();
        argumentsBundle.putString(MENU_MODE, mode.name());
        fragment.setArguments(argumentsBundle);
        return fragment;
    }

    private void initialUpdateUI() {
        // Sets visibility that depends on the mode: excluding foodservice hides only its first-row
        // button, while foodservice-only hides the whole first row and shows the foodservice row.
        // Any other mode value throws.
        switch (mode){
            case ALL:
                firstMenuView.setVisibility(View.VISIBLE);
                tradingSecondMenu.setVisibility(View.GONE);
                foodserviceSecondMenu.setVisibility(View.GONE);
                break;
            case EXCLUDE_FOOD_SERVICE:
                firstMenuView.setVisibility(View.VISIBLE);
                foodServiceSection.setVisibility(View.GONE);
                tradingSecondMenu.setVisibility(View.GONE);
                foodserviceSecondMenu.setVisibility(View.GONE);
                break;
            case FOOD_SERVICE_ONLY:
                firstMenuView.setVisibility(View.GONE);
                tradingSecondMenu.setVisibility(View.GONE);
                foodserviceSecondMenu.setVisibility(View.VISIBLE);
                break;
            default:
                throw new RuntimeException("unknown mode = `"+mode+"`");
        }
    }


    private void updateUI() {
        // A button is highlighted and disabled when its type equals activeType, activeType's
        // parent or activeType's alias. With FOODSERVICE_BOTTLING active, both that button and
        // FOODSERVICE (its parent) are highlighted.
        for(Button menuItemView : menuItems) {
            Type menuItemType = extractTypeFromView(menuItemView);
            if(menuItemType == activeType || menuItemType == activeType.parentType
                    || menuItemType == activeType.getAliasOrSelf()) {
                menuItemView.setEnabled(false);
                menuItemView.setTextColor(getResources().getColor(R.color.pepsico_white));
                menuItemView.setBackgroundResource(menuItemType.solidBackground);
            } else {
                menuItemView.setEnabled(true);
                menuItemView.setTextColor(getResources().getColor(R.color.pepsico_black));
                menuItemView.setBackgroundResource(menuItemType.borderBackground);
            }
        }
        // Picks the visible second row from the active type's group; REFRIGERATION and OTHER have
        // no subtypes, so both second rows are hidden.
        switch (activeType) {
            case TRADE:
            case JUICE:
            case SNACK:
            case DRINKS:
                tradingSecondMenu.setVisibility(View.VISIBLE);
                foodserviceSecondMenu.setVisibility(View.GONE);
                break;
            case FOODSERVICE:
            case FOODSERVICE_BOTTLING:
            case FOODSERVICE_REFRIGERATION:
            case FOODSERVICE_TRADING:
                tradingSecondMenu.setVisibility(View.GONE);
                foodserviceSecondMenu.setVisibility(View.VISIBLE);
                break;
            case REFRIGERATION:
            case OTHER:
                tradingSecondMenu.setVisibility(View.GONE);
                foodserviceSecondMenu.setVisibility(View.GONE);
                break;
        }
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener onMenuItemSelectedListener) {
        this.onMenuItemSelectedListener = onMenuItemSelectedListener;
    }

    /**
     * Inverse of the id lists above; a view with any other id throws.
     */
    private Type extractTypeFromView(View view) {
        switch (view.getId()) {
            case R.id.equipment_grid_menu_first_trading:
                return Type.TRADE;
            case R.id.equipment_grid_menu_first_refrigeration:
                return Type.REFRIGERATION;
            case R.id.equipment_grid_menu_first_foodservice:
                return Type.FOODSERVICE;
            case R.id.equipment_grid_menu_first_other:
                return Type.OTHER;
            case R.id.equipment_grid_menu_second_trading_juice:
                return Type.JUICE;
            case R.id.equipment_grid_menu_second_trading_snacks:
                return Type.SNACK;
            case R.id.equipment_grid_menu_second_trading_drinks:
                return Type.DRINKS;
            case R.id.equipment_grid_menu_second_foodservice_refrigeration:
                return Type.FOODSERVICE_REFRIGERATION;
            case R.id.equipment_grid_menu_second_foodservice_bottling:
                return Type.FOODSERVICE_BOTTLING;
            case R.id.equipment_grid_menu_second_foodservice_trading:
                return Type.FOODSERVICE_TRADING;
            default:
                throw new RuntimeException("unknown view = `" + view + "`");
        }
    }

    /**
     * Menu categories, each with the string stored for it as valueInDb, an optional parent for
     * second-row entries, and the drawables for the highlighted and plain button states.
     */
    public enum Type {

        TRADE("trading", R.drawable.button_green_solid, R.drawable.button_green_border),
        REFRIGERATION("refrigeration", R.drawable.button_green_solid, R.drawable.button_green_border),
        OTHER("other", R.drawable.button_green_solid, R.drawable.button_green_border),

        JUICE("juice", TRADE, R.drawable.button_orange_solid, R.drawable.button_orange_border),
        SNACK("snacks", TRADE, R.drawable.button_red_solid, R.drawable.button_red_border),
        DRINKS("drinks", TRADE, R.drawable.button_blue_solid, R.drawable.button_blue_border),

        FOODSERVICE("foodservice", R.drawable.button_green_solid, R.drawable.button_green_border),
        FOODSERVICE_REFRIGERATION("foodservice-refrigeration", FOODSERVICE, R.drawable.button_magenta_solid, R.drawable.button_magenta_border),
        FOODSERVICE_BOTTLING("foodservice-bottling", FOODSERVICE, R.drawable.button_magenta_solid, R.drawable.button_magenta_border),
        FOODSERVICE_TRADING("foodservice-trading", FOODSERVICE, R.drawable.button_magenta_solid, R.drawable.button_magenta_border);

        private final String valueInDb;
        private final Type parentType;

        //some types may differ from other, but equals to another type (TRADE <=> JUICE), so here is equal map
        private static Map<Type, Type> ALIASES = new HashMap<>();
        static {
            // The map is one-way: TRADE resolves to JUICE and FOODSERVICE to
            // FOODSERVICE_REFRIGERATION, while JUICE and every other type resolve to themselves.
            ALIASES.put(TRADE, JUICE);
            ALIASES.put(FOODSERVICE, FOODSERVICE_REFRIGERATION);
        }

        private final int solidBackground;
        private final int borderBackground;

        Type(String valueInDb, int solidBackground, int borderBackground) {
            this.valueInDb = valueInDb;
            this.parentType = null;
            this.solidBackground = solidBackground;
            this.borderBackground = borderBackground;
        }

        Type(String valueInDb, Type parentType, int solidBackground, int borderBackground) {
            this.valueInDb = valueInDb;
            this.parentType = parentType;
            this.solidBackground = solidBackground;
            this.borderBackground = borderBackground;
        }

        public String getValueInDb() {
            return valueInDb;
        }

        public Type getAliasOrSelf() {
            Type aliasType = ALIASES.get(this);
            return aliasType == null ? this : aliasType;
        }
    }

    /**
     * Lets the listener ask for the current, alias-resolved type at any later time.
     */
    interface TypeProvider {
        Type getType();
    }

    /**
     * onMenuItemSelected gets the alias-resolved type on start and on each change; setTypeProvider
     * is called once from onActivityCreated.
     */
    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(Type activeType);
        void setTypeProvider(TypeProvider typeProvider);
    }
}
