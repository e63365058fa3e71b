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
public final class EquipmentGridFragment$$InjectAdapter
    extends Binding<EquipmentGridFragment>
    implements javax.inject.Provider<EquipmentGridFragment>, MembersInjector<EquipmentGridFragment> {
    private Binding<DataBaseService> dataBaseService;
    private Binding<AssetService> assetService;
    /**
     * Superclass binding, so SaleChannelBodyFragment fields are filled too.
     */
    private Binding<SaleChannelBodyFragment> supertype;

    public EquipmentGridFragment$$InjectAdapter() {
        // Provider key first, members-injection key second. false marks it as not a singleton.
        super("ru.melbedor.pepsicomerchandise.fragment.EquipmentGridFragment", "members/ru.melbedor.pepsicomerchandise.fragment.EquipmentGridFragment", false, EquipmentGridFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", EquipmentGridFragment.class, getClass().getClassLoader());
        assetService = (Binding<AssetService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", EquipmentGridFragment.class, getClass().getClassLoader());
        // mustHaveInjections false and library true let linking succeed if the superclass has no
        // @Inject fields.
        supertype = (Binding<SaleChannelBodyFragment>) linker.requestBinding("members/ru.melbedor.pepsicomerchandise.fragment.SaleChannelBodyFragment", EquipmentGridFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only members bindings are listed, because construction uses the no-arg constructor.
        injectMembersBindings.add(dataBaseService);
        injectMembersBindings.add(assetService);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract for
     * {@code Provider<EquipmentGridFragment>}.
     */
    @Override
    public EquipmentGridFragment get() {
        // Constructs and then fills fields, matching what injectMembers does to an existing
        // instance.
        EquipmentGridFragment result = new EquipmentGridFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying the contract for {@code MembersInjector<EquipmentGridFragment>}.
     */
    @Override
    public void injectMembers(EquipmentGridFragment object) {
        object.dataBaseService = dataBaseService.get();
        object.assetService = assetService.get();
        // Superclass fields are filled after this class's own fields.
        supertype.injectMembers(object);
    }

}
