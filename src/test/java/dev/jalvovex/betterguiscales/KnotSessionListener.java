package dev.jalvovex.betterguiscales;

import net.fabricmc.loader.Knot;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Loads the mod as the game does before any test runs, and lets JUnit load the tests through the
 * same loader, so the mixins are woven into all that the tests touch.
 */
public class KnotSessionListener implements LauncherSessionListener {

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Knot.launch());
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }
}
