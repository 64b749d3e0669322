/* Stand-in for the Blu-ray player's BD-J platform (org.bluray.system). Only the members the disc application calls. */
package org.bluray.system;

/**
 * The player's registers: 128 player status registers (PSR) and 4096 general purpose
 * registers (GPR), all 0 at start. Applications read both and write GPRs; the player
 * (and the stand-in's users) write PSRs with {@link #setPSR}.
 */
public class RegisterAccess {
    private static final RegisterAccess INSTANCE = new RegisterAccess();

    private final int[] psr = new int[128];
    private final int[] gpr = new int[4096];

    private RegisterAccess() {
    }

    public static RegisterAccess getInstance() {
        return INSTANCE;
    }

    /** @throws IllegalArgumentException if there is no such PSR */
    public synchronized int getPSR(int num) {
        check(num, psr.length, "PSR");
        return psr[num];
    }

    /** The player's side: sets a PSR. @throws IllegalArgumentException if there is no such PSR */
    public synchronized void setPSR(int num, int value) {
        check(num, psr.length, "PSR");
        psr[num] = value;
    }

    /** @throws IllegalArgumentException if there is no such GPR */
    public synchronized int getGPR(int num) {
        check(num, gpr.length, "GPR");
        return gpr[num];
    }

    /** @throws IllegalArgumentException if there is no such GPR */
    public synchronized void setGPR(int num, int value) {
        check(num, gpr.length, "GPR");
        gpr[num] = value;
    }

    private static void check(int num, int count, String kind) {
        if (num < 0 || num >= count) {
            throw new IllegalArgumentException("no " + kind + " " + num);
        }
    }
}
