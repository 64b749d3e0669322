/*
 * Drives scripted playback tests when logging is enabled and automator.xml exists. It reads
 * stages, each holding numbered states with commands, plus a name-to-number key map from
 * automator.xml, and reads playlist metadata from PlayListReport.xml. It then restores the stage
 * index from state.txt in the output directory and starts a ticker thread. pollPlayerState records
 * a player capture whenever the playlist number changes and runs the matching state's commands
 * once. completeStage appends HTML and CSV reports, advances the index and persists it so a later
 * run resumes at the next stage. The singleton is a full-screen UiNode that paints the playlist
 * and stage details.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import org.bluray.ti.DiscManager;

public class TestAutomator extends UiNode
{
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static TestAutomator instance = null;
    /**
     * Stage objects in automator.xml order; stageIndex and state.txt refer to positions in this
     * list.
     */
    private final ArrayList stages = new ArrayList();
    /**
     * Playlist id from the last started player capture; stays -1 until a started player is seen.
     */
    private int playlistNumber = -1;
    private String playlistName = "";
    /**
     * Playlist number already handled; comparing it with playlistNumber makes each change trigger
     * recording and commands once.
     */
    private int lastPlaylistNumber = -1;
    /**
     * Stays -1 until restoreState sets it to 0 or the persisted value.
     */
    private int stageIndex = -1;
    private Stage currentStage = null;
    /**
     * Maps names from map elements to numeric strings; parseMappedInt consults it before parsing a
     * value directly.
     */
    private final HashMap keyMap = new HashMap();
    private final HashMap cache = new HashMap();
    /**
     * One PlayerState per playlist change, written out in order by writeResultTable.
     */
    private final ArrayList results = new ArrayList();
    /**
     * Screenshot file names relative to the output directory, emitted as img tags by writeImages.
     */
    private final ArrayList imageFiles = new ArrayList();

    private boolean enabled = false;

    /**
     * Playlist metadata from PlayListReport.xml, searched by findPlaylist.
     */
    private final ArrayList playlists = new ArrayList();

    /**
     * Sizes the node to a full 1920x1080 frame; getInstance calls initialize only after this
     * returns and instance is assigned.
     */
    private TestAutomator()
    {
        reshape(0,0,1920,1080);
        setVisible(true);
    }

    public static TestAutomator getInstance()
    {
        if(instance == null) {
            instance = new TestAutomator();
            instance.initialize();
        }
        return instance;
    }

    /**
     * Returns 1 when no stage is active, otherwise the stage's country through parseMappedInt, so
     * -1 if that value is neither a mapped key nor an integer.
     */
    public int getCurrentCountryCode()
    {
        if(currentStage == null) {
            return 1;
        }else {
            return parseMappedInt(currentStage.country);
        }
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Any exception while checking leaves enabled false, so nothing else runs.
     */
    private void initialize()
    {
        try {
            enabled = Log.isEnabled() && getAutomatorXmlFile().exists();
        } catch(Throwable t) {
            Log.logException(t);
        }

        if(enabled) {
            // The output directory must exist before state.txt and the reports are used, and
            // loadStages must come before restoreState, which indexes into stages.
            ensureOutputFiles();
            deletePersistentStore();
            loadStages();
            loadPlaylistReport();
            restoreState();
            startPolling();
        }
    }

    public void startPolling()
    {
        new Thread(new PeriodicTicker(this)).start();
    }

    /**
     * Runs the commands of the first state of the current stage whose mapped number equals the
     * given playlist number, then removes that state so it never runs again in this stage; removal
     * is followed by an immediate return, so the loop index is never disturbed.
     */
    private void runStateCommands(int number)
    {
        if(currentStage == null) {
            return;
        } else {
            for(int j = 0; j < currentStage.states.size(); ++j) {
                ItemHolder state = (ItemHolder)currentStage.states.get(j);
                int stateNumber = parseMappedInt(state.name);
                if(number == stateNumber) {
                    Log.log("Running Commands For Test State: " + state.name);
                    runCommands(state);
                    currentStage.states.remove(state);
                    return;
                }
            }
        }
    }

    /**
     * Applies commands in document order; a command that throws is logged and the remaining ones
     * still run.
     */
    private static void runCommands(ItemHolder state)
    {
        if(state == null) {
            return;
        }
        for(int i = 0; i < state.commands.size(); ++i) {
            TestCommand action = (TestCommand)state.commands.get(i);
            try {
                action.apply();
            } catch (Throwable t) {
                Log.logException(t);
            }
        }
    }

    // Zero-pads the number to five digits, as used by .mpls file names
    private String formatFileNumber(int number)
    {
        // Indexed by digit count: 42 gives "42" of length 2, so "000" is prefixed to make "00042";
        // negatives become "00000", and numbers of five or more digits are returned unpadded.
        String blanks[] = new String[] { "00000", "0000", "000", "00", "0", "" };
        if( number < 0 ) {
            number = 0;
        }
         String num = Integer.toString(number);
        if( num.length() < 5 ) {
            num = blanks[num.length()] + num;
        }
        return num;
    }

    /**
     * Builds the path from the playlist directory plus the padded name, for example 7 becomes
     * 00007.mpls; returns null if opening or parsing fails.
     */
    private MplsParser loadPlaylist(int number)
    {
        MplsParser parser = null;
        try {
            String name = formatFileNumber(number);

            name = name + ".mpls";
            Log.log("LOADING PLAYLIST FILE '" + name + "'");

            String filepath = BlurayHelper.getPlaylistPath() + name;
            Log.log("PLAYLIST PATH '" + filepath + "'");
            parser = new MplsParser(new File(filepath));
            parser.parse();
        } catch(Throwable t) {
            parser = null;
            Log.logException(t);
        }
        return parser;
    }

    /**
     * Playlist fields change only for a started player, so captures from a stopped player keep the
     * previous values.
     */
    public void pollPlayerState()
    {
        markDirty();
        try {

            PlayerState playerState = PlayerState.capture();
            if(playerState != null && playerState.isStarted()) {
                playlistNumber = playerState.playListId;
                playlistName = playerState.getMediaName();
            }

            // Because lastPlaylistNumber is updated right after, this block runs once per change;
            // returning to an earlier playlist counts as a new change and records it again.
            if(playlistNumber != lastPlaylistNumber) {
                try {
                    results.add(playerState);
                } catch(Throwable t) {
                    Log.logException(t);
                }
                runStateCommands(playlistNumber);
                lastPlaylistNumber = playlistNumber;
            }
        } catch(Throwable t) {
            Log.logException(t);
        }
    }

    /**
     * Resolves a key through keyMap first, then as a literal integer: with map intro to 800,
     * "intro" gives 800, "12" gives 12, and "abc" or a null key gives -1, as does a mapped value
     * that is not numeric.
     */
    public int parseMappedInt(String key)
    {
        try {
            if( keyMap.containsKey(key) ) {
                return Integer.parseInt((String)keyMap.get(key));
            }
            return Integer.parseInt(key);
        } catch(Throwable t) {
        }
        return -1;
    }

    /**
     * Child tag names are matched ignoring case; children other than command and setgpr are
     * skipped, and each action reads its own attributes before being appended.
     */
    private void loadCommands(ItemHolder state, ConfigNode stateCfg)
    {
        for(int i = 0; i < stateCfg.childCount(); ++i) {
            ConfigNode cmd = stateCfg.getElement(i);
            TestCommand action = null;
            if(cmd.getName().equalsIgnoreCase("command")) {
                action = new CommandStep();

            } else if(cmd.getName().equalsIgnoreCase("setgpr")) {
                action = new RegisterSetAction();
            }
            if(action != null) {
                action.load(cmd);
                state.commands.add(action);
            }
        }
    }

    /**
     * Only state children become states; their names are resolved to numbers later, at lookup
     * time, so they may be map keys.
     */
    private void loadStates(Stage stage, ConfigNode stageCfg)
    {
        for(int i = 0; i < stageCfg.childCount(); ++i) {
            ConfigNode stateCfg = stageCfg.getElement(i);
            if(stateCfg.getName().equalsIgnoreCase("state")) {
                ItemHolder state = new ItemHolder(this);
                state.name = stateCfg.getString("name");
                stage.states.add(state);
                loadCommands(state,stateCfg);
            }
        }
    }

    /**
     * A later string element with the same key replaces the earlier value.
     */
    private void loadKeyMap(ConfigNode keys)
    {
        for(int i = 0; i < keys.childCount(); ++i) {
            ConfigNode elem = keys.getElement(i);
            if(elem.getName().equalsIgnoreCase("string")) {
                String key = elem.getString("key");
                String value = elem.getString("value");
                Log.log("KEY_MAP: " + key +" -> " + value);
                keyMap.put(key, value);
            }
        }
    }

    private File getAutomatorXmlFile()
    {
        return new File(BlurayHelper.getBdmvPath() + "JAR" + File.separator +"automator.xml");
    }

    private File getPlaylistReportFile()
    {
        return new File(BlurayHelper.getBdmvPath() + "JAR" + File.separator +"PlayListReport.xml");
    }

    /**
     * Each PlaylistID element supplies its id as text and the file, duration and mode as
     * attributes; if parsing fails partway, entries already added are kept.
     */
    private void loadPlaylistReport()
    {
        try {
            XmlPullParser xml= new XmlPullParser(getPlaylistReportFile());
            ConfigNode root = xml.parse().getElement();
            for(int i = 0; i < root.childCount(); ++i) {
                Log.log("XML ROOT: " + root.getName());
                ConfigNode playlistCfg = root.getElement(i);
                if(playlistCfg.getName().equalsIgnoreCase("PlaylistID")) {
                    MenuItemInfo item = new MenuItemInfo(this);
                    item.playlistId = playlistCfg.getText();
                    item.videoFile = playlistCfg.getString("VideoFile");
                    item.duration = playlistCfg.getString("Duration");
                    item.mode = playlistCfg.getString("Mode");
                    playlists.add(item);
                }

            }

        }catch(Throwable t) {
            Log.logException(t);
        }

    }

    /**
     * Ids are compared after mapping; returns the first match, or null, which writeResultRow
     * reports as unknown.
     */
    private MenuItemInfo findPlaylist(int id)
    {
        for(int i = 0; i < playlists.size(); ++i) {
            MenuItemInfo item = (MenuItemInfo)playlists.get(i);
            int itemId = parseMappedInt(item.playlistId);
            if( id == itemId ) {
                return item;
            }
        }
        return null;
    }

    /**
     * Stage and map elements may be interleaved in any order, since keys are only resolved when
     * parseMappedInt is called; a failure partway keeps the stages already loaded.
     */
    private void loadStages()
    {
        try {
            XmlPullParser xml= new XmlPullParser(getAutomatorXmlFile());
            ConfigNode root = xml.parse().getElement();
            for(int i = 0; i < root.childCount(); ++i) {
                Log.log("XML ROOT: " + root.getName());
                ConfigNode stageCfg = root.getElement(i);
                if(stageCfg.getName().equalsIgnoreCase("stage")) {
                    Stage stage = new Stage(this);

                    stage.name = stageCfg.getString("name");
                    stage.menuLang = stageCfg.getString("menu");
                    stage.audioLang = stageCfg.getString("audio");
                    stage.subLang = stageCfg.getString("sub");
                    stage.region = stageCfg.getString("region");
                    stage.parental = stageCfg.getString("parental");
                    stage.country = stageCfg.getString("country");
                    Log.log("STAGE: " + stage.name);

                    stages.add(stage);
                    loadStates(stage, stageCfg);

                } else if(stageCfg.getName().equalsIgnoreCase("map")) {
                    loadKeyMap(stageCfg);
                }

            }

        }catch(Throwable t) {
            Log.logException(t);
        }

    }

    /**
     * Defaults to the first stage; an index outside 0 to stages.size()-1 (for example 3 with three
     * stages) leaves currentStage null, which disables state commands and stage painting.
     */
    private void restoreState()
    {
        stageIndex = 0;
        try {
            File stateFile = new File(getOutputDir() + "state.txt");
            if(stateFile.exists()) {
                Properties properties = new Properties();
                FileInputStream in = new FileInputStream(stateFile);
                try {
                    properties.load(in);
                } finally {
                    in.close();
                }
                if(properties.containsKey("state")) {
                    stageIndex = Integer.parseInt(properties.getProperty("state"));
                }
                properties.clear();
            }
        }catch(Throwable t) {
            Log.logException(t);
        }
        if(stageIndex < stages.size() && stageIndex > -1) {
            currentStage = (Stage)stages.get(stageIndex);
        }
    }

    /**
     * The header has eight columns, matching the eight cells each writeResultRow emits.
     */
    public void writeResultTable()
    {
        writeHtml("<table style=\"word-wrap:break-word;\" border=\"1\">");

        writeHtml("<tr>");
        writeHtml("<td></td>");
        writeHtml("<td>Audio</td>");
        writeHtml("<td>Subtitle</td>");
        writeHtml("<td>Subtitle State</td>");
        writeHtml("<td>2D/3D</td>");
        writeHtml("<td>File Link</td>");
        writeHtml("<td>Duration</td>");
        writeHtml("<td>Open Lockouts</td>");
        writeHtml("</tr>");

        for(int i = 0; i < results.size(); ++i) {
            PlayerState state = (PlayerState)results.get(i);
            if(state == null) {
                continue;
            }
            writeResultRow(state);
        }
        writeHtml("</table>");
    }

    /**
     * Replaces only spaces, for example "C:/My Videos" becomes "C:/My%20Videos"; all other
     * characters pass through unchanged.
     */
    public String encodeSpaces(String url)
    {
        String retVal = new String();
        for(int i = 0; i < url.length(); ++i) {
            if( url.charAt(i) == ' ' ) {
                retVal += "%20";
            }else {
                retVal += url.charAt(i);
            }
        }
        return retVal;
    }

    /**
     * Appends a six-field CSV row (name, audio label and number, subtitle label and number,
     * On/Off), then an HTML row whose mode, link, duration and lockout cells come from
     * PlayListReport.xml and the parsed .mpls file, or "unknown" when either is unavailable.
     */
    public void writeResultRow(PlayerState state)
    {
        MediaItem item = PlayListRegistry.getInstance().findPlayList(state.playListId);
        String data[] = new String[] {
                item.name, item.getAudioLabel(state.audioStreamNumber), Integer.toString(state.audioStreamNumber),
                                      item.getSubtitleLabel(state.subtitleStreamNumber), Integer.toString(state.subtitleStreamNumber),
                                      state.subtitlingOn ? "On" : "Off"  };
        appendCsvRow(data);
        writeHtml("\n");
        writeHtml("<tr>");
        writeHtml("<td>" +item.name + "</td>");
        writeHtml("<td>" + item.getAudioLabel(state.audioStreamNumber) +"(" +state.audioStreamNumber + ")" + "</td>");
        writeHtml("<td>" + item.getSubtitleLabel(state.subtitleStreamNumber) + "(" +state.subtitleStreamNumber + ")" +"</td>");
        writeHtml("<td>" + (state.subtitlingOn ? "On" : "Off") + "</td>");
        MplsParser parser = loadPlaylist(state.playListId);
        MenuItemInfo info = findPlaylist(state.playListId);
        if( info != null ) {
            writeHtml("<td>" + info.mode + "</td>");
            File file = new File(info.videoFile);
            // The link target is the directory holding the video file, while the link text is the
            // file name itself.
            writeHtml("<td><a href=file:///" +encodeSpaces(file.getParent() != null ? file.getParent() : "") + ">" +file.getName() + "</a>" +"</td>");
            writeHtml("<td>" + info.duration + "</td>");
        }else {
            writeHtml("<td>" + "unknown" + "</td>");
            writeHtml("<td>" + "unknown" + "</td>");
            writeHtml("<td>" + "unknown" + "</td>");
        }
        if( parser != null && parser.uoMask != null ) {
            writeHtml("<td width=\"450\">" +parser.uoMask.getDescription() +  "</td>");
        } else {
            writeHtml("<td>" + "unknown" + "</td>");
        }
        writeHtml("</tr>");
    }

    /**
     * Expects currentStage and its menu, audio, subtitle and region values to be non-null, since
     * each is upper-cased.
     */
    public void writeStageHeader()
    {
        writeHtml("<h1>" + currentStage.menuLang.toUpperCase() +"/"+currentStage.audioLang.toUpperCase() +
                "/" +currentStage.subLang.toUpperCase() + "/" +currentStage.region.toUpperCase() + "</h1>");
        writeHtml("<h2>" + "PARENTAL: " +  currentStage.parental + "/" + "COUNTRY CODE: "
                  + BlurayHelper.decodeLanguage(BlurayHelper.getCountryCode()) + "</h2>");


        // The CSV gets a six-field stage line ahead of the result rows written by
        // writeResultTable.
        String fields[] = new String[] { currentStage.menuLang.toUpperCase(), currentStage.audioLang.toUpperCase(),
                   currentStage.subLang.toUpperCase(), currentStage.region.toUpperCase(),
                   currentStage.parental, BlurayHelper.decodeLanguage(BlurayHelper.getCountryCode()) };
        appendCsvRow(fields);
        writeHtml("\n");
        writeHtml("<h1>" + currentStage.name  + "</h1>");

        writeHtml("<table>");
        writeHtml("<tr>");
        writeHtml("<td>" + "Menu Language"  + "</td>");
        writeHtml("<td>" + currentStage.menuLang  + "</td>");
        writeHtml("</tr>");
        writeHtml("<tr>");
        writeHtml("<td>" + "Audio Language"  + "</td>");
        writeHtml("<td>" + currentStage.audioLang  + "</td>");
        writeHtml("</tr>");
        writeHtml("<tr>");
        writeHtml("<td>" + "Subtitle Language"  + "</td>");
        writeHtml("<td>" + currentStage.subLang  + "</td>");
        writeHtml("</tr>");
        writeHtml("<tr>");
        writeHtml("<td>" + "Region"  + "</td>");
        writeHtml("<td>" + currentStage.region  + "</td>");
        writeHtml("</tr>");
        writeHtml("<tr>");
        writeHtml("<td>" + "Parental"  + "</td>");
        writeHtml("<td>" + currentStage.parental  + "</td>");
        writeHtml("</tr>");
        writeHtml("<tr>");
        writeHtml("<td>" + "Country Code"  + "</td>");
        writeHtml("<td>" + BlurayHelper.decodeLanguage(BlurayHelper.getCountryCode())  + "</td>");
        writeHtml("</tr>");

        writeHtml("</table>");
    }

    /**
     * Each image is written at half the page width, in capture order.
     */
    void writeImages()
    {
        for(int i = 0; i < imageFiles.size(); ++i) {
            String file = (String)imageFiles.get(i);
            writeHtml("<img src=\"" +file + "\"" + " width=\"50%\" />");
        }
    }

    /**
     * Creates the output directory and empty report files if missing; failures are logged and
     * later writes may then fail individually.
     */
    void ensureOutputFiles()
    {
        try {
            Log.log("loading state: " + getOutputDir());
            File dir = new File(getOutputDir());
            if(!dir.exists()) {
                dir.mkdirs();
            }
        }catch(Throwable t) {
            Log.logException(t);
        }

        File html = new File(getOutputDir() + "output.html");
        File csv = new File(getOutputDir() + "output.txt");
        try {
            if(!html.exists()) {
                html.createNewFile();
            }
            if(!csv.exists()) {
                csv.createNewFile();
            }
        } catch(Throwable t) {
            Log.logException(t);
        }
    }

    /**
     * Joins fields with commas and no quoting, so {"a","b"} becomes "a,b"; the file is opened in
     * append mode and closed on every call.
     */
    public void appendCsvRow(String[] items)
    {
        String line = "";
        for(int i = 0; i < items.length; ++i) {
            if(line.length() > 0) {
                line += ",";
            }
            line += items[i];
        }

        try {
            FileWriter writer = new FileWriter(getOutputDir() + "output.txt", true);
            writer.write(line + "\n");
            writer.close();
        } catch(Throwable t) {
            Log.logException(t);
        }
    }

    /**
     * Opens the HTML report in append mode for every fragment, so fragments accumulate across
     * stages and runs.
     */
    public void writeHtml(String data)
    {
        try {
            FileWriter writer = new FileWriter(getOutputDir() +"output.html", true);
            writer.write(data);
            writer.close();
        } catch(Throwable t) {
            Log.logException(t);
        }
    }

    public void captureScreenshot(String file)
    {
        try {
            Image src = SceneManager.getBackBuffer();
            BmpWriter writer = new BmpWriter();
            writer.save(getOutputDir() +file + ".bmp", src, 1920, 1080);
            imageFiles.add( file + ".bmp");
        }catch(Throwable t) {
            Log.logException(t);
        }
    }

    /**
     * Writes just the decimal value of the given player status register.
     */
    public void writeLabeledValue(String label, int psrNumber)
    {
        int psrValue = BlurayHelper.getPsr(psrNumber);
        writeHtml(Integer.toString(psrValue));
    }

    /**
     * The report is written only while the current stage still has states whose commands have not
     * run; the index then advances but stops at the last stage (with three stages it stays at 2),
     * and is stored in state.txt for the next run.
     */
    public void completeStage()
    {
        if( !currentStage.states.isEmpty() ) {
            writeStageHeader();
            writeResultTable();
            writeImages();
            writeHtml("###STAGE_COMPLETE###\n");
        }
        if(stageIndex + 1 < stages.size()) {
            ++stageIndex;
        }
        try {
            File dir = new File(getOutputDir());
            if(!dir.exists()) {
                dir.mkdirs();
            }
            Properties properties = new Properties();
            properties.setProperty("state", Integer.toString(stageIndex));
            FileOutputStream out = new FileOutputStream( getOutputDir() + "state.txt");
            try {
                properties.store(out, "state");
            } finally {
                out.close();
            }
        } catch (Throwable t) {
            Log.logException(t);
        }
    }

    /**
     * Prefixes zeros up to the length, for example "1A3" with 5 gives "001A3"; longer strings are
     * unchanged and null becomes all zeros.
     */
    public static String padLeft(String str, int length)
    {
        if(str == null) {
            str = "";
        }
        StringBuffer buffer = new StringBuffer();

        for(int i = 0; i < length - str.length(); ++i) {
            buffer.append("0");
        }
        buffer.append(str);
        return buffer.toString();
    }

    /**
     * Ends with a separator, so callers append file names directly.
     */
    public String getOutputDir()
    {
        String dir = BlurayHelper.getBindingUnitRoot() + File.separator +
            BlurayHelper.getOrgId(AppContext.getContext()) + File.separator +
            BlurayHelper.getAppId(AppContext.getContext()) + File.separator;
        return dir;
    }

    /**
     * The disc id is zero-padded to 32 characters and used as the .rif name under the persistent
     * root and organisation id.
     */
    public File getRifFile()
    {
        String discId = padLeft(DiscManager.getDiscManager().getCurrentDisc().getId(), 32);
        File rifFile = new File(BlurayHelper.getPersistentRoot(),
                BlurayHelper.getOrgId(AppContext.getContext())+ File.separator +
                discId + ".rif");
        return rifFile;
    }

    /**
     * The result of delete is not checked, and exceptions are logged.
     */
    public void deletePersistentStore()
    {
        try {
            File rifFile = this.getRifFile();
            Log.log("#### Deleting Persistant Store! " + rifFile.getPath());
            rifFile.delete();
        } catch( Throwable t) {
            Log.logException(t);
        }
    }

    public void refresh() {}

    /**
     * Draws yellow text starting at (50,150); the stage line is 40 pixels lower, and the language
     * lines follow 20 pixels apart only while states remain.
     */
    public void paintSelf(Graphics g)
    {
        int x = 50;
        int y = 150;
        g.setColor( Color.yellow );
        g.drawString("Playlist: " + playlistName, x, y);
        if(currentStage != null) {
            y +=40;
            g.drawString("Test Name: " + currentStage.name + "(" +stageIndex + ")", x, y);

            if(!currentStage.states.isEmpty()) {
                y += 20;
                g.drawString("Test menuLang: " + currentStage.menuLang  , x, y);
                y += 20;
                g.drawString("Test audioLang: " + currentStage.audioLang  , x, y);
                y += 20;
                g.drawString("Test subLang: " + currentStage.subLang  , x, y);
            }
        }

    }

}
