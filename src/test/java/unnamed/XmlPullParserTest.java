/*
 * Tests XmlPullParser by writing XML text to a temporary file, parsing it, and checking the root
 * ConfigNode tree it returns. The first test covers nested elements, attributes in either quote
 * style, skipped comments, entity decoding and self-closing elements. The second covers input with
 * no prolog, spaces around '=', unknown entities and a malformed tag.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class XmlPullParserTest {

    static ConfigNode parse(String xml) throws Exception {
        // The temporary file goes in the "target" folder, so that folder must already exist or
        // createTempFile throws.
        File f = File.createTempFile("parser", ".xml", new File("target"));
        f.deleteOnExit();
        FileOutputStream out = new FileOutputStream(f);
        out.write(xml.getBytes("UTF-8"));
        out.close();
        return new XmlPullParser(f).parse().getElement();
    }

    @Test
    public void readsElementsAttributesTextAndSkipsComments() throws Exception {
        ConfigNode root = parse("<?xml version=\"1.0\"?>\n<automator>\n"
                + "  <!-- a comment <stage> -->\n"
                + "  <stage name=\"First Stage\" menu='eng'>\n"
                + "    <state name=\"5\"><setgpr name=\"7\" value=\"1\"/></state>\n"
                + "  </stage>\n"
                + "  <note>Tom &amp; Jerry &lt;3&#33;</note>\n"
                + "  <empty/>\n"
                + "</automator>\n");
        assertEquals("automator", root.getName());
        // The root must have exactly three children (stage, note and empty), so neither the
        // comment nor the whitespace between tags may count as a child.
        assertEquals(3, root.childCount());
        ConfigNode stage = root.getElement(0);
        assertEquals("stage", stage.getName());
        assertEquals("First Stage", stage.getString("name"));
        assertEquals("eng", stage.getString("menu"));
        ConfigNode state = stage.getElement(0);
        assertEquals(1, state.childCount());
        ConfigNode setgpr = state.getElement(0);
        assertEquals("setgpr", setgpr.getName());
        assertEquals("7", setgpr.getString("name"));
        assertEquals(0, setgpr.childCount());
        // The entities decode as follows: "&amp;" becomes '&', "&lt;" becomes '<', and "&#33;"
        // becomes '!'.
        assertEquals("Tom & Jerry <3!", root.getElement(1).getText());
        assertEquals("empty", root.getElement(2).getName());
        assertEquals(0, root.getElement(2).childCount());
    }

    @Test
    public void readsWithoutPrologKeepsUnknownEntitiesAndRejectsAStrayQuote() throws Exception {
        ConfigNode root = parse("<report>\n<PlaylistID Mode = \"2D\" VideoFile='/v/a b.m2ts' />"
                + "<t>&nbsp;&#x41;</t></report>");
        assertEquals("report", root.getName());
        // The attribute is written as "Mode" but is expected under "mode".
        assertEquals("2D", root.getElement(0).getString("mode"));
        assertEquals("/v/a b.m2ts", root.getElement(0).getString("VideoFile"));
        // "&nbsp;" is expected to stay as written, while "&#x41;" decodes to 'A'.
        assertEquals("&nbsp;A", root.getElement(1).getText());
        try {
            parse("<?xml version=\"1.0\"?><a\"b\"/>");
            fail("stray quote read");
        } catch (Exception expected) {
            assertEquals("<<Malformed Xml>>", expected.getMessage());
        }
    }
}
