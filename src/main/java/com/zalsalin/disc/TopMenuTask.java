package com.zalsalin.disc;

import unnamed.MenuController;

/**
 * Plays the top menu loop once the loading screen is done.
 */
class TopMenuTask implements Runnable {
    private final StandardMenuXlet owner;

    TopMenuTask(final StandardMenuXlet owner) {
        this.owner = owner;
    }

    public void run() {
        MenuController.playTopMenuLoop();
    }
}
