/*
 * Builds a tree of nodes, each holding its owner and an ordered child list, and both processes and
 * searches that tree. processTree visits a node before its children. It calls processNode on any
 * node not yet marked completed, then folds node and child results into branch-completed and
 * branch-success flags. The MapSearchKey classes each describe one test. compare applies a single
 * key, or requires every key of an array to match. The search and select methods apply that test
 * down through the subtree, to direct children only, or up along the owner chain.
 */
package MITI.bridges.ibm.DataStage.Import;

import MITI.MIRException;

import java.util.ArrayList;
import java.util.UUID;

class cMapObject implements Comparable<cMapObject> {

    /**
     * Base search key. Setting imvCompare to false inverts the key's test, so the key then matches
     * nodes that fail it. A plain MapSearchKey of this exact class matches nothing in compare.
     */
    static public class MapSearchKey {

        public final boolean imvCompare;

        public MapSearchKey(final boolean imiCompare) {
            imvCompare = imiCompare;
        }

        public MapSearchKey() {
            this(true);
        }
    }

    static public class MapSearchKeyByClass extends MapSearchKey {

        final protected Class<?> imvClass;

        public MapSearchKeyByClass(final Class<?> imiClass, final boolean imiCompare) {
            super(imiCompare);
            imvClass = imiClass;
        }

        public MapSearchKeyByClass(final Class<?> imiClass) {
            this(imiClass, true);
        }
    }

    static public class MapSearchKeyByThis extends MapSearchKey {

        final protected cMapObject imvThis;

        public MapSearchKeyByThis(final cMapObject imiThis, final boolean imiCompare) {
            super(imiCompare);
            imvThis = imiThis;
        }

        public MapSearchKeyByThis(final cMapObject imiThis) {
            this(imiThis, true);
        }
    }

    static public class MapSearchKeyByNodeCompleted extends MapSearchKey {

        final protected boolean imvIsCompleted;

        public MapSearchKeyByNodeCompleted(boolean imiIsCompleted, final boolean imiCompare) {
            super(imiCompare);
            imvIsCompleted = imiIsCompleted;
        }

        public MapSearchKeyByNodeCompleted(boolean imiIsCompleted) {
            this(imiIsCompleted, true);
        }
    }

    static public class MapSearchKeyByBranchCompleted extends MapSearchKey {

        final protected boolean imvIsCompleted;

        public MapSearchKeyByBranchCompleted(boolean imiIsCompleted, final boolean imiCompare) {
            super(imiCompare);
            imvIsCompleted = imiIsCompleted;
        }

        public MapSearchKeyByBranchCompleted(boolean imiIsCompleted) {
            this(imiIsCompleted, true);
        }
    }

    static public class MapSearchKeyByNodeSuccess extends MapSearchKey {

        final protected boolean imvIsSuccess;

        public MapSearchKeyByNodeSuccess(boolean imiIsSuccess, final boolean imiCompare) {
            super(imiCompare);
            imvIsSuccess = imiIsSuccess;
        }

        public MapSearchKeyByNodeSuccess(boolean imiIsSuccess) {
            this(imiIsSuccess, true);
        }
    }

    static public class MapSearchKeyByBranchSuccess extends MapSearchKey {

        final protected boolean imvIsSuccess;

        public MapSearchKeyByBranchSuccess(boolean imiIsSuccess, final boolean imiCompare) {
            super(imiCompare);
            imvIsSuccess = imiIsSuccess;
        }

        public MapSearchKeyByBranchSuccess(boolean imiIsSuccess) {
            this(imiIsSuccess, true);
        }
    }

    static public class Progress {
        public int imvProgress = 0;
    }

    protected cMapObject imvOwner = null;
    protected ArrayList<cMapObject> imvChilds = new ArrayList<cMapObject>();
    protected boolean imvIsNodeCompleted = false;
    protected boolean imvIsBranchCompleted = false;
    protected boolean imvIsNodeSuccess = false;
    protected boolean imvIsBranchSuccess = false;

    /**
     * The owner is recorded here, but this object is not added to the owner's child list. Callers
     * must also call addChild on the owner; otherwise getIndex returns -1 and downward searches
     * from the owner miss this object.
     */
    public cMapObject(cMapObject imiOwner) {
        imvOwner = imiOwner;
    }

    private UUID uuid = UUID.randomUUID();

    /**
     * Ordering uses a random id per instance, so the order is arbitrary but stable for the
     * objects' lifetime, and unrelated to tree position or content.
     */
    public int compareTo(cMapObject m) {
        return uuid.compareTo(m.uuid);
    }

    public cMapObject getOwner() {
        return imvOwner;
    }

    public int getChildCount() {
        return imvChilds.size();
    }

    /**
     * Returns the owner rather than the child, so calls can be chained. Duplicates are accepted,
     * and the child's owner is not set here.
     */
    public cMapObject addChild(cMapObject imiChild) {
        imvChilds.add(imiChild);
        return this;
    }

    public cMapObject getChild(int imiIndex) {
        return imvChilds.get(imiIndex);
    }

    public int getIndex(cMapObject imiChild) {
        return imvChilds.indexOf(imiChild);
    }

    public int getIndex() {
        // Gives -1 for a root, and also when the owner's list does not hold this object. With
        // duplicates, indexOf returns the first position.
        return imvOwner != null ? imvOwner.getIndex(this) : -1;
    }

    public boolean getIsNodeCompleted() {
        return imvIsNodeCompleted;
    }

    public boolean getIsBranchCompleted() {
        return imvIsBranchCompleted;
    }

    public boolean getIsNodeSuccess() {
        return imvIsNodeSuccess;
    }

