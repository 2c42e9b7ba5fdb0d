# Writes a streaming data frame into a table or a file.
mode(value) -> org.apache.spark.sql.streaming.DataStreamWriter
format(value) -> org.apache.spark.sql.streaming.DataStreamWriter
partitionBy(value) -> org.apache.spark.sql.streaming.DataStreamWriter
bucketBy(value) -> org.apache.spark.sql.streaming.DataStreamWriter
sortBy(value) -> org.apache.spark.sql.streaming.DataStreamWriter
outputMode(value) -> org.apache.spark.sql.streaming.DataStreamWriter
trigger(value) -> org.apache.spark.sql.streaming.DataStreamWriter
queryName(value) -> org.apache.spark.sql.streaming.DataStreamWriter
option(key, value) -> org.apache.spark.sql.streaming.DataStreamWriter @ MITI.bridges.spark.common.SparkHandler(option)
options(**options) -> org.apache.spark.sql.streaming.DataStreamWriter @ MITI.bridges.spark.common.SparkHandler(option)
toTable(tableName) @ MITI.bridges.spark.common.SparkHandler(saveTable)
start(path) @ MITI.bridges.spark.common.SparkHandler(saveFile)
foreachBatch(func)
