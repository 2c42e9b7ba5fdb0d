# Delta Live Tables: the data frames of the tables of the pipeline (the LIVE schema), and the
# decorators of the functions making them.
read(name) -> pyspark.sql.dataframe.DataFrame @ MITI.dlt.Dlt_read
read_stream(name) -> pyspark.sql.dataframe.DataFrame @ MITI.dlt.Dlt_read_stream
table(name, comment, spark_conf, table_properties, path, partition_cols, schema, temporary) @ MITI.dlt.Dlt_table
view(name, comment) @ MITI.dlt.Dlt_table
expect(description, constraint)
expect_or_drop(description, constraint)
expect_or_fail(description, constraint)
