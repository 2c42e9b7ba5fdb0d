/*
 * Extends the tree node with a source name and description, a backslash-separated path, a
 * name-based search key, and an abstract mapToMir step for concrete node types to supply. The
 * constructors create a root with no owner, a node named directly, or a node read from an
 * element's Name, Description, FullDescription and ShortDesc properties. The description read from
 * an element is then normalised by cleanNameFromSpecialAsclCodes. The base processTree reaches
 * mapToMir through processNode.
 */
package MITI.bridges.ibm.DataStage.Import;

import MITI.MIRException;
import MITI.sdk.MIRClassifier;

abstract class cObject extends cMapObject {

    enum eImportScope {
        eisUndefined,
        eisTables,
        eisSequence,
        eisAll
    }

    enum eDsRecType {
        ertUndefined,
        ertView,
        ertStage,
        ertPin,
        ertContainer,
    }

    /**
     * These key classes are inner, not static, so creating one needs an enclosing cObject
     * instance.
     */
    class cSearchKeyByIdentifier extends MapSearchKey {

        public String imvIdentifier;

        public cSearchKeyByIdentifier(String imiIdentifier) {
            imvIdentifier = imiIdentifier;
        }
    }

    class cSearchKeyByName extends MapSearchKey {

        public String imvName;

        public cSearchKeyByName(String imiName) {
            imvName = imiName;
        }

    }

    class cSearchKeyByDstClassifier extends MapSearchKey {
        public MIRClassifier imvMirClassifier;

        public cSearchKeyByDstClassifier(MIRClassifier imiMirClassifier) {
            imvMirClassifier = imiMirClassifier;
        }
    }

    class cSearchKeyByChildStageIds extends MapSearchKey {
        public String imvChildStageId;

        public cSearchKeyByChildStageIds(String imiChildStageId) {
            imvChildStageId = imiChildStageId;
        }
    }

    protected cDsImporter.cElement imvSrcElement;
    protected String imvSrcName;
    protected String imvSrcDescr;

    /**
     * Returns "" when given null.
     */
    public static String cleanNameFromSpecialAsclCodes(String imiName) {
        if (imiName != null) {
            // If the text holds tablename\(2) and a later \(2), the trimmed text between them is
            // the result; for example, 'x tablename\(2) T1 \(2)y' gives 'T1'. If that text is
            // blank, the general cleanup below runs instead.
            String tnCmd = "tablename\\(2)";

            int pos = imiName.indexOf(tnCmd);

            if (pos != -1) {
                int tnPos = pos + tnCmd.length();
                int posTne = imiName.indexOf("\\(2)", tnPos);

                if (posTne != -1) {
                    String tnVal = imiName.substring(tnPos, posTne).trim();

                    if (tnVal.length() > 0)
                        return tnVal;
                }
            }

            String retValue = imiName;

            retValue = retValue.replace(")StoredProc\\(", ")\\(");
            retValue = retValue.replace(")query_type\\(", ")\\(");
            retValue = retValue.replace(")query\\(", ")\\(");

            // Longer markers are replaced before their prefixes, such as \(2)0 before \(2), and
            // \(3)tablename before \(3)table before \(3). This way the trailing text is removed
            // along with the marker rather than left behind.
            retValue = retValue.replace("\\(0)", ",");
            retValue = retValue.replace("\\(1)", ",");
            retValue = retValue.replace("\\(9)", " ");
            retValue = retValue.replace("\\(2)0", ",");

            retValue = retValue.replace("\\(20)", ",");
            retValue = retValue.replace("\\(2)", ",");
            retValue = retValue.replace("\\(3)tablename", ",");
            retValue = retValue.replace("\\(3)table", ",");
            retValue = retValue.replace("\\(3)", ",");
            retValue = retValue.replace("\\(3)", ",");
            retValue = retValue.replace("\\(D)", " ");

            // Collapses runs of spaces and commas, drops a space before a comma, then strips one
            // leading and one trailing comma. For example, '\(2)a\(0)\(9)b\(3)' first becomes ',a,
            // b,' and ends as 'a, b'.
            while (retValue.indexOf("  ") != -1)
                retValue = retValue.replace("  ", " ");

            while (retValue.indexOf(",,") != -1)
                retValue = retValue.replace(",,", ",");

            while (retValue.indexOf(" ,") != -1)
                retValue = retValue.replace(" ,", ",");

            retValue = retValue.trim();

            if (!retValue.isEmpty()) {
                if (retValue.charAt(0) == ',')
                    retValue = retValue.substring(1, retValue.length());
            }

            if (!retValue.isEmpty()) {
                if (retValue.charAt(retValue.length() - 1) == ',')
                    retValue = retValue.substring(0, retValue.length() - 1);
            }

            // Runs after the comma stripping, so only an inner ',target,' becomes ' OR '.
            retValue = retValue.replace(",target,", " OR ");
            retValue = retValue.replace("\"GC\":", "");

            return retValue;
        } else
            return "";
    }

    /**
     * Root node with no owner; its name and description stay null.
     */
    public cObject()  {
        super(null);
    }

    public cObject(final cObject imiOwner, String imvSrcName)  {
        super(imiOwner);
        // The description stays null on this path and is not cleaned.
        this.imvSrcName = imvSrcName;
    }

    public cObject(final cObject imiOwner, cDsImporter.cElement imvSrcElement)  {
        super(imiOwner);
        this.imvSrcElement = imvSrcElement;

        if (this.imvSrcElement != null) {
            imvSrcName = this.imvSrcElement.findFirstElementValue("Property", "Name", "Name");
            imvSrcDescr = this.imvSrcElement.findFirstElementValue("Property", "Name", "Description");

            String fd = this.imvSrcElement.findFirstElementValue("Property", "Name", "FullDescription");
            String sd = this.imvSrcElement.findFirstElementValue("Property", "Name", "ShortDesc");

            // Each non-empty part is appended with a space only when text already precedes it;
            // Description 'A', FullDescription 'B' and ShortDesc 'C' give 'A B C'.
            if (!fd.isEmpty())
                imvSrcDescr = imvSrcDescr + (imvSrcDescr.isEmpty() ? "" : " ") + fd;

            if (!sd.isEmpty())
                imvSrcDescr = imvSrcDescr + (imvSrcDescr.isEmpty() ? "" : " ") + sd;
        }

        // With no element, the description is still null here and becomes "".
        imvSrcDescr = cleanNameFromSpecialAsclCodes(imvSrcDescr);
    }

    @Override
    public boolean compare(final MapSearchKey imiMapKey) {
        if (imiMapKey instanceof cSearchKeyByName)
            return ((cSearchKeyByName) imiMapKey).imvName.equalsIgnoreCase(imvSrcName);

        return (super.compare(imiMapKey));
    }

    public String getSrcName(){
        return imvSrcName;
    }

    public String getPath() {
        // Each owner must be a cObject for the cast to succeed. A root X with child Y and
        // grandchild Z gives X\Y\Z.
        return imvOwner != null ? ((cObject) imvOwner).getPath() + "\\" + imvSrcName : imvSrcName;
    }

    public abstract boolean mapToMir(int imiMapCount) throws MIRException;

    @Override
    public int processNode() throws MIRException {
        int retVal = 0;
        try {
            mapToMir(retVal);
        } catch (MIRException ex) {
            throw ex;
        }

        return retVal;
    }
}
