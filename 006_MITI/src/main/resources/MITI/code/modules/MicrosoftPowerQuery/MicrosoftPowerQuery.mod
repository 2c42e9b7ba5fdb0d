# The Power Query library functions whose arguments the lineage reads, with their parameters.
# A function with a handler (MITI.powerquery.functions.<name, "_" for ".">) maps its data source
# or its step; the calls of the others pass the lineage of their arguments on.

# data access
Sql.Database(server, database, options)
Sybase.Database(server, database, options)
Odbc.Query(connectionString, query, options)
SapBusinessWarehouse.Cubes(server, systemNumberOrSystemId, clientId, optionsOrLogonGroup, options)
Salesforce.Data(loginUrl, options)
ActiveDirectory.Domains(forestRootDomainName)
CommonDataService.Database(server, options)

# tables
Table.AddColumn(table, newColumnName, columnGenerator, columnType)
Table.Column(table, column)
Table.ColumnNames(table)
Table.Combine(tables, columns)
Table.Join(table1, key1, table2, key2, joinKind, joinAlgorithm, keyEqualityComparers)
Table.Pivot(table, pivotValues, attributeColumn, valueColumn, aggregationFunction)
Table.PromoteHeaders(table, options)
Table.RemoveColumns(table, columns, missingField)
Table.SelectRows(table, condition)
Table.SelectColumns(table, columns, missingField)
Table.RenameColumns(table, renames, missingField)
Table.TransformColumnTypes(table, typeTransformations, culture)
Table.NestedJoin(table1, key1, table2, key2, newColumnName, joinKind, keyEqualityComparers)
Table.ExpandTableColumn(table, column, columnNames, newColumnNames)
