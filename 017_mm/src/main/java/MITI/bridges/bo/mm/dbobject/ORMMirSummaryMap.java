package MITI.bridges.bo.mm.dbobject;

/**
 * The ORM record of a row of the MirSummaryMap table (see objecttypes/MirSummaryMap.xml), behind a
 * DBUIOMirSummaryMap. Its columns are read and written by the server's ORM layer.
 */
public class ORMMirSummaryMap {
}
