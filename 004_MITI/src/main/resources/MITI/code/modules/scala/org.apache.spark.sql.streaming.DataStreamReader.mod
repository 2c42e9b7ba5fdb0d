# Reads streaming data frames: from tables, files, or the table or file its options name.
format(source) -> org.apache.spark.sql.streaming.DataStreamReader
option(key, value) -> org.apache.spark.sql.streaming.DataStreamReader @ MITI.bridges.spark.common.SparkHandler(option)
options(**options) -> org.apache.spark.sql.streaming.DataStreamReader @ MITI.bridges.spark.common.SparkHandler(option)
schema(schema) -> org.apache.spark.sql.streaming.DataStreamReader
table(tableName) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(table)
load(path) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(load)
csv(path) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(file)
parquet(path) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(file)
json(path) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(file)
orc(path) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(file)
text(path) -> org.apache.spark.sql.Dataset @ MITI.bridges.spark.common.SparkHandler(file)
