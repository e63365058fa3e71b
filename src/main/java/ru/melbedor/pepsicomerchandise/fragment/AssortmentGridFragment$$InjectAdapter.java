/*
 * Supplies AssortmentGridFragment instances and fills their injected fields through Dagger's
 * runtime binding graph. The constructor registers the class under a provide key and a members
 * key. attach must run first: it asks the Linker for the two service bindings and for the members
 * injector of SaleChannelBodyFragment, and these fields stay null until then. getDependencies
 * reports all three as members-injection dependencies. get builds a fresh fragment with the
 * no-argument constructor and sends it through injectMembers, which sets this class's fields and
 * then the superclass's.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

/**
 * Dagger binding that resolves the fragment's injected services at runtime.
 */
public final class AssortmentGridFragment$$InjectAdapter extends Binding<AssortmentGridFragment>
        implements Provider<AssortmentGridFragment>, MembersInjector<AssortmentGridFragment> {
    private Binding<DataBaseService> dataBaseService;
    private Binding<AssetService> assetService;
    private Binding<SaleChannelBodyFragment> supertype;

    public AssortmentGridFragment$$InjectAdapter() {
        // The arguments are the provide key, the members key, false for not a singleton (each get
        // yields a new fragment), and the class that requires the binding.
        super("ru.melbedor.pepsicomerchandise.fragment.AssortmentGridFragment", "members/ru.melbedor.pepsicomerchandise.fragment.AssortmentGridFragment", false,
                AssortmentGridFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", AssortmentGridFragment.class,
                getClass().getClassLoader());
        assetService = (Binding<AssetService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", AssortmentGridFragment.class,
                getClass().getClassLoader());
        // The "members/" prefix asks for the superclass's field injector rather than a provider of
        // SaleChannelBodyFragment itself.
        supertype = (Binding<SaleChannelBodyFragment>) linker.requestBinding(
                "members/ru.melbedor.pepsicomerchandise.fragment.SaleChannelBodyFragment", AssortmentGridFragment.class, getClass().getClassLoader(), false,
                true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Nothing goes into getBindings because construction needs no injected arguments.
        injectMembersBindings.add(dataBaseService);
        injectMembersBindings.add(assetService);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AssortmentGridFragment get() {
        AssortmentGridFragment result = new AssortmentGridFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AssortmentGridFragment object) {
        object.dataBaseService = dataBaseService.get();
        object.assetService = assetService.get();
        // The superclass's fields are injected after this class's own.
        supertype.injectMembers(object);
    }
}
