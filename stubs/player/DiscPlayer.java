/*
 * Example: the Blu-ray player's part, played with the stand-in for its BD-J platform (stubs/).
 * It inserts the disc folder, lists the disc's applications, plays the first-play title and
 * then takes the remote's commands from standard input.
 *
 *   mvn -q compile exec:java [-Dexec.args=DISC_FOLDER]      (default: disc)
 *
 * Commands, one a line: up, down, left, right, ok, back, debug (the remote's keys to the
 * focused scene), eom (end of the media playing), title N (title jump), psr N V (set a player
 * register), shot FILE (the graphics plane as a PNG), wait MS, quit. End of input quits.
 * Each command is taken PACE ms after the one before (the first, after the disc has started),
 * so that a script piped in runs as if typed.
 */
package player;

import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.imageio.ImageIO;
import javax.tv.service.SIManager;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.bluray.ti.DiscManager;
import org.bluray.ti.Title;
import org.bluray.ti.selection.PlayerTitleContext;
import org.dvb.application.AppID;
import org.dvb.application.AppProxy;
import org.dvb.application.AppsDatabase;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

public class DiscPlayer {
    static final int ORG_ID = 0x7fff0001;
    static final int MENU_APP_ID = 0x4601;
    static final int TITLE_APP_ID = 0x4602;
    static final int FIRST_PLAY = 0xFFFF;

    static final String[] KEY_NAMES = {"up", "down", "left", "right", "ok", "back", "debug"};
    /** Arrows, enter, the BD remote's back (VK_BACK) and red colour key (VK_COLORED_KEY_0, the debug key). */
    static final int[] KEY_CODES = {KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER, 461, 403};

    static final long PACE = 1500;

    static AppProxy menu;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        insert(new File(args.length > 0 ? args[0] : "disc").getAbsoluteFile());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        long next = System.currentTimeMillis() + 2 * PACE;
        while ((line = in.readLine()) != null) {
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
            next = System.currentTimeMillis() + PACE;
            String[] words = line.trim().split("\\s+");
            try {
                if (!handle(words)) {
                    break;
                }
            } catch (Exception e) {
                System.out.println(line.trim() + ": " + e);
            }
        }
        quit();
    }

    /** Inserts the disc folder and plays its first-play title. */
    static void insert(File disc) {
        File storage = new File("target/bdj-storage").getAbsoluteFile();
        new File(storage, "buda").mkdirs();
        new File(storage, "persistent").mkdirs();
        System.setProperty("bluray.vfs.root", disc.getPath());
        System.setProperty("bluray.bindingunit.root", new File(storage, "buda").getPath());
        System.setProperty("dvb.persistent.root", new File(storage, "persistent").getPath());
        System.out.println("disc " + disc + ", id " + (DiscManager.getDiscManager().getCurrentDisc() == null
                ? "none" : DiscManager.getDiscManager().getCurrentDisc().getId()));

        AppsDatabase db = AppsDatabase.getAppsDatabase();
        menu = db.listApp(new AppID(ORG_ID, MENU_APP_ID), "com.zalsalin.disc.StandardMenuXlet");
        AppID titleApp = new AppID(ORG_ID, TITLE_APP_ID);
        db.listApp(titleApp, "com.draratro.bd.titlebound.TitleBoundXlet");
        PlayerTitleContext.getInstance().setTitleApp(titleApp);
        selectTitle(FIRST_PLAY);
        System.out.println("first play: title " + FIRST_PLAY);
    }

    /** Handles one command; false for quit. */
    static boolean handle(String[] words) throws Exception {
        String command = words[0];
        for (int i = 0; i < KEY_NAMES.length; i++) {
            if (KEY_NAMES[i].equals(command)) {
                HScene scene = HSceneFactory.getInstance().getCurrentScene();
                boolean sent = scene != null && scene.pressKey(KEY_CODES[i]);
                System.out.println("key " + command + " (" + KEY_CODES[i] + ")" + (sent ? "" : ": no focused scene"));
                return true;
            }
        }
        if (command.length() == 0) {
            return true;
        } else if (command.equals("eom")) {
            String playing = BdPlayer.currentLocator();
            System.out.println("eom: " + (BdPlayer.endOfMedia() ? playing : "nothing playing"));
        } else if (command.equals("title") && words.length == 2) {
            selectTitle(Integer.decode(words[1]).intValue());
            System.out.println("title " + words[1]);
        } else if (command.equals("psr") && words.length == 3) {
            RegisterAccess.getInstance().setPSR(Integer.decode(words[1]).intValue(), Long.decode(words[2]).intValue());
            System.out.println("psr " + words[1] + " = " + words[2]);
        } else if (command.equals("shot") && words.length == 2) {
            HScene scene = HSceneFactory.getInstance().getCurrentScene();
            if (scene == null) {
                System.out.println("shot: no scene");
            } else {
                ImageIO.write(scene.getPlaneImage(), "png", new File(words[1]));
                System.out.println("shot " + words[1]);
            }
        } else if (command.equals("wait") && words.length == 2) {
            Thread.sleep(Long.parseLong(words[1]));
            System.out.println("waited " + words[1] + " ms");
        } else if (command.equals("quit")) {
            return false;
        } else {
            System.out.println("unknown command: " + String.join(" ", words));
        }
        return true;
    }

    /** The remote's title jump: a title change to title n (on the player's title thread). */
    static void selectTitle(int n) {
        Title t = (Title) SIManager.createInstance().getService(new BDLocator(null, n, -1));
        PlayerTitleContext.getInstance().start(t, true);
    }

    /** Destroys the running title's application, then the menu application, and exits. */
    static void quit() {
        PlayerTitleContext.getInstance().stop();
        PlayerTitleContext.getInstance().waitIdle(10000);
        try {
            Thread.sleep(PACE);
        } catch (InterruptedException e) {
        }
        menu.stop(true);
        System.out.println("quit");
        System.exit(0);
    }
}
