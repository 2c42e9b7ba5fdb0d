/*
 * Builds a small model as CSV files in a temporary directory and checks what CsvProfilerImpl reads
 * from it: the root profile id, the order of the links its iterator yields from the root object,
 * and the name, entity and attributes of one column. The write helper lays out the files. The test
 * walks the iterator once, recording each link as text and keeping the column whose object id is
 * 6.
 */
package MITI.sdk.profiles.impl.csv;

import static org.junit.jupiter.api.Assertions.assertEquals;

import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A MySQL database model (profile 2022) written as CSV files, walked by the CSV profiler: its
 * objects depth first by sequence, then its lineage.
 */
class CsvProfilerImplTest {

	@TempDir
	Path dir;

	/**
	 * Creates the parent folders first, so nested names such as "1/Database.csv" can be written;
	 * the lines are joined with newlines and the file ends with one.
	 */
	private void write(String file, String... lines) throws Exception {
		Path path = dir.resolve(file);
		Files.createDirectories(path.getParent());
		Files.writeString(path, String.join("\n", lines) + "\n");
	}

	@Test
	void modelIsWalkedDepthFirstThenLineage() throws Exception {
		// Model 1 uses profile 2022 and has empty content columns; that model's object files sit
		// in the folder named "1".
		write("Models.csv", "ModelId,ProfileId,ContentModelId,ContentId", "1,2022,,");
		write("1/Database.csv", "Id,ParentModelId,ParentId,Sequence,Type,Name,NativeId,System Type", "1,,,0,2,sales,,MYSQL");
		write("1/Schema.csv", "Id,ParentId,Sequence,Type,Name", "2,1,1,1022,shop");
		write("1/Table.csv", "Id,ParentId,Sequence,Type,Name", "3,2,2,13,orders", "5,2,4,13,customers");
		// The second name is quoted, holds a comma and has doubled quotes, so CSV unquoting should
		// give name, "full" (checked below).
		write("1/Column.csv", "Id,ParentId,Sequence,Type,Name,Data Type", "4,3,3,1038,id,INTEGER", "6,5,5,1038,\"name, \"\"full\"\"\",VARCHAR");
		write("LineageLinks.csv", "SourceModelId,SourceId,DestinationModelId,DestinationId,Type,DatabaseOperationModelId,DatabaseOperationId,TransformationModelId,TransformationId",
				"1,4,1,6,DATA_LINEAGE,,,,");

		CsvProfilerImpl profiler = new CsvProfilerImpl(dir.toFile(), new CsvProfilerOptions());
		assertEquals(2022, profiler.getRootProfile().getProfileId());
		List<String> walk = new ArrayList<>();
		ProfiledObject column = null;
		for (Iterator<ProfileLink> it = profiler.createIterator(profiler.getRootObject()); it.hasNext();) {
			ProfileLink link = it.next();
			ProfiledObject source = link.getSourceNode();
			// The first link has no source and prints "-"; each end prints as model:object, for
			// example "1:4".
			walk.add(link.getLinkType() + " " + (source != null ? source.getObjectDefinition() : "-") + ">" + link.getDestinationNode().getObjectDefinition());
			// The null check keeps the first link that reaches object 6, the aggregation from
			// table 5, not the later lineage link that also ends at 6.
			if (link.getDestinationNode().getObjectDefinition().getObjectId() == 6 && column == null)
				column = link.getDestinationNode();
		}
		// Sequences 0 to 5 give the depth-first order: database 1, schema 2, table 3, column 4,
		// then table 5 and column 6, with the lineage link last.
		assertEquals(List.of("AGGREGATION ->1:1", "AGGREGATION 1:1>1:2", "AGGREGATION 1:2>1:3", "AGGREGATION 1:3>1:4", "AGGREGATION 1:2>1:5",
				"AGGREGATION 1:5>1:6", "DATA_LINEAGE 1:4>1:6"), walk);
		assertEquals("name, \"full\"", column.getName());
		assertEquals("Column", column.getEntity().getName());
		for (ProfiledAttribute attribute : profiler.getAttributes(column))
			if (attribute.getDisplayName().equals("Data Type"))
				assertEquals("VARCHAR", attribute.getValue());
	}
}
