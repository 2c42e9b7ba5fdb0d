# Reads data frames: from tables, files, or the table or file its options name.
format(source) -> pyspark.sql.readwriter.DataFrameReader
option(key, value) -> pyspark.sql.readwriter.DataFrameReader @ MITI.bridges.spark.common.SparkHandler(option)
options(**options) -> pyspark.sql.readwriter.DataFrameReader @ MITI.bridges.spark.common.SparkHandler(option)
schema(schema) -> pyspark.sql.readwriter.DataFrameReader
table(tableName) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(table)
load(path) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(load)
csv(path) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(file)
parquet(path) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(file)
json(path) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(file)
orc(path) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(file)
text(path) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(file)
jdbc(url, table, properties) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(jdbc)
