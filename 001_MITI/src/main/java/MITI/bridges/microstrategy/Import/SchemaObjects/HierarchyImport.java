/*
 * Builds a drill path from a hierarchy element in passes. The first pass creates one drill path
 * level association for the first level of each listed attribute. The next passes mark tops from
 * Tops and DefaultTop and bottoms from Bottoms and DefaultBottom. The last pass links each level
 * to its children through level associations. Attributes are resolved through bridge.attributes by
 * project-unique id, and any that don't resolve or have no level are skipped. Only the first and
 * last passes may create drill path level associations, so the top and bottom passes only see
 * levels already listed as attributes. In the last pass, a level with no child links becomes a
 * bottom, and one whose ParentsCount is 0 becomes a top.
 */
package MITI.bridges.microstrategy.Import.SchemaObjects;

import MITI.MIRException;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.microstrategy.Import.MIRMicroStrategyImport;
import MITI.messages.MIRMicroStrategy.MBI_MSTR;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDrillPath;
import MITI.sdk.MIRDrillPathLevelAssociation;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAssociation;

import java.util.List;
import java.util.SortedSet;

/**
 * Imports Hierarchies as drill paths, with <Tops> and <Bottoms> giving their top and bottom Drill Path Level Associations.
 */
public class HierarchyImport extends BaseSchemaObject
{
    public HierarchyImport(MIRMicroStrategyImport bridge)
    {
        super(bridge);
    }

    public void importElement(MIRDOMElement dElement, MIRDrillPath dp) throws MIRException
    {

        // Grab all the attributes and create a drill path level association for each level
        List<MIRDOMElement> lattribute = dElement.getElements("Attribute");
        for (MIRDOMElement ele : lattribute)
        {
            String uid = bridge.getProjectUniqueId(ele);
            MIRDimension aAttr = (MIRDimension)bridge.attributes.get(uid);
            if(aAttr == null)
                continue;
            // Only the first level of each attribute's dimension takes part in the hierarchy.
            MIRLevel src = (MIRLevel)aAttr.getLevels().first();
            if(src == null)
                continue;
            // Creating every association up front lets the later lookups with wantCreate false
            // find them.
            fetchDrillPathLevelAssociation(dp, src, true);
        }
        // Process <Tops>
        MIRDOMElement ele = dElement.getFirstElement("Tops");
        List<MIRDOMElement> topElements = ele.getElements("Attribute");
        for (MIRDOMElement ele2 : topElements)
        {
            String uid = bridge.getProjectUniqueId(ele2);
            MIRDimension aAttr = (MIRDimension)bridge.attributes.get(uid);
            if(aAttr == null)
                continue;
            MIRLevel src = (MIRLevel)aAttr.getLevels().first();
            if(src == null)
                continue;
            // Lookup only: a top attribute that was not listed among the hierarchy's attributes is
            // skipped.
            MIRDrillPathLevelAssociation fdplaOrSrc = fetchDrillPathLevelAssociation(dp, src, false);
            if(fdplaOrSrc == null)
                continue;
            dp.addTopDrillPathLevelAssociation(fdplaOrSrc);
        }

        // Check DefaultTop for an Attribute object, and include it in the Hierarchy
        ele = dElement.getFirstElement("DefaultTop");
        ele = ele.getFirstElement("Attribute");
        if (ele != null)
        {
            String uid = bridge.getProjectUniqueId(ele);
            MIRDimension aAttr = (MIRDimension)bridge.attributes.get(uid);
            if(aAttr != null)
            {
                MIRLevel src = (MIRLevel)aAttr.getLevels().first();
                if(src != null)
                {
                    MIRDrillPathLevelAssociation fdplaOrSrc = fetchDrillPathLevelAssociation(dp, src, false);
                    if(fdplaOrSrc != null)
                    {
                        // The contains check prevents a second entry when DefaultTop is also
                        // listed in Tops.
                        if (!dp.containsTopDrillPathLevelAssociation(fdplaOrSrc))
                        {
                            dp.addTopDrillPathLevelAssociation(fdplaOrSrc);
                        }
                    }
                }
            }
        }

        // Process <Bottoms>
        ele = dElement.getFirstElement("Bottoms");
        topElements = ele.getElements("Attribute");
        for (MIRDOMElement ele2 : topElements)
        {
            String uid = bridge.getProjectUniqueId(ele2);
            MIRDimension aAttr = (MIRDimension)bridge.attributes.get(uid);
            if(aAttr == null)
                continue;
            MIRLevel src = (MIRLevel)aAttr.getLevels().first();
            if(src == null)
                continue;
            MIRDrillPathLevelAssociation fdplaOrSrc = fetchDrillPathLevelAssociation(dp, src, false);
            if(fdplaOrSrc == null)
                continue;
            dp.addBottomDrillPathLevelAssociation(fdplaOrSrc);
        }

        // Check DefaultBottom for an Attribute object, and include it in the Hierarchy
        ele = dElement.getFirstElement("DefaultBottom");
        ele = ele.getFirstElement("Attribute");
        if (ele != null)
        {
            String uid = bridge.getProjectUniqueId(ele);
            MIRDimension aAttr = (MIRDimension)bridge.attributes.get(uid);
            if(aAttr != null)
            {
                MIRLevel src = (MIRLevel)aAttr.getLevels().first();
                if(src != null)
                {
                    MIRDrillPathLevelAssociation fdplaOrSrc = fetchDrillPathLevelAssociation(dp, src, false);
                    if(fdplaOrSrc != null)
                    {
                        // As with DefaultTop, the check avoids a duplicate when DefaultBottom
                        // already appears in Bottoms.
                        if (!dp.containsBottomDrillPathLevelAssociation(fdplaOrSrc))
                        {
                            dp.addBottomDrillPathLevelAssociation(fdplaOrSrc);
                        }
                    }
                }
            }
        }

        // Grab all the attributes
        for (MIRDOMElement attrElem : lattribute)
        {
            // Find the parent and Drill Path Level Association that matches it
            String uid = bridge.getProjectUniqueId(attrElem);
            MIRDimension aAttr = (MIRDimension)bridge.attributes.get(uid);
            if(aAttr == null)
                continue;
            MIRLevel src = (MIRLevel)aAttr.getLevels().first();
            if(src == null)
                continue;
            // The association normally exists from the first pass. wantCreate true still makes one
            // if needed, because this level is about to own child links.
            MIRDrillPathLevelAssociation fdplaOrSrc = fetchDrillPathLevelAssociation(dp, src, true);
            if(fdplaOrSrc == null)
                continue;

            // Iterate down through the children to define all the valid downward drill paths
            List<MIRDOMElement> children = attrElem.getFirstElement("Children").getElements("Attribute");
            for (MIRDOMElement elechild : children)
            {
                MIRDimension aChildAttr = (MIRDimension)bridge.attributes.get(bridge.getProjectUniqueId(elechild));
                if(aChildAttr == null)
                    continue;
                MIRLevel child = (MIRLevel)aChildAttr.getLevels().first();
                if(child == null)
                    continue;
                // Lookup only, so a child that is not one of the hierarchy's attributes gets no
                // link.
                MIRDrillPathLevelAssociation fdplaOrChild = fetchDrillPathLevelAssociation(dp, child, false);
                if(fdplaOrChild == null)
                    continue;

                // The parent-to-child association is created if missing. The reverse,
                // child-to-parent one is only looked up, because it exists just when the child
                // already drills back.
                MIRLevelAssociation fChildOrSrc = findLevelAssociation(src, child, true);
                MIRLevelAssociation fSrcOrChild = findLevelAssociation(child, src, false);
                // Example: A lists B as a child while B's drill path entry already holds the
                // B-to-A link. The loop is logged, and A-to-B is not added to A's entry.
                if (fSrcOrChild != null && fdplaOrChild.containsLevelAssociation(fSrcOrChild))
                {
                    // The child already drills back to this level: report the loop
                    MBI_MSTR.MSTR_I_HIERARCHY_LOOP_PARENT_TO_CHILD_LEVEL.log(bridge.log, new Object[]{dp.getName(), src.getName(), child.getName()});
                }
                else if (fChildOrSrc != null && !fdplaOrSrc.containsLevelAssociation(fChildOrSrc))
                {
                    fdplaOrSrc.addLevelAssociation(fChildOrSrc);
                }
            }

            // Write out the bottom level association entry if there are no children
            int nslave = fdplaOrSrc.getLevelAssociationCount();
            if(nslave == 0 && !dp.containsBottomDrillPathLevelAssociation(fdplaOrSrc))
            {
                dp.addBottomDrillPathLevelAssociation(fdplaOrSrc);
            }

            // Write out the top level association entry if there are no parents
            int nparent = Integer.parseInt(attrElem.getAttribute("ParentsCount"));
            if (nparent == 0)
            {
                if (!dp.containsTopDrillPathLevelAssociation(fdplaOrSrc))
                {
                    dp.addTopDrillPathLevelAssociation(fdplaOrSrc);
                }
            }
        }
    }

