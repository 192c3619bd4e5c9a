package com.pritador.instalib;

/**
 * Implemented by the host application so the library's callers can tell whether the app is on
 * screen: getCurrentState() is true between the app coming to the foreground and going to the
 * background.
 */
public interface IAppLifecycle {
    /**
     * Changes only through the two callbacks below.
     */
    boolean getCurrentState();

    void onAppBackgrounded();

    void onAppForegrounded();
}
