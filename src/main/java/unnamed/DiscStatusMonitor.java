/*
 * Keeps one shared listener that tracks whether the disc is currently ejected by reacting to disc
 * status events. It also reads the organisation and application ids from an XletContext. It holds
 * a table of three-letter codes. getInstance creates the object on first use, and every later call
 * returns that same object.
 */
package unnamed;

import javax.tv.xlet.XletContext;

import org.bluray.ti.DiscEjectedEvent;
import org.bluray.ti.DiscInsertedEvent;
import org.bluray.ti.DiscStatusEvent;
import org.bluray.ti.DiscStatusListener;

public class DiscStatusMonitor implements DiscStatusListener
{
    private static DiscStatusMonitor instance;

    /**
     * These stay null until readXletProperties finds the matching property.
     */
    private String orgId = null;
    private String appId = null;

    private boolean discEjected = false;
    private int discStatusCode = 0;

    /**
     * The codes are arranged in pairs, so each even index holds a code and the next index holds
     * the code it is paired with.
     */
    private static String LANGUAGE_CODES[] = { "ang", "eng", "cpe", "eng",
            "enm", "eng", "cpf", "fra", "fre", "fra", "frm", "fra", "fro",
            "fra", "ger", "deu", "gem", "deu", "gmh", "deu", "goh", "deu",
            "nds", "deu", "esl", "spa", "cat", "spa", "nla", "nld", "dum",
            "nld", "dut", "nld", "chi", "zho", "grc", "ell", "gre", "ell",
            "nno", "nor", "nob", "nor", "cpp", "por", "sve", "swe", "ota",
            "tur", "cze", "ces" };

    private DiscStatusMonitor()
    {
    }

    public void readXletProperties(XletContext ctx)
    {
        // Only a null field is filled, so later calls keep the first value found, and a property
        // that was absent is looked up again on the next call.
        if (orgId == null)
        {
            orgId = (String) ctx.getXletProperty("dvb.org.id");
        }

        if (appId == null)
        {
            appId = (String) ctx.getXletProperty("dvb.app.id");
        }
    }

    public static DiscStatusMonitor getInstance()
    {
        if (instance == null)
        {
            instance = new DiscStatusMonitor();
        }
        return instance;
    }

    @Override
    public void receiveDiscStatusEvent(DiscStatusEvent evt)
    {
        // Events that are neither insert nor eject leave the flag unchanged.
        if (evt instanceof DiscInsertedEvent)
        {
            discEjected = false;
        }
        else if (evt instanceof DiscEjectedEvent)
        {
            discEjected = true;
        }
    }
}
