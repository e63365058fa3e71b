/*
 * Builds the app-wide object graph once in onCreate and exposes static helpers that let activities
 * and fragments inject themselves from it. Each helper reaches the graph through its component's
 * Application instance. This relies on onCreate having already run, which Android does before any
 * activity starts.
 */
package ru.melbedor.pepsicomerchandise;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.flywaydb.core.api.android.ContextHolder;

import ru.melbedor.pepsicomerchandise.services.DataBaseService;

/**
 * Приложение для мерчандайзеров.
 */
public class PepsicoApplication extends Application {

    @Inject DataBaseService dataBaseService;

    private ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();

        // The graph has to exist before inject(this), which fills dataBaseService through the
        // generated adapter.
        objectGraph = ObjectGraph.create(new ApplicationModule(this));
        objectGraph.inject(this);

        // Stores the application context in Flyway's static holder for its Android support.
        ContextHolder.setContext(this);
    }

    /**
     * Инъекция зависимостей
     *
     * @param activity активити.
     */
    public static void injectActivity(final Activity activity) {

        final PepsicoApplication pepsicoApplication = (PepsicoApplication)activity.getApplication();
        pepsicoApplication.objectGraph.inject(activity);
    }

    /**
     * Инъекция зависимостей
     *
     * @param fragment фрагмент.
     */
    public static void injectFragment(final Fragment fragment) {

        // getActivity() returns null for a fragment not attached to an activity, so call this from
        // onAttach or later.
        final PepsicoApplication pepsicoApplication = (PepsicoApplication)fragment.getActivity().getApplication();
        pepsicoApplication.objectGraph.inject(fragment);
    }

    /**
     * Инъекция зависимостей
     *
     * @param fragment фрагмент.
     */
    public static void injectFragment(final android.support.v4.app.Fragment fragment) {

        // Support-library fragments take the same path, and like any target they must appear in
        // the module's injects list.
        final PepsicoApplication pepsicoApplication = (PepsicoApplication)fragment.getActivity().getApplication();
        pepsicoApplication.objectGraph.inject(fragment);
    }
}
