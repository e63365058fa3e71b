/*
 * Supplies UpdateDbActivity instances and fills their four service fields from the object graph.
 * attach must run first: it asks the Linker for one binding per service type by its key string.
 * getDependencies reports those bindings as members-injection dependencies, and injectMembers then
 * reads a value from each binding into the matching field. get builds an activity with the
 * no-argument constructor and injects it, so every call yields a new instance.
 */
package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.CommentService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;
import ru.melbedor.pepsicomerchandise.services.RestConfigurationService;
import ru.melbedor.pepsicomerchandise.services.UpdateService;

/**
 * Binding and members injector for {@link UpdateDbActivity}; injects its fields.
 */
public final class UpdateDbActivity$$InjectAdapter extends Binding<UpdateDbActivity> implements Provider<UpdateDbActivity>, MembersInjector<UpdateDbActivity> {
    private Binding<UpdateService> updateService;
    private Binding<DataBaseService> dataBaseService;
    private Binding<RestConfigurationService> restConfigurationService;
    private Binding<CommentService> commentService;

    public UpdateDbActivity$$InjectAdapter() {
        // The two keys are the provide key and the members key for the activity; false marks the
        // binding as not singleton, in line with get creating a new object on each call.
        super("ru.melbedor.pepsicomerchandise.activity.UpdateDbActivity", "members/ru.melbedor.pepsicomerchandise.activity.UpdateDbActivity", false, UpdateDbActivity.class);
    }

    // requests the bindings for the injected fields
    @Override
    public void attach(Linker linker) {
        updateService = (Binding<UpdateService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.UpdateService", UpdateDbActivity.class, getClass().getClassLoader());
        dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", UpdateDbActivity.class, getClass().getClassLoader());
        restConfigurationService = (Binding<RestConfigurationService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.RestConfigurationService", UpdateDbActivity.class, getClass().getClassLoader());
        commentService = (Binding<CommentService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.CommentService", UpdateDbActivity.class, getClass().getClassLoader());
    }

    /**
     * All four bindings go into the members-injection set and none into the get set, because the
     * activity takes nothing through its constructor.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(updateService);
        injectMembersBindings.add(dataBaseService);
        injectMembersBindings.add(restConfigurationService);
        injectMembersBindings.add(commentService);

    }

    // creates an instance and injects its fields
    @Override
    public UpdateDbActivity get() {
        UpdateDbActivity result = new UpdateDbActivity();
        injectMembers(result);
        return result;
    }


    // do field injections
    @Override
    public void injectMembers(UpdateDbActivity object) {
        // Each field is read from the binding that attach stored, so attach must have run before
        // any injection.
        object.updateService = updateService.get();
        object.dataBaseService = dataBaseService.get();
        object.restConfigurationService = restConfigurationService.get();
        object.commentService = commentService.get();
    }
}
