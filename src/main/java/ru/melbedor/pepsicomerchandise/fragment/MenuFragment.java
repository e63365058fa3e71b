/*
 * Shows the app's left navigation drawer as a list with one row per MainMenuItem constant, in
 * declaration order, each with an icon and a localized label. A row is drawn as selected when the
 * hosting activity's class equals that item's activity class, so the current screen stands out. A
 * tap starts the item's activity unless it is already the host, and then closes the drawer in
 * every case. The list is built in onCreateView, while the DrawerLayout is looked up only in
 * onActivityCreated from the activity's own layout, and the click handler depends on both.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.activity.CompanyInformationCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.LogisticsCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.MainActivity;
import ru.melbedor.pepsicomerchandise.activity.TheoryCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.assortiment.AssortmentsActivity;
import ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentCollectionActivity;

public class MenuFragment extends Fragment {
    /**
     * Comes from the host activity's layout, not from this fragment's view, so it stays null until
     * onActivityCreated runs.
     */
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.main_menu, container, false);

        mDrawerList = (ListView) view.findViewById(R.id.main_menu);

        // An ArrayAdapter given only a layout resource expects the root of main_menu_item to be a
        // TextView, which is why getView can cast the result directly.
        ArrayAdapter<MainMenuItem> mainMenuItemAdapter =
                new ArrayAdapter<MainMenuItem>(
                        getActivity(),
                        R.layout.main_menu_item,
                        MainMenuItem.MENU_ITEMS
                ) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        final MainMenuItem mainMenuItem = getItem(position);
                        // The superclass fills in the text from the enum constant's toString,
                        // which is its name; setText with locResId below replaces it.
                        TextView view = (TextView)super.getView(position, convertView, parent);
                        // Puts the icon on the left side only, clearing any top, right or bottom
                        // drawable left on a recycled row.
                        view.setCompoundDrawablesWithIntrinsicBounds(mainMenuItem.iconId, 0, 0, 0);

                        // Set on every call, true or false, because rows are recycled; inside
                        // AssortmentsActivity only the ASSORTMENT row ends up selected.
                        view.setSelected(getActivity().getClass().equals(mainMenuItem.activityClass));

                        view.setText(mainMenuItem.locResId);
                        return view;
                    }
                };

        // Position 0 is the MAIN row; the per-row selected look itself comes from getView.
        mDrawerList.setItemChecked(0, true);
        mDrawerList.setAdapter(mainMenuItemAdapter);
        mDrawerList.setOnItemClickListener(new ItemClickListener());

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDrawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            MainMenuItem mainMenuItem = (MainMenuItem) parent.getAdapter().getItem(position);

            // Tapping the item of the screen already shown starts nothing and only closes the
            // drawer.
            if (!getActivity().getClass().equals(mainMenuItem.activityClass)) {
                Intent intent = new Intent(getActivity(), mainMenuItem.activityClass);
                // CLEAR_TASK, which takes effect only with NEW_TASK, is requested only when going to
                // MAIN.
                if (mainMenuItem == MainMenuItem.MAIN) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                // Going from MainActivity to THEORY, for example, adds no flags, so MainActivity
                // stays below the new screen.
                startActivity(intent);
            }
            // Needs onActivityCreated to have run first, since that is where mDrawerLayout is
            // assigned.
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    public enum MainMenuItem {
        MAIN(
                R.drawable.left_menu_1,
                MainActivity.class,
                R.string.main_menu_main
        ),
        ASSORTMENT(
                R.drawable.left_menu_2,
                AssortmentsActivity.class,
                R.string.main_menu_assortment
        ),
        EQUIPMENT(
                R.drawable.left_menu_3,
                EquipmentCollectionActivity.class,
                R.string.main_menu_equipment
        ),
        LOGISTICS(
                R.drawable.left_menu_4,
                LogisticsCollectionActivity.class,
                R.string.main_menu_logistics
        ),
        COMPANY_INFORMATION(
                R.drawable.left_menu_5,
                CompanyInformationCollectionActivity.class,
                R.string.main_menu_company_information
        ),
        THEORY(
                R.drawable.left_menu_6,
                TheoryCollectionActivity.class,
                R.string.main_menu_theory
        );

        /**
         * Read once and cached, because values() returns a new array on each call; the declaration
         * order above fixes each row's position.
         */
        static MainMenuItem[] MENU_ITEMS = MainMenuItem.values();

        /**
         * Drawable shown at the left of the row; activityClass is both the tap target and the key
         * for the selected check, and locResId is the label string.
         */
        private final int iconId;
        private final Class<? extends Activity> activityClass;
        private final int locResId;

        MainMenuItem(int iconId, Class<? extends Activity> activityClass, int locResId) {
            this.iconId = iconId;
            this.activityClass = activityClass;
            this.locResId = locResId;
        }
    }
}
