package ru.melbedor.pepsicomerchandise.fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.melbedor.pepsicomerchandise.entity.SalesChannel;

/**
 * A food service channel: the tabs of every channel but score cards, which food service has none
 * of.
 */
public class FoodServiceSaleChannelFragment extends SaleChannelFragment {

    public static FoodServiceSaleChannelFragment createFragment(SalesChannel salesChannel) {
        return withSalesChannel(new FoodServiceSaleChannelFragment(), salesChannel);
    }

    @Override
    protected List<Tab> getTabs() {
        // Copied into an ArrayList because the list from Arrays.asList cannot shrink. The rest
        // keep enum order, so PLANOGRAMS stays first and is the default tab.
        List<Tab> tabs = new ArrayList<>(Arrays.asList(Tab.values()));
        tabs.remove(Tab.SCORE_CARDS);
        return tabs;
    }
}
