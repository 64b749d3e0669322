package unnamed;

class MenuItemInfo {
    public String title;
    public String url;
    public String language;
    public String mimeType;
    private final TestAutomator loader;

    MenuItemInfo(TestAutomator loader) {
        this.loader = loader;
    }
}