    /**
     * Scans the drill path's associations for one whose level is this exact object, compared by
     * identity. On a miss with wantCreate true, it builds a new association named after the level
     * and linked to both the drill path and the level; otherwise it returns null.
     */
    private MIRDrillPathLevelAssociation fetchDrillPathLevelAssociation(MIRDrillPath dp, MIRLevel slot2slot, boolean wantCreate)
    {
        MIRDrillPathLevelAssociation fdplaSrc = null;
        for (MIRDrillPathLevelAssociation ele : (SortedSet<MIRDrillPathLevelAssociation>)dp.getDrillPathLevelAssociations())
        {
            if (ele.getLevel() == slot2slot)
            {
                fdplaSrc = ele;
                break;
            }
        }
        if (fdplaSrc == null && wantCreate)
        {
            fdplaSrc = new MIRDrillPathLevelAssociation();
            fdplaSrc.setName(slot2slot.getName());
            fdplaSrc.addDrillPath(dp);
            fdplaSrc.addLevel(slot2slot);
        }
        return fdplaSrc;
    }

    /**
     * Finds the level association from the parent level to the child level, creating it if asked.
     */
    @SuppressWarnings("unchecked")
    MIRLevelAssociation findLevelAssociation(MIRLevel g2g, MIRLevel g2g2, boolean wantCreate)
    {
        MIRLevelAssociation level = null;

        // Only associations in which g2g is the parent are searched, and the child is matched by
        // identity. A new association is linked to both levels.
        for (MIRLevelAssociation ele : (SortedSet<MIRLevelAssociation>)g2g.getParentOfLevelAssociations())
        {
            if (ele.getChildLevel() == g2g2)
            {
                level = ele;
                break;
            }
        }
        if (level == null && wantCreate == true)
        {
            level = new MIRLevelAssociation();
            level.addParentLevel(g2g);
            level.addChildLevel(g2g2);
        }

        return level;
    }
}
