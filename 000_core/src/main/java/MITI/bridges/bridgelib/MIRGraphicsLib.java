package MITI.bridges.bridgelib;

import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;

import java.util.ArrayList;

/**
 * Diagram helpers of the models.
 */
public class MIRGraphicsLib {

	private static final int DEFAULT_WIDTH = 150;
	private static final int DEFAULT_HEIGHT = 100;
	private static final int SPACING = 50;
	private static final int COLUMNS = 5;

	/**
	 * Makes a diagram consistent: a presentation element without subject, or whose subject (or,
	 * for a join role, its join) the diagram does not show, is deleted; a box without size gets a
	 * default size, and one also without place is put on a grid below the boxes that have one.
	 */
	public static void verifyDiagram(MIRClassDiagram diagram) {
		int bottom = 0;
		for (MIRPresentationElement element : new ArrayList<>(diagram.getPresentationElements())) {
			MIRModelObject subject = element.getSubjectModelObject();
			boolean shown = subject != null && (diagram.containsModelElement(subject)
					|| subject.getParent() instanceof MIRModelObject && diagram.containsModelElement((MIRModelObject) subject.getParent()));
			if (!shown) {
				element.delete();
			} else if (element instanceof MIRProjection) {
				MIRProjection box = (MIRProjection) element;
				if (box.getWidth() <= 0 || box.getHeight() <= 0) {
					box.setWidth(Math.max(box.getWidth(), DEFAULT_WIDTH));
					box.setHeight(Math.max(box.getHeight(), DEFAULT_HEIGHT));
				} else {
					bottom = Math.max(bottom, box.getY() + box.getHeight());
				}
			}
		}
		int placed = 0;
		for (MIRPresentationElement element : diagram.getPresentationElements()) {
			if (!(element instanceof MIRProjection))
				continue;
			MIRProjection box = (MIRProjection) element;
			if (box.getX() != 0 || box.getY() != 0)
				continue;
			box.setX(SPACING + (placed % COLUMNS) * (DEFAULT_WIDTH + SPACING));
			box.setY(bottom + SPACING + (placed / COLUMNS) * (DEFAULT_HEIGHT + SPACING));
			placed++;
		}
	}
}
