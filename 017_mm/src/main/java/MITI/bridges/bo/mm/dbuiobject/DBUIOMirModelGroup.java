/*
 * Builds the UI-side object for MirModelGroup. It wraps a new ORMMirModelGroup, takes its type
 * from the shared DBUIOTMirModelGroup singleton, and attaches one attribute that pairs the first
 * descriptor with the label "name" and an empty starting value.
 */
package MITI.bridges.bo.mm.dbuiobject;

import MITI.bridges.bo.mm.dbobject.ORMMirModelGroup;

import com.bobj.mm.core.ui.UIAttribute;
import com.bobj.mm.core.ui.UIAttributeDescriptor;
import com.bobj.mm.sdk.DBUIObject;
import com.bobj.mm.sdk.SDKException;

/**
 * DBUIO for MirModelGroup.
 */
public final class DBUIOMirModelGroup extends DBUIObject {

    // ----------------------------------------------------
    // UIATTRIBUTE DESCRIPTORS
    // ----------------------------------------------------

    /**
     * MirModelGroup attribute descriptors.
     */
    public static final UIAttributeDescriptor[] DESCRIPTORS = initUIAttributeDescriptors("MirModelGroup");

    // ----------------------------------------------------
    // METHODS
    // ----------------------------------------------------

    /**
     * Create a DBUIOMirModelGroup.
     * @throws SDKException if any problem occurs
     */
    public DBUIOMirModelGroup() throws SDKException {
        super(new ORMMirModelGroup());
        // The type comes from a singleton, so every instance shares one type object.
        setObjectType(DBUIOTMirModelGroup.getInstance());
        setAttributes(attributes);
    }

    /**
     * Instance initializers run right after super(...) returns. This array is therefore already
     * filled when the constructor passes it to setAttributes, even though it is declared below.
     */
    private UIAttribute[] attributes = {
        new UIAttribute(DESCRIPTORS[0], "name", "")
    };

}
