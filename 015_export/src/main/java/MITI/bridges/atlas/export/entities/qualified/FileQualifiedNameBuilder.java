package MITI.bridges.atlas.export.entities.qualified;

import MITI.bridges.atlas.export.entities.AtlasEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the path of an entity below a database, as a file path: the names of the database and of
 * the entity's parents below it, then the entity's, joined by '/' ("sales/dbo/orders/id"), a '/' in
 * a name written '%'. Without a database, the path starts below the top entity.
 */
public class FileQualifiedNameBuilder implements QualifiedNameBuilder {

	private final AtlasEntity currentDatabase;

	/**
	 * @param currentDatabase the database the path starts from, or null.
	 */
	public FileQualifiedNameBuilder(AtlasEntity currentDatabase) {
		this.currentDatabase = currentDatabase;
	}

	@Override
	public String buildQualifiedName(AtlasEntity entity) {
		List<String> names = new ArrayList<>();
		for (AtlasEntity e = entity; e != null; e = e.getParentEntities().isEmpty() ? null : e.getParentEntities().get(0)) {
			if (currentDatabase == null && e.getParentEntities().isEmpty() && e != entity)
				break;
			names.add(0, e.getName().replace("/", "%")); //$NON-NLS-1$ //$NON-NLS-2$
			if (e == currentDatabase)
				break;
		}
		return String.join("/", names); //$NON-NLS-1$
	}
}
