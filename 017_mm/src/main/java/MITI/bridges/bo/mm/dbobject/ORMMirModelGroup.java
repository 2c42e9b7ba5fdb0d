package MITI.bridges.bo.mm.dbobject;

/**
 * The ORM record of a row of the MirModelGroup table (see objecttypes/MirModelGroup.xml), behind a
 * DBUIOMirModelGroup. Its columns are read and written by the server's ORM layer.
 */
public class ORMMirModelGroup {
}
