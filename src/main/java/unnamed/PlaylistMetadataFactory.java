/*
 * Builds one fixed, in-memory metadata tree describing a disc and its playlists, and returns it
 * wrapped in an ElementWrapper. A root ConfigNode is created and wrapped first. A single disc node
 * and then 45 playlist nodes are each constructed with root as parent, filled with string
 * attributes through putAttribute, and appended with root.addChild. Every value is a literal, so
 * each call builds a new tree holding the same content. Children appear in the order the addChild
 * calls run, not sorted by id.
 */
package unnamed;

/**
 * Has no fields; all state lives in the ConfigNode objects that each create call allocates, so two
 * calls never hand back the same root.
 */
public class PlaylistMetadataFactory {

    /**
     * The no-argument form delegates to create(String) with null, so both entry points run the
     * same building code.
     */
    public static ElementWrapper create() {
        return create(null);
    }
    /**
     * Builds in one pass: root, then wrapper, then disc, then each playlist block in turn, and
     * returns the wrapper made at the start.
     */
    public static ElementWrapper create(String name) {
        // Both locals hold only the node currently being filled. playlist is reassigned by every
        // new ConfigNode, so a putAttribute placed after the next reassignment would land on the
        // following playlist, not the earlier one.
        ConfigNode disc;
        ConfigNode playlist;
        // Root gets null as its parent argument, which makes it the top of the tree; every other
        // node in this method is given root instead.
        ConfigNode root = new ConfigNode("playlist-metadata", null);
        // Wrapped before any child exists; the same wrapper object is returned at the end, after
        // all addChild calls on root have run.
        final ElementWrapper wrapper = new ElementWrapper(root);

        // Disc
        disc = new ConfigNode("disc", root);
        // Like every attribute in this method, these are literal strings; nothing here parses,
        // range-checks or validates them.
        disc.putAttribute("name", "Dolby CES_DEMO_JORDAN");
        // The disc id is a 32-digit string passed through as is; playlist ids below use a separate
        // five-digit form.
        disc.putAttribute("id", "44697363203100000000000000000000");
        // Appended first, so the disc comes before every playlist among root's children.
        root.addChild(disc);

        // Playlist: Menu Loop
        playlist = new ConfigNode("playlist", root);
        // The only playlist with no aud attribute, and one of two (with 00027) that set playitems.
        playlist.putAttribute("name", "Menu Loop");
        playlist.putAttribute("id", "00000");
        // presentation, width, height and aspect are identical on all 45 playlists; 3840:2160
        // reduces by 240 to 16:9, matching the aspect string.
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        // framerate is an integer string; the values used in this method are 23976, 60000 and
        // 25000.
        playlist.putAttribute("framerate", "23976");
        // Equals playitems times the chapter step: 50 × 30030 = 1501500.
        playlist.putAttribute("duration_ms", "1501500");
        playlist.putAttribute("angles", "1");
        // Matches the chapter count: values run from 3603600 to 5075070 in steps of 30030, giving
        // (5075070 − 3603600) / 30030 = 49 steps, so 50 entries.
        playlist.putAttribute("playitems", "50");
        // Chapters are one comma-separated string in ascending order, not a list. Editing it
        // without also changing playitems and duration_ms breaks the 50 × 30030 relation they
        // share.
        playlist.putAttribute("chapters", "3603600,3633630,3663660,3693690,3723720,3753750,3783780,3813810,3843840,3873870,3903900,3933930,3963960,3993990,4024020,4054050,4084080,4114110,4144140,4174170,4204200,4234230,4264260,4294290,4324320,4354350,4384380,4414410,4444440,4474470,4504500,4534530,4564560,4594590,4624620,4654650,4684680,4714710,4744740,4774770,4804800,4834830,4864860,4894890,4924920,4954950,4984980,5015010,5045040,5075070");
        // Each block follows this order: construct, set every attribute, then append with
        // addChild.
        root.addChild(playlist);

        // Playlist: Art of India
        playlist = new ConfigNode("playlist", root);
        // A name with a leading underscore goes with three aud entries; the names without it
        // (00025 and 00027 to 00046) go with two.
        playlist.putAttribute("name", "_Art of India");
        // Ids are five-digit, zero-padded strings, so text order and numeric order agree when two
        // ids are compared.
        playlist.putAttribute("id", "00001");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        // 60000 appears on 00001, 00005, 00006, 00008 and their counterparts 00028, 00032, 00033
        // and 00035.
        playlist.putAttribute("framerate", "60000");
        playlist.putAttribute("duration_ms", "74583");
        // aud is stored as one comma-separated string; here it has three entries.
        playlist.putAttribute("aud", "eng,eng,eng");
        // angles has a single entry on every playlist except 00027, whose value is 1,1.
        playlist.putAttribute("angles", "1");
        // The gap between the chapters is 3674550 − 3600000 = 74550, beside duration_ms 74583. The
        // two fields are set separately and neither is derived from the other here.
        playlist.putAttribute("chapters", "3600000,3674550");
        root.addChild(playlist);

        // Playlist: Chameleon
        playlist = new ConfigNode("playlist", root);
        // For a 23976 entry: 3666288 − 3603600 = 62688, against duration_ms 62771.
        playlist.putAttribute("name", "_Chameleon");
        playlist.putAttribute("id", "00002");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        // 23976 is the most common framerate; every playlist using it starts its chapters at
        // 3603600.
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "62771");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3666288");
        root.addChild(playlist);
        
