/*
 * Contract for fragments shown as the body of a sales-channel screen: whether search is needed,
 * search-text delivery with a provider for the initial text, and body removal.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.app.Fragment;

public abstract class SaleChannelBodyFragment extends Fragment {

    public interface SearchStringProvider {
        String getSearchString();
    }

    /*
     * Удаляет тело текущего фрагмента.
     * */
    public abstract void removeBody();

    public abstract boolean isSearchRequired();

    public abstract void onSearchStringChanged(String searchString);

    public abstract void setSearchStringProvider(SearchStringProvider provider);
}
