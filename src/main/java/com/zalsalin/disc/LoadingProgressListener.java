/*
 * Forwards each loading progress value as a "loading_progress" event and marks the menu loaded
 * only once the value is exactly 1.0.
 */
package com.zalsalin.disc;

import unnamed.AppContext;
import unnamed.FloatListener;
import unnamed.MenuSettings;
import unnamed.ProgressEvent;

class LoadingProgressListener implements FloatListener {
    private final StandardMenuXlet owner;

    LoadingProgressListener(final StandardMenuXlet owner) {
        this.owner = owner;
    }

    public void onValue(final float value) {
        AppContext.post(new ProgressEvent("loading_progress", value));
        if (value == 1.0F) {
            MenuSettings.loaded = true;
        }
    }
}