    public boolean getIsBranchSuccess() {
        return imvIsBranchSuccess;
    }

    /**
     * Branch flags start true and are ANDed with this node's flags and each child's branch flags,
     * so one failed or unfinished node anywhere below clears them. For example, if this node
     * succeeds but its second child's branch fails, imvIsBranchSuccess ends false. The return
     * value sums processNode results for the nodes actually run.
     */
    public int processTree() throws MIRException {
        int retVal = 0;
        imvIsBranchCompleted = true;
        imvIsBranchSuccess = true;

        // Completed nodes are not rerun, and their stored node flags are not folded in, because
        // the branch flags were reset just above.
        if (!imvIsNodeCompleted) {
            retVal += processNode();

            imvIsBranchCompleted &= imvIsNodeCompleted;
            imvIsBranchSuccess &= imvIsNodeSuccess;
        }

        for (int i = 0; i < getChildCount(); i++) {
            cMapObject childObj = getChild(i);

            // Children whose branch is already complete are not re-entered, but their stored
            // branch flags are still folded in below.
            if (!childObj.getIsBranchCompleted())
                retVal += childObj.processTree();

            imvIsBranchCompleted &= childObj.getIsBranchCompleted();
            imvIsBranchSuccess &= childObj.getIsBranchSuccess();
        }
        return retVal;
    }

    public int processNode() throws MIRException {
        // The base step does no work and marks itself completed and successful.
        imvIsNodeCompleted = true;
        imvIsNodeSuccess = true;
        return 0;
    }

    public boolean compare(final MapSearchKey imiMapKey) {

        // Chained == groups left to right, so each test is (match) == imvCompare. For example,
        // MapSearchKeyByClass(X.class, false) matches every node that is not an X. Key types not
        // listed here give false.
        if (imiMapKey instanceof MapSearchKeyByClass)
            return ((MapSearchKeyByClass) imiMapKey).imvClass.isInstance(this) == imiMapKey.imvCompare;

        else if (imiMapKey instanceof MapSearchKeyByThis)
            return ((MapSearchKeyByThis) imiMapKey).imvThis == this == imiMapKey.imvCompare;

        else if (imiMapKey instanceof MapSearchKeyByNodeCompleted)
            return ((MapSearchKeyByNodeCompleted) imiMapKey).imvIsCompleted == imvIsNodeCompleted == imiMapKey.imvCompare;

        else if (imiMapKey instanceof MapSearchKeyByBranchCompleted)
            return ((MapSearchKeyByBranchCompleted) imiMapKey).imvIsCompleted == imvIsBranchCompleted == imiMapKey.imvCompare;

        else if (imiMapKey instanceof MapSearchKeyByNodeSuccess)
            return ((MapSearchKeyByNodeSuccess) imiMapKey).imvIsSuccess == imvIsNodeSuccess == imiMapKey.imvCompare;

        else if (imiMapKey instanceof MapSearchKeyByBranchSuccess)
            return ((MapSearchKeyByBranchSuccess) imiMapKey).imvIsSuccess == imvIsBranchSuccess == imiMapKey.imvCompare;

        else
            return false;
    }

    /**
     * Every key must match, so an empty array matches any node.
     */
    public boolean compare(final MapSearchKey imiMapKeys[]) {

        for (int i = 0; i < imiMapKeys.length; i++)
            if (!compare(imiMapKeys[i]))
                return false;

        return true;
    }

    /**
     * Searches depth-first, this node before its children and children in list order, and returns
     * the first hit or null.
     */
    public cMapObject searchInTree(final MapSearchKey imiMapKeys[]) {
        if (compare(imiMapKeys))
            return this;

        for (int i = 0; i < getChildCount(); i++) {
            cMapObject obj = getChild(i).searchInTree(imiMapKeys);
            if (obj != null)
                return obj;
        }
        return null;
    }

    public cMapObject searchInChild(final MapSearchKey imiMapKeys[]) {

        for (int i = 0; i < getChildCount(); i++) {
            cMapObject obj = getChild(i);
            if (obj.compare(imiMapKeys))
                return obj;
        }
        return null;
    }

    /**
     * Appends matches to the caller's list in the same pre-order and returns that same list, so
     * several calls can accumulate results.
     */
    public ArrayList<cMapObject> selectInTree(final ArrayList<cMapObject> retVal, final MapSearchKey imiMapKeys[]) {

        if (compare(imiMapKeys))
            retVal.add(this);

        for (int i = 0; i < getChildCount(); i++)

            getChild(i).selectInTree(retVal, imiMapKeys);

        return retVal;
    }

    /**
     * Walks from this node up through its owners to the root and returns the nearest match.
     */
    public cMapObject searchInPath(final MapSearchKey imiMapKeys[]) {

        if (compare(imiMapKeys))
            return this;

        if (imvOwner != null)
            return imvOwner.searchInPath(imiMapKeys);

        return null;
    }

    /**
     * Collects matches nearest first: this node, then each owner in turn.
     */
    public ArrayList<cMapObject> selectInPath(final ArrayList<cMapObject> retVal, final MapSearchKey imiMapKeys[]) {
        if (compare(imiMapKeys))
            retVal.add(this);

        if (imvOwner != null)
            return imvOwner.selectInPath(retVal, imiMapKeys);

        return retVal;
    }

    /**
     * Tests only direct children, not deeper descendants.
     */
    public ArrayList<cMapObject> selectInChild(final ArrayList<cMapObject> retVal, final MapSearchKey imiMapKeys[]) {

        for (int i = 0; i < getChildCount(); i++)

            if (getChild(i).compare(imiMapKeys))
                retVal.add(getChild(i));
        return retVal;
    }
}
