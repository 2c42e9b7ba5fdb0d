/*
 * Helpers that find, or create on demand, folder and store-content elements in a model from
 * slash-separated paths. They also link store contents with named connections, add text
 * user-defined properties, order paths by depth and then text, locate the connections file, and
 * parse dates. Each public get* method creates missing elements, while each find* method only
 * looks them up and returns null when something is missing. The path helpers first turn the
 * platform file separator into "/" and strip leading and trailing separators, then walk one
 * segment at a time through getDirectoryFolder.
 */
package MITI.bridges.MicrosoftSqlServerRepositoryAsRs.Import;

import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;
import MITI.util.DateUtil;

import java.io.File;
import java.nio.file.Paths;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class Util {

    // date format used by convertDate
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
    
    /**
     * gets the directory folder element by name
     *
     * @param parent the directory or folder parent of the folder to return
     * @param name the name of the folder to return
     * @param type the native type
     * @return the existing or newly added folder
     */
    public static MIRFolder getDirectoryFolder(MIRElement parent, String name, String type) {
        // Creates and attaches the folder when no folder of that name exists.
        return getDirectoryFolder(parent, name, type, true);
    }

    /**
     * The parent must pass one of the two type checks, or InvalidParameterException is thrown; if
     * the content found under the name fails the folder check, it is treated as missing.
     */
    private static MIRFolder getDirectoryFolder(MIRElement parent, String name, String type, boolean add) {
        MIRFolderContent folderContent = null;
        if (parent.isInstanceOf((short) 157)) {
            MIRFolder folder = (MIRFolder) parent;
            folderContent = folder.getFolderContent(name);
        } else if (parent.isInstanceOf((short) 286)) {
            MIRDirectoryStructureModel directory = (MIRDirectoryStructureModel) parent;
            folderContent = directory.getFolderContent(name);
        } else {
            throw new InvalidParameterException();
        }

        if (folderContent != null && folderContent.isInstanceOf((short) 157)) {
            return (MIRFolder) folderContent;
        } else {
            MIRFolder folder = null;
            // With add false, null is returned instead of a new folder.
            if (add) {
                folder = new MIRFolder();
                folder.setName(name);
                folder.setNativeType(type);
                // The new folder is attached to whichever kind of parent was found above.
                if (parent.isInstanceOf((short) 157)) {
                    ((MIRFolder) parent).addFolderContent(folder);
                }
                if (parent.isInstanceOf((short) 286)) {
                    ((MIRDirectoryStructureModel) parent).addFolderContent(folder);
                }
            }
            return folder;
        }
    }

    /**
     * gets the store content element by name
     *
     * @param parent the parent where to add the result
     * @param name the name of the store content to return
     * @param type the native type
     * @return the existing or newly added store content
     */
    public static MIRStoreContent getStoreContent(MIRElement parent, String name, String type) {
        // Creates and attaches the store content when none of that name exists.
        return getStoreContent(parent, name, type, true);
    }

    private static MIRStoreContent getStoreContent(MIRElement parent, String name, String type, boolean add) {
        MIRFolderContent folderContent = null;
        if (parent.isInstanceOf((short) 157)) {
            MIRFolder folder = (MIRFolder) parent;
            folderContent = folder.getFolderContent(name);
        } else if (parent.isInstanceOf((short) 286)) {
            MIRDirectoryStructureModel directory = (MIRDirectoryStructureModel) parent;
            folderContent = directory.getFolderContent(name);
        } else {
            throw new InvalidParameterException();
        }
        // Content under the name that fails the store-content check counts as missing, so a new
        // element is created when add is true, or null is returned.
        if (folderContent != null && folderContent.isInstanceOf((short) 295)) {
            return (MIRStoreContent) folderContent;
        } else {
            MIRStoreContent storeContent = null;
            if (add) {
                storeContent = new MIRStoreContent();
                storeContent.setName(name);
                storeContent.setNativeType(type);
                if (parent.isInstanceOf((short) 157)) {
                    ((MIRFolder) parent).addFolderContent(storeContent);
                }
                if (parent.isInstanceOf((short) 286)) {
                    ((MIRDirectoryStructureModel) parent).addFolderContent(storeContent);
                }
            }
            return storeContent;
        }
    }

    public static MIRStoreContent findStoreContentByPath(MIRElement parent, String path) {
        // Nothing is created, so the empty type is never used.
        return getStoreContentByPath(parent, path, "", false);
    }

    public static MIRStoreContent getStoreContentByPath(MIRElement parent, String path, String type) {
        return getStoreContentByPath(parent, path, type, true);
    }

    private static MIRStoreContent getStoreContentByPath(MIRElement parent, String path, String type, boolean b) {
        MIRStoreContent storeContent = null;
        // With b true, missing parent folders along the path are created; with b false, a missing
        // one gives null.
        MIRElement folder = getFolderByContentPath(parent, path, b);
        if (folder != null) {
            // The last path segment names the store content.
            String name = MITI.bridges.MicrosoftSqlServerRs.Import.Util.getFileName(path);
            storeContent = getStoreContent(folder, name, type, b);
        }
        return storeContent;
    }

    public static MIRElement findFolderByContentPath(MIRElement parent, String path) {
        return getFolderByContentPath(parent, path, false);
    }

    public static MIRElement getFolderByContentPath(MIRElement parent, String path) {
        return getFolderByContentPath(parent, path, true);
    }

    private static MIRElement getFolderByContentPath(MIRElement parent, String path, boolean b) {
        // Example on Windows: "\\A\\B\\report" becomes "A/B/report", and the folder looked up is
        // "A/B"; a path with no "/" refers to the parent itself.
        path = path.replaceAll(Pattern.quote(File.separator), "/");
        path = trimSeparators(path);
        MIRElement folder = parent;
        if (path.contains("/")) {
            path = path.substring(0, path.lastIndexOf("/"));
            folder = getFolderByPath(parent, path, b);
        }
        return folder;
    }

    public static MIRElement findFolderByPath(MIRElement parent, String path) {
        return getFolderByPath(parent, path, false);
    }

    public static MIRElement getFolderByPath(MIRElement parent, String path) {
        return getFolderByPath(parent, path, true);
    }

    private static MIRElement getFolderByPath(MIRElement parent, String path, boolean b) {
        path = path.replaceAll(Pattern.quote(File.separator), "/");
        path = trimSeparators(path);
        MIRElement folder = parent;
        // An empty path, such as "/" after trimming, returns the parent unchanged.
        if (!path.isEmpty()) {
            String[] split = path.split("/");
            for (String name : split) {
                folder = getDirectoryFolder(folder, name, "Folder", b);
                // Stops at the first segment that is missing when creation is off, and returns
                // null.
                if (folder == null) {
                    break;
                }
            }
        }
        return folder;
    }

    /**
     * Example: "//A/B\\" becomes "A/B"; a path made only of separators becomes "".
     */
    public static String trimSeparators(String path) {
        while (path.startsWith("/") || path.startsWith("\\")) {
            path = path.substring(1);
        }
        while (path.endsWith("/") || path.endsWith("\\")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    public static MIRConnection getConnection(String parent, MIRStoreContent clientMIR, MIRStoreContent supplierMIR) {
        // An existing connection with this name on the client is returned as is, without checking
        // its supplier; otherwise a new one links the client to the supplier.
        MIRConnection conn = clientMIR.getClientOfConnection(parent);
        if (conn == null) {
            conn = new MIRConnection();
            conn.setName(parent);
            conn.addClientContent(clientMIR);
            conn.addSupplierStoreContent(supplierMIR);
        }
        return conn;
    }

    public static void addUDP(MIRElement element, String name, String value) {
        // An empty value adds no property.
        if (value.length() > 0) {
            MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(
                element.getRootModel()
                    , element.getElementType()
                        , name
                            , (byte) 0
                                , "BI"
                                    , "OPTIONAL"
                                        , "SQL_VARCHAR"
                                            , true), value, element);
        }
    }
    
    /**
     * Orders by segment count first: "/Z" splits into 2 parts and "/A/B" into 3, so "/Z" sorts
     * first; "/" splits into 0 parts because trailing empty strings are dropped, so the root comes
     * before everything.
     */
    public static int comparePaths(String path1, String path2) {
        // To sort by path
        // 1. Unify the paths format
        String normPath1 = path1.replaceAll(Pattern.quote(File.separator), "/");
        String normPath2 = path2.replaceAll(Pattern.quote(File.separator), "/");
        // 2. Split by slash to compare positions
        String[] namePathParts1 = normPath1.split("/"); 
        String[] namePathParts2 = normPath2.split("/");
        // 3. Sort by tree level (number of parts), 
        if ((namePathParts1.length - namePathParts2.length) != 0) {
            // Paths at the same depth fall through to plain string order of the normalized paths.
            return namePathParts1.length - namePathParts2.length;
        }
        // 4. For the same level sort by NAME
        return normPath1.compareTo(normPath2);
    }
    
    public static File getConnectionsPath() {
        // The same file that Repository.load writes the connection definition to.
        return Paths.get(Environment
                             .getInstance()
                             .getDirectory()
                             .toString(), "connections_definition").toFile();
    }
    
    public static MIRDate convertDate(String source) {
        // The source must match the pattern in DATE_FORMAT: date, a literal T, then time with
        // milliseconds.
        Date date = DateUtil.parseDate(source, dateFormat);
        return new MIRDate(date);
    }
}
