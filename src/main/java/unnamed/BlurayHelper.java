/*
 * Static helpers for a BD-J xlet that build file paths from system and xlet properties, read and
 * write player registers, start disc titles and decode packed register values. The class holds no
 * instance state. Its only shared data is the alias table, filled once at class load and read by
 * decodeLanguage.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;

import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContext;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.bluray.ti.Disc;
import org.bluray.ti.DiscManager;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;

public class BlurayHelper {
	
	/*
	 * Alternative language codes mapped to the code used for lookups
	 */
	static final HashMap<String,String> languageMap=new HashMap<String,String>();
	static {
		languageMap.put("ang", "eng");
		languageMap.put("cpe", "eng");
		languageMap.put("enm", "eng");
		languageMap.put("enu", "eng");
		languageMap.put("enw", "eng");

		languageMap.put("cpf", "fra");
		languageMap.put("fre", "fra");
		languageMap.put("frm", "fra");
		languageMap.put("fro", "fra");
		
		languageMap.put("ger", "deu");
		languageMap.put("gem", "deu");
		languageMap.put("gmh", "deu");
		languageMap.put("goh", "deu");
		languageMap.put("nds", "deu");
		
		languageMap.put("esl", "spa");
		
		languageMap.put("nla", "nld");
		languageMap.put("dum", "nld");
		languageMap.put("dut", "nld");
		
		languageMap.put("chi", "zho");
		
		languageMap.put("grc", "ell");
		languageMap.put("gre", "ell");
		
		languageMap.put("nno", "nor");
		languageMap.put("nob", "nor");
		
		languageMap.put("cpp", "por");
		
		languageMap.put("sve", "swe");
		
		languageMap.put("ota", "tur");
		
		languageMap.put("cze", "ces");
		
	}

	
    public static String getPersistentRoot() throws SecurityException {
    	return System.getProperty("dvb.persistent.root");
    }
    
    public static String getBindingUnitRoot() throws SecurityException {
    	return System.getProperty("bluray.bindingunit.root");
    }
	
    /**
     * Joins the root, org id and disc id with the platform separator and adds no trailing one, so
     * "/bu", "1" and "abc" give "/bu/1/abc" on a '/' system. It returns null as soon as one part
     * is null, checking them in that order.
     */
    public static String getDiscDataPath(XletContext ctx) throws SecurityException {
		
		String bindingPath = getBindingUnitRoot();
		if (bindingPath==null)
			return null;
		else {
			String orgid = BlurayHelper.getOrgId(ctx);
			if (orgid==null)
				return null;
			else {
				String discid = BlurayHelper.getDiscId();
				if (discid==null)
					return null;
				else 
					return bindingPath  + File.separator + orgid + File.separator + discid; 
			}
		}
	}
	
	public static String getOrgId(XletContext ctx) {
		return (String)ctx.getXletProperty("dvb.org.id");
	}
	
	public static String getAppId(XletContext ctx) {
		return (String)ctx.getXletProperty("dvb.app.id");
	}
	
	public static String getDiscId() {
		DiscManager	manager = DiscManager.getDiscManager();
		Disc disc = manager.getCurrentDisc();
		return disc.getId();	
	}
	
	/**
	 * Ends with a separator so a file name can be appended directly: a root of "/vfs" gives
	 * "/vfs/BDMV/". The JAR and PLAYLIST paths below extend this same prefix by one folder.
	 */
	public static String getBdmvPath() {
		StringBuffer sb=new StringBuffer();
		sb.append(System.getProperty("bluray.vfs.root"));
		sb.append(File.separator);
		sb.append("BDMV");
		sb.append(File.separator);
		return sb.toString();
	}

	public static String getJarPath() {
		StringBuffer sb=new StringBuffer();
		sb.append(System.getProperty("bluray.vfs.root"));
		sb.append(File.separator);
		sb.append("BDMV");
		sb.append(File.separator);
		sb.append("JAR");
		sb.append(File.separator);
		return sb.toString();
	}

	public static String getPlaylistPath() {
		StringBuffer sb=new StringBuffer();
		sb.append(System.getProperty("bluray.vfs.root"));
		sb.append(File.separator);
		sb.append("BDMV");
		sb.append(File.separator);
		sb.append("PLAYLIST");
		sb.append(File.separator);
		return sb.toString();
	}
	
	public static void setGpr(int reg,int val) {
		RegisterAccess.getInstance().setGPR(reg, val);
	}
	
	public static int getGpr(int reg) {
		return RegisterAccess.getInstance().getGPR(reg);
	}
	
	/**
	 * Does the same write as setGpr; getGprAlt likewise just calls getGpr.
	 */
	public static void setGprAlt(int reg,int val) {
		RegisterAccess.getInstance().setGPR(reg, val);
	}
	
	public static int getGprAlt(int reg) {
		return getGpr(reg);
	}
	
	public static int getPsr(int reg) {
		return RegisterAccess.getInstance().getPSR(reg);
	}
	
	public static int getPsr4() {
		return RegisterAccess.getInstance().getPSR(4);
	}
	
	public static void jumpToTitle(int title) {
		startTitle(AppContext.getContext(), title, true);
	}
	
    /**
     * Looks up the Title for the title number, casts this xlet's service context to TitleContext
     * and starts the title there. Any Throwable is logged and not rethrown, so callers, including
     * jumpToTitle, get no sign of failure.
     */
    public static void startTitle(XletContext ctx,int titleNumber,boolean grabBlack) {
        try {
            Log.engine("jumping title: "+titleNumber);
            BDLocator loc=new BDLocator(null,titleNumber,-1);
            Title title=(Title)SIManager.createInstance().getService(loc);
            ServiceContext sctx=ServiceContextFactory.getInstance().getServiceContext(ctx);
            TitleContext tctx=(TitleContext)sctx;
            tctx.start(title, grabBlack);
        } catch(Throwable t) {
            Log.logException(t);
        }
    }
    
    /**
     * Three characters are packed one per byte, from bits 16–23 down to bits 0–7, and higher bits
     * are ignored. For example, 0x656E67 gives "eng", and 0x667265 gives "fre", which the alias
     * table turns into "fra".
     */
    public static String decodeLanguage(int code) {
    	StringBuffer sb=new StringBuffer();
    	char c1=(char)((code>>16)&0xff);
    	char c2=(char)((code>>8)&0xff);
    	char c3=(char)((code)&0xff);
    	sb.append(c1);
    	sb.append(c2);
    	sb.append(c3);
    	String lang=sb.toString();
    	if (languageMap.containsKey(lang)) {
    		return languageMap.get(lang);
    	} else {
    		return lang;
    	}
    }
    
    /**
     * Keeps the low 12 bits of PSR 2, so a value of 0x80000003 gives 3.
     */
    public static int getAudioStream() {
    	long psr=getPsr(2);
    	return (int)(psr & 0xFFF);
    }
    
    /**
     * The int is sign-extended when widened, so the 32-bit mask drops the upper half before bit 31
     * is isolated and shifted down. A value of 0x80000001 gives true and 0x00000001 gives false.
     */
    public static boolean isFlagSet() {
    	long psr=getPsr(2);
    	return ((psr & 0xFFFFFFFFL) & 0x80000000L) >> 31 == 1;
    } 
    
    /**
     * An enabled test automator overrides the register. Otherwise the low 16 bits of PSR 19 are
     * used, so 0x12345678 gives 0x5678.
     */
    public static int getCountryCode() {
    	if (TestAutomator.getInstance().isEnabled()) {
    		return TestAutomator.getInstance().getCurrentCountryCode();
        } else {
            return getPsr(19) & 0xFFFF; // 16 bit
        }
    }

}
