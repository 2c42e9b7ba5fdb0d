/*
 * Gives one shared object type instance, named MirSummaryMap, which callers reach through
 * getInstance.
 */
package MITI.bridges.bo.mm.dbuiobject;

import com.bobj.mm.sdk.DBUIObjectType;

/**
 * MirSummaryMap Object Type.
 */
public final class DBUIOTMirSummaryMap extends DBUIObjectType {
    // SINGLETON ACCESS
    private static final DBUIOTMirSummaryMap INSTANCE = new DBUIOTMirSummaryMap();

    public static DBUIOTMirSummaryMap getInstance() {
        return INSTANCE;
    }

    /**
     * Private, so the static field holds the only instance this code creates.
     */
    private DBUIOTMirSummaryMap() {
        super("MirSummaryMap");
    }
}
