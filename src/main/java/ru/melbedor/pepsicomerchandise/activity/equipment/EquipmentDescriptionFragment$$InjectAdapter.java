/*
 * Dagger binding for EquipmentDescriptionFragment. attach requests the DataBaseService and
 * AssetService bindings, and getDependencies lists them only as member dependencies because
 * construction takes no arguments. injectMembers sets the fragment's two fields from them. get
 * creates and injects a new fragment on each call. Both get and injectMembers depend on attach
 * having filled the binding fields first.
 */
package ru.melbedor.pepsicomerchandise.activity.equipment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public final class EquipmentDescriptionFragment$$InjectAdapter extends Binding<EquipmentDescriptionFragment> implements Provider<EquipmentDescriptionFragment>, MembersInjector<EquipmentDescriptionFragment> {
    private Binding<DataBaseService> dataBaseService;
    private Binding<AssetService> assetService;

    public EquipmentDescriptionFragment$$InjectAdapter() {
        // The false flag makes this binding not a singleton. The members/ key is the one used when
        // only member injection is requested.
        super("ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentDescriptionFragment", "members/ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentDescriptionFragment", false, EquipmentDescriptionFragment.class);
    }

    /**
     * Link the bindings to the dagger.
     */
    @Override
    public void attach(Linker linker) {
        dataBaseService = (Binding<DataBaseService> )linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", EquipmentDescriptionFragment.class, getClass().getClassLoader());
        assetService = (Binding<AssetService> )linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", EquipmentDescriptionFragment.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(dataBaseService);
        injectMembersBindings.add(assetService);
    }

    @Override
    public EquipmentDescriptionFragment get() {
        EquipmentDescriptionFragment result = new EquipmentDescriptionFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EquipmentDescriptionFragment object) {
        // Each injection reads the bindings' current values, so the fragment gets whatever
        // instances those bindings supply at that moment.
        object.dataBaseService = dataBaseService.get();
        object.assetService = assetService.get();
    }

}
