# Reads streaming data frames: from tables, files, or the table or file its options name.
format(source) -> pyspark.sql.streaming.DataStreamReader
option(key, value) -> pyspark.sql.streaming.DataStreamReader @ MITI.bridges.spark.common.SparkHandler(option)
options(**options) -> pyspark.sql.streaming.DataStreamReader @ MITI.bridges.spark.common.SparkHandler(option)
schema(schema) -> pyspark.sql.streaming.DataStreamReader
table(tableName) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(table)
load(path) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(load)
csv(path) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(file)
parquet(path) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(file)
json(path) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(file)
orc(path) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(file)
text(path) -> pyspark.sql.dataframe.DataFrame @ MITI.bridges.spark.common.SparkHandler(file)
