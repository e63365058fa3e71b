package ru.melbedor.pepsicomerchandise.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

/**
 * A binding representing a class that can be injected.
 */
public final class ComboOfferSaleChannelFragment$$InjectAdapter
    extends Binding<ComboOfferSaleChannelFragment>
    implements javax.inject.Provider<ComboOfferSaleChannelFragment>, MembersInjector<ComboOfferSaleChannelFragment> {
    private Binding<DataBaseService> dataBaseService;
    private Binding<AssetService> assetService;
    /**
     * Superclass binding, so fields declared in SaleChannelBodyFragment are filled as well.
     */
    private Binding<SaleChannelBodyFragment> supertype;

    public ComboOfferSaleChannelFragment$$InjectAdapter() {
        // The first key is the provider key and the second the members-injection key. false marks
        // the binding as not a singleton.
        super("ru.melbedor.pepsicomerchandise.fragment.ComboOfferSaleChannelFragment", "members/ru.melbedor.pepsicomerchandise.fragment.ComboOfferSaleChannelFragment", false, ComboOfferSaleChannelFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", ComboOfferSaleChannelFragment.class, getClass().getClassLoader());
        assetService = (Binding<AssetService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", ComboOfferSaleChannelFragment.class, getClass().getClassLoader());
        // Requested with mustHaveInjections false and library true, so linking succeeds even if
        // the superclass has no @Inject fields.
        supertype = (Binding<SaleChannelBodyFragment>) linker.requestBinding("members/ru.melbedor.pepsicomerchandise.fragment.SaleChannelBodyFragment", ComboOfferSaleChannelFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only members bindings are listed, since instances come from the no-arg constructor with
        // no constructor dependencies.
        injectMembersBindings.add(dataBaseService);
        injectMembersBindings.add(assetService);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract for
     * {@code Provider<ComboOfferSaleChannelFragment>}.
     */
    @Override
    public ComboOfferSaleChannelFragment get() {
        // Builds with the no-arg constructor and then fills the fields, so get() and injectMembers
        // leave an instance in the same state.
        ComboOfferSaleChannelFragment result = new ComboOfferSaleChannelFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying the contract for {@code MembersInjector<ComboOfferSaleChannelFragment>}.
     */
    @Override
    public void injectMembers(ComboOfferSaleChannelFragment object) {
        object.dataBaseService = dataBaseService.get();
        object.assetService = assetService.get();
        // Superclass fields are filled after this class's own two fields.
        supertype.injectMembers(object);
    }

}
