/*
 * Holds a menu entry's playlist id, video file, duration and mode as strings.
 */
package unnamed;

class MenuItemInfo {
    public String playlistId;
    public String videoFile;
    public String duration;
    public String mode;
    private final TestAutomator owner;

    MenuItemInfo(TestAutomator owner) {
        this.owner = owner;
    }
}
