/*
 * Builds the UI-side object for MirSummaryMap. It wraps a new ORMMirSummaryMap, takes its type
 * from the DBUIOTMirSummaryMap singleton, and attaches eleven attributes. Each attribute pairs one
 * entry of the static DESCRIPTORS array, which is fetched once by type name when the class loads,
 * with a label and an empty starting value.
 */
package MITI.bridges.bo.mm.dbuiobject;

import MITI.bridges.bo.mm.dbobject.ORMMirSummaryMap;

import com.bobj.mm.core.ui.UIAttribute;
import com.bobj.mm.core.ui.UIAttributeDescriptor;
import com.bobj.mm.sdk.DBUIObject;
import com.bobj.mm.sdk.SDKException;

public final class DBUIOMirSummaryMap extends DBUIObject {

    // ----------------------------------------------------
    // UIATTRIBUTE DESCRIPTORS
    // ----------------------------------------------------

    /**
     * MirSummaryMap attribute descriptors.
     */
    public static final UIAttributeDescriptor[] DESCRIPTORS = initUIAttributeDescriptors("MirSummaryMap");

    // ----------------------------------------------------
    // METHODS
    // ----------------------------------------------------

    /**
     * Create a DBUIOMirSummaryMap.
     * @throws SDKException if any problem occurs
     */
    public DBUIOMirSummaryMap() throws SDKException {
        // A fresh ORM object is made for each instance and handed to the superclass before any
        // field of this class is set.
        super(new ORMMirSummaryMap());
        setObjectType(DBUIOTMirSummaryMap.getInstance());
        setAttributes(attributes);
    }

    /**
     * Labels are tied to descriptor positions 0 to 10 in order, so reordering one side without the
     * other pairs a label with the wrong descriptor. If DESCRIPTORS has fewer than eleven entries,
     * construction fails with ArrayIndexOutOfBoundsException.
     */
    private UIAttribute[] attributes = {
        new UIAttribute(DESCRIPTORS[0], "description", ""),
        new UIAttribute(DESCRIPTORS[1], "name", ""),
        new UIAttribute(DESCRIPTORS[2], "native id", ""),
        
        new UIAttribute(DESCRIPTORS[3], "native type", ""),
        new UIAttribute(DESCRIPTORS[4], "operation", ""),
        new UIAttribute(DESCRIPTORS[5], "aggregated", ""),
        
        new UIAttribute(DESCRIPTORS[6], "external content id", ""),
        new UIAttribute(DESCRIPTORS[7], "decorations", ""),
        new UIAttribute(DESCRIPTORS[8], "bulk", ""),
        
        new UIAttribute(DESCRIPTORS[9], "control operation", ""),
        new UIAttribute(DESCRIPTORS[10], "constant", "")
    };

}
