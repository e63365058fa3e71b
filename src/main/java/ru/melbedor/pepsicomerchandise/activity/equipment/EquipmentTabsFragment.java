/*
 * Shows two tab buttons, description and comments, tracks which one is active and tells a
 * registered listener when it changes. onCreateView reads the active tab from the saved state and
 * updateUi repaints the buttons. onActivityCreated reports the tab again, and onSaveInstanceState
 * saves it by name so it survives recreation. A listener has to be set through
 * setOnTabClickListener before onActivityCreated to hear the initial tab.
 */
package ru.melbedor.pepsicomerchandise.activity.equipment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectViews;
import butterknife.OnClick;

import java.util.List;

import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.ui.MenuElementPosition;

public class EquipmentTabsFragment extends Fragment {
    /**
     * Bundle key under which the active tab's name is saved.
     */
    private static final String ACTIVE_TAB = "ru.melbedor.pepsicomerchandise.activity.EquipmentTabsFragment.equipment.ACTIVE_TAB";
    @InjectViews({R.id.equipment_description_tab_button, R.id.equipment_comments_tab_button})
    List<Button> tabButtons;

    public interface OnTabClickListener {
        void onTabClick(Tab tab);
    }

    public enum Tab {
        DESCRIPTION,
        COMMENTS;

        /**
         * Maps each tab to its place in the button row, which sets its background: DESCRIPTION is
         * FIRST and COMMENTS is LAST. With only these two constants, the MIDDLE default is never
         * returned.
         */
        public MenuElementPosition getMenuElementPosition() {
            switch (this) {
                case DESCRIPTION:
                    return MenuElementPosition.FIRST;
                case COMMENTS:
                    return MenuElementPosition.LAST;
                default:
                    return MenuElementPosition.MIDDLE;
            }
        }
    }

    private OnTabClickListener onTabClickListener;
    private Tab activeTab;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activeTab = extractActiveTab(savedInstanceState);
        View view = inflater.inflate(R.layout.equipment_description_tabs_fragment, container, false);
        ButterKnife.inject(this, view);
        updateUi();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // toString gives the enum name here, which Tab.valueOf parses back in extractActiveTab.
        outState.putString(ACTIVE_TAB, activeTab.toString());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (onTabClickListener != null) {
            // Reports the restored or default tab, so the host can show the matching content even
            // without a click.
            onTabClickListener.onTabClick(activeTab);
        }
    }

    @OnClick({R.id.equipment_description_tab_button,
            R.id.equipment_comments_tab_button})
    public void onTabClick(View v) {
        final Tab tab = extractTab(v);
        // A click on the already active tab changes nothing and sends no event.
        if (tab != activeTab) {
            activeTab = tab;
            if (onTabClickListener != null) {
                onTabClickListener.onTabClick(activeTab);
            }
            updateUi();
        }
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    private Tab extractTab(View v) {
        final Tab tab;
        // Maps a button's id to its tab. Any other view throws, so only the two tab buttons may
        // reach here.
        switch (v.getId()) {
            case R.id.equipment_description_tab_button:
                tab = Tab.DESCRIPTION;
                break;
            case R.id.equipment_comments_tab_button:
                tab = Tab.COMMENTS;
                break;
            default:
                throw new RuntimeException("unknown view = `" + v + "`");
        }
        return tab;
    }

    private void updateUi() {
        for (Button tabView : tabButtons) {
            final Tab viewTab = extractTab(tabView);
            // The active button is disabled with white text and a solid background, so it cannot
            // be clicked again. The others stay enabled with light blue text and a bordered
            // background.
            if (viewTab == activeTab) {
                tabView.setEnabled(false);
                tabView.setTextColor(getResources().getColor(R.color.pepsico_white));
                tabView.setBackgroundResource(viewTab.getMenuElementPosition().getSolidBackground());
            } else {
                tabView.setEnabled(true);
                tabView.setTextColor(getResources().getColor(R.color.pepsico_light_blue));
                tabView.setBackgroundResource(viewTab.getMenuElementPosition().getBorderBackground());
            }
        }
    }

    static EquipmentTabsFragment createFragment() {
        return new EquipmentTabsFragment();
    }

    private static Tab extractActiveTab(Bundle savedInstanceState) {
        final Tab tab;
        if (savedInstanceState != null) {
            String tabString = savedInstanceState.getString(ACTIVE_TAB);
            // With no saved state, or no saved name, the fragment starts on DESCRIPTION. A saved
            // name that matches no constant makes valueOf throw.
            tab = tabString != null ? Tab.valueOf(tabString) : Tab.DESCRIPTION;
        } else {
            tab = Tab.DESCRIPTION;
        }
        return tab;
    }
}
