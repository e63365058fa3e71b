/*
 * Shows a two-button tab strip for switching between setting up and updating the database, with
 * one tab active at a time. The starting tab comes from the creation arguments, is replaced by the
 * saved state after recreation, and is written back in onSaveInstanceState. A click on the
 * inactive tab tells the optional listener and restyles the buttons: the active one is disabled
 * and drawn solid, the other enabled and drawn with a border. A listener set before
 * onActivityCreated also hears about the starting tab.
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
import butterknife.InjectViews;
import butterknife.OnClick;

import java.util.List;

import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.ui.MenuElementPosition;

public class UpdateDbTabsFragment extends Fragment {
    /**
     * One key serves both the arguments and the saved state. Its value is the enum constant's
     * name, read back with valueOf.
     */
    private static final String ACTIVE_TAB = "ACTIVE_TAB";

    @InjectViews({R.id.update_tab_setup_db_tab, R.id.update_tab_update_db_tab})
    List<Button> tabButtons;

    /**
     * Set in onActivityCreated and then changed only by clicks on the other tab.
     */
    private Tab activeTab;
    /**
     * Optional. When it is null, a tab change only restyles the buttons.
     */
    private OnTabClickListener onTabClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_db_tabs_fragment, container, false);
        // Binding here fills tabButtons before onActivityCreated calls updateUi.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initializeTab(savedInstanceState);
        updateUi();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ACTIVE_TAB, activeTab.name());
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    @OnClick({R.id.update_tab_setup_db_tab, R.id.update_tab_update_db_tab})
    public void onMenuItemClick(View view) {
        Tab newTab = extractTab(view);
        if (newTab != activeTab) {
            if (onTabClickListener != null) {
                onTabClickListener.onTabClick(newTab);
            }
            activeTab = newTab;
            updateUi();
        }
    }

    public Tab getActiveTab() {
        return activeTab;
    }

    private void updateUi() {
        for (Button tabView : tabButtons) {
            Tab viewTab = extractTab(tabView);
            if (viewTab == activeTab) {
                tabView.setEnabled(false);
                tabView.setTextColor(getResources().getColor(R.color.pepsico_white));
                // The drawable depends on the tab's position, FIRST for setup and LAST for update.
                // With the update tab active, for instance, it gets LAST's solid drawable and the
                // setup tab gets FIRST's bordered one.
                tabView.setBackgroundResource(viewTab.getMenuElementPosition().getSolidBackground());
            } else {
                tabView.setEnabled(true);
                tabView.setTextColor(getResources().getColor(R.color.pepsico_light_blue));
                tabView.setBackgroundResource(viewTab.getMenuElementPosition().getBorderBackground());
            }
        }
    }
    
    /**
     * Blocks or allows switching away from the current tab. The active button is never touched and
     * stays disabled.
     */
    public void enableInactiveTab(boolean value) {
        for (Button tabView : tabButtons) {
            Tab viewTab = extractTab(tabView);
            if (viewTab != activeTab) {
                tabView.setEnabled(value);
            }
        }
     }

    /**
     * Maps a button's id to its tab. Any other id throws, so every button in tabButtons needs a
     * case here.
     */
    private Tab extractTab(View view) {
        Tab result;
        switch (view.getId()) {
            case R.id.update_tab_setup_db_tab:
                result = Tab.SETUP_DB;
                break;
            case R.id.update_tab_update_db_tab:
                result = Tab.UPDATE_DB;
                break;
            default:
                throw new RuntimeException("unknown view = `" + view + "`");
        }
        return result;
    }

    /**
     * The tab's name goes into the arguments. Passing null throws when name() is called.
     */
    public static UpdateDbTabsFragment createFragment(Tab activeTab) {
        UpdateDbTabsFragment result = new UpdateDbTabsFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ACTIVE_TAB, activeTab.name());
        result.setArguments(arguments);
        return result;
    }

    private void initializeTab(Bundle savedInstanceState) {
        // The fragment needs arguments from createFragment: with none, getArguments is null, and
        // with a missing or unknown name, valueOf throws.
        activeTab = Tab.valueOf(getArguments().getString(ACTIVE_TAB));
        // если приложение убито, то нужно в первую очередь "доставать из сумки" активную вкладку
        if ((savedInstanceState != null) && (savedInstanceState.getString(ACTIVE_TAB) != null)) {
            activeTab = Tab.valueOf(savedInstanceState.getString(ACTIVE_TAB));
        }
        // The listener hears the starting tab even though nothing was clicked, but only if it was
        // set before this point.
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(activeTab);
        }
    }

    public enum Tab {
        SETUP_DB, UPDATE_DB;

        /**
         * Tells updateUi where the tab sits in the strip: setup is the first button and update is
         * the last.
         */
        public MenuElementPosition getMenuElementPosition() {
            MenuElementPosition result;
            switch (this) {
                case SETUP_DB:
                    result = MenuElementPosition.FIRST;
                    break;
                case UPDATE_DB:
                    result = MenuElementPosition.LAST;
                    break;
                default:
                    throw new RuntimeException("unknown Tab = `" + this + "`");
            }
            return result;
        }
    }

    /**
     * Called with the newly chosen tab, both at start-up and on each click that changes the tab.
     */
    public interface OnTabClickListener {
        void onTabClick(Tab tab);
    }

}
