/*
 * Holds the one shared object type for MirModelGroup, named by that string. The private
 * constructor and the eagerly built static instance allow only one per loaded class.
 */
package MITI.bridges.bo.mm.dbuiobject;

import com.bobj.mm.sdk.DBUIObjectType;

/**
 * MirModelGroup Object Type.
 */
public final class DBUIOTMirModelGroup extends DBUIObjectType {
    // SINGLETON ACCESS
    private static final DBUIOTMirModelGroup INSTANCE = new DBUIOTMirModelGroup();

    public static DBUIOTMirModelGroup getInstance() {
        return INSTANCE;
    }

    private DBUIOTMirModelGroup() {
        super("MirModelGroup");
    }
}