        // Playlist: Core Universe
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3791454 − 3603600 = 187854, against duration_ms 187938.
        playlist.putAttribute("name", "_Core Universe");
        playlist.putAttribute("id", "00003");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "187938");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3791454");
        root.addChild(playlist);
        
        // Playlist: Escape
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3827907 − 3603600 = 224307, beside duration_ms 224391.
        playlist.putAttribute("name", "_Escape");
        playlist.putAttribute("id", "00004");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "224391");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3827907");
        root.addChild(playlist);
        
        // Playlist: Food
        playlist = new ConfigNode("playlist", root);
        // Its first chapter is 1440000, where the other 60000 and 25000 entries start at 3600000.
        // The gap 1513533 − 1440000 = 73533 sits beside duration_ms 73567.
        playlist.putAttribute("name", "_Food of India");
        playlist.putAttribute("id", "00005");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "60000");
        playlist.putAttribute("duration_ms", "73567");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "1440000,1513533");
        root.addChild(playlist);
        
        // Playlist: Landscapes
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3672217 − 3600000 = 72217, against duration_ms 72250.
        playlist.putAttribute("name", "_Landscapes of India");
        playlist.putAttribute("id", "00006");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "60000");
        playlist.putAttribute("duration_ms", "72250");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3600000,3672217");
        root.addChild(playlist);
        
        // Playlist: Leviathan
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3646393 − 3603600 = 42793, beside duration_ms 42876.
        playlist.putAttribute("name", "_Leviathan");
        playlist.putAttribute("id", "00007");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "42876");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3646393");
        root.addChild(playlist);
        
        // Playlist: People
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3673967 − 3600000 = 73967, against duration_ms 74000.
        playlist.putAttribute("name", "_People of India");
        playlist.putAttribute("id", "00008");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "60000");
        playlist.putAttribute("duration_ms", "74000");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3600000,3673967");
        root.addChild(playlist);
        
        // Playlist: Pufferfish
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3646893 − 3603600 = 43293, beside duration_ms 43377.
        playlist.putAttribute("name", "_Pufferfish");
        playlist.putAttribute("id", "00009");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "43377");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3646893");
        root.addChild(playlist);
        
        // Playlist: Kingdom of Colours
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "_Kingdom of Colours");
        playlist.putAttribute("id", "00010");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        // 25000 appears only here and on 00037. The chapters give 3742960 − 3600000 = 142960,
        // against duration_ms 143040.
        playlist.putAttribute("framerate", "25000");
        playlist.putAttribute("duration_ms", "143040");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3600000,3742960");
        root.addChild(playlist);
        
        // Playlist: Haleakala
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3672836 − 3603600 = 69236, beside duration_ms 69319.
        playlist.putAttribute("name", "_Haleakala");
        playlist.putAttribute("id", "00011");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "69319");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3672836");
        root.addChild(playlist);
        
        // Playlist: Volcanos
        playlist = new ConfigNode("playlist", root);
        // Its attributes are written as separate literals, so editing this block leaves every
        // other block unchanged.
        playlist.putAttribute("name", "_Volcanos");
        playlist.putAttribute("id", "00012");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "69319");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3672836");
        root.addChild(playlist);
        
        // Playlist: Waterfalls
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3701364 − 3603600 = 97764, against duration_ms 97848.
        playlist.putAttribute("name", "_Waterfalls");
        playlist.putAttribute("id", "00013");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "97848");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3701364");
        root.addChild(playlist);
        
        // Playlist: Kong
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3710582 − 3603600 = 106982, beside duration_ms 107107.
        playlist.putAttribute("name", "_Kong Skull Island");
        playlist.putAttribute("id", "00014");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "107107");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3710582");
        root.addChild(playlist);
        
        // Playlist: Evil
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "_Resident Evil Vendetta");
        // Nothing in this method checks that ids are consecutive or unique; each is just a
        // putAttribute value.
        playlist.putAttribute("id", "00016");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "169836");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        // Chapter gap 3773353 − 3603600 = 169753, against duration_ms 169836.
        playlist.putAttribute("chapters", "3603600,3773353");
        root.addChild(playlist);
        
        // Playlist: Lego Batman
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3716254 − 3603600 = 112654, beside duration_ms 112738.
        playlist.putAttribute("name", "_The Lego Batman Movie");
        playlist.putAttribute("id", "00017");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "112738");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3716254");
        root.addChild(playlist);
        
        // Playlist: Valerian Battle
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "_Valerian Battle");
        playlist.putAttribute("id", "00018");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        // 159409 also equals 3763009 − 3603600, the first chapter gap of 00027, and is one term of
        // that playlist's duration_ms.
        playlist.putAttribute("duration_ms", "159409");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3762926");
        root.addChild(playlist);
        
        // Playlist: Wonder Woman Rescue
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3656069 − 3603600 = 52469, against duration_ms 52553.
        playlist.putAttribute("name", "_Wonder Woman Rescue");
        playlist.putAttribute("id", "00020");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "52553");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters",  "3603600,3656069");
        root.addChild(playlist);
        
        // Playlist: Kishi Bashi
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3818440 − 3603600 = 214840, beside duration_ms 214923.
        playlist.putAttribute("name", "_Kishi Bashi");
        playlist.putAttribute("id", "00021");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "214923");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3818440");
        root.addChild(playlist);
        
        // Playlist: Major Lazer
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3777482 − 3603600 = 173882, against duration_ms 173966.
        playlist.putAttribute("name", "_Major Lazer");
        playlist.putAttribute("id", "00022");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "173966");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3777482");
        root.addChild(playlist);
        
        // Playlist: The Wild
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3760548 − 3603600 = 156948, beside duration_ms 157032.
        playlist.putAttribute("name", "_The Wild");
        playlist.putAttribute("id", "00023");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "157032");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3760548");
        root.addChild(playlist);
        
        // Playlist: Wonder Woman Shield
        playlist = new ConfigNode("playlist", root);
        // Its duration_ms and chapters equal those of 00025 below, which differs in name, id and
        // aud count.
        playlist.putAttribute("name", "_Wonder Woman Shield");
        playlist.putAttribute("id", "00024");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "130380");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3733897");
        root.addChild(playlist);
        
        // Playlist: Valerian Sky Falling
        playlist = new ConfigNode("playlist", root);
        // Chapter gap 3778441 − 3603600 = 174841. Its duration_ms 174925 is the second term of
        // 00027's duration_ms.
        playlist.putAttribute("name", "_Valerian Sky Falling");
        playlist.putAttribute("id", "00026");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "174925");
        playlist.putAttribute("aud", "eng,eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3778441");
        root.addChild(playlist);
        
        // Playlist: Wonder Woman
        playlist = new ConfigNode("playlist", root);
        // This block runs after the one for 00026, so among root's children 00025 sits after
        // 00026; position does not follow id order.
        playlist.putAttribute("name", "Wonder Woman");
        playlist.putAttribute("id", "00025");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "130380");
        // From here on, aud has two entries per playlist, paired with names that have no leading
        // underscore.
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3733897");
        root.addChild(playlist);
        
        // Playlist: Valerian
        playlist = new ConfigNode("playlist", root);
        // One of two playlists with playitems, and the only one with more than one angles entry.
        playlist.putAttribute("name", "Valerian");
        playlist.putAttribute("id", "00027");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        // Equals the two single-item durations added: 159409 (00018) + 174925 (00026) = 334334.
        playlist.putAttribute("duration_ms", "334334");
        playlist.putAttribute("aud", "eng,eng");
        // Two entries, matching playitems 2 on the next line.
        playlist.putAttribute("angles", "1,1");
        playlist.putAttribute("playitems", "2");
        // Three chapter values give two gaps: 3763009 − 3603600 = 159409 and 3937851 − 3763009 =
        // 174842.
        playlist.putAttribute("chapters", "3603600,3763009,3937851");
        root.addChild(playlist);
        
        // Playlist: Art of India
        playlist = new ConfigNode("playlist", root);
        // Ids 00028 to 00046 reuse, in order, the framerate, duration_ms and chapters of 00001 to
        // 00014, 00016, 00017 and 00021 to 00023, with two aud entries instead of three.
        playlist.putAttribute("name", "Art of India");
        playlist.putAttribute("id", "00028");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "60000");
        playlist.putAttribute("duration_ms", "74583");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3600000,3674550");
        // The block for 00028 follows the same construct, fill, append order as the underscore
        // entries above it.
        root.addChild(playlist);

        // Playlist: Chameleon
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Chameleon");
        playlist.putAttribute("id", "00029");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "62771");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        // Same chapters as 00002, written as a separate literal; changing one copy does not change
        // the other.
        playlist.putAttribute("chapters", "3603600,3666288");
        root.addChild(playlist);
        
        // Playlist: Core Universe
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Core Universe");
        playlist.putAttribute("id", "00030");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "187938");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        // Same chapter values as 00003: gap 187854, against duration_ms 187938.
        playlist.putAttribute("chapters", "3603600,3791454");
        root.addChild(playlist);
        
        // Playlist: Escape
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Escape");
        playlist.putAttribute("id", "00031");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "224391");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        // Same values as 00004; the gap 224307 sits beside duration_ms 224391.
        playlist.putAttribute("chapters", "3603600,3827907");
        root.addChild(playlist);
        
        // Playlist: Food
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Food of India");
        playlist.putAttribute("id", "00032");        
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "60000");
        playlist.putAttribute("duration_ms", "73567");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        // Starts at 1440000 like 00005, unlike the other 60000 entries in this second group, which
        // start at 3600000.
        playlist.putAttribute("chapters", "1440000,1513533");
        root.addChild(playlist);
        
        // Playlist: Landscapes
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Landscapes of India");
        playlist.putAttribute("id", "00033");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "60000");
        playlist.putAttribute("duration_ms", "72250");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        // Same as 00006: 3672217 − 3600000 = 72217.
        playlist.putAttribute("chapters", "3600000,3672217");
        root.addChild(playlist);
        
        // Playlist: Leviathan
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Leviathan");
        playlist.putAttribute("id", "00034");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "42876");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        // Same as 00007: 3646393 − 3603600 = 42793, beside duration_ms 42876.
        playlist.putAttribute("chapters", "3603600,3646393");
        root.addChild(playlist);
        
        // Playlist: People
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "People of India");
        playlist.putAttribute("id", "00035");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "60000");
        playlist.putAttribute("duration_ms", "74000");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        // Same as 00008: the gap of 73967 sits against duration_ms 74000.
        playlist.putAttribute("chapters", "3600000,3673967");
        root.addChild(playlist);
        
        // Playlist: Pufferfish
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Pufferfish");
        playlist.putAttribute("id", "00036");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "43377");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        // Same as 00009: 3646893 − 3603600 = 43293.
        playlist.putAttribute("chapters", "3603600,3646893");
        root.addChild(playlist);
        
        // Playlist: Kingdom of Colours
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Kingdom of Colours");
        playlist.putAttribute("id", "00037");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        // The second and last 25000 entry, paired with 00010.
        playlist.putAttribute("framerate", "25000");
        playlist.putAttribute("duration_ms", "143040");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3600000,3742960");
        root.addChild(playlist);
        
        // Playlist: Haleakala
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Haleakala");
        playlist.putAttribute("id", "00038");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "69319");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3672836");
        // Same as 00011: 3672836 − 3603600 = 69236, beside duration_ms 69319.
        root.addChild(playlist);
        
        // Playlist: Volcanos
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Volcanos");
        playlist.putAttribute("id", "00039");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "69319");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3672836");
        // Chapters and duration_ms repeat those of 00012.
        root.addChild(playlist);
        
        // Playlist: Waterfalls
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Waterfalls");
        playlist.putAttribute("id", "00040");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "97848");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3701364");
        // Same as 00013: the gap of 97764 against duration_ms 97848.
        root.addChild(playlist);
        
        // Playlist: Kong
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Kong Skull Island");
        playlist.putAttribute("id", "00041");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "107107");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3710582");
        // Same as 00014: 3710582 − 3603600 = 106982.
        root.addChild(playlist);
        
        // Playlist: Evil
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Resident Evil Vendetta");
        playlist.putAttribute("id", "00042");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "169836");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3773353");
        // Same as 00016: the gap of 169753 beside duration_ms 169836.
        root.addChild(playlist);
        
        // Playlist: Lego Batman
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "The Lego Batman Movie");
        playlist.putAttribute("id", "00043");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "112738");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3716254");
        // Same as 00017: 3716254 − 3603600 = 112654.
        root.addChild(playlist);
        
        // Playlist: Kishi Bashi
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Kishi Bashi");
        playlist.putAttribute("id", "00044");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "214923");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3818440");
        // Same as 00021: the gap of 214840 against duration_ms 214923.
        root.addChild(playlist);
        
        // Playlist: Major Lazer
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "Major Lazer");
        playlist.putAttribute("id", "00045");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "173966");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3777482");
        // Same as 00022: 3777482 − 3603600 = 173882.
        root.addChild(playlist);
        
        // Playlist: The Wild
        playlist = new ConfigNode("playlist", root);
        playlist.putAttribute("name", "The Wild");
        playlist.putAttribute("id", "00046");
        playlist.putAttribute("presentation", "2D");
        playlist.putAttribute("width", "3840");
        playlist.putAttribute("height", "2160");
        playlist.putAttribute("aspect", "16:9 display");
        playlist.putAttribute("framerate", "23976");
        playlist.putAttribute("duration_ms", "157032");
        playlist.putAttribute("aud", "eng,eng");
        playlist.putAttribute("angles", "1");
        playlist.putAttribute("chapters", "3603600,3760548");
        // The last append: the same values as 00023, making 45 playlists after the disc, 46
        // children in all.
        root.addChild(playlist);

        // Returns the wrapper built around root before the first child was added.
        return wrapper;
    }
}
