/*
 * Dagger binding for EquipmentCommentsFragment. attach looks up the CommentService and
 * DataBaseService bindings from the linker, and getDependencies reports them as member
 * dependencies. injectMembers copies their current values into the fragment's package-private
 * fields. get builds a fresh fragment with the no-argument constructor and then injects it. attach
 * must run before get or injectMembers, since both read the binding fields that attach fills.
 */
package ru.melbedor.pepsicomerchandise.activity.equipment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.CommentService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public final class EquipmentCommentsFragment$$InjectAdapter extends Binding<EquipmentCommentsFragment> implements Provider<EquipmentCommentsFragment>, MembersInjector<EquipmentCommentsFragment> {
    private Binding<CommentService> commentService;
    private Binding<DataBaseService> dataBaseService;

    public EquipmentCommentsFragment$$InjectAdapter() {
        // The false flag marks the binding as not a singleton, so every get call yields a new
        // fragment. The first key serves get, and the members/ key serves member injection alone.
        super("ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentCommentsFragment", "members/ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentCommentsFragment", false, EquipmentCommentsFragment.class);
    }

    /**
     * Link the bindings to the dagger.
     */
    @Override
    public void attach(Linker linker) {
        commentService = (Binding<CommentService> )linker.requestBinding("ru.melbedor.pepsicomerchandise.services.CommentService", EquipmentCommentsFragment.class, getClass().getClassLoader());
        dataBaseService = (Binding<DataBaseService> )linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", EquipmentCommentsFragment.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(commentService);
        injectMembersBindings.add(dataBaseService);
    }

    @Override
    public EquipmentCommentsFragment get() {
        EquipmentCommentsFragment result = new EquipmentCommentsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EquipmentCommentsFragment object) {
        object.commentService = commentService.get();
        object.dataBaseService = dataBaseService.get();
    }

}
