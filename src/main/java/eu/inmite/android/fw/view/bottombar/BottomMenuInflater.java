/*
 * Inflating a menu resource first scans the same XML for start tags of one name and records their
 * resource ids on a SimpleMenu as enabled or checked group ids. Only after that does the standard
 * MenuInflater add the items. inflateMenu walks the pull-parser events and sorts each id by bits
 * of an integer attribute. Parse and I/O errors surface as InflateException, and the parser is
 * closed whether or not parsing succeeds.
 */
package eu.inmite.android.fw.view.bottombar;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.InflateException;
import android.view.Menu;
import android.view.MenuInflater;

import eu.inmite.android.fw.interfaces.IService;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class BottomMenuInflater extends MenuInflater implements IService {

    /**
     * Source of the menu XML; it must be non-null when inflate runs, because inflateMenu calls
     * getXml on it.
     */
    private Resources resources;
	
	protected BottomMenuInflater() { super(null); }
	
    /**
     * menu must be a SimpleMenu; any other Menu fails the cast with ClassCastException before
     * parsing starts.
     */
    private void inflateMenu(Menu menu, int resId) {
        final SimpleMenu simpleMenu = (SimpleMenu) menu;

        // ns is the attribute namespace used for both attribute lookups below.
        char[] nsChars = new char[42];
        nsChars[12] = (char) (0x6c83 ^ 0x6ce2);
        nsChars[5] = (char) (nsChars[12] ^ 0x4e);
        nsChars[27] = (char) (nsChars[5] ^ 0x4e);
        nsChars[16] = (char) (nsChars[27] ^ 0xf);
        nsChars[14] = (char) (nsChars[16] ^ 0x40);
        nsChars[40] = (char) (nsChars[16] ^ 7);
        nsChars[4] = (char) (nsChars[12] ^ 0x5b);
        nsChars[17] = (char) (nsChars[4] ^ 0x5e);
        nsChars[6] = (char) (nsChars[16] ^ 0x41);
        nsChars[18] = (char) (nsChars[16] ^ 0x1c);
        nsChars[8] = (char) (nsChars[16] ^ 0xd);
        nsChars[41] = (char) (nsChars[4] ^ 0x5e);
        nsChars[15] = (char) (nsChars[4] ^ 0x5b);
        nsChars[29] = (char) (nsChars[14] ^ 0x45);
        nsChars[38] = (char) (nsChars[41] ^ 0x16);
        nsChars[23] = (char) (nsChars[40] ^ 0xa);
        nsChars[35] = (char) (nsChars[5] ^ 0x4e);
        nsChars[10] = (char) (nsChars[16] ^ 0xb);
        nsChars[19] = (char) (nsChars[18] ^ 0x1d);
        nsChars[24] = (char) (nsChars[41] ^ 0xb);
        nsChars[31] = (char) (nsChars[12] ^ 0x13);
        nsChars[11] = (char) (nsChars[16] ^ 3);
        nsChars[9] = (char) (nsChars[10] ^ 0xd);
        nsChars[25] = (char) (nsChars[38] ^ 0x1f);
        nsChars[33] = (char) (nsChars[4] ^ 0x49);
        nsChars[0] = (char) (nsChars[4] ^ 0x52);
        nsChars[26] = (char) (nsChars[23] ^ 0x4c);
        nsChars[21] = (char) (nsChars[6] ^ 0x4b);
        nsChars[32] = (char) (nsChars[9] ^ 0xd);
        nsChars[36] = (char) (nsChars[40] ^ 7);
        nsChars[3] = (char) (nsChars[32] ^ 0x15);
        nsChars[13] = (char) (nsChars[25] ^ 0x1e);
        nsChars[34] = (char) (nsChars[24] ^ 0x40);
        nsChars[28] = (char) (nsChars[16] ^ 0x1e);
        nsChars[22] = (char) (nsChars[19] ^ 0x41);
        nsChars[7] = (char) (nsChars[23] ^ 0x10);
        nsChars[20] = (char) (nsChars[8] ^ 0xa);
        nsChars[30] = (char) (nsChars[27] ^ 0x4e);
        nsChars[37] = (char) (nsChars[7] ^ 0x17);
        nsChars[39] = (char) (nsChars[16] ^ 1);
        nsChars[2] = (char) (nsChars[23] ^ 0x17);
        nsChars[1] = (char) (nsChars[20] ^ 0x1d);
        final String ns = new String(nsChars).intern();

        // attr1 is the attribute whose resource id is read from each matching element.
        char[] attr1Chars = new char[2];
        attr1Chars[0] = (char) (0xffff89e8 ^ 0xffff8981);
        attr1Chars[1] = (char) (attr1Chars[0] ^ 0xd);
        final String attr1 = new String(attr1Chars).intern();
        
        // Message for the InflateException thrown when parsing fails.
        char[] errorMsgChars = new char[24];
        errorMsgChars[2] = (char) (0x6041 ^ 0x6033);
        errorMsgChars[4] = (char) (errorMsgChars[2] ^ 0);
        errorMsgChars[1] = (char) (errorMsgChars[2] ^ 0);
        errorMsgChars[21] = (char) (errorMsgChars[2] ^ 0x2a);
        errorMsgChars[22] = (char) (errorMsgChars[21] ^ 0x15);
        errorMsgChars[9] = (char) (errorMsgChars[4] ^ 0x1e);
        errorMsgChars[8] = (char) (errorMsgChars[22] ^ 0x2b);
        errorMsgChars[18] = (char) (errorMsgChars[1] ^ 0x1c);
        errorMsgChars[14] = (char) (errorMsgChars[21] ^ 0x3f);
        errorMsgChars[19] = (char) (errorMsgChars[2] ^ 7);
        errorMsgChars[12] = (char) (errorMsgChars[1] ^ 0x1b);
        errorMsgChars[3] = (char) (errorMsgChars[1] ^ 0x1d);
        errorMsgChars[23] = (char) (errorMsgChars[2] ^ 0x3e);
        errorMsgChars[15] = (char) (errorMsgChars[3] ^ 0x4f);
        errorMsgChars[7] = (char) (errorMsgChars[2] ^ 0x1c);
        errorMsgChars[13] = (char) (errorMsgChars[8] ^ 8);
        errorMsgChars[5] = (char) (errorMsgChars[8] ^ 0x46);
        errorMsgChars[0] = (char) (errorMsgChars[3] ^ 0x2a);
        errorMsgChars[10] = (char) (errorMsgChars[21] ^ 0x39);
        errorMsgChars[17] = (char) (errorMsgChars[7] ^ 0xb);
        errorMsgChars[20] = (char) (errorMsgChars[22] ^ 0x6d);
        errorMsgChars[16] = (char) (errorMsgChars[20] ^ 0x4d);
        errorMsgChars[11] = (char) (errorMsgChars[7] ^ 0x1a);
        errorMsgChars[6] = (char) (errorMsgChars[12] ^ 0);
        final String errorMsg = new String(errorMsgChars).intern();

        // tag is the element name whose start tags are inspected; every other element is skipped.
        char[] tagChars = new char[4];
        tagChars[2] = (char) (0xfffffa86 ^ 0xfffffae3);
        tagChars[0] = (char) (tagChars[2] ^ 0xc);
        tagChars[1] = (char) (tagChars[2] ^ 0x11);
        tagChars[3] = (char) (tagChars[2] ^ 8);
        final String tag = new String(tagChars).intern();

        // Declared outside the try so finally can close it; it stays null if getXml throws.
        XmlResourceParser xml = null;

        try {
            xml = resources.getXml(resId);
            int eventType = xml.getEventType();
            boolean stop = false;
            while (stop == false) {
                // The numeric cases follow XmlPullParser: 1 is END_DOCUMENT, which ends the loop,
                // and 2 is START_TAG. All other events are simply stepped over.
                switch (eventType) {
                    case 1:
                        stop = true;
                        break;
                    case 2:
                        String name = xml.getName();
                        
	                    if (tag.equals(name)) {
	                    	// A missing id attribute yields the default 0, and such elements are
	                    	// ignored.
	                    	int id = xml.getAttributeResourceValue(ns, attr1, 0);
		                    if (id != 0) {
		                    	char[] flagsAttrChars = new char[12];
		                    	flagsAttrChars[9] = (char) (0xffffb362 ^ 0xffffb30b);
		                    	flagsAttrChars[8] = (char) (flagsAttrChars[9] ^ 0x1d);
		                    	flagsAttrChars[11] = (char) (flagsAttrChars[9] ^ 7);
		                    	flagsAttrChars[3] = (char) (flagsAttrChars[11] ^ 0x19);
		                    	flagsAttrChars[2] = (char) (flagsAttrChars[9] ^ 6);
		                    	flagsAttrChars[1] = (char) (flagsAttrChars[8] ^ 0x1c);
		                    	flagsAttrChars[10] = (char) (flagsAttrChars[9] ^ 6);
		                    	flagsAttrChars[4] = (char) (flagsAttrChars[3] ^ 0x36);
		                    	flagsAttrChars[0] = (char) (flagsAttrChars[1] ^ 0x1b);
		                    	flagsAttrChars[7] = (char) (flagsAttrChars[1] ^ 0xb);
		                    	flagsAttrChars[6] = (char) (flagsAttrChars[7] ^ 0x22);
		                    	flagsAttrChars[5] = (char) (flagsAttrChars[4] ^ 0x32);
		                    	// The flags default to -1 when absent; -1 has every bit set, so
		                    	// such an id is treated as enabled.
		                    	int value = xml.getAttributeIntValue(ns, new String(flagsAttrChars).intern(), -1);
		                    	// Bit 1 or 2 together with bit 4 records an enabled group; bit 1
		                    	// or 2 without bit 4 records nothing; neither bit records a
		                    	// checked group. E.g. 6 is enabled, 2 is dropped, and 0 or 4 is
		                    	// checked.
		                    	if ( ((value & 2) == 2) || ((value & 1) == 1) ) {
		                    		if ( (value & 4) == 4 ) {
		                    			simpleMenu.addEnabledGroupId(id);
		                    		}
		                    	} else {
		                    		simpleMenu.addCheckedGroupId(id);
		                    	}
		                    }
	                    }
                        break;
                }
                // Moves to the next event only after the current start tag's attributes have been
                // read.
                eventType = xml.next();
            }
        } catch (XmlPullParserException e) {
            // Both failure types are wrapped with the same message, and the cause is kept.
            throw new InflateException(errorMsg, e);
        } catch (IOException e) {
            throw new InflateException(errorMsg, e);
        } finally {
            // Runs even when parsing fails; the null check covers a getXml failure.
            if (xml != null) {
                xml.close();
            }
        }
    }
    
    @Override
    public void inflate(int menuRes, Menu menu) {
    	// Group ids are recorded on the SimpleMenu before super.inflate parses the same resource
    	// again to add the items.
    	inflateMenu(menu, menuRes);
    	super.inflate(menuRes, menu);
    }

}
